package app.drawer;

import java.util.ArrayList;

import app.listener.AppsListener;
import launcher.ui.SearchBoxButtonsListener;

/**
 * Ties the drawer to its search box buttons and to the app cache: a finished app load rebuilds
 * the drawer's sections.
 */
public final class SearchBoxController implements SearchBoxButtonsListener, AppsListener {
    public final AppDrawer drawer;

    public SearchBoxController(AppDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public final void onAppsLoaded(ArrayList apps) {
        drawer.updateSections(apps);
    }
}
