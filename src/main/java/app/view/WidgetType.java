/*
 * Names the kinds of widget a WidgetView reports through getWidgetType.
 */
package app.view;

public enum WidgetType {
    DIGITAL_CLOCK,
    ANALOG_CLOCK,
    BATTERY,
    WEATHER,
    CALENDER,
    MEMORY,
    RAM,
    NETWORK,
    CUSTOMVIEW,
    MUSIC_PLAYER
}
