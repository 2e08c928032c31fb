/*
 * Handles a click by action code: 0 clears the launcher views, 1 applies keyboard preferences and
 * then clears them, and any other code opens the launcher's store page first.
 */
package widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torribex.wintileslauncher.Launcher;

import app.launcher.AppUtils;

import app.dialog.ListHost;

public final class ActionClickListener implements View.OnClickListener {
	public final ListHost owner;
	public final int action;

	public ActionClickListener(ListHost ownerInstance, int action) {
		this.action = action;
		this.owner = ownerInstance;
	}

	@Override
	public void onClick(View v) {
		switch (action) {
		case 0:
			AppUtils.clearLauncherViews();
			return;
		case 1:
			AppUtils.applyKeyboardPrefs(0, 1);
			AppUtils.clearLauncherViews();
			return;
		default:
			final Context context = Launcher.instance;
			try{
				context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + Launcher.instance.packageName)));
				// Runs only when the store activity starts; the views are cleared even if it
				// throws.
				AppUtils.applyKeyboardPrefs(0, 3);
			} catch(Exception exception) {
					exception.printStackTrace();
			}
			AppUtils.clearLauncherViews();
		}
	}
}
