/*
 * Handles three menu buttons on the icon pack page, chosen by action. Action 0 closes the page,
 * and 1 hides the launcher's ad view and shows an animated dialog. Any other value opens a store
 * search for icon packs.
 */
package iconpack2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torribex.wintileslauncher.Launcher;

import app.utils.TaggedWrapper;
import app.anim.AnimationHolder;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final IconPackFragment host;

    public MenuClickListener(IconPackFragment holder, int action) {
        this.action = action;
        this.host = holder;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;

        if (action != 0) {
            if (action == 1) {
                IconPackFragment holder = this.host;

                Launcher launcher = Launcher.instance;
                launcher.hideAdView();

                Launcher instance = holder.launcher;
                TaggedWrapper wrapper = new TaggedWrapper(this, 28);

                (holder.dialogHolder = new AnimationHolder(instance, wrapper)).dialog.show();

            } else {
                IconPackFragment holder = this.host;

                Launcher context = holder.launcher;

                // If no app handles the VIEW intent, the exception is only logged and the click
                // has no other effect.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=icon%20pack&c=apps"));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }
        } else {
            IconPackFragment holder = this.host;

            holder.closePage();

        }


    }
}
