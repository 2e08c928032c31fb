package v1;

/**
 * androidx.webkit WebViewFeatureInternal: a is WEB_MESSAGE_ARRAY_BUFFER.
 */
public final class n_2 {
    public static final n_2 a = new n_2();

    private n_2() {
    }

    /**
     * isSupportedByWebView: the feature needs the WebView support-library glue, which this
     * program does not ship, so it reads as unsupported and messages are read as strings.
     */
    public boolean b() {
        return false;
    }
}
