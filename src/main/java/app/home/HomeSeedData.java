/*
 * Builds the seed SQL for the home table and answers a set of per-layout launcher settings, all
 * keyed by the integer kind passed to the constructor. getHomeSql switches on kind and either
 * calls one of 27 private static builders (kinds 0 to 26) or builds a layout inline (kinds 27, 28
 * and any other value). Every builder follows the same two steps. First it fills an ordered list
 * of AppTile definitions with type, grid position, span and label. Then it walks that list once
 * and appends one value row per tile to a single multi-row INSERT INTO home statement. Tiles whose
 * type matches 2, 3 or 7 each take the next entry of a seed list fetched from SeedBase, so
 * definition order decides which entry lands in which cell; type 6 tiles write their own title and
 * order instead.
 */
package app.home;

import java.util.ArrayList;

import database.SeedBase;

import types.ItemTypes;

import androidx.activity.result.ArithmeticStringHelpers;

import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.LauncherActions;

import util.TileLists;

/**
 * Every builder below is private and static, so the SQL a call returns depends only on kind and on
 * what the SeedBase seed lists hold at that moment; no builder reads or writes instance state.
 * Calls such as loadAppTiles, defaultApps, getSeeds, defaultAppTiles and loadSystemApps appear
 * without a qualifier and are not defined in this class, so Java resolves them through the
 * SeedBase superclass chain.
 */
public final class HomeSeedData extends SeedBase {
    /**
     * This value picks the label width, row span and background colour. Values outside the listed
     * cases take each method's default.
     * Final, so every getHomeSql call on one instance builds the same layout.
     */
    public final int kind;

    /**
     * Stores kind with no range check. getHomeSql gives kinds 0 to 28 their own layouts and sends
     * every other value, negative ones included, to its default block. Each lookup method falls
     * back to its own default for kinds it does not list. For example, kind 29 yields wallpaper
     * number 70, six columns and the theme string E86317, together with the default home layout.
     */
    public HomeSeedData(int kind) { this.kind = kind; }

    // ------------------------------------------------------------------
    //  Analog clock layout
    // ------------------------------------------------------------------
    private static String buildAnalogLayoutSql() {
        // Reached from getHomeSql for kind 14, which getColumnCount gives four columns. Every tile
        // below stays within columns 0 to 3: the widest, w1, w2, w3 and e3 at two cells and wMusic
        // at four, all end at column 3 or before. The list order is the order rows appear in the
        // statement, and it alone decides which default tile each item slot receives.
        ArrayList<AppTile> items = new ArrayList<AppTile>();

        // Each TileLists.addAndCreate call adds the previous tile to the list and hands back the next one.

        // Analog clock widget 2×2.
        AppTile w1 = new AppTile(); w1.type = 6; w1.x = 0;  w1.y = 0;  w1.spanX = 2; w1.spanY = 2; w1.label = "87f99d60"; w1.title = "Analog Clock"; w1.order = 219;

        // a1 to a4 fill the 2×2 block to the right of the clock widget, columns 2 and 3 of rows 0
        // and 1. w1 before them took the widget branch and consumed nothing, so a1 reads default
        // tile 0 and a4 reads tile 3 once the loop reaches them.
        AppTile a1 = TileLists.addAndCreate(items, w1); a1.type = 2; a1.x = 2;  a1.y = 0;  a1.spanX = 1; a1.spanY = 1; a1.label = "8265de6d";
        AppTile a2 = TileLists.addAndCreate(items, a1); a2.type = 2; a2.x = 3;  a2.y = 0;  a2.spanX = 1; a2.spanY = 1; a2.label = "dbf99d60";
        AppTile a3 = TileLists.addAndCreate(items, a2); a3.type = 2; a3.x = 2;  a3.y = 1;  a3.spanX = 1; a3.spanY = 1; a3.label = "e0f99d60";
        AppTile a4 = TileLists.addAndCreate(items, a3); a4.type = 2; a4.x = 3;  a4.y = 1;  a4.spanX = 1; a4.spanY = 1; a4.label = "7f65de6d";

        // b1 to b6 cover rows 2 and 3 below the clock. b2 is type 3, yet the loop treats 2, 3 and
        // 7 alike, so b2 still takes the next default tile in sequence. With a1 to a4 on indices 0
        // to 3 and b1 on 4, that is index 5.
        AppTile b1 = TileLists.addAndCreate(items, a4); b1.type = 2; b1.x = 0;  b1.y = 2;  b1.spanX = 1; b1.spanY = 1; b1.label = "918da8f9";
        AppTile b2 = TileLists.addAndCreate(items, b1); b2.type = 3; b2.x = 1;  b2.y = 2;  b2.spanX = 1; b2.spanY = 1; b2.label = "998da8f9";
        AppTile b3 = TileLists.addAndCreate(items, b2); b3.type = 2; b3.x = 2;  b3.y = 2;  b3.spanX = 1; b3.spanY = 1; b3.label = "9b8da8f9";
        AppTile b4 = TileLists.addAndCreate(items, b3); b4.type = 2; b4.x = 3;  b4.y = 2;  b4.spanX = 1; b4.spanY = 1; b4.label = "968da8f9";
        AppTile b5 = TileLists.addAndCreate(items, b4); b5.type = 2; b5.x = 0;  b5.y = 3;  b5.spanX = 1; b5.spanY = 1; b5.label = "9ef99d60";
        AppTile b6 = TileLists.addAndCreate(items, b5); b6.type = 2; b6.x = 1;  b6.y = 3;  b6.spanX = 1; b6.spanY = 1; b6.label = "9ef99d60";

        // Google widget 2×2.
        AppTile w2 = TileLists.addAndCreate(items, b6); w2.type = 6; w2.x = 2;  w2.y = 3;  w2.spanX = 2; w2.spanY = 2; w2.label = "99f99d60"; w2.title = "Google"; w2.order = 501;

        // c1 and c2 sit in row 4 to the left of the Google widget, which spans rows 3 and 4 at
        // columns 2 and 3. c3 to c6 then fill all four columns of row 5. After b6 took index 9,
        // these six read default tiles 10 through 15.
        AppTile c1 = TileLists.addAndCreate(items, w2); c1.type = 2; c1.x = 0;  c1.y = 4;  c1.spanX = 1; c1.spanY = 1; c1.label = "9b65de6d";
        AppTile c2 = TileLists.addAndCreate(items, c1); c2.type = 2; c2.x = 1;  c2.y = 4;  c2.spanX = 1; c2.spanY = 1; c2.label = "9965de6d";
        AppTile c3 = TileLists.addAndCreate(items, c2); c3.type = 2; c3.x = 0;  c3.y = 5;  c3.spanX = 1; c3.spanY = 1; c3.label = "998da8f9";
        AppTile c4 = TileLists.addAndCreate(items, c3); c4.type = 2; c4.x = 1;  c4.y = 5;  c4.spanX = 1; c4.spanY = 1; c4.label = "998da8f9";
        AppTile c5 = TileLists.addAndCreate(items, c4); c5.type = 2; c5.x = 2;  c5.y = 5;  c5.spanX = 1; c5.spanY = 1; c5.label = "998da8f9";
        AppTile c6 = TileLists.addAndCreate(items, c5); c6.type = 2; c6.x = 3;  c6.y = 5;  c6.spanX = 1; c6.spanY = 1; c6.label = "998da8f9";

        // Weather widget 2×2.
        AppTile w3 = TileLists.addAndCreate(items, c6); w3.type = 6; w3.x = 0;  w3.y = 6;  w3.spanX = 2; w3.spanY = 2; w3.label = "99f99d60"; w3.title = "Weather"; w3.order = 301;

        // d1 is the second type-3 slot. d1 to d4 fill the 2×2 block to the right of the weather
        // widget at rows 6 and 7, columns 2 and 3, and read default tiles 16 to 19 in that order.
        AppTile d1 = TileLists.addAndCreate(items, w3); d1.type = 3; d1.x = 2;  d1.y = 6;  d1.spanX = 1; d1.spanY = 1; d1.label = "9365de6d";
        AppTile d2 = TileLists.addAndCreate(items, d1); d2.type = 2; d2.x = 3;  d2.y = 6;  d2.spanX = 1; d2.spanY = 1; d2.label = "8465de6d";
        AppTile d3 = TileLists.addAndCreate(items, d2); d3.type = 2; d3.x = 2;  d3.y = 7;  d3.spanX = 1; d3.spanY = 1; d3.label = "99f99d60";
        AppTile d4 = TileLists.addAndCreate(items, d3); d4.type = 2; d4.x = 3;  d4.y = 7;  d4.spanX = 1; d4.spanY = 1; d4.label = "99f99d60";

        // Music player widget 4×1, row=8 col=0.
        AppTile wMusic = TileLists.addAndCreate(items, d4); wMusic.type = 6; wMusic.x = 0;  wMusic.y = 8;  wMusic.spanX = 4; wMusic.spanY = 1; wMusic.label = "998da8f9"; wMusic.title = "Music Player"; wMusic.order = 906;

        // wMusic spans all four columns of row 8, so row 9 starts fresh. e1 and e2 take columns 0
        // and 1. e3 is a 2×2 item at columns 2 and 3 over rows 9 and 10, which is why f1 and f2 in
        // row 10 use only columns 0 and 1.
        AppTile e1 = TileLists.addAndCreate(items, wMusic); e1.type = 2; e1.x = 0;  e1.y = 9;  e1.spanX = 1; e1.spanY = 1; e1.label = "99f99d60";
        AppTile e2 = TileLists.addAndCreate(items, e1); e2.type = 2; e2.x = 1;  e2.y = 9;  e2.spanX = 1; e2.spanY = 1; e2.label = "99f99d60";
        AppTile e3 = TileLists.addAndCreate(items, e2); e3.type = 2; e3.x = 2;  e3.y = 9;  e3.spanX = 2; e3.spanY = 2; e3.label = "99f99d60";
        AppTile f1 = TileLists.addAndCreate(items, e3); f1.type = 2; f1.x = 0;  f1.y = 10; f1.spanX = 1; f1.spanY = 1; f1.label = "9965de6d";
        AppTile f2 = TileLists.addAndCreate(items, f1); f2.type = 2; f2.x = 1;  f2.y = 10; f2.spanX = 1; f2.spanY = 1; f2.label = "9965de6d";
        // g1 to g4 close the layout across row 11. Counting item slots in order puts g4 at index
        // 28, the 29th, so failIdx ends at 29. The list from SeedBase.defaultTiles must therefore
        // hold at least 29 entries, or seeds.get throws IndexOutOfBoundsException while the
        // statement is still half built.
        AppTile g1 = TileLists.addAndCreate(items, f2); g1.type = 2; g1.x = 0;  g1.y = 11; g1.spanX = 1; g1.spanY = 1; g1.label = "998da8f9";
        AppTile g2 = TileLists.addAndCreate(items, g1); g2.type = 2; g2.x = 1;  g2.y = 11; g2.spanX = 1; g2.spanY = 1; g2.label = "998da8f9";
        AppTile g3 = TileLists.addAndCreate(items, g2); g3.type = 2; g3.x = 2;  g3.y = 11; g3.spanX = 1; g3.spanY = 1; g3.label = "998da8f9";
        AppTile g4 = TileLists.addAndCreate(items, g3); g4.type = 2; g4.x = 3;  g4.y = 11; g4.spanX = 1; g4.spanY = 1; g4.label = "998da8f9";

        // g4 is the only tile never passed to TileLists.addAndCreate, so this add is what puts it
        // in the list. Drop it and the statement loses its last row.
        items.add(g4);

        // Fetched once per call, after the layout is complete. It is indexed with failIdx rather
        // than i, because widget rows consume no entry. The two counters drift apart at every
        // type-6 tile.
        ArrayList<AppTile> seeds = SeedBase.defaultTiles();
        StringBuilder sql = new StringBuilder();
        // The column list names ten columns. The two append helpers each write one value row after
        // the prefix, and the loop places the separators between them.
        sql.append("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");

        // Types 2, 3 and 7 take the next default tile; type 6 is written as a widget row.
        int failIdx = 0;
        // i walks every tile, while failIdx advances only on item slots. Trace: at i = 0 (w1) the
        // widget branch runs and failIdx stays 0, so a1 at i = 1 reads index 0. At i = 11 (w2)
        // failIdx is 10 and stays there, so c1 at i = 12 reads index 10.
        for (int i = 0; i < items.size(); i++) {
            // The separator is written before every row except the first. The 33 tiles here yield
            // 32 separators and no trailing comma before the statement ends.
            if (i > 0) sql.append(", ");
            // Types 3 and 7 share this branch with type 2, so all three consume a default tile and
            // produce the same kind of row. Only the position, span and label taken from the
            // layout tile differ from row to row.
            if (ItemTypes.matches(items.get(i).type, 2) || ItemTypes.matches(items.get(i).type, 3) || ItemTypes.matches(items.get(i).type, 7)) {
                // Reading before incrementing keeps failIdx equal to the number of item rows
                // already written. The next item slot therefore always reads the entry right after
                // the previous one.
                AppTile t = seeds.get(failIdx); failIdx++;
                // The default tile supplies the row's app data, while x, y, both spans and the
                // label come from the layout entry. That split is what lets one default list fill
                // many different screens across kinds.
                LauncherActions.appendItemRow(sql, items.get(i).x, items.get(i).y, t, items.get(i).spanX, items.get(i).spanY, items.get(i).label);
            } else if (ItemTypes.matches(items.get(i).type, 6)) {
                // Widget rows pass title and order instead of a default tile, which is why failIdx
                // is left alone on this path. Only w1, w2, w3 and wMusic reach it, with orders
                // 219, 501, 301 and 906.
                LauncherActions.appendCustomRow(sql, items.get(i).x, items.get(i).y, items.get(i).title, items.get(i).spanX, items.get(i).spanY, items.get(i).order, items.get(i).label);
            }
        }
        // The statement is rebuilt on every call and never cached. Here it holds 33 value rows,
        // four of them widget rows and 29 item rows.
        return sql.toString();
    }

    // ------------------------------------------------------------------
    //  Clock and date layout
    // ------------------------------------------------------------------
    private static String buildDigitalLayoutSql() {
        // Reached for kind 15, another four-column kind. The widest tiles, w3 and a19, span x 0 to
        // 3, and nothing extends past column 3. Unlike the analog layout, widgets and item slots
        // are interleaved from row 0 downward: 23 tiles in all, four widgets and 19 item slots.
        ArrayList<AppTile> items = new ArrayList<AppTile>();

        // w1 and w2 share row 0: a one-cell Clock widget at column 0 and a two-cell Date widget
        // across columns 1 and 2. That leaves column 3 for a1, the first item slot, which reads
        // default tile 0.
        AppTile w1 = new AppTile(); w1.type = 6; w1.x = 0;  w1.y = 0;  w1.spanX = 1; w1.spanY = 1; w1.label = "8cff6600"; w1.title = "Clock"; w1.order = 206;
        AppTile w2 = TileLists.addAndCreate(items, w1); w2.type = 6; w2.x = 1;  w2.y = 0;  w2.spanX = 2; w2.spanY = 1; w2.label = "a3ff6600"; w2.title = "Date";  w2.order = 406;

        AppTile a1 = TileLists.addAndCreate(items, w2); a1.type = 2; a1.x = 3;  a1.y = 0;  a1.spanX = 1; a1.spanY = 1; a1.label = "89ff6600";

        // w3 spans all four columns of row 1, so no item slot sits on that row. The Music widget
        // carries order 906, the same value the analog layout uses for its music widget.
        AppTile w3 = TileLists.addAndCreate(items, a1); w3.type = 6; w3.x = 0;  w3.y = 1;  w3.spanX = 4; w3.spanY = 1; w3.label = "70ff6600"; w3.title = "Music"; w3.order = 906;

        // a2 to a4 fill row 2. a4 is 2×2 and also covers columns 2 and 3 of row 3, which is why w4
        // in row 3 spans only columns 0 and 1.
        AppTile a2 = TileLists.addAndCreate(items, w3); a2.type = 2; a2.x = 0;  a2.y = 2;  a2.spanX = 1; a2.spanY = 1; a2.label = "BF7a65ac";
        AppTile a3 = TileLists.addAndCreate(items, a2); a3.type = 2; a3.x = 1;  a3.y = 2;  a3.spanX = 1; a3.spanY = 1; a3.label = "8eFF0000";
        AppTile a4 = TileLists.addAndCreate(items, a3); a4.type = 2; a4.x = 2;  a4.y = 2;  a4.spanX = 2; a4.spanY = 2; a4.label = "99F0A30A";

        AppTile w4 = TileLists.addAndCreate(items, a4); w4.type = 6; w4.x = 0;  w4.y = 3;  w4.spanX = 2; w4.spanY = 1; w4.label = "871BA1E2"; w4.title = "Weather"; w4.order = 306;

        // a6 is type 3 but still reads the next default tile. a1 to a5 have taken indices 0 to 4
        // by then, so a6 gets index 5.
        AppTile a5 = TileLists.addAndCreate(items, w4); a5.type = 2; a5.x = 0;  a5.y = 4;  a5.spanX = 1; a5.spanY = 1; a5.label = "930BD318";
        AppTile a6 = TileLists.addAndCreate(items, a5); a6.type = 3; a6.x = 1;  a6.y = 4;  a6.spanX = 1; a6.spanY = 1; a6.label = "7f7a65ac";
        AppTile a7 = TileLists.addAndCreate(items, a6); a7.type = 2; a7.x = 2;  a7.y = 4;  a7.spanX = 1; a7.spanY = 1; a7.label = "8eff6600";
        AppTile a8 = TileLists.addAndCreate(items, a7); a8.type = 2; a8.x = 3;  a8.y = 4;  a8.spanX = 1; a8.spanY = 1; a8.label = "BF7a65ac";
        AppTile a9 = TileLists.addAndCreate(items, a8); a9.type = 2; a9.x = 0;  a9.y = 5;  a9.spanX = 1; a9.spanY = 1; a9.label = "70ff6600";
        AppTile a10 = TileLists.addAndCreate(items, a9); a10.type = 2; a10.x = 1; a10.y = 5; a10.spanX = 1; a10.spanY = 1; a10.label = "af1BA1E2";
        // a11 is a 2×2 at columns 2 and 3 over rows 5 and 6, and a14 is a 2×2 at columns 0 and 1
        // over rows 7 and 8. The 1×1 tiles a12, a13 and a15 to a18 fill exactly the cells those
        // two leave open.
        AppTile a11 = TileLists.addAndCreate(items, a10); a11.type = 2; a11.x = 2; a11.y = 5; a11.spanX = 2; a11.spanY = 2; a11.label = "7cff6600";
        AppTile a12 = TileLists.addAndCreate(items, a11); a12.type = 2; a12.x = 0; a12.y = 6; a12.spanX = 1; a12.spanY = 1; a12.label = "af515151";
        AppTile a13 = TileLists.addAndCreate(items, a12); a13.type = 2; a13.x = 1; a13.y = 6; a13.spanX = 1; a13.spanY = 1; a13.label = "7cff6600";
        AppTile a14 = TileLists.addAndCreate(items, a13); a14.type = 2; a14.x = 0; a14.y = 7; a14.spanX = 2; a14.spanY = 2; a14.label = "8cff6600";
        AppTile a15 = TileLists.addAndCreate(items, a14); a15.type = 2; a15.x = 2; a15.y = 7; a15.spanX = 1; a15.spanY = 1; a15.label = "87ff6600";
        AppTile a16 = TileLists.addAndCreate(items, a15); a16.type = 2; a16.x = 3; a16.y = 7; a16.spanX = 1; a16.spanY = 1; a16.label = "9eff6600";
        AppTile a17 = TileLists.addAndCreate(items, a16); a17.type = 3; a17.x = 2; a17.y = 8; a17.spanX = 1; a17.spanY = 1; a17.label = "a8ff6600";
        AppTile a18 = TileLists.addAndCreate(items, a17); a18.type = 2; a18.x = 3; a18.y = 8; a18.spanX = 1; a18.spanY = 1; a18.label = "721BA1E2";
        // a19 is the 19th item slot, at index 18, and spans all four columns of rows 9 and 10.
        // defaultTiles must return at least 19 entries for kind 15.
        AppTile a19 = TileLists.addAndCreate(items, a18); a19.type = 2; a19.x = 0; a19.y = 9; a19.spanX = 4; a19.spanY = 2; a19.label = "68ff6600";

        // a19 is never handed to addAndCreate, so this direct add is its only way into the list.
        items.add(a19);

        // This is the same default tile list the analog layout reads. The analog layout consumes
        // 29 entries and this one 19, so kind 15 uses only the first 19 of whatever defaultTiles
        // returns.
        ArrayList<AppTile> seeds = SeedBase.defaultTiles();
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");

        int failIdx = 0;
        // With 23 tiles the loop writes 23 rows and 22 separators. failIdx ends at 19, because the
        // four widgets w1 to w4 leave it unchanged.
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) sql.append(", ");
            // The type-3 tiles a6 and a17 also take this branch. Tracing the counter gives them
            // default tiles 5 and 16.
            if (ItemTypes.matches(items.get(i).type, 2) || ItemTypes.matches(items.get(i).type, 3) || ItemTypes.matches(items.get(i).type, 7)) {
                AppTile t = seeds.get(failIdx); failIdx++;
                LauncherActions.appendItemRow(sql, items.get(i).x, items.get(i).y, t, items.get(i).spanX, items.get(i).spanY, items.get(i).label);
            } else if (ItemTypes.matches(items.get(i).type, 6)) {
                // Widget orders here are 206, 406, 906 and 306 for Clock, Date, Music and Weather.
                // Each passes straight into its row from the layout tile, with no lookup.
                LauncherActions.appendCustomRow(sql, items.get(i).x, items.get(i).y, items.get(i).title, items.get(i).spanX, items.get(i).spanY, items.get(i).order, items.get(i).label);
            }
        }
        // Every getHomeSql call for kind 15 repeats the whole build, including the defaultTiles
        // fetch.
        return sql.toString();
    }

    /**
     * onStart, refresh, release and dispose are all final overrides with empty bodies. This class
     * holds nothing beyond the kind field, so these four calls have no state to act on.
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
    public final String getAppListType() {
        // Returns the same string for every kind. Only getWallpaperNumber, getColumnCount,
        // getThemeColor and getHomeSql vary with kind.
        return "GRID_TYPE";
    }

    @Override
    public final int getWallpaperNumber() {
        // Maps each listed kind to a fixed number. Kinds 20, 22, 23 and 25 to 28 are not listed,
        // nor is anything outside 0 to 28, so all of them fall to 70. Kinds 1 and 12 both return
        // 160, so the number alone does not identify the kind.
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
            // Example: kind 26 matches no case and returns 70, as do kind 29 and kind −1.
            default: return 70;
        }
    }

    @Override
    public final int getAllAppsGridColumns() {
        // Fixed at 4 for every kind, independent of getColumnCount, which ranges from 4 to 6
        // depending on kind.
        return 4;
    }

    @Override
    public final int getColumnCount() {
        // Home grid width per kind, which must agree with the layout getHomeSql builds for the
        // same kind. Kinds 0, 2, 14, 15 and 28 get 4, and their layouts keep every tile within
        // columns 0 to 3. Kind 19 gets 5, and its layout ends at column 4. Every other kind gets
        // 6, and each of those layouts reaches column 5.
        switch (kind) {
            case 0:
            case 2:
            case 14:
            case 15:
                return 4;
            // Only kind 19 uses five columns. In buildHomeLayoutTwo, x plus span never exceeds 5;
            // its widest tiles start at x 1 and span 4.
            case 19: return 5;
            // Kind 28 sits apart from the first group but returns the same 4. Its inline layout in
            // getHomeSql fits four columns, the widest tile spanning x 0 to 3.
            case 28: return 4;
            // Kinds with a six-column layout, and any kind outside 0 to 28, land here.
            default: return 6;
        }
    }

    @Override
    public final float getAllAppsIconPadding() {
        // Constant for every kind, as are getIconPadding at 0.4 and getIconShapeNumber at 2 below.
        return 0.3F;
    }

    @Override
    public final float getIconPadding() {
        return 0.4F;
    }

    @Override
    public final int getIconShapeNumber() {
        return 2;
    }

    @Override
    public final String getThemeColor() {
        // Returns a six-character string per kind. Kinds 1, 12 and 18 have no case and get E86317,
        // as does any kind below 0 or above 28. Several kinds share a string: 5 and 7, 11, 15 and
        // 21, 2 and 28, 13 and 17, 6 and 20, 4 and 25, 3 and 24.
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
            // Reached for kinds 1, 12 and 18 and for every value outside 0 to 28.
            default: return "E86317";
        }
    }

    @Override
    public final boolean isAppNameVisible() {
        // Fixed false for every kind.
        return false;
    }

    private static java.lang.String buildDefaultLayoutSql3() {
        // Reached for kind 12, a six-column kind with no theme colour case of its own. A single
        // AppTile variable is reassigned after each ItemFactory.addAndCreateNext call, so each
        // block writes into whichever tile the previous call returned. 32 tiles in all: three
        // widgets and 29 item slots.
        ArrayList<AppTile> tiles = new ArrayList<>();
        AppTile item;

        // Only this first tile is created with new here. Every later block fills the tile handed
        // back by addAndCreateNext.
        item = new AppTile();
        item.type = 6;
        item.x = 0;
        item.y = 0;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "21e37332";
        item.title = "Google";
        item.order = 501;
        // Google widget at the top-left 2×2, order 501. As a type-6 entry it consumes no loaded
        // app tile, so the item slot after it reads index 0.
        item = ItemFactory.addAndCreateNext(tiles, item);

        // First item slot, loaded tile 0. It and the next slot are both 2×2, filling columns 2 to
        // 5 of rows 0 and 1 beside the Google widget.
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

        // A 4×2 item across columns 0 to 3 of rows 2 and 3. Four 1×1 slots at columns 4 and 5 fill
        // the same two rows beside it.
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

        // First type-3 entry, at (0,4). Seven type-2 slots precede it, so it reads loaded tile 7.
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

        // Digital Clock widget, 4×4 at columns 2 to 5 over rows 6 to 9, order 124. The 2×2 slot at
        // (0,7) and the 1×1 slots at (0,9) and (1,9) fill columns 0 and 1 beside it.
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

        // Music Player widget, 4×2 across columns 0 to 3 of rows 12 and 13, order 901. The 2×2
        // item after it takes columns 4 and 5 of the same rows.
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

        // Final definition and the 29th item slot, a 4×2 at columns 2 to 5 over rows 16 and 17.
        // loadAppTiles must return at least 29 entries for kind 12.
        item.type = 2;
        item.x = 2;
        item.y = 16;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "21e38046";
        // The last tile goes in with a direct add, since it is never passed to addAndCreateNext.
        tiles.add(item);
        // Loaded once per call after the layout is built and indexed by widgetIdx. Despite the
        // variable name, its entries feed only the item branch; the widget branch never reads this
        // list.
        final ArrayList<AppTile> widgetTiles = SeedBase.loadAppTiles();
        StringBuilder sb = new StringBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        // widgetIdx counts item rows written so far. It ends at 29 after 32 tiles.
        int widgetIdx = 0;
        // Types 2, 3 and 7 take the next entry from the loaded tiles; type 6 is written as a widget row.
        for (int i = 0; i < tiles.size(); i++) {
            // A separator goes before every row after the first, giving 31 separators for 32 rows.
            if (i > 0) {
                sb.append(", ");
            }

            // The type-3 entries at (0,4) and (0,6) take this branch too, reading loaded tiles 7
            // and 13.
            if (ItemTypes.matches(tiles.get(i).type, 2)
                    || ItemTypes.matches(tiles.get(i).type, 3)
                    || ItemTypes.matches(tiles.get(i).type, 7)) {
                // This builder uses appendAppRow and appendWidgetRow, not the appendItemRow and
                // appendCustomRow pair of the first two builders. The argument order is the same:
                // x, y, seed, spans, label for items and x, y, title, spans, order, label for
                // widgets.
                LauncherActions.appendAppRow(sb, tiles.get(i).x, tiles.get(i).y, widgetTiles.get(widgetIdx), tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).label);
                // The increment comes after the append, so the next item slot reads the following
                // entry.
                widgetIdx++;
            } else if (ItemTypes.matches(tiles.get(i).type, 6)) {
                // Only the Google, Digital Clock and Music Player tiles reach this call.
                LauncherActions.appendWidgetRow(sb, tiles.get(i).x, tiles.get(i).y, tiles.get(i).title, tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).order, tiles.get(i).label);
            }
        }
        // Returns 32 value rows joined under the single INSERT prefix.
        return sb.toString();
    }

    private static java.lang.String buildAlternateLayoutSql3() {
        // Reached for kind 13. Its 28 tile definitions match those in buildDigitalHomeSql (kind
        // 17) field for field, and both fetch loadAppTiles. The two kinds differ only in the row
        // helpers: appendAppRow and appendWidgetRow here, appendItemRow and appendCustomRow there.
        // Four of the tiles are widgets and 24 are item slots.
        ArrayList<AppTile> tiles = new ArrayList<>();
        AppTile item;

        // Digital Clock widget, 4×2 at the top-left, order 109. The 2×2 item slot after it fills
        // columns 4 and 5 of rows 0 and 1.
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

        // First item slot, loaded tile 0, a 2×2 at columns 4 and 5 beside the clock widget.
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

        // Battery widget at columns 4 and 5 of rows 2 and 3, order 4. It sits to the right of the
        // two 2×2 item slots that fill columns 0 to 3 of the same rows.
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

        // Music Player, 4×2 at columns 2 to 5 of rows 4 and 5, order 901. The 1×1 slots at (0,4),
        // (1,4), (0,5) and (1,5) fill the two columns it leaves.
        item.type = 6;
        item.x = 2;
        item.y = 4;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "7c2EB463";
        item.title = "Music Player";
        item.order = 901;
        item = ItemFactory.addAndCreateNext(tiles, item);

        // Type-3 slot at (0,5). Five type-2 slots precede it, so it reads loaded tile 5.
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

        // This slot repeats the previous slot's label. Labels pass through per row, so nothing
        // requires them to be unique.
        item.type = 2;
        item.x = 5;
        item.y = 7;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "8226B4ED";
        item = ItemFactory.addAndCreateNext(tiles, item);

        // Google widget, 4×2 across columns 0 to 3 of rows 8 and 9, order 504. A 2×2 item fills
        // columns 4 and 5 beside it.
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

        // A 4×2 type-3 slot at columns 2 to 5 over rows 10 and 11, reading loaded tile 16. The
        // four 1×1 slots at columns 0 and 1 of those rows fit beside it.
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

        // The 24th item slot, so loadAppTiles must return at least 24 entries for kind 13.
        item.type = 2;
        item.x = 4;
        item.y = 14;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "82905A0D";
        // The last tile reaches the list only through this direct add.
        tiles.add(item);
        // Fetched after the layout is finished. widgetIdx walks it from 0 to 24.
        final ArrayList<AppTile> widgetTiles = SeedBase.loadAppTiles();
        StringBuilder sb = new StringBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int widgetIdx = 0;
        // Types 2, 3 and 7 take the next entry from the loaded tiles; type 6 is written as a widget row.
        for (int i = 0; i < tiles.size(); i++) {
            // 27 separators are written for 28 rows.
            if (i > 0) {
                sb.append(", ");
            }

            if (ItemTypes.matches(tiles.get(i).type, 2)
                    || ItemTypes.matches(tiles.get(i).type, 3)
                    || ItemTypes.matches(tiles.get(i).type, 7)) {
                // Same item helper and argument order as in buildDefaultLayoutSql3.
                LauncherActions.appendAppRow(sb, tiles.get(i).x, tiles.get(i).y, widgetTiles.get(widgetIdx), tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).label);
                widgetIdx++;
            } else if (ItemTypes.matches(tiles.get(i).type, 6)) {
                // The four type-6 tiles reach this call: Digital Clock, Battery, Music Player and
                // Google.
                LauncherActions.appendWidgetRow(sb, tiles.get(i).x, tiles.get(i).y, tiles.get(i).title, tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).order, tiles.get(i).label);
            }
        }
        // Returns the full statement, 28 value rows long.
        return sb.toString();
    }

    /*
     * Seed source for the home table: getHomeSql returns one multi-row INSERT statement, and kind picks
     * the layout.
     */
    @Override
    public final String getHomeSql() {
        // Kinds 0 to 26 each delegate to a different builder, 27 and 28 build inline, and every
        // other value falls to the default block. Builder names do not follow kind numbers: kind
        // 12 uses buildDefaultLayoutSql3 and kind 20 uses buildDefaultLayoutSql. Check this switch
        // before editing a builder, and keep getColumnCount in step with any width change.
        switch (kind) {
            // Kind 0 is a four-column kind, and buildDefaultHomeSql2 keeps its tiles within
            // columns 0 to 3.
            case 0: return buildDefaultHomeSql2();
            // Kind 1 uses the same grid positions and spans as the default block at the end of
            // this switch.
            case 1: return buildDigitalClockHomeSql();
            // Kind 2 shares positions, spans and widget titles and orders with the kind 28 block
            // below.
            case 2: return buildDefaultHomeSql3();
            // Kind 3 shares positions, spans and widget orders with kind 24.
            case 3: return buildAnalogHomeSql2();
            case 4: return buildDefaultSql();
            // Kinds 5 and 7 use the same grid, types and widgets and differ in labels and seed
            // lists.
            case 5: return buildAlternateSql();
            case 6: return buildHomeInsertSql();
            case 7: return buildAltHomeInsertSql();
            case 8: return buildWeatherLayoutSql();
            case 9: return buildDigitalLayoutSql2();
            case 10: return buildClassicHomeSql();
            case 11: return buildSecondaryHomeSql();
            case 12: return buildDefaultLayoutSql3();
            case 13: return buildAlternateLayoutSql3();
            // Kinds 14 and 15 use the two builders at the top of the class, both sized for four
            // columns.
            case 14: return buildAnalogLayoutSql();
            case 15: return buildDigitalLayoutSql();
            case 16: return buildDefaultHomeSql();
            // Kind 17 emits the same tile definitions as kind 13, through different row helpers.
            case 17: return buildDigitalHomeSql();
            // Kinds 18 and 19 take their item entries from getSeeds.
            case 18: return buildHomeLayoutOne();
            case 19: return buildHomeLayoutTwo();
            case 20: return buildDefaultLayoutSql();
            case 21: return buildPrimaryHomeSql();
            case 22: return buildAlternateLayoutSql();
            case 23: return defaultHomeInsertSql();
            case 24: return buildDefaultLayoutSql2();
            case 25: return buildAlternateLayoutSql2();
            case 26: return buildAnalogHomeSql();
            // Kind 27 builds its layout inline, in the same pattern as the private builders.
            // Variable names do not decide the row kind; the type field does. gallery is the
            // Google widget, and battery and weather are ordinary item slots.
            case 27: {
                // 34 tiles in all: four widgets and 30 item slots.
                ArrayList<AppTile> items = new ArrayList<>();
                // each addAndCreate call stores the filled tile and hands back the next one to fill
                AppTile analogClock = new AppTile(); analogClock.type = 6; analogClock.x = 0; analogClock.y = 0; analogClock.spanX = 2; analogClock.spanY = 2; analogClock.label = "A26A20"; analogClock.title = "Analog Clock"; analogClock.order = 201;
                // time is the first item slot, loaded tile 0, a 4×2 at columns 2 to 5 beside the
                // 2×2 analog clock.
                AppTile time = ItemFactory.addAndCreate(items, analogClock); time.type = 2; time.x = 2; time.y = 0; time.spanX = 4; time.spanY = 2; time.label = "99A220";
                AppTile calls = ItemFactory.addAndCreate(items, time); calls.type = 2; calls.x = 0; calls.y = 2; calls.spanX = 1; calls.spanY = 1; calls.label = "A22920";
                // calendar spans columns 1 to 4 of rows 2 and 3, order 401. calls and messaging
                // flank it on row 2, and camera and photos on row 3.
                AppTile calendar = ItemFactory.addAndCreate(items, calls); calendar.type = 6; calendar.x = 1; calendar.y = 2; calendar.spanX = 4; calendar.spanY = 2; calendar.label = "A26A20"; calendar.title = "Calender"; calendar.order = 401;
                AppTile messaging = ItemFactory.addAndCreate(items, calendar); messaging.type = 2; messaging.x = 5; messaging.y = 2; messaging.spanX = 1; messaging.spanY = 1; messaging.label = "A22920";
                AppTile camera = ItemFactory.addAndCreate(items, messaging); camera.type = 2; camera.x = 0; camera.y = 3; camera.spanX = 1; camera.spanY = 1; camera.label = "99A220";
                AppTile photos = ItemFactory.addAndCreate(items, camera); photos.type = 2; photos.x = 5; photos.y = 3; photos.spanX = 1; photos.spanY = 1; photos.label = "99A220";
                // maps is type 3 and reads loaded tile 5, after time, calls, messaging, camera and
                // photos.
                AppTile maps = ItemFactory.addAndCreate(items, photos); maps.type = 3; maps.x = 0; maps.y = 4; maps.spanX = 2; maps.spanY = 2; maps.label = "99A220";
                AppTile social = ItemFactory.addAndCreate(items, maps); social.type = 2; social.x = 2; social.y = 4; social.spanX = 4; social.spanY = 2; social.label = "A22920";
                // gallery carries title Google and order 507, writes a widget row and consumes no
                // loaded tile.
                AppTile gallery = ItemFactory.addAndCreate(items, social); gallery.type = 6; gallery.x = 0; gallery.y = 6; gallery.spanX = 4; gallery.spanY = 1; gallery.label = "A26A20"; gallery.title = "Google"; gallery.order = 507;
                AppTile mail = ItemFactory.addAndCreate(items, gallery); mail.type = 2; mail.x = 4; mail.y = 6; mail.spanX = 1; mail.spanY = 1; mail.label = "A26A20";
                AppTile store = ItemFactory.addAndCreate(items, mail); store.type = 2; store.x = 5; store.y = 6; store.spanX = 1; store.spanY = 1; store.label = "99A220";
                AppTile weather = ItemFactory.addAndCreate(items, store); weather.type = 2; weather.x = 0; weather.y = 7; weather.spanX = 2; weather.spanY = 2; weather.label = "A22920";
                AppTile code = ItemFactory.addAndCreate(items, weather); code.type = 2; code.x = 2; code.y = 7; code.spanX = 1; code.spanY = 1; code.label = "A26A20";
                // analytics is the second type-3 slot. Eleven item slots precede it, so it reads
                // loaded tile 11.
                AppTile analytics = ItemFactory.addAndCreate(items, code); analytics.type = 3; analytics.x = 3; analytics.y = 7; analytics.spanX = 1; analytics.spanY = 1; analytics.label = "99A220";
                AppTile editor = ItemFactory.addAndCreate(items, analytics); editor.type = 2; editor.x = 4; editor.y = 7; editor.spanX = 2; editor.spanY = 2; editor.label = "A26A20";
                AppTile compass = ItemFactory.addAndCreate(items, editor); compass.type = 2; compass.x = 2; compass.y = 8; compass.spanX = 1; compass.spanY = 1; compass.label = "A26A20";
                AppTile files = ItemFactory.addAndCreate(items, compass); files.type = 2; files.x = 3; files.y = 8; files.spanX = 1; files.spanY = 1; files.label = "A26A20";
                // musicPlayer is the Music Player widget, 4×2 on rows 9 and 10, order 901.
                // shortcuts, battery, news and weatherCard fill columns 4 and 5 beside it.
                AppTile musicPlayer = ItemFactory.addAndCreate(items, files); musicPlayer.type = 6; musicPlayer.x = 0; musicPlayer.y = 9; musicPlayer.spanX = 4; musicPlayer.spanY = 2; musicPlayer.label = "99A220"; musicPlayer.title = "Music Player"; musicPlayer.order = 901;
                AppTile shortcuts = ItemFactory.addAndCreate(items, musicPlayer); shortcuts.type = 2; shortcuts.x = 4; shortcuts.y = 9; shortcuts.spanX = 1; shortcuts.spanY = 1; shortcuts.label = "A26A20";
                AppTile battery = ItemFactory.addAndCreate(items, shortcuts); battery.type = 2; battery.x = 5; battery.y = 9; battery.spanX = 1; battery.spanY = 1; battery.label = "99A220";
                AppTile news = ItemFactory.addAndCreate(items, battery); news.type = 2; news.x = 4; news.y = 10; news.spanX = 1; news.spanY = 1; news.label = "A22920";
                AppTile weatherCard = ItemFactory.addAndCreate(items, news); weatherCard.type = 2; weatherCard.x = 5; weatherCard.y = 10; weatherCard.spanX = 1; weatherCard.spanY = 1; weatherCard.label = "A26A20";
                AppTile calculator = ItemFactory.addAndCreate(items, weatherCard); calculator.type = 2; calculator.x = 0; calculator.y = 11; calculator.spanX = 2; calculator.spanY = 2; calculator.label = "A26A20";
                AppTile notes = ItemFactory.addAndCreate(items, calculator); notes.type = 2; notes.x = 2; notes.y = 11; notes.spanX = 1; notes.spanY = 1; notes.label = "A22920";
                AppTile podcasts = ItemFactory.addAndCreate(items, notes); podcasts.type = 2; podcasts.x = 3; podcasts.y = 11; podcasts.spanX = 2; podcasts.spanY = 2; podcasts.label = "A26A20";
                AppTile work = ItemFactory.addAndCreate(items, podcasts); work.type = 2; work.x = 5; work.y = 11; work.spanX = 1; work.spanY = 1; work.label = "99A220";
                AppTile clips = ItemFactory.addAndCreate(items, work); clips.type = 2; clips.x = 2; clips.y = 12; clips.spanX = 1; clips.spanY = 1; clips.label = "99A220";
                AppTile library = ItemFactory.addAndCreate(items, clips); library.type = 2; library.x = 5; library.y = 12; library.spanX = 1; library.spanY = 1; library.label = "A22920";
                AppTile scanner = ItemFactory.addAndCreate(items, library); scanner.type = 2; scanner.x = 0; scanner.y = 13; scanner.spanX = 1; scanner.spanY = 1; scanner.label = "A22920";
                AppTile vault = ItemFactory.addAndCreate(items, scanner); vault.type = 2; vault.x = 1; vault.y = 13; vault.spanX = 1; vault.spanY = 1; vault.label = "99A220";
                // bank is a 4×2 at columns 2 to 5 of rows 13 and 14. fitness and wallet fill
                // columns 0 and 1 of row 14 next to it.
                AppTile bank = ItemFactory.addAndCreate(items, vault); bank.type = 2; bank.x = 2; bank.y = 13; bank.spanX = 4; bank.spanY = 2; bank.label = "A22920";
                AppTile fitness = ItemFactory.addAndCreate(items, bank); fitness.type = 2; fitness.x = 0; fitness.y = 14; fitness.spanX = 1; fitness.spanY = 1; fitness.label = "A26A20";
                // wallet is the 30th item slot. It is added at the end of its own line because no
                // further addAndCreate call takes it. loadAppTiles must therefore supply at least
                // 30 entries for kind 27.
                AppTile wallet = ItemFactory.addAndCreate(items, fitness); wallet.type = 2; wallet.x = 1; wallet.y = 14; wallet.spanX = 1; wallet.spanY = 1; wallet.label = "A22920"; items.add(wallet);
                ArrayList<AppTile> apps = SeedBase.loadAppTiles();
                // ArithmeticStringHelpers.newBuilder receives the same INSERT prefix string that
                // other builders pass to the StringBuilder constructor.
                StringBuilder homeSql = ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
                int appIdx = 0;
                // 34 rows and 33 separators.
                for (int i = 0; i < items.size(); i++) {
                    if (i > 0) {
                        homeSql.append(", ");
                    }
                    if (ItemTypes.matches(items.get(i).type, 2) || ItemTypes.matches(items.get(i).type, 3) || ItemTypes.matches(items.get(i).type, 7)) {
                        // appIdx is read here and incremented on the next line, so the k-th item
                        // slot uses entry k−1. The cast to AppTile matches the list's declared
                        // element type.
                        LauncherActions.appendItemRow(homeSql, items.get(i).x, items.get(i).y, (AppTile) apps.get(appIdx), items.get(i).spanX, items.get(i).spanY, items.get(i).label);
                        appIdx++;
                    } else if (ItemTypes.matches(items.get(i).type, 6)) {
                        // analogClock, calendar, gallery and musicPlayer come here, with orders
                        // 201, 401, 507 and 901.
                        LauncherActions.appendCustomRow(homeSql, items.get(i).x, items.get(i).y, items.get(i).title, items.get(i).spanX, items.get(i).spanY, items.get(i).order, items.get(i).label);
                    }
                }
                // The inline branches return directly, so nothing after the switch is ever reached
                // for these kinds.
                return homeSql.toString();
            }
            // Kind 28 shares grid positions, spans and widget titles and orders with
            // buildDefaultHomeSql3 (kind 2), and both are four-column kinds. They differ in labels
            // and in which cells are type 3: (1,4) and (1,7) here, (1,4) and (0,9) there. This
            // block also takes loadAppTiles with appendItemRow, where kind 2 uses defaultShortcuts
            // with appendShortcutRow.
            case 28: {
                ArrayList<AppTile> items = new ArrayList<>();
                // 24 tiles in all: five widgets and 19 item slots.
                AppTile dateWidget = new AppTile(); dateWidget.type = 6; dateWidget.x = 0; dateWidget.y = 0; dateWidget.spanX = 2; dateWidget.spanY = 2; dateWidget.label = "f5f5f5"; dateWidget.title = "Date"; dateWidget.order = 403;
                AppTile clockWidget = ItemFactory.addAndCreate(items, dateWidget); clockWidget.type = 6; clockWidget.x = 2; clockWidget.y = 0; clockWidget.spanX = 2; clockWidget.spanY = 1; clockWidget.label = "f5f5f5"; clockWidget.title = "Clock"; clockWidget.order = 103;
                AppTile phone = ItemFactory.addAndCreate(items, clockWidget); phone.type = 2; phone.x = 2; phone.y = 1; phone.spanX = 1; phone.spanY = 1; phone.label = "4994ef";
                AppTile messages = ItemFactory.addAndCreate(items, phone); messages.type = 2; messages.x = 3; messages.y = 1; messages.spanX = 1; messages.spanY = 1; messages.label = "4994ef";
                // spotify is a type-6 Music widget, 3×2 at columns 0 to 2 of rows 2 and 3, order
                // 910. upcoming and artists stack in column 3 beside it.
                AppTile spotify = ItemFactory.addAndCreate(items, messages); spotify.type = 6; spotify.x = 0; spotify.y = 2; spotify.spanX = 3; spotify.spanY = 2; spotify.label = "f08c13"; spotify.title = "Music"; spotify.order = 910;
                AppTile upcoming = ItemFactory.addAndCreate(items, spotify); upcoming.type = 2; upcoming.x = 3; upcoming.y = 2; upcoming.spanX = 1; upcoming.spanY = 1; upcoming.label = "4994ef";
                AppTile artists = ItemFactory.addAndCreate(items, upcoming); artists.type = 2; artists.x = 3; artists.y = 3; artists.spanX = 1; artists.spanY = 1; artists.label = "4994ef";
                AppTile email = ItemFactory.addAndCreate(items, artists); email.type = 2; email.x = 0; email.y = 4; email.spanX = 1; email.spanY = 1; email.label = "4994ef";
                // numbers is type 3 and reads loaded tile 5, after phone, messages, upcoming,
                // artists and email.
                AppTile numbers = ItemFactory.addAndCreate(items, email); numbers.type = 3; numbers.x = 1; numbers.y = 4; numbers.spanX = 1; numbers.spanY = 1; numbers.label = "4994ef";
                AppTile placesMap = ItemFactory.addAndCreate(items, numbers); placesMap.type = 2; placesMap.x = 2; placesMap.y = 4; placesMap.spanX = 2; placesMap.spanY = 2; placesMap.label = "429488";
                AppTile stub1 = ItemFactory.addAndCreate(items, placesMap); stub1.type = 2; stub1.x = 0; stub1.y = 5; stub1.spanX = 1; stub1.spanY = 1; stub1.label = "4994ef";
                AppTile stub2 = ItemFactory.addAndCreate(items, stub1); stub2.type = 2; stub2.x = 1; stub2.y = 5; stub2.spanX = 1; stub2.spanY = 1; stub2.label = "4994ef";
                // battery and clock are both one-cell widgets on row 6, with orders 3 and 201.
                // Together with clockWidget this layout holds two Clock widgets, with orders 103
                // and 201.
                AppTile battery = ItemFactory.addAndCreate(items, stub2); battery.type = 6; battery.x = 0; battery.y = 6; battery.spanX = 1; battery.spanY = 1; battery.label = "4994ef"; battery.title = "Battery"; battery.order = 3;
                AppTile clock = ItemFactory.addAndCreate(items, battery); clock.type = 6; clock.x = 1; clock.y = 6; clock.spanX = 1; clock.spanY = 1; clock.label = "4994ef"; clock.title = "Clock"; clock.order = 201;
                AppTile chrome = ItemFactory.addAndCreate(items, clock); chrome.type = 2; chrome.x = 2; chrome.y = 6; chrome.spanX = 2; chrome.spanY = 2; chrome.label = "4994ef";
                AppTile stub3 = ItemFactory.addAndCreate(items, chrome); stub3.type = 2; stub3.x = 0; stub3.y = 7; stub3.spanX = 1; stub3.spanY = 1; stub3.label = "4994ef";
                AppTile stub4 = ItemFactory.addAndCreate(items, stub3); stub4.type = 3; stub4.x = 1; stub4.y = 7; stub4.spanX = 1; stub4.spanY = 1; stub4.label = "4994ef";
                AppTile community = ItemFactory.addAndCreate(items, stub4); community.type = 2; community.x = 0; community.y = 8; community.spanX = 1; community.spanY = 1; community.label = "4994ef";
                AppTile app9 = ItemFactory.addAndCreate(items, community); app9.type = 2; app9.x = 1; app9.y = 8; app9.spanX = 1; app9.spanY = 1; app9.label = "4994ef";
                AppTile app10 = ItemFactory.addAndCreate(items, app9); app10.type = 2; app10.x = 2; app10.y = 8; app10.spanX = 1; app10.spanY = 1; app10.label = "4994ef";
                AppTile app11 = ItemFactory.addAndCreate(items, app10); app11.type = 2; app11.x = 3; app11.y = 8; app11.spanX = 1; app11.spanY = 1; app11.label = "4994ef";
                AppTile wide1 = ItemFactory.addAndCreate(items, app11); wide1.type = 2; wide1.x = 0; wide1.y = 9; wide1.spanX = 2; wide1.spanY = 2; wide1.label = "4994ef";
                AppTile wide2 = ItemFactory.addAndCreate(items, wide1); wide2.type = 2; wide2.x = 2; wide2.y = 9; wide2.spanX = 2; wide2.spanY = 2; wide2.label = "4994ef";
                // wideBottom is the 19th item slot, across all four columns of rows 11 and 12.
                // loadAppTiles must supply at least 19 entries; the tile is added inline because
                // nothing follows it.
                AppTile wideBottom = ItemFactory.addAndCreate(items, wide2); wideBottom.type = 2; wideBottom.x = 0; wideBottom.y = 11; wideBottom.spanX = 4; wideBottom.spanY = 2; wideBottom.label = "4994ef"; items.add(wideBottom);
                ArrayList<AppTile> apps = SeedBase.loadAppTiles();
                StringBuilder homeSql = ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
                int appIdx = 0;
                // 24 rows and 23 separators.
                for (int i = 0; i < items.size(); i++) {
                    if (i > 0) {
                        homeSql.append(", ");
                    }
                    if (ItemTypes.matches(items.get(i).type, 2) || ItemTypes.matches(items.get(i).type, 3) || ItemTypes.matches(items.get(i).type, 7)) {
                        // Each item slot reads the entry at appIdx before the counter moves on.
                        LauncherActions.appendItemRow(homeSql, items.get(i).x, items.get(i).y, (AppTile) apps.get(appIdx), items.get(i).spanX, items.get(i).spanY, items.get(i).label);
                        appIdx++;
                    } else if (ItemTypes.matches(items.get(i).type, 6)) {
                        // dateWidget, clockWidget, spotify, battery and clock reach this call.
                        LauncherActions.appendCustomRow(homeSql, items.get(i).x, items.get(i).y, items.get(i).title, items.get(i).spanX, items.get(i).spanY, items.get(i).order, items.get(i).label);
                    }
                }
                return homeSql.toString();
            }
            // Reached for any kind outside 0 to 28, negative values included. Tile positions and
            // spans match buildDigitalClockHomeSql (kind 1) row for row. That builder makes (0,4)
            // and (5,10) type 3 and uses its own labels, seed list and row helpers.
            default: {
                ArrayList<AppTile> items = new ArrayList<>();
                // 32 tiles in all: three widgets and 29 item slots. musicPlayer and mapsWidget are
                // ordinary type-2 slots, while notes1 and notes2 hold the Music Player and Google
                // widgets.
                AppTile digitalClock = new AppTile(); digitalClock.type = 6; digitalClock.x = 0; digitalClock.y = 0; digitalClock.spanX = 4; digitalClock.spanY = 4; digitalClock.label = "fa6107"; digitalClock.title = "Digital Clock"; digitalClock.order = 124;
                // chat is the first item slot, loaded tile 0, a 2×2 at columns 4 and 5 beside the
                // 4×4 clock. camera through social then fill columns 4 and 5 of rows 2 and 3.
                AppTile chat = ItemFactory.addAndCreate(items, digitalClock); chat.type = 2; chat.x = 4; chat.y = 0; chat.spanX = 2; chat.spanY = 2; chat.label = "e38046";
                AppTile camera = ItemFactory.addAndCreate(items, chat); camera.type = 2; camera.x = 4; camera.y = 2; camera.spanX = 1; camera.spanY = 1; camera.label = "e37332";
                AppTile photos = ItemFactory.addAndCreate(items, camera); photos.type = 2; photos.x = 5; photos.y = 2; photos.spanX = 1; photos.spanY = 1; photos.label = "e37332";
                AppTile videos = ItemFactory.addAndCreate(items, photos); videos.type = 2; videos.x = 4; videos.y = 3; videos.spanX = 1; videos.spanY = 1; videos.label = "e38046";
                AppTile social = ItemFactory.addAndCreate(items, videos); social.type = 2; social.x = 5; social.y = 3; social.spanX = 1; social.spanY = 1; social.label = "e38046";
                AppTile gallery = ItemFactory.addAndCreate(items, social); gallery.type = 2; gallery.x = 0; gallery.y = 4; gallery.spanX = 1; gallery.spanY = 1; gallery.label = "fa6107";
                AppTile mapsWidget = ItemFactory.addAndCreate(items, gallery); mapsWidget.type = 2; mapsWidget.x = 1; mapsWidget.y = 4; mapsWidget.spanX = 2; mapsWidget.spanY = 2; mapsWidget.label = "fa772a";
                AppTile calendar = ItemFactory.addAndCreate(items, mapsWidget); calendar.type = 2; calendar.x = 3; calendar.y = 4; calendar.spanX = 1; calendar.spanY = 1; calendar.label = "e38046";
                AppTile musicPlayer = ItemFactory.addAndCreate(items, calendar); musicPlayer.type = 2; musicPlayer.x = 4; musicPlayer.y = 4; musicPlayer.spanX = 2; musicPlayer.spanY = 2; musicPlayer.label = "f5a373";
                AppTile stub1 = ItemFactory.addAndCreate(items, musicPlayer); stub1.type = 2; stub1.x = 0; stub1.y = 5; stub1.spanX = 1; stub1.spanY = 1; stub1.label = "e38046";
                AppTile stub2 = ItemFactory.addAndCreate(items, stub1); stub2.type = 2; stub2.x = 3; stub2.y = 5; stub2.spanX = 1; stub2.spanY = 1; stub2.label = "e38046";
                AppTile wide1 = ItemFactory.addAndCreate(items, stub2); wide1.type = 2; wide1.x = 0; wide1.y = 6; wide1.spanX = 2; wide1.spanY = 2; wide1.label = "c46025";
                AppTile wide2 = ItemFactory.addAndCreate(items, wide1); wide2.type = 2; wide2.x = 2; wide2.y = 6; wide2.spanX = 4; wide2.spanY = 2; wide2.label = "e38046";
                // notes1 (order 901) and notes2 (order 501) fill rows 8 and 9 completely, four
                // columns plus two.
                AppTile notes1 = ItemFactory.addAndCreate(items, wide2); notes1.type = 6; notes1.x = 0; notes1.y = 8; notes1.spanX = 4; notes1.spanY = 2; notes1.label = "e37332"; notes1.title = "Music Player"; notes1.order = 901;
                AppTile notes2 = ItemFactory.addAndCreate(items, notes1); notes2.type = 6; notes2.x = 4; notes2.y = 8; notes2.spanX = 2; notes2.spanY = 2; notes2.label = "e37332"; notes2.title = "Google"; notes2.order = 501;
                AppTile bottom1 = ItemFactory.addAndCreate(items, notes2); bottom1.type = 2; bottom1.x = 0; bottom1.y = 10; bottom1.spanX = 2; bottom1.spanY = 2; bottom1.label = "fa6107";
                AppTile bottom2 = ItemFactory.addAndCreate(items, bottom1); bottom2.type = 2; bottom2.x = 2; bottom2.y = 10; bottom2.spanX = 2; bottom2.spanY = 2; bottom2.label = "e37332";
                AppTile stubA = ItemFactory.addAndCreate(items, bottom2); stubA.type = 2; stubA.x = 4; stubA.y = 10; stubA.spanX = 1; stubA.spanY = 1; stubA.label = "e37332";
                AppTile stubB = ItemFactory.addAndCreate(items, stubA); stubB.type = 2; stubB.x = 5; stubB.y = 10; stubB.spanX = 1; stubB.spanY = 1; stubB.label = "e38046";
                AppTile stubC = ItemFactory.addAndCreate(items, stubB); stubC.type = 2; stubC.x = 4; stubC.y = 11; stubC.spanX = 1; stubC.spanY = 1; stubC.label = "f5a373";
                AppTile stubD = ItemFactory.addAndCreate(items, stubC); stubD.type = 2; stubD.x = 5; stubD.y = 11; stubD.spanX = 1; stubD.spanY = 1; stubD.label = "fa772a";
                AppTile footerA = ItemFactory.addAndCreate(items, stubD); footerA.type = 2; footerA.x = 0; footerA.y = 12; footerA.spanX = 1; footerA.spanY = 1; footerA.label = "fa6107";
                AppTile footerB = ItemFactory.addAndCreate(items, footerA); footerB.type = 2; footerB.x = 1; footerB.y = 12; footerB.spanX = 1; footerB.spanY = 1; footerB.label = "c46025";
                AppTile footerC = ItemFactory.addAndCreate(items, footerB); footerC.type = 2; footerC.x = 2; footerC.y = 12; footerC.spanX = 4; footerC.spanY = 2; footerC.label = "e38046";
                AppTile iconA = ItemFactory.addAndCreate(items, footerC); iconA.type = 2; iconA.x = 0; iconA.y = 13; iconA.spanX = 1; iconA.spanY = 1; iconA.label = "e38046";
                AppTile iconB = ItemFactory.addAndCreate(items, iconA); iconB.type = 2; iconB.x = 1; iconB.y = 13; iconB.spanX = 1; iconB.spanY = 1; iconB.label = "fa772a";
                AppTile iconC = ItemFactory.addAndCreate(items, iconB); iconC.type = 2; iconC.x = 0; iconC.y = 14; iconC.spanX = 2; iconC.spanY = 2; iconC.label = "e37332";
                AppTile iconD = ItemFactory.addAndCreate(items, iconC); iconD.type = 2; iconD.x = 2; iconD.y = 14; iconD.spanX = 2; iconD.spanY = 2; iconD.label = "e38046";
                AppTile iconE = ItemFactory.addAndCreate(items, iconD); iconE.type = 2; iconE.x = 4; iconE.y = 14; iconE.spanX = 2; iconE.spanY = 2; iconE.label = "fa6107";
                AppTile footerFinal1 = ItemFactory.addAndCreate(items, iconE); footerFinal1.type = 2; footerFinal1.x = 0; footerFinal1.y = 16; footerFinal1.spanX = 4; footerFinal1.spanY = 2; footerFinal1.label = "fa6107";
                // footerFinal2 is the 29th item slot, so loadAppTiles needs at least 29 entries
                // for the default block.
                AppTile footerFinal2 = ItemFactory.addAndCreate(items, footerFinal1); footerFinal2.type = 2; footerFinal2.x = 4; footerFinal2.y = 16; footerFinal2.spanX = 2; footerFinal2.spanY = 2; footerFinal2.label = "e37332"; items.add(footerFinal2);
                ArrayList<AppTile> apps = SeedBase.loadAppTiles();
                StringBuilder homeSql = ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
                int appIdx = 0;
                // 32 rows and 31 separators.
                for (int i = 0; i < items.size(); i++) {
                    if (i > 0) {
                        homeSql.append(", ");
                    }
                    if (ItemTypes.matches(items.get(i).type, 2) || ItemTypes.matches(items.get(i).type, 3) || ItemTypes.matches(items.get(i).type, 7)) {
                        // Item slots read appIdx here, and the counter advances once per item row.
                        LauncherActions.appendItemRow(homeSql, items.get(i).x, items.get(i).y, (AppTile) apps.get(appIdx), items.get(i).spanX, items.get(i).spanY, items.get(i).label);
                        appIdx++;
                    } else if (ItemTypes.matches(items.get(i).type, 6)) {
                        // Only digitalClock, notes1 and notes2 write widget rows here.
                        LauncherActions.appendCustomRow(homeSql, items.get(i).x, items.get(i).y, items.get(i).title, items.get(i).spanX, items.get(i).spanY, items.get(i).order, items.get(i).label);
                    }
                }
                return homeSql.toString();
            }
        }
    }

    /* 
     * Builds the SQL that seeds the {@code home} table with predefined grid layouts.
     */ 
/** 
 * Builds the SQL {@code INSERT INTO home …} string for the Default layout.
 *  
 * @return the multi-row insert statement
 */ 
    private static String buildDefaultHomeSql() {

// 1) Tile definitions for DEFAULT_HOME.

        final ArrayList<AppTile> defaultTiles=new ArrayList<>();

		// Reached for kind 16. Tiles are handed over with ItemFactory.addAndNew under variables d0
		// to d37. There is no d2, so the numbers in the names do not match list positions. 37
		// tiles in all: three widgets (Date, Clock, Weather) and 34 item slots.
		AppTile d0=new AppTile();
		// d0 and d1 are the first two item slots and read loaded tiles 0 and 1. The Date widget
		// then takes columns 2 and 3 between them and d4 and d5.
		d0.type=2;d0.x=0;d0.y=0;d0.spanX=1;d0.spanY=1;d0.label="7020478a";
		AppTile d1=ItemFactory.addAndNew(defaultTiles, d0);
		d1.type=2;d1.x=1;d1.y=0;d1.spanX=1;d1.spanY=1;d1.label="706a00ff";
		AppTile d3=ItemFactory.addAndNew(defaultTiles, d1);
		// Date widget, 2×2 at columns 2 and 3 of rows 0 and 1, order 401. d4 and d5 take columns 4
		// and 5 of row 0.
		d3.type=6;d3.x=2;d3.y=0;d3.spanX=2;d3.spanY=2;d3.label="8e20478a";d3.title="Date";d3.order=401;
		AppTile d4=ItemFactory.addAndNew(defaultTiles, d3);
		d4.type=2;d4.x=4;d4.y=0;d4.spanX=1;d4.spanY=1;d4.label="9b20478a";
		AppTile d5=ItemFactory.addAndNew(defaultTiles, d4);
		d5.type=2;d5.x=5;d5.y=0;d5.spanX=1;d5.spanY=1;d5.label="20478a";
		AppTile d6=ItemFactory.addAndNew(defaultTiles, d5);
		d6.type=2;d6.x=0;d6.y=1;d6.spanX=1;d6.spanY=1;d6.label="756a00ff";
		AppTile d7=ItemFactory.addAndNew(defaultTiles, d6);
		// d7 is type 3 and reads loaded tile 5, after d0, d1, d4, d5 and d6.
		d7.type=3;d7.x=1;d7.y=1;d7.spanX=1;d7.spanY=1;d7.label="7520478a";
		AppTile d8=ItemFactory.addAndNew(defaultTiles, d7);
		d8.type=2;d8.x=4;d8.y=1;d8.spanX=1;d8.spanY=1;d8.label="20478a";
		AppTile d9=ItemFactory.addAndNew(defaultTiles, d8);
		d9.type=2;d9.x=5;d9.y=1;d9.spanX=1;d9.spanY=1;d9.label="7720478a";
		AppTile d10=ItemFactory.addAndNew(defaultTiles, d9);
		// Clock widget at columns 0 and 1 of rows 2 and 3, order 206. d13 is a 2×2 at columns 4
		// and 5 of the same rows, so the 1×1 slots d11, d12, d14 and d15 fill columns 2 and 3
		// between them.
		d10.type=6;d10.x=0;d10.y=2;d10.spanX=2;d10.spanY=2;d10.label="7f20478a";d10.title="Clock";d10.order=206;
		AppTile d11=ItemFactory.addAndNew(defaultTiles, d10);
		d11.type=2;d11.x=2;d11.y=2;d11.spanX=1;d11.spanY=1;d11.label="8720478a";
		AppTile d12=ItemFactory.addAndNew(defaultTiles, d11);
		d12.type=2;d12.x=3;d12.y=2;d12.spanX=1;d12.spanY=1;d12.label="8420478a";
		AppTile d13=ItemFactory.addAndNew(defaultTiles, d12);
		d13.type=2;d13.x=4;d13.y=2;d13.spanX=2;d13.spanY=2;d13.label="ba20478a";
		AppTile d14=ItemFactory.addAndNew(defaultTiles, d13);
		d14.type=2;d14.x=2;d14.y=3;d14.spanX=1;d14.spanY=1;d14.label="7720478a";
		AppTile d15=ItemFactory.addAndNew(defaultTiles, d14);
		d15.type=2;d15.x=3;d15.y=3;d15.spanX=1;d15.spanY=1;d15.label="7a20478a";
		AppTile d16=ItemFactory.addAndNew(defaultTiles, d15);
		d16.type=2;d16.x=0;d16.y=4;d16.spanX=1;d16.spanY=1;d16.label="7e299e";
		AppTile d17=ItemFactory.addAndNew(defaultTiles, d16);
		// Weather widget, 4×2 at columns 1 to 4 of rows 4 and 5, order 302. d16 and d19 sit at
		// column 0 and d18 and d20 at column 5 around it.
		d17.type=6;d17.x=1;d17.y=4;d17.spanX=4;d17.spanY=2;d17.label="7a008a00";d17.title="Weather";d17.order=302;
		AppTile d18=ItemFactory.addAndNew(defaultTiles, d17);
		d18.type=2;d18.x=5;d18.y=4;d18.spanX=1;d18.spanY=1;d18.label="9e20478a";
		AppTile d19=ItemFactory.addAndNew(defaultTiles, d18);
		d19.type=2;d19.x=0;d19.y=5;d19.spanX=1;d19.spanY=1;d19.label="20478a";
		AppTile d20=ItemFactory.addAndNew(defaultTiles, d19);
		// d20 is the second type-3 slot. Sixteen item slots precede it (d0, d1, d4 to d9, d11 to
		// d16, d18, d19), so it reads loaded tile 16.
		d20.type=3;d20.x=5;d20.y=5;d20.spanX=1;d20.spanY=1;d20.label="7e299e";
		AppTile d21=ItemFactory.addAndNew(defaultTiles, d20);
		d21.type=2;d21.x=0;d21.y=6;d21.spanX=2;d21.spanY=2;d21.label="7fea3c00";
		AppTile d22=ItemFactory.addAndNew(defaultTiles, d21);
		d22.type=2;d22.x=2;d22.y=6;d22.spanX=2;d22.spanY=2;d22.label="5b094ab2";
		AppTile d23=ItemFactory.addAndNew(defaultTiles, d22);
		d23.type=2;d23.x=4;d23.y=6;d23.spanX=2;d23.spanY=2;d23.label="9b00aff0";
		AppTile d24=ItemFactory.addAndNew(defaultTiles, d23);
		d24.type=2;d24.x=0;d24.y=8;d24.spanX=1;d24.spanY=1;d24.label="4c2a2a2a";
		AppTile d25=ItemFactory.addAndNew(defaultTiles, d24);
		d25.type=2;d25.x=1;d25.y=8;d25.spanX=1;d25.spanY=1;d25.label="84094ab2";
		AppTile d26=ItemFactory.addAndNew(defaultTiles, d25);
		d26.type=2;d26.x=2;d26.y=8;d26.spanX=2;d26.spanY=2;d26.label="965fb337";
		AppTile d27=ItemFactory.addAndNew(defaultTiles, d26);
		d27.type=2;d27.x=4;d27.y=8;d27.spanX=2;d27.spanY=2;d27.label="8c00aff0";
		AppTile d28=ItemFactory.addAndNew(defaultTiles, d27);
		d28.type=2;d28.x=0;d28.y=9;d28.spanX=1;d28.spanY=1;d28.label="82ea3c00";
		AppTile d29=ItemFactory.addAndNew(defaultTiles, d28);
		d29.type=2;d29.x=1;d29.y=9;d29.spanX=1;d29.spanY=1;d29.label="9b094ab2";
		AppTile d30=ItemFactory.addAndNew(defaultTiles, d29);
		d30.type=2;d30.x=0;d30.y=10;d30.spanX=2;d30.spanY=2;d30.label="7200aff0";
		AppTile d31=ItemFactory.addAndNew(defaultTiles, d30);
		d31.type=2;d31.x=2;d31.y=10;d31.spanX=2;d31.spanY=2;d31.label="937e299e";
		AppTile d32=ItemFactory.addAndNew(defaultTiles, d31);
		d32.type=2;d32.x=4;d32.y=10;d32.spanX=2;d32.spanY=2;d32.label="7520478a";
		AppTile d33=ItemFactory.addAndNew(defaultTiles, d32);
		// d33 is the only 4×2 item in this layout, across columns 0 to 3 of rows 12 and 13.
		d33.type=2;d33.x=0;d33.y=12;d33.spanX=4;d33.spanY=2;d33.label="776a00ff";
		AppTile d34=ItemFactory.addAndNew(defaultTiles, d33);
		d34.type=2;d34.x=4;d34.y=12;d34.spanX=2;d34.spanY=2;d34.label="7720478a";
		AppTile d35=ItemFactory.addAndNew(defaultTiles, d34);
		d35.type=2;d35.x=0;d35.y=14;d35.spanX=2;d35.spanY=2;d35.label="7220478a";
		AppTile d36=ItemFactory.addAndNew(defaultTiles, d35);
		d36.type=2;d36.x=2;d36.y=14;d36.spanX=2;d36.spanY=2;d36.label="7fea3c00";
		AppTile d37=ItemFactory.addAndNew(defaultTiles, d36);
		// d37 is the 34th item slot and is added inline. loadAppTiles must return at least 34
		// entries for kind 16, the most of the builders so far.
		d37.type=2;d37.x=4;d37.y=14;d37.spanX=2;d37.spanY=2;d37.label="7200aff0";defaultTiles.add(d37);

// 2) Items consumed in order by the item rows (types 2, 3 and 7).

		final ArrayList<AppTile> dt = loadAppTiles();
		// di advances inside the get call itself: di++ hands the current value to get and then
		// increments, so the first item slot reads index 0.
		int di = 0;


// 3) Build the multi-row INSERT statement.

		final StringBuilder db = androidx.activity.result.ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        // 37 rows and 36 separators.
        for (int i = 0; i < defaultTiles.size(); i++) {
			if (i > 0) db.append(", ");
			// Neither branch has braces, so each governs exactly one append call. Any extra
			// statement added to a branch needs braces, or it runs for every tile regardless of
			// type.
			if (ItemTypes.matches(defaultTiles.get(i).type, 2) || ItemTypes.matches(defaultTiles.get(i).type, 3) || ItemTypes.matches(defaultTiles.get(i).type, 7))
				LauncherActions.appendItemRow(db, defaultTiles.get(i).x, defaultTiles.get(i).y, dt.get(di++),
						defaultTiles.get(i).spanX, defaultTiles.get(i).spanY, defaultTiles.get(i).label);
			else if (ItemTypes.matches(defaultTiles.get(i).type, 6))
					LauncherActions.appendCustomRow(db, defaultTiles.get(i).x, defaultTiles.get(i).y, defaultTiles.get(i).title, defaultTiles.get(i).spanX, defaultTiles.get(i).spanY, defaultTiles.get(i).order, defaultTiles.get(i).label);
		}
		// Returns the statement with its 37 value rows.
		return db.toString();
	}

    
/** 
 * Builds the SQL {@code INSERT INTO home …} string for the Digital layout.
 *  
 * @return the multi-row insert statement
 */ 
    private static String buildDigitalHomeSql() {

// 1) Tile definitions for DIGITAL_HOME.

        final ArrayList<AppTile> digitalTiles=new ArrayList<>();

		// Reached for kind 17. The 28 definitions below are identical to those in
		// buildAlternateLayoutSql3 (kind 13): four widgets and 24 item slots. The variable names
		// skip g2, as d2 is skipped in the builder above.
		AppTile g0 = new AppTile();
		g0.type = 6;
		g0.x = 0;
		g0.y = 0;
		g0.spanX = 4;
		g0.spanY = 2;
		g0.label = "7073C0EE";
		g0.title = "Digital Clock";
		g0.order = 109;
		// g1 is the first item slot, loaded tile 0, a 2×2 at columns 4 and 5 beside the clock.
		AppTile g1 = ItemFactory.addAndNew(digitalTiles, g0);
		g1.type = 2;
		g1.x = 4;
		g1.y = 0;
		g1.spanX = 2;
		g1.spanY = 2;
		g1.label = "77ED4489";
		AppTile g3 = ItemFactory.addAndNew(digitalTiles, g1);
		g3.type = 2;
		g3.x = 0;
		g3.y = 2;
		g3.spanX = 2;
		g3.spanY = 2;
		g3.label = "756BF36B";
		AppTile g4 = ItemFactory.addAndNew(digitalTiles, g3);
		g4.type = 2;
		g4.x = 2;
		g4.y = 2;
		g4.spanX = 2;
		g4.spanY = 2;
		g4.label = "7aFADB5E";
		// Battery widget, order 4, at columns 4 and 5 of rows 2 and 3, beside the 2×2 slots g3 and
		// g4.
		AppTile g5 = ItemFactory.addAndNew(digitalTiles, g4);
		g5.type = 6;
		g5.x = 4;
		g5.y = 2;
		g5.spanX = 2;
		g5.spanY = 2;
		g5.label = "846D6D6D";
		g5.title = "Battery";
		g5.order = 4;
		AppTile g6 = ItemFactory.addAndNew(digitalTiles, g5);
		g6.type = 2;
		g6.x = 0;
		g6.y = 4;
		g6.spanX = 1;
		g6.spanY = 1;
		g6.label = "72F77170";
		AppTile g7 = ItemFactory.addAndNew(digitalTiles, g6);
		g7.type = 2;
		g7.x = 1;
		g7.y = 4;
		g7.spanX = 1;
		g7.spanY = 1;
		g7.label = "82856CF6";
		AppTile g8 = ItemFactory.addAndNew(digitalTiles, g7);
		// Music Player, 4×2 at columns 2 to 5 of rows 4 and 5, order 901.
		g8.type = 6;
		g8.x = 2;
		g8.y = 4;
		g8.spanX = 4;
		g8.spanY = 2;
		g8.label = "7c2EB463";
		g8.title = "Music Player";
		g8.order = 901;
		AppTile g9 = ItemFactory.addAndNew(digitalTiles, g8);
		// g9 is type 3 at (0,5) and reads loaded tile 5.
		g9.type = 3;
		g9.x = 0;
		g9.y = 5;
		g9.spanX = 1;
		g9.spanY = 1;
		g9.label = "1BA1E2";
		AppTile g10 = ItemFactory.addAndNew(digitalTiles, g9);
		g10.type = 2;
		g10.x = 1;
		g10.y = 5;
		g10.spanX = 1;
		g10.spanY = 1;
		g10.label = "647687";
		AppTile g11 = ItemFactory.addAndNew(digitalTiles, g10);
		g11.type = 2;
		g11.x = 0;
		g11.y = 6;
		g11.spanX = 2;
		g11.spanY = 2;
		g11.label = "77C170F4";
		AppTile g12 = ItemFactory.addAndNew(digitalTiles, g11);
		g12.type = 2;
		g12.x = 2;
		g12.y = 6;
		g12.spanX = 2;
		g12.spanY = 2;
		g12.label = "72FAB34E";
		AppTile g13 = ItemFactory.addAndNew(digitalTiles, g12);
		g13.type = 2;
		g13.x = 4;
		g13.y = 6;
		g13.spanX = 1;
		g13.spanY = 1;
		g13.label = "873EEBA6";
		AppTile g14 = ItemFactory.addAndNew(digitalTiles, g13);
		g14.type = 2;
		g14.x = 5;
		g14.y = 6;
		g14.spanX = 1;
		g14.spanY = 1;
		g14.label = "89ea8d48";
		AppTile g15 = ItemFactory.addAndNew(digitalTiles, g14);
		g15.type = 2;
		g15.x = 4;
		g15.y = 7;
		g15.spanX = 1;
		g15.spanY = 1;
		g15.label = "8226B4ED";
		AppTile g16 = ItemFactory.addAndNew(digitalTiles, g15);
		g16.type = 2;
		g16.x = 5;
		g16.y = 7;
		g16.spanX = 1;
		g16.spanY = 1;
		g16.label = "8226B4ED";
		AppTile g17 = ItemFactory.addAndNew(digitalTiles, g16);
		// Google widget, 4×2 at rows 8 and 9, order 504.
		g17.type = 6;
		g17.x = 0;
		g17.y = 8;
		g17.spanX = 4;
		g17.spanY = 2;
		g17.label = "7f808000";
		g17.title = "Google";
		g17.order = 504;
		AppTile g18 = ItemFactory.addAndNew(digitalTiles, g17);
		g18.type = 2;
		g18.x = 4;
		g18.y = 8;
		g18.spanX = 2;
		g18.spanY = 2;
		g18.label = "7c2C5C2C";
		AppTile g19 = ItemFactory.addAndNew(digitalTiles, g18);
		g19.type = 2;
		g19.x = 0;
		g19.y = 10;
		g19.spanX = 1;
		g19.spanY = 1;
		g19.label = "7f825A2C";
		AppTile g20 = ItemFactory.addAndNew(digitalTiles, g19);
		g20.type = 2;
		g20.x = 1;
		g20.y = 10;
		g20.spanX = 1;
		g20.spanY = 1;
		g20.label = "7fea8d48";
		AppTile g21 = ItemFactory.addAndNew(digitalTiles, g20);
		// g21 is a 4×2 type-3 slot at columns 2 to 5 of rows 10 and 11 and reads loaded tile 16.
		g21.type = 3;
		g21.x = 2;
		g21.y = 10;
		g21.spanX = 4;
		g21.spanY = 2;
		g21.label = "82745DA4";
		AppTile g22 = ItemFactory.addAndNew(digitalTiles, g21);
		g22.type = 2;
		g22.x = 0;
		g22.y = 11;
		g22.spanX = 1;
		g22.spanY = 1;
		g22.label = "7aea8d48";
		AppTile g23 = ItemFactory.addAndNew(digitalTiles, g22);
		g23.type = 2;
		g23.x = 1;
		g23.y = 11;
		g23.spanX = 1;
		g23.spanY = 1;
		g23.label = "7f6D8764";
		AppTile g24 = ItemFactory.addAndNew(digitalTiles, g23);
		g24.type = 2;
		g24.x = 0;
		g24.y = 12;
		g24.spanX = 2;
		g24.spanY = 2;
		g24.label = "82E66073";
		AppTile g25 = ItemFactory.addAndNew(digitalTiles, g24);
		g25.type = 2;
		g25.x = 2;
		g25.y = 12;
		g25.spanX = 2;
		g25.spanY = 2;
		g25.label = "82336B5D";
		AppTile g26 = ItemFactory.addAndNew(digitalTiles, g25);
		g26.type = 2;
		g26.x = 4;
		g26.y = 12;
		g26.spanX = 2;
		g26.spanY = 2;
		g26.label = "7f6F4E86";
		AppTile g27 = ItemFactory.addAndNew(digitalTiles, g26);
		g27.type = 2;
		g27.x = 0;
		g27.y = 14;
		g27.spanX = 4;
		g27.spanY = 2;
		g27.label = "8c8D4570";
		AppTile g28 = ItemFactory.addAndNew(digitalTiles, g27);
		g28.type = 2;
		g28.x = 4;
		g28.y = 14;
		g28.spanX = 2;
		g28.spanY = 2;
		g28.label = "82905A0D";
		// g28 is the 24th item slot and is added inline, so loadAppTiles needs at least 24
		// entries.
		digitalTiles.add(g28);

// 2) Items consumed in order by the item rows (types 2, 3 and 7).

		final ArrayList<AppTile> dt = loadAppTiles();
		// di counts item rows. The di++ inside dt.get below moves it forward in the same
		// expression that reads it.
		int di = 0;


// 3) Build the multi-row INSERT statement.

		final StringBuilder db = androidx.activity.result.ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        for (int i = 0; i < digitalTiles.size(); i++) {
			if (i > 0) db.append(", ");
			// Widget rows read nothing from dt, so di stays put while g0, g5, g8 and g17 are
			// written.
			if (ItemTypes.matches(digitalTiles.get(i).type, 2) || ItemTypes.matches(digitalTiles.get(i).type, 3) || ItemTypes.matches(digitalTiles.get(i).type, 7))
				LauncherActions.appendItemRow(db, digitalTiles.get(i).x, digitalTiles.get(i).y, dt.get(di++),
						digitalTiles.get(i).spanX, digitalTiles.get(i).spanY, digitalTiles.get(i).label);
			else if (ItemTypes.matches(digitalTiles.get(i).type, 6))
					LauncherActions.appendCustomRow(db, digitalTiles.get(i).x, digitalTiles.get(i).y, digitalTiles.get(i).title, digitalTiles.get(i).spanX, digitalTiles.get(i).spanY, digitalTiles.get(i).order, digitalTiles.get(i).label);
		}
		// Returns 28 value rows.
		return db.toString();
	}

    private static String buildHomeLayoutOne(){

        // Reached for kind 18, which has no theme colour case and so gets that method's default.
        // The list is named widget_names but holds every tile, items and widgets alike. 32 tiles
        // in all: three widgets and 29 item slots.
        ArrayList<AppTile> widget_names = new ArrayList<>();

        // page one
        // addTile takes the filled tile and hands back the next one to fill
        AppTile one = new AppTile();
        // Google widget at the top-left 2×2, order 501.
        one.type = 6;
        one.x = 0; one.y = 0; one.spanX = 2; one.spanY = 2;
        one.label = "21e37332";
        one.title = "Google";
        one.order = 501;
        // The variable one is reassigned to whatever addTile returns, so each following block
        // fills a fresh tile.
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

        // First type-3 slot, at (4,3). Five item slots precede it, so it reads base entry 5.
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

        // Music Player, 4×2 at columns 2 to 5 of rows 6 and 7, order 901.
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

        // Digital Clock, 4×4 at columns 2 to 5 of rows 8 to 11, order 124. The 2×2 at (0,7), the
        // 1×1 slots on row 9 and the 2×2 at (0,10) fill columns 0 and 1 beside it.
        one.type = 6;
        one.x = 2; one.y = 8;  one.spanX = 4; one.spanY = 4;
        one.label = "21fa6107";
        one.title = "Digital Clock";
        one.order = 124;
        one = ItemFactory.addTile(widget_names, one);

        // Second type-3 slot, at (0,9). Sixteen item slots precede it, so it reads base entry 16.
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

        // The 32nd tile and the 29th item slot, so getSeeds must supply at least 29 entries for
        // kind 18.
        one.type = 2;
        one.x = 5; one.y = 17;  one.spanX = 1; one.spanY = 1;
        one.label = "fa772a";
        // The last tile is added directly because no further addTile call takes it.
        widget_names.add(one);


        // ========================== //
        // HOME LAYOUT ITEMS BASE
        ArrayList<AppTile> items_base = getSeeds();

        // The StringBuilder is built directly from the shared INSERT prefix.
        StringBuilder builder = new StringBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        // index counts item rows and ends at 29.
        int index = 0;
        for (int i = 0; i < widget_names.size(); i++) {
            if(i > 0) builder.append(", ");
            // Types 2, 3 and 7 share the item branch; the two type-3 tiles use entries 5 and 16.
            if(ItemTypes.matches(widget_names.get(i).type, 2) ||
                    ItemTypes.matches(widget_names.get(i).type, 3) ||
                    ItemTypes.matches(widget_names.get(i).type, 7)){
                LauncherActions.appendItemRow(builder, widget_names.get(i).x, widget_names.get(i).y,
                        items_base.get(index), widget_names.get(i).spanX, widget_names.get(i).spanY,
                        widget_names.get(i).label);
                // Incremented only on item rows, so widget rows leave the position in items_base
                // unchanged.
                index += 1;
            }else if(ItemTypes.matches(widget_names.get(i).type, 6)){
                // custom widget row
                LauncherActions.appendCustomRow(builder, widget_names.get(i).x, widget_names.get(i).y,
                        widget_names.get(i).title, widget_names.get(i).spanX, widget_names.get(i).spanY,
                        widget_names.get(i).order, widget_names.get(i).label);
            }
        }

        // Returns 32 value rows.
        return builder.toString();
    }

    private static String buildHomeLayoutTwo(){

        // Reached for kind 19, the only five-column kind; every tile here ends at column 4 or
        // before. 29 tiles in all: three widgets and 26 item slots.
        ArrayList<AppTile> widget_names = new ArrayList<>();


        // page two
        AppTile two = new AppTile();
        // Analog Clock, 2×2 at the top-left, order 206.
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

        // Calender widget across columns 1 to 4 of rows 2 and 3, order 406. The 1×1 slots at (0,2)
        // and (0,3) fill column 0 beside it.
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

        // A 4×2 type-3 slot across columns 0 to 3 of rows 4 and 5, reading base entry 5. The next
        // two 1×1 slots sit at column 4, the last column of the five-wide grid.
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

        // Weather widget, 2×2 at columns 3 and 4 of rows 6 and 7, order 304.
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

        // Second type-3 slot, at (4,8), reading base entry 16.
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

        // A 4×2 at columns 1 to 4 of rows 10 and 11. The 1×1 slots at column 0 of rows 10 and 11
        // complete those rows.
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

        // The 26th item slot, so getSeeds must supply at least 26 entries for kind 19.
        two.type = 2;
        two.x = 4; two.y = 12; two.spanX = 1; two.spanY = 1;
        two.label = "8c500ABE";
        // The last tile goes in with a direct add.
        widget_names.add(two);


        // ======================================================== //
        // HOME LAYOUT ITEMS BASE
        ArrayList<AppTile> items_base = getSeeds();

        StringBuilder builder = new StringBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int index = 0;
        // 29 rows and 28 separators.
        for (int i = 0; i < widget_names.size(); i++) {
            if(i > 0) builder.append(", ");
            if(ItemTypes.matches(widget_names.get(i).type, 2) ||
                    ItemTypes.matches(widget_names.get(i).type, 3) ||
                    ItemTypes.matches(widget_names.get(i).type, 7)){
                LauncherActions.appendItemRow(builder, widget_names.get(i).x, widget_names.get(i).y,
                        items_base.get(index), widget_names.get(i).spanX, widget_names.get(i).spanY,
                        widget_names.get(i).label);
                // Advances only after an item row, so the widget rows at positions 0, 5 and 13
                // leave it unchanged.
                index += 1;
            }else if(ItemTypes.matches(widget_names.get(i).type, 6)){
                // custom widget row
                LauncherActions.appendCustomRow(builder, widget_names.get(i).x, widget_names.get(i).y,
                        widget_names.get(i).title, widget_names.get(i).spanX, widget_names.get(i).spanY,
                        widget_names.get(i).order, widget_names.get(i).label);
            }
        }

        // Returns 29 value rows.
        return builder.toString();
    }

    // Builds the SQL insert statements that seed the preset home screen layouts.
    private static String buildDefaultLayoutSql() {
        // Reached for kind 20, which has no wallpaper case and gets 70. The first tile is an item
        // slot rather than a widget. 33 tiles in all: five widgets and 28 item slots, none of type
        // 3.
        ArrayList<AppTile> tiles = new ArrayList<AppTile>();
        AppTile tile = new AppTile();
        tile.type = 2;
        tile.x = 0;
        tile.y = 0;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "172e35";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 0;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "2f1837";
        tile = ItemFactory.addAndCreate(tiles, tile);
        // Weather widget, 2×2 at columns 4 and 5 of rows 0 and 1, order 304.
        tile.type = 6;
        tile.x = 4;
        tile.y = 0;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "1e2329";
        tile.title = "Weather";
        tile.order = 304;
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 2;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "4f0000";
        tile = ItemFactory.addAndCreate(tiles, tile);
        // The Google and Battery widgets fill columns 2 to 5 of rows 2 and 3, with orders 501 and
        // 4. The item slot at (0,2) takes app 2.
        tile.type = 6;
        tile.x = 2;
        tile.y = 2;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "1e2329";
        tile.title = "Google";
        tile.order = 501;
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 6;
        tile.x = 4;
        tile.y = 2;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "1e2329";
        tile.title = "Battery";
        tile.order = 4;
        tile = ItemFactory.addAndCreate(tiles, tile);
        // Music Player, 4×2 at rows 4 and 5, order 909.
        tile.type = 6;
        tile.x = 0;
        tile.y = 4;
        tile.spanX = 4;
        tile.spanY = 2;
        tile.label = "191919";
        tile.title = "Music Player";
        tile.order = 909;
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 4;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1e2329";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 5;
        tile.y = 4;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1e2329";
        tile = ItemFactory.addAndCreate(tiles, tile);
        // Definition order, not grid order, decides which app each slot gets. (5,5) is written
        // before (4,5), so it takes app 5 and (4,5) takes app 6.
        tile.type = 2;
        tile.x = 5;
        tile.y = 5;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "172e35";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 5;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "172e35";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 6;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "172e35";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 6;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "172e35";
        tile = ItemFactory.addAndCreate(tiles, tile);
        // Digital Clock widget, 2×2 at columns 4 and 5 of rows 6 and 7, order 111.
        tile.type = 6;
        tile.x = 4;
        tile.y = 6;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "2f1837";
        tile.title = "Digital Clock";
        tile.order = 111;
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 8;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "172e4a";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 8;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "2f1837";
        tile = ItemFactory.addAndCreate(tiles, tile);
        // A 4×2 at columns 2 to 5 of rows 8 and 9. The 1×1 slots at columns 0 and 1 of both rows
        // fill the space beside it.
        tile.type = 2;
        tile.x = 2;
        tile.y = 8;
        tile.spanX = 4;
        tile.spanY = 2;
        tile.label = "1e2329";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 9;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "4f0000";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 9;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "172e4a";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 10;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1e2329";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 10;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "172e35";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 10;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "172e4a";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 3;
        tile.y = 10;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1e2329";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 10;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "172e4a";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 5;
        tile.y = 10;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "172e35";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 11;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "172e4a";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 11;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "4f0000";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 11;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "172e4a";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 13;
        tile.spanX = 4;
        tile.spanY = 2;
        tile.label = "1e2329";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 13;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "4f0000";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 15;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "2f1837";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 15;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "1e2329";
        tile = ItemFactory.addAndCreate(tiles, tile);
        // The 33rd tile and the 28th item slot, so defaultApps must return at least 28 entries.
        tile.type = 2;
        tile.x = 4;
        tile.y = 15;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "1e2329";
        tiles.add(tile);

        // defaultApps is used as a raw ArrayList, so each get is cast to AppTile below. An entry
        // of any other class would throw ClassCastException at that cast.
        ArrayList apps = SeedBase.defaultApps();
        StringBuilder sql = androidx.activity.result.ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        // Index of the next default app to place into an app slot.
        int packageIndex = 0;
        // 33 rows and 32 separators.
        for (int i = 0; i < tiles.size(); i++) {
            if (i > 0) sql.append(", ");
            if (ItemTypes.matches(tiles.get(i).type, 2)
                    || ItemTypes.matches(tiles.get(i).type, 3)
                    || ItemTypes.matches(tiles.get(i).type, 7)) {
                LauncherActions.appendAppRow(sql, tiles.get(i).x, tiles.get(i).y, (AppTile) apps.get(packageIndex), tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).label);
                // packageIndex ends at 28.
                packageIndex++;
            } else if (ItemTypes.matches(tiles.get(i).type, 6)) {
                // The five widgets write their title and order here.
                LauncherActions.appendWidgetRow(sql, tiles.get(i).x, tiles.get(i).y, tiles.get(i).title, tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).order, tiles.get(i).label);
            }
        }
        // Returns 33 value rows.
        return sql.toString();
    }

    private static String buildAlternateLayoutSql() {
        // Reached for kind 22, which has no wallpaper case and gets 70. 24 tiles in all: six
        // widgets and 18 item slots.
        ArrayList<AppTile> tiles = new ArrayList<AppTile>();
        AppTile tile = new AppTile();
        tile.type = 2;
        tile.x = 0;
        tile.y = 0;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "4d79ff";
        tile = ItemFactory.addAndCreate(tiles, tile);
        // Analog Clock, 2×2 at columns 2 and 3, order 225, between two 2×2 item slots.
        tile.type = 6;
        tile.x = 2;
        tile.y = 0;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "ff6600";
        tile.title = "Analog Clock";
        tile.order = 225;
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 0;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "4d79ff";
        tile = ItemFactory.addAndCreate(tiles, tile);
        // Digital Clock, 4×2 at rows 2 and 3, order 110.
        tile.type = 6;
        tile.x = 0;
        tile.y = 2;
        tile.spanX = 4;
        tile.spanY = 2;
        tile.label = "4d79ff";
        tile.title = "Digital Clock";
        tile.order = 110;
        tile = ItemFactory.addAndCreate(tiles, tile);
        // A type-3 2×2 at columns 4 and 5, reading app 2 after the two slots on row 0.
        tile.type = 3;
        tile.x = 4;
        tile.y = 2;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "ff6600";
        tile = ItemFactory.addAndCreate(tiles, tile);
        // Google widget, 4×1 on row 4 alone, order 507. The 2×2 item at (4,4) covers rows 4 and 5
        // beside it.
        tile.type = 6;
        tile.x = 0;
        tile.y = 4;
        tile.spanX = 4;
        tile.spanY = 1;
        tile.label = "4d79ff";
        tile.title = "Google";
        tile.order = 507;
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 4;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "ff6600";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 5;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "ff6600";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 5;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 3;
        tile.y = 5;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.addAndCreate(tiles, tile);
        // Battery widget, 2×2 at columns 2 and 3 of rows 6 and 7, order 18.
        tile.type = 6;
        tile.x = 2;
        tile.y = 6;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "4d79ff";
        tile.title = "Battery";
        tile.order = 18;
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 6;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "4d79ff";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 7;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 7;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "4d79ff";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 8;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "4d79ff";
        tile = ItemFactory.addAndCreate(tiles, tile);
        // Music Player, 4×2 at columns 2 to 5 of rows 8 and 9, order 914.
        tile.type = 6;
        tile.x = 2;
        tile.y = 8;
        tile.spanX = 4;
        tile.spanY = 2;
        tile.label = "ff6600";
        tile.title = "Music Player";
        tile.order = 914;
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 10;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "4d79ff";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 10;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.addAndCreate(tiles, tile);
        // Weather widget, 4×4 at columns 2 to 5 of rows 10 to 13, order 320. The slots from (0,10)
        // to (1,11) and the 2×2 at (0,12) fill columns 0 and 1 beside it.
        tile.type = 6;
        tile.x = 2;
        tile.y = 10;
        tile.spanX = 4;
        tile.spanY = 4;
        tile.label = "4d79ff";
        tile.title = "Weather";
        tile.order = 320;
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 11;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 11;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "4d79ff";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 12;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "ff6600";
        tile = ItemFactory.addAndCreate(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 14;
        tile.spanX = 4;
        tile.spanY = 2;
        tile.label = "4d79ff";
        tile = ItemFactory.addAndCreate(tiles, tile);
        // The 18th item slot, so defaultApps must return at least 18 entries for kind 22.
        tile.type = 2;
        tile.x = 4;
        tile.y = 14;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "ff6600";
        tiles.add(tile);

        // A raw list again, so each get is cast to AppTile.
        ArrayList apps = SeedBase.defaultApps();
        StringBuilder sql = androidx.activity.result.ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        // Index of the next default app to place into an app slot.
        int packageIndex = 0;
        for (int i = 0; i < tiles.size(); i++) {
            if (i > 0) sql.append(", ");
            if (ItemTypes.matches(tiles.get(i).type, 2)
                    || ItemTypes.matches(tiles.get(i).type, 3)
                    || ItemTypes.matches(tiles.get(i).type, 7)) {
                LauncherActions.appendAppRow(sql, tiles.get(i).x, tiles.get(i).y, (AppTile) apps.get(packageIndex), tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).label);
                // packageIndex ends at 18.
                packageIndex++;
            } else if (ItemTypes.matches(tiles.get(i).type, 6)) {
                LauncherActions.appendWidgetRow(sql, tiles.get(i).x, tiles.get(i).y, tiles.get(i).title, tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).order, tiles.get(i).label);
            }
        }
        // Returns 24 value rows.
        return sql.toString();
    }

    private static String defaultHomeInsertSql() {
        // Reached for kind 23, which has no wallpaper case. Positions are written y before x,
        // which changes nothing because each is a separate field. 36 tiles in all: four widgets
        // and 32 item slots, all of type 2.
        ArrayList<AppTile> widgets = new ArrayList<>();
        AppTile t = new AppTile();
        t.type = 2;
        t.y = 0;
        t.x = 0;
        t.spanX = 2;
        t.spanY = 2;
        t.label = "A95700";
        // Each addItem call stores the current entry and returns the tile that the next entry is
        // written into. Type-2 entries never set title or order, and the type-2
        // branch below never writes them. Any value left over from an earlier widget therefore
        // never reaches the SQL.
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 0;
        t.x = 2;
        t.spanX = 1;
        t.spanY = 1;
        t.label = "7B3F00";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 0;
        t.x = 3;
        t.spanX = 1;
        t.spanY = 1;
        t.label = "D76E00";
        t = ItemFactory.addItem(widgets, t);
        // Only the four type-6 entries carry title and order. They keep their own
        // values instead of taking one of the default apps.
        t.type = 6;
        t.y = 0;
        t.x = 4;
        t.spanX = 2;
        t.spanY = 2;
        t.label = "A95700";
        t.title = "Analog Clock";
        t.order = 206;
        // Analog Clock, 2×2 at columns 4 and 5 of rows 0 and 1, order 206.
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 1;
        t.x = 2;
        t.spanX = 1;
        t.spanY = 1;
        t.label = "7B3F00";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 1;
        t.x = 3;
        t.spanX = 1;
        t.spanY = 1;
        t.label = "7B3F00";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 2;
        t.x = 0;
        t.spanX = 2;
        t.spanY = 2;
        t.label = "3d3127";
        t = ItemFactory.addItem(widgets, t);
        // Calender widget, 2×2 at columns 2 and 3 of rows 2 and 3, order 415.
        t.type = 6;
        t.y = 2;
        t.x = 2;
        t.spanX = 2;
        t.spanY = 2;
        t.label = "D76E00";
        t.title = "Calender";
        t.order = 415;
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 2;
        t.x = 4;
        t.spanX = 2;
        t.spanY = 2;
        t.label = "3d3127";
        t = ItemFactory.addItem(widgets, t);
        // Music Player, 4×2 at rows 4 and 5, order 901.
        t.type = 6;
        t.y = 4;
        t.x = 0;
        t.spanX = 4;
        t.spanY = 2;
        t.label = "7B3F00";
        t.title = "Music Player";
        t.order = 901;
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 4;
        t.x = 4;
        t.spanX = 1;
        t.spanY = 1;
        t.label = "A95700";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 4;
        t.x = 5;
        t.spanX = 1;
        t.spanY = 1;
        t.label = "A95700";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 5;
        t.x = 4;
        t.spanX = 2;
        t.spanY = 2;
        t.label = "4C1600";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 6;
        t.x = 0;
        t.spanX = 2;
        t.spanY = 2;
        t.label = "7B3F00";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 6;
        t.x = 2;
        t.spanX = 1;
        t.spanY = 1;
        t.label = "FF8506";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 6;
        t.x = 3;
        t.spanX = 1;
        t.spanY = 1;
        t.label = "7B3F00";
        t = ItemFactory.addItem(widgets, t);
        // Weather widget, 4×2 at columns 2 to 5 of rows 7 and 8, order 319.
        t.type = 6;
        t.y = 7;
        t.x = 2;
        t.spanX = 4;
        t.spanY = 2;
        t.label = "FF8506";
        t.title = "Weather";
        t.order = 319;
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 8;
        t.x = 0;
        t.spanX = 1;
        t.spanY = 1;
        t.label = "A95700";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 8;
        t.x = 1;
        t.spanX = 1;
        t.spanY = 1;
        t.label = "A95700";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 9;
        t.x = 0;
        t.spanX = 2;
        t.spanY = 2;
        t.label = "A95700";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 9;
        t.x = 2;
        t.spanX = 2;
        t.spanY = 2;
        t.label = "5c4430";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 9;
        t.x = 4;
        t.spanX = 2;
        t.spanY = 2;
        t.label = "7B3F00";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 11;
        t.x = 0;
        t.spanX = 1;
        t.spanY = 1;
        t.label = "D76E00";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 11;
        t.x = 1;
        t.spanX = 2;
        t.spanY = 2;
        t.label = "7B3F00";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 11;
        t.x = 3;
        t.spanX = 1;
        t.spanY = 1;
        t.label = "A95700";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 11;
        t.x = 4;
        t.spanX = 1;
        t.spanY = 1;
        t.label = "4C1600";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 11;
        t.x = 5;
        t.spanX = 1;
        t.spanY = 1;
        t.label = "A95700";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 12;
        t.x = 0;
        t.spanX = 1;
        t.spanY = 1;
        t.label = "A95700";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 12;
        t.x = 3;
        t.spanX = 1;
        t.spanY = 1;
        t.label = "4C1600";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 12;
        t.x = 4;
        t.spanX = 1;
        t.spanY = 1;
        t.label = "A95700";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 12;
        t.x = 5;
        t.spanX = 1;
        t.spanY = 1;
        t.label = "A95700";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 13;
        t.x = 0;
        t.spanX = 4;
        t.spanY = 2;
        t.label = "3d3127";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 13;
        t.x = 4;
        t.spanX = 2;
        t.spanY = 2;
        t.label = "7B3F00";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 15;
        t.x = 0;
        t.spanX = 2;
        t.spanY = 2;
        t.label = "A95700";
        t = ItemFactory.addItem(widgets, t);
        t.type = 2;
        t.y = 15;
        t.x = 2;
        t.spanX = 2;
        t.spanY = 2;
        t.label = "D76E00";
        t = ItemFactory.addItem(widgets, t);
        // The 32nd item slot, so defaultAppTiles must return at least 32 entries.
        t.type = 2;
        t.y = 15;
        t.x = 4;
        t.spanX = 2;
        t.spanY = 2;
        t.label = "4C1600";
        widgets.add(t);

        // defaultAppTiles is called without a qualifier and resolves through the superclass. Its
        // list is typed, so get needs no cast.
        ArrayList<AppTile> ids = defaultAppTiles();
        StringBuilder sql = androidx.activity.result.ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int idx = 0;
        // 36 rows and 35 separators.
        for (int i = 0; i < widgets.size(); i++) {
            if (i > 0) {
                sql.append(", ");
            }
            // App tiles take the next default app in order; widgets carry their own label and id.
            if (ItemTypes.matches(widgets.get(i).type, 2)
                    || ItemTypes.matches(widgets.get(i).type, 3)
                    || ItemTypes.matches(widgets.get(i).type, 7)) {
                // This builder writes item rows with appendTileValues, taking x, y, seed, spans
                // and label in the usual order.
                LauncherActions.appendTileValues(sql, widgets.get(i).x, widgets.get(i).y,
                        ids.get(idx), widgets.get(i).spanX, widgets.get(i).spanY,
                        widgets.get(i).label);
                // idx ends at 32.
                idx++;
            } else if (ItemTypes.matches(widgets.get(i).type, 6)) {
                // Widget rows use appendWidgetValues, taking x, y, title, spans, order and label.
                LauncherActions.appendWidgetValues(sql, widgets.get(i).x, widgets.get(i).y,
                        widgets.get(i).title, widgets.get(i).spanX, widgets.get(i).spanY,
                        widgets.get(i).order, widgets.get(i).label);
            }
        }

        // Returns 36 value rows.
        return sql.toString();
    }

    /**
     * Builds the INSERT statement that seeds the home screen with the default tile layout.
     * Tiles of type 2, 3 and 7 take their app from the default app list in order; type 6 tiles are widgets.
     */
    private static String buildDefaultLayoutSql2() {
        // Reached for kind 24. Each tile is filled inside its own brace block; tile is declared
        // outside them, so the blocks only group statements. 43 tiles in all: four widgets and 39
        // item slots, all of type 2. Positions and spans match buildAnalogHomeSql2 (kind 3).
        ArrayList<AppTile> items = new ArrayList<>();
        AppTile tile = new AppTile();
        {
            tile.type = 6;
            tile.x = 0;
            tile.y = 0;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "6C7665";
            tile.title = "Analog Clock";
            // 0xE0 is 224. The widget orders in this method are written in hex and equal 224, 416,
            // 906 and 504, the same values buildAnalogHomeSql2 writes in decimal.
            tile.order = 0xE0;
            tile = ItemFactory.addItem(items, tile);
        }
        {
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
            // Calender widget, 4×2 at columns 2 to 5 of rows 3 and 4, order 0x1A0 = 416.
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
            // Music Player, 4×1 on row 5, order 0x38A = 906.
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
            // Google widget, 4×2 at rows 6 and 7, order 0x1F8 = 504.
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
            // The 39th item slot, so SeedBase.newList must return at least 39 entries.
            tile.type = 2;
            tile.x = 3;
            tile.y = 16;
            tile.spanX = 1;
            tile.spanY = 1;
            tile.label = "6C7665";
            items.add(tile);
        }
        // SeedBase.newList supplies the item entries here, indexed by gridIndex.
        ArrayList<AppTile> ids = SeedBase.newList();
        StringBuilder values = ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int gridIndex = 0;
        // 43 rows and 42 separators.
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                values.append(", ");
            }
            // The type test here is ItemTypes.isType rather than matches.
            if (ItemTypes.isType(items.get(i).type, 2) || ItemTypes.isType(items.get(i).type, 3) || ItemTypes.isType(items.get(i).type, 7)) {
                // gridIndex++ reads the current index and then advances it.
                AppTile id = ids.get(gridIndex++);
                LauncherActions.appendItemRow(values, items.get(i).x, items.get(i).y, id, items.get(i).spanX, items.get(i).spanY, items.get(i).label);
            } else if (ItemTypes.isType(items.get(i).type, 6)) {
                LauncherActions.appendCustomRow(values, items.get(i).x, items.get(i).y, items.get(i).title, items.get(i).spanX, items.get(i).spanY, items.get(i).order, items.get(i).label);
            }
        }
        // Returns 43 value rows.
        return values.toString();
    }

    /**
     * Builds the INSERT statement that seeds the home screen with the alternate tile layout.
     */
    private static String buildAlternateLayoutSql2() {
        // Reached for kind 25, which has no wallpaper case. 29 tiles in all: five widgets and 24
        // item slots.
        ArrayList<AppTile> items = new ArrayList<>();
        AppTile tile = new AppTile();
        {
            tile.type = 6;
            tile.x = 0;
            tile.y = 0;
            tile.spanX = 4;
            tile.spanY = 2;
            tile.label = "657688";
            tile.title = "Date";
            // 0x194 is 404. The other orders here are 0x4 = 4, 0x385 = 901, 0x130 = 304 and 0x1F5
            // = 501.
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
            // A Music widget, 4×2 at rows 2 and 3. A second Music widget at (0,9) carries order
            // 501.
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
            // First item slot, a type-3 2×2 at columns 0 and 1 of rows 4 and 5. Four widgets
            // precede it, so it reads entry 0.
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
            // Type-3 slot at (5,6), reading entry 11.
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
            // Music widget, 2×2 at columns 0 and 1 of rows 9 and 10, order 0x1F5 = 501.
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
            // The 24th item slot, so SeedBase.newList must return at least 24 entries for kind 25.
            tile.type = 2;
            tile.x = 4;
            tile.y = 13;
            tile.spanX = 2;
            tile.spanY = 2;
            tile.label = "4994ef";
            items.add(tile);
        }
        // Same newList source as buildDefaultLayoutSql2, read from index 0 again on each call.
        ArrayList<AppTile> ids = SeedBase.newList();
        StringBuilder values = ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int gridIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                values.append(", ");
            }
            // Types 2, 3 and 7 again share the item branch.
            if (ItemTypes.isType(items.get(i).type, 2) || ItemTypes.isType(items.get(i).type, 3) || ItemTypes.isType(items.get(i).type, 7)) {
                AppTile id = ids.get(gridIndex++);
                LauncherActions.appendItemRow(values, items.get(i).x, items.get(i).y, id, items.get(i).spanX, items.get(i).spanY, items.get(i).label);
            } else if (ItemTypes.isType(items.get(i).type, 6)) {
                LauncherActions.appendCustomRow(values, items.get(i).x, items.get(i).y, items.get(i).title, items.get(i).spanX, items.get(i).spanY, items.get(i).order, items.get(i).label);
            }
        }
        // Returns 29 value rows.
        return values.toString();
    }

    private static String buildAnalogHomeSql() {
        // Reached for kind 26, which has no wallpaper case. Tiles are handed over with
        // ItemFactory.add. 42 tiles in all: four widgets and 38 item slots, none of type 3.
        ArrayList<AppTile> tiles = new ArrayList<>();
        AppTile tile = new AppTile();
        // Analog Clock at order 201. The Calender widget after it, 4×2 at order 402, completes
        // rows 0 and 1.
        tile.type = 6;
        tile.x = 0;
        tile.y = 0;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "765f89";
        tile.title = "Analog Clock";
        tile.order = 201;
        tile = ItemFactory.add(tiles, tile);
        tile.type = 6;
        tile.x = 2;
        tile.y = 0;
        tile.spanX = 4;
        tile.spanY = 2;
        tile.label = "1ba0e1";
        tile.title = "Calender";
        tile.order = 402;
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 2;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 2;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 2;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "765f89";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 5;
        tile.y = 2;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 3;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 5;
        tile.y = 3;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "765f89";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 4;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 4;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        // Music Player, 4×1 on row 4 only, order 906.
        tile.type = 6;
        tile.x = 2;
        tile.y = 4;
        tile.spanX = 4;
        tile.spanY = 1;
        tile.label = "765f89";
        tile.title = "Music Player";
        tile.order = 906;
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 5;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "765f89";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 5;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "765f89";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 3;
        tile.y = 5;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 5;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 6;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 3;
        tile.y = 6;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 7;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 7;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 7;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "765f89";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 3;
        tile.y = 7;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "765f89";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 7;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 5;
        tile.y = 7;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 8;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "765f89";
        tile = ItemFactory.add(tiles, tile);
        // Battery widget, 2×2 at columns 2 and 3 of rows 8 and 9, order 3.
        tile.type = 6;
        tile.x = 2;
        tile.y = 8;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "ff6600";
        tile.title = "Battery";
        tile.order = 3;
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 8;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 10;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 10;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 10;
        tile.spanX = 4;
        tile.spanY = 2;
        tile.label = "765f89";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 11;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 11;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 12;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 12;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 12;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 14;
        tile.spanX = 4;
        tile.spanY = 2;
        tile.label = "765f89";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 14;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 16;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 16;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 16;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 3;
        tile.y = 16;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 16;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "1ba0e1";
        tile = ItemFactory.add(tiles, tile);
        // The 38th item slot, so loadItems must return at least 38 entries for kind 26.
        tile.type = 2;
        tile.x = 5;
        tile.y = 16;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "765f89";
        tiles.add(tile);

        // loadItems returns ArrayList<?>, so each entry is cast to AppTile when read. An entry of
        // another class would throw ClassCastException.
        ArrayList<?> defaultItems = SeedBase.loadItems();

        StringBuilder sql = androidx.activity.result.ArithmeticStringHelpers.newBuilder(
                "INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        // orderIndex is the position in defaultItems. It is unrelated to the order field that
        // widget rows pass.
        int orderIndex = 0;
        // Item slots take the next default item in turn; custom slots write their own row.
        for (int i = 0; i < tiles.size(); i++) {
            if (i > 0) sql.append(", ");

            if (ItemTypes.matches(tiles.get(i).type, 2) || ItemTypes.matches(tiles.get(i).type, 3) ||
                    ItemTypes.matches(tiles.get(i).type, 7)) {
                LauncherActions.appendItemRow(sql, tiles.get(i).x, tiles.get(i).y, (AppTile) defaultItems.get(orderIndex), tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).label);
                // orderIndex ends at 38.
                orderIndex++;
            } else if (ItemTypes.matches(tiles.get(i).type, 6)) {
                LauncherActions.appendCustomRow(sql, tiles.get(i).x, tiles.get(i).y, tiles.get(i).title, tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).order, tiles.get(i).label);
            }
        }
        // Returns 42 value rows.
        return sql.toString();
    }

    private static String buildClassicHomeSql() {
        // Reached for kind 10, a six-column kind. The Clock widget's span of 6 uses the full width
        // of row 0. 26 tiles in all: five widgets and 21 item slots.
        ArrayList<AppTile> tiles = new ArrayList<>();
        AppTile tile = new AppTile();
        tile.type = 6;
        tile.x = 0;
        tile.y = 0;
        tile.spanX = 6;
        tile.spanY = 2;
        tile.label = "BF333333";
        tile.title = "Clock";
        tile.order = 107;
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 2;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 2;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        // Date widget, 2×2 at columns 2 and 3 of rows 2 and 3, order 407. 1×1 slots fill columns
        // 0, 1, 4 and 5 around it.
        tile.type = 6;
        tile.x = 2;
        tile.y = 2;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "F0A30A";
        tile.title = "Date";
        tile.order = 407;
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 2;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "4d79ff";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 5;
        tile.y = 2;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "ff6600";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 3;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        // Type-3 slot at (1,3), reading entry 5.
        tile.type = 3;
        tile.x = 1;
        tile.y = 3;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 3;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "3D3D3D";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 5;
        tile.y = 3;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "FF0000";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 4;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 4;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 4;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 6;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "4d79ff";
        tile = ItemFactory.add(tiles, tile);
        // Weather widget, 4×2 at columns 2 to 5 of rows 6 and 7, order 312.
        tile.type = 6;
        tile.x = 2;
        tile.y = 6;
        tile.spanX = 4;
        tile.spanY = 2;
        tile.label = "BF333333";
        tile.title = "Weather";
        tile.order = 312;
        tile = ItemFactory.add(tiles, tile);
        // Music widget, 4×1 on row 8, order 906.
        tile.type = 6;
        tile.x = 0;
        tile.y = 8;
        tile.spanX = 4;
        tile.spanY = 1;
        tile.label = "BF333333";
        tile.title = "Music";
        tile.order = 906;
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 8;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 9;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 1;
        tile.y = 9;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 9;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        // Second type-3 slot, at (3,9), reading entry 16.
        tile.type = 3;
        tile.x = 3;
        tile.y = 9;
        tile.spanX = 1;
        tile.spanY = 1;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        // Google widget, 4×2 at rows 10 and 11, order 505.
        tile.type = 6;
        tile.x = 0;
        tile.y = 10;
        tile.spanX = 4;
        tile.spanY = 2;
        tile.label = "BF333333";
        tile.title = "Google";
        tile.order = 505;
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 4;
        tile.y = 10;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 0;
        tile.y = 12;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        tile.type = 2;
        tile.x = 2;
        tile.y = 12;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "BF333333";
        tile = ItemFactory.add(tiles, tile);
        // The 21st item slot, so loadItems must return at least 21 entries for kind 10.
        tile.type = 2;
        tile.x = 4;
        tile.y = 12;
        tile.spanX = 2;
        tile.spanY = 2;
        tile.label = "BF333333";
        tiles.add(tile);

        // The same loadItems source as kind 26, with the same cast on every read.
        ArrayList<?> defaultItems = SeedBase.loadItems();

        StringBuilder sql = androidx.activity.result.ArithmeticStringHelpers.newBuilder(
                "INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int orderIndex = 0;
        // Item slots take the next default item in turn; custom slots write their own row.
        for (int i = 0; i < tiles.size(); i++) {
            if (i > 0) sql.append(", ");

            if (ItemTypes.matches(tiles.get(i).type, 2) || ItemTypes.matches(tiles.get(i).type, 3) ||
                    ItemTypes.matches(tiles.get(i).type, 7)) {
                LauncherActions.appendItemRow(sql, tiles.get(i).x, tiles.get(i).y, (AppTile) defaultItems.get(orderIndex), tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).label);
                orderIndex++;
            } else if (ItemTypes.matches(tiles.get(i).type, 6)) {
                LauncherActions.appendCustomRow(sql, tiles.get(i).x, tiles.get(i).y, tiles.get(i).title, tiles.get(i).spanX, tiles.get(i).spanY, tiles.get(i).order, tiles.get(i).label);
            }
        }
        // Returns 26 value rows.
        return sql.toString();
    }

    private static String buildDefaultHomeSql2() {
        // Reached for kind 0, a four-column kind; no tile extends past column 3. The list is a raw
        // ArrayList, so every read below casts to AppTile. 23 tiles in all: four widgets and 19
        // item slots.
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
        // Each tile keeps its own variable, tile1 to tile23, instead of one variable being
        // reassigned.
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
        // tile8 is type 3 at (1,3) and reads app 5.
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
        // The Battery widget (order 10) and the Music widget (order 910) share rows 4 and 5.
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
        // tile21 is a 4×2 type-3 slot across all four columns of rows 8 and 9, reading app 16.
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
        // tile23 is the 19th item slot, so loadApps must return at least 19 entries.
        arrayList.add(tile23);
        // loadApps is used as a raw list, so each get is cast to AppTile.
        ArrayList apps = SeedBase.loadApps();
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        // A while loop, with i advanced at the bottom of the body. That increment must stay where
        // every path reaches it, or the loop never ends.
        int i = 0;
        int appIndex = 0;
        while (i < arrayList.size()) {
            if (i > 0) {
                sb.append(", ");
            }
            // The type test here is ItemTypes.same.
            if (ItemTypes.same(((AppTile) arrayList.get(i)).type, 2) || ItemTypes.same(((AppTile) arrayList.get(i)).type, 3) || ItemTypes.same(((AppTile) arrayList.get(i)).type, 7)) {
                AppTile item = (AppTile) arrayList.get(i);
                LauncherActions.appendAppRow(sb, item.x, item.y, (AppTile) apps.get(appIndex), item.spanX, item.spanY, item.label);
                // appIndex ends at 19.
                appIndex++;
            } else if (ItemTypes.same(((AppTile) arrayList.get(i)).type, 6)) {
                AppTile item = (AppTile) arrayList.get(i);
                LauncherActions.appendWidgetRow(sb, item.x, item.y, item.title, item.spanX, item.spanY, item.order, item.label);
            }
            i++;
        }
        // Returns 23 value rows.
        return sb.toString();
    }

    private static String buildDigitalClockHomeSql() {
        // Reached for kind 1. Grid positions and spans match the default block of getHomeSql; here
        // tile7 at (0,4) and tile20 at (5,10) are type 3. 32 tiles in all: three widgets and 29
        // item slots.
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
        // tile2 is the first item slot, reading app 0.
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
        // tile7 is type 3 and reads app 5.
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
        // The Music Player widget (901) and the Google widget (501) fill rows 8 and 9.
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
        // tile20 is type 3 and reads app 16.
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
        // tile32 is the 29th item slot, so loadApps must return at least 29 entries.
        arrayList.add(tile32);
        ArrayList apps = SeedBase.loadApps();
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int i = 0;
        int appIndex = 0;
        // i advances at the bottom of the body, so every path reaches the increment.
        while (i < arrayList.size()) {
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
        // Returns 32 value rows.
        return sb.toString();
    }

    private static String buildDefaultHomeSql3() {
        // Reached for kind 2, a four-column kind. Positions, spans and widget titles and orders
        // match the kind 28 block in getHomeSql. 24 tiles in all: five widgets and 19 item slots.
        ArrayList<AppTile> items = new ArrayList<>();
        AppTile item3 = new AppTile();
        item3.type = 6;
        item3.x = 0;
        item3.y = 0;
        item3.spanX = 2;
        item3.spanY = 2;
        item3.label = "84f5f5f5";
        item3.title = "Date";
        item3.order = 403;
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
        // Music widget, 3×2 at columns 0 to 2 of rows 2 and 3, order 910. item8 and item9 stack in
        // column 3 beside it.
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
        // item11 is type 3 at (1,4) and reads shortcut 5.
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
        // Battery (order 3) and Clock (order 201) are one-cell widgets on row 6. With item4 the
        // layout holds two Clock widgets, orders 103 and 201.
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
        // item24 is a type-3 2×2 at columns 0 and 1 of rows 9 and 10, reading shortcut 16.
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
        // item26 is the 19th item slot, so defaultShortcuts must return at least 19 entries.
        items.add(item26);
        // defaultShortcuts feeds appendShortcutRow. This builder and buildAnalogHomeSql2 are the
        // two that use that pair.
        ArrayList<AppTile> seedShortcuts = SeedBase.defaultShortcuts();
        StringBuilder sb = new StringBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int shortcutIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            // types 2, 3 and 7 take the next seed shortcut; type 6 is written with its title and order
            if (ItemTypes.matches(items.get(i).type, 2) || ItemTypes.matches(items.get(i).type, 3) || ItemTypes.matches(items.get(i).type, 7)) {
                // shortcutIndex advances only after shortcut rows.
                LauncherActions.appendShortcutRow(sb, items.get(i).x, items.get(i).y, seedShortcuts.get(shortcutIndex), items.get(i).spanX, items.get(i).spanY, items.get(i).label);
                shortcutIndex++;
            } else if (ItemTypes.matches(items.get(i).type, 6)) {
                LauncherActions.appendWidgetRow(sb, items.get(i).x, items.get(i).y, items.get(i).title, items.get(i).spanX, items.get(i).spanY, items.get(i).order, items.get(i).label);
            }
        }
        // Returns 24 value rows.
        return sb.toString();
    }

    private static String buildAnalogHomeSql2() {
        // Reached for kind 3. Positions, spans and widget orders match buildDefaultLayoutSql2
        // (kind 24), written here in decimal. Here item9 at (2,2) and item23 at (5,8) are type 3.
        // 43 tiles in all: four widgets and 39 item slots.
        ArrayList<AppTile> items = new ArrayList<>();
        AppTile item3 = new AppTile();
        item3.type = 6;
        item3.x = 0;
        item3.y = 0;
        item3.spanX = 2;
        item3.spanY = 2;
        item3.label = "3d6C7665";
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
        // item9 is type 3 and reads shortcut 5.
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
        // Calender widget, 4×2 at columns 2 to 5 of rows 3 and 4, order 416. item8 covers (0,2) to
        // (1,3), and item12 to item15 fill columns 0 and 1 of rows 4 and 5.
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
        // Music Player, 4×1 on row 5 (906). The Google widget follows, 4×2 on rows 6 and 7 (504).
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
        // item23 is type 3 at (5,8) and reads shortcut 16.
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
        // item45 is the 39th item slot, so defaultShortcuts must return at least 39 entries for
        // kind 3, compared with 19 for kind 2.
        items.add(item45);
        ArrayList<AppTile> seedShortcuts = SeedBase.defaultShortcuts();
        StringBuilder sb = new StringBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int shortcutIndex = 0;
        // 43 rows and 42 separators.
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
        // Returns 43 value rows.
        return sb.toString();
    }

    /*
     * Produces the SQL for two fixed home layouts, each built as one multi-row INSERT statement every
     * time its method runs.
     */
  // Builds the SQL that seeds the first home layout.
  private static String buildDefaultSql() {
    // Reached for kind 4. Four widgets fill rows 0 to 3 before any item slot appears. 31 tiles in
    // all: seven widgets and 24 item slots.
    ArrayList<AppTile> defaultItems = new ArrayList<>();
    AppTile item = new AppTile();
    // The Calender (4×2, order 402), Battery (order 4), Google (4×2, order 505) and Weather (order
    // 304) widgets together cover columns 0 to 5 of rows 0 to 3.
    item.type = 6;
    item.x = 0;
    item.y = 0;
    item.spanX = 4;
    item.spanY = 2;
    item.label = "a0A20025";
    item.title = "Calender";
    item.order = 402;
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 6;
    item.x = 4;
    item.y = 0;
    item.spanX = 2;
    item.spanY = 2;
    item.label = "657688";
    item.title = "Battery";
    item.order = 4;
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 6;
    item.x = 0;
    item.y = 2;
    item.spanX = 4;
    item.spanY = 2;
    item.label = "754a83c8";
    item.title = "Google";
    item.order = 505;
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 6;
    item.x = 4;
    item.y = 2;
    item.spanX = 2;
    item.spanY = 2;
    item.label = "4a83c8";
    item.title = "Weather";
    item.order = 304;
    item = ItemFactory.addAndCreate(defaultItems, item);
    // First item slot, dockList entry 0.
    item.type = 2;
    item.x = 0;
    item.y = 4;
    item.spanX = 2;
    item.spanY = 2;
    item.label = "87D80073";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 2;
    item.y = 4;
    item.spanX = 2;
    item.spanY = 2;
    item.label = "7f657688";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 4;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "82305f";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 5;
    item.y = 4;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "657688";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 5;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "657688";
    item = ItemFactory.addAndCreate(defaultItems, item);
    // Type-3 slot at (5,5), reading entry 5.
    item.type = 3;
    item.x = 5;
    item.y = 5;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "429488";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 6;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "657688";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 1;
    item.y = 6;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "808000";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 2;
    item.y = 6;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "657688";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 3;
    item.y = 6;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "2d5a83";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 6;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "22adde";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 5;
    item.y = 6;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "657688";
    item = ItemFactory.addAndCreate(defaultItems, item);
    // A second Weather widget, 4×4 at columns 0 to 3 of rows 7 to 10, order 320. Item slots at
    // columns 4 and 5 fill the space beside it.
    item.type = 6;
    item.x = 0;
    item.y = 7;
    item.spanX = 4;
    item.spanY = 4;
    item.label = "824a83c8";
    item.title = "Weather";
    item.order = 320;
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 7;
    item.spanX = 2;
    item.spanY = 2;
    item.label = "7fA04000";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 9;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "4994ef";
    item = ItemFactory.addAndCreate(defaultItems, item);
    // Type-3 slot at (5,9), reading entry 14.
    item.type = 3;
    item.x = 5;
    item.y = 9;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "bf825A2C";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 10;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "4994ef";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 5;
    item.y = 10;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "4994ef";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 11;
    item.spanX = 4;
    item.spanY = 2;
    item.label = "9376608A";
    item = ItemFactory.addAndCreate(defaultItems, item);
    // Music widget, 2×2 at (4,11), order 501.
    item.type = 6;
    item.x = 4;
    item.y = 11;
    item.spanX = 2;
    item.spanY = 2;
    item.label = "8700be90";
    item.title = "Music";
    item.order = 501;
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 13;
    item.spanX = 2;
    item.spanY = 2;
    item.label = "aaA04000";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 2;
    item.y = 13;
    item.spanX = 2;
    item.spanY = 2;
    item.label = "8c657688";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 13;
    item.spanX = 2;
    item.spanY = 2;
    item.label = "b7D80073";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 15;
    item.spanX = 4;
    item.spanY = 2;
    item.label = "824994ef";
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 15;
    item.spanX = 2;
    item.spanY = 2;
    item.label = "ad4d79ff";
    item = ItemFactory.addAndCreate(defaultItems, item);
    // Music Player, 4×2 on rows 17 and 18, order 913.
    item.type = 6;
    item.x = 0;
    item.y = 17;
    item.spanX = 4;
    item.spanY = 2;
    item.label = "4a83c8";
    item.title = "Music Player";
    item.order = 913;
    item = ItemFactory.addAndCreate(defaultItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 17;
    item.spanX = 2;
    item.spanY = 2;
    item.label = "4994ef";
    // The 24th item slot, so defaultApps must return at least 24 entries for kind 4.
    defaultItems.add(item);

    // defaultApps is called without a qualifier. dockList is indexed by z, which the for header
    // declares alongside i.
    final ArrayList<AppTile> dockList = defaultApps();
    StringBuilder sb = androidx.activity.result.ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");

    // Items of type 2, 3 and 7 take the next entry of dockList; type 6 rows carry a title and an order.
    for (int i = 0, z = 0; i < defaultItems.size(); i++) {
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
          defaultItems.get(i).label
        );
        // z ends at 24.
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
          defaultItems.get(i).label
        );
      }
    }

    // Returns 31 value rows.
    return sb.toString();
  }

  // Builds the SQL that seeds the alternate home layout.
  private static String buildAlternateSql() {
    // Reached for kind 5. Positions, spans, types and widget titles and orders match
    // buildAltHomeInsertSql (kind 7). The two differ in labels and in the seed list: defaultApps
    // here, loadSystemApps there. 33 tiles in all: four widgets and 29 item slots.
    ArrayList<AppTile> alternateItems = new ArrayList<>();
    AppTile item = new AppTile();
    item.type = 2;
    item.x = 0;
    item.y = 0;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "87FF0000";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 1;
    item.y = 0;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "894d79ff";
    item = ItemFactory.addAndCreate(alternateItems, item);
    // Digital Clock, 4×2 at columns 2 to 5 of rows 0 and 1, order 123. Four 1×1 slots fill columns
    // 0 and 1.
    item.type = 6;
    item.x = 2;
    item.y = 0;
    item.spanX = 4;
    item.spanY = 2;
    item.label = "84A20025";
    item.title = "Digital Clock";
    item.order = 123;
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 1;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "8c9e8c00";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 1;
    item.y = 1;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "89A20025";
    item = ItemFactory.addAndCreate(alternateItems, item);
    // The Weather widget (4×2, order 313) and the Analog Clock (2×2, order 201) fill rows 2 and 3.
    item.type = 6;
    item.x = 0;
    item.y = 2;
    item.spanX = 4;
    item.spanY = 2;
    item.label = "0f8D8702";
    item.title = "Weather";
    item.order = 313;
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 6;
    item.x = 4;
    item.y = 2;
    item.spanX = 2;
    item.spanY = 2;
    item.label = "87A20025";
    item.title = "Analog Clock";
    item.order = 201;
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 4;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "899e0000";
    item = ItemFactory.addAndCreate(alternateItems, item);
    // Type-3 slot at (1,4), reading entry 5.
    item.type = 3;
    item.x = 1;
    item.y = 4;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "8201FDD7";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 2;
    item.y = 4;
    item.spanX = 4;
    item.spanY = 2;
    item.label = "23A20025";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 5;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "899e8c00";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 1;
    item.y = 5;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "8c9e0000";
    item = ItemFactory.addAndCreate(alternateItems, item);
    // Music Player, 4×1 on row 6, order 906.
    item.type = 6;
    item.x = 0;
    item.y = 6;
    item.spanX = 4;
    item.spanY = 1;
    item.label = "647687";
    item.title = "Music Player";
    item.order = 906;
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 6;
    item.spanX = 2;
    item.spanY = 2;
    item.label = "30A20025";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 7;
    item.spanX = 2;
    item.spanY = 2;
    item.label = "2bA20025";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 2;
    item.y = 7;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "899e8c00";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 3;
    item.y = 7;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "8401FDD7";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 2;
    item.y = 8;
    item.spanX = 4;
    item.spanY = 2;
    item.label = "2d9e8c00";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 9;
    item.spanX = 2;
    item.spanY = 2;
    item.label = "89A04000";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 2;
    item.y = 10;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "91A20025";
    item = ItemFactory.addAndCreate(alternateItems, item);
    // Type-3 slot at (3,10), reading entry 16.
    item.type = 3;
    item.x = 3;
    item.y = 10;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "89035684";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 10;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "879e0000";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 5;
    item.y = 10;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "879e8c00";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 11;
    item.spanX = 2;
    item.spanY = 2;
    item.label = "2dA20025";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 2;
    item.y = 11;
    item.spanX = 2;
    item.spanY = 2;
    item.label = "8701FDD7";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 11;
    item.spanX = 2;
    item.spanY = 2;
    item.label = "1e808000";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 13;
    item.spanX = 4;
    item.spanY = 2;
    item.label = "89ff6600";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 13;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "894C5D08";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 5;
    item.y = 13;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "899e0000";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 4;
    item.y = 14;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "91825A2C";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 5;
    item.y = 14;
    item.spanX = 1;
    item.spanY = 1;
    item.label = "8282305f";
    item = ItemFactory.addAndCreate(alternateItems, item);
    item.type = 2;
    item.x = 0;
    item.y = 15;
    item.spanX = 2;
    item.spanY = 2;
    item.label = "826A00FF";
    item = ItemFactory.addAndCreate(alternateItems, item);
    // The 29th item slot, so defaultApps must return at least 29 entries for kind 5.
    item.type = 2;
    item.x = 2;
    item.y = 15;
    item.spanX = 4;
    item.spanY = 2;
    item.label = "84015F85";
    alternateItems.add(item);

    // defaultApps is read fresh on each call.
    final ArrayList<AppTile> dockList = defaultApps();
    StringBuilder sb = androidx.activity.result.ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");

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
          alternateItems.get(i).label
        );
        // z ends at 29.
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
          alternateItems.get(i).label
        );
      }
    }

    // Returns 33 value rows.
    return sb.toString();
  }

    private static String buildHomeInsertSql() {
        // Reached for kind 6. Positions and spans match buildDefaultLayoutSql (kind 20), except
        // that (4,5) is written before (5,5) here, and (5,5) and (2,10) are type 3. 33 tiles in
        // all: five widgets and 28 item slots.
        ArrayList<AppTile> seeds = new ArrayList<>();
        // Each call adds the filled tile to the list and hands back a fresh one for the next entry.
        AppTile seed = new AppTile();
        // Each line fills one tile and passes it to appendAndCreate. The first two are 2×2 item
        // slots and take system apps 0 and 1.
        seed.type = 2; seed.x = 0; seed.y = 0; seed.spanX = 2; seed.spanY = 2; seed.label = "82172e35"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 2; seed.y = 0; seed.spanX = 2; seed.spanY = 2; seed.label = "842f1837"; seed = ItemFactory.appendAndCreate(seeds, seed);
        // Weather (304), then Google (501) and Battery (4) on rows 2 and 3, then Music Player
        // (909) across rows 4 and 5.
        seed.type = 6; seed.x = 4; seed.y = 0; seed.spanX = 2; seed.spanY = 2; seed.label = "841e2329"; seed.title = "Weather"; seed.order = 304; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 2; seed.spanX = 2; seed.spanY = 2; seed.label = "874f0000"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 6; seed.x = 2; seed.y = 2; seed.spanX = 2; seed.spanY = 2; seed.label = "821e2329"; seed.title = "Google"; seed.order = 501; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 6; seed.x = 4; seed.y = 2; seed.spanX = 2; seed.spanY = 2; seed.label = "891e2329"; seed.title = "Battery"; seed.order = 4; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 6; seed.x = 0; seed.y = 4; seed.spanX = 4; seed.spanY = 2; seed.label = "8e191919"; seed.title = "Music Player"; seed.order = 909; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 4; seed.y = 4; seed.spanX = 1; seed.spanY = 1; seed.label = "7f1e2329"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 5; seed.y = 4; seed.spanX = 1; seed.spanY = 1; seed.label = "891e2329"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 4; seed.y = 5; seed.spanX = 1; seed.spanY = 1; seed.label = "7a172e35"; seed = ItemFactory.appendAndCreate(seeds, seed);
        // Type-3 slot at (5,5), reading system app 6.
        seed.type = 3; seed.x = 5; seed.y = 5; seed.spanX = 1; seed.spanY = 1; seed.label = "8c172e35"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 6; seed.spanX = 2; seed.spanY = 2; seed.label = "84172e35"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 2; seed.y = 6; seed.spanX = 2; seed.spanY = 2; seed.label = "ba172e35"; seed = ItemFactory.appendAndCreate(seeds, seed);
        // Digital Clock widget, 2×2 at columns 4 and 5 of rows 6 and 7, order 111.
        seed.type = 6; seed.x = 4; seed.y = 6; seed.spanX = 2; seed.spanY = 2; seed.label = "472f1837"; seed.title = "Digital Clock"; seed.order = 111; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 8; seed.spanX = 1; seed.spanY = 1; seed.label = "7a172e4a"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 1; seed.y = 8; seed.spanX = 1; seed.spanY = 1; seed.label = "a52f1837"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 2; seed.y = 8; seed.spanX = 4; seed.spanY = 2; seed.label = "841e2329"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 9; seed.spanX = 1; seed.spanY = 1; seed.label = "8e4f0000"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 1; seed.y = 9; seed.spanX = 1; seed.spanY = 1; seed.label = "9b172e4a"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 10; seed.spanX = 1; seed.spanY = 1; seed.label = "8e1e2329"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 1; seed.y = 10; seed.spanX = 1; seed.spanY = 1; seed.label = "91172e35"; seed = ItemFactory.appendAndCreate(seeds, seed);
        // Type-3 slot at (2,10), reading system app 16.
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
        // The 28th item slot, so loadSystemApps must return at least 28 entries.
        seed.type = 2; seed.x = 4; seed.y = 15; seed.spanX = 2; seed.spanY = 2; seed.label = "7c1e2329"; seeds.add(seed);
        // loadSystemApps is called without a qualifier. Its list is typed, so get needs no cast.
        ArrayList<AppTile> systemApps = loadSystemApps();
        StringBuilder sb = androidx.activity.result.ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int systemAppIndex = 0;

        // App tiles (types 2, 3, 7) take the next system app in turn; widgets (type 6) carry their own title and id.
        for (int i = 0; i < seeds.size(); i++) {
            if (i > 0) sb.append(", ");
            // The type test here is ItemTypes.equalsType.
            if (ItemTypes.equalsType(seeds.get(i).type, 2) || ItemTypes.equalsType(seeds.get(i).type, 3) || ItemTypes.equalsType(seeds.get(i).type, 7)) {
                LauncherActions.appendItemRow(sb, seeds.get(i).x, seeds.get(i).y, systemApps.get(systemAppIndex), seeds.get(i).spanX, seeds.get(i).spanY, seeds.get(i).label);
                systemAppIndex++;
            } else if (ItemTypes.equalsType(seeds.get(i).type, 6)) {
                LauncherActions.appendCustomRow(sb, seeds.get(i).x, seeds.get(i).y, seeds.get(i).title, seeds.get(i).spanX, seeds.get(i).spanY, seeds.get(i).order, seeds.get(i).label);
            }
        }
        // Returns 33 value rows.
        return sb.toString();
    }

    private static String buildAltHomeInsertSql() {
        // Reached for kind 7. It uses the same grid, types and widgets as buildAlternateSql (kind
        // 5), with its own labels and loadSystemApps entries. 33 tiles in all: four widgets and 29
        // item slots.
        ArrayList<AppTile> seeds = new ArrayList<>();
        // Each call adds the filled tile to the list and hands back a fresh one for the next entry.
        AppTile seed = new AppTile();
        seed.type = 2; seed.x = 0; seed.y = 0; seed.spanX = 1; seed.spanY = 1; seed.label = "87AA00FF"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 1; seed.y = 0; seed.spanX = 1; seed.spanY = 1; seed.label = "894d79ff"; seed = ItemFactory.appendAndCreate(seeds, seed);
        // Digital Clock, 4×2, order 123.
        seed.type = 6; seed.x = 2; seed.y = 0; seed.spanX = 4; seed.spanY = 2; seed.label = "829e0000"; seed.title = "Digital Clock"; seed.order = 123; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 1; seed.spanX = 1; seed.spanY = 1; seed.label = "840BD318"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 1; seed.y = 1; seed.spanX = 1; seed.spanY = 1; seed.label = "829e0000"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 6; seed.x = 0; seed.y = 2; seed.spanX = 4; seed.spanY = 2; seed.label = "848D8702"; seed.title = "Weather"; seed.order = 313; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 6; seed.x = 4; seed.y = 2; seed.spanX = 2; seed.spanY = 2; seed.label = "7c7C033E"; seed.title = "Analog Clock"; seed.order = 201; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 4; seed.spanX = 1; seed.spanY = 1; seed.label = "899e0000"; seed = ItemFactory.appendAndCreate(seeds, seed);
        // Type-3 slot at (1,4), reading system app 5.
        seed.type = 3; seed.x = 1; seed.y = 4; seed.spanX = 1; seed.spanY = 1; seed.label = "824d79ff"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 2; seed.y = 4; seed.spanX = 4; seed.spanY = 2; seed.label = "82A04000"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 5; seed.spanX = 1; seed.spanY = 1; seed.label = "824d79ff"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 1; seed.y = 5; seed.spanX = 1; seed.spanY = 1; seed.label = "8c9e0000"; seed = ItemFactory.appendAndCreate(seeds, seed);
        // Music Player, 4×1 on row 6, order 906.
        seed.type = 6; seed.x = 0; seed.y = 6; seed.spanX = 4; seed.spanY = 1; seed.label = "647687"; seed.title = "Music Player"; seed.order = 906; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 4; seed.y = 6; seed.spanX = 2; seed.spanY = 2; seed.label = "7fC86EDF"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 7; seed.spanX = 2; seed.spanY = 2; seed.label = "7c530CA2"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 2; seed.y = 7; seed.spanX = 1; seed.spanY = 1; seed.label = "89AA00FF"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 3; seed.y = 7; seed.spanX = 1; seed.spanY = 1; seed.label = "8cAA00FF"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 2; seed.y = 8; seed.spanX = 4; seed.spanY = 2; seed.label = "7c075A07"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 0; seed.y = 9; seed.spanX = 2; seed.spanY = 2; seed.label = "825D0C02"; seed = ItemFactory.appendAndCreate(seeds, seed);
        seed.type = 2; seed.x = 2; seed.y = 10; seed.spanX = 1; seed.spanY = 1; seed.label = "8c6D076A"; seed = ItemFactory.appendAndCreate(seeds, seed);
        // Type-3 slot at (3,10), reading system app 16.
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
        // The 29th item slot, so loadSystemApps must return at least 29 entries for kind 7.
        seed.type = 2; seed.x = 2; seed.y = 15; seed.spanX = 4; seed.spanY = 2; seed.label = "84015F85"; seeds.add(seed);
        ArrayList<AppTile> systemApps = loadSystemApps();
        StringBuilder sb = androidx.activity.result.ArithmeticStringHelpers.newBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int systemAppIndex = 0;

        // App tiles (types 2, 3, 7) take the next system app in turn; widgets (type 6) carry their own title and id.
        for (int i = 0; i < seeds.size(); i++) {
            if (i > 0) sb.append(", ");
            if (ItemTypes.equalsType(seeds.get(i).type, 2) || ItemTypes.equalsType(seeds.get(i).type, 3) || ItemTypes.equalsType(seeds.get(i).type, 7)) {
                LauncherActions.appendItemRow(sb, seeds.get(i).x, seeds.get(i).y, systemApps.get(systemAppIndex), seeds.get(i).spanX, seeds.get(i).spanY, seeds.get(i).label);
                systemAppIndex++;
            } else if (ItemTypes.equalsType(seeds.get(i).type, 6)) {
                LauncherActions.appendCustomRow(sb, seeds.get(i).x, seeds.get(i).y, seeds.get(i).title, seeds.get(i).spanX, seeds.get(i).spanY, seeds.get(i).order, seeds.get(i).label);
            }
        }
        // Returns 33 value rows.
        return sb.toString();
    }

    private static String buildWeatherLayoutSql() {
        // Reached for kind 8. 29 tiles in all: five widgets and 24 item slots. This builder and
        // buildDigitalLayoutSql2 are the two that use loadAppItems with appendAppValues.
        ArrayList<AppTile> items = new ArrayList<>();
        AppTile item = new AppTile();
        // First item slot, a 4×2 at the top-left, reading entry 0.
        item.type = 2;
        item.x = 0;
        item.y = 0;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "7fE91E63";
        item = ItemFactory.addAndCreate(items, item);

        // The Weather widget (2×2, order 318) and the Calender widget (4×2, order 416) sit on rows
        // 0 to 3 beside item slots.
        item.type = 6;
        item.x = 4;
        item.y = 0;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "84E91E63";
        item.title = "Weather";
        item.order = 318;
        item = ItemFactory.addAndCreate(items, item);

        item.type = 6;
        item.x = 0;
        item.y = 2;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "89A20025";
        item.title = "Calender";
        item.order = 416;
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 4;
        item.y = 2;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "84E91E63";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 4;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "a3A20025";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 2;
        item.y = 4;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "82E91E63";
        item = ItemFactory.addAndCreate(items, item);

        // Analog Clock (223), then Music Player 4×2 on rows 6 and 7 (909).
        item.type = 6;
        item.x = 4;
        item.y = 4;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "4D000000";
        item.title = "Analog Clock";
        item.order = 223;
        item = ItemFactory.addAndCreate(items, item);

        item.type = 6;
        item.x = 0;
        item.y = 6;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "84FF0000";
        item.title = "Music Player";
        item.order = 909;
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 4;
        item.y = 6;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "a0A04000";
        item = ItemFactory.addAndCreate(items, item);

        // Type-3 slot at (5,6), reading entry 5.
        item.type = 3;
        item.x = 5;
        item.y = 6;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "8c6A00FF";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 4;
        item.y = 7;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "93A20025";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 5;
        item.y = 7;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "82A20025";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 8;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "82E91E63";
        item = ItemFactory.addAndCreate(items, item);

        // Google widget, 2×2 at columns 4 and 5 of rows 8 and 9, order 503.
        item.type = 6;
        item.x = 4;
        item.y = 8;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "7fA20025";
        item.title = "Google";
        item.order = 503;
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 10;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "99FFCD02";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 2;
        item.y = 10;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "8482305f";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 4;
        item.y = 10;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "4D000000";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 5;
        item.y = 10;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "4D000000";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 4;
        item.y = 11;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "4D000000";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 5;
        item.y = 11;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "4D000000";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 12;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "4D000000";
        item = ItemFactory.addAndCreate(items, item);

        // Type-3 2×2 at (1,12), reading entry 16.
        item.type = 3;
        item.x = 1;
        item.y = 12;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "9e4d79ff";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 3;
        item.y = 12;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "99D80073";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 5;
        item.y = 12;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "4D000000";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 13;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "4D000000";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 5;
        item.y = 13;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "4D000000";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 14;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "4D000000";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 2;
        item.y = 14;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "824d79ff";
        item = ItemFactory.addAndCreate(items, item);

        // The 24th item slot, so loadAppItems must return at least 24 entries.
        item.type = 2;
        item.x = 4;
        item.y = 14;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "4D000000";
        items.add(item);

        // loadAppItems supplies the item entries, indexed by index.
        ArrayList<AppTile> shortcuts = SeedBase.loadAppItems();
        StringBuilder sql = new StringBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                sql.append(", ");
            }
            // Types 2, 3 and 7 each take the next entry of the app list; type 6 carries its own title and id
            if (ItemTypes.isType(items.get(i).type, 2) || ItemTypes.isType(items.get(i).type, 3) || ItemTypes.isType(items.get(i).type, 7)) {
                LauncherActions.appendAppValues(sql, items.get(i).x, items.get(i).y, shortcuts.get(index), items.get(i).spanX, items.get(i).spanY, items.get(i).label);
                // index ends at 24.
                index++;
            } else if (ItemTypes.isType(items.get(i).type, 6)) {
                LauncherActions.appendWidgetValues(sql, items.get(i).x, items.get(i).y, items.get(i).title, items.get(i).spanX, items.get(i).spanY, items.get(i).order, items.get(i).label);
            }
        }
        // Returns 29 value rows.
        return sql.toString();
    }

    private static String buildDigitalLayoutSql2() {
        // Reached for kind 9. 34 tiles in all: six widgets and 28 item slots. The Memory widget,
        // order 801, appears in no other layout.
        ArrayList<AppTile> items = new ArrayList<>();
        AppTile item = new AppTile();
        // Digital Clock, 4×2, order 110. Four 1×1 slots fill columns 4 and 5 of rows 0 and 1.
        item.type = 6;
        item.x = 0;
        item.y = 0;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "9963429b";
        item.title = "Digital Clock";
        item.order = 110;
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 4;
        item.y = 0;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7563429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 5;
        item.y = 0;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7f63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 4;
        item.y = 1;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "6d63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 5;
        item.y = 1;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7f63429b";
        item = ItemFactory.addAndCreate(items, item);

        // The Memory (801), Analog Clock (225) and Battery (16) widgets fill all of rows 2 and 3.
        item.type = 6;
        item.x = 0;
        item.y = 2;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "63429b";
        item.title = "Memory";
        item.order = 801;
        item = ItemFactory.addAndCreate(items, item);

        item.type = 6;
        item.x = 2;
        item.y = 2;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "7f63429b";
        item.title = "Analog Clock";
        item.order = 225;
        item = ItemFactory.addAndCreate(items, item);

        item.type = 6;
        item.x = 4;
        item.y = 2;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "63429b";
        item.title = "Battery";
        item.order = 16;
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 4;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "8263429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 1;
        item.y = 4;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "6b63429b";
        item = ItemFactory.addAndCreate(items, item);

        // Music widget, 4×1 on row 4, order 906.
        item.type = 6;
        item.x = 2;
        item.y = 4;
        item.spanX = 4;
        item.spanY = 1;
        item.label = "7f63429b";
        item.title = "Music";
        item.order = 906;
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 5;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "4c6A00FF";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 4;
        item.y = 5;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7a63429b";
        item = ItemFactory.addAndCreate(items, item);

        // Type-3 slot at (5,5), reading entry 8.
        item.type = 3;
        item.x = 5;
        item.y = 5;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7a63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 4;
        item.y = 6;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7a63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 5;
        item.y = 6;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "a3FFCD02";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 7;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7a63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 1;
        item.y = 7;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7f63429b";
        item = ItemFactory.addAndCreate(items, item);

        // Type-3 slot at (2,7), reading entry 13; the one at (4,7) follows with entry 15.
        item.type = 3;
        item.x = 2;
        item.y = 7;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "8463429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 3;
        item.y = 7;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "b2FFCD02";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 3;
        item.x = 4;
        item.y = 7;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7f63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 5;
        item.y = 7;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "8263429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 8;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "8463429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 1;
        item.y = 8;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7763429b";
        item = ItemFactory.addAndCreate(items, item);

        // Google widget, 4×2 at columns 2 to 5 of rows 8 and 9, order 504.
        item.type = 6;
        item.x = 2;
        item.y = 8;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "8263429b";
        item.title = "Google";
        item.order = 504;
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 9;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7a63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 1;
        item.y = 9;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "d1FFCD02";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 10;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "7c63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 2;
        item.y = 10;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "7c63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 12;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7c63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 1;
        item.y = 12;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7c63429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 2;
        item.y = 12;
        item.spanX = 4;
        item.spanY = 2;
        item.label = "8963429b";
        item = ItemFactory.addAndCreate(items, item);

        item.type = 2;
        item.x = 0;
        item.y = 13;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7063429b";
        item = ItemFactory.addAndCreate(items, item);

        // The 28th item slot, so loadAppItems must return at least 28 entries for kind 9.
        item.type = 2;
        item.x = 1;
        item.y = 13;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "7f63429b";
        items.add(item);

        ArrayList<AppTile> shortcuts = SeedBase.loadAppItems();
        StringBuilder sql = new StringBuilder("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                sql.append(", ");
            }
            // Types 2, 3 and 7 each take the next entry of the app list; type 6 carries its own title and id
            if (ItemTypes.isType(items.get(i).type, 2) || ItemTypes.isType(items.get(i).type, 3) || ItemTypes.isType(items.get(i).type, 7)) {
                LauncherActions.appendAppValues(sql, items.get(i).x, items.get(i).y, shortcuts.get(index), items.get(i).spanX, items.get(i).spanY, items.get(i).label);
                index++;
            } else if (ItemTypes.isType(items.get(i).type, 6)) {
                LauncherActions.appendWidgetValues(sql, items.get(i).x, items.get(i).y, items.get(i).title, items.get(i).spanX, items.get(i).spanY, items.get(i).order, items.get(i).label);
            }
        }
        // Returns 34 value rows.
        return sql.toString();
    }

    private static String buildPrimaryHomeSql() {
        // Reached for kind 21. 29 tiles in all: six widgets and 23 item slots.
        ArrayList<AppTile> seedTiles = new ArrayList<>();

        AppTile item = new AppTile();
        // The Clock (105), Date (4×2, 405), Weather (4×2, 305) and Battery (5) widgets fill rows 0
        // to 3.
        item.type = 6;
        item.x = 0;
        item.y = 0;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "720080c1";
        item.title = "Clock";
        item.order = 105;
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
        // First item slot, seed entry 0.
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
        // Type-3 slot at (5,5), reading entry 5.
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
        // Music widget, 4×2 at rows 7 and 8, order 910.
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
        // Google widget, 2×2 at (0,9), order 502.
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
        // Type-3 2×2 at (4,11), reading entry 16.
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
        // The 23rd item slot, so getSeeds must return at least 23 entries.
        item.type = 2;
        item.x = 5;
        item.y = 13;
        item.spanX = 1;
        item.spanY = 1;
        item.label = "9909b7f4";
        seedTiles.add(item);

        // getSeeds supplies the item entries here, as it does for kinds 18 and 19.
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
                // seedIndex ends at 23.
                ++seedIndex;
            } else {
                // The widget test sits in a nested if inside else. It behaves the same as the
                // else-if form the other builders use.
                if (ItemTypes.isType(seedTiles.get(i).type, 6)) {
                    LauncherActions.appendCustomRow(builder, seedTiles.get(i).x, seedTiles.get(i).y, seedTiles.get(i).title, seedTiles.get(i).spanX, seedTiles.get(i).spanY, seedTiles.get(i).order, seedTiles.get(i).label);
                }
            }
        }

        // Returns 29 value rows.
        return builder.toString();
    }

    private static String buildSecondaryHomeSql() {
        // Reached for kind 11. 29 tiles in all: six widgets and 23 item slots.
        ArrayList<AppTile> seedTiles = new ArrayList<>();

        AppTile item = new AppTile();
        // The Clock (105), Weather (4×2, 311), Music (4×2, 910) and Battery (5) widgets fill rows
        // 0 to 3.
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
        // Date widget, 4×2 at columns 2 to 5 of rows 5 and 6, order 405.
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
        // Type-3 2×2 at (2,7), reading entry 8.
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
        // Type-3 slot at (5,7), reading entry 10.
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
        // Google widget, 2×2 at (4,9), order 502.
        item.type = 6;
        item.x = 4;
        item.y = 9;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "d68625";
        item.title = "Google";
        item.order = 502;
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
        // The 23rd item slot, so getSeeds must return at least 23 entries for kind 11.
        item.type = 2;
        item.x = 4;
        item.y = 12;
        item.spanX = 2;
        item.spanY = 2;
        item.label = "23cc2a24";
        seedTiles.add(item);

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
                // seedIndex ends at 23.
                ++seedIndex;
            } else {
                if (ItemTypes.isType(seedTiles.get(i).type, 6)) {
                    LauncherActions.appendCustomRow(builder, seedTiles.get(i).x, seedTiles.get(i).y, seedTiles.get(i).title, seedTiles.get(i).spanX, seedTiles.get(i).spanY, seedTiles.get(i).order, seedTiles.get(i).label);
                }
            }
        }
        // Returns 29 value rows.
        return builder.toString();
    }
}
