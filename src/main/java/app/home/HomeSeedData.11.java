package app.home;

import java.util.ArrayList;

import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import common.ItemTypes;
import database.SeedBase;

/**
 * Builds the INSERT statements that fill the home table with one of two fixed layouts, each turned
 * into a single multi-row statement.
 */
public final class HomeSeedData extends SeedBase {

    /**
     * Default layout: 33 tiles, 5 of them widgets (type 6) and 28 app tiles, so systemApps must
     * hold at least 28 entries or systemApps.get throws IndexOutOfBoundsException.
     */
    private static String buildHomeInsertSql() {
        ArrayList<AppTile> seeds = new ArrayList<>();
        // Each call adds the filled tile to the list and hands back a fresh one for the next entry.
        AppTile seed = new AppTile();
        // Tiles are listed row by row, top to bottom, and none overlap. Each keeps x + spanX at or
        // below 6 (e.g. x = 4 with spanX = 2 ends at 6), and the last row ends at y + spanY = 17.
        // App tiles take system apps in list order, so moving an entry changes which app lands in
        // which cell.
        seed.type = 2; seed.x = 0; seed.y = 0; seed.spanX = 2; seed.spanY = 2; seed.label = "82172e35"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 2; seed.y = 0; seed.spanX = 2; seed.spanY = 2; seed.label = "842f1837"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 6; seed.x = 4; seed.y = 0; seed.spanX = 2; seed.spanY = 2; seed.label = "841e2329"; seed.title = "Weather"; seed.order = 304; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 2; seed.spanX = 2; seed.spanY = 2; seed.label = "874f0000"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 6; seed.x = 2; seed.y = 2; seed.spanX = 2; seed.spanY = 2; seed.label = "821e2329"; seed.title = "Google"; seed.order = 501; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 6; seed.x = 4; seed.y = 2; seed.spanX = 2; seed.spanY = 2; seed.label = "891e2329"; seed.title = "Battery"; seed.order = 4; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 6; seed.x = 0; seed.y = 4; seed.spanX = 4; seed.spanY = 2; seed.label = "8e191919"; seed.title = "Music Player"; seed.order = 909; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 4; seed.y = 4; seed.spanX = 1; seed.spanY = 1; seed.label = "7f1e2329"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 5; seed.y = 4; seed.spanX = 1; seed.spanY = 1; seed.label = "891e2329"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 4; seed.y = 5; seed.spanX = 1; seed.spanY = 1; seed.label = "7a172e35"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 3; seed.x = 5; seed.y = 5; seed.spanX = 1; seed.spanY = 1; seed.label = "8c172e35"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 6; seed.spanX = 2; seed.spanY = 2; seed.label = "84172e35"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 2; seed.y = 6; seed.spanX = 2; seed.spanY = 2; seed.label = "ba172e35"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 6; seed.x = 4; seed.y = 6; seed.spanX = 2; seed.spanY = 2; seed.label = "472f1837"; seed.title = "Digital Clock"; seed.order = 111; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 8; seed.spanX = 1; seed.spanY = 1; seed.label = "7a172e4a"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 1; seed.y = 8; seed.spanX = 1; seed.spanY = 1; seed.label = "a52f1837"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 2; seed.y = 8; seed.spanX = 4; seed.spanY = 2; seed.label = "841e2329"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 9; seed.spanX = 1; seed.spanY = 1; seed.label = "8e4f0000"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 1; seed.y = 9; seed.spanX = 1; seed.spanY = 1; seed.label = "9b172e4a"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 10; seed.spanX = 1; seed.spanY = 1; seed.label = "8e1e2329"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 1; seed.y = 10; seed.spanX = 1; seed.spanY = 1; seed.label = "91172e35"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 3; seed.x = 2; seed.y = 10; seed.spanX = 1; seed.spanY = 1; seed.label = "9e172e4a"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 3; seed.y = 10; seed.spanX = 1; seed.spanY = 1; seed.label = "721e2329"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 4; seed.y = 10; seed.spanX = 1; seed.spanY = 1; seed.label = "82172e4a"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 5; seed.y = 10; seed.spanX = 1; seed.spanY = 1; seed.label = "77172e35"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 11; seed.spanX = 2; seed.spanY = 2; seed.label = "87172e4a"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 2; seed.y = 11; seed.spanX = 2; seed.spanY = 2; seed.label = "844f0000"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 4; seed.y = 11; seed.spanX = 2; seed.spanY = 2; seed.label = "7f172e4a"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 13; seed.spanX = 4; seed.spanY = 2; seed.label = "9e1e2329"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 4; seed.y = 13; seed.spanX = 2; seed.spanY = 2; seed.label = "964f0000"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 15; seed.spanX = 2; seed.spanY = 2; seed.label = "8c2f1837"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 2; seed.y = 15; seed.spanX = 2; seed.spanY = 2; seed.label = "751e2329"; seed = ItemFactory.appendAndCreate(seeds, seed);
        // The last tile is added directly because no fresh tile is needed after it.
        seed.type = 2; seed.x = 4; seed.y = 15; seed.spanX = 2; seed.spanY = 2; seed.label = "7c1e2329"; seeds.add(seed);
        // Consumed strictly by index: only app tiles advance through this list.
        ArrayList<AppTile> systemApps = loadSystemApps();
        StringBuilder sb = androidx.activity.result.c_2.m("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int systemAppIndex = 0;

        // App tiles (types 2, 3, 7) take the next system app in turn; widgets (type 6) carry their own title and id.
        for (int i = 0; i < seeds.size(); i++) {
            // The separator goes before every seed except the first. Every seed must therefore be
            // type 2, 3, 6 or 7, or a comma would be left with no row after it.
            if (i > 0) sb.append(", ");
            if (ItemTypes.equalsType(seeds.get(i).type, 2) || ItemTypes.equalsType(seeds.get(i).type, 3) || ItemTypes.equalsType(seeds.get(i).type, 7)) {
                LauncherActions.appendItemRow(sb, seeds.get(i).x, seeds.get(i).y, systemApps.get(systemAppIndex), seeds.get(i).spanX, seeds.get(i).spanY, seeds.get(i).label);
                // Only app tiles consume a system app. Widgets leave the index unchanged, so the
                // n-th app tile always gets the n-th system app no matter how many widgets come
                // before it.
                systemAppIndex++;
            } else if (ItemTypes.equalsType(seeds.get(i).type, 6)) {
                LauncherActions.appendCustomRow(sb, seeds.get(i).x, seeds.get(i).y, seeds.get(i).title, seeds.get(i).spanX, seeds.get(i).spanY, seeds.get(i).order, seeds.get(i).label);
            }
        }
        return sb.toString();
    }

    /**
     * Alternate layout within the same bounds: 33 tiles, 4 widgets and 29 app tiles. systemApps
     * needs at least 29 entries here, one more than the default layout.
     */
    private static String buildAltHomeInsertSql() {
        ArrayList<AppTile> seeds = new ArrayList<>();
        // Each call adds the filled tile to the list and hands back a fresh one for the next entry.
        AppTile seed = new AppTile();
        // Same rules as the default list: row-by-row order, no overlaps, x + spanX at most 6 and
        // the last row ending at y + spanY = 17. List order decides which system app each app tile
        // receives.
        seed.type = 2; seed.x = 0; seed.y = 0; seed.spanX = 1; seed.spanY = 1; seed.label = "87AA00FF"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 1; seed.y = 0; seed.spanX = 1; seed.spanY = 1; seed.label = "894d79ff"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 6; seed.x = 2; seed.y = 0; seed.spanX = 4; seed.spanY = 2; seed.label = "829e0000"; seed.title = "Digital Clock"; seed.order = 123; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 1; seed.spanX = 1; seed.spanY = 1; seed.label = "840BD318"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 1; seed.y = 1; seed.spanX = 1; seed.spanY = 1; seed.label = "829e0000"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 6; seed.x = 0; seed.y = 2; seed.spanX = 4; seed.spanY = 2; seed.label = "848D8702"; seed.title = "Weather"; seed.order = 313; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 6; seed.x = 4; seed.y = 2; seed.spanX = 2; seed.spanY = 2; seed.label = "7c7C033E"; seed.title = "Analog Clock"; seed.order = 201; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 4; seed.spanX = 1; seed.spanY = 1; seed.label = "899e0000"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 3; seed.x = 1; seed.y = 4; seed.spanX = 1; seed.spanY = 1; seed.label = "824d79ff"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 2; seed.y = 4; seed.spanX = 4; seed.spanY = 2; seed.label = "82A04000"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 5; seed.spanX = 1; seed.spanY = 1; seed.label = "824d79ff"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 1; seed.y = 5; seed.spanX = 1; seed.spanY = 1; seed.label = "8c9e0000"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 6; seed.x = 0; seed.y = 6; seed.spanX = 4; seed.spanY = 1; seed.label = "647687"; seed.title = "Music Player"; seed.order = 906; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 4; seed.y = 6; seed.spanX = 2; seed.spanY = 2; seed.label = "7fC86EDF"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 7; seed.spanX = 2; seed.spanY = 2; seed.label = "7c530CA2"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 2; seed.y = 7; seed.spanX = 1; seed.spanY = 1; seed.label = "89AA00FF"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 3; seed.y = 7; seed.spanX = 1; seed.spanY = 1; seed.label = "8cAA00FF"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 2; seed.y = 8; seed.spanX = 4; seed.spanY = 2; seed.label = "7c075A07"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 9; seed.spanX = 2; seed.spanY = 2; seed.label = "825D0C02"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 2; seed.y = 10; seed.spanX = 1; seed.spanY = 1; seed.label = "8c6D076A"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 3; seed.x = 3; seed.y = 10; seed.spanX = 1; seed.spanY = 1; seed.label = "89035684"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 4; seed.y = 10; seed.spanX = 1; seed.spanY = 1; seed.label = "879e0000"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 5; seed.y = 10; seed.spanX = 1; seed.spanY = 1; seed.label = "8c825A2C"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 11; seed.spanX = 2; seed.spanY = 2; seed.label = "8c015736"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 2; seed.y = 11; seed.spanX = 2; seed.spanY = 2; seed.label = "8c325368"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 4; seed.y = 11; seed.spanX = 2; seed.spanY = 2; seed.label = "87808000"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 13; seed.spanX = 4; seed.spanY = 2; seed.label = "89ff6600"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 4; seed.y = 13; seed.spanX = 1; seed.spanY = 1; seed.label = "894C5D08"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 5; seed.y = 13; seed.spanX = 1; seed.spanY = 1; seed.label = "899e0000"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 4; seed.y = 14; seed.spanX = 1; seed.spanY = 1; seed.label = "91825A2C"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 5; seed.y = 14; seed.spanX = 1; seed.spanY = 1; seed.label = "8282305f"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 15; seed.spanX = 2; seed.spanY = 2; seed.label = "826A00FF"; seed = ItemFactory.appendAndCreate(seeds, seed);
        // The last tile is added directly because no fresh tile is needed after it.
        seed.type = 2; seed.x = 2; seed.y = 15; seed.spanX = 4; seed.spanY = 2; seed.label = "84015F85"; seeds.add(seed);
        ArrayList<AppTile> systemApps = loadSystemApps();
        StringBuilder sb = androidx.activity.result.c_2.m("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int systemAppIndex = 0;

        // App tiles (types 2, 3, 7) take the next system app in turn; widgets (type 6) carry their own title and id.
        for (int i = 0; i < seeds.size(); i++) {
            // As in the default layout, every seed must be type 2, 3, 6 or 7, or this separator
            // would be left with no row after it.
            if (i > 0) sb.append(", ");
            if (ItemTypes.equalsType(seeds.get(i).type, 2) || ItemTypes.equalsType(seeds.get(i).type, 3) || ItemTypes.equalsType(seeds.get(i).type, 7)) {
                LauncherActions.appendItemRow(sb, seeds.get(i).x, seeds.get(i).y, systemApps.get(systemAppIndex), seeds.get(i).spanX, seeds.get(i).spanY, seeds.get(i).label);
                // Widgets do not advance this index, so app tiles take system apps in list order
                // regardless of widgets between them.
                systemAppIndex++;
            } else if (ItemTypes.equalsType(seeds.get(i).type, 6)) {
                LauncherActions.appendCustomRow(sb, seeds.get(i).x, seeds.get(i).y, seeds.get(i).title, seeds.get(i).spanX, seeds.get(i).spanY, seeds.get(i).order, seeds.get(i).label);
            }
        }
        return sb.toString();
    }

}
