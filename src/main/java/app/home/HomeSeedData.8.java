package app.home;

import java.util.ArrayList;

import database.SeedBase;

import types.ItemTypes;

import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.graphics.ItemFactory;

/**
 * Builds INSERT statements that seed the home table with fixed layouts. The order of tiles in each
 * list is the order rows are written, and it also decides which loaded app each app tile receives.
 */
public final class HomeSeedData extends SeedBase {

    /**
     * Four-column layout: 23 tiles that cover columns 0-3 and rows 0-11 with no gap or overlap.
     * For example, the 4x2 tile at row 8 fills all of rows 8 and 9, so moving a tile means moving
     * its neighbours. Four tiles are type 6 and the other 19 take apps, so loadApps must return at
     * least 19 entries or apps.get throws IndexOutOfBoundsException.
     */
    private static String buildDefaultHomeSql2() {
        ArrayList arrayList = new ArrayList();
        AppTile tile1 = new AppTile();
        tile1.type = 6;
        tile1.x = 0;
        tile1.y = 0;
        tile1.spanX = 2;
        tile1.spanY = 2;
        tile1.label = "824d79ff";
        tile1.title = "Clock";
        tile1.order = 110;
        // Fields set after this call go on the returned tile, not on tile1, so each block below
        // configures the object returned just before it.
        AppTile tile2 = ItemFactory.addAndCreate(arrayList, tile1);
        tile2.type = 6;
        tile2.x = 2;
        tile2.y = 0;
        tile2.spanX = 2;
        tile2.spanY = 2;
        tile2.label = "84A04000";
        tile2.title = "Weather";
        tile2.order = 310;
        AppTile tile3 = ItemFactory.addAndCreate(arrayList, tile2);
        tile3.type = 2;
        tile3.x = 0;
        tile3.y = 2;
        tile3.spanX = 1;
        tile3.spanY = 1;
        tile3.label = "7fA04000";
        AppTile tile4 = ItemFactory.addAndCreate(arrayList, tile3);
        tile4.type = 2;
        tile4.x = 1;
        tile4.y = 2;
        tile4.spanX = 1;
        tile4.spanY = 1;
        tile4.label = "7cA20025";
        AppTile tile5 = ItemFactory.addAndCreate(arrayList, tile4);
        tile5.type = 2;
        tile5.x = 2;
        tile5.y = 2;
        tile5.spanX = 1;
        tile5.spanY = 1;
        tile5.label = "7f1BA1E2";
        AppTile tile6 = ItemFactory.addAndCreate(arrayList, tile5);
        tile6.type = 2;
        tile6.x = 3;
        tile6.y = 2;
        tile6.spanX = 1;
        tile6.spanY = 1;
        tile6.label = "8c01FDD7";
        AppTile tile7 = ItemFactory.addAndCreate(arrayList, tile6);
        tile7.type = 2;
        tile7.x = 0;
        tile7.y = 3;
        tile7.spanX = 1;
        tile7.spanY = 1;
        tile7.label = "404040";
        AppTile tile8 = ItemFactory.addAndCreate(arrayList, tile7);
        tile8.type = 3;
        tile8.x = 1;
        tile8.y = 3;
        tile8.spanX = 1;
        tile8.spanY = 1;
        tile8.label = "874d79ff";
        AppTile tile9 = ItemFactory.addAndCreate(arrayList, tile8);
        tile9.type = 2;
        tile9.x = 2;
        tile9.y = 3;
        tile9.spanX = 1;
        tile9.spanY = 1;
        tile9.label = "8c01FDD7";
        AppTile tile10 = ItemFactory.addAndCreate(arrayList, tile9);
        tile10.type = 2;
        tile10.x = 3;
        tile10.y = 3;
        tile10.spanX = 1;
        tile10.spanY = 1;
        tile10.label = "821BA1E2";
        AppTile tile11 = ItemFactory.addAndCreate(arrayList, tile10);
        tile11.type = 6;
        tile11.x = 0;
        tile11.y = 4;
        tile11.spanX = 2;
        tile11.spanY = 2;
        tile11.label = "87A04000";
        tile11.title = "Battery";
        tile11.order = 10;
        AppTile tile12 = ItemFactory.addAndCreate(arrayList, tile11);
        tile12.type = 6;
        tile12.x = 2;
        tile12.y = 4;
        tile12.spanX = 2;
        tile12.spanY = 2;
        tile12.label = "7fA04000";
        tile12.title = "Music";
        tile12.order = 910;
        AppTile tile13 = ItemFactory.addAndCreate(arrayList, tile12);
        tile13.type = 2;
        tile13.x = 0;
        tile13.y = 6;
        tile13.spanX = 1;
        tile13.spanY = 1;
        tile13.label = "84A04000";
        AppTile tile14 = ItemFactory.addAndCreate(arrayList, tile13);
        tile14.type = 2;
        tile14.x = 1;
        tile14.y = 6;
        tile14.spanX = 1;
        tile14.spanY = 1;
        tile14.label = "7f9e8c00";
        AppTile tile15 = ItemFactory.addAndCreate(arrayList, tile14);
        tile15.type = 2;
        tile15.x = 2;
        tile15.y = 6;
        tile15.spanX = 1;
        tile15.spanY = 1;
        tile15.label = "96F0A30A";
        AppTile tile16 = ItemFactory.addAndCreate(arrayList, tile15);
        tile16.type = 2;
        tile16.x = 3;
        tile16.y = 6;
        tile16.spanX = 1;
        tile16.spanY = 1;
        tile16.label = "844d79ff";
        AppTile tile17 = ItemFactory.addAndCreate(arrayList, tile16);
        tile17.type = 2;
        tile17.x = 0;
        tile17.y = 7;
        tile17.spanX = 1;
        tile17.spanY = 1;
        tile17.label = "8701FDD7";
        AppTile tile18 = ItemFactory.addAndCreate(arrayList, tile17);
        tile18.type = 2;
        tile18.x = 1;
        tile18.y = 7;
        tile18.spanX = 1;
        tile18.spanY = 1;
        tile18.label = "7f01FDD7";
        AppTile tile19 = ItemFactory.addAndCreate(arrayList, tile18);
        tile19.type = 2;
        tile19.x = 2;
        tile19.y = 7;
        tile19.spanX = 1;
        tile19.spanY = 1;
        tile19.label = "874d79ff";
        AppTile tile20 = ItemFactory.addAndCreate(arrayList, tile19);
        tile20.type = 2;
        tile20.x = 3;
        tile20.y = 7;
        tile20.spanX = 1;
        tile20.spanY = 1;
        tile20.label = "894d79ff";
        AppTile tile21 = ItemFactory.addAndCreate(arrayList, tile20);
        tile21.type = 3;
        tile21.x = 0;
        tile21.y = 8;
        tile21.spanX = 4;
        tile21.spanY = 2;
        tile21.label = "84A20025";
        AppTile tile22 = ItemFactory.addAndCreate(arrayList, tile21);
        tile22.type = 2;
        tile22.x = 0;
        tile22.y = 10;
        tile22.spanX = 2;
        tile22.spanY = 2;
        tile22.label = "84808000";
        AppTile tile23 = ItemFactory.addAndCreate(arrayList, tile22);
        tile23.type = 2;
        tile23.x = 2;
        tile23.y = 10;
        tile23.spanX = 2;
        tile23.spanY = 2;
        tile23.label = "87808000";
        arrayList.add(tile23);
        // Apps are taken in list order, one for each app tile. Reordering the tiles above, or the
        // result of loadApps, changes which app lands at each position.
        ArrayList apps = SeedBase.loadApps();
        StringBuilder sb = new StringBuilder();
        // This column list must match the values that appendAppRow and appendWidgetRow write for
        // each row. No semicolon is added after the last row.
        sb.append("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int i = 0;
        // appIndex advances only for app tiles, so it trails i by the number of widgets already
        // passed. For example, at tile11 (i = 10) two widgets come before it, so appIndex is 8.
        int appIndex = 0;
        while (i < arrayList.size()) {
            // A comma goes before every row except the first. Every tile in this list is type 2, 3
            // or 6, so each separator is followed by a row.
            if (i > 0) {
                sb.append(", ");
            }
            // Types 2, 3 and 7, as matched by ItemTypes.same, each take the next loaded app. Type
            // 6 becomes a widget row that uses title and order instead of an app.
            if (ItemTypes.same(((AppTile) arrayList.get(i)).type, 2) || ItemTypes.same(((AppTile) arrayList.get(i)).type, 3) || ItemTypes.same(((AppTile) arrayList.get(i)).type, 7)) {
                AppTile item = (AppTile) arrayList.get(i);
                LauncherActions.appendAppRow(sb, item.x, item.y, (AppTile) apps.get(appIndex), item.spanX, item.spanY, item.label);
                appIndex++;
            } else if (ItemTypes.same(((AppTile) arrayList.get(i)).type, 6)) {
                AppTile item = (AppTile) arrayList.get(i);
                LauncherActions.appendWidgetRow(sb, item.x, item.y, item.title, item.spanX, item.spanY, item.order, item.label);
            }
            i++;
        }
        return sb.toString();
    }

    /**
     * Six-column layout: 32 tiles that cover columns 0-5 and rows 0-17 with no gap or overlap. For
     * example, the 4x4 tile at the origin fills columns 0-3 of rows 0-3, and tiles 2 to 6 fill
     * columns 4-5 beside it. Three tiles are type 6, so the other 29 need at least 29 entries from
     * loadApps.
     */
    private static String buildDigitalClockHomeSql() {
        ArrayList arrayList = new ArrayList();
        AppTile tile1 = new AppTile();
        tile1.type = 6;
        tile1.x = 0;
        tile1.y = 0;
        tile1.spanX = 4;
        tile1.spanY = 4;
        tile1.label = "7ffa6107";
        tile1.title = "Digital Clock";
        tile1.order = 124;
        AppTile tile2 = ItemFactory.addAndCreate(arrayList, tile1);
        tile2.type = 2;
        tile2.x = 4;
        tile2.y = 0;
        tile2.spanX = 2;
        tile2.spanY = 2;
        tile2.label = "6de38046";
        AppTile tile3 = ItemFactory.addAndCreate(arrayList, tile2);
        tile3.type = 2;
        tile3.x = 4;
        tile3.y = 2;
        tile3.spanX = 1;
        tile3.spanY = 1;
        tile3.label = "82e37332";
        AppTile tile4 = ItemFactory.addAndCreate(arrayList, tile3);
        tile4.type = 2;
        tile4.x = 5;
        tile4.y = 2;
        tile4.spanX = 1;
        tile4.spanY = 1;
        tile4.label = "70e37332";
        AppTile tile5 = ItemFactory.addAndCreate(arrayList, tile4);
        tile5.type = 2;
        tile5.x = 4;
        tile5.y = 3;
        tile5.spanX = 1;
        tile5.spanY = 1;
        tile5.label = "7fe38046";
        AppTile tile6 = ItemFactory.addAndCreate(arrayList, tile5);
        tile6.type = 2;
        tile6.x = 5;
        tile6.y = 3;
        tile6.spanX = 1;
        tile6.spanY = 1;
        tile6.label = "8ee38046";
        AppTile tile7 = ItemFactory.addAndCreate(arrayList, tile6);
        tile7.type = 3;
        tile7.x = 0;
        tile7.y = 4;
        tile7.spanX = 1;
        tile7.spanY = 1;
        tile7.label = "1BA1E2";
        AppTile tile8 = ItemFactory.addAndCreate(arrayList, tile7);
        tile8.type = 2;
        tile8.x = 1;
        tile8.y = 4;
        tile8.spanX = 2;
        tile8.spanY = 2;
        tile8.label = "66fa772a";
        AppTile tile9 = ItemFactory.addAndCreate(arrayList, tile8);
        tile9.type = 2;
        tile9.x = 3;
        tile9.y = 4;
        tile9.spanX = 1;
        tile9.spanY = 1;
        tile9.label = "70e38046";
        AppTile tile10 = ItemFactory.addAndCreate(arrayList, tile9);
        tile10.type = 2;
        tile10.x = 4;
        tile10.y = 4;
        tile10.spanX = 2;
        tile10.spanY = 2;
        tile10.label = "75f5a373";
        AppTile tile11 = ItemFactory.addAndCreate(arrayList, tile10);
        tile11.type = 2;
        tile11.x = 0;
        tile11.y = 5;
        tile11.spanX = 1;
        tile11.spanY = 1;
        tile11.label = "77e38046";
        AppTile tile12 = ItemFactory.addAndCreate(arrayList, tile11);
        tile12.type = 2;
        tile12.x = 3;
        tile12.y = 5;
        tile12.spanX = 1;
        tile12.spanY = 1;
        tile12.label = "7ae38046";
        AppTile tile13 = ItemFactory.addAndCreate(arrayList, tile12);
        tile13.type = 2;
        tile13.x = 0;
        tile13.y = 6;
        tile13.spanX = 2;
        tile13.spanY = 2;
        tile13.label = "75c46025";
        AppTile tile14 = ItemFactory.addAndCreate(arrayList, tile13);
        tile14.type = 2;
        tile14.x = 2;
        tile14.y = 6;
        tile14.spanX = 4;
        tile14.spanY = 2;
        tile14.label = "70e38046";
        AppTile tile15 = ItemFactory.addAndCreate(arrayList, tile14);
        tile15.type = 6;
        tile15.x = 0;
        tile15.y = 8;
        tile15.spanX = 4;
        tile15.spanY = 2;
        tile15.label = "a31BA1E2";
        tile15.title = "Music Player";
        tile15.order = 901;
        AppTile tile16 = ItemFactory.addAndCreate(arrayList, tile15);
        tile16.type = 6;
        tile16.x = 4;
        tile16.y = 8;
        tile16.spanX = 2;
        tile16.spanY = 2;
        tile16.label = "7ce37332";
        tile16.title = "Google";
        tile16.order = 501;
        AppTile tile17 = ItemFactory.addAndCreate(arrayList, tile16);
        tile17.type = 2;
        tile17.x = 0;
        tile17.y = 10;
        tile17.spanX = 2;
        tile17.spanY = 2;
        tile17.label = "82fa6107";
        AppTile tile18 = ItemFactory.addAndCreate(arrayList, tile17);
        tile18.type = 2;
        tile18.x = 2;
        tile18.y = 10;
        tile18.spanX = 2;
        tile18.spanY = 2;
        tile18.label = "91e37332";
        AppTile tile19 = ItemFactory.addAndCreate(arrayList, tile18);
        tile19.type = 2;
        tile19.x = 4;
        tile19.y = 10;
        tile19.spanX = 1;
        tile19.spanY = 1;
        tile19.label = "7ce37332";
        AppTile tile20 = ItemFactory.addAndCreate(arrayList, tile19);
        tile20.type = 3;
        tile20.x = 5;
        tile20.y = 10;
        tile20.spanX = 1;
        tile20.spanY = 1;
        tile20.label = "7c1BA1E2";
        AppTile tile21 = ItemFactory.addAndCreate(arrayList, tile20);
        tile21.type = 2;
        tile21.x = 4;
        tile21.y = 11;
        tile21.spanX = 1;
        tile21.spanY = 1;
        tile21.label = "6df5a373";
        AppTile tile22 = ItemFactory.addAndCreate(arrayList, tile21);
        tile22.type = 2;
        tile22.x = 5;
        tile22.y = 11;
        tile22.spanX = 1;
        tile22.spanY = 1;
        tile22.label = "66fa772a";
        AppTile tile23 = ItemFactory.addAndCreate(arrayList, tile22);
        tile23.type = 2;
        tile23.x = 0;
        tile23.y = 12;
        tile23.spanX = 1;
        tile23.spanY = 1;
        tile23.label = "6dfa6107";
        AppTile tile24 = ItemFactory.addAndCreate(arrayList, tile23);
        tile24.type = 2;
        tile24.x = 1;
        tile24.y = 12;
        tile24.spanX = 1;
        tile24.spanY = 1;
        tile24.label = "8ec46025";
        AppTile tile25 = ItemFactory.addAndCreate(arrayList, tile24);
        tile25.type = 2;
        tile25.x = 2;
        tile25.y = 12;
        tile25.spanX = 4;
        tile25.spanY = 2;
        tile25.label = "6be38046";
        AppTile tile26 = ItemFactory.addAndCreate(arrayList, tile25);
        tile26.type = 2;
        tile26.x = 0;
        tile26.y = 13;
        tile26.spanX = 1;
        tile26.spanY = 1;
        tile26.label = "77e38046";
        AppTile tile27 = ItemFactory.addAndCreate(arrayList, tile26);
        tile27.type = 2;
        tile27.x = 1;
        tile27.y = 13;
        tile27.spanX = 1;
        tile27.spanY = 1;
        tile27.label = "1BA1E2";
        AppTile tile28 = ItemFactory.addAndCreate(arrayList, tile27);
        tile28.type = 2;
        tile28.x = 0;
        tile28.y = 14;
        tile28.spanX = 2;
        tile28.spanY = 2;
        tile28.label = "7fe37332";
        AppTile tile29 = ItemFactory.addAndCreate(arrayList, tile28);
        tile29.type = 2;
        tile29.x = 2;
        tile29.y = 14;
        tile29.spanX = 2;
        tile29.spanY = 2;
        tile29.label = "89e38046";
        AppTile tile30 = ItemFactory.addAndCreate(arrayList, tile29);
        tile30.type = 2;
        tile30.x = 4;
        tile30.y = 14;
        tile30.spanX = 2;
        tile30.spanY = 2;
        tile30.label = "75fa6107";
        AppTile tile31 = ItemFactory.addAndCreate(arrayList, tile30);
        tile31.type = 2;
        tile31.x = 0;
        tile31.y = 16;
        tile31.spanX = 4;
        tile31.spanY = 2;
        tile31.label = "77fa6107";
        AppTile tile32 = ItemFactory.addAndCreate(arrayList, tile31);
        tile32.type = 2;
        tile32.x = 4;
        tile32.y = 16;
        tile32.spanX = 2;
        tile32.spanY = 2;
        tile32.label = "77e37332";
        arrayList.add(tile32);
        // The same rule applies as in the four-column layout: one app per non-widget tile, taken
        // in list order, so the app count decides how far the loop can get.
        ArrayList apps = SeedBase.loadApps();
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int i = 0;
        // appIndex counts only the app rows written so far. With widgets at positions 0, 14 and
        // 15, it reaches 29 after the last tile.
        int appIndex = 0;
        while (i < arrayList.size()) {
            // The comma is written before the type check, so every tile in this list must produce
            // a row. All of them are type 2, 3 or 6.
            if (i > 0) {
                sb.append(", ");
            }
            if (ItemTypes.same(((AppTile) arrayList.get(i)).type, 2) || ItemTypes.same(((AppTile) arrayList.get(i)).type, 3) || ItemTypes.same(((AppTile) arrayList.get(i)).type, 7)) {
                AppTile item = (AppTile) arrayList.get(i);
                LauncherActions.appendAppRow(sb, item.x, item.y, (AppTile) apps.get(appIndex), item.spanX, item.spanY, item.label);
                appIndex++;
            } else if (ItemTypes.same(((AppTile) arrayList.get(i)).type, 6)) {
                AppTile item = (AppTile) arrayList.get(i);
                LauncherActions.appendWidgetRow(sb, item.x, item.y, item.title, item.spanX, item.spanY, item.order, item.label);
            }
            i++;
        }
        return sb.toString();
    }
}
