package app.auth;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torribex.wintileslauncher.Launcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import app.graphics.LockScreen;
import app.graphics.LockedAppsAdapter;
import app.groups.AppGroup;
import app.launcher.AppTile;
import app.tiles.TileAdapter;

/**
 * Loads the apps of the two app-lock pages off the UI thread. For the locked apps list
 * (LockScreen mode 1) every launcher app comes with pinned set when it is locked, and the list
 * becomes LockScreen.secondary, which saveLockedApps reads. For the hidden apps page (AppGroup,
 * mode 1) every launcher app comes with hidden set when it is hidden: the hidden ones fill the
 * grid, and all of them the chooser behind the "+" button.
 */
public final class AuthTask extends AsyncTask<String, Void, ArrayList> {
    public final LockScreen lockScreen;
    public final AppGroup appGroup;
    public final int mode;

    public AuthTask(LockScreen lockScreen) {
        this.lockScreen = lockScreen;
        this.appGroup = null;
        this.mode = 0;
    }

    public AuthTask(AppGroup appGroup, int mode) {
        this.lockScreen = null;
        this.appGroup = appGroup;
        this.mode = mode;
    }

    @Override
    public final ArrayList doInBackground(String... params) {
        Launcher launcher = Launcher.instance;
        HashSet<String> marked = lockScreen != null
                ? Launcher.dataStore.loadLockedApps() : Launcher.dataStore.loadHiddenApps();
        PackageManager packageManager = launcher.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        ArrayList<AppTile> apps = new ArrayList<>();
        for (ResolveInfo info : activities) {
            String packageName = info.activityInfo.packageName;
            // The launcher itself can be neither locked nor hidden.
            if (packageName.equals(launcher.getPackageName())) {
                continue;
            }
            AppTile app = new AppTile();
            app.title = info.activityInfo.loadLabel(packageManager).toString();
            app.setComponentName(packageName + '/' + info.activityInfo.name);
            app.type = 1;
            boolean isMarked = marked != null && marked.contains(app.component);
            if (lockScreen != null) {
                app.pinned = isMarked;
            } else {
                app.hidden = isMarked;
            }
            apps.add(app);
        }
        Collections.sort(apps, new Comparator<AppTile>() {
            @Override
            public int compare(AppTile a, AppTile b) {
                return a.title.compareToIgnoreCase(b.title);
            }
        });
        return apps;
    }

    @Override
    public final void onPostExecute(ArrayList apps) {
        Launcher launcher = Launcher.instance;
        if (lockScreen != null) {
            lockScreen.secondary = apps;
            ((RecyclerView) lockScreen.content).setAdapter(
                    new LockedAppsAdapter(launcher, apps, lockScreen.screenWidth, lockScreen.textColor));
            return;
        }
        AppGroup group = appGroup;
        group.apps = apps;
        ArrayList<AppTile> hidden = new ArrayList<>();
        for (Object app : apps) {
            if (((AppTile) app).hidden) {
                hidden.add((AppTile) app);
            }
        }
        if (group.hiddenAppsList.getLayoutManager() == null) {
            group.hiddenAppsList.setLayoutManager(new GridLayoutManager(launcher, 4));
        }
        group.hiddenAppsList.setAdapter(new TileAdapter(hidden, group.screenWidth, group, group.textColor));
        group.hiddenAppsList.setVisibility(hidden.isEmpty() ? View.GONE : View.VISIBLE);
        group.emptyText.setVisibility(hidden.isEmpty() ? View.VISIBLE : View.GONE);
        group.allAppsList.setVisibility(View.GONE);
        group.addButton.setVisibility(View.VISIBLE);
        group.loadingView.setVisibility(View.INVISIBLE);
    }
}
