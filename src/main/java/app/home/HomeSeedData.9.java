package app.home;

import java.util.ArrayList;

import database.SeedBase;
import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import types.ItemTypes;

/**
 * Seed SQL for the home table, one builder per layout. Each builder lays its tiles out in code and
 * turns them into a single INSERT string.
 */
public final class HomeSeedData extends SeedBase {

    /**
     * Builds one multi-row INSERT for a 4-column home layout. The tiles fill rows 0 to 12 with no
     * gap and no overlap. For example, the 3x2 Music tile at (0,2) leaves column 3, which the 1x1
     * tiles at (3,2) and (3,3) fill. Changing a position or span means moving its neighbours to
     * keep that.
     */
    private static String buildDefaultHomeSql3() {
        ArrayList<AppTile> items = new ArrayList<>();
        AppTile item3 = new AppTile();
        item3.type = 6;
        item3.x = 0;
        item3.y = 0;
        item3.spanX = 2;
        item3.spanY = 2;
        item3.label = "84f5f5f5";
        // Only type 6 rows pass title and order into the INSERT. Set on a tile of any other type,
        // they are never written.
        item3.title = "Date";
        item3.order = 403;
        // Each call takes the finished tile and returns the one filled in next. Creation order
        // here is both the row order of the INSERT and the order in which seed shortcuts are
        // matched to tiles.
        AppTile item4 = ItemFactory.addAndCreate(items, item3);
        item4.type = 6;
        item4.x = 2;
        item4.y = 0;
        item4.spanX = 2;
        item4.spanY = 1;
        item4.label = "89f5f5f5";
        item4.title = "Clock";
        item4.order = 103;
        AppTile item5 = ItemFactory.addAndCreate(items, item4);
        item5.type = 2;
        item5.x = 2;
        item5.y = 1;
        item5.spanX = 1;
        item5.spanY = 1;
        item5.label = "844994ef";
        AppTile item6 = ItemFactory.addAndCreate(items, item5);
        item6.type = 2;
        item6.x = 3;
        item6.y = 1;
        item6.spanX = 1;
        item6.spanY = 1;
        item6.label = "8c4994ef";
        AppTile item7 = ItemFactory.addAndCreate(items, item6);
        item7.type = 6;
        item7.x = 0;
        item7.y = 2;
        item7.spanX = 3;
        item7.spanY = 2;
        item7.label = "84f08c13";
        item7.title = "Music";
        item7.order = 910;
        AppTile item8 = ItemFactory.addAndCreate(items, item7);
        item8.type = 2;
        item8.x = 3;
        item8.y = 2;
        item8.spanX = 1;
        item8.spanY = 1;
        item8.label = "824994ef";
        AppTile item9 = ItemFactory.addAndCreate(items, item8);
        item9.type = 2;
        item9.x = 3;
        item9.y = 3;
        item9.spanX = 1;
        item9.spanY = 1;
        item9.label = "874994ef";
        AppTile item10 = ItemFactory.addAndCreate(items, item9);
        item10.type = 2;
        item10.x = 0;
        item10.y = 4;
        item10.spanX = 1;
        item10.spanY = 1;
        item10.label = "7f4994ef";
        AppTile item11 = ItemFactory.addAndCreate(items, item10);
        item11.type = 3;
        item11.x = 1;
        item11.y = 4;
        item11.spanX = 1;
        item11.spanY = 1;
        item11.label = "89ff6600";
        AppTile item12 = ItemFactory.addAndCreate(items, item11);
        item12.type = 2;
        item12.x = 2;
        item12.y = 4;
        item12.spanX = 2;
        item12.spanY = 2;
        item12.label = "89429488";
        AppTile item13 = ItemFactory.addAndCreate(items, item12);
        item13.type = 2;
        item13.x = 0;
        item13.y = 5;
        item13.spanX = 1;
        item13.spanY = 1;
        item13.label = "754994ef";
        AppTile item14 = ItemFactory.addAndCreate(items, item13);
        item14.type = 2;
        item14.x = 1;
        item14.y = 5;
        item14.spanX = 1;
        item14.spanY = 1;
        item14.label = "1BA1E2";
        AppTile item15 = ItemFactory.addAndCreate(items, item14);
        item15.type = 6;
        item15.x = 0;
        item15.y = 6;
        item15.spanX = 1;
        item15.spanY = 1;
        item15.label = "874994ef";
        item15.title = "Battery";
        item15.order = 3;
        AppTile item16 = ItemFactory.addAndCreate(items, item15);
        item16.type = 6;
        item16.x = 1;
        item16.y = 6;
        item16.spanX = 1;
        item16.spanY = 1;
        item16.label = "7c4994ef";
        item16.title = "Clock";
        item16.order = 201;
        AppTile item17 = ItemFactory.addAndCreate(items, item16);
        item17.type = 2;
        item17.x = 2;
        item17.y = 6;
        item17.spanX = 2;
        item17.spanY = 2;
        item17.label = "824994ef";
        AppTile item18 = ItemFactory.addAndCreate(items, item17);
        item18.type = 2;
        item18.x = 0;
        item18.y = 7;
        item18.spanX = 1;
        item18.spanY = 1;
        item18.label = "4994ef";
        AppTile item19 = ItemFactory.addAndCreate(items, item18);
        item19.type = 2;
        item19.x = 1;
        item19.y = 7;
        item19.spanX = 1;
        item19.spanY = 1;
        item19.label = "4994ef";
        AppTile item20 = ItemFactory.addAndCreate(items, item19);
        item20.type = 2;
        item20.x = 0;
        item20.y = 8;
        item20.spanX = 1;
        item20.spanY = 1;
        item20.label = "874994ef";
        AppTile item21 = ItemFactory.addAndCreate(items, item20);
        item21.type = 2;
        item21.x = 1;
        item21.y = 8;
        item21.spanX = 1;
        item21.spanY = 1;
        item21.label = "7f4994ef";
        AppTile item22 = ItemFactory.addAndCreate(items, item21);
        item22.type = 2;
        item22.x = 2;
        item22.y = 8;
        item22.spanX = 1;
        item22.spanY = 1;
        item22.label = "824994ef";
        AppTile item23 = ItemFactory.addAndCreate(items, item22);
        item23.type = 2;
        item23.x = 3;
        item23.y = 8;
        item23.spanX = 1;
        item23.spanY = 1;
        item23.label = "844994ef";
        AppTile item24 = ItemFactory.addAndCreate(items, item23);
        item24.type = 3;
        item24.x = 0;
        item24.y = 9;
        item24.spanX = 2;
        item24.spanY = 2;
        item24.label = "77ff6600";
        AppTile item25 = ItemFactory.addAndCreate(items, item24);
        item25.type = 2;
        item25.x = 2;
        item25.y = 9;
        item25.spanX = 2;
        item25.spanY = 2;
        item25.label = "844994ef";
        AppTile item26 = ItemFactory.addAndCreate(items, item25);
        item26.type = 2;
        item26.x = 0;
        item26.y = 11;
        item26.spanX = 4;
        item26.spanY = 2;
        item26.label = "774994ef";
        // Nothing is filled in after this tile, so it is added with items.add rather than through
        // addAndCreate.
        items.add(item26);
        // Read from index 0 in each method, so both layouts begin with the same leading shortcuts.
        ArrayList<AppTile> seedShortcuts = SeedBase.defaultShortcuts();
        // Every row written by appendShortcutRow or appendWidgetRow must supply these ten columns
        // in this order. The statement is only built and returned here, not run.
        StringBuilder sb = new StringBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        // Shortcuts are handed out by position among the non-widget tiles, not by grid cell, so
        // inserting, removing or retyping a tile above shifts the shortcut every later tile
        // receives. This layout reads 19 entries (24 tiles less the 5 of type 6). If
        // defaultShortcuts() returns fewer, get() throws IndexOutOfBoundsException partway through
        // the string.
        int shortcutIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            // The separator goes before every row but the first, so the tuple list after VALUES
            // never starts with a comma.
            if (i > 0) {
                sb.append(", ");
            }
            // types 2, 3 and 7 take the next seed shortcut; type 6 is written with its title and order
            if (ItemTypes.matches(items.get(i).type, 2) || ItemTypes.matches(items.get(i).type, 3) || ItemTypes.matches(items.get(i).type, 7)) {
                LauncherActions.appendShortcutRow(sb, items.get(i).x, items.get(i).y, seedShortcuts.get(shortcutIndex), items.get(i).spanX, items.get(i).spanY, items.get(i).label);
                shortcutIndex++;
            } else if (ItemTypes.matches(items.get(i).type, 6)) {
                LauncherActions.appendWidgetRow(sb, items.get(i).x, items.get(i).y, items.get(i).title, items.get(i).spanX, items.get(i).spanY, items.get(i).order, items.get(i).label);
            }
        }
        // With the tiles above, the list is never empty, so VALUES is always followed by at least
        // one row.
        return sb.toString();
    }

    /**
     * Builds one multi-row INSERT for a 6-column layout whose tiles fill rows 0 to 16 with no gap
     * and no overlap. For example, the 2x2 tile at (4,1) ends at row 2, which is why the 4x2
     * Calender tile can start at (2,3) and reach column 5.
     */
    private static String buildAnalogHomeSql2() {
        ArrayList<AppTile> items = new ArrayList<>();
        AppTile item3 = new AppTile();
        item3.type = 6;
        item3.x = 0;
        item3.y = 0;
        item3.spanX = 2;
        item3.spanY = 2;
        item3.label = "3d6C7665";
        // Only type 6 rows pass title and order into the INSERT. Set on a tile of any other type,
        // they are never written.
        item3.title = "Analog Clock";
        item3.order = 224;
        AppTile item4 = ItemFactory.addAndCreate(items, item3);
        item4.type = 2;
        item4.x = 2;
        item4.y = 0;
        item4.spanX = 2;
        item4.spanY = 2;
        item4.label = "42828E7B";
        AppTile item5 = ItemFactory.addAndCreate(items, item4);
        item5.type = 2;
        item5.x = 4;
        item5.y = 0;
        item5.spanX = 1;
        item5.spanY = 1;
        item5.label = "359AA394";
        AppTile item6 = ItemFactory.addAndCreate(items, item5);
        item6.type = 2;
        item6.x = 5;
        item6.y = 0;
        item6.spanX = 1;
        item6.spanY = 1;
        item6.label = "2d6C7665";
        AppTile item7 = ItemFactory.addAndCreate(items, item6);
        item7.type = 2;
        item7.x = 4;
        item7.y = 1;
        item7.spanX = 2;
        item7.spanY = 2;
        item7.label = "424E545C";
        AppTile item8 = ItemFactory.addAndCreate(items, item7);
        item8.type = 2;
        item8.x = 0;
        item8.y = 2;
        item8.spanX = 2;
        item8.spanY = 2;
        item8.label = "306D8764";
        AppTile item9 = ItemFactory.addAndCreate(items, item8);
        item9.type = 3;
        item9.x = 2;
        item9.y = 2;
        item9.spanX = 1;
        item9.spanY = 1;
        item9.label = "389AA394";
        AppTile item10 = ItemFactory.addAndCreate(items, item9);
        item10.type = 2;
        item10.x = 3;
        item10.y = 2;
        item10.spanX = 1;
        item10.spanY = 1;
        item10.label = "429AA394";
        AppTile item11 = ItemFactory.addAndCreate(items, item10);
        item11.type = 6;
        item11.x = 2;
        item11.y = 3;
        item11.spanX = 4;
        item11.spanY = 2;
        item11.label = "30ff6600";
        item11.title = "Calender";
        item11.order = 416;
        AppTile item12 = ItemFactory.addAndCreate(items, item11);
        item12.type = 2;
        item12.x = 0;
        item12.y = 4;
        item12.spanX = 1;
        item12.spanY = 1;
        item12.label = "596C7665";
        AppTile item13 = ItemFactory.addAndCreate(items, item12);
        item13.type = 2;
        item13.x = 1;
        item13.y = 4;
        item13.spanX = 1;
        item13.spanY = 1;
        item13.label = "3d828E7B";
        AppTile item14 = ItemFactory.addAndCreate(items, item13);
        item14.type = 2;
        item14.x = 0;
        item14.y = 5;
        item14.spanX = 1;
        item14.spanY = 1;
        item14.label = "49828E7B";
        AppTile item15 = ItemFactory.addAndCreate(items, item14);
        item15.type = 2;
        item15.x = 1;
        item15.y = 5;
        item15.spanX = 1;
        item15.spanY = 1;
        item15.label = "476C7665";
        AppTile item16 = ItemFactory.addAndCreate(items, item15);
        item16.type = 6;
        item16.x = 2;
        item16.y = 5;
        item16.spanX = 4;
        item16.spanY = 1;
        item16.label = "3dff6600";
        item16.title = "Music Player";
        item16.order = 906;
        AppTile item17 = ItemFactory.addAndCreate(items, item16);
        item17.type = 6;
        item17.x = 0;
        item17.y = 6;
        item17.spanX = 4;
        item17.spanY = 2;
        item17.label = "3f6E6E6E";
        item17.title = "Google";
        item17.order = 504;
        AppTile item18 = ItemFactory.addAndCreate(items, item17);
        item18.type = 2;
        item18.x = 4;
        item18.y = 6;
        item18.spanX = 2;
        item18.spanY = 2;
        item18.label = "6b808000";
        AppTile item19 = ItemFactory.addAndCreate(items, item18);
        item19.type = 2;
        item19.x = 0;
        item19.y = 8;
        item19.spanX = 2;
        item19.spanY = 2;
        item19.label = "356C7665";
        AppTile item20 = ItemFactory.addAndCreate(items, item19);
        item20.type = 2;
        item20.x = 2;
        item20.y = 8;
        item20.spanX = 1;
        item20.spanY = 1;
        item20.label = "356C7665";
        AppTile item21 = ItemFactory.addAndCreate(items, item20);
        item21.type = 2;
        item21.x = 3;
        item21.y = 8;
        item21.spanX = 1;
        item21.spanY = 1;
        item21.label = "44828E7B";
        AppTile item22 = ItemFactory.addAndCreate(items, item21);
        item22.type = 2;
        item22.x = 4;
        item22.y = 8;
        item22.spanX = 1;
        item22.spanY = 1;
        item22.label = "4f6C7665";
        AppTile item23 = ItemFactory.addAndCreate(items, item22);
        item23.type = 3;
        item23.x = 5;
        item23.y = 8;
        item23.spanX = 1;
        item23.spanY = 1;
        item23.label = "386C7665";
        AppTile item24 = ItemFactory.addAndCreate(items, item23);
        item24.type = 2;
        item24.x = 2;
        item24.y = 9;
        item24.spanX = 1;
        item24.spanY = 1;
        item24.label = "3d6C7665";
        AppTile item25 = ItemFactory.addAndCreate(items, item24);
        item25.type = 2;
        item25.x = 3;
        item25.y = 9;
        item25.spanX = 2;
        item25.spanY = 2;
        item25.label = "3a8A8C8F";
        AppTile item26 = ItemFactory.addAndCreate(items, item25);
        item26.type = 2;
        item26.x = 5;
        item26.y = 9;
        item26.spanX = 1;
        item26.spanY = 1;
        item26.label = "555D50";
        AppTile item27 = ItemFactory.addAndCreate(items, item26);
        item27.type = 2;
        item27.x = 0;
        item27.y = 10;
        item27.spanX = 1;
        item27.spanY = 1;
        item27.label = "4f9AA394";
        AppTile item28 = ItemFactory.addAndCreate(items, item27);
        item28.type = 2;
        item28.x = 1;
        item28.y = 10;
        item28.spanX = 2;
        item28.spanY = 2;
        item28.label = "4c9AA394";
        AppTile item29 = ItemFactory.addAndCreate(items, item28);
        item29.type = 2;
        item29.x = 5;
        item29.y = 10;
        item29.spanX = 1;
        item29.spanY = 1;
        item29.label = "3f6D8764";
        AppTile item30 = ItemFactory.addAndCreate(items, item29);
        item30.type = 2;
        item30.x = 0;
        item30.y = 11;
        item30.spanX = 1;
        item30.spanY = 1;
        item30.label = "3a6C7665";
        AppTile item31 = ItemFactory.addAndCreate(items, item30);
        item31.type = 2;
        item31.x = 3;
        item31.y = 11;
        item31.spanX = 1;
        item31.spanY = 1;
        item31.label = "386C7665";
        AppTile item32 = ItemFactory.addAndCreate(items, item31);
        item32.type = 2;
        item32.x = 4;
        item32.y = 11;
        item32.spanX = 1;
        item32.spanY = 1;
        item32.label = "3887794E";
        AppTile item33 = ItemFactory.addAndCreate(items, item32);
        item33.type = 2;
        item33.x = 5;
        item33.y = 11;
        item33.spanX = 1;
        item33.spanY = 1;
        item33.label = "3a6C7665";
        AppTile item34 = ItemFactory.addAndCreate(items, item33);
        item34.type = 2;
        item34.x = 0;
        item34.y = 12;
        item34.spanX = 2;
        item34.spanY = 2;
        item34.label = "336C7665";
        AppTile item35 = ItemFactory.addAndCreate(items, item34);
        item35.type = 2;
        item35.x = 2;
        item35.y = 12;
        item35.spanX = 2;
        item35.spanY = 2;
        item35.label = "3f828E7B";
        AppTile item36 = ItemFactory.addAndCreate(items, item35);
        item36.type = 2;
        item36.x = 4;
        item36.y = 12;
        item36.spanX = 2;
        item36.spanY = 2;
        item36.label = "3a6C7665";
        AppTile item37 = ItemFactory.addAndCreate(items, item36);
        item37.type = 2;
        item37.x = 0;
        item37.y = 14;
        item37.spanX = 1;
        item37.spanY = 1;
        item37.label = "3a6C7665";
        AppTile item38 = ItemFactory.addAndCreate(items, item37);
        item38.type = 2;
        item38.x = 1;
        item38.y = 14;
        item38.spanX = 1;
        item38.spanY = 1;
        item38.label = "386C7665";
        AppTile item39 = ItemFactory.addAndCreate(items, item38);
        item39.type = 2;
        item39.x = 2;
        item39.y = 14;
        item39.spanX = 2;
        item39.spanY = 2;
        item39.label = "3d555D50";
        AppTile item40 = ItemFactory.addAndCreate(items, item39);
        item40.type = 2;
        item40.x = 4;
        item40.y = 14;
        item40.spanX = 1;
        item40.spanY = 1;
        item40.label = "386C7665";
        AppTile item41 = ItemFactory.addAndCreate(items, item40);
        item41.type = 2;
        item41.x = 5;
        item41.y = 14;
        item41.spanX = 1;
        item41.spanY = 1;
        item41.label = "386C7665";
        AppTile item42 = ItemFactory.addAndCreate(items, item41);
        item42.type = 2;
        item42.x = 0;
        item42.y = 15;
        item42.spanX = 2;
        item42.spanY = 2;
        item42.label = "3a828E7B";
        AppTile item43 = ItemFactory.addAndCreate(items, item42);
        item43.type = 2;
        item43.x = 4;
        item43.y = 15;
        item43.spanX = 2;
        item43.spanY = 2;
        item43.label = "33555D50";
        AppTile item44 = ItemFactory.addAndCreate(items, item43);
        item44.type = 2;
        item44.x = 2;
        item44.y = 16;
        item44.spanX = 1;
        item44.spanY = 1;
        item44.label = "35555D50";
        AppTile item45 = ItemFactory.addAndCreate(items, item44);
        item45.type = 2;
        item45.x = 3;
        item45.y = 16;
        item45.spanX = 1;
        item45.spanY = 1;
        item45.label = "336C7665";
        // Nothing is filled in after this tile, so it is added with items.add rather than through
        // addAndCreate.
        items.add(item45);
        // Read from index 0 in each method, so both layouts begin with the same leading shortcuts.
        ArrayList<AppTile> seedShortcuts = SeedBase.defaultShortcuts();
        StringBuilder sb = new StringBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        // Same positional hand-out as the default layout. Here 43 tiles less the 4 of type 6 means
        // 39 seed shortcuts are read, so the list from defaultShortcuts() must hold at least that
        // many or get() throws IndexOutOfBoundsException.
        int shortcutIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            // types 2, 3 and 7 take the next seed shortcut; type 6 is written with its title and order
            if (ItemTypes.matches(items.get(i).type, 2) || ItemTypes.matches(items.get(i).type, 3) || ItemTypes.matches(items.get(i).type, 7)) {
                LauncherActions.appendShortcutRow(sb, items.get(i).x, items.get(i).y, seedShortcuts.get(shortcutIndex), items.get(i).spanX, items.get(i).spanY, items.get(i).label);
                shortcutIndex++;
            } else if (ItemTypes.matches(items.get(i).type, 6)) {
                LauncherActions.appendWidgetRow(sb, items.get(i).x, items.get(i).y, items.get(i).title, items.get(i).spanX, items.get(i).spanY, items.get(i).order, items.get(i).label);
            }
        }
        // With the tiles above, the list is never empty, so VALUES is always followed by at least
        // one row.
        return sb.toString();
    }
}
