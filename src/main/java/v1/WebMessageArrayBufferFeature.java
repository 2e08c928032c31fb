package v1;

/**
 * androidx.webkit WebViewFeatureInternal: a is WEB_MESSAGE_ARRAY_BUFFER.
 */
public final class WebMessageArrayBufferFeature {
    public static final WebMessageArrayBufferFeature a = new WebMessageArrayBufferFeature();

    private WebMessageArrayBufferFeature() {
    }

    /**
     * isSupportedByWebView: the feature needs the WebView support-library glue, which this
     * program does not ship, so it reads as unsupported and messages are read as strings.
     */
    public boolean isSupportedByWebView() {
        return false;
    }
}
