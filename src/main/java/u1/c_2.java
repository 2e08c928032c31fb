package u1;

/**
 * androidx.webkit WebMessageCompat: a message with a string or an array-buffer payload.
 */
public class c_2 {
    public final String data;
    public final byte[] arrayBuffer;

    public c_2(String data) {
        this.data = data;
        this.arrayBuffer = null;
    }

    public c_2(byte[] arrayBuffer) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
    }
}
