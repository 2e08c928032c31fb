package app.home;

import java.util.ArrayList;

import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import common.ItemTypes;
import database.SeedBase;

/**
 * Builds the home-table seed rows for two home pages, each returned as one multi-row INSERT
 * statement.
 */
public final class HomeSeedData extends SeedBase {

    /**
     * Page one has 31 tiles in columns 0 to 5, and no two overlap. Every x + spanX stays at or
     * below 6; for example, x 4 with span 2 ends at 6. Three tiles are type 6 custom widgets, and
     * the other 28 each take one entry from getSeeds.
     */
    private static String buildHomeLayoutOne(){

        ArrayList<AppTile> widget_names = new ArrayList<>();

        // page one
        // addTile takes the filled tile and hands back the next one to fill
        AppTile one = new AppTile();
        // Only type 6 tiles set title and order, because appendCustomRow reads them and
        // appendItemRow does not.
        one.type = 6;
        one.x = 0; one.y = 0; one.spanX = 2; one.spanY = 2;
        one.label = "21e37332";
        one.title = "Google";
        one.order = 501;
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 2; one.y = 0; one.spanX = 2; one.spanY = 2;
        one.label = "23c46025";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 4; one.y = 0; one.spanX = 2; one.spanY = 2;
        one.label = "1ce38046";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 0; one.y = 2; one.spanX = 4; one.spanY = 2;
        one.label = "21fa6107";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 4; one.y = 2; one.spanX = 1; one.spanY = 1;
        one.label = "28e37332";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 5; one.y = 2; one.spanX = 1; one.spanY = 1;
        one.label = "890BD318";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 3;
        one.x = 4; one.y = 3; one.spanX = 1; one.spanY = 1;
        one.label = "7cA20025";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 5; one.y = 3; one.spanX = 1; one.spanY = 1;
        one.label = "e38046";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 0; one.y = 4; one.spanX = 1; one.spanY = 1;
        one.label = "fa6107";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 1; one.y = 4; one.spanX = 2; one.spanY = 2;
        one.label = "19fa772a";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 3; one.y = 4; one.spanX = 1; one.spanY = 1;
        one.label = "e38046";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 4; one.y = 4;  one.spanX = 2; one.spanY = 2;
        one.label = "23f5a373";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 0; one.y = 5;  one.spanX = 1; one.spanY = 1;
        one.label = "7cA20025";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 3; one.y = 5; one.spanX = 1; one.spanY = 1;
        one.label = "28e38046";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 0; one.y = 6; one.spanX = 1; one.spanY = 1;
        one.label = "26e38046";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 1; one.y = 6;  one.spanX = 1; one.spanY = 1;
        one.label = "e37332";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 6;
        one.x = 2; one.y = 6; one.spanX = 4; one.spanY = 2;
        one.label = "23e37332";
        one.title = "Music Player";
        one.order = 901;
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 0; one.y = 7;  one.spanX = 2; one.spanY = 2;
        one.label = "2be37332";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 6;
        one.x = 2; one.y = 8;  one.spanX = 4; one.spanY = 4;
        one.label = "21fa6107";
        one.title = "Digital Clock";
        one.order = 124;
        one = ItemFactory.addTile(widget_names, one);

        one.type = 3;
        one.x = 0; one.y = 9; one.spanX = 1; one.spanY = 1;
        one.label = "c46025";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 1; one.y = 9;  one.spanX = 1; one.spanY = 1;
        one.label = "26fa772a";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 0; one.y = 10; one.spanX = 2; one.spanY = 2;
        one.label = "23e38046";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 0; one.y = 12;  one.spanX = 4; one.spanY = 2;
        one.label = "441BA1E2";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 4; one.y = 12; one.spanX = 2; one.spanY = 2;
        one.label = "51A04000";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 0; one.y = 14; one.spanX = 2; one.spanY = 2;
        one.label = "21fa6107";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 2; one.y = 14;  one.spanX = 2; one.spanY = 2;
        one.label = "1ee37332";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 4; one.y = 14; one.spanX = 2; one.spanY = 2;
        one.label = "28fa6107";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 0; one.y = 16; one.spanX = 4; one.spanY = 2;
        one.label = "21e38046";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 4; one.y = 16;  one.spanX = 1; one.spanY = 1;
        one.label = "e38046";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 5; one.y = 16;  one.spanX = 1; one.spanY = 1;
        one.label = "26fa6107";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 4; one.y = 17;  one.spanX = 1; one.spanY = 1;
        one.label = "28f5a373";
        one = ItemFactory.addTile(widget_names, one);

        one.type = 2;
        one.x = 5; one.y = 17;  one.spanX = 1; one.spanY = 1;
        one.label = "fa772a";
        // The last tile goes straight into the list because no further tile is filled after it.
        widget_names.add(one);


        // ========================== //
        // HOME LAYOUT ITEMS BASE
        ArrayList<AppTile> items_base = getSeeds();

        StringBuilder builder = new StringBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        // index counts only the tiles that used a seed, so it falls behind i by one for each type
        // 6 tile already passed. getSeeds must return at least 28 entries here, or get(index)
        // throws IndexOutOfBoundsException. Seeds are handed out by position among type 2, 3 and 7
        // tiles, so reordering tiles changes which seed each one gets.
        int index = 0;
        for (int i = 0; i < widget_names.size(); i++) {
            // The separator is written before the type is checked, so every tile must be type 2,
            // 3, 6 or 7. Any other type leaves a comma with no row after it.
            if(i > 0) builder.append(", ");
            if(ItemTypes.matches(widget_names.get(i).type, 2) ||
                    ItemTypes.matches(widget_names.get(i).type, 3) ||
                    ItemTypes.matches(widget_names.get(i).type, 7)){
                LauncherActions.appendItemRow(builder, widget_names.get(i).x, widget_names.get(i).y,
                        items_base.get(index), widget_names.get(i).spanX, widget_names.get(i).spanY,
                        widget_names.get(i).label);
                // index advances only after a seed was used; type 6 rows leave it unchanged.
                index += 1;
            }else if(ItemTypes.matches(widget_names.get(i).type, 6)){
                // custom widget row
                LauncherActions.appendCustomRow(builder, widget_names.get(i).x, widget_names.get(i).y,
                        widget_names.get(i).title, widget_names.get(i).spanX, widget_names.get(i).spanY,
                        widget_names.get(i).order, widget_names.get(i).label);
            }
        }

        // widget_names is never empty here, so the statement always has at least one row after
        // VALUES.
        return builder.toString();
    }

    /**
     * Page two has 30 tiles in columns 0 to 4 only, and no two overlap. The widest reach is x 1 +
     * spanX 4 = 5. Three tiles are type 6 widgets and 27 take seeds.
     */
    private static String buildHomeLayoutTwo(){

        ArrayList<AppTile> widget_names = new ArrayList<>();


        // page two
        AppTile two = new AppTile();
        two.type = 6;
        two.x = 0; two.y = 0; two.spanX = 2; two.spanY = 2;
        two.label = "84BE0A1E";
        two.title = "Analog Clock";
        two.order = 206;
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 2; two.y = 0; two.spanX = 2; two.spanY = 2;
        two.label = "8c0ABEAA";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 4; two.y = 0; two.spanX = 1; two.spanY = 1;
        two.label = "93BE0A1E";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 4; two.y = 1; two.spanX = 1; two.spanY = 1;
        two.label = "79BE0A";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 0; two.y = 2; two.spanX = 1; two.spanY = 1;
        two.label = "84500ABE";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 6;
        two.x = 1; two.y = 2; two.spanX = 4; two.spanY = 2;
        two.label = "89500ABE";
        two.title = "Calender";
        two.order = 406;
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 0; two.y = 3; two.spanX = 1; two.spanY = 1;
        two.label = "8779BE0A";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 3;
        two.x = 0; two.y = 4; two.spanX = 4; two.spanY = 2;
        two.label = "840ABEAA";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 4; two.y = 4; two.spanX = 1; two.spanY = 1;
        two.label = "8eBE0A1E";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 4; two.y = 5; two.spanX = 1; two.spanY = 1;
        two.label = "7cBE0A1E";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 0; two.y = 6; two.spanX = 1; two.spanY = 1;
        two.label = "8479BE0A";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 1; two.y = 6; two.spanX = 1; two.spanY = 1;
        two.label = "BE0A1E";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 2; two.y = 6; two.spanX = 1; two.spanY = 1;
        two.label = "9179BE0A";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 6;
        two.x = 3; two.y = 6; two.spanX = 2; two.spanY = 2;
        two.label = "a0500ABE";
        two.title = "Weather";
        two.order = 304;
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 0; two.y = 7; two.spanX = 1; two.spanY = 1;
        two.label = "63500ABE";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 1; two.y = 7; two.spanX = 1; two.spanY = 1;
        two.label = "8779BE0A";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 2; two.y = 7; two.spanX = 1; two.spanY = 1;
        two.label = "84BE0A1E";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 0; two.y = 8; two.spanX =  2; two.spanY = 2;
        two.label = "7a79BE0A";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 2; two.y = 8; two.spanX = 2; two.spanY = 2;
        two.label = "91BE0A1E";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 3;
        two.x = 4; two.y = 8; two.spanX = 1; two.spanY = 1;
        two.label = "9b0ABEAA";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 4; two.y = 9; two.spanX = 1; two.spanY = 1;
        two.label = "500ABE";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 0; two.y = 10; two.spanX = 1; two.spanY = 1;
        two.label = "8c500ABE";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 1; two.y = 10; two.spanX = 4; two.spanY = 2;
        two.label = "7fBE0A1E";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 0; two.y = 11; two.spanX = 1; two.spanY = 1;
        two.label = "890ABEAA";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 0; two.y = 12; two.spanX = 1; two.spanY = 1;
        two.label = "9b500ABE";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 1; two.y = 12; two.spanX = 1; two.spanY = 1;
        two.label = "8c79BE0A";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 2; two.y = 12; two.spanX = 1; two.spanY = 1;
        two.label = "8479BE0A";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 3; two.y = 12; two.spanX = 1; two.spanY = 1;
        two.label = "91BE0A1E";
        two = ItemFactory.addTile(widget_names, two);

        two.type = 2;
        two.x = 4; two.y = 12; two.spanX = 1; two.spanY = 1;
        two.label = "8c500ABE";
        // The last tile goes straight into the list because no further tile is filled after it.
        widget_names.add(two);


        // ======================================================== //
        // HOME LAYOUT ITEMS BASE
        ArrayList<AppTile> items_base = getSeeds();

        StringBuilder builder = new StringBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        // index starts again at 0, so this page reads from the first entry of its own getSeeds
        // list. That list needs at least 27 entries.
        int index = 0;
        for (int i = 0; i < widget_names.size(); i++) {
            // The separator comes before the type check, so each tile must be type 2, 3, 6 or 7 to
            // keep the row list well formed.
            if(i > 0) builder.append(", ");
            if(ItemTypes.matches(widget_names.get(i).type, 2) ||
                    ItemTypes.matches(widget_names.get(i).type, 3) ||
                    ItemTypes.matches(widget_names.get(i).type, 7)){
                LauncherActions.appendItemRow(builder, widget_names.get(i).x, widget_names.get(i).y,
                        items_base.get(index), widget_names.get(i).spanX, widget_names.get(i).spanY,
                        widget_names.get(i).label);
                // index advances only for seed-using tiles, so the three type 6 rows do not shift
                // later tiles' seeds.
                index += 1;
            }else if(ItemTypes.matches(widget_names.get(i).type, 6)){
                // custom widget row
                LauncherActions.appendCustomRow(builder, widget_names.get(i).x, widget_names.get(i).y,
                        widget_names.get(i).title, widget_names.get(i).spanX, widget_names.get(i).spanY,
                        widget_names.get(i).order, widget_names.get(i).label);
            }
        }

        return builder.toString();
    }
}
