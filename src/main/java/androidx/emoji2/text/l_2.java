package androidx.emoji2.text;

/**
 * emoji2 EmojiCompat: j is INSTANCE_LOCK, the lock its singleton is created under.
 */
public final class l_2 {
    public static final Object j = new Object();

    private l_2() {
    }
}
