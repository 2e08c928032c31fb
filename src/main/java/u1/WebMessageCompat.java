package u1;

/**
 * androidx.webkit WebMessageCompat: a message with a string or an array-buffer payload.
 */
public class WebMessageCompat {
    public final String data;
    public final byte[] arrayBuffer;

    public WebMessageCompat(String data) {
        this.data = data;
        this.arrayBuffer = null;
    }

    public WebMessageCompat(byte[] arrayBuffer) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
    }
}
