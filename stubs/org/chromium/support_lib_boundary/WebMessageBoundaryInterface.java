// Stand-in for the WebView support-library boundary interface of androidx.webkit (not a
// dependency here): a posted web message.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageBoundaryInterface {

    String getData();

    InvocationHandler getMessagePayload();

    InvocationHandler[] getPorts();
}
