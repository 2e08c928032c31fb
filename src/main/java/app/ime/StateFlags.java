/*
 * Two boolean flags, inactive and outside, both false until set.
 */
package app.ime;

public final class StateFlags {
    public boolean inactive;
    public boolean outside;
}
