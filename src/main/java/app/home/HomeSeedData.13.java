package app.home;

import java.util.ArrayList;

import app.graphics.ItemFactory;

import app.launcher.AppTile;
import app.launcher.LauncherActions;

import app.util.ItemTypes;

import database.SeedBase;

public final class HomeSeedData extends SeedBase {

    /**
     * Builds one multi-row INSERT for the home table from a hand-placed layout. The tiles fill a
     * 6-column grid over rows 0 to 13, with every cell covered exactly once. For example, row 4
     * holds two 2x2 tiles at x 0 and 2, plus 1x1 tiles at x 4 and 5. Moving or resizing one tile
     * means moving its neighbours too.
     */
    private static String buildPrimaryHomeSql() {
        ArrayList<AppTile> seedTiles = new ArrayList<>();

        AppTile item = new AppTile();
        item.type = 6;
        item.x = 0;
        item.y = 0;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "720080c1";
        item.title = "Clock";
        item.order = 105;
        // The returned object is the one the next tile is written into, so each tile sets every
        // field its row builder reads.
        item =  ItemFactory.addItem(seedTiles, item);
        item.type = 6;
        item.x = 2;
        item.y = 0;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "840080c1";
        item.title = "Date";
        item.order = 405;
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 6;
        item.x = 0;
        item.y = 2;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "75a93bce";
        item.title = "Weather";
        item.order = 305;
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 6;
        item.x = 4;
        item.y = 2;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "4fd68625";
        item.title = "Battery";
        item.order = 5;
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 0;
        item.y = 4;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "47e26e5a";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 2;
        item.y = 4;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "56cc2a24";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 4;
        item.y = 4;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "54686a66";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 5;
        item.y = 4;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "4f686a66";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 4;
        item.y = 5;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "47686a66";
        item = ItemFactory.addItem(seedTiles, item);
        // This type 3 tile consumes a seed exactly like the type 2 tiles around it, so it counts
        // toward the seed order.
        item.type = 3;
        item.x = 5;
        item.y = 5;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "47686a66";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 0;
        item.y = 6;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "4409b7f4";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 1;
        item.y = 6;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7c09b7f4";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 2;
        item.y = 6;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "89d68625";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 3;
        item.y = 6;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "962d5a83";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 4;
        item.y = 6;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "af8803fc";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 5;
        item.y = 6;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "3a8803fc";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 6;
        item.x = 0;
        item.y = 7;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "99d68625";
        item.title = "Music";
        item.order = 910;
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 4;
        item.y = 7;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "962d5a83";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 6;
        item.x = 0;
        item.y = 9;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "35d68625";
        item.title = "Google";
        item.order = 502;
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 2;
        item.y = 9;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "a809b7f4";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 0;
        item.y = 11;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "492d5a83";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 2;
        item.y = 11;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "ada93bce";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 3;
        item.x = 4;
        item.y = 11;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "602d5a83";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 0;
        item.y = 13;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "aa09b7f4";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 1;
        item.y = 13;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "82686a66";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 2;
        item.y = 13;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "aa09b7f4";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 3;
        item.y = 13;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "5e09b7f4";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 4;
        item.y = 13;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "35d68625";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 5;
        item.y = 13;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "9909b7f4";
        // The last tile goes in with a plain add. No later tile is written, so no returned object
        // is needed.
        seedTiles.add(item);

        // getSeeds must return at least as many entries as there are app tiles, 23 in this layout,
        // or seeds.get throws IndexOutOfBoundsException. Adding or reordering an app tile anywhere
        // in the list shifts the seed given to every later app tile. Type 6 tiles take none.
        ArrayList<AppTile> seeds  = SeedBase.getSeeds();
        // Each app tile (types 2, 3 and 7) takes the next seed entry in order.
        int seedIndex = 0;
        StringBuilder builder = new StringBuilder();
        builder.append("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        for (int i = 0; i < seedTiles.size(); i++) {
            // Rows are joined with ", ", so the first row follows VALUES directly and no comma
            // trails the last one.
            if (i > 0) {
                builder.append(", ");
            }
            // Type 7 is accepted too, though neither layout here uses it.
            if (ItemTypes.isType(seedTiles.get(i).type, 2) || ItemTypes.isType(seedTiles.get(i).type, 3) || ItemTypes.isType(seedTiles.get(i).type, 7)) {
                // Only position, size, label and the next seed reach this row. The tile's type is
                // not passed, so types 2 and 3 produce rows built the same way. Title and order
                // are never read here, which is why app tiles leave them unset.
                LauncherActions.appendItemRow(builder, seedTiles.get(i).x, seedTiles.get(i).y, seeds.get(seedIndex), seedTiles.get(i).spanX, seedTiles.get(i).spanY, seedTiles.get(i).label);
                ++seedIndex;
            } else {
                if (ItemTypes.isType(seedTiles.get(i).type, 6)) {
                    // Custom rows take title and order instead of a seed and do not advance
                    // seedIndex.
                    LauncherActions.appendCustomRow(builder, seedTiles.get(i).x, seedTiles.get(i).y, seedTiles.get(i).title, seedTiles.get(i).spanX, seedTiles.get(i).spanY, seedTiles.get(i).order, seedTiles.get(i).label);
                }
            }
        }

        return builder.toString();
    }

    /**
     * Same shape as the primary layout with a different arrangement: still 6 columns over rows 0
     * to 13, with no gaps or overlaps. For instance, the Date tile at (2,5) spans 4x2, so it
     * covers rows 5 and 6 beside the 1x1 tiles at x 0 and 1 on row 6.
     */
    private static String buildSecondaryHomeSql() {
        ArrayList<AppTile> seedTiles = new ArrayList<>();

        AppTile item = new AppTile();
        item.type = 6;
        item.x = 0;
        item.y = 0;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "1c0080c1";
        item.title = "Clock";
        item.order = 105;
        item =  ItemFactory.addItem(seedTiles, item);
        item.type = 6;
        item.x = 2;
        item.y = 0;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "3d4d79ff";
        item.title = "Weather";
        item.order = 311;
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 6;
        item.x = 0;
        item.y = 2;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "82FFCD02";
        item.title = "Music";
        item.order = 910;
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 6;
        item.x = 4;
        item.y = 2;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "21d68625";
        item.title = "Battery";
        item.order = 5;
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 0;
        item.y = 4;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "2be26e5a";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 2;
        item.y = 4;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "686a66";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 3;
        item.y = 4;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "09b7f4";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 4;
        item.y = 4;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "686a66";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 5;
        item.y = 4;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "686a66";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 6;
        item.x = 2;
        item.y = 5;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "000080c1";
        item.title = "Date";
        item.order = 405;
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 0;
        item.y = 6;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "2609b7f4";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 1;
        item.y = 6;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "2b09b7f4";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 0;
        item.y = 7;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "7a2d5a83";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 3;
        item.x = 2;
        item.y = 7;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "68FF0000";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 4;
        item.y = 7;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "686a66";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 3;
        item.x = 5;
        item.y = 7;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "686a66";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 4;
        item.y = 8;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "1c8803fc";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 5;
        item.y = 8;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "1c8803fc";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 0;
        item.y = 9;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "26d68625";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 1;
        item.y = 9;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "262d5a83";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 2;
        item.y = 9;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "09b7f4";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 3;
        item.y = 9;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "09b7f4";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 6;
        item.x = 4;
        item.y = 9;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "d68625";
        item.title = "Google";
        item.order = 502;
        // The Google tile at (4,9) spans 2x2 and covers rows 9 and 10, which is why the next 1x1
        // tiles on that side start at row 11.
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 0;
        item.y = 10;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "6809b7f4";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 4;
        item.y = 11;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "d68625";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 5;
        item.y = 11;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "09b7f4";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 0;
        item.y = 12;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "212d5a83";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 2;
        item.y = 12;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "21a93bce";
        item = ItemFactory.addItem(seedTiles, item);
        item.type = 2;
        item.x = 4;
        item.y = 12;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "23cc2a24";
        // The last tile goes in with a plain add, since nothing is written after it.
        seedTiles.add(item);

        // This layout also holds 23 app tiles, so getSeeds must return at least 23 entries.
        // Inserting an app tile before others changes which seed each later one receives.
        ArrayList<AppTile> seeds  = SeedBase.getSeeds();
        // Each app tile (types 2, 3 and 7) takes the next seed entry in order.
        int seedIndex = 0;
        StringBuilder builder = new StringBuilder();
        builder.append("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        for (int i = 0; i < seedTiles.size(); i++) {
            if (i > 0) {
                builder.append(", ");
            }
            if (ItemTypes.isType(seedTiles.get(i).type, 2) || ItemTypes.isType(seedTiles.get(i).type, 3) || ItemTypes.isType(seedTiles.get(i).type, 7)) {
                LauncherActions.appendItemRow(builder, seedTiles.get(i).x, seedTiles.get(i).y, seeds.get(seedIndex), seedTiles.get(i).spanX, seedTiles.get(i).spanY, seedTiles.get(i).label);
                ++seedIndex;
            } else {
                if (ItemTypes.isType(seedTiles.get(i).type, 6)) {
                    LauncherActions.appendCustomRow(builder, seedTiles.get(i).x, seedTiles.get(i).y, seedTiles.get(i).title, seedTiles.get(i).spanX, seedTiles.get(i).spanY, seedTiles.get(i).order, seedTiles.get(i).label);
                }
            }
        }
        return builder.toString();
    }
}
