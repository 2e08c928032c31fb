package app.home;

import java.util.ArrayList;

import androidx.activity.result.c_2;

import app.core.ItemTypes;
import database.SeedBase;
import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.LauncherActions;

/**
 * Seed rows for the home table. Each builder lists its tiles top to bottom and turns them into one
 * multi-row INSERT statement. Both layouts use a six-column grid, and every tile keeps x + spanX
 * at 6 or less.
 */
public final class HomeSeedData extends SeedBase {

    /**
     * Builds the INSERT statement that seeds the home screen with the default tile layout.
     * Tiles of type 2, 3 and 7 take their app from the default app list in order; type 6 tiles are widgets.
     */
    private static String buildDefaultLayoutSql2() {
        ArrayList<AppTile> items = new ArrayList<>();
        // One AppTile is filled per block. After each addItem call the variable points to the tile
        // that call returns, and the next block writes into that tile. Fields a block leaves
        // alone, such as title and order on app tiles, keep whatever the returned tile holds.
        // appendItemRow never receives them, so they never reach app rows.
        AppTile tile = new AppTile();
        {
            // Widget tiles also set title and order, and only appendCustomRow reads them.
            tile.type = 6;
            tile.x = 0;
            tile.y = 0;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "6C7665";
            tile.title = "Analog Clock";
            tile.order = 0xE0;
            tile = ItemFactory.addItem(items, tile);
        }
        {
            // App tiles are matched to ids by their position among app tiles alone. Adding,
            // removing or reordering one of these blocks changes the id of every later app tile. A
            // widget block can move without shifting any id.
            tile.type = 2;
            tile.x = 2;
            tile.y = 0;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "828E7B";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 4;
            tile.y = 0;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "9AA394";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 5;
            tile.y = 0;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "6C7665";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 4;
            tile.y = 1;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "4E545C";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 0;
            tile.y = 2;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "6D8764";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 2;
            tile.y = 2;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "9AA394";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 3;
            tile.y = 2;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "9AA394";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            // This widget is four cells wide from x = 2, so it fills the rest of rows 3 and 4. The
            // 2x2 tile at (4, 1) ends at row 2, just above it.
            tile.type = 6;
            tile.x = 2;
            tile.y = 3;
            tile.spanX = 4;
            tile.spanY = 2;
            tile.label = "555D50";
            tile.title = "Calender";
            tile.order = 0x1A0;
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 0;
            tile.y = 4;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "6C7665";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 1;
            tile.y = 4;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "828E7B";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 0;
            tile.y = 5;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "828E7B";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 1;
            tile.y = 5;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "6C7665";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 6;
            tile.x = 2;
            tile.y = 5;
            tile.spanX = 4;
            tile.spanY = 1;
            tile.label = "9AA394";
            tile.title = "Music Player";
            tile.order = 0x38A;
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 6;
            tile.x = 0;
            tile.y = 6;
            tile.spanX = 4;
            tile.spanY = 2;
            tile.label = "6E6E6E";
            tile.title = "Google";
            tile.order = 0x1F8;
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 4;
            tile.y = 6;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "808000";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 0;
            tile.y = 8;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "6C7665";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 2;
            tile.y = 8;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "6C7665";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 3;
            tile.y = 8;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "828E7B";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 4;
            tile.y = 8;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "6C7665";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 5;
            tile.y = 8;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "6C7665";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 2;
            tile.y = 9;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "6C7665";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 3;
            tile.y = 9;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "8A8C8F";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 5;
            tile.y = 9;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "555D50";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 0;
            tile.y = 10;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "9AA394";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 1;
            tile.y = 10;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "9AA394";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 5;
            tile.y = 10;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "6D8764";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 0;
            tile.y = 11;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "6C7665";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 3;
            tile.y = 11;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "6C7665";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 4;
            tile.y = 11;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "87794E";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 5;
            tile.y = 11;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "6C7665";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 0;
            tile.y = 12;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "6C7665";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 2;
            tile.y = 12;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "828E7B";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 4;
            tile.y = 12;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "6C7665";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 0;
            tile.y = 14;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "6C7665";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 1;
            tile.y = 14;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "6C7665";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 2;
            tile.y = 14;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "555D50";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 4;
            tile.y = 14;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "6C7665";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 5;
            tile.y = 14;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "6C7665";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 0;
            tile.y = 15;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "828E7B";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 4;
            tile.y = 15;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "555D50";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 2;
            tile.y = 16;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "555D50";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 3;
            tile.y = 16;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "6C7665";
            // The last tile is added with items.add, not addItem. A block added after this one
            // should change this line to the addItem form used above, so the pattern stays the
            // same.
            items.add(tile);
        }
        // ids needs at least one entry per app tile (types 2, 3 and 7). This layout has 43 tiles,
        // 4 of them widgets, so it needs 39 entries. A shorter list makes ids.get throw
        // IndexOutOfBoundsException at the first app tile past its end.
        ArrayList<AppTile> ids = SeedBase.newList();
        // Each row the appenders write has to follow this column list. Both layouts share the same
        // list.
        StringBuilder values = c_2.m("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        // gridIndex counts app tiles only, so it moves apart from i as soon as a widget is passed.
        // The first widget is at i = 0, so the first app tile at i = 1 takes ids.get(0).
        int gridIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            // The separator is written before the type is checked, so every tile here must be type
            // 2, 3, 6 or 7. Any other type leaves two commas with no row between them.
            if (i > 0) {
                values.append(", ");
            }
            if (ItemTypes.isType(items.get(i).type, 2) || ItemTypes.isType(items.get(i).type, 3) || ItemTypes.isType(items.get(i).type, 7)) {
                // The index advances after the read, so app tiles take ids 0, 1, 2 and so on in
                // list order.
                AppTile id = ids.get(gridIndex++);
                LauncherActions.appendItemRow(values, items.get(i).x, items.get(i).y, id, items.get(i).spanX, items.get(i).spanY, items.get(i).label);
            } else if (ItemTypes.isType(items.get(i).type, 6)) {
                // Widget rows draw no id from ids. Their title and order go into the row instead.
                LauncherActions.appendCustomRow(values, items.get(i).x, items.get(i).y, items.get(i).title, items.get(i).spanX, items.get(i).spanY, items.get(i).order, items.get(i).label);
            }
        }
        return values.toString();
    }

    /**
     * Builds the INSERT statement that seeds the home screen with the alternate tile layout.
     */
    private static String buildAlternateLayoutSql2() {
        ArrayList<AppTile> items = new ArrayList<>();
        // Same build pattern as the default layout. The tile variable is refilled block by block,
        // and the last block uses items.add.
        AppTile tile = new AppTile();
        {
            // This layout opens with four widgets that fill rows 0 to 3, so the first id from ids
            // goes to the type 3 tile at (0, 4).
            tile.type = 6;
            tile.x = 0;
            tile.y = 0;
            tile.spanX = 4;
            tile.spanY = 2;
            tile.label = "657688";
            tile.title = "Date";
            tile.order = 0x194;
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 6;
            tile.x = 4;
            tile.y = 0;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "657688";
            tile.title = "Battery";
            tile.order = 0x4;
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 6;
            tile.x = 0;
            tile.y = 2;
            tile.spanX = 4;
            tile.spanY = 2;
            tile.label = "00be90";
            tile.title = "Music";
            tile.order = 0x385;
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 6;
            tile.x = 4;
            tile.y = 2;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "4a83c8";
            tile.title = "Weather";
            tile.order = 0x130;
            tile = ItemFactory.addItem(items, tile);
        }
        {
            // Type 3 tiles draw from the same id sequence as type 2 tiles, so they count toward
            // the number of ids needed.
            tile.type = 3;
            tile.x = 0;
            tile.y = 4;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "4994ef";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 2;
            tile.y = 4;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "657688";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 4;
            tile.y = 4;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "657688";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 5;
            tile.y = 4;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "657688";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 4;
            tile.y = 5;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "657688";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 5;
            tile.y = 5;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "429488";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 0;
            tile.y = 6;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "657688";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 1;
            tile.y = 6;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "657688";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 2;
            tile.y = 6;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "657688";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 3;
            tile.y = 6;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "2d5a83";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 4;
            tile.y = 6;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "22adde";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 3;
            tile.x = 5;
            tile.y = 6;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "657688";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 0;
            tile.y = 7;
            tile.spanX = 4;
            tile.spanY = 2;
            tile.label = "657688";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 4;
            tile.y = 7;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "4994ef";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            // Music appears twice in this layout with different order values. Each copy is its own
            // widget row, since nothing here removes duplicates.
            tile.type = 6;
            tile.x = 0;
            tile.y = 9;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "00be90";
            tile.title = "Music";
            tile.order = 0x1F5;
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 2;
            tile.y = 9;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "4994ef";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 4;
            tile.y = 9;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "4994ef";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 5;
            tile.y = 9;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "4994ef";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 4;
            tile.y = 10;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "4994ef";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 5;
            tile.y = 10;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "4994ef";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 0;
            tile.y = 11;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "4994ef";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 2;
            tile.y = 11;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "4994ef";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 4;
            tile.y = 11;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "657688";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 0;
            tile.y = 13;
            tile.spanX = 4;
            tile.spanY = 2;
            tile.label = "4994ef";
            tile = ItemFactory.addItem(items, tile);
        }
        {
            tile.type = 2;
            tile.x = 4;
            tile.y = 13;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "4994ef";
            // The last tile is added directly, as in the default layout. A block added after it
            // should switch this line to addItem.
            items.add(tile);
        }
        // This layout has 29 tiles, 5 of them widgets, so ids needs at least 24 entries. Any fewer
        // makes ids.get throw partway through the loop.
        ArrayList<AppTile> ids = SeedBase.newList();
        StringBuilder values = c_2.m("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int gridIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            // As above, the comma comes before the type check, so only types 2, 3, 6 and 7 may
            // appear in this list.
            if (i > 0) {
                values.append(", ");
            }
            // Only app tiles advance gridIndex. Widgets between them do not shift which id the
            // next app tile receives.
            if (ItemTypes.isType(items.get(i).type, 2) || ItemTypes.isType(items.get(i).type, 3) || ItemTypes.isType(items.get(i).type, 7)) {
                AppTile id = ids.get(gridIndex++);
                LauncherActions.appendItemRow(values, items.get(i).x, items.get(i).y, id, items.get(i).spanX, items.get(i).spanY, items.get(i).label);
            } else if (ItemTypes.isType(items.get(i).type, 6)) {
                LauncherActions.appendCustomRow(values, items.get(i).x, items.get(i).y, items.get(i).title, items.get(i).spanX, items.get(i).spanY, items.get(i).order, items.get(i).label);
            }
        }
        return values.toString();
    }

}
