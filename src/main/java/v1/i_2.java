package v1;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * androidx.webkit JavaScriptReplyProxyImpl: the reply channel of a posted message.
 */
public class i_2 {
    public final JsReplyProxyBoundaryInterface boundaryInterface;

    public i_2(JsReplyProxyBoundaryInterface boundaryInterface) {
        this.boundaryInterface = boundaryInterface;
    }
}
