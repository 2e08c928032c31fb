/*
 * Called with each message a page posts, its origin, frame kind and a reply channel.
 */
package u1;

import android.net.Uri;
import android.webkit.WebView;

/**
 * androidx.webkit WebViewCompat.WebMessageListener.
 */
public interface WebMessageListener {

    void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, v1.JavaScriptReplyProxyImpl replyProxy);
}
