// Stand-in for the WebView support-library boundary interface of androidx.webkit (not a
// dependency here): an object with one support-library peer.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface IsomorphicObjectBoundaryInterface {

    Object getOrCreatePeer(Callable<Object> creationCallable);
}
