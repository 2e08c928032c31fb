package com.google.android.material.datepicker;

/**
 * The calendar of a date picker as ClickDispatcher type 2 uses it: a0 is the selector mode (1 day
 * grid, 2 year list) and setSelectorMode switches to another mode.
 */
public class PickerCalendar {
    public int a0;

    public void setSelectorMode(int mode) {
        a0 = mode;
    }
}
