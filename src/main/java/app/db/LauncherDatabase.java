/*
 * Stores the launcher's home layout and its recent, hidden and locked app lists in SQLite through
 * SQLiteOpenHelper. Home items are rows in the home table, with type-specific fields packed into a
 * '#'-separated data string. insertItem writes that string, readItem parses it back, and
 * loadDesktopItems returns the visible Desktop rows. Each app list has its own table, filled by
 * one multi-row INSERT built from escaped tile fields. The recent-app methods also read and
 * replace Launcher.instance.pendingIntents, and the public database field must hold an open
 * database before any non-callback method runs.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.torribex.wintileslauncher.Launcher;

import app.graphics.ItemFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.ListIterator;

import types.ItemTypes;

import app.launcher.AppTile;
import app.launcher.PanelType;

public final class LauncherDatabase extends SQLiteOpenHelper {
    /**
     * Connection used by every instance method except the open-helper callbacks, which use the db
     * they are given; nothing in this class assigns it.
     */
    public SQLiteDatabase database;

    public LauncherDatabase(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }

    /**
     * Matches the name against tbl_name in sqlite_master and returns true when at least one row
     * comes back. The cursor is closed on every path; if getCount throws, the cursor is closed,
     * any error from that close is attached as suppressed, and the original error is rethrown.
     */
    public static boolean tableExists(SQLiteDatabase db, String str) {
        Cursor rawQuery = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{str});
        if (rawQuery != null) {
            try {
                if (rawQuery.getCount() > 0) {
                    rawQuery.close();
                    return true;
                }
            } catch (Throwable th) {
                try {
                    rawQuery.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        }
        if (rawQuery != null) {
            rawQuery.close();
        }
        return false;
    }

    /**
     * Moves the tile to the front of the recent list, capped at 8 entries. Entries with the same
     * component are removed first, so each app appears once. Example: with 8 entries, one of them
     * this app, removal leaves 7, and the result is the tile plus those 7. With 8 entries not
     * including it, the last one is dropped.
     */
    public final void addRecentApp(final AppTile tile) {
        for (ListIterator<AppTile> listIterator = Launcher.instance.pendingIntents.listIterator(); listIterator.hasNext(); ) {
            if (listIterator.next().component.equals(tile.component)) {
                listIterator.remove();
            }
        }
        ArrayList<AppTile> newList = new ArrayList<>();
        newList.add(tile);
        for (AppTile item : (ArrayList<AppTile>) Launcher.instance.pendingIntents) {
            // The size is checked before each add, so the list holds the new tile plus at most 7
            // older entries.
            if (newList.size() >= 8) {
                break;
            }
            newList.add(item);
        }
        // The table is rewritten first and the in-memory list is replaced afterwards, so both hold
        // the same order.
        saveRecentApps(newList);
        Launcher.instance.pendingIntents.clear();
        Launcher.instance.pendingIntents.addAll(newList);
    }

    /**
     * Writes one home row. The item type selects the layout of the data column, which readItem
     * splits on '#' in the same order. Example: a group spanning 2x2 with children a and b is
     * stored as "2#2#a#b#".
     */
    public final void insertItem(AppTile item, PanelType location) {
        Log.i(LauncherDatabase.class.getName(), String.format("createItem: %s (ID: %s)", item.title, item.uniqueId));

        ContentValues values = new ContentValues();
        values.put("id", item.uniqueId);
        values.put("type", ItemFactory.typeName(item.type));
        values.put("label", item.title);
        values.put("x", item.x);
        values.put("y", item.y);

        // ItemTypes.ordinal turns the stored type into the case numbers used here; the switch in
        // readItem uses the same numbers and must stay in step with this one.
        switch (ItemTypes.ordinal(item.type)) {
            case 0:
            case 1:
            case 6:
                values.put("data", item.spanX + "#" + item.spanY + "#" + item.component);
                break;

            case 2:
                StringBuilder children = new StringBuilder();
                for (AppTile child : item.children) {
                    if (child != null) {
                        // Null children are skipped, and each id is followed by '#'. String.split
                        // drops the trailing empty piece when the value is read back.
                        children.append(child.uniqueId).append("#");
                    }
                }
                values.put("data", item.spanX + "#" + item.spanY + "#" + children);
                break;

            case 3:
                values.put("data", item.column);
                break;

            case 5:
                values.put("data", item.spanX + "#" + item.spanY + "#" + item.order);
                break;

            case 4:
                values.put("data", item.row + "#" + item.spanX + "#" + item.spanY);
                break;
        }

        // Every insert is stored as page 0 with state Visible; loadDesktopItems only returns rows
        // whose state is "Visible".
        values.put("page_index", 0);
        values.put("location", location.toString());
        values.put("state", "Visible");
        // The tile's label field is kept in bg_color, and readItem copies it back into label.
        values.put("bg_color", item.label);
        // SQLiteDatabase.insert returns -1 instead of throwing when a row with the same id already
        // exists; saveItem avoids that by deleting the existing row first.
        database.insert("home", null, values);
    }

    /**
     * Deletes the row with the tile's id. When deleteChildren is set and the raw type equals 3,
     * each child is deleted first, recursively with the same flag. Child rows are separate home
     * rows that the parent only references by id.
     */
    public final void deleteItem(AppTile tile, boolean deleteChildren) {
        if (deleteChildren && tile.type == 3) {
            for (AppTile item : tile.children) {
                deleteItem(item, deleteChildren);
            }
        }
        database.delete("home", "id = ?", new String[]{tile.uniqueId});
    }

    /**
     * Returns one "package/activity" string per distinct pair. When the table is empty it returns
     * null rather than an empty set, so callers must check for null.
     */
    public final HashSet<String> loadHiddenApps() {
        HashSet<String> hiddenApps;
        Cursor query = database.query(true, "TAB_HIDDEN_APPS", new String[]{"COL_HIDDEN_APPS_PACKG", "COL_HIDDEN_APPS_ACTIVITY"}, null, null, null, null, null, null);
        if (query.getCount() == 0) {
            query.close();
            return null;
        }
        hiddenApps = new HashSet<>();
        query.moveToFirst();
        while (!query.isAfterLast()) {
            String appPackage = query.getString(0);
            String activity = query.getString(1);
            hiddenApps.add(appPackage + "/" + activity);
            query.moveToNext();
        }
        query.close();
        return hiddenApps;
    }

    /**
     * Uses the same "package/activity" format as loadHiddenApps, but returns an empty set when the
     * table has no rows.
     */
    public final HashSet<String> loadLockedApps() {
        Cursor query = database.query(true, "TAB_LOCKED_APPS", new String[]{"COL_LOCKED_APPS_PACKG", "COL_LOCKED_APPS_ACTIVITY"}, null, null, null, null, null, null);
        HashSet<String> lockedApps = new HashSet<>();

        if (query.getCount() == 0) {
            query.close();
            return lockedApps;
        }
        query.moveToFirst();
        while (!query.isAfterLast()) {
            lockedApps.add(query.getString(0) + "/" + query.getString(1));
            query.moveToNext();
        }
        query.close();
        return lockedApps;
    }

    /**
     * Adds one tile per row, ordered by COL_RECENT_APPS_SEQ. saveRecentApps numbers rows from 0,
     * so most-recent-first order is kept. The list is cleared only when the table is empty;
     * otherwise rows are added to whatever pendingIntents already holds.
     */
    public final void loadRecentApps() {

        Cursor query = database.query(true, "TAB_RECENT_APPS", new String[]{"COL_RECENT_APP_NAME", "COL_RECENT_APPS_PACKG", "COL_RECENT_APPS_ACTIVITY"}, null, null, null, null, "COL_RECENT_APPS_SEQ", null);
        if (query.getCount() == 0) {
            query.close();
            Launcher.instance.pendingIntents.clear();
        }
        query.moveToFirst();
        while (!query.isAfterLast()) {
            String appName = query.getString(0);
            String appPackage = query.getString(1);
            String activity = query.getString(2);
            AppTile newTile = new AppTile();
            // Every restored entry gets type 2 and a component built from the stored package and
            // activity.
            newTile.type = 2;
            newTile.setComponentName(appPackage + "/" + activity);
            newTile.title = appName;
            Launcher.instance.pendingIntents.add(newTile);
            query.moveToNext();
        }
        query.close();
    }

    /**
     * Reads every home row and keeps those at location Desktop with state Visible, each built by
     * readItem. It returns null when the table has no rows at all, but an empty list when rows
     * exist and none match.
     */
    public final ArrayList loadDesktopItems() {
        String rawQuery = "SELECT * FROM home";

        Cursor cursor = database.rawQuery(rawQuery, null);

        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }

        ArrayList<AppTile> desktopItems = new ArrayList<>();

        if (cursor.moveToFirst()) {
            // The column indexes are looked up once, before the loop walks the rows.
            int locationColumn = cursor.getColumnIndex("location");
            int stateColumn = cursor.getColumnIndex("state");

            do {
                String location = cursor.getString(locationColumn);
                String state = cursor.getString(stateColumn);

                if ("Desktop".equals(location) && "Visible".equals(state)) {
                    desktopItems.add(readItem(cursor));
                }
            } while (cursor.moveToNext());
        }

        cursor.close();
        return desktopItems;
    }

    // Launcher reads the home items under these names.
    public final ArrayList getHomeItems() {
        return loadDesktopItems();
    }

    public final ArrayList loadTiles() {
        return loadDesktopItems();
    }

    /**
     * The apps that ask for the password before they start (Launcher.hiddenApps, read by
     * AppUtils.launchIfUnlocked); the locked-apps page writes them with insertLockedApps.
     */
    public final HashSet<String> getHiddenApps() {
        return loadLockedApps();
    }

    public final void insertLockedApps(ArrayList arrayList) {
        saveLockedApps(arrayList);
    }

    /**
     * Builds a tile from the cursor's current row, reversing insertItem. For a group, each id
     * after the two span values is read through its own query and a recursive call. Ids with no
     * row are skipped, and each child found gets owner PanelType.Group. Example: data "2#2#a#b"
     * gives spans 2 and 2 and children a and b.
     */
    public final AppTile readItem(Cursor cursor) {
        AppTile tile = new AppTile();
        String uniqueId = cursor.getString(cursor.getColumnIndex("id"));
        String type = cursor.getString(cursor.getColumnIndex("type"));
        int itemType = ItemFactory.typeFromName(type);
        String label = cursor.getString(cursor.getColumnIndex("label"));
        // x and y are read as text and parsed, so a null or non-numeric value throws
        // NumberFormatException.
        int x = Integer.parseInt(cursor.getString(cursor.getColumnIndex("x")));
        int y = Integer.parseInt(cursor.getString(cursor.getColumnIndex("y")));
        String data = cursor.getString(cursor.getColumnIndex("data"));
        String bgColor = cursor.getString(cursor.getColumnIndex("bg_color"));

        tile.uniqueId = uniqueId;
        tile.title = label;
        tile.x = x;
        tile.y = y;
        tile.type = itemType;
        tile.label = bgColor;

        int itemTypeValue = ItemTypes.ordinal(itemType);

        switch (itemTypeValue) {
            case 0:
            case 1:
            case 6:
                // component name
                String[] ids = data.split("#");
                tile.spanX = Integer.parseInt(ids[0]);
                tile.spanY = Integer.parseInt(ids[1]);
                tile.setComponentName(ids[2]);
                break;

            case 2:
                tile.children = new ArrayList<>();

                ids = data.split("#");

                tile.spanX = Integer.parseInt(ids[0]);
                tile.spanY = Integer.parseInt(ids[1]);

                for (int i = 2; i < ids.length; i++) {
                    String id = ids[i];

                    // Empty pieces are skipped, for example the one between two adjacent '#'
                    // separators.
                    if (!id.isEmpty()) {
                        String query = "SELECT * FROM home WHERE id = ?";
                        // The nested cursor is separate from the caller's cursor and is closed
                        // before the next id, so the outer row position is not disturbed.
                        Cursor cursorCategory = database.rawQuery(query, new String[]{id});
                        AppTile item = null;

                        if (cursorCategory.moveToFirst()) {
                            item = readItem(cursorCategory);
                        }

                        cursorCategory.close();

                        if (item != null) {
                            item.owner = PanelType.Group;
                            tile.children.add(item);
                        }
                    }
                }
                break;

            case 3:
                // columnIndex
                tile.column = Integer.parseInt(data);
                break;

            case 4:
                // rowIndex
                ids = data.split("#");
                // Row comes first, then the spans, in the order insertItem writes them for this
                // type.
                tile.row = Integer.parseInt(ids[0]);
                tile.spanX = Integer.parseInt(ids[1]);
                tile.spanY = Integer.parseInt(ids[2]);
                break;

            case 5:
                ids = data.split("#");
                tile.spanX = Integer.parseInt(ids[0]);
                tile.spanY = Integer.parseInt(ids[1]);
                tile.order = Integer.parseInt(ids[2]);
                break;
        }

        return tile;
    }

    /**
     * Replaces the table contents. All rows are deleted, then one INSERT gets a VALUES tuple per
     * tile, with i as the sequence number. DatabaseUtils.sqlEscapeString quotes each string and
     * doubles any inner single quotes. Example: three tiles give
     * "(0,'A','p','c'),\n(1,…),\n(2,…);". An empty list leaves the table empty.
     */
    public final void saveRecentApps(ArrayList arrayList) {
        String query;
        database.execSQL("delete from " + "TAB_RECENT_APPS");
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder2 = new StringBuilder();
        for (int i = 0; i < arrayList.size(); i++) {
            String escapedSqlName = DatabaseUtils.sqlEscapeString(((AppTile) arrayList.get(i)).title);
            String escapedSqlPackageName = DatabaseUtils.sqlEscapeString(((AppTile) arrayList.get(i)).packageName);
            String escapedSqlClassName = DatabaseUtils.sqlEscapeString(((AppTile) arrayList.get(i)).className);
            stringBuilder2.append("(");
            stringBuilder2.append(i);
            stringBuilder2.append(",");
            stringBuilder2.append(escapedSqlName);
            stringBuilder2.append(",");
            stringBuilder2.append(escapedSqlPackageName);
            stringBuilder2.append(",");
            stringBuilder2.append(escapedSqlClassName);
            stringBuilder2.append(")");
            // Tuple index 7 is the eighth; it is closed with ';' and the loop stops, so at most 8
            // rows are written.
            if (i < 7) {
                if (i == arrayList.size() - 1) {
                    stringBuilder2.append(";");
                } else {
                    stringBuilder2.append(",\n");
                }
            } else {
                stringBuilder2.append(";");
                break;
            }
        }
        // No statement is run for an empty list, since an INSERT with no tuples would not be valid
        // SQL.
        if (arrayList.size() > 0) {
            stringBuilder.append("INSERT INTO ").append("TAB_RECENT_APPS");
            stringBuilder.append("(").append("COL_RECENT_APPS_SEQ").append(",").append("COL_RECENT_APP_NAME").append(",").append("COL_RECENT_APPS_PACKG").append(",").append("COL_RECENT_APPS_ACTIVITY");
            stringBuilder.append(")");
            stringBuilder.append(" VALUES ").append(stringBuilder2);
            query = stringBuilder.toString();
            Log.d("Query", query);
            database.execSQL(query);
        }
    }

    /**
     * Builds the same multi-row INSERT as saveRecentApps, without the sequence column, which
     * AUTOINCREMENT fills, and with no cap. Existing rows are not deleted, so the new rows are
     * added to those already stored.
     */
    public final void saveLockedApps(ArrayList arrayList) {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder2 = new StringBuilder();
        for (int i = 0; i < arrayList.size(); i++) {
            String escapedSqlName = DatabaseUtils.sqlEscapeString(((AppTile) arrayList.get(i)).title);
            String escapedSqlPackageName = DatabaseUtils.sqlEscapeString(((AppTile) arrayList.get(i)).packageName);
            String escapedSqlClassName = DatabaseUtils.sqlEscapeString(((AppTile) arrayList.get(i)).className);
            stringBuilder2.append("(");
            stringBuilder2.append(escapedSqlName);
            stringBuilder2.append(",");
            stringBuilder2.append(escapedSqlPackageName);
            stringBuilder2.append(",");
            stringBuilder2.append(escapedSqlClassName);
            stringBuilder2.append(")");
            if (i == arrayList.size() - 1) {
                stringBuilder2.append(";");
            } else {
                stringBuilder2.append(",\n");
            }
        }
        if (arrayList.size() > 0) {
            stringBuilder.append("INSERT INTO ").append("TAB_LOCKED_APPS");
            stringBuilder.append("(").append("COL_LOCKED_APP_NAME").append(",").append("COL_LOCKED_APPS_PACKG").append(",").append("COL_LOCKED_APPS_ACTIVITY");
            stringBuilder.append(")");
            stringBuilder.append(" VALUES ").append(stringBuilder2);
            this.database.execSQL(stringBuilder.toString());
        }
    }

    /**
     * Clears the table, then inserts one tuple per tile with no cap, so the table ends up holding
     * exactly the given list.
     */
    public final void saveHiddenApps(ArrayList arrayList) {
        this.database.execSQL("delete from " + "TAB_HIDDEN_APPS");
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder2 = new StringBuilder();
        for (int i = 0; i < arrayList.size(); i++) {
            String escapedSqlName = DatabaseUtils.sqlEscapeString(((AppTile) arrayList.get(i)).title);
            String escapedSqlPackageName = DatabaseUtils.sqlEscapeString(((AppTile) arrayList.get(i)).packageName);
            String escapedSqlClassName = DatabaseUtils.sqlEscapeString(((AppTile) arrayList.get(i)).className);
            stringBuilder2.append("(");
            stringBuilder2.append(escapedSqlName);
            stringBuilder2.append(",");
            stringBuilder2.append(escapedSqlPackageName);
            stringBuilder2.append(",");
            stringBuilder2.append(escapedSqlClassName);
            stringBuilder2.append(")");
            if (i == arrayList.size() - 1) {
                stringBuilder2.append(";");
            } else {
                stringBuilder2.append(",\n");
            }
        }
        if (arrayList.size() > 0) {
            stringBuilder.append("INSERT INTO ").append("TAB_HIDDEN_APPS");
            stringBuilder.append("(").append("COL_HIDDEN_APP_NAME").append(",").append("COL_HIDDEN_APPS_PACKG").append(",").append("COL_HIDDEN_APPS_ACTIVITY");
            stringBuilder.append(")");
            stringBuilder.append(" VALUES ").append(stringBuilder2);
            this.database.execSQL(stringBuilder.toString());
        }
    }

    /**
     * Changes only the state column of the row with the item's id, to ItemFactory.stateName(1).
     * loadDesktopItems returns only rows whose state is "Visible".
     */
    public final void updateItemState(AppTile item) {
        Log.i(LauncherDatabase.class.getName(), String.format("updateItem: %s %s", item.title, item.uniqueId));

        ContentValues values = new ContentValues();
        values.put("state", ItemFactory.stateName(1));

        String where = "id = ?";
        database.update("home", values, where, new String[]{item.uniqueId});
    }

    /**
     * Inserts when no row has the id. When one row does, it deletes and reinserts it so every
     * column is rewritten. deleteItem gets false, so the rows of a group's children are kept.
     */
    public final void saveItem(AppTile item, PanelType panelType) {
        String query = "SELECT * FROM home WHERE id = ?";
        Cursor cursor = database.rawQuery(query, new String[]{item.uniqueId});

        if (cursor.getCount() == 0) {
            insertItem(item, panelType);
        } else if (cursor.getCount() == 1) {
            Log.i(LauncherDatabase.class.getName(), String.format("updateItem: %s %s", item.title, item.uniqueId));
            deleteItem(item, false);
            insertItem(item, panelType);
        }
        cursor.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The home and theme tables have the same columns, except that theme adds theme_no.
        db.execSQL("CREATE TABLE home (id VARCHAR PRIMARY KEY,type VARCHAR,label VARCHAR,x INTEGER,y INTEGER,data TEXT,page_index INTEGER,location VARCHAR,state VARCHAR,bg_color VARCHAR)");
        db.execSQL("CREATE TABLE theme (id VARCHAR PRIMARY KEY,type VARCHAR,label VARCHAR,x INTEGER,y INTEGER,data TEXT,page_index INTEGER,location VARCHAR,state VARCHAR,bg_color VARCHAR,theme_no INTEGER)");
        db.execSQL("CREATE TABLE [TAB_HIDDEN_APPS] ([COL_HIDDEN_APPS_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [COL_HIDDEN_APP_NAME] VARCHAR2(200),[COL_HIDDEN_APPS_PACKG] VARCHAR2(200),[COL_HIDDEN_APPS_ACTIVITY] VARCHAR2(200));");
        db.execSQL("CREATE TABLE [TAB_LOCKED_APPS] ([COL_LOCKED_APPS_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [COL_LOCKED_APP_NAME] VARCHAR2(200),[COL_LOCKED_APPS_PACKG] VARCHAR2(200),[COL_LOCKED_APPS_ACTIVITY] VARCHAR2(200));");
        // Unlike the hidden and locked tables, the sequence here is a plain INTEGER PRIMARY KEY,
        // so the numbers written by saveRecentApps become the row ids.
        db.execSQL("CREATE TABLE [TAB_RECENT_APPS] ([COL_RECENT_APPS_SEQ] INTEGER PRIMARY KEY, [COL_RECENT_APP_NAME] VARCHAR2(200),[COL_RECENT_APPS_PACKG] VARCHAR2(200),[COL_RECENT_APPS_ACTIVITY] VARCHAR2(200));");
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade runs the same backup, recreate and restore steps as an upgrade.
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newversion) {
        db.execSQL("DROP TABLE IF EXISTS " + "home" + "_BACKUPDATA");
        db.execSQL("DROP TABLE IF EXISTS " + "theme" + "_BACKUPDATA");
        db.execSQL("DROP TABLE IF EXISTS " + "TAB_LOCKED_APPS" + "_BACKUPDATA");
        db.execSQL("DROP TABLE IF EXISTS " + "TAB_HIDDEN_APPS" + "_BACKUPDATA");
        db.execSQL("DROP TABLE IF EXISTS " + "TAB_RECENT_APPS" + "_BACKUPDATA");
        if (tableExists(db, "home")) {
            db.execSQL("CREATE TABLE " + "home" + "_BACKUPDATA AS SELECT * FROM " + "home");
        }
        if (tableExists(db, "theme")) {
            db.execSQL("CREATE TABLE " + "theme" + "_BACKUPDATA AS SELECT * FROM " + "theme");
        }
        if (tableExists(db, "TAB_LOCKED_APPS")) {
            db.execSQL("CREATE TABLE " + "TAB_LOCKED_APPS" + "_BACKUPDATA AS SELECT * FROM " + "TAB_LOCKED_APPS");
        }
        if (tableExists(db, "TAB_HIDDEN_APPS")) {
            db.execSQL("CREATE TABLE " + "TAB_HIDDEN_APPS" + "_BACKUPDATA AS SELECT * FROM " + "TAB_HIDDEN_APPS");
        }
        if (tableExists(db, "TAB_RECENT_APPS")) {
            db.execSQL("CREATE TABLE " + "TAB_RECENT_APPS" + "_BACKUPDATA AS SELECT * FROM " + "TAB_RECENT_APPS");
        }
        db.execSQL("DROP TABLE IF EXISTS " + "home");
        db.execSQL("DROP TABLE IF EXISTS " + "theme");
        db.execSQL("DROP TABLE IF EXISTS " + "TAB_LOCKED_APPS");
        db.execSQL("DROP TABLE IF EXISTS " + "TAB_HIDDEN_APPS");
        db.execSQL("DROP TABLE IF EXISTS " + "TAB_RECENT_APPS");
        onCreate(db);
        if (tableExists(db, "home" + "_BACKUPDATA")) {
            db.execSQL("INSERT INTO " + "home" + " SELECT * FROM " + "home" + "_BACKUPDATA");
        }
        if (tableExists(db, "theme" + "_BACKUPDATA")) {
            db.execSQL("INSERT INTO " + "theme" + " SELECT * FROM " + "theme" + "_BACKUPDATA");
        }
        if (tableExists(db, "TAB_LOCKED_APPS" + "_BACKUPDATA")) {
            db.execSQL("INSERT INTO " + "TAB_LOCKED_APPS" + " SELECT * FROM " + "TAB_LOCKED_APPS" + "_BACKUPDATA");
        }
        if (tableExists(db, "TAB_HIDDEN_APPS" + "_BACKUPDATA")) {
            db.execSQL("INSERT INTO " + "TAB_HIDDEN_APPS" + " SELECT * FROM " + "TAB_HIDDEN_APPS" + "_BACKUPDATA");
        }
        if (tableExists(db, "TAB_RECENT_APPS" + "_BACKUPDATA")) {
            db.execSQL("INSERT INTO " + "TAB_RECENT_APPS" + " SELECT * FROM " + "TAB_RECENT_APPS" + "_BACKUPDATA");
        }
    }

    /**
     * Empties the home table, then runs the given statement unchanged. execSQL runs a single
     * statement, so the caller must pass the rows in one INSERT.
     */
    public final void replaceAllItems(String query) {
        Log.d("LAUNCHER_LOG", "Now inserting the same data into DB ");
        database.execSQL("delete from home");
        database.execSQL(query);
    }


}
