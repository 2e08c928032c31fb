/*
 * Opens a decrypted URI when clicked: option 0 decrypts the launcher's cipherTextB and any other
 * option decrypts cipherTextC, and the result is launched as a VIEW intent.
 */
package widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torribex.wintileslauncher.Launcher;

import app.launcher.CoroutineUtilsKt;

public final class UrlClickListener implements View.OnClickListener {
	public final Context context;
	public final int option;

	public UrlClickListener(Launcher owner, int sel) {
		option = sel;
		context = owner;
    }
	@Override
	public void onClick(View v) {
		switch (option) {
		case 0:
			try {
				// Any failure in decryption, URI parsing or starting the activity is printed and
				// swallowed, so the click then does nothing.
				String decryptedUrl = CoroutineUtilsKt.decryptWithPublicKey(Launcher.instance.cipherTextB);
				context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(decryptedUrl)));
			} catch(Exception exception) {
				exception.printStackTrace();
			}
			break;
		default:
			try {
				String decryptedUrl2 = CoroutineUtilsKt.decryptWithPublicKey(Launcher.instance.cipherTextC);
				context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(decryptedUrl2)));
			} catch(Exception exception) {
				exception.printStackTrace();
			}
		}
	}
}
