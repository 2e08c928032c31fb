/*
 * Builds the SQL that fills a launcher home table with one of ten preset tile arrangements, and
 * returns display settings alongside it. Everything is selected by the final variant field set in
 * the constructor. Each layout starts from a fresh list of AppTile objects, each with a grid
 * position, span, label and type. It then walks that list once and appends one VALUES row per tile
 * to a single INSERT statement. Tiles of type 2, 3 or 7 take the next entry from
 * SeedBase.defaultItems in list order, while type 6 tiles supply their own title and order, so
 * list order, not grid position, decides which default item lands where.
 */
package app.home;

import java.util.ArrayList;

import types.ItemTypes;

import app.launcher.AppTile;
import app.launcher.LauncherActions;

import util.TileLists;

import database.SeedBase;

/**
 * Seeds the home table with one of ten fixed tile layouts, chosen by variant: 0 to 8, plus a
 * default for any other value. Only getWallpaperNumber, getThemeColor and getHomeSql depend on
 * variant. Every other getter returns the same value for all instances.
 */
public final class GridLayoutVariant extends SeedBase {

    /**
     * Builds the variant 0 layout: 40 tiles spread over rows 0 to 18. Four are type 6 (orders 102,
     * 501, 909 and 802) and the other 36 are item tiles, which use default items 0 to 35 in list
     * order. The method is static and reads no instance state, so getHomeSql can call it directly
     * for an instance whose variant is 0.
     */
    private static String buildDigitalClockLayout() {

        // Tiles go in here in the order they are written below. That order fixes both the order of
        // the VALUES rows and which default item each item tile receives.
        ArrayList<AppTile> tiles = new ArrayList<>();

        // Only the first tile is made with new. Each later tile is the object returned by
        // TileLists.addAndNext, which is handed the tile just filled, and the following lines then
        // set the returned tile's fields.
        AppTile tile0 = new AppTile();
        // Type 6 sends this tile down the appendCustomRow branch of the loop, so it uses no
        // default item and does not move the item index.
        tile0.type = 6;
        // x and y name the top-left cell. With spanX 2 and spanY 2 this tile covers columns 0 to 1
        // and rows 0 to 1.
        tile0.x = 0;
        tile0.y = 0;
        tile0.spanX = 2;
        tile0.spanY = 2;
        tile0.label = "66B34C";
        tile0.title = "Digital Clock";
        // title and order are read only for type 6 tiles. The other tiles leave them unset.
        tile0.order = 102;
        // tile0 is handed over here, and tile1's fields are written on the object that comes back.
        AppTile tile1 = TileLists.addAndNext(tiles, tile0);
        tile1.type = 6;
        tile1.x = 2;
        tile1.y = 0;
        tile1.spanX = 2;
        tile1.spanY = 2;
        tile1.label = "66B34C";
        tile1.title = "Google";
        tile1.order = 501;
        AppTile tile3 = TileLists.addAndNext(tiles, tile1);
        // The first item tile in the list. Because tile0 and tile1 before it are type 6, this tile
        // gets default item index 0 in the loop.
        tile3.type = 2;
        tile3.x = 4;
        tile3.y = 0;
        tile3.spanX = 2;
        tile3.spanY = 2;
        tile3.label = "4C9AB3";
        AppTile tile4 = TileLists.addAndNext(tiles, tile3);
        tile4.type = 2;
        tile4.x = 0;
        tile4.y = 2;
        tile4.spanX = 1;
        tile4.spanY = 1;
        tile4.label = "66B34C";
        AppTile tile5 = TileLists.addAndNext(tiles, tile4);
        tile5.type = 2;
        tile5.x = 1;
        tile5.y = 2;
        tile5.spanX = 1;
        tile5.spanY = 1;
        tile5.label = "B3654C";
        AppTile tile6 = TileLists.addAndNext(tiles, tile5);
        tile6.type = 2;
        tile6.x = 2;
        tile6.y = 2;
        // Starting at column 2 with spanX 4, this tile ends at column 5, and 2 + 4 equals the 6
        // returned by getColumnCount. With spanY 2 it holds rows 2 and 3.
        tile6.spanX = 4;
        tile6.spanY = 2;
        tile6.label = "994CB3";
        AppTile tile7 = TileLists.addAndNext(tiles, tile6);
        tile7.type = 2;
        tile7.x = 0;
        // Row 3 is still taken in columns 2 to 5 by tile6, so this row only places 1x1 tiles in
        // columns 0 and 1.
        tile7.y = 3;
        tile7.spanX = 1;
        tile7.spanY = 1;
        tile7.label = "4C9AB3";
        AppTile tile8 = TileLists.addAndNext(tiles, tile7);
        tile8.type = 2;
        tile8.x = 1;
        tile8.y = 3;
        tile8.spanX = 1;
        tile8.spanY = 1;
        tile8.label = "66B34C";
        AppTile tile9 = TileLists.addAndNext(tiles, tile8);
        tile9.type = 2;
        tile9.x = 0;
        tile9.y = 4;
        // A 2x2 tile from row 4 covers rows 4 and 5 in columns 0 and 1. That is why tile10 to
        // tile13 in row 4 start at column 2.
        tile9.spanX = 2;
        tile9.spanY = 2;
        tile9.label = "4C9AB3";
        AppTile tile10 = TileLists.addAndNext(tiles, tile9);
        tile10.type = 2;
        tile10.x = 2;
        tile10.y = 4;
        tile10.spanX = 1;
        tile10.spanY = 1;
        tile10.label = "B3654C";
        AppTile tile11 = TileLists.addAndNext(tiles, tile10);
        tile11.type = 2;
        tile11.x = 3;
        tile11.y = 4;
        tile11.spanX = 1;
        tile11.spanY = 1;
        tile11.label = "4C9AB3";
        AppTile tile12 = TileLists.addAndNext(tiles, tile11);
        tile12.type = 2;
        tile12.x = 4;
        tile12.y = 4;
        tile12.spanX = 1;
        tile12.spanY = 1;
        tile12.label = "66B34C";
        AppTile tile13 = TileLists.addAndNext(tiles, tile12);
        tile13.type = 2;
        tile13.x = 5;
        tile13.y = 4;
        tile13.spanX = 1;
        tile13.spanY = 1;
        tile13.label = "66B34C";
        AppTile tile14 = TileLists.addAndNext(tiles, tile13);
        // Second custom tile of this list. It skips the item counter, so tile13 before it takes
        // default item 10 and tile15 after it takes item 11, with no gap between them.
        tile14.type = 6;
        tile14.x = 2;
        // From row 5 with spanX 4 and spanY 2, it covers rows 5 and 6 in columns 2 to 5, beside
        // tile9, which holds columns 0 and 1 in rows 4 and 5.
        tile14.y = 5;
        tile14.spanX = 4;
        tile14.spanY = 2;
        tile14.label = "B3654C";
        tile14.title = "Music Player";
        tile14.order = 909;
        AppTile tile15 = TileLists.addAndNext(tiles, tile14);
        tile15.type = 2;
        // tile15 sits at column 1 yet comes before tile16 at column 0, so tile15 gets default item
        // 11 and tile16 item 12. Rows are not sorted by x.
        tile15.x = 1;
        tile15.y = 6;
        tile15.spanX = 1;
        tile15.spanY = 1;
        tile15.label = "66B34C";
        AppTile tile16 = TileLists.addAndNext(tiles, tile15);
        tile16.type = 2;
        tile16.x = 0;
        tile16.y = 6;
        tile16.spanX = 1;
        tile16.spanY = 1;
        tile16.label = "4C9AB3";
        AppTile tile17 = TileLists.addAndNext(tiles, tile16);
        tile17.type = 2;
        tile17.x = 0;
        tile17.y = 7;
        tile17.spanX = 2;
        tile17.spanY = 2;
        tile17.label = "B3654C";
        AppTile tile18 = TileLists.addAndNext(tiles, tile17);
        tile18.type = 2;
        tile18.x = 2;
        tile18.y = 7;
        tile18.spanX = 2;
        tile18.spanY = 2;
        tile18.label = "994CB3";
        AppTile tile19 = TileLists.addAndNext(tiles, tile18);
        tile19.type = 2;
        tile19.x = 4;
        tile19.y = 7;
        tile19.spanX = 1;
        tile19.spanY = 1;
        tile19.label = "66B34C";
        AppTile tile20 = TileLists.addAndNext(tiles, tile19);
        tile20.type = 2;
        tile20.x = 5;
        tile20.y = 7;
        tile20.spanX = 1;
        tile20.spanY = 1;
        tile20.label = "66B34C";
        AppTile tile21 = TileLists.addAndNext(tiles, tile20);
        // Rows 7 and 8 hold tile17 and tile18 as 2x2 blocks in columns 0 to 3. Only columns 4 and
        // 5 are free for the 1x1 tiles placed at row 8.
        tile21.type = 2;
        tile21.x = 4;
        tile21.y = 8;
        tile21.spanX = 1;
        tile21.spanY = 1;
        tile21.label = "4C9AB3";
        AppTile tile22 = TileLists.addAndNext(tiles, tile21);
        tile22.type = 2;
        tile22.x = 5;
        tile22.y = 8;
        tile22.spanX = 1;
        tile22.spanY = 1;
        tile22.label = "66B34C";
        AppTile tile23 = TileLists.addAndNext(tiles, tile22);
        tile23.type = 2;
        tile23.x = 0;
        tile23.y = 9;
        tile23.spanX = 1;
        tile23.spanY = 1;
        tile23.label = "66B34C";
        AppTile tile24 = TileLists.addAndNext(tiles, tile23);
        tile24.type = 2;
        tile24.x = 1;
        tile24.y = 9;
        tile24.spanX = 1;
        tile24.spanY = 1;
        tile24.label = "4C9AB3";
        AppTile tile25 = TileLists.addAndNext(tiles, tile24);
        // Custom tile at rows 9 and 10, columns 2 to 5. The item tiles before it, tile16 to
        // tile24, took indices 12 to 20, so tile26 after it continues at 21.
        tile25.type = 6;
        tile25.x = 2;
        tile25.y = 9;
        tile25.spanX = 4;
        tile25.spanY = 2;
        tile25.label = "4C9AB3";
        tile25.title = "Memory";
        tile25.order = 802;
        AppTile tile26 = TileLists.addAndNext(tiles, tile25);
        tile26.type = 2;
        tile26.x = 0;
        tile26.y = 10;
        tile26.spanX = 1;
        tile26.spanY = 1;
        tile26.label = "4C9AB3";
        AppTile tile27 = TileLists.addAndNext(tiles, tile26);
        tile27.type = 2;
        tile27.x = 1;
        tile27.y = 10;
        tile27.spanX = 1;
        tile27.spanY = 1;
        tile27.label = "994CB3";
        AppTile tile28 = TileLists.addAndNext(tiles, tile27);
        tile28.type = 2;
        tile28.x = 0;
        tile28.y = 11;
        tile28.spanX = 2;
        tile28.spanY = 2;
        tile28.label = "66B34C";
        AppTile tile29 = TileLists.addAndNext(tiles, tile28);
        tile29.type = 2;
        tile29.x = 2;
        tile29.y = 11;
        tile29.spanX = 2;
        tile29.spanY = 2;
        tile29.label = "66B34C";
        AppTile tile30 = TileLists.addAndNext(tiles, tile29);
        tile30.type = 2;
        tile30.x = 4;
        tile30.y = 11;
        tile30.spanX = 2;
        tile30.spanY = 2;
        tile30.label = "994CB3";
        AppTile tile31 = TileLists.addAndNext(tiles, tile30);
        tile31.type = 2;
        tile31.x = 0;
        // A 4x2 tile from column 0 covers rows 13 and 14 in columns 0 to 3, next to tile32, which
        // fills columns 4 and 5.
        tile31.y = 13;
        tile31.spanX = 4;
        tile31.spanY = 2;
        tile31.label = "4C9AB3";
        AppTile tile32 = TileLists.addAndNext(tiles, tile31);
        tile32.type = 2;
        tile32.x = 4;
        tile32.y = 13;
        tile32.spanX = 2;
        tile32.spanY = 2;
        tile32.label = "B3654C";
        AppTile tile33 = TileLists.addAndNext(tiles, tile32);
        tile33.type = 2;
        tile33.x = 0;
        tile33.y = 15;
        tile33.spanX = 1;
        tile33.spanY = 1;
        tile33.label = "66B34C";
        AppTile tile34 = TileLists.addAndNext(tiles, tile33);
        tile34.type = 2;
        tile34.x = 1;
        tile34.y = 15;
        // Starting at column 1 with spanX 2, this tile holds columns 1 and 2 in rows 15 and 16.
        // tile35 then starts at column 3, and row 16 keeps only columns 0 and 5 for tile37 and
        // tile38.
        tile34.spanX = 2;
        tile34.spanY = 2;
        tile34.label = "994CB3";
        AppTile tile35 = TileLists.addAndNext(tiles, tile34);
        tile35.type = 2;
        tile35.x = 3;
        tile35.y = 15;
        tile35.spanX = 2;
        tile35.spanY = 2;
        tile35.label = "66B34C";
        AppTile tile36 = TileLists.addAndNext(tiles, tile35);
        tile36.type = 2;
        tile36.x = 5;
        tile36.y = 15;
        tile36.spanX = 1;
        tile36.spanY = 1;
        tile36.label = "4C9AB3";
        AppTile tile37 = TileLists.addAndNext(tiles, tile36);
        tile37.type = 2;
        tile37.x = 0;
        tile37.y = 16;
        tile37.spanX = 1;
        tile37.spanY = 1;
        tile37.label = "994CB3";
        AppTile tile38 = TileLists.addAndNext(tiles, tile37);
        tile38.type = 2;
        tile38.x = 5;
        tile38.y = 16;
        tile38.spanX = 1;
        tile38.spanY = 1;
        tile38.label = "B3654C";
        AppTile tile39 = TileLists.addAndNext(tiles, tile38);
        tile39.type = 2;
        tile39.x = 0;
        tile39.y = 17;
        tile39.spanX = 4;
        tile39.spanY = 2;
        tile39.label = "B3654C";
        AppTile tile40 = TileLists.addAndNext(tiles, tile39);
        tile40.type = 2;
        tile40.x = 4;
        tile40.y = 17;
        tile40.spanX = 2;
        tile40.spanY = 2;
        tile40.label = "66B34C";
        // The last tile has no later addAndNext call to hand it to, so it is appended here
        // directly. Without this line the last item tile, which would take default item 35, would
        // be left out of the statement.
        tiles.add(tile40);


        // The statement begins with the table name and ten column names. Each pass of the loop
        // below appends one row after this text, so every row has to supply ten values in this
        // column order.
        StringBuilder builder = androidx.activity.result.ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");


        // Item tiles take entries from this list by position. This layout has 36 item tiles, so
        // the list must hold at least 36 entries; otherwise items.get throws
        // IndexOutOfBoundsException once the index reaches the list's size.
        ArrayList<AppTile> items = SeedBase.defaultItems();
        // Index into items. It starts at zero on every call and moves only after an item row, so
        // after the loop it equals the number of item tiles: 36 here.
        int iterator = 0;
        // A single pass keeps the VALUES rows in the same order as the tiles list. The index i
        // counts every tile, while iterator counts only item tiles.
        for (int i = 0; i < tiles.size(); ++i) {
            // A separator goes before each tile after the first. At i equal to 0 nothing is
            // written, so the first row follows VALUES directly.
            if (i > 0) {
                builder.append(", ");
            }

            // Types 2, 3 and 7 take the item branch, tested through ItemTypes.matches rather than
            // ==. This list itself uses only types 2 and 6.
            if (ItemTypes.matches(tiles.get(i).type, 2) || ItemTypes.matches(tiles.get(i).type, 3)
                    || ItemTypes.matches(tiles.get(i).type, 7)) {
                // Writes the row from the tile's position, span and label together with the
                // current default item. What an item tile holds therefore comes from defaultItems,
                // not from any field set above.
                LauncherActions.appendItemRow(builder, tiles.get(i).x, tiles.get(i).y, items.get(iterator), tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).label);
                // Advance only after an item row. Custom rows leave the index where it is, which
                // keeps items in step with item tiles.
                iterator += 1;
            } else if (ItemTypes.matches(tiles.get(i).type, 6)) {
                // Custom rows take title and order in place of a default item. These are the two
                // fields set only on the type 6 tiles above.
                LauncherActions.appendCustomRow(builder, tiles.get(i).x, tiles.get(i).y, tiles.get(i).title, tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).order, tiles.get(i).label);
            }
        }
        // The text is one INSERT ... VALUES statement with one row per tile handled in the loop.
        // No semicolon is added after the last row.
        String sql = builder.toString();
        return sql;
    }

    /**
     * Builds the variant 2 layout: 37 tiles, six of them custom (Analog Clock, Weather, Calender,
     * Music Player, Google and Memory) and 31 item tiles. Two of the item tiles, tile10 and
     * tile23, are type 3. The list, builder and loop follow the same steps as
     * buildDigitalClockLayout.
     */
    private static String buildClockLayout() {

        ArrayList<AppTile> tiles = new ArrayList<>();

        AppTile tile0 = new AppTile();
        tile0.type = 6;
        tile0.x = 0;
        tile0.y = 0;
        tile0.spanX = 2;
        tile0.spanY = 2;
        // Labels in this method are eight characters long, while buildDigitalClockLayout uses six.
        // Each label is passed on exactly as written, and nothing here checks its length or form.
        tile0.label = "54078572";
        tile0.title = "Analog Clock";
        tile0.order = 201;
        AppTile tile1 = TileLists.addAndNext(tiles, tile0);
        tile1.type = 6;
        tile1.x = 2;
        tile1.y = 0;
        // From column 2 with spanX 4, this custom tile covers columns 2 to 5 in rows 0 and 1,
        // beside tile0 in columns 0 and 1.
        tile1.spanX = 4;
        tile1.spanY = 2;
        tile1.label = "60078572";
        tile1.title = "Weather";
        tile1.order = 305;
        AppTile tile3 = TileLists.addAndNext(tiles, tile1);
        tile3.type = 2;
        tile3.x = 0;
        tile3.y = 2;
        tile3.spanX = 2;
        tile3.spanY = 2;
        tile3.label = "6d04c0a4";
        AppTile tile4 = TileLists.addAndNext(tiles, tile3);
        tile4.type = 2;
        tile4.x = 2;
        tile4.y = 2;
        tile4.spanX = 1;
        tile4.spanY = 1;
        tile4.label = "6304c0a4";
        AppTile tile5 = TileLists.addAndNext(tiles, tile4);
        tile5.type = 2;
        tile5.x = 3;
        tile5.y = 2;
        tile5.spanX = 1;
        tile5.spanY = 1;
        tile5.label = "5404c0a4";
        AppTile tile6 = TileLists.addAndNext(tiles, tile5);
        // A custom tile at columns 4 and 5, rows 2 and 3. Between it and tile3, columns 2 and 3 of
        // those rows take the 1x1 tiles tile4, tile5, tile7 and tile8.
        tile6.type = 6;
        tile6.x = 4;
        tile6.y = 2;
        tile6.spanX = 2;
        tile6.spanY = 2;
        tile6.label = "59078572";
        tile6.title = "Calender";
        tile6.order = 414;
        AppTile tile7 = TileLists.addAndNext(tiles, tile6);
        tile7.type = 2;
        tile7.x = 2;
        tile7.y = 3;
        tile7.spanX = 1;
        tile7.spanY = 1;
        tile7.label = "6604c0a4";
        AppTile tile8 = TileLists.addAndNext(tiles, tile7);
        tile8.type = 2;
        tile8.x = 3;
        tile8.y = 3;
        tile8.spanX = 1;
        tile8.spanY = 1;
        tile8.label = "6b04c0a4";
        AppTile tile9 = TileLists.addAndNext(tiles, tile8);
        tile9.type = 6;
        tile9.x = 0;
        tile9.y = 4;
        tile9.spanX = 4;
        tile9.spanY = 2;
        tile9.label = "60078572";
        tile9.title = "Music Player";
        tile9.order = 913;
        AppTile tile10 = TileLists.addAndNext(tiles, tile9);
        // Type 3 also takes the item branch, so this tile uses a default item just as a type 2
        // tile does. Counting the item tiles tile3, tile4, tile5, tile7 and tile8 before it, it
        // gets index 5.
        tile10.type = 3;
        tile10.x = 4;
        tile10.y = 4;
        tile10.spanX = 2;
        tile10.spanY = 2;
        tile10.label = "7504c0a4";
        AppTile tile11 = TileLists.addAndNext(tiles, tile10);
        tile11.type = 2;
        tile11.x = 0;
        tile11.y = 6;
        tile11.spanX = 2;
        tile11.spanY = 2;
        tile11.label = "68078572";
        AppTile tile12 = TileLists.addAndNext(tiles, tile11);
        tile12.type = 2;
        tile12.x = 2;
        tile12.y = 6;
        tile12.spanX = 1;
        tile12.spanY = 1;
        tile12.label = "6d078572";
        AppTile tile13 = TileLists.addAndNext(tiles, tile12);
        tile13.type = 2;
        tile13.x = 3;
        tile13.y = 6;
        tile13.spanX = 1;
        tile13.spanY = 1;
        tile13.label = "66078572";
        AppTile tile14 = TileLists.addAndNext(tiles, tile13);
        // Custom tile at columns 4 and 5, rows 6 and 7. The 1x1 tiles tile12, tile13, tile15 and
        // tile16 fill columns 2 and 3 beside it.
        tile14.type = 6;
        tile14.x = 4;
        tile14.y = 6;
        tile14.spanX = 2;
        tile14.spanY = 2;
        tile14.label = "63078572";
        tile14.title = "Google";
        tile14.order = 503;
        AppTile tile15 = TileLists.addAndNext(tiles, tile14);
        tile15.type = 2;
        tile15.x = 2;
        tile15.y = 7;
        tile15.spanX = 1;
        tile15.spanY = 1;
        tile15.label = "6304c0a4";
        AppTile tile16 = TileLists.addAndNext(tiles, tile15);
        tile16.type = 2;
        tile16.x = 3;
        tile16.y = 7;
        tile16.spanX = 1;
        tile16.spanY = 1;
        tile16.label = "68078572";
        AppTile tile17 = TileLists.addAndNext(tiles, tile16);
        tile17.type = 2;
        tile17.x = 0;
        tile17.y = 8;
        tile17.spanX = 1;
        tile17.spanY = 1;
        tile17.label = "6d078572";
        AppTile tile18 = TileLists.addAndNext(tiles, tile17);
        tile18.type = 2;
        tile18.x = 1;
        tile18.y = 8;
        tile18.spanX = 1;
        tile18.spanY = 1;
        tile18.label = "6604c0a4";
        AppTile tile19 = TileLists.addAndNext(tiles, tile18);
        // Custom tile covering columns 2 to 5 in rows 8 and 9, so tile20 and tile21 in row 9 stay
        // in columns 0 and 1.
        tile19.type = 6;
        tile19.x = 2;
        tile19.y = 8;
        tile19.spanX = 4;
        tile19.spanY = 2;
        tile19.label = "68078572";
        tile19.title = "Memory";
        tile19.order = 802;
        AppTile tile20 = TileLists.addAndNext(tiles, tile19);
        tile20.type = 2;
        tile20.x = 0;
        tile20.y = 9;
        tile20.spanX = 1;
        tile20.spanY = 1;
        tile20.label = "70078572";
        AppTile tile21 = TileLists.addAndNext(tiles, tile20);
        tile21.type = 2;
        tile21.x = 1;
        tile21.y = 9;
        tile21.spanX = 1;
        tile21.spanY = 1;
        tile21.label = "66078572";
        AppTile tile22 = TileLists.addAndNext(tiles, tile21);
        tile22.type = 2;
        tile22.x = 0;
        tile22.y = 10;
        tile22.spanX = 4;
        tile22.spanY = 2;
        tile22.label = "68078572";
        AppTile tile23 = TileLists.addAndNext(tiles, tile22);
        // Second type 3 tile of this list. With 16 item tiles before it, it takes default item 16.
        tile23.type = 3;
        tile23.x = 4;
        tile23.y = 10;
        tile23.spanX = 2;
        tile23.spanY = 2;
        tile23.label = "6b04c0a4";
        AppTile tile24 = TileLists.addAndNext(tiles, tile23);
        tile24.type = 2;
        tile24.x = 0;
        tile24.y = 12;
        tile24.spanX = 2;
        tile24.spanY = 2;
        tile24.label = "6b078572";
        AppTile tile25 = TileLists.addAndNext(tiles, tile24);
        tile25.type = 2;
        tile25.x = 2;
        tile25.y = 12;
        tile25.spanX = 1;
        tile25.spanY = 1;
        tile25.label = "6604c0a4";
        AppTile tile26 = TileLists.addAndNext(tiles, tile25);
        tile26.type = 2;
        tile26.x = 3;
        tile26.y = 12;
        tile26.spanX = 1;
        tile26.spanY = 1;
        tile26.label = "6604c0a4";
        AppTile tile27 = TileLists.addAndNext(tiles, tile26);
        tile27.type = 2;
        tile27.x = 4;
        tile27.y = 12;
        tile27.spanX = 1;
        tile27.spanY = 1;
        tile27.label = "60078572";
        AppTile tile28 = TileLists.addAndNext(tiles, tile27);
        tile28.type = 2;
        tile28.x = 5;
        tile28.y = 12;
        tile28.spanX = 1;
        tile28.spanY = 1;
        tile28.label = "60078572";
        AppTile tile29 = TileLists.addAndNext(tiles, tile28);
        tile29.type = 2;
        tile29.x = 2;
        tile29.y = 13;
        tile29.spanX = 1;
        tile29.spanY = 1;
        tile29.label = "5e078572";
        AppTile tile30 = TileLists.addAndNext(tiles, tile29);
        tile30.type = 2;
        tile30.x = 3;
        tile30.y = 13;
        tile30.spanX = 1;
        tile30.spanY = 1;
        tile30.label = "6604c0a4";
        AppTile tile31 = TileLists.addAndNext(tiles, tile30);
        tile31.type = 2;
        tile31.x = 4;
        tile31.y = 13;
        tile31.spanX = 1;
        tile31.spanY = 1;
        tile31.label = "6604c0a4";
        AppTile tile32 = TileLists.addAndNext(tiles, tile31);
        tile32.type = 2;
        tile32.x = 5;
        tile32.y = 13;
        tile32.spanX = 1;
        tile32.spanY = 1;
        tile32.label = "68078572";
        AppTile tile33 = TileLists.addAndNext(tiles, tile32);
        tile33.type = 2;
        tile33.x = 0;
        tile33.y = 14;
        tile33.spanX = 1;
        tile33.spanY = 1;
        tile33.label = "63078572";
        AppTile tile34 = TileLists.addAndNext(tiles, tile33);
        tile34.type = 2;
        tile34.x = 1;
        tile34.y = 14;
        tile34.spanX = 1;
        tile34.spanY = 1;
        tile34.label = "6804c0a4";
        AppTile tile35 = TileLists.addAndNext(tiles, tile34);
        tile35.type = 2;
        tile35.x = 2;
        tile35.y = 14;
        // A 4x2 item tile from column 2 holds columns 2 to 5 in rows 14 and 15, so tile36 and
        // tile37 in row 15 use columns 0 and 1.
        tile35.spanX = 4;
        tile35.spanY = 2;
        tile35.label = "63078572";
        AppTile tile36 = TileLists.addAndNext(tiles, tile35);
        tile36.type = 2;
        tile36.x = 0;
        tile36.y = 15;
        tile36.spanX = 1;
        tile36.spanY = 1;
        tile36.label = "6004c0a4";
        AppTile tile37 = TileLists.addAndNext(tiles, tile36);
        tile37.type = 2;
        tile37.x = 1;
        tile37.y = 15;
        tile37.spanX = 1;
        tile37.spanY = 1;
        tile37.label = "60078572";
        // The last tile goes in directly and takes default item 30, so this layout needs at least
        // 31 entries in defaultItems.
        tiles.add(tile37);

        // Same INSERT head as in every other layout here. The rows below must match its ten
        // columns.
        StringBuilder builder = androidx.activity.result.ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");


        ArrayList<AppTile> items = SeedBase.defaultItems();
        // Zero at the start of each call. With 31 item tiles it ends at 31 after the loop.
        int iterator = 0;
        for (int i = 0; i < tiles.size(); ++i) {
            if (i > 0) {
                builder.append(", ");
            }

            // Same branch test as in buildDigitalClockLayout. Here the type 3 tiles tile10 and
            // tile23 also land in the item branch.
            if (ItemTypes.matches(tiles.get(i).type, 2) || ItemTypes.matches(tiles.get(i).type, 3)
                    || ItemTypes.matches(tiles.get(i).type, 7)) {
                LauncherActions.appendItemRow(builder, tiles.get(i).x, tiles.get(i).y, items.get(iterator), tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).label);
                iterator += 1;
            } else if (ItemTypes.matches(tiles.get(i).type, 6)) {
                // The six custom tiles go through here with their own title and order, for example
                // Memory with order 802, the same order used for Memory in
                // buildDigitalClockLayout.
                LauncherActions.appendCustomRow(builder, tiles.get(i).x, tiles.get(i).y, tiles.get(i).title, tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).order, tiles.get(i).label);
            }
        }
        String sql = builder.toString();
        return sql;
    }

    /**
     * Builds the variant 4 layout: 24 tiles, six custom (Battery, Analog Clock, Weather, Music
     * Player, Google and Network Info) and 18 item tiles, of which tile10 and tile23 are type 3.
     * buildBatteryAltLayout repeats every position, span, title and order used here. It differs
     * only in its labels and in making tile10 and tile23 type 2.
     */
    private static String buildBatteryLayout() {
        ArrayList<AppTile> tiles = new ArrayList<>();

        AppTile tile0 = new AppTile();
        tile0.type = 6;
        tile0.x = 0;
        tile0.y = 0;
        tile0.spanX = 2;
        tile0.spanY = 2;
        tile0.label = "301ba1e2";
        tile0.title = "Battery";
        // order is passed to appendCustomRow as written. The same title can carry different orders
        // in different layouts, for example Battery uses 16 here and 18 in buildWeatherLayout.
        tile0.order = 16;
        AppTile tile1 = TileLists.addAndNext(tiles, tile0);
        tile1.type = 6;
        tile1.x = 2;
        tile1.y = 0;
        tile1.spanX = 2;
        tile1.spanY = 2;
        tile1.label = "33ef4db6";
        tile1.title = "Analog Clock";
        tile1.order = 219;
        AppTile tile3 = TileLists.addAndNext(tiles, tile1);
        tile3.type = 6;
        tile3.x = 4;
        tile3.y = 0;
        tile3.spanX = 2;
        tile3.spanY = 2;
        tile3.label = "3d1ba1e2";
        tile3.title = "Weather";
        tile3.order = 304;
        AppTile tile4 = TileLists.addAndNext(tiles, tile3);
        tile4.type = 2;
        tile4.x = 0;
        tile4.y = 2;
        // A 4x2 item tile under the three custom tiles of row 0. Being the first item tile, it
        // gets default item 0.
        tile4.spanX = 4;
        tile4.spanY = 2;
        tile4.label = "2bef4db6";
        AppTile tile5 = TileLists.addAndNext(tiles, tile4);
        tile5.type = 2;
        tile5.x = 4;
        tile5.y = 2;
        tile5.spanX = 2;
        tile5.spanY = 2;
        tile5.label = "381ba1e2";
        AppTile tile6 = TileLists.addAndNext(tiles, tile5);
        tile6.type = 2;
        tile6.x = 0;
        tile6.y = 4;
        tile6.spanX = 1;
        tile6.spanY = 1;
        tile6.label = "3a1ba1e2";
        AppTile tile7 = TileLists.addAndNext(tiles, tile6);
        tile7.type = 2;
        tile7.x = 1;
        tile7.y = 4;
        tile7.spanX = 1;
        tile7.spanY = 1;
        tile7.label = "3a1ba1e2";
        AppTile tile8 = TileLists.addAndNext(tiles, tile7);
        tile8.type = 6;
        tile8.x = 2;
        tile8.y = 4;
        tile8.spanX = 4;
        tile8.spanY = 2;
        tile8.label = "3def4db6";
        tile8.title = "Music Player";
        tile8.order = 909;
        AppTile tile9 = TileLists.addAndNext(tiles, tile8);
        tile9.type = 2;
        tile9.x = 0;
        tile9.y = 5;
        tile9.spanX = 1;
        tile9.spanY = 1;
        tile9.label = "441ba1e2";
        AppTile tile10 = TileLists.addAndNext(tiles, tile9);
        // Type 3 tile in column 1 of row 5. The item tiles tile4, tile5, tile6, tile7 and tile9
        // come before it, so it takes index 5.
        tile10.type = 3;
        tile10.x = 1;
        tile10.y = 5;
        tile10.spanX = 1;
        tile10.spanY = 1;
        tile10.label = "331ba1e2";
        AppTile tile11 = TileLists.addAndNext(tiles, tile10);
        tile11.type = 6;
        tile11.x = 0;
        tile11.y = 6;
        tile11.spanX = 4;
        tile11.spanY = 2;
        tile11.label = "3fef4db6";
        tile11.title = "Google";
        tile11.order = 504;
        AppTile tile12 = TileLists.addAndNext(tiles, tile11);
        tile12.type = 2;
        tile12.x = 4;
        tile12.y = 6;
        tile12.spanX = 2;
        tile12.spanY = 2;
        tile12.label = "2d1ba1e2";
        AppTile tile13 = TileLists.addAndNext(tiles, tile12);
        tile13.type = 2;
        tile13.x = 0;
        tile13.y = 8;
        tile13.spanX = 2;
        tile13.spanY = 2;
        tile13.label = "3d1ba1e2";
        AppTile tile14 = TileLists.addAndNext(tiles, tile13);
        tile14.type = 2;
        tile14.x = 2;
        tile14.y = 8;
        tile14.spanX = 4;
        tile14.spanY = 2;
        tile14.label = "47ef4db6";
        AppTile tile15 = TileLists.addAndNext(tiles, tile14);
        tile15.type = 6;
        tile15.x = 0;
        tile15.y = 10;
        tile15.spanX = 4;
        // spanY 1 makes this custom tile a single row high, row 10 only. tile18 can therefore
        // start at row 11 directly below it, while tile16 and tile17 fill columns 4 and 5 of row
        // 10.
        tile15.spanY = 1;
        tile15.label = "301ba1e2";
        tile15.title = "Network Info";
        tile15.order = 602;
        AppTile tile16 = TileLists.addAndNext(tiles, tile15);
        tile16.type = 2;
        tile16.x = 4;
        tile16.y = 10;
        tile16.spanX = 1;
        tile16.spanY = 1;
        tile16.label = "35ef4db6";
        AppTile tile17 = TileLists.addAndNext(tiles, tile16);
        tile17.type = 2;
        tile17.x = 5;
        tile17.y = 10;
        tile17.spanX = 1;
        tile17.spanY = 1;
        tile17.label = "351ba1e2";
        AppTile tile18 = TileLists.addAndNext(tiles, tile17);
        tile18.type = 2;
        tile18.x = 0;
        tile18.y = 11;
        tile18.spanX = 4;
        tile18.spanY = 2;
        tile18.label = "3aef4db6";
        AppTile tile19 = TileLists.addAndNext(tiles, tile18);
        tile19.type = 2;
        tile19.x = 4;
        tile19.y = 11;
        tile19.spanX = 2;
        tile19.spanY = 2;
        tile19.label = "3f1ba1e2";
        AppTile tile20 = TileLists.addAndNext(tiles, tile19);
        tile20.type = 2;
        tile20.x = 0;
        tile20.y = 13;
        tile20.spanX = 2;
        tile20.spanY = 2;
        tile20.label = "3fef4db6";
        AppTile tile21 = TileLists.addAndNext(tiles, tile20);
        tile21.type = 2;
        tile21.x = 2;
        tile21.y = 13;
        tile21.spanX = 2;
        tile21.spanY = 2;
        tile21.label = "381ba1e2";
        AppTile tile22 = TileLists.addAndNext(tiles, tile21);
        tile22.type = 2;
        tile22.x = 4;
        tile22.y = 13;
        tile22.spanX = 2;
        tile22.spanY = 2;
        tile22.label = "38ef4db6";
        AppTile tile23 = TileLists.addAndNext(tiles, tile22);
        // Second type 3 tile here, at default item 16. The final tile24 then takes item 17, so
        // this layout reads 18 entries.
        tile23.type = 3;
        tile23.x = 0;
        tile23.y = 15;
        tile23.spanX = 2;
        tile23.spanY = 2;
        tile23.label = "351ba1e2";
        AppTile tile24 = TileLists.addAndNext(tiles, tile23);
        tile24.type = 2;
        tile24.x = 2;
        tile24.y = 15;
        tile24.spanX = 4;
        tile24.spanY = 2;
        tile24.label = "3def4db6";
        // The last tile goes in directly. Without this line only 23 rows and 17 default items
        // would be used.
        tiles.add(tile24);


        // Same INSERT head, so rows from this layout share the ten-column shape used by every
        // other layout in this class.
        StringBuilder builder = androidx.activity.result.ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");


        // Reads 18 entries for this layout, indices 0 to 17.
        ArrayList<AppTile> items = SeedBase.defaultItems();
        int iterator = 0;
        for (int i = 0; i < tiles.size(); ++i) {
            if (i > 0) {
                builder.append(", ");
            }

            if (ItemTypes.matches(tiles.get(i).type, 2) || ItemTypes.matches(tiles.get(i).type, 3)
                    || ItemTypes.matches(tiles.get(i).type, 7)) {
                LauncherActions.appendItemRow(builder, tiles.get(i).x, tiles.get(i).y, items.get(iterator), tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).label);
                iterator += 1;
            } else if (ItemTypes.matches(tiles.get(i).type, 6)) {
                LauncherActions.appendCustomRow(builder, tiles.get(i).x, tiles.get(i).y, tiles.get(i).title, tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).order, tiles.get(i).label);
            }
        }
        String sql = builder.toString();
        return sql;
    }

    /**
     * Builds the variant 3 layout. getHomeSql maps it to variant 3 and buildBatteryLayout to
     * variant 4. Tiles match buildBatteryLayout in position, span, title and order, but here every
     * item tile is type 2. Each label is either 1ba1e2 or ef4db6; the second is also the string
     * getThemeColor returns for variants 3 and 4.
     */
    private static String buildBatteryAltLayout() {
        ArrayList<AppTile> tiles = new ArrayList<>();

        AppTile tile0 = new AppTile();
        tile0.type = 6;
        tile0.x = 0;
        tile0.y = 0;
        tile0.spanX = 2;
        tile0.spanY = 2;
        tile0.label = "1ba1e2";
        tile0.title = "Battery";
        tile0.order = 16;
        AppTile tile1 = TileLists.addAndNext(tiles, tile0);
        tile1.type = 6;
        tile1.x = 2;
        tile1.y = 0;
        tile1.spanX = 2;
        tile1.spanY = 2;
        tile1.label = "ef4db6";
        tile1.title = "Analog Clock";
        tile1.order = 219;
        AppTile tile3 = TileLists.addAndNext(tiles, tile1);
        tile3.type = 6;
        tile3.x = 4;
        tile3.y = 0;
        tile3.spanX = 2;
        tile3.spanY = 2;
        tile3.label = "1ba1e2";
        tile3.title = "Weather";
        tile3.order = 304;
        AppTile tile4 = TileLists.addAndNext(tiles, tile3);
        tile4.type = 2;
        tile4.x = 0;
        tile4.y = 2;
        tile4.spanX = 4;
        tile4.spanY = 2;
        tile4.label = "ef4db6";
        AppTile tile5 = TileLists.addAndNext(tiles, tile4);
        tile5.type = 2;
        tile5.x = 4;
        tile5.y = 2;
        tile5.spanX = 2;
        tile5.spanY = 2;
        tile5.label = "1ba1e2";
        AppTile tile6 = TileLists.addAndNext(tiles, tile5);
        tile6.type = 2;
        tile6.x = 0;
        tile6.y = 4;
        tile6.spanX = 1;
        tile6.spanY = 1;
        tile6.label = "1ba1e2";
        AppTile tile7 = TileLists.addAndNext(tiles, tile6);
        tile7.type = 2;
        tile7.x = 1;
        tile7.y = 4;
        tile7.spanX = 1;
        tile7.spanY = 1;
        tile7.label = "1ba1e2";
        AppTile tile8 = TileLists.addAndNext(tiles, tile7);
        tile8.type = 6;
        tile8.x = 2;
        tile8.y = 4;
        tile8.spanX = 4;
        tile8.spanY = 2;
        tile8.label = "ef4db6";
        tile8.title = "Music Player";
        tile8.order = 909;
        AppTile tile9 = TileLists.addAndNext(tiles, tile8);
        tile9.type = 2;
        tile9.x = 0;
        tile9.y = 5;
        tile9.spanX = 1;
        tile9.spanY = 1;
        tile9.label = "1ba1e2";
        AppTile tile10 = TileLists.addAndNext(tiles, tile9);
        // Type 2 here where buildBatteryLayout has type 3. Both go to the item branch, so the
        // default item index, 5, is the same in the two layouts.
        tile10.type = 2;
        tile10.x = 1;
        tile10.y = 5;
        tile10.spanX = 1;
        tile10.spanY = 1;
        tile10.label = "1ba1e2";
        AppTile tile11 = TileLists.addAndNext(tiles, tile10);
        tile11.type = 6;
        tile11.x = 0;
        tile11.y = 6;
        tile11.spanX = 4;
        tile11.spanY = 2;
        tile11.label = "ef4db6";
        tile11.title = "Google";
        tile11.order = 504;
        AppTile tile12 = TileLists.addAndNext(tiles, tile11);
        tile12.type = 2;
        tile12.x = 4;
        tile12.y = 6;
        tile12.spanX = 2;
        tile12.spanY = 2;
        tile12.label = "1ba1e2";
        AppTile tile13 = TileLists.addAndNext(tiles, tile12);
        tile13.type = 2;
        tile13.x = 0;
        tile13.y = 8;
        tile13.spanX = 2;
        tile13.spanY = 2;
        tile13.label = "1ba1e2";
        AppTile tile14 = TileLists.addAndNext(tiles, tile13);
        tile14.type = 2;
        tile14.x = 2;
        tile14.y = 8;
        tile14.spanX = 4;
        tile14.spanY = 2;
        tile14.label = "ef4db6";
        AppTile tile15 = TileLists.addAndNext(tiles, tile14);
        tile15.type = 6;
        tile15.x = 0;
        tile15.y = 10;
        tile15.spanX = 4;
        // As in buildBatteryLayout, a one-row custom tile at row 10, leaving columns 4 and 5 of
        // that row to tile16 and tile17.
        tile15.spanY = 1;
        tile15.label = "1ba1e2";
        tile15.title = "Network Info";
        tile15.order = 602;
        AppTile tile16 = TileLists.addAndNext(tiles, tile15);
        tile16.type = 2;
        tile16.x = 4;
        tile16.y = 10;
        tile16.spanX = 1;
        tile16.spanY = 1;
        tile16.label = "ef4db6";
        AppTile tile17 = TileLists.addAndNext(tiles, tile16);
        tile17.type = 2;
        tile17.x = 5;
        tile17.y = 10;
        tile17.spanX = 1;
        tile17.spanY = 1;
        tile17.label = "1ba1e2";
        AppTile tile18 = TileLists.addAndNext(tiles, tile17);
        tile18.type = 2;
        tile18.x = 0;
        tile18.y = 11;
        tile18.spanX = 4;
        tile18.spanY = 2;
        tile18.label = "ef4db6";
        AppTile tile19 = TileLists.addAndNext(tiles, tile18);
        tile19.type = 2;
        tile19.x = 4;
        tile19.y = 11;
        tile19.spanX = 2;
        tile19.spanY = 2;
        tile19.label = "1ba1e2";
        AppTile tile20 = TileLists.addAndNext(tiles, tile19);
        tile20.type = 2;
        tile20.x = 0;
        tile20.y = 13;
        tile20.spanX = 2;
        tile20.spanY = 2;
        tile20.label = "ef4db6";
        AppTile tile21 = TileLists.addAndNext(tiles, tile20);
        tile21.type = 2;
        tile21.x = 2;
        tile21.y = 13;
        tile21.spanX = 2;
        tile21.spanY = 2;
        tile21.label = "1ba1e2";
        AppTile tile22 = TileLists.addAndNext(tiles, tile21);
        tile22.type = 2;
        tile22.x = 4;
        tile22.y = 13;
        tile22.spanX = 2;
        tile22.spanY = 2;
        tile22.label = "ef4db6";
        AppTile tile23 = TileLists.addAndNext(tiles, tile22);
        // Type 2 where buildBatteryLayout uses type 3. It still takes default item 16, so the two
        // layouts use the same 18 entries in the same order.
        tile23.type = 2;
        tile23.x = 0;
        tile23.y = 15;
        tile23.spanX = 2;
        tile23.spanY = 2;
        tile23.label = "1ba1e2";
        AppTile tile24 = TileLists.addAndNext(tiles, tile23);
        tile24.type = 2;
        tile24.x = 2;
        tile24.y = 15;
        tile24.spanX = 4;
        tile24.spanY = 2;
        tile24.label = "ef4db6";
        // The last tile goes in directly and takes default item 17.
        tiles.add(tile24);


        StringBuilder builder = androidx.activity.result.ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");


        ArrayList<AppTile> items = SeedBase.defaultItems();
        int iterator = 0;
        // Runs over 24 tiles: 6 custom rows and 18 item rows, joined by 23 separators.
        for (int i = 0; i < tiles.size(); ++i) {
            if (i > 0) {
                builder.append(", ");
            }

            if (ItemTypes.matches(tiles.get(i).type, 2) || ItemTypes.matches(tiles.get(i).type, 3)
                    || ItemTypes.matches(tiles.get(i).type, 7)) {
                LauncherActions.appendItemRow(builder, tiles.get(i).x, tiles.get(i).y, items.get(iterator), tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).label);
                iterator += 1;
            } else if (ItemTypes.matches(tiles.get(i).type, 6)) {
                LauncherActions.appendCustomRow(builder, tiles.get(i).x, tiles.get(i).y, tiles.get(i).title, tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).order, tiles.get(i).label);
            }
        }
        String sql = builder.toString();
        return sql;
    }

    /**
     * Builds the variant 5 layout: 37 tiles, seven custom (Analog Clock, Calender twice, Weather
     * twice, Music Player and Battery) and 30 item tiles, including type 3 tiles tile7 and tile23.
     * Among the static builders it is the only one whose first tile is an item tile, so tile0 here
     * takes default item 0.
     */
    private static String buildWeatherLayout() {
        ArrayList<AppTile> tiles = new ArrayList<>();

        AppTile tile0 = new AppTile();
        tile0.type = 2;
        tile0.x = 0;
        tile0.y = 0;
        tile0.spanX = 2;
        tile0.spanY = 2;
        tile0.label = "66A95700";
        AppTile tile1 = TileLists.addAndNext(tiles, tile0);
        tile1.type = 2;
        tile1.x = 2;
        tile1.y = 0;
        tile1.spanX = 1;
        tile1.spanY = 1;
        tile1.label = "687B3F00";
        AppTile tile3 = TileLists.addAndNext(tiles, tile1);
        tile3.type = 2;
        tile3.x = 3;
        tile3.y = 0;
        tile3.spanX = 1;
        tile3.spanY = 1;
        tile3.label = "8eD76E00";
        AppTile tile4 = TileLists.addAndNext(tiles, tile3);
        // Custom tile at columns 4 and 5, rows 0 and 1. The 1x1 tiles tile1, tile3, tile5 and
        // tile6 fill columns 2 and 3 of those rows.
        tile4.type = 6;
        tile4.x = 4;
        tile4.y = 0;
        tile4.spanX = 2;
        tile4.spanY = 2;
        tile4.label = "A95700";
        tile4.title = "Analog Clock";
        tile4.order = 201;
        AppTile tile5 = TileLists.addAndNext(tiles, tile4);
        tile5.type = 2;
        tile5.x = 2;
        tile5.y = 1;
        tile5.spanX = 1;
        tile5.spanY = 1;
        tile5.label = "917B3F00";
        AppTile tile6 = TileLists.addAndNext(tiles, tile5);
        tile6.type = 2;
        tile6.x = 3;
        tile6.y = 1;
        tile6.spanX = 1;
        tile6.spanY = 1;
        tile6.label = "89F0A30A";
        AppTile tile7 = TileLists.addAndNext(tiles, tile6);
        // Type 3 tile after the item tiles tile0, tile1, tile3, tile5 and tile6, so it gets
        // default item 5.
        tile7.type = 3;
        tile7.x = 0;
        tile7.y = 2;
        tile7.spanX = 2;
        tile7.spanY = 2;
        tile7.label = "663d3127";
        AppTile tile8 = TileLists.addAndNext(tiles, tile7);
        tile8.type = 6;
        tile8.x = 2;
        tile8.y = 2;
        tile8.spanX = 2;
        tile8.spanY = 2;
        tile8.label = "a8D76E00";
        tile8.title = "Calender";
        // order 415 appears again on tile16 with the same label. Each tile still writes its own
        // row.
        tile8.order = 415;
        AppTile tile9 = TileLists.addAndNext(tiles, tile8);
        tile9.type = 2;
        tile9.x = 4;
        tile9.y = 2;
        tile9.spanX = 2;
        tile9.spanY = 2;
        tile9.label = "563d3127";
        AppTile tile10 = TileLists.addAndNext(tiles, tile9);
        tile10.type = 6;
        tile10.x = 0;
        tile10.y = 4;
        // spanY 4 makes this custom tile cover rows 4 to 7 in columns 0 to 3. That is why tile12
        // and tile13 in row 6 and tile14 in row 7 all start at column 4.
        tile10.spanX = 4;
        tile10.spanY = 4;
        tile10.label = "7cA95700";
        tile10.title = "Weather";
        // This Weather tile uses order 320, and tile25 below uses 319 for the same title. Both
        // values reach appendCustomRow unchanged.
        tile10.order = 320;
        AppTile tile11 = TileLists.addAndNext(tiles, tile10);
        tile11.type = 2;
        tile11.x = 4;
        tile11.y = 4;
        tile11.spanX = 2;
        tile11.spanY = 2;
        tile11.label = "594C1600";
        AppTile tile12 = TileLists.addAndNext(tiles, tile11);
        tile12.type = 2;
        tile12.x = 4;
        tile12.y = 6;
        tile12.spanX = 1;
        tile12.spanY = 1;
        tile12.label = "49A95700";
        AppTile tile13 = TileLists.addAndNext(tiles, tile12);
        tile13.type = 2;
        tile13.x = 5;
        tile13.y = 6;
        tile13.spanX = 1;
        tile13.spanY = 1;
        tile13.label = "7fA95700";
        AppTile tile14 = TileLists.addAndNext(tiles, tile13);
        tile14.type = 2;
        tile14.x = 4;
        tile14.y = 7;
        tile14.spanX = 2;
        tile14.spanY = 2;
        tile14.label = "aa7B3F00";
        AppTile tile15 = TileLists.addAndNext(tiles, tile14);
        tile15.type = 6;
        tile15.x = 0;
        tile15.y = 8;
        tile15.spanX = 4;
        tile15.spanY = 2;
        tile15.label = "ba7B3F00";
        tile15.title = "Music Player";
        tile15.order = 901;
        AppTile tile16 = TileLists.addAndNext(tiles, tile15);
        tile16.type = 6;
        tile16.x = 4;
        // From row 9 with spanY 2, this tile holds columns 4 and 5 in rows 9 and 10, directly
        // below tile14, which ends at row 8.
        tile16.y = 9;
        tile16.spanX = 2;
        tile16.spanY = 2;
        tile16.label = "A95700";
        tile16.title = "Calender";
        tile16.order = 415;
        AppTile tile17 = TileLists.addAndNext(tiles, tile16);
        tile17.type = 2;
        tile17.x = 0;
        tile17.y = 10;
        tile17.spanX = 2;
        tile17.spanY = 2;
        tile17.label = "7fA95700";
        AppTile tile18 = TileLists.addAndNext(tiles, tile17);
        tile18.type = 2;
        tile18.x = 2;
        tile18.y = 10;
        tile18.spanX = 1;
        tile18.spanY = 1;
        tile18.label = "6bFF8506";
        AppTile tile19 = TileLists.addAndNext(tiles, tile18);
        tile19.type = 2;
        tile19.x = 3;
        tile19.y = 10;
        tile19.spanX = 1;
        tile19.spanY = 1;
        tile19.label = "3d7B3F00";
        AppTile tile20 = TileLists.addAndNext(tiles, tile19);
        tile20.type = 6;
        tile20.x = 2;
        tile20.y = 11;
        tile20.spanX = 2;
        tile20.spanY = 2;
        tile20.label = "A95700";
        tile20.title = "Battery";
        // order 18 for this Battery tile, where both battery layouts use 16 for the same title.
        tile20.order = 18;
        AppTile tile21 = TileLists.addAndNext(tiles, tile20);
        tile21.type = 2;
        tile21.x = 4;
        tile21.y = 11;
        tile21.spanX = 2;
        tile21.spanY = 2;
        tile21.label = "8c7B3F00";
        AppTile tile22 = TileLists.addAndNext(tiles, tile21);
        tile22.type = 2;
        tile22.x = 0;
        tile22.y = 12;
        tile22.spanX = 1;
        tile22.spanY = 1;
        tile22.label = "4cA95700";
        AppTile tile23 = TileLists.addAndNext(tiles, tile22);
        // Second type 3 tile. The item tiles before it number 16, so it takes index 16.
        tile23.type = 3;
        tile23.x = 1;
        tile23.y = 12;
        tile23.spanX = 1;
        tile23.spanY = 1;
        tile23.label = "59A95700";
        AppTile tile24 = TileLists.addAndNext(tiles, tile23);
        tile24.type = 2;
        tile24.x = 0;
        tile24.y = 13;
        tile24.spanX = 2;
        tile24.spanY = 2;
        tile24.label = "91D76E00";
        AppTile tile25 = TileLists.addAndNext(tiles, tile24);
        tile25.type = 6;
        tile25.x = 2;
        tile25.y = 13;
        tile25.spanX = 4;
        tile25.spanY = 2;
        tile25.label = "84FF8506";
        tile25.title = "Weather";
        tile25.order = 319;
        AppTile tile26 = TileLists.addAndNext(tiles, tile25);
        tile26.type = 2;
        tile26.x = 0;
        tile26.y = 15;
        tile26.spanX = 1;
        tile26.spanY = 1;
        tile26.label = "87D76E00";
        AppTile tile27 = TileLists.addAndNext(tiles, tile26);
        tile27.type = 2;
        tile27.x = 1;
        tile27.y = 15;
        tile27.spanX = 2;
        tile27.spanY = 2;
        // A 2x2 item tile from column 1 covers columns 1 and 2 in rows 15 and 16. In row 16 this
        // leaves columns 0 and 3 for tile30 and tile31.
        tile27.label = "aa5c4430";
        AppTile tile28 = TileLists.addAndNext(tiles, tile27);
        tile28.type = 2;
        tile28.x = 3;
        tile28.y = 15;
        tile28.spanX = 1;
        tile28.spanY = 1;
        tile28.label = "82A95700";
        AppTile tile29 = TileLists.addAndNext(tiles, tile28);
        tile29.type = 2;
        tile29.x = 4;
        tile29.y = 15;
        tile29.spanX = 2;
        tile29.spanY = 2;
        tile29.label = "827B3F00";
        AppTile tile30 = TileLists.addAndNext(tiles, tile29);
        tile30.type = 2;
        tile30.x = 0;
        tile30.y = 16;
        tile30.spanX = 1;
        tile30.spanY = 1;
        tile30.label = "A95700";
        AppTile tile31 = TileLists.addAndNext(tiles, tile30);
        tile31.type = 2;
        tile31.x = 3;
        tile31.y = 16;
        tile31.spanX = 1;
        tile31.spanY = 1;
        tile31.label = "4C1600";
        AppTile tile32 = TileLists.addAndNext(tiles, tile31);
        tile32.type = 2;
        tile32.x = 0;
        tile32.y = 17;
        tile32.spanX = 2;
        tile32.spanY = 2;
        tile32.label = "897B3F00";
        AppTile tile33 = TileLists.addAndNext(tiles, tile32);
        tile33.type = 2;
        tile33.x = 2;
        tile33.y = 17;
        tile33.spanX = 2;
        tile33.spanY = 2;
        tile33.label = "adA04000";
        AppTile tile34 = TileLists.addAndNext(tiles, tile33);
        tile34.type = 2;
        tile34.x = 4;
        tile34.y = 17;
        tile34.spanX = 1;
        tile34.spanY = 1;
        tile34.label = "8c4C1600";
        AppTile tile35 = TileLists.addAndNext(tiles, tile34);
        tile35.type = 2;
        tile35.x = 5;
        tile35.y = 17;
        tile35.spanX = 1;
        tile35.spanY = 1;
        tile35.label = "84A95700";
        AppTile tile36 = TileLists.addAndNext(tiles, tile35);
        tile36.type = 2;
        tile36.x = 4;
        tile36.y = 18;
        tile36.spanX = 1;
        tile36.spanY = 1;
        tile36.label = "8cA95700";
        AppTile tile37 = TileLists.addAndNext(tiles, tile36);
        tile37.type = 2;
        tile37.x = 5;
        tile37.y = 18;
        tile37.spanX = 1;
        tile37.spanY = 1;
        tile37.label = "7fA95700";
        // The last tile goes in directly and takes default item 29, so this layout needs at least
        // 30 entries.
        tiles.add(tile37);

        StringBuilder builder = androidx.activity.result.ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");


        ArrayList<AppTile> items = SeedBase.defaultItems();
        int iterator = 0;
        for (int i = 0; i < tiles.size(); ++i) {
            if (i > 0) {
                builder.append(", ");
            }

            // Same three-way item test as the other builders. Here it matches 28 type 2 tiles and
            // 2 type 3 tiles.
            if (ItemTypes.matches(tiles.get(i).type, 2) || ItemTypes.matches(tiles.get(i).type, 3)
                    || ItemTypes.matches(tiles.get(i).type, 7)) {
                LauncherActions.appendItemRow(builder, tiles.get(i).x, tiles.get(i).y, items.get(iterator), tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).label);
                iterator += 1;
            } else if (ItemTypes.matches(tiles.get(i).type, 6)) {
                LauncherActions.appendCustomRow(builder, tiles.get(i).x, tiles.get(i).y, tiles.get(i).title, tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).order, tiles.get(i).label);
            }
        }
        String sql = builder.toString();
        return sql;
    }

    /**
     * Builds the variant 6 layout: 26 tiles with five custom tiles (Clock across the full width,
     * Date, Google, Weather and Music) and 21 item tiles. Two of the item tiles, tile8 and tile21,
     * are type 3.
     */
    private static String buildClockDateLayout() {

        ArrayList<AppTile> tiles = new ArrayList<>();

        AppTile tile0 = new AppTile();
        tile0.type = 6;
        tile0.x = 0;
        tile0.y = 0;
        // spanX 6 from column 0 fills columns 0 to 5, the whole width of the 6 columns from
        // getColumnCount, so no other tile shares rows 0 and 1.
        tile0.spanX = 6;
        tile0.spanY = 2;
        tile0.label = "824d79ff";
        tile0.title = "Clock";
        tile0.order = 107;
        AppTile tile1 = TileLists.addAndNext(tiles, tile0);
        tile1.type = 2;
        tile1.x = 0;
        tile1.y = 2;
        tile1.spanX = 1;
        tile1.spanY = 1;
        tile1.label = "824d79ff";
        AppTile tile3 = TileLists.addAndNext(tiles, tile1);
        tile3.type = 2;
        tile3.x = 1;
        tile3.y = 2;
        tile3.spanX = 1;
        tile3.spanY = 1;
        tile3.label = "7f4d79ff";
        AppTile tile4 = TileLists.addAndNext(tiles, tile3);
        tile4.type = 6;
        // The 2x2 Date tile covers columns 2 and 3 in rows 2 and 3. Row 3 therefore jumps from
        // tile8 at column 1 to tile9 at column 4.
        tile4.x = 2;
        tile4.y = 2;
        tile4.spanX = 2;
        tile4.spanY = 2;
        tile4.label = "824d79ff";
        tile4.title = "Date";
        tile4.order = 407;
        AppTile tile5 = TileLists.addAndNext(tiles, tile4);
        tile5.type = 2;
        tile5.x = 4;
        tile5.y = 2;
        tile5.spanX = 1;
        tile5.spanY = 1;
        tile5.label = "7f4d79ff";
        AppTile tile6 = TileLists.addAndNext(tiles, tile5);
        tile6.type = 2;
        tile6.x = 5;
        tile6.y = 2;
        tile6.spanX = 1;
        tile6.spanY = 1;
        tile6.label = "844d79ff";
        AppTile tile7 = TileLists.addAndNext(tiles, tile6);
        tile7.type = 2;
        tile7.x = 0;
        tile7.y = 3;
        tile7.spanX = 1;
        tile7.spanY = 1;
        tile7.label = "824d79ff";
        AppTile tile8 = TileLists.addAndNext(tiles, tile7);
        // Type 3 tile after five item tiles (tile1, tile3, tile5, tile6 and tile7), so it takes
        // default item 5.
        tile8.type = 3;
        tile8.x = 1;
        tile8.y = 3;
        tile8.spanX = 1;
        tile8.spanY = 1;
        tile8.label = "844d79ff";
        AppTile tile9 = TileLists.addAndNext(tiles, tile8);
        tile9.type = 2;
        tile9.x = 4;
        tile9.y = 3;
        tile9.spanX = 1;
        tile9.spanY = 1;
        tile9.label = "824d79ff";
        AppTile tile10 = TileLists.addAndNext(tiles, tile9);
        tile10.type = 2;
        tile10.x = 5;
        tile10.y = 3;
        tile10.spanX = 1;
        tile10.spanY = 1;
        tile10.label = "874d79ff";
        AppTile tile11 = TileLists.addAndNext(tiles, tile10);
        tile11.type = 2;
        tile11.x = 0;
        tile11.y = 4;
        tile11.spanX = 2;
        tile11.spanY = 2;
        tile11.label = "82d3fc19";
        AppTile tile12 = TileLists.addAndNext(tiles, tile11);
        tile12.type = 2;
        tile12.x = 2;
        tile12.y = 4;
        tile12.spanX = 2;
        tile12.spanY = 2;
        tile12.label = "844d79ff";
        AppTile tile13 = TileLists.addAndNext(tiles, tile12);
        tile13.type = 2;
        tile13.x = 4;
        tile13.y = 4;
        tile13.spanX = 2;
        tile13.spanY = 2;
        tile13.label = "9e82305f";
        AppTile tile14 = TileLists.addAndNext(tiles, tile13);
        tile14.type = 6;
        tile14.x = 0;
        tile14.y = 6;
        tile14.spanX = 4;
        tile14.spanY = 2;
        tile14.label = "824d79ff";
        tile14.title = "Google";
        tile14.order = 505;
        AppTile tile15 = TileLists.addAndNext(tiles, tile14);
        tile15.type = 2;
        tile15.x = 4;
        tile15.y = 6;
        tile15.spanX = 2;
        tile15.spanY = 2;
        tile15.label = "874d79ff";
        AppTile tile16 = TileLists.addAndNext(tiles, tile15);
        tile16.type = 2;
        tile16.x = 0;
        tile16.y = 8;
        tile16.spanX = 2;
        tile16.spanY = 2;
        tile16.label = "7cd3fc19";
        AppTile tile17 = TileLists.addAndNext(tiles, tile16);
        tile17.type = 6;
        tile17.x = 2;
        tile17.y = 8;
        tile17.spanX = 4;
        tile17.spanY = 2;
        tile17.label = "7c4d79ff";
        tile17.title = "Weather";
        tile17.order = 312;
        AppTile tile18 = TileLists.addAndNext(tiles, tile17);
        tile18.type = 2;
        tile18.x = 0;
        tile18.y = 10;
        tile18.spanX = 1;
        tile18.spanY = 1;
        tile18.label = "824d79ff";
        AppTile tile19 = TileLists.addAndNext(tiles, tile18);
        tile19.type = 2;
        tile19.x = 1;
        tile19.y = 10;
        tile19.spanX = 1;
        tile19.spanY = 1;
        tile19.label = "824d79ff";
        AppTile tile20 = TileLists.addAndNext(tiles, tile19);
        tile20.type = 2;
        tile20.x = 2;
        tile20.y = 10;
        tile20.spanX = 1;
        tile20.spanY = 1;
        tile20.label = "874d79ff";
        AppTile tile21 = TileLists.addAndNext(tiles, tile20);
        // Type 3 again, at default item 16. The four item tiles after it take 17 to 20.
        tile21.type = 3;
        tile21.x = 3;
        tile21.y = 10;
        tile21.spanX = 1;
        tile21.spanY = 1;
        tile21.label = "824d79ff";
        AppTile tile22 = TileLists.addAndNext(tiles, tile21);
        tile22.type = 2;
        tile22.x = 4;
        tile22.y = 10;
        tile22.spanX = 2;
        tile22.spanY = 2;
        tile22.label = "84A20025";
        AppTile tile23 = TileLists.addAndNext(tiles, tile22);
        tile23.type = 6;
        tile23.x = 0;
        tile23.y = 11;
        tile23.spanX = 4;
        // A one-row custom tile in row 11, columns 0 to 3. Columns 4 and 5 of row 11 are still
        // taken by tile22, which spans rows 10 and 11.
        tile23.spanY = 1;
        tile23.label = "874d79ff";
        tile23.title = "Music";
        tile23.order = 906;
        AppTile tile24 = TileLists.addAndNext(tiles, tile23);
        tile24.type = 2;
        tile24.x = 0;
        tile24.y = 12;
        tile24.spanX = 2;
        tile24.spanY = 2;
        tile24.label = "844d79ff";
        AppTile tile25 = TileLists.addAndNext(tiles, tile24);
        tile25.type = 2;
        tile25.x = 2;
        tile25.y = 12;
        tile25.spanX = 2;
        tile25.spanY = 2;
        tile25.label = "824d79ff";
        AppTile tile26 = TileLists.addAndNext(tiles, tile25);
        tile26.type = 2;
        tile26.x = 4;
        tile26.y = 12;
        tile26.spanX = 2;
        tile26.spanY = 2;
        tile26.label = "82d3fc19";
        // The last tile goes in directly and takes default item 20, so this layout reads 21
        // entries.
        tiles.add(tile26);


        StringBuilder builder = androidx.activity.result.ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");


        ArrayList<AppTile> items = SeedBase.defaultItems();
        int iterator = 0;
        // Loops over 26 tiles, writing 5 custom rows and 21 item rows.
        for (int i = 0; i < tiles.size(); ++i) {
            if (i > 0) {
                builder.append(", ");
            }

            if (ItemTypes.matches(tiles.get(i).type, 2) || ItemTypes.matches(tiles.get(i).type, 3)
                    || ItemTypes.matches(tiles.get(i).type, 7)) {
                LauncherActions.appendItemRow(builder, tiles.get(i).x, tiles.get(i).y, items.get(iterator), tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).label);
                iterator += 1;
            } else if (ItemTypes.matches(tiles.get(i).type, 6)) {
                LauncherActions.appendCustomRow(builder, tiles.get(i).x, tiles.get(i).y, tiles.get(i).title, tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).order, tiles.get(i).label);
            }
        }
        String sql = builder.toString();
        return sql;
    }

    /**
     * This getter and the ones down to getAppListType return fixed values that do not depend on
     * variant.
     */
    @Override
    public final int getAllAppsGridColumns() {
        // Four, compared with the six from getColumnCount. Nothing in this class ties the two
        // values together.
        return 4;
    }

    @Override
    public final int getIconShapeNumber() {
        return 2;
    }

    @Override
    public final int getColumnCount() {
        // Six columns. The layouts place tiles against this width, for example tile0 in
        // buildClockDateLayout starts at x 0 with spanX 6.
        return 6;
    }

    @Override
    public final float getAllAppsIconPadding() {
        // A float literal. The F suffix matches the float return type, as in getIconPadding below.
        return 0.3F;
    }

    @Override
    public final float getIconPadding() {
        return 0.4F;
    }

    @Override
    public final String getAppListType() {
        return "GRID_TYPE";
    }

    @Override
    public final int getWallpaperNumber() {
        // Variants 0 and 1 fall through to the same value, 70. Any int outside 0 to 8, including a
        // negative one, gets 28. For example, variant 5 gives 79 and variant 12 gives 28.
        switch (variant) {
            case 0:
            case 1:
                return 70;
            case 2:
                return 30;
            case 3:
                return 14;
            case 4:
                return 163;
            case 5:
                return 79;
            case 6:
                return 10;
            case 7:
                return 98;
            case 8:
                return 89;
            default:
                return 28;
        }
    }

    @Override
    public final boolean isAppNameVisible() {
        return false;
    }

    /**
     * These four lifecycle methods do nothing. The object's only state is the final variant, so
     * there is nothing here to set up or release.
     */
    @Override
    public final void onShow() {

    }

    @Override
    public final void onHide() {

    }

    @Override
    public final void onReset() {

    }

    @Override
    public final void onRelease() {

    }

    @Override
    public final String getHomeSql() {
        // Six variants call a static builder. Variants 1, 7 and 8, and every value outside 0 to 8,
        // build their list inline inside a braced block, which keeps locals such as tiles, items,
        // builder and iterator separate between cases. Variant 3 maps to buildBatteryAltLayout and
        // variant 4 to buildBatteryLayout.
        switch (variant) {
            case 0:
                return buildDigitalClockLayout();
            // Variant 1 has 22 tiles: four custom (Clock, Date, Music and Weather) and 18 item
            // tiles. Positions, spans, titles and orders are the same as in case 8. Here the type
            // 3 tiles are tile3 and tile19, while case 8 uses tile7 and tile21; all of these take
            // the item branch, so the default item indices match.
            case 1: {
                ArrayList<AppTile> tiles = new ArrayList<>();

                AppTile tile0 = new AppTile();
                tile0.type = 2;
                tile0.x = 0;
                tile0.y = 0;
                tile0.spanX = 2;
                tile0.spanY = 2;
                tile0.label = "2a2a32";
                AppTile tile1 = TileLists.addAndNext(tiles, tile0);
                tile1.type = 2;
                tile1.x = 2;
                tile1.y = 0;
                tile1.spanX = 2;
                tile1.spanY = 2;
                tile1.label = "2085d5";
                AppTile tile3 = TileLists.addAndNext(tiles, tile1);
                tile3.type = 3;
                tile3.x = 4;
                tile3.y = 0;
                tile3.spanX = 2;
                tile3.spanY = 2;
                tile3.label = "2a2a32";
                AppTile tile4 = TileLists.addAndNext(tiles, tile3);
                tile4.type = 2;
                tile4.x = 0;
                tile4.y = 2;
                tile4.spanX = 1;
                tile4.spanY = 1;
                tile4.label = "2a2a32";
                AppTile tile5 = TileLists.addAndNext(tiles, tile4);
                tile5.type = 2;
                tile5.x = 1;
                tile5.y = 2;
                tile5.spanX = 1;
                tile5.spanY = 1;
                tile5.label = "2a2a32";
                AppTile tile6 = TileLists.addAndNext(tiles, tile5);
                tile6.type = 6;
                tile6.x = 2;
                tile6.y = 2;
                tile6.spanX = 2;
                tile6.spanY = 2;
                // Custom 2x2 tile at columns 2 and 3, rows 2 and 3. The 1x1 tiles tile4, tile5,
                // tile8 and tile9 fill columns 0 and 1 beside it.
                tile6.label = "2a2a32";
                tile6.title = "Clock";
                tile6.order = 105;
                AppTile tile7 = TileLists.addAndNext(tiles, tile6);
                tile7.type = 2;
                tile7.x = 4;
                tile7.y = 2;
                tile7.spanX = 2;
                tile7.spanY = 2;
                tile7.label = "2085d5";
                AppTile tile8 = TileLists.addAndNext(tiles, tile7);
                tile8.type = 2;
                tile8.x = 0;
                tile8.y = 3;
                tile8.spanX = 1;
                tile8.spanY = 1;
                tile8.label = "2a2a32";
                AppTile tile9 = TileLists.addAndNext(tiles, tile8);
                tile9.type = 2;
                tile9.x = 1;
                tile9.y = 3;
                tile9.spanX = 1;
                tile9.spanY = 1;
                tile9.label = "2a2a32";
                AppTile tile10 = TileLists.addAndNext(tiles, tile9);
                tile10.type = 6;
                tile10.x = 0;
                tile10.y = 4;
                tile10.spanX = 2;
                tile10.spanY = 2;
                // The same label, b3a704, is used by the Date tile in case 8.
                tile10.label = "b3a704";
                tile10.title = "Date";
                tile10.order = 407;
                AppTile tile11 = TileLists.addAndNext(tiles, tile10);
                tile11.type = 2;
                tile11.x = 2;
                tile11.y = 4;
                tile11.spanX = 2;
                tile11.spanY = 2;
                tile11.label = "a555fa";
                AppTile tile12 = TileLists.addAndNext(tiles, tile11);
                tile12.type = 2;
                tile12.x = 4;
                tile12.y = 4;
                tile12.spanX = 2;
                tile12.spanY = 2;
                tile12.label = "2a2a32";
                AppTile tile13 = TileLists.addAndNext(tiles, tile12);
                tile13.type = 6;
                tile13.x = 0;
                tile13.y = 6;
                tile13.spanX = 4;
                tile13.spanY = 2;
                tile13.label = "2a2a32";
                tile13.title = "Music";
                tile13.order = 901;
                AppTile tile14 = TileLists.addAndNext(tiles, tile13);
                tile14.type = 2;
                tile14.x = 4;
                tile14.y = 6;
                tile14.spanX = 2;
                tile14.spanY = 2;
                tile14.label = "2a2a32";
                AppTile tile15 = TileLists.addAndNext(tiles, tile14);
                tile15.type = 2;
                tile15.x = 0;
                tile15.y = 8;
                tile15.spanX = 2;
                tile15.spanY = 2;
                tile15.label = "2085d5";
                AppTile tile16 = TileLists.addAndNext(tiles, tile15);
                tile16.type = 6;
                tile16.x = 2;
                tile16.y = 8;
                tile16.spanX = 4;
                tile16.spanY = 2;
                tile16.label = "2a2a32";
                tile16.title = "Weather";
                tile16.order = 302;
                AppTile tile17 = TileLists.addAndNext(tiles, tile16);
                tile17.type = 2;
                tile17.x = 0;
                tile17.y = 10;
                tile17.spanX = 2;
                tile17.spanY = 2;
                tile17.label = "2a2a32";
                AppTile tile18 = TileLists.addAndNext(tiles, tile17);
                tile18.type = 2;
                tile18.x = 2;
                tile18.y = 10;
                tile18.spanX = 2;
                tile18.spanY = 2;
                tile18.label = "2a2a32";
                AppTile tile19 = TileLists.addAndNext(tiles, tile18);
                tile19.type = 3;
                tile19.x = 4;
                tile19.y = 10;
                tile19.spanX = 2;
                tile19.spanY = 2;
                tile19.label = "2a2a32";
                AppTile tile20 = TileLists.addAndNext(tiles, tile19);
                tile20.type = 2;
                // Declared partway through filling tile20 rather than beside the loop. Nothing
                // reads or changes it before the loop, so it is still zero when the loop starts.
                int iterator = 0;
                tile20.x = 0;
                tile20.y = 12;
                tile20.spanX = 2;
                tile20.spanY = 2;
                tile20.label = "2a2a32";
                AppTile tile21 = TileLists.addAndNext(tiles, tile20);
                tile21.type = 2;
                tile21.x = 2;
                tile21.y = 12;
                tile21.spanX = 2;
                tile21.spanY = 2;
                tile21.label = "2a2a32";
                AppTile tile22 = TileLists.addAndNext(tiles, tile21);
                tile22.type = 2;
                tile22.x = 4;
                tile22.y = 12;
                tile22.spanX = 2;
                tile22.spanY = 2;
                tile22.label = "2a2a32";
                // The last tile goes in directly and takes default item 17.
                tiles.add(tile22);

                ArrayList<AppTile> items = SeedBase.defaultItems();
                // Here items is fetched before the builder is made, the reverse of the static
                // builders. The loop reads both only after both exist.
                StringBuilder builder = androidx.activity.result.ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
                for (int i = 0; i < tiles.size(); ++i) {
                    if (i > 0) {
                        builder.append(", ");
                    }

                    if (ItemTypes.matches(tiles.get(i).type, 2) || ItemTypes.matches(tiles.get(i).type, 3)
                            || ItemTypes.matches(tiles.get(i).type, 7)) {
                        // Same item row as in the other layouts. With 18 item tiles, iterator runs
                        // from 0 to 17.
                        LauncherActions.appendItemRow(builder, tiles.get(i).x, tiles.get(i).y, items.get(iterator), tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).label);
                        iterator += 1;
                    } else if (ItemTypes.matches(tiles.get(i).type, 6)) {
                        LauncherActions.appendCustomRow(builder, tiles.get(i).x, tiles.get(i).y, tiles.get(i).title, tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).order, tiles.get(i).label);
                    }
                }
                // Returned without the sql local used elsewhere; the text is the same INSERT ...
                // VALUES form.
                return builder.toString();
            }
            case 2:
                return buildClockLayout();
            case 3:
                return buildBatteryAltLayout();
            case 4:
                return buildBatteryLayout();
            case 5:
                return buildWeatherLayout();
            case 6:
                return buildClockDateLayout();
            // Variant 7 has 33 tiles: four custom (Digital Clock, Weather, Analog Clock and Music
            // Player) and 29 item tiles, with type 3 at tile9 and tile21. defaultItems therefore
            // needs at least 29 entries for this case.
            case 7: {
                ArrayList<AppTile> tiles = new ArrayList<>();

                AppTile tile0 = new AppTile();
                tile0.type = 2;
                tile0.x = 0;
                tile0.y = 0;
                tile0.spanX = 1;
                tile0.spanY = 1;
                tile0.label = "84AA00FF";
                AppTile tile1 = TileLists.addAndNext(tiles, tile0);
                tile1.type = 2;
                tile1.x = 1;
                tile1.y = 0;
                tile1.spanX = 1;
                tile1.spanY = 1;
                tile1.label = "824d79ff";
                AppTile tile3 = TileLists.addAndNext(tiles, tile1);
                tile3.type = 6;
                tile3.x = 2;
                tile3.y = 0;
                // Custom 4x2 tile covering columns 2 to 5 in rows 0 and 1. That is why tile4 and
                // tile5 in row 1 sit in columns 0 and 1.
                tile3.spanX = 4;
                tile3.spanY = 2;
                tile3.label = "899e0000";
                tile3.title = "Digital Clock";
                tile3.order = 123;
                AppTile tile4 = TileLists.addAndNext(tiles, tile3);
                tile4.type = 2;
                tile4.x = 0;
                tile4.y = 1;
                tile4.spanX = 1;
                tile4.spanY = 1;
                tile4.label = "840BD318";
                AppTile tile5 = TileLists.addAndNext(tiles, tile4);
                tile5.type = 2;
                tile5.x = 1;
                tile5.y = 1;
                tile5.spanX = 1;
                tile5.spanY = 1;
                tile5.label = "849e0000";
                AppTile tile6 = TileLists.addAndNext(tiles, tile5);
                tile6.type = 6;
                tile6.x = 0;
                tile6.y = 2;
                tile6.spanX = 4;
                tile6.spanY = 2;
                tile6.label = "848D8702";
                tile6.title = "Weather";
                tile6.order = 313;
                AppTile tile7 = TileLists.addAndNext(tiles, tile6);
                tile7.type = 6;
                tile7.x = 4;
                tile7.y = 2;
                tile7.spanX = 2;
                tile7.spanY = 2;
                tile7.label = "897C033E";
                tile7.title = "Analog Clock";
                tile7.order = 201;
                AppTile tile8 = TileLists.addAndNext(tiles, tile7);
                tile8.type = 2;
                tile8.x = 0;
                tile8.y = 4;
                tile8.spanX = 1;
                tile8.spanY = 1;
                tile8.label = "879e0000";
                AppTile tile9 = TileLists.addAndNext(tiles, tile8);
                // Type 3 tile after the item tiles tile0, tile1, tile4, tile5 and tile8, so it
                // takes default item 5.
                tile9.type = 3;
                tile9.x = 1;
                tile9.y = 4;
                tile9.spanX = 1;
                tile9.spanY = 1;
                tile9.label = "874d79ff";
                AppTile tile10 = TileLists.addAndNext(tiles, tile9);
                tile10.type = 2;
                tile10.x = 2;
                tile10.y = 4;
                tile10.spanX = 4;
                tile10.spanY = 2;
                tile10.label = "a5A04000";
                AppTile tile11 = TileLists.addAndNext(tiles, tile10);
                tile11.type = 2;
                tile11.x = 0;
                tile11.y = 5;
                tile11.spanX = 1;
                tile11.spanY = 1;
                tile11.label = "8c4d79ff";
                AppTile tile12 = TileLists.addAndNext(tiles, tile11);
                tile12.type = 2;
                tile12.x = 1;
                tile12.y = 5;
                tile12.spanX = 1;
                tile12.spanY = 1;
                tile12.label = "829e0000";
                AppTile tile13 = TileLists.addAndNext(tiles, tile12);
                tile13.type = 6;
                tile13.x = 0;
                tile13.y = 6;
                tile13.spanX = 4;
                // A one-row custom tile in row 6. tile15 starts at row 7 below it, while tile14
                // holds columns 4 and 5 in rows 6 and 7.
                tile13.spanY = 1;
                tile13.label = "93647687";
                tile13.title = "Music Player";
                tile13.order = 906;
                AppTile tile14 = TileLists.addAndNext(tiles, tile13);
                tile14.type = 2;
                tile14.x = 4;
                tile14.y = 6;
                tile14.spanX = 2;
                tile14.spanY = 2;
                tile14.label = "93C86EDF";
                AppTile tile15 = TileLists.addAndNext(tiles, tile14);
                tile15.type = 2;
                tile15.x = 0;
                tile15.y = 7;
                tile15.spanX = 2;
                tile15.spanY = 2;
                tile15.label = "77530CA2";
                AppTile tile16 = TileLists.addAndNext(tiles, tile15);
                tile16.type = 2;
                tile16.x = 2;
                tile16.y = 7;
                tile16.spanX = 1;
                tile16.spanY = 1;
                tile16.label = "8eAA00FF";
                AppTile tile17 = TileLists.addAndNext(tiles, tile16);
                tile17.type = 2;
                tile17.x = 3;
                tile17.y = 7;
                tile17.spanX = 1;
                tile17.spanY = 1;
                tile17.label = "8cAA00FF";
                AppTile tile18 = TileLists.addAndNext(tiles, tile17);
                tile18.type = 2;
                tile18.x = 2;
                tile18.y = 8;
                tile18.spanX = 4;
                tile18.spanY = 2;
                tile18.label = "93075A07";
                AppTile tile19 = TileLists.addAndNext(tiles, tile18);
                tile19.type = 2;
                tile19.x = 0;
                tile19.y = 9;
                tile19.spanX = 2;
                tile19.spanY = 2;
                tile19.label = "8c5D0C02";
                AppTile tile20 = TileLists.addAndNext(tiles, tile19);
                tile20.type = 2;
                tile20.x = 2;
                tile20.y = 10;
                tile20.spanX = 1;
                tile20.spanY = 1;
                tile20.label = "826D076A";
                AppTile tile21 = TileLists.addAndNext(tiles, tile20);
                // Second type 3 tile, at default item 16.
                tile21.type = 3;
                tile21.x = 3;
                tile21.y = 10;
                tile21.spanX = 1;
                tile21.spanY = 1;
                tile21.label = "91035684";
                AppTile tile22 = TileLists.addAndNext(tiles, tile21);
                tile22.type = 2;
                tile22.x = 4;
                tile22.y = 10;
                tile22.spanX = 1;
                tile22.spanY = 1;
                tile22.label = "9b9e0000";
                AppTile tile23 = TileLists.addAndNext(tiles, tile22);
                tile23.type = 2;
                tile23.x = 5;
                tile23.y = 10;
                tile23.spanX = 1;
                tile23.spanY = 1;
                tile23.label = "87825A2C";
                AppTile tile24 = TileLists.addAndNext(tiles, tile23);
                tile24.type = 2;
                tile24.x = 0;
                tile24.y = 11;
                tile24.spanX = 2;
                tile24.spanY = 2;
                tile24.label = "89015736";
                AppTile tile25 = TileLists.addAndNext(tiles, tile24);
                tile25.type = 2;
                tile25.x = 2;
                tile25.y = 11;
                tile25.spanX = 2;
                tile25.spanY = 2;
                tile25.label = "82325368";
                AppTile tile26 = TileLists.addAndNext(tiles, tile25);
                tile26.type = 2;
                tile26.x = 4;
                tile26.y = 11;
                tile26.spanX = 2;
                tile26.spanY = 2;
                tile26.label = "87808000";
                AppTile tile27 = TileLists.addAndNext(tiles, tile26);
                tile27.type = 2;
                tile27.x = 0;
                tile27.y = 13;
                tile27.spanX = 4;
                tile27.spanY = 2;
                tile27.label = "89ff6600";
                AppTile tile28 = TileLists.addAndNext(tiles, tile27);
                tile28.type = 2;
                tile28.x = 4;
                tile28.y = 13;
                tile28.spanX = 1;
                tile28.spanY = 1;
                tile28.label = "7c4C5D08";
                AppTile tile29 = TileLists.addAndNext(tiles, tile28);
                tile29.type = 2;
                tile29.x = 5;
                tile29.y = 13;
                tile29.spanX = 1;
                tile29.spanY = 1;
                tile29.label = "8e9e0000";
                AppTile tile30 = TileLists.addAndNext(tiles, tile29);
                tile30.type = 2;
                tile30.x = 4;
                tile30.y = 14;
                tile30.spanX = 1;
                tile30.spanY = 1;
                tile30.label = "84825A2C";
                AppTile tile31 = TileLists.addAndNext(tiles, tile30);
                tile31.type = 2;
                tile31.x = 5;
                tile31.y = 14;
                tile31.spanX = 1;
                tile31.spanY = 1;
                tile31.label = "7f82305f";
                AppTile tile32 = TileLists.addAndNext(tiles, tile31);
                tile32.type = 2;
                tile32.x = 0;
                tile32.y = 15;
                tile32.spanX = 2;
                tile32.spanY = 2;
                tile32.label = "846A00FF";
                AppTile tile33 = TileLists.addAndNext(tiles, tile32);
                tile33.type = 2;
                tile33.x = 2;
                tile33.y = 15;
                tile33.spanX = 4;
                tile33.spanY = 2;
                tile33.label = "8e015F85";
                // The last tile goes in directly and takes default item 28.
                tiles.add(tile33);

                ArrayList<AppTile> items = SeedBase.defaultItems();
                StringBuilder builder = androidx.activity.result.ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
                int iterator = 0;
                for (int i = 0; i < tiles.size(); ++i) {
                    if (i > 0) {
                        builder.append(", ");
                    }

                    if (ItemTypes.matches(tiles.get(i).type, 2) || ItemTypes.matches(tiles.get(i).type, 3)
                            || ItemTypes.matches(tiles.get(i).type, 7)) {
                        LauncherActions.appendItemRow(builder, tiles.get(i).x, tiles.get(i).y, items.get(iterator), tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).label);
                        iterator += 1;
                    } else if (ItemTypes.matches(tiles.get(i).type, 6)) {
                        LauncherActions.appendCustomRow(builder, tiles.get(i).x, tiles.get(i).y, tiles.get(i).title, tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).order, tiles.get(i).label);
                    }
                }
                return builder.toString();
            }
            // Variant 8 has the same positions, spans, titles and orders as case 1, with
            // eight-character labels. The type 3 tiles here are tile7 and tile21.
            case 8: {
                ArrayList<AppTile> tiles = new ArrayList<>();

                AppTile tile0 = new AppTile();
                tile0.type = 2;
                tile0.x = 0;
                tile0.y = 0;
                tile0.spanX = 2;
                tile0.spanY = 2;
                tile0.label = "842a2a32";
                AppTile tile1 = TileLists.addAndNext(tiles, tile0);
                tile1.type = 2;
                tile1.x = 2;
                tile1.y = 0;
                tile1.spanX = 2;
                tile1.spanY = 2;
                tile1.label = "c42085d5";
                AppTile tile3 = TileLists.addAndNext(tiles, tile1);
                tile3.type = 2;
                tile3.x = 4;
                tile3.y = 0;
                tile3.spanX = 2;
                tile3.spanY = 2;
                tile3.label = "8c2a2a32";
                AppTile tile4 = TileLists.addAndNext(tiles, tile3);
                tile4.type = 2;
                tile4.x = 0;
                tile4.y = 2;
                tile4.spanX = 1;
                tile4.spanY = 1;
                tile4.label = "872a2a32";
                AppTile tile5 = TileLists.addAndNext(tiles, tile4);
                tile5.type = 2;
                tile5.x = 1;
                tile5.y = 2;
                tile5.spanX = 1;
                tile5.spanY = 1;
                tile5.label = "842a2a32";
                AppTile tile6 = TileLists.addAndNext(tiles, tile5);
                tile6.type = 6;
                tile6.x = 2;
                tile6.y = 2;
                tile6.spanX = 2;
                tile6.spanY = 2;
                tile6.label = "822a2a32";
                tile6.title = "Clock";
                tile6.order = 105;
                AppTile tile7 = TileLists.addAndNext(tiles, tile6);
                // Type 3 here where case 1 has type 2. Both go to the item branch, so this tile
                // takes default item 4 in either case.
                tile7.type = 3;
                tile7.x = 4;
                tile7.y = 2;
                tile7.spanX = 2;
                tile7.spanY = 2;
                tile7.label = "c42085d5";
                AppTile tile8 = TileLists.addAndNext(tiles, tile7);
                tile8.type = 2;
                tile8.x = 0;
                tile8.y = 3;
                tile8.spanX = 1;
                tile8.spanY = 1;
                tile8.label = "872a2a32";
                AppTile tile9 = TileLists.addAndNext(tiles, tile8);
                tile9.type = 2;
                tile9.x = 1;
                tile9.y = 3;
                tile9.spanX = 1;
                tile9.spanY = 1;
                tile9.label = "8e2a2a32";
                AppTile tile10 = TileLists.addAndNext(tiles, tile9);
                tile10.type = 6;
                tile10.x = 0;
                tile10.y = 4;
                tile10.spanX = 2;
                tile10.spanY = 2;
                tile10.label = "b3a704";
                tile10.title = "Date";
                tile10.order = 407;
                AppTile tile11 = TileLists.addAndNext(tiles, tile10);
                tile11.type = 2;
                tile11.x = 2;
                tile11.y = 4;
                tile11.spanX = 2;
                tile11.spanY = 2;
                tile11.label = "87a555fa";
                AppTile tile12 = TileLists.addAndNext(tiles, tile11);
                tile12.type = 2;
                tile12.x = 4;
                tile12.y = 4;
                tile12.spanX = 2;
                tile12.spanY = 2;
                tile12.label = "c92a2a32";
                AppTile tile13 = TileLists.addAndNext(tiles, tile12);
                tile13.type = 6;
                tile13.x = 0;
                tile13.y = 6;
                tile13.spanX = 4;
                tile13.spanY = 2;
                tile13.label = "7a2a2a32";
                tile13.title = "Music";
                tile13.order = 901;
                AppTile tile14 = TileLists.addAndNext(tiles, tile13);
                tile14.type = 2;
                tile14.x = 4;
                tile14.y = 6;
                tile14.spanX = 2;
                tile14.spanY = 2;
                tile14.label = "872a2a32";
                AppTile tile15 = TileLists.addAndNext(tiles, tile14);
                tile15.type = 2;
                tile15.x = 0;
                tile15.y = 8;
                tile15.spanX = 2;
                tile15.spanY = 2;
                tile15.label = "d12085d5";
                AppTile tile16 = TileLists.addAndNext(tiles, tile15);
                tile16.type = 6;
                tile16.x = 2;
                tile16.y = 8;
                tile16.spanX = 4;
                tile16.spanY = 2;
                tile16.label = "ba808000";
                tile16.title = "Weather";
                tile16.order = 302;
                AppTile tile17 = TileLists.addAndNext(tiles, tile16);
                tile17.type = 2;
                tile17.x = 0;
                tile17.y = 10;
                tile17.spanX = 2;
                tile17.spanY = 2;
                tile17.label = "822a2a32";
                AppTile tile18 = TileLists.addAndNext(tiles, tile17);
                tile18.type = 2;
                tile18.x = 2;
                tile18.y = 10;
                tile18.spanX = 2;
                tile18.spanY = 2;
                tile18.label = "872a2a32";
                AppTile tile19 = TileLists.addAndNext(tiles, tile18);
                tile19.type = 2;
                tile19.x = 4;
                tile19.y = 10;
                tile19.spanX = 2;
                tile19.spanY = 2;
                tile19.label = "bf2a2a32";
                AppTile tile20 = TileLists.addAndNext(tiles, tile19);
                tile20.type = 2;
                tile20.x = 0;
                tile20.y = 12;
                tile20.spanX = 2;
                tile20.spanY = 2;
                tile20.label = "892a2a32";
                AppTile tile21 = TileLists.addAndNext(tiles, tile20);
                // Type 3 tile at default item 16. tile22 after it takes 17, the last of 18
                // entries.
                tile21.type = 3;
                tile21.x = 2;
                tile21.y = 12;
                tile21.spanX = 2;
                tile21.spanY = 2;
                tile21.label = "b72a2a32";
                AppTile tile22 = TileLists.addAndNext(tiles, tile21);
                tile22.type = 2;
                tile22.x = 4;
                tile22.y = 12;
                tile22.spanX = 2;
                tile22.spanY = 2;
                tile22.label = "932a2a32";
                // The last tile goes in directly and takes default item 17.
                tiles.add(tile22);

                ArrayList<AppTile> items = SeedBase.defaultItems();
                StringBuilder builder = androidx.activity.result.ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
                int iterator = 0;
                for (int i = 0; i < tiles.size(); ++i) {
                    if (i > 0) {
                        builder.append(", ");
                    }

                    if (ItemTypes.matches(tiles.get(i).type, 2) || ItemTypes.matches(tiles.get(i).type, 3)
                            || ItemTypes.matches(tiles.get(i).type, 7)) {
                        LauncherActions.appendItemRow(builder, tiles.get(i).x, tiles.get(i).y, items.get(iterator), tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).label);
                        iterator += 1;
                    } else if (ItemTypes.matches(tiles.get(i).type, 6)) {
                        LauncherActions.appendCustomRow(builder, tiles.get(i).x, tiles.get(i).y, tiles.get(i).title, tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).order, tiles.get(i).label);
                    }
                }
                return builder.toString();
            }
            // Used for any variant other than 0 to 8. It has 24 tiles: six custom (Analog Clock,
            // Digital Clock, Google, Battery, Music Player and Weather) and 18 item tiles, with
            // type 3 at tile9 and tile23.
            default: {
                ArrayList<AppTile> tiles = new ArrayList<>();

                AppTile tile0 = new AppTile();
                tile0.type = 2;
                tile0.x = 0;
                tile0.y = 0;
                tile0.spanX = 2;
                tile0.spanY = 2;
                tile0.label = "424d79ff";
                AppTile tile1 = TileLists.addAndNext(tiles, tile0);
                tile1.type = 6;
                tile1.x = 2;
                tile1.y = 0;
                tile1.spanX = 2;
                tile1.spanY = 2;
                tile1.label = "51ff6600";
                tile1.title = "Analog Clock";
                tile1.order = 225;
                AppTile tile3 = TileLists.addAndNext(tiles, tile1);
                tile3.type = 2;
                tile3.x = 4;
                tile3.y = 0;
                tile3.spanX = 2;
                tile3.spanY = 2;
                tile3.label = "3d4d79ff";
                AppTile tile4 = TileLists.addAndNext(tiles, tile3);
                tile4.type = 6;
                tile4.x = 0;
                tile4.y = 2;
                tile4.spanX = 4;
                tile4.spanY = 2;
                tile4.label = "4f4d79ff";
                tile4.title = "Digital Clock";
                tile4.order = 110;
                AppTile tile5 = TileLists.addAndNext(tiles, tile4);
                tile5.type = 2;
                tile5.x = 4;
                tile5.y = 2;
                tile5.spanX = 2;
                tile5.spanY = 2;
                tile5.label = "4cff6600";
                AppTile tile6 = TileLists.addAndNext(tiles, tile5);
                tile6.type = 6;
                tile6.x = 0;
                tile6.y = 4;
                tile6.spanX = 4;
                // A one-row custom tile in row 4, columns 0 to 3. tile8 can start at row 5 below
                // it, while tile7 holds columns 4 and 5 in rows 4 and 5.
                tile6.spanY = 1;
                tile6.label = "594d79ff";
                tile6.title = "Google";
                tile6.order = 507;
                AppTile tile7 = TileLists.addAndNext(tiles, tile6);
                tile7.type = 2;
                tile7.x = 4;
                tile7.y = 4;
                tile7.spanX = 2;
                tile7.spanY = 2;
                tile7.label = "49ff6600";
                AppTile tile8 = TileLists.addAndNext(tiles, tile7);
                tile8.type = 2;
                tile8.x = 0;
                tile8.y = 5;
                tile8.spanX = 2;
                tile8.spanY = 2;
                tile8.label = "4fff6600";
                AppTile tile9 = TileLists.addAndNext(tiles, tile8);
                // Type 3 tile after the item tiles tile0, tile3, tile5, tile7 and tile8, so it
                // takes default item 5.
                tile9.type = 3;
                tile9.x = 2;
                tile9.y = 5;
                tile9.spanX = 1;
                tile9.spanY = 1;
                tile9.label = "5bff6600";
                AppTile tile10 = TileLists.addAndNext(tiles, tile9);
                tile10.type = 2;
                tile10.x = 3;
                tile10.y = 5;
                tile10.spanX = 1;
                tile10.spanY = 1;
                tile10.label = "4cff6600";
                AppTile tile11 = TileLists.addAndNext(tiles, tile10);
                tile11.type = 6;
                tile11.x = 2;
                tile11.y = 6;
                tile11.spanX = 2;
                tile11.spanY = 2;
                tile11.label = "5e4d79ff";
                tile11.title = "Battery";
                tile11.order = 18;
                AppTile tile12 = TileLists.addAndNext(tiles, tile11);
                tile12.type = 2;
                tile12.x = 4;
                tile12.y = 6;
                tile12.spanX = 2;
                tile12.spanY = 2;
                tile12.label = "634d79ff";
                AppTile tile13 = TileLists.addAndNext(tiles, tile12);
                tile13.type = 2;
                tile13.x = 0;
                tile13.y = 7;
                tile13.spanX = 1;
                tile13.spanY = 1;
                tile13.label = "56ff6600";
                AppTile tile14 = TileLists.addAndNext(tiles, tile13);
                tile14.type = 2;
                tile14.x = 1;
                tile14.y = 7;
                tile14.spanX = 1;
                tile14.spanY = 1;
                tile14.label = "544d79ff";
                AppTile tile15 = TileLists.addAndNext(tiles, tile14);
                tile15.type = 2;
                tile15.x = 0;
                tile15.y = 8;
                tile15.spanX = 2;
                tile15.spanY = 2;
                tile15.label = "594d79ff";
                AppTile tile16 = TileLists.addAndNext(tiles, tile15);
                tile16.type = 6;
                tile16.x = 2;
                tile16.y = 8;
                tile16.spanX = 4;
                tile16.spanY = 2;
                tile16.label = "5eff6600";
                tile16.title = "Music Player";
                tile16.order = 914;
                AppTile tile17 = TileLists.addAndNext(tiles, tile16);
                tile17.type = 2;
                tile17.x = 0;
                tile17.y = 10;
                tile17.spanX = 1;
                tile17.spanY = 1;
                tile17.label = "4f4d79ff";
                AppTile tile18 = TileLists.addAndNext(tiles, tile17);
                tile18.type = 2;
                tile18.x = 1;
                tile18.y = 10;
                tile18.spanX = 1;
                tile18.spanY = 1;
                tile18.label = "70ff6600";
                AppTile tile19 = TileLists.addAndNext(tiles, tile18);
                tile19.type = 6;
                tile19.x = 2;
                tile19.y = 10;
                tile19.spanX = 4;
                // spanY 4 gives this custom tile rows 10 to 13 in columns 2 to 5. tile20 to tile22
                // beside it therefore stay in columns 0 and 1.
                tile19.spanY = 4;
                tile19.label = "4f4d79ff";
                tile19.title = "Weather";
                tile19.order = 320;
                AppTile tile20 = TileLists.addAndNext(tiles, tile19);
                tile20.type = 2;
                tile20.x = 0;
                tile20.y = 11;
                tile20.spanX = 1;
                tile20.spanY = 1;
                tile20.label = "7fff6600";
                AppTile tile21 = TileLists.addAndNext(tiles, tile20);
                tile21.type = 2;
                tile21.x = 1;
                tile21.y = 11;
                tile21.spanX = 1;
                tile21.spanY = 1;
                tile21.label = "594d79ff";
                AppTile tile22 = TileLists.addAndNext(tiles, tile21);
                tile22.type = 2;
                tile22.x = 0;
                tile22.y = 12;
                tile22.spanX = 2;
                tile22.spanY = 2;
                tile22.label = "66ff6600";
                AppTile tile23 = TileLists.addAndNext(tiles, tile22);
                // Type 3 tile across columns 0 to 3 in rows 14 and 15. It takes default item 16,
                // and tile24 takes 17.
                tile23.type = 3;
                tile23.x = 0;
                tile23.y = 14;
                tile23.spanX = 4;
                tile23.spanY = 2;
                tile23.label = "6b4d79ff";
                AppTile tile24 = TileLists.addAndNext(tiles, tile23);
                tile24.type = 2;
                tile24.x = 4;
                tile24.y = 14;
                tile24.spanX = 2;
                tile24.spanY = 2;
                tile24.label = "56ff6600";
                // The last tile goes in directly, completing 24 rows.
                tiles.add(tile24);

                StringBuilder builder = androidx.activity.result.ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");


                ArrayList<AppTile> items = SeedBase.defaultItems();
                int iterator = 0;
                for (int i = 0; i < tiles.size(); ++i) {
                    if (i > 0) {
                        builder.append(", ");
                    }

                    if (ItemTypes.matches(tiles.get(i).type, 2) || ItemTypes.matches(tiles.get(i).type, 3)
                            || ItemTypes.matches(tiles.get(i).type, 7)) {
                        LauncherActions.appendItemRow(builder, tiles.get(i).x, tiles.get(i).y, items.get(iterator), tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).label);
                        iterator += 1;
                    } else if (ItemTypes.matches(tiles.get(i).type, 6)) {
                        LauncherActions.appendCustomRow(builder, tiles.get(i).x, tiles.get(i).y, tiles.get(i).title, tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).order, tiles.get(i).label);
                    }
                }
                String sql = builder.toString();
                return sql;
            }
        }
    }

    /**
     * Set once in the constructor and read on every call of getWallpaperNumber, getThemeColor and
     * getHomeSql, so one instance always returns the same layout and settings.
     */
    public final int variant;

    /**
     * Any int is accepted without a range check. Values outside 0 to 8 select the default branch
     * in each of the three switches.
     */
    public GridLayoutVariant(int variant) {
        this.variant = variant;
    }

    @Override
    public final String getThemeColor() {
        // Returns a six-character string per variant. Variants 1 and 8 share 2a2a32, variants 3
        // and 4 share ef4db6, and any other value returns 4d79ff. The string shows up in the
        // matching layout's labels: variant 7's theme 9e0000 appears in labels such as 899e0000,
        // and variant 0's labels include 66B34C itself.
        switch (variant) {
            case 0:
                return "66B34C";
            case 1:
                return "2a2a32";
            case 2:
                return "078572";
            case 3:
                return "ef4db6";
            case 4:
                return "ef4db6";
            case 5:
                return "A95700";
            case 6:
                return "000000";
            case 7:
                return "9e0000";
            case 8:
                return "2a2a32";
            default:
                return "4d79ff";
        }
    }
}
