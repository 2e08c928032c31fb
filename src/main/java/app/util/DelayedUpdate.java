package app.util;

import android.view.View;

import app.weather.ui.WeatherActionListener;
import app.weather.ui.WeatherFragment;

/**
 * Runs 20 seconds after a weather refresh that was answered from the stored data (code 24, the
 * only code of this class): it hides the refresh indicator, ends the refreshing state and shows
 * the refresh time.
 */
public final class DelayedUpdate implements Runnable {
    public final int code;
    public final WeatherActionListener listener;
    public final String time;

    public DelayedUpdate(int code, WeatherActionListener listener, String time) {
        this.code = code;
        this.listener = listener;
        this.time = time;
    }

    @Override
    public final void run() {
        WeatherFragment fragment = this.listener.fragment;
        if (fragment.refreshIndicator != null) {
            fragment.refreshIndicator.setVisibility(View.GONE);
        }
        fragment.refreshing = false;
        if (fragment.lastRefreshView != null) {
            fragment.lastRefreshView.setText(this.time);
        }
    }
}
