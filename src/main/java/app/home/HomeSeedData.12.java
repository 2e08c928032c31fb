package app.home;

import java.util.ArrayList;

import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.util.ItemTypes;
import database.SeedBase;

/**
 * Seed data for the home table: each builder lays out a fixed set of tiles and turns them into one
 * multi-row INSERT statement.
 */
public final class HomeSeedData extends SeedBase {

    /**
     * Builds a 29-tile layout on rows 0 to 15: 5 type 6 tiles and 24 app tiles, so the app list
     * must hold at least 24 entries.
     */
    private static String buildWeatherLayoutSql() {
        ArrayList<AppTile> items = new ArrayList<>();
        AppTile item = new AppTile();
        // Tiles sit on a six-column grid: in both layouts x + spanX never exceeds 6, e.g. x = 4
        // with spanX = 2 ends at the right edge.
        item.type = 2;
        item.x = 0;
        item.y = 0;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "7fE91E63";
        // The object returned here is the one the next block fills in, so each block sets every
        // field it needs before this call.
        item = ItemFactory.addAndCreate(items, item);

        item.type = 6;
        item.x = 4;
        item.y = 0;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "84E91E63";
        // Only type 6 tiles set title and order; the loop below reads those two fields for type 6
        // only.
        item.title = "Weather";
        item.order = 318;
        item = ItemFactory.addAndCreate(items, item);

        item.type = 6;
        item.x = 0;
        item.y = 2;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "89A20025";
        item.title = "Calender";
        item.order = 416;
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 4;
        item.y = 2;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "84E91E63";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 4;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "a3A20025";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 2;
        item.y = 4;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "82E91E63";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 6;
        item.x = 4;
        item.y = 4;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "4D000000";
        item.title = "Analog Clock";
        item.order = 223;
        item = ItemFactory.addAndCreate(items, item);

        item.type = 6;
        item.x = 0;
        item.y = 6;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "84FF0000";
        item.title = "Music Player";
        item.order = 909;
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 4;
        item.y = 6;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "a0A04000";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 3;
        item.x = 5;
        item.y = 6;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "8c6A00FF";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 4;
        item.y = 7;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "93A20025";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 5;
        item.y = 7;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "82A20025";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 8;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "82E91E63";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 6;
        item.x = 4;
        item.y = 8;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "7fA20025";
        item.title = "Google";
        item.order = 503;
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 10;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "99FFCD02";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 2;
        item.y = 10;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "8482305f";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 4;
        item.y = 10;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "4D000000";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 5;
        item.y = 10;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "4D000000";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 4;
        item.y = 11;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "4D000000";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 5;
        item.y = 11;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "4D000000";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 12;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "4D000000";
        item = ItemFactory.addAndCreate(items, item);

        // Columns 1 to 4 of rows 12 and 13 are taken by two 2x2 tiles, so the 1x1 tiles at x = 0
        // and x = 5 fill both rows around them.
        item.type = 3;
        item.x = 1;
        item.y = 12;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "9e4d79ff";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 3;
        item.y = 12;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "99D80073";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 5;
        item.y = 12;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "4D000000";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 13;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "4D000000";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 5;
        item.y = 13;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "4D000000";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 14;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "4D000000";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 2;
        item.y = 14;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "824d79ff";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 4;
        item.y = 14;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "4D000000";
        // The last tile goes straight into the list; no further tile is filled in after it.
        items.add(item);

        // App tiles take entries from this list strictly in list order, so inserting, removing or
        // reordering a tile above shifts which entry every later app tile gets.
        ArrayList<AppTile> shortcuts = SeedBase.loadAppItems();
        // The column list fixes the order of values that both append helpers must write for each
        // row.
        StringBuilder sql = new StringBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            // Rows are joined by ", " with none before the first or after the last, so the
            // statement ends on the last row.
            if (i > 0) {
                sql.append(", ");
            }
            // Types 2, 3 and 7 each take the next entry of the app list; type 6 carries its own title and id
            if (ItemTypes.isType(items.get(i).type, 2) || ItemTypes.isType(items.get(i).type, 3) || ItemTypes.isType(items.get(i).type, 7)) {
                // ArrayList.get throws IndexOutOfBoundsException if the app list is shorter than
                // the number of app tiles.
                LauncherActions.appendAppValues(sql, items.get(i).x, items.get(i).y, shortcuts.get(index), items.get(i).spanX, items.get(i).spanY, items.get(i).label);
                // Only app tiles advance the cursor; type 6 tiles leave it where it is.
                index++;
            } else if (ItemTypes.isType(items.get(i).type, 6)) {
                // Type 6 rows take their text from title and pass order instead of an app list
                // entry.
                LauncherActions.appendWidgetValues(sql, items.get(i).x, items.get(i).y, items.get(i).title, items.get(i).spanX, items.get(i).spanY, items.get(i).order, items.get(i).label);
            }
        }
        // The statement carries no trailing semicolon; the caller gets just the INSERT text.
        return sql.toString();
    }

    /**
     * Builds a 34-tile layout on rows 0 to 13: 6 type 6 tiles and 28 app tiles, so the app list
     * must hold at least 28 entries.
     */
    private static String buildDigitalLayoutSql2() {
        ArrayList<AppTile> items = new ArrayList<>();
        AppTile item = new AppTile();
        item.type = 6;
        item.x = 0;
        item.y = 0;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "9963429b";
        item.title = "Digital Clock";
        item.order = 110;
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 4;
        item.y = 0;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7563429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 5;
        item.y = 0;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7f63429b";
        item = ItemFactory.addAndCreate(items, item);

        // Together with the 4x2 tile at (0,0), the four 1x1 tiles at columns 4 and 5 of rows 0 and
        // 1 fill the top two rows.
        item.type = 2;
        item.x = 4;
        item.y = 1;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "6d63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 5;
        item.y = 1;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7f63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 6;
        item.x = 0;
        item.y = 2;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "63429b";
        item.title = "Memory";
        item.order = 801;
        item = ItemFactory.addAndCreate(items, item);

        item.type = 6;
        item.x = 2;
        item.y = 2;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "7f63429b";
        item.title = "Analog Clock";
        item.order = 225;
        item = ItemFactory.addAndCreate(items, item);

        item.type = 6;
        item.x = 4;
        item.y = 2;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "63429b";
        item.title = "Battery";
        item.order = 16;
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 4;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "8263429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 1;
        item.y = 4;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "6b63429b";
        item = ItemFactory.addAndCreate(items, item);

        // This 4x1 tile fills columns 2 to 5 of row 4, next to the two 1x1 tiles at x = 0 and x =
        // 1.
        item.type = 6;
        item.x = 2;
        item.y = 4;
        item.spanX = 4;
        item.spanY = 1;
        item.label = "7f63429b";
        item.title = "Music";
        item.order = 906;
        item = ItemFactory.addAndCreate(items, item);

        // This 4x2 tile covers columns 0 to 3 of rows 5 and 6; the four 1x1 tiles at x = 4 and x =
        // 5 fill the rest of both rows.
        item.type = 2;
        item.x = 0;
        item.y = 5;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "4c6A00FF";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 4;
        item.y = 5;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7a63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 3;
        item.x = 5;
        item.y = 5;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7a63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 4;
        item.y = 6;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7a63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 5;
        item.y = 6;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "a3FFCD02";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 7;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7a63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 1;
        item.y = 7;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7f63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 3;
        item.x = 2;
        item.y = 7;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "8463429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 3;
        item.y = 7;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "b2FFCD02";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 3;
        item.x = 4;
        item.y = 7;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7f63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 5;
        item.y = 7;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "8263429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 8;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "8463429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 1;
        item.y = 8;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7763429b";
        item = ItemFactory.addAndCreate(items, item);

        // This 4x2 tile takes columns 2 to 5 of rows 8 and 9, so the 1x1 tiles of row 9 sit only
        // at x = 0 and x = 1.
        item.type = 6;
        item.x = 2;
        item.y = 8;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "8263429b";
        item.title = "Google";
        item.order = 504;
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 9;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7a63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 1;
        item.y = 9;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "d1FFCD02";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 10;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "7c63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 2;
        item.y = 10;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "7c63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 12;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7c63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 1;
        item.y = 12;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7c63429b";
        item = ItemFactory.addAndCreate(items, item);

        // Covers columns 2 to 5 of rows 12 and 13, leaving x = 0 and x = 1 of both rows to the 1x1
        // tiles around it.
        item.type = 2;
        item.x = 2;
        item.y = 12;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "8963429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 13;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7063429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 1;
        item.y = 13;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7f63429b";
        // The last tile goes straight into the list; no further tile is filled in after it.
        items.add(item);

        // As above, app tiles use this list in order and each one consumes one entry.
        ArrayList<AppTile> shortcuts = SeedBase.loadAppItems();
        // The column list fixes the order of values that both append helpers must write for each
        // row.
        StringBuilder sql = new StringBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            // Rows are joined by ", " with none before the first or after the last.
            if (i > 0) {
                sql.append(", ");
            }
            // Types 2, 3 and 7 each take the next entry of the app list; type 6 carries its own title and id
            if (ItemTypes.isType(items.get(i).type, 2) || ItemTypes.isType(items.get(i).type, 3) || ItemTypes.isType(items.get(i).type, 7)) {
                // ArrayList.get throws IndexOutOfBoundsException if the app list holds fewer than
                // 28 entries.
                LauncherActions.appendAppValues(sql, items.get(i).x, items.get(i).y, shortcuts.get(index), items.get(i).spanX, items.get(i).spanY, items.get(i).label);
                index++;
            } else if (ItemTypes.isType(items.get(i).type, 6)) {
                // Type 6 rows take their text from title and pass order instead of an app list
                // entry.
                LauncherActions.appendWidgetValues(sql, items.get(i).x, items.get(i).y, items.get(i).title, items.get(i).spanX, items.get(i).spanY, items.get(i).order, items.get(i).label);
            }
        }
        return sql.toString();
    }
}
