/*
 * Lists five panel kinds: dock, desktop, group, app list and icon setting.
 */
package app.launcher;

public enum PanelType {
    Dock,
    Desktop,
    Group,
    AppList,
    IconSetting
}
