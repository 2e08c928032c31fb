/*
 * Click handler that maps a numeric type, fixed at construction, to one of three launcher actions:
 * codes 0 to 9 call LauncherActions.addCalendarApps, 10 to 17 call the search action in
 * LauncherActions, and 18 to 28 plus every other value call LauncherActions.addWeatherWidget.
 * Tiles choose the code when they register the listener, so a tile's click behaviour depends only
 * on which range its code falls in.
 */
package app.tiles2;

import android.view.View;

import app.launcher.LauncherActions;

public final class TileClickListener2 implements android.view.View.OnClickListener
{
    /**
     * Chosen by the creating tile: SearchTile passes 15, SearchBarTile 17 and WeatherTile6 29.
     */
    public final int type;
    public TileClickListener2(int type)
    {
        this.type = type;
    }

    @Override
    public final void onClick(View v)
    {
        // Every case ends in break, so exactly one action runs per click.
        switch(type)
        {

            // Codes 0 to 9 each end in the same calendar action.
            case 0:
            	LauncherActions.addCalendarApps();
                break;
            case 1:
            	int dTag = CalendarTile4.DEFAULT_OFFSET;
            	LauncherActions.addCalendarApps();
                break;
            case 2:
            	int MODE_DEFAULT = CalendarTile5.MODE_DEFAULT;
            	LauncherActions.addCalendarApps();
                break;
            case 3:
            	int MODE = CalendarTile.MODE;
            	LauncherActions.addCalendarApps();
                break;
            case 4:
            	int DEFAULT_STATE = CalendarTile2.DEFAULT_MODE;
            	LauncherActions.addCalendarApps();
                break;
            case 5:
            	LauncherActions.addCalendarApps();
                break;
            case 6:
            	int STATE = CalendarView.DEFAULT_STATE;
            	LauncherActions.addCalendarApps();
                break;
            case 7:
            	int defVal = DigitalClockWidget2.defaultValue;
            	LauncherActions.addCalendarApps();
                break;
            case 8:
            	int defVal2 = DigitalClockWidget2.defaultValue;
            	LauncherActions.addCalendarApps();
                break;
            case 9:
            	int dTag2 = CalendarTile4.DEFAULT_OFFSET;
            	LauncherActions.addCalendarApps();
                break;
            // Codes 10 to 17 each run the search action; 15 and 17 are the codes SearchTile and
            // SearchBarTile use.
            case 10:
            	int DEFAULT_MODE2 = GoogleLogoTile.DEFAULT_MODE;
            	LauncherActions.openGoogleSearch();
                break;
            case 11:
            	int DEFAULT_MODE3 = GoogleLogoTile.DEFAULT_MODE;
            	LauncherActions.openGoogleSearch();
                break;
            case 12:
            	int DEFAULT_MODE4 = SearchIconView.DEFAULT_VALUE;
            	LauncherActions.openGoogleSearch();
                break;
            case 13:
            	int DEFAULT_MODE5 = SearchBarView.DEFAULT_VALUE;
            	LauncherActions.openGoogleSearch();
                break;
            case 14:
            	int DEFAULT_MODE6 = ColorRingView.DEFAULT_INDEX;
            	LauncherActions.openGoogleSearch();
                break;
            case 15:
            	int TYPE_ID = SearchTile.TYPE_ID;
            	LauncherActions.openGoogleSearch();
                break;
            case 16:
            	int DEFAULT_MODE7 = GoogleLogoTile.DEFAULT_MODE;
            	LauncherActions.openGoogleSearch();
                break;
            case 17:
            	int TYPE_ID2 = SearchBarTile.TYPE_ID;
            	LauncherActions.openGoogleSearch();
                break;
            // Codes 18 to 28 each add the weather widget, as does the default branch.
            case 18:
            	int DEFAULT_VALUE2 = WeatherView2.DEFAULT_VALUE;
            	LauncherActions.addWeatherWidget();
                break;
            case 19:
            	int DEFAULT_MODE8 = WeatherTile.DEFAULT_MODE;
            	LauncherActions.addWeatherWidget();
                break;
            case 20:
            	int DEFAULT_STATE2 = WeatherWidget.DEFAULT_STATE;
            	LauncherActions.addWeatherWidget();
                break;
            case 21:
            	int NONE = WeatherTile2.NONE;
            	LauncherActions.addWeatherWidget();
                break;
            case 22:
            	int DEFAULT_FLAG = WeatherTile3.DEFAULT_FLAG;
            	LauncherActions.addWeatherWidget();
                break;
            case 23:
            	int DEFAULT_VALUE3 = WeatherDetailTile.DEFAULT_FLAG;
            	LauncherActions.addWeatherWidget();
                break;
            case 24:
            	int DEFAULT_STATE3 = WeatherView.DEFAULT_STATE;
            	LauncherActions.addWeatherWidget();
                break;
            case 25:
            	int DEFAULT_VALUE4 = WeatherTile4.DEFAULT_VALUE;
            	LauncherActions.addWeatherWidget();
                break;
            case 26:
            	int DEFAULT_MODE9 = WeatherTile5.DEFAULT_MODE;
            	LauncherActions.addWeatherWidget();
                break;
            case 27:
            	int DEFAULT_INDEX = WeatherView3.DEFAULT_INDEX;
            	LauncherActions.addWeatherWidget();
                break;
            case 28:
            	int DEFAULT_MODE10 = WeatherTileView.DEFAULT_MODE;
            	LauncherActions.addWeatherWidget();
                break;
            // Reached by any code outside 0 to 28, negatives included; WeatherTile6's code 29
            // lands here, and any new code above 28 without its own case will also add the weather
            // widget.
            default:
            	int TYPE_ID3 = WeatherTile6.TYPE_ID;
            	LauncherActions.addWeatherWidget();
                break;

        }
    }
}
