package app.drawer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.launcher.AppTile;
import app.weather.ui.WeatherFragment;

/**
 * Mode 0 filters the drawer's search results by the typed text (owner: SearchBoxController);
 * mode 1 shows the weather city field's clear button while the field holds text (owner:
 * WeatherFragment).
 */
public final class SearchTextWatcher implements TextWatcher {
    public final Object owner;
    public final int mode;

    public SearchTextWatcher(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String query = s.toString().trim().toLowerCase(Locale.ROOT);
        if (mode == 1) {
            WeatherFragment fragment = (WeatherFragment) owner;
            fragment.clearButton.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
            return;
        }
        AppDrawer drawer = ((SearchBoxController) owner).drawer;
        List apps = drawer.apps;
        ArrayList matches = new ArrayList();
        if (apps != null) {
            // Matches anywhere in the title, so "cal" finds both Calendar and Calculator.
            for (Object app : apps) {
                String title = ((AppTile) app).title;
                if (query.isEmpty() || (title != null && title.toLowerCase(Locale.ROOT).contains(query))) {
                    matches.add(app);
                }
            }
        }
        drawer.searchAdapter.setItems(matches);
    }
}
