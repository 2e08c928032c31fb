/*
 * Click handler holding an action code; whatever the code, every branch of onClick calls
 * LauncherActions.addWeatherWidget.
 */
package app.tiles2;

import android.view.View;

import app.launcher.LauncherActions;

public final class SecondaryClickListener implements android.view.View.OnClickListener
{
    /**
     * Fixed at construction; any value, negatives included, reaches one of the three branches.
     */
    public final int action;
    public SecondaryClickListener(int action)
    {
        this.action = action;
    }

    @Override
    public final void onClick(View v)
    {
        switch(action)
        {
            case 0:
                LauncherActions.addWeatherWidget();
                break;
            case 1:
                int zero = WeatherWidgetView.ZERO;
                LauncherActions.addWeatherWidget();
                break;

            default:
                int defMode = WeatherTile8.DEFAULT_MODE;
                LauncherActions.addWeatherWidget();
                break;
        }
    }
}
