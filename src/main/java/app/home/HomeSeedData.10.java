package app.home;

import java.util.ArrayList;

import core.ItemTypes;
import database.SeedBase;
import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.LauncherActions;

/**
 * Produces the SQL for two fixed home layouts, each built as one multi-row INSERT statement every
 * time its method runs.
 */
public final class HomeSeedData extends SeedBase {

  // Builds the SQL that seeds the first home layout.
  private static String buildDefaultSql() {
    // The items below tile a grid six columns wide with no gap or overlap. Rows 0 to 18 are fully
    // covered, and x + spanX never exceeds 6. Moving or resizing one item means adjusting its
    // neighbours as well.
    ArrayList<AppTile> defaultItems = new ArrayList<>();
    AppTile item = new AppTile();
    item.type = 6;
    item.x = 0;
    item.y = 0;
    item.spanX = 4;
    item.spanY = 2;
    item.data = "a0A20025";
    item.title = "Calender";
    item.order = 402;
    // Each addAndCreate result is reassigned to item before the next fields are set, so each
    // following block fills the object that call returned.
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 6;
    item.x = 4;
    item.y = 0;
    item.spanX = 2;
    item.spanY = 2;
    item.data = "657688";
    item.title = "Battery";
    item.order = 4;
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 6;
    item.x = 0;
    item.y = 2;
    item.spanX = 4;
    item.spanY = 2;
    item.data = "754a83c8";
    item.title = "Google";
    item.order = 505;
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 6;
    item.x = 4;
    item.y = 2;
    item.spanX = 2;
    item.spanY = 2;
    item.data = "4a83c8";
    item.title = "Weather";
    item.order = 304;
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 4;
    item.spanX = 2;
    item.spanY = 2;
    item.data = "87D80073";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 2;
    item.y = 4;
    item.spanX = 2;
    item.spanY = 2;
    item.data = "7f657688";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 4;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "82305f";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 5;
    item.y = 4;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "657688";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 5;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "657688";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 3;
    item.x = 5;
    item.y = 5;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "429488";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 6;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "657688";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 1;
    item.y = 6;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "808000";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 2;
    item.y = 6;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "657688";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 3;
    item.y = 6;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "2d5a83";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 6;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "22adde";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 5;
    item.y = 6;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "657688";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 6;
    item.x = 0;
    item.y = 7;
    item.spanX = 4;
    item.spanY = 4;
    item.data = "824a83c8";
    item.title = "Weather";
    item.order = 320;
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 7;
    item.spanX = 2;
    item.spanY = 2;
    item.data = "7fA04000";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 9;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "4994ef";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 3;
    item.x = 5;
    item.y = 9;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "bf825A2C";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 10;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "4994ef";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 5;
    item.y = 10;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "4994ef";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 11;
    item.spanX = 4;
    item.spanY = 2;
    item.data = "9376608A";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 6;
    item.x = 4;
    item.y = 11;
    item.spanX = 2;
    item.spanY = 2;
    item.data = "8700be90";
    item.title = "Music";
    item.order = 501;
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 13;
    item.spanX = 2;
    item.spanY = 2;
    item.data = "aaA04000";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 2;
    item.y = 13;
    item.spanX = 2;
    item.spanY = 2;
    item.data = "8c657688";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 13;
    item.spanX = 2;
    item.spanY = 2;
    item.data = "b7D80073";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 15;
    item.spanX = 4;
    item.spanY = 2;
    item.data = "824994ef";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 15;
    item.spanX = 2;
    item.spanY = 2;
    item.data = "ad4d79ff";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 6;
    item.x = 0;
    item.y = 17;
    item.spanX = 4;
    item.spanY = 2;
    item.data = "4a83c8";
    item.title = "Music Player";
    item.order = 913;
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 17;
    item.spanX = 2;
    item.spanY = 2;
    item.data = "4994ef";
    // The last item goes in with add rather than addAndCreate. ArrayList keeps the reference, so
    // setting fields on item after this line would change the entry already in the list. A further
    // item has to follow the addAndCreate pattern used above.
    defaultItems.add(item);

    // dockList.get(z) throws IndexOutOfBoundsException once z reaches the list's size. So
    // defaultApps() must return at least one entry per item that takes the type 2, 3 or 7 branch.
    // If matches holds for equal values, that is 24 items here: 31 in all, minus 7 of type 6.
    final ArrayList<AppTile> dockList = defaultApps();
    // Every appended row must supply values for these ten columns in this order, and both layouts
    // share this header. With no items the statement would end at VALUES, so each list must stay
    // non-empty.
    StringBuilder sb = androidx.activity.result.c_2.m("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");

    // Items of type 2, 3 and 7 take the next entry of dockList; type 6 rows carry a title and an order.
    for (int i = 0, z = 0; i < defaultItems.size(); i++) {
      // The separator is written before the branch is chosen. Every item must therefore match one
      // of the two branches, or the statement gets a comma with no row after it.
      if (i > 0) {
        sb.append(", ");
      }

      if (ItemTypes.matches(defaultItems.get(i).type, 2)
        || ItemTypes.matches(defaultItems.get(i).type, 3)
        || ItemTypes.matches(defaultItems.get(i).type, 7)) {
        LauncherActions.appendItemRow(
          sb,
          defaultItems.get(i).x,
          defaultItems.get(i).y,
          dockList.get(z),
          defaultItems.get(i).spanX,
          defaultItems.get(i).spanY,
          defaultItems.get(i).data
        );
        // z advances only for dock-branch items, so type 6 rows never use a dockList entry. The
        // n-th dock-branch item always pairs with dockList entry n, which means reordering those
        // items changes which entry each one gets.
        z += 1;
      } else if (ItemTypes.matches(defaultItems.get(i).type, 6)) {
        LauncherActions.appendCustomRow(
          sb,
          defaultItems.get(i).x,
          defaultItems.get(i).y,
          defaultItems.get(i).title,
          defaultItems.get(i).spanX,
          defaultItems.get(i).spanY,
          defaultItems.get(i).order,
          defaultItems.get(i).data
        );
      }
    }

    return sb.toString();
  }

  // Builds the SQL that seeds the alternate home layout.
  private static String buildAlternateSql() {
    // The same tiling rule as the default layout applies here: six columns, with rows 0 to 16
    // fully covered and no overlap.
    ArrayList<AppTile> alternateItems = new ArrayList<>();
    AppTile item = new AppTile();
    item.type = 2;
    item.x = 0;
    item.y = 0;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "87FF0000";
    // As in the default layout, item is reassigned to each addAndCreate result before its fields
    // are set.
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 1;
    item.y = 0;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "894d79ff";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 6;
    item.x = 2;
    item.y = 0;
    item.spanX = 4;
    item.spanY = 2;
    item.data = "84A20025";
    item.title = "Digital Clock";
    item.order = 123;
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 1;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "8c9e8c00";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 1;
    item.y = 1;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "89A20025";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 6;
    item.x = 0;
    item.y = 2;
    item.spanX = 4;
    item.spanY = 2;
    item.data = "0f8D8702";
    item.title = "Weather";
    item.order = 313;
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 6;
    item.x = 4;
    item.y = 2;
    item.spanX = 2;
    item.spanY = 2;
    item.data = "87A20025";
    item.title = "Analog Clock";
    item.order = 201;
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 4;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "899e0000";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 3;
    item.x = 1;
    item.y = 4;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "8201FDD7";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 2;
    item.y = 4;
    item.spanX = 4;
    item.spanY = 2;
    item.data = "23A20025";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 5;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "899e8c00";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 1;
    item.y = 5;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "8c9e0000";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 6;
    item.x = 0;
    item.y = 6;
    item.spanX = 4;
    item.spanY = 1;
    item.data = "647687";
    item.title = "Music Player";
    item.order = 906;
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 6;
    item.spanX = 2;
    item.spanY = 2;
    item.data = "30A20025";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 7;
    item.spanX = 2;
    item.spanY = 2;
    item.data = "2bA20025";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 2;
    item.y = 7;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "899e8c00";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 3;
    item.y = 7;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "8401FDD7";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 2;
    item.y = 8;
    item.spanX = 4;
    item.spanY = 2;
    item.data = "2d9e8c00";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 9;
    item.spanX = 2;
    item.spanY = 2;
    item.data = "89A04000";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 2;
    item.y = 10;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "91A20025";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 3;
    item.x = 3;
    item.y = 10;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "89035684";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 10;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "879e0000";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 5;
    item.y = 10;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "879e8c00";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 11;
    item.spanX = 2;
    item.spanY = 2;
    item.data = "2dA20025";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 2;
    item.y = 11;
    item.spanX = 2;
    item.spanY = 2;
    item.data = "8701FDD7";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 11;
    item.spanX = 2;
    item.spanY = 2;
    item.data = "1e808000";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 13;
    item.spanX = 4;
    item.spanY = 2;
    item.data = "89ff6600";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 13;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "894C5D08";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 5;
    item.y = 13;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "899e0000";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 14;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "91825A2C";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 5;
    item.y = 14;
    item.spanX = 1;
    item.spanY = 1;
    item.data = "8282305f";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 15;
    item.spanX = 2;
    item.spanY = 2;
    item.data = "826A00FF";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 2;
    item.y = 15;
    item.spanX = 4;
    item.spanY = 2;
    item.data = "84015F85";
    // This final item is added directly, as in the default layout. Changing item after this line
    // would alter the stored entry, and the list now holds 33 items.
    alternateItems.add(item);

    // This layout has 29 items of type 2 or 3: 33 in all, minus 4 of type 6. If matches holds for
    // equal values, dockList needs at least 29 entries here, against 24 for the default layout.
    final ArrayList<AppTile> dockList = defaultApps();
    // The column list must stay identical to the one in buildDefaultSql, since both feed the same
    // appendItemRow and appendCustomRow.
    StringBuilder sb = androidx.activity.result.c_2.m("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");

    // Items of type 2, 3 and 7 take the next entry of dockList; type 6 rows carry a title and an order.
    for (int i = 0, z = 0; i < alternateItems.size(); i++) {
      if (i > 0) {
        sb.append(", ");
      }

      if (ItemTypes.matches(alternateItems.get(i).type, 2)
        || ItemTypes.matches(alternateItems.get(i).type, 3)
        || ItemTypes.matches(alternateItems.get(i).type, 7)) {
        LauncherActions.appendItemRow(
          sb,
          alternateItems.get(i).x,
          alternateItems.get(i).y,
          dockList.get(z),
          alternateItems.get(i).spanX,
          alternateItems.get(i).spanY,
          alternateItems.get(i).data
        );
        // As in the default layout, dock entries are consumed strictly in list order, one per
        // dock-branch item.
        z += 1;
      } else if (ItemTypes.matches(alternateItems.get(i).type, 6)) {
        LauncherActions.appendCustomRow(
          sb,
          alternateItems.get(i).x,
          alternateItems.get(i).y,
          alternateItems.get(i).title,
          alternateItems.get(i).spanX,
          alternateItems.get(i).spanY,
          alternateItems.get(i).order,
          alternateItems.get(i).data
        );
      }
    }

    return sb.toString();
  }
}
