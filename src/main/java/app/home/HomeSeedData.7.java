package app.home;

import java.util.ArrayList;

import database.SeedBase;
import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import types.ItemTypes;

/**
 * Holds two fixed home-screen layouts, each built as one multi-row INSERT into the home table. In
 * both layouts every slot keeps x + spanX <= 6, and the slots cover a six-column grid with no gaps
 * or overlaps. A moved or resized slot must keep that cover intact.
 */
public final class HomeSeedData extends SeedBase {

    /**
     * Analog layout: 42 slots over rows 0 to 16. Four are custom (type 6) and 38 are item slots,
     * so SeedBase.loadItems() must return at least 38 entries or defaultItems.get throws
     * IndexOutOfBoundsException.
     */
    private static String buildAnalogHomeSql() {
        ArrayList<AppTile> tiles = new ArrayList<>();
        AppTile tile = new AppTile();
        // Each block fills the object returned by the previous ItemFactory.add call. Item blocks
        // set no title or order, so those fields keep whatever that object already holds. Only
        // appendCustomRow reads them.
        tile.type = 6;
        tile.x = 0;
        tile.y = 0;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "765f89";
        tile.title = "Analog Clock";
        // order and title reach the SQL only for type 6 slots.
        tile.order = 201;
        tile = ItemFactory.add(tiles, tile);
        tile.type = 6;
        tile.x = 2;
        tile.y = 0;
        tile.spanX = 4;
        tile.spanY = 2;
        tile.label = "1ba0e1";
        tile.title = "Calender";
        tile.order = 402;
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 2;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 2;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 2;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "765f89";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 5;
        tile.y = 2;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 3;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 5;
        tile.y = 3;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "765f89";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 4;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 4;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 6;
        tile.x = 2;
        tile.y = 4;
        tile.spanX = 4;
        tile.spanY = 1;
        tile.label = "765f89";
        tile.title = "Music Player";
        tile.order = 906;
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 5;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "765f89";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 5;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "765f89";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 3;
        tile.y = 5;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 5;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 6;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 3;
        tile.y = 6;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 7;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 7;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 7;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "765f89";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 3;
        tile.y = 7;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "765f89";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 7;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 5;
        tile.y = 7;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 8;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "765f89";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 6;
        tile.x = 2;
        tile.y = 8;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "ff6600";
        tile.title = "Battery";
        tile.order = 3;
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 8;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 10;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 10;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 10;
        tile.spanX = 4;
        tile.spanY = 2;
        tile.label = "765f89";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 11;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 11;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 12;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 12;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 12;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 14;
        tile.spanX = 4;
        tile.spanY = 2;
        tile.label = "765f89";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 14;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 16;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 16;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 16;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 3;
        tile.y = 16;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 16;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 5;
        tile.y = 16;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "765f89";
        // The last slot goes in with tiles.add, not ItemFactory.add. The list holds this same
        // object, so any later write to tile's fields would change the stored slot.
        tiles.add(tile);

        // Default items are handed out in slot order. Moving a block changes which item lands in
        // which slot, not just where the slot sits.
        ArrayList<?> defaultItems = SeedBase.loadItems();

        StringBuilder sql = androidx.activity.result.c_2.m(
                "INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        // orderIndex counts item slots only, not loop positions. Tile 2 (zero-based, at 0,2) takes
        // index 0, because the two custom slots before it do not advance the counter. Tile 11 (at
        // 0,5) takes index 8, because the Music Player slot at position 10 is skipped.
        int orderIndex = 0;
        // Item slots take the next default item in turn; custom slots write their own row.
        for (int i = 0; i < tiles.size(); i++) {
            // The separator is written before the type is checked, so every slot must be type 2,
            // 3, 7 or 6. Any other type would leave an empty entry between commas, or a trailing
            // comma. Skipping it for i == 0 keeps the list free of a leading comma.
            if (i > 0) sql.append(", ");

            // This type set must stay the same in both layout methods, since each carries its own
            // copy of the loop.
            if (ItemTypes.matches(tiles.get(i).type, 2) || ItemTypes.matches(tiles.get(i).type, 3) ||
                    ItemTypes.matches(tiles.get(i).type, 7)) {
                // Only item slots pass a default item. Their position, span and label come from
                // the slot, not from the item.
                LauncherActions.appendItemRow(sql, tiles.get(i).x, tiles.get(i).y, (AppTile) defaultItems.get(orderIndex), tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).label);
                orderIndex++;
            } else if (ItemTypes.matches(tiles.get(i).type, 6)) {
                LauncherActions.appendCustomRow(sql, tiles.get(i).x, tiles.get(i).y, tiles.get(i).title, tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).order, tiles.get(i).label);
            }
        }
        return sql.toString();
    }

    /**
     * Classic layout: 26 slots over rows 0 to 13. Five are custom and 21 are item slots, two of
     * them type 3, so loadItems() must return at least 21 entries.
     */
    private static String buildClassicHomeSql() {
        ArrayList<AppTile> tiles = new ArrayList<>();
        AppTile tile = new AppTile();
        tile.type = 6;
        tile.x = 0;
        tile.y = 0;
        tile.spanX = 6;
        tile.spanY = 2;
        tile.label = "BF333333";
        tile.title = "Clock";
        tile.order = 107;
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 2;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 2;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 6;
        tile.x = 2;
        tile.y = 2;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "F0A30A";
        tile.title = "Date";
        tile.order = 407;
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 2;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "4d79ff";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 5;
        tile.y = 2;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 3;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        // Type 3 slots draw from the same default item sequence as type 2 slots. They advance
        // orderIndex like any other item slot.
        tile.type = 3;
        tile.x = 1;
        tile.y = 3;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 3;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "3D3D3D";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 5;
        tile.y = 3;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "FF0000";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 4;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 4;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 4;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 6;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "4d79ff";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 6;
        tile.x = 2;
        tile.y = 6;
        tile.spanX = 4;
        tile.spanY = 2;
        tile.label = "BF333333";
        tile.title = "Weather";
        tile.order = 312;
        tile = ItemFactory.add(tiles, tile);
        tile.type = 6;
        tile.x = 0;
        tile.y = 8;
        tile.spanX = 4;
        tile.spanY = 1;
        tile.label = "BF333333";
        tile.title = "Music";
        tile.order = 906;
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 8;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 9;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 9;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 9;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 3;
        tile.x = 3;
        tile.y = 9;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 6;
        tile.x = 0;
        tile.y = 10;
        tile.spanX = 4;
        tile.spanY = 2;
        tile.label = "BF333333";
        tile.title = "Google";
        tile.order = 505;
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 10;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 12;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 12;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 12;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "BF333333";
        // As in the analog layout, the last slot is added directly. The list holds this same
        // object.
        tiles.add(tile);

        ArrayList<?> defaultItems = SeedBase.loadItems();

        StringBuilder sql = androidx.activity.result.c_2.m(
                "INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        // Example: the slots at (0,2) and (1,2) take indices 0 and 1. Date at (2,2) is custom and
        // is skipped, so (4,2) takes index 2.
        int orderIndex = 0;
        // Item slots take the next default item in turn; custom slots write their own row.
        for (int i = 0; i < tiles.size(); i++) {
            // Same rule as the analog loop: every slot must be type 2, 3, 7 or 6, or the comma
            // list breaks.
            if (i > 0) sql.append(", ");

            if (ItemTypes.matches(tiles.get(i).type, 2) || ItemTypes.matches(tiles.get(i).type, 3) ||
                    ItemTypes.matches(tiles.get(i).type, 7)) {
                LauncherActions.appendItemRow(sql, tiles.get(i).x, tiles.get(i).y, (AppTile) defaultItems.get(orderIndex), tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).label);
                orderIndex++;
            } else if (ItemTypes.matches(tiles.get(i).type, 6)) {
                LauncherActions.appendCustomRow(sql, tiles.get(i).x, tiles.get(i).y, tiles.get(i).title, tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).order, tiles.get(i).label);
            }
        }
        return sql.toString();
    }
}
