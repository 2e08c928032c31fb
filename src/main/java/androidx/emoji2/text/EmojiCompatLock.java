package androidx.emoji2.text;

/**
 * emoji2 EmojiCompat: INSTANCE_LOCK, the lock its singleton is created under.
 */
public final class EmojiCompatLock {
    public static final Object INSTANCE_LOCK = new Object();

    private EmojiCompatLock() {
    }
}
