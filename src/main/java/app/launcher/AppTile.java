/*
 * Mutable model of one launcher entry, identified by a random UUID rather than by the app it
 * points to. Equality and hashing use only that id. The create factory builds a square tile whose
 * side comes from the running Launcher, and fills package and class through setComponentName.
 */
package app.launcher;

import com.torribex.wintileslauncher.Launcher;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class AppTile {
    public String packageName;
    public String className;
    public String component;
    public String label;
    public String title;
    public List<AppTile> children;
    public boolean pinned;
    public boolean hidden;
    public int x = 0;
    public int y = 0;
    public int row;
    public int column;
    public int spanX = 1;
    public int spanY = 1;
    /**
     * A new random value is made for each instance, so two tiles for the same component are
     * unequal unless one copies the other's id.
     */
    public String uniqueId;
    public int order;
    public int badgeCount;
    public int type;
    public PanelType owner;

    public static AppTile create(String component, String title, String label) {
        AppTile tile = new AppTile();
        tile.type = 2;
        tile.title = title;
        // Launcher.instance must already be set, or this throws NullPointerException; spanY copies
        // spanX so the tile is square.
        tile.spanX = Launcher.instance.overlayMode;
        tile.spanY = tile.spanX;
        tile.setComponentName(component);
        tile.label = label;
        return tile;
    }

    public AppTile() {
        uniqueId = UUID.randomUUID().toString();
        title = "";
    }

    // Splits "package/class" into its parts
    public final void setComponentName(String name) {
        component = name;
        if (name != null) {
            // For "com.a/com.a.Main" this yields package "com.a" and class "com.a.Main". Parts
            // past the second are ignored, and with no slash className keeps its earlier value.
            String[] parts = name.split("/");
            if (parts.length > 0) {
                packageName = parts[0];
            }
            if (parts.length > 1) {
                className = parts[1];
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AppTile)) return false;
        AppTile tile = (AppTile) obj;
        return Objects.equals(uniqueId, tile.uniqueId);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(uniqueId);
    }
}
