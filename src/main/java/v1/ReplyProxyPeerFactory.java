package v1;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * androidx.webkit peer factory: creates the reply-proxy peer (kind 0) for a boundary object.
 */
public final class ReplyProxyPeerFactory implements Callable {
    public final Object boundary;
    public final int kind;

    public ReplyProxyPeerFactory(Object boundary, int kind) {
        this.boundary = boundary;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new JavaScriptReplyProxyImpl((JsReplyProxyBoundaryInterface) this.boundary);
    }
}
