// Stand-in for the WebView support-library boundary interface of androidx.webkit (not a
// dependency here): the reply channel of a posted message.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
