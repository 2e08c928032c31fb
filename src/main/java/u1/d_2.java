package u1;

import android.net.Uri;
import android.webkit.WebView;

/**
 * androidx.webkit WebViewCompat.WebMessageListener.
 */
public interface d_2 {

    void onPostMessage(WebView view, c_2 message, Uri sourceOrigin, boolean isMainFrame, v1.i_2 replyProxy);
}
