package app.home;

import java.util.ArrayList;

import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import database.SeedBase;
import types.ItemTypes;

public final class HomeSeedData extends SeedBase {

    /**
     * This value picks the label width, row span and background colour. Values outside the listed
     * cases take each method's default.
     */
    public final int kind;

    /**
     * This class declares no state beyond kind, so the lifecycle hooks have nothing to start,
     * refresh, release or dispose.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final String getTypeName() {
        return "GRID_TYPE";
    }

    @Override
    public final int getLabelWidth() {
        // Kinds with no case here, such as 20, 22 and 23, get a width of 70.
        switch (kind) {
            case 0: return 37;
            case 1: return 160;
            case 2: return 101;
            case 3: return 142;
            case 4: return 19;
            case 5: return 27;
            case 6: return 76;
            case 7: return 60;
            case 8: return 25;
            case 9: return 69;
            case 10: return 79;
            case 11: return 120;
            case 12: return 160;
            case 13: return 159;
            case 14: return 21;
            case 15: return 128;
            case 16: return 81;
            case 17: return 11;
            case 18: return 30;
            case 19: return 47;
            case 21: return 124;
            case 24: return 16;
            default: return 70;
        }
    }

    @Override
    public final int getSpanCount() {
        return 4;
    }

    @Override
    public final int getRowSpan() {
        // Kinds 0, 2, 14, 15 and 28 get 4 rows, kind 19 gets 5, and every other kind gets 6.
        switch (kind) {
            case 0:
            case 2:
            case 14:
            case 15:
                return 4;
            case 19: return 5;
            case 28: return 4;
            default: return 6;
        }
    }

    @Override
    public final float getHeightRatio() {
        return 0.3F;
    }

    @Override
    public final float getWidthRatio() {
        return 0.4F;
    }

    @Override
    public final int getColumns() {
        return 2;
    }

    @Override
    public final String getBgColor() {
        // Colours are six hex digits with no leading '#', in mixed case. Kinds 1, 12 and 18 have
        // no case and fall through to "E86317".
        switch (kind) {
            case 0: return "1eb8eb";
            case 2: return "4994ef";
            case 3: return "6C7665";
            case 4: return "4a83c8";
            case 5: return "9e0000";
            case 6: return "172e4a";
            case 7: return "9e0000";
            case 8: return "de6831";
            case 9: return "63429b";
            case 10: return "606060";
            case 11: return "09b7f4";
            case 13: return "ea8d48";
            case 14: return "f99d60";
            case 15: return "09b7f4";
            case 16: return "20478a";
            case 17: return "ea8d48";
            case 19: return "BE0A1E";
            case 20: return "172e4a";
            case 21: return "09b7f4";
            case 22: return "4d79ff";
            case 23: return "A95700";
            case 24: return "6C7665";
            case 25: return "4a83c8";
            case 26: return "1ba0e1";
            case 27: return "99A220";
            case 28: return "4994ef";
            default: return "E86317";
        }
    }

    @Override
    public final boolean isScrollable() {
        return false;
    }

    private static java.lang.String buildDefaultLayoutSql3() {
        ArrayList<AppTile> tiles = new ArrayList<>();
        AppTile item;

        // Tiles are listed by top row, then by column. Together they cover a six-column grid (x 0
        // to 5) over rows 0 to 17 with no gap or overlap. Changing one tile's position or span
        // means moving its neighbours to keep that true.
        item = new AppTile();
        // Only type 6 tiles set title and order, and only the widget row reads them. The app row
        // is never passed either value.
        item.type = 6;
        item.x = 0;
        item.y = 0;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "21e37332";
        item.title = "Google";
        item.order = 501;
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 2;
        item.y = 0;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "23c46025";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 4;
        item.y = 0;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "1ce38046";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 0;
        item.y = 2;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "21fa6107";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 4;
        item.y = 2;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "28e37332";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 5;
        item.y = 2;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "890BD318";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 4;
        item.y = 3;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7cA20025";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 5;
        item.y = 3;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "e38046";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 3;
        item.x = 0;
        item.y = 4;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "fa6107";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 1;
        item.y = 4;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "19fa772a";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 3;
        item.y = 4;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "e38046";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 4;
        item.y = 4;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "23f5a373";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 0;
        item.y = 5;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7cA20025";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 3;
        item.y = 5;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "28e38046";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 3;
        item.x = 0;
        item.y = 6;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "26e38046";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 1;
        item.y = 6;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "e37332";
        item = ItemFactory.addAndCreateNext(tiles, item);

        // This 4x4 widget covers columns 2 to 5 of rows 6 to 9. That is why the tiles at rows 7
        // and 9 sit only in columns 0 and 1.
        item.type = 6;
        item.x = 2;
        item.y = 6;
        item.spanX = 4;
        item.spanY = 4;
        item.label = "21fa6107";
        item.title = "Digital Clock";
        item.order = 124;
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 0;
        item.y = 7;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "2be37332";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 0;
        item.y = 9;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "c46025";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 1;
        item.y = 9;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "26fa772a";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 0;
        item.y = 10;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "23e38046";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 2;
        item.y = 10;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "441BA1E2";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 6;
        item.x = 0;
        item.y = 12;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "23e37332";
        item.title = "Music Player";
        item.order = 901;
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 4;
        item.y = 12;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "51A04000";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 0;
        item.y = 14;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "21fa6107";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 2;
        item.y = 14;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "1ee37332";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 4;
        item.y = 14;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "e38046";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 5;
        item.y = 14;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "26fa6107";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 4;
        item.y = 15;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "28f5a373";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 5;
        item.y = 15;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "fa772a";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 0;
        item.y = 16;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "28fa6107";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 2;
        item.y = 16;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "21e38046";
        // The final tile goes in with tiles.add instead of addAndCreateNext, since no tile follows
        // it.
        tiles.add(item);
        final ArrayList<AppTile> widgetTiles = SeedBase.loadAppTiles();
        // Each row appended below has to supply values for these ten columns, in this order. The
        // result is one statement with no trailing semicolon.
        StringBuilder sb = new StringBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int widgetIdx = 0;
        // Types 2, 3 and 7 take the next entry from the loaded tiles; type 6 is written as a widget row.
        for (int i = 0; i < tiles.size(); i++) {
            // The separator is written before the type is checked, so every tile must be matched
            // by one of the branches below. A tile matched by neither leaves an empty slot between
            // two commas in the statement.
            if (i > 0) {
                sb.append(", ");
            }

            if (ItemTypes.matches(tiles.get(i).type, 2)
                    || ItemTypes.matches(tiles.get(i).type, 3)
                    || ItemTypes.matches(tiles.get(i).type, 7)) {
                // Loaded entries are paired with tiles strictly in list order, so the n-th tile of
                // type 2, 3 or 7 gets the n-th loaded entry. Moving a tile block above this point
                // changes which app lands where. This layout has 32 tiles, 3 of them widgets,
                // which leaves 29 app-type tiles. If fewer than 29 entries are loaded, this get
                // throws IndexOutOfBoundsException.
                LauncherActions.appendAppRow(sb, tiles.get(i).x, tiles.get(i).y, widgetTiles.get(widgetIdx), tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).label);
                widgetIdx++;
            } else if (ItemTypes.matches(tiles.get(i).type, 6)) {
                LauncherActions.appendWidgetRow(sb, tiles.get(i).x, tiles.get(i).y, tiles.get(i).title, tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).order, tiles.get(i).label);
            }
        }
        return sb.toString();
    }

    private static java.lang.String buildAlternateLayoutSql3() {
        ArrayList<AppTile> tiles = new ArrayList<>();
        AppTile item;

        // This layout follows the same rule: ordered by row, then column, covering x 0 to 5 over
        // rows 0 to 15 with no gap or overlap.
        item = new AppTile();
        item.type = 6;
        item.x = 0;
        item.y = 0;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "7073C0EE";
        item.title = "Digital Clock";
        item.order = 109;
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 4;
        item.y = 0;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "77ED4489";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 0;
        item.y = 2;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "756BF36B";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 2;
        item.y = 2;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "7aFADB5E";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 6;
        item.x = 4;
        item.y = 2;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "846D6D6D";
        item.title = "Battery";
        item.order = 4;
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 0;
        item.y = 4;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "72F77170";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 1;
        item.y = 4;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "82856CF6";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 6;
        item.x = 2;
        item.y = 4;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "7c2EB463";
        item.title = "Music Player";
        item.order = 901;
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 3;
        item.x = 0;
        item.y = 5;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "1BA1E2";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 1;
        item.y = 5;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "647687";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 0;
        item.y = 6;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "77C170F4";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 2;
        item.y = 6;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "72FAB34E";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 4;
        item.y = 6;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "873EEBA6";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 5;
        item.y = 6;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "89ea8d48";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 4;
        item.y = 7;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "8226B4ED";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 5;
        item.y = 7;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "8226B4ED";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 6;
        item.x = 0;
        item.y = 8;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "7f808000";
        item.title = "Google";
        item.order = 504;
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 4;
        item.y = 8;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "7c2C5C2C";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 0;
        item.y = 10;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7f825A2C";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 1;
        item.y = 10;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7fea8d48";
        item = ItemFactory.addAndCreateNext(tiles, item);

        // A type 3 tile can span 4x2 like a widget, but it still takes the next loaded entry,
        // because the loop groups it with type 2.
        item.type = 3;
        item.x = 2;
        item.y = 10;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "82745DA4";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 0;
        item.y = 11;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7aea8d48";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 1;
        item.y = 11;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7f6D8764";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 0;
        item.y = 12;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "82E66073";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 2;
        item.y = 12;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "82336B5D";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 4;
        item.y = 12;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "7f6F4E86";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 0;
        item.y = 14;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "8c8D4570";
        item = ItemFactory.addAndCreateNext(tiles, item);

        item.type = 2;
        item.x = 4;
        item.y = 14;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "82905A0D";
        // The final tile is added directly, because no tile follows it.
        tiles.add(item);
        final ArrayList<AppTile> widgetTiles = SeedBase.loadAppTiles();
        StringBuilder sb = new StringBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int widgetIdx = 0;
        // Types 2, 3 and 7 take the next entry from the loaded tiles; type 6 is written as a widget row.
        for (int i = 0; i < tiles.size(); i++) {
            // The separator comes before the type check here too, so each tile in this list must
            // take one of the two branches below.
            if (i > 0) {
                sb.append(", ");
            }

            if (ItemTypes.matches(tiles.get(i).type, 2)
                    || ItemTypes.matches(tiles.get(i).type, 3)
                    || ItemTypes.matches(tiles.get(i).type, 7)) {
                // The pairing works as in the default layout. Here there are 28 tiles and 4
                // widgets, which leaves 24 app-type tiles. At least 24 entries must be loaded, or
                // this get throws IndexOutOfBoundsException.
                LauncherActions.appendAppRow(sb, tiles.get(i).x, tiles.get(i).y, widgetTiles.get(widgetIdx), tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).label);
                widgetIdx++;
            } else if (ItemTypes.matches(tiles.get(i).type, 6)) {
                LauncherActions.appendWidgetRow(sb, tiles.get(i).x, tiles.get(i).y, tiles.get(i).title, tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).order, tiles.get(i).label);
            }
        }
        return sb.toString();
    }
}
