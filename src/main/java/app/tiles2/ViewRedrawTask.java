/*
 * Holds a WidgetView and an integer kind. On each run it casts the view to the weather class the
 * kind names, then calls that class's refresh method and invalidates the view only when that
 * class's activity flag is set. It schedules nothing itself, so each run performs at most one
 * refresh.
 */
package app.tiles2;

import app.view.WidgetView;

// Refreshes the target view's data and redraws it while it is active; kind selects the view class.
public final class ViewRedrawTask implements Runnable {
    /**
     * Must be an instance of the class that kind maps to, or the cast in run throws
     * ClassCastException.
     */
    public final WidgetView target;

    /**
     * Values 0 to 7 select specific classes; any other value, negative ones included, selects
     * WeatherTile8.
     */
    public final int kind;


    @Override
    public final void run() {
        int kind = this.kind;
        WidgetView target = this.target;

        // Each class names its flag and refresh method differently. The flags are attached,
        // running, isAttached or refreshing; the methods are updateWeather, refreshData,
        // loadWeatherData, loadWeather or updateTemperatureText.
        switch (kind) {
            case 0: {
                WeatherView view = (WeatherView) target;

                if (view.attached) {
                    view.updateWeather();
                    view.invalidate();
                }
                break;
            }
            case 1: {
                WeatherTile4 view = (WeatherTile4) target;

                if (view.running) {
                    view.updateWeather();
                    view.invalidate();
                }
                break;
            }
            case 2: {
                WeatherTile5 view = (WeatherTile5) target;
                if (view.attached) {
                    view.refreshData();
                    view.invalidate();
                }
                break;
            }
            case 3: {
                WeatherView3 view = (WeatherView3) target;
                if (view.attached) {
                    view.refreshData();
                    view.invalidate();
                }
                break;
            }
            case 4: {
                WeatherTileView view = (WeatherTileView) target;
                if (view.isAttached) {
                    view.loadWeatherData();
                    view.invalidate();
                }
                break;
            }
            case 5: {
                WeatherTile6 view = (WeatherTile6) target;
                if (view.refreshing) {
                    view.loadWeather();
                    view.invalidate();
                }
                break;
            }
            case 6: {
                WeatherTile7 view = (WeatherTile7) target;
                if (view.attached) {
                    view.updateWeather();
                    view.invalidate();
                }
                break;
            }
            case 7: {
                WeatherWidgetView view = (WeatherWidgetView) target;
                if (view.attached) {
                    view.updateWeather();
                    view.invalidate();
                }
                break;
            }


            default: {
                WeatherTile8 view = (WeatherTile8) target;
                if (view.attached) {
                    view.updateTemperatureText();
                    view.invalidate();
                }
                break;
            }
        }


    }

    /**
     * Nothing here ties kind to the target's class, so a mismatch only surfaces when run executes.
     */
    public ViewRedrawTask(WidgetView target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
