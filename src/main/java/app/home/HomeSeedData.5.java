package app.home;

import java.util.ArrayList;

import database.SeedBase;

import util.ItemTypes;

import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.LauncherActions;

/**
 * Seed data for the default home screen layout.
 */
public final class HomeSeedData extends SeedBase {

    /**
     * Builds one multi-row INSERT for the default home layout. Entries run row by row, left to
     * right. Together the 36 entries fill a six-column grid through row 16 with no gaps or
     * overlaps, so moving or resizing one means moving its neighbours too. For example, the 2x2 at
     * row 11, column 1 also covers columns 1 and 2 of row 12, which is why row 12 skips them.
     */
    private static String defaultHomeInsertSql() {
        ArrayList<AppTile> widgets = new ArrayList<>();
        AppTile t = new AppTile();
        t.type = 2;
        t.order_row = 0;
        t.order_column = 0;
        t.span_x = 2;
        t.span_y = 2;
        t.label = "A95700";
        // Each addItem call stores the current entry and returns the tile that the next entry is
        // written into. Type-2 entries never set package_name or activity_name, and the type-2
        // branch below never writes them. Any value left over from an earlier widget therefore
        // never reaches the SQL.
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 0;
        t.order_column = 2;
        t.span_x = 1;
        t.span_y = 1;
        t.label = "7B3F00";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 0;
        t.order_column = 3;
        t.span_x = 1;
        t.span_y = 1;
        t.label = "D76E00";
        t = ItemFactory.addItem(widgets, t);
        // Only the four type-6 entries carry package_name and activity_name. They keep their own
        // values instead of taking one of the default apps.
        t.type = 6;
        t.order_row = 0;
        t.order_column = 4;
        t.span_x = 2;
        t.span_y = 2;
        t.label = "A95700";
        t.package_name = "Analog Clock";
        t.activity_name = 206;
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 1;
        t.order_column = 2;
        t.span_x = 1;
        t.span_y = 1;
        t.label = "7B3F00";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 1;
        t.order_column = 3;
        t.span_x = 1;
        t.span_y = 1;
        t.label = "7B3F00";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 2;
        t.order_column = 0;
        t.span_x = 2;
        t.span_y = 2;
        t.label = "3d3127";
        t = ItemFactory.addItem(widgets, t);
        t.type = 6;
        t.order_row = 2;
        t.order_column = 2;
        t.span_x = 2;
        t.span_y = 2;
        t.label = "D76E00";
        t.package_name = "Calender";
        t.activity_name = 415;
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 2;
        t.order_column = 4;
        t.span_x = 2;
        t.span_y = 2;
        t.label = "3d3127";
        t = ItemFactory.addItem(widgets, t);
        t.type = 6;
        t.order_row = 4;
        t.order_column = 0;
        t.span_x = 4;
        t.span_y = 2;
        t.label = "7B3F00";
        t.package_name = "Music Player";
        t.activity_name = 901;
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 4;
        t.order_column = 4;
        t.span_x = 1;
        t.span_y = 1;
        t.label = "A95700";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 4;
        t.order_column = 5;
        t.span_x = 1;
        t.span_y = 1;
        t.label = "A95700";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 5;
        t.order_column = 4;
        t.span_x = 2;
        t.span_y = 2;
        t.label = "4C1600";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 6;
        t.order_column = 0;
        t.span_x = 2;
        t.span_y = 2;
        t.label = "7B3F00";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 6;
        t.order_column = 2;
        t.span_x = 1;
        t.span_y = 1;
        t.label = "FF8506";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 6;
        t.order_column = 3;
        t.span_x = 1;
        t.span_y = 1;
        t.label = "7B3F00";
        t = ItemFactory.addItem(widgets, t);
        t.type = 6;
        t.order_row = 7;
        t.order_column = 2;
        t.span_x = 4;
        t.span_y = 2;
        t.label = "FF8506";
        t.package_name = "Weather";
        t.activity_name = 319;
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 8;
        t.order_column = 0;
        t.span_x = 1;
        t.span_y = 1;
        t.label = "A95700";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 8;
        t.order_column = 1;
        t.span_x = 1;
        t.span_y = 1;
        t.label = "A95700";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 9;
        t.order_column = 0;
        t.span_x = 2;
        t.span_y = 2;
        t.label = "A95700";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 9;
        t.order_column = 2;
        t.span_x = 2;
        t.span_y = 2;
        t.label = "5c4430";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 9;
        t.order_column = 4;
        t.span_x = 2;
        t.span_y = 2;
        t.label = "7B3F00";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 11;
        t.order_column = 0;
        t.span_x = 1;
        t.span_y = 1;
        t.label = "D76E00";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 11;
        t.order_column = 1;
        t.span_x = 2;
        t.span_y = 2;
        t.label = "7B3F00";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 11;
        t.order_column = 3;
        t.span_x = 1;
        t.span_y = 1;
        t.label = "A95700";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 11;
        t.order_column = 4;
        t.span_x = 1;
        t.span_y = 1;
        t.label = "4C1600";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 11;
        t.order_column = 5;
        t.span_x = 1;
        t.span_y = 1;
        t.label = "A95700";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 12;
        t.order_column = 0;
        t.span_x = 1;
        t.span_y = 1;
        t.label = "A95700";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 12;
        t.order_column = 3;
        t.span_x = 1;
        t.span_y = 1;
        t.label = "4C1600";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 12;
        t.order_column = 4;
        t.span_x = 1;
        t.span_y = 1;
        t.label = "A95700";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 12;
        t.order_column = 5;
        t.span_x = 1;
        t.span_y = 1;
        t.label = "A95700";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 13;
        t.order_column = 0;
        t.span_x = 4;
        t.span_y = 2;
        t.label = "3d3127";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 13;
        t.order_column = 4;
        t.span_x = 2;
        t.span_y = 2;
        t.label = "7B3F00";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 15;
        t.order_column = 0;
        t.span_x = 2;
        t.span_y = 2;
        t.label = "A95700";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 15;
        t.order_column = 2;
        t.span_x = 2;
        t.span_y = 2;
        t.label = "D76E00";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.order_row = 15;
        t.order_column = 4;
        t.span_x = 2;
        t.span_y = 2;
        t.label = "4C1600";
        // The last entry goes straight into the list, because no further tile needs to be handed
        // back.
        widgets.add(t);

        // The 32 type-2 entries each take the next element of ids in list order. defaultAppTiles()
        // must therefore return at least 32 elements, or ids.get throws IndexOutOfBoundsException.
        // Reordering type-2 entries changes which app appears in which cell.
        ArrayList<AppTile> ids = defaultAppTiles();
        StringBuilder sql = androidx.activity.result.c_2.m("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int idx = 0;
        for (int i = 0; i < widgets.size(); i++) {
            // The separator goes before every entry except the first, so the statement never ends
            // with a dangling comma.
            if (i > 0) {
                sql.append(", ");
            }
            // App tiles take the next default app in order; widgets carry their own label and id.
            if (ItemTypes.matches(widgets.get(i).type, 2)
                    || ItemTypes.matches(widgets.get(i).type, 3)
                    || ItemTypes.matches(widgets.get(i).type, 7)) {
                LauncherActions.appendTileValues(sql, widgets.get(i).order_column, widgets.get(i).order_row,
                        ids.get(idx), widgets.get(i).span_x, widgets.get(i).span_y,
                        widgets.get(i).label);
                // idx advances only for tiles that used an id, so widgets between tiles do not
                // skip any default app.
                idx++;
            } else if (ItemTypes.matches(widgets.get(i).type, 6)) {
                LauncherActions.appendWidgetValues(sql, widgets.get(i).order_column, widgets.get(i).order_row,
                        widgets.get(i).package_name, widgets.get(i).span_x, widgets.get(i).span_y,
                        widgets.get(i).activity_name, widgets.get(i).label);
            }
        }

        return sql.toString();
    }

}
