package v1;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * androidx.webkit JavaScriptReplyProxyImpl: the reply channel of a posted message.
 */
public class JavaScriptReplyProxyImpl {
    public final JsReplyProxyBoundaryInterface boundaryInterface;

    public JavaScriptReplyProxyImpl(JsReplyProxyBoundaryInterface boundaryInterface) {
        this.boundaryInterface = boundaryInterface;
    }
}
