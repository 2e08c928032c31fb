package app.home;

import java.util.ArrayList;

import database.SeedBase;
import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import util.ItemTypes;

// Builds the SQL insert statements that seed the preset home screen layouts.
public final class HomeSeedData extends SeedBase {

    /**
     * Builds one INSERT covering the default layout's 33 tiles: 28 app slots and 5 widgets. The
     * tiles fill a 6-column, 17-row grid with no gaps or overlaps, so moving or resizing one tile
     * means adjusting its neighbours too. Colours are six hex digits with no leading '#'.
     */
    private static String buildDefaultLayoutSql() {
        ArrayList<AppTile> tiles = new ArrayList<AppTile>();
        AppTile tile = new AppTile();
        tile.type = 2;
        tile.x = 0;
        tile.y = 0;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "172e35";
        // Each following block fills whatever tile addAndCreate returned. Without this
        // reassignment, the next block would write into the tile just passed in.
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 0;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "2f1837";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 6;
        tile.x = 4;
        tile.y = 0;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "1e2329";
        tile.title = "Weather";
        tile.order = 304;
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 2;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "4f0000";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 6;
        tile.x = 2;
        tile.y = 2;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "1e2329";
        tile.title = "Google";
        tile.order = 501;
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 6;
        tile.x = 4;
        tile.y = 2;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "1e2329";
        tile.title = "Battery";
        tile.order = 4;
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 6;
        tile.x = 0;
        tile.y = 4;
        tile.spanX = 4;
        tile.spanY = 2;
        tile.bgColor = "191919";
        tile.title = "Music Player";
        tile.order = 909;
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 4;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.bgColor = "1e2329";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 5;
        tile.y = 4;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.bgColor = "1e2329";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 5;
        tile.y = 5;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.bgColor = "172e35";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 5;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.bgColor = "172e35";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 6;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "172e35";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 6;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "172e35";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 6;
        tile.x = 4;
        tile.y = 6;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "2f1837";
        tile.title = "Digital Clock";
        tile.order = 111;
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 8;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.bgColor = "172e4a";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 8;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.bgColor = "2f1837";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 8;
        tile.spanX = 4;
        tile.spanY = 2;
        tile.bgColor = "1e2329";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 9;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.bgColor = "4f0000";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 9;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.bgColor = "172e4a";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 10;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.bgColor = "1e2329";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 10;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.bgColor = "172e35";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 10;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.bgColor = "172e4a";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 3;
        tile.y = 10;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.bgColor = "1e2329";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 10;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.bgColor = "172e4a";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 5;
        tile.y = 10;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.bgColor = "172e35";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 11;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "172e4a";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 11;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "4f0000";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 11;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "172e4a";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 13;
        tile.spanX = 4;
        tile.spanY = 2;
        tile.bgColor = "1e2329";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 13;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "4f0000";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 15;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "2f1837";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 15;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "1e2329";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 15;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "1e2329";
        // The final tile goes in with a plain add, so addAndCreate is not called again after the
        // last block.
        tiles.add(tile);

        // Entries are cast to AppTile when read. The list must hold AppTile objects, and at least
        // as many as the layout has app slots (28 here), or apps.get throws.
        ArrayList apps = SeedBase.defaultApps();
        StringBuilder sql = androidx.activity.result.c_2.m("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        // Index of the next default app to place into an app slot.
        int packageIndex = 0;
        // App slots take default apps in list order, not grid order. For example, (5,5) is filled
        // before (4,5). Reordering blocks changes which app lands in which slot, even if the grid
        // looks the same.
        for (int i = 0; i < tiles.size(); i++) {
            // The separator is written before the type test, so every tile must be an app or
            // widget type. A tile matching neither writes no row, leaving two separators next to
            // each other.
            if (i > 0) sql.append(", ");
            // Types 2, 3 and 7 each consume the next default app. Only these branches advance
            // packageIndex, so widgets never use up an app.
            if (ItemTypes.matches(tiles.get(i).type, 2)
                    || ItemTypes.matches(tiles.get(i).type, 3)
                    || ItemTypes.matches(tiles.get(i).type, 7)) {
                LauncherActions.appendAppRow(sql, tiles.get(i).x, tiles.get(i).y, (AppTile) apps.get(packageIndex), tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).bgColor);
                packageIndex++;
            } else if (ItemTypes.matches(tiles.get(i).type, 6)) {
                // Widget rows take their label and order from the tile itself, so title and order
                // must be set on every type-6 tile.
                LauncherActions.appendWidgetRow(sql, tiles.get(i).x, tiles.get(i).y, tiles.get(i).title, tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).order, tiles.get(i).bgColor);
            }
        }
        return sql.toString();
    }

    /**
     * Builds the alternate layout: 24 tiles, with 18 app slots (one of them type 3) and 6 widgets.
     * They fill a 6-column, 16-row grid with no gaps or overlaps. The Weather widget spans 4×4 at
     * (2,10), so the two columns at x 0–1 for rows 10 to 13 are filled by five smaller tiles
     * beside it.
     */
    private static String buildAlternateLayoutSql() {
        ArrayList<AppTile> tiles = new ArrayList<AppTile>();
        AppTile tile = new AppTile();
        tile.type = 2;
        tile.x = 0;
        tile.y = 0;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "4d79ff";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 6;
        tile.x = 2;
        tile.y = 0;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "ff6600";
        tile.title = "Analog Clock";
        tile.order = 225;
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 0;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "4d79ff";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 6;
        tile.x = 0;
        tile.y = 2;
        tile.spanX = 4;
        tile.spanY = 2;
        tile.bgColor = "4d79ff";
        tile.title = "Digital Clock";
        tile.order = 110;
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 3;
        tile.x = 4;
        tile.y = 2;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "ff6600";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 6;
        tile.x = 0;
        tile.y = 4;
        tile.spanX = 4;
        tile.spanY = 1;
        tile.bgColor = "4d79ff";
        tile.title = "Google";
        tile.order = 507;
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 4;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "ff6600";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 5;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "ff6600";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 5;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.bgColor = "ff6600";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 3;
        tile.y = 5;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.bgColor = "ff6600";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 6;
        tile.x = 2;
        tile.y = 6;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "4d79ff";
        tile.title = "Battery";
        tile.order = 18;
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 6;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "4d79ff";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 7;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.bgColor = "ff6600";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 7;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.bgColor = "4d79ff";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 8;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "4d79ff";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 6;
        tile.x = 2;
        tile.y = 8;
        tile.spanX = 4;
        tile.spanY = 2;
        tile.bgColor = "ff6600";
        tile.title = "Music Player";
        tile.order = 914;
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 10;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.bgColor = "4d79ff";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 10;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.bgColor = "ff6600";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 6;
        tile.x = 2;
        tile.y = 10;
        tile.spanX = 4;
        tile.spanY = 4;
        tile.bgColor = "4d79ff";
        tile.title = "Weather";
        tile.order = 320;
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 11;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.bgColor = "ff6600";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 11;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.bgColor = "4d79ff";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 12;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "ff6600";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 14;
        tile.spanX = 4;
        tile.spanY = 2;
        tile.bgColor = "4d79ff";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 14;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.bgColor = "ff6600";
        // As in the default layout, the last tile is added directly instead of through
        // addAndCreate.
        tiles.add(tile);

        // Needs at least 18 AppTile entries. packageIndex restarts at 0 here, so this layout's
        // early app slots receive the same apps as the default layout's early slots.
        ArrayList apps = SeedBase.defaultApps();
        StringBuilder sql = androidx.activity.result.c_2.m("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        // Index of the next default app to place into an app slot.
        int packageIndex = 0;
        for (int i = 0; i < tiles.size(); i++) {
            if (i > 0) sql.append(", ");
            if (ItemTypes.matches(tiles.get(i).type, 2)
                    || ItemTypes.matches(tiles.get(i).type, 3)
                    || ItemTypes.matches(tiles.get(i).type, 7)) {
                // The type-3 tile at (4,2) takes an app just like type 2. It is the fifth tile in
                // list order but only the third app slot, so it gets apps index 2.
                LauncherActions.appendAppRow(sql, tiles.get(i).x, tiles.get(i).y, (AppTile) apps.get(packageIndex), tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).bgColor);
                packageIndex++;
            } else if (ItemTypes.matches(tiles.get(i).type, 6)) {
                LauncherActions.appendWidgetRow(sql, tiles.get(i).x, tiles.get(i).y, tiles.get(i).title, tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).order, tiles.get(i).bgColor);
            }
        }
        return sql.toString();
    }
}
