package app.home;

import java.util.ArrayList;

import database.SeedBase;

import types.ItemTypes;

import app.launcher.AppTile;
import app.launcher.LauncherActions;

import util.TileLists;

/**
 * Builds the SQL that seeds the home table. Each layout method returns a single multi-row INSERT
 * covering every tile in its list.
 */
public final class HomeSeedData extends SeedBase {
    public final int kind;

    public HomeSeedData(int kind) { this.kind = kind; }

    // ------------------------------------------------------------------
    //  Analog clock layout
    // ------------------------------------------------------------------
    private static String buildAnalogLayoutSql() {
        ArrayList<AppTile> items = new ArrayList<AppTile>();

        // Each TileLists.addAndCreate call adds the previous tile to the list and hands back the next one.

        // Analog clock widget 2×2.
        AppTile w1 = new AppTile(); w1.type = 6; w1.x = 0;  w1.y = 0;  w1.spanX = 2; w1.spanY = 2; w1.label = "87f99d60"; w1.title = "Analog Clock"; w1.order = 219;

        // The order of the chain decides which default tile each app slot receives. Moving a tile
        // earlier or later shifts the default tile of every app tile after it.
        AppTile a1 = TileLists.addAndCreate(items, w1); a1.type = 2; a1.x = 2;  a1.y = 0;  a1.spanX = 1; a1.spanY = 1; a1.label = "8265de6d";
        AppTile a2 = TileLists.addAndCreate(items, a1); a2.type = 2; a2.x = 3;  a2.y = 0;  a2.spanX = 1; a2.spanY = 1; a2.label = "dbf99d60";
        AppTile a3 = TileLists.addAndCreate(items, a2); a3.type = 2; a3.x = 2;  a3.y = 1;  a3.spanX = 1; a3.spanY = 1; a3.label = "e0f99d60";
        AppTile a4 = TileLists.addAndCreate(items, a3); a4.type = 2; a4.x = 3;  a4.y = 1;  a4.spanX = 1; a4.spanY = 1; a4.label = "7f65de6d";

        AppTile b1 = TileLists.addAndCreate(items, a4); b1.type = 2; b1.x = 0;  b1.y = 2;  b1.spanX = 1; b1.spanY = 1; b1.label = "918da8f9";
        AppTile b2 = TileLists.addAndCreate(items, b1); b2.type = 3; b2.x = 1;  b2.y = 2;  b2.spanX = 1; b2.spanY = 1; b2.label = "998da8f9";
        AppTile b3 = TileLists.addAndCreate(items, b2); b3.type = 2; b3.x = 2;  b3.y = 2;  b3.spanX = 1; b3.spanY = 1; b3.label = "9b8da8f9";
        AppTile b4 = TileLists.addAndCreate(items, b3); b4.type = 2; b4.x = 3;  b4.y = 2;  b4.spanX = 1; b4.spanY = 1; b4.label = "968da8f9";
        AppTile b5 = TileLists.addAndCreate(items, b4); b5.type = 2; b5.x = 0;  b5.y = 3;  b5.spanX = 1; b5.spanY = 1; b5.label = "9ef99d60";
        AppTile b6 = TileLists.addAndCreate(items, b5); b6.type = 2; b6.x = 1;  b6.y = 3;  b6.spanX = 1; b6.spanY = 1; b6.label = "9ef99d60";

        // Google widget 2×2.
        AppTile w2 = TileLists.addAndCreate(items, b6); w2.type = 6; w2.x = 2;  w2.y = 3;  w2.spanX = 2; w2.spanY = 2; w2.label = "99f99d60"; w2.title = "Google"; w2.order = 501;

        // w2 covers columns 2–3 of rows 3 and 4, so row 4 carries only c1 and c2.
        AppTile c1 = TileLists.addAndCreate(items, w2); c1.type = 2; c1.x = 0;  c1.y = 4;  c1.spanX = 1; c1.spanY = 1; c1.label = "9b65de6d";
        AppTile c2 = TileLists.addAndCreate(items, c1); c2.type = 2; c2.x = 1;  c2.y = 4;  c2.spanX = 1; c2.spanY = 1; c2.label = "9965de6d";
        AppTile c3 = TileLists.addAndCreate(items, c2); c3.type = 2; c3.x = 0;  c3.y = 5;  c3.spanX = 1; c3.spanY = 1; c3.label = "998da8f9";
        AppTile c4 = TileLists.addAndCreate(items, c3); c4.type = 2; c4.x = 1;  c4.y = 5;  c4.spanX = 1; c4.spanY = 1; c4.label = "998da8f9";
        AppTile c5 = TileLists.addAndCreate(items, c4); c5.type = 2; c5.x = 2;  c5.y = 5;  c5.spanX = 1; c5.spanY = 1; c5.label = "998da8f9";
        AppTile c6 = TileLists.addAndCreate(items, c5); c6.type = 2; c6.x = 3;  c6.y = 5;  c6.spanX = 1; c6.spanY = 1; c6.label = "998da8f9";

        // Weather widget 2×2.
        AppTile w3 = TileLists.addAndCreate(items, c6); w3.type = 6; w3.x = 0;  w3.y = 6;  w3.spanX = 2; w3.spanY = 2; w3.label = "99f99d60"; w3.title = "Weather"; w3.order = 301;

        AppTile d1 = TileLists.addAndCreate(items, w3); d1.type = 3; d1.x = 2;  d1.y = 6;  d1.spanX = 1; d1.spanY = 1; d1.label = "9365de6d";
        AppTile d2 = TileLists.addAndCreate(items, d1); d2.type = 2; d2.x = 3;  d2.y = 6;  d2.spanX = 1; d2.spanY = 1; d2.label = "8465de6d";
        AppTile d3 = TileLists.addAndCreate(items, d2); d3.type = 2; d3.x = 2;  d3.y = 7;  d3.spanX = 1; d3.spanY = 1; d3.label = "99f99d60";
        AppTile d4 = TileLists.addAndCreate(items, d3); d4.type = 2; d4.x = 3;  d4.y = 7;  d4.spanX = 1; d4.spanY = 1; d4.label = "99f99d60";

        // Music player widget 4×1, row=8 col=0.
        AppTile wMusic = TileLists.addAndCreate(items, d4); wMusic.type = 6; wMusic.x = 0;  wMusic.y = 8;  wMusic.spanX = 4; wMusic.spanY = 1; wMusic.label = "998da8f9"; wMusic.title = "Music Player"; wMusic.order = 906;

        AppTile e1 = TileLists.addAndCreate(items, wMusic); e1.type = 2; e1.x = 0;  e1.y = 9;  e1.spanX = 1; e1.spanY = 1; e1.label = "99f99d60";
        AppTile e2 = TileLists.addAndCreate(items, e1); e2.type = 2; e2.x = 1;  e2.y = 9;  e2.spanX = 1; e2.spanY = 1; e2.label = "99f99d60";
        // e3 spans columns 2–3 over rows 9 and 10, so row 10 holds only f1 and f2 at columns 0–1.
        // All tiles stay within four columns, x + spanX ≤ 4, and none overlap.
        AppTile e3 = TileLists.addAndCreate(items, e2); e3.type = 2; e3.x = 2;  e3.y = 9;  e3.spanX = 2; e3.spanY = 2; e3.label = "99f99d60";
        AppTile f1 = TileLists.addAndCreate(items, e3); f1.type = 2; f1.x = 0;  f1.y = 10; f1.spanX = 1; f1.spanY = 1; f1.label = "9965de6d";
        AppTile f2 = TileLists.addAndCreate(items, f1); f2.type = 2; f2.x = 1;  f2.y = 10; f2.spanX = 1; f2.spanY = 1; f2.label = "9965de6d";
        AppTile g1 = TileLists.addAndCreate(items, f2); g1.type = 2; g1.x = 0;  g1.y = 11; g1.spanX = 1; g1.spanY = 1; g1.label = "998da8f9";
        AppTile g2 = TileLists.addAndCreate(items, g1); g2.type = 2; g2.x = 1;  g2.y = 11; g2.spanX = 1; g2.spanY = 1; g2.label = "998da8f9";
        AppTile g3 = TileLists.addAndCreate(items, g2); g3.type = 2; g3.x = 2;  g3.y = 11; g3.spanX = 1; g3.spanY = 1; g3.label = "998da8f9";
        AppTile g4 = TileLists.addAndCreate(items, g3); g4.type = 2; g4.x = 3;  g4.y = 11; g4.spanX = 1; g4.spanY = 1; g4.label = "998da8f9";

        // addAndCreate only adds the tile before the one it returns, so the last tile must be
        // added here. Without this line g4 is silently left out of the statement.
        items.add(g4);

        ArrayList<AppTile> seeds = SeedBase.defaultTiles();
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");

        // Types 2, 3 and 7 take the next default tile; type 6 is written as a widget row.
        int failIdx = 0;
        for (int i = 0; i < items.size(); i++) {
            // The separator comes before every entry after the first, whatever its type. Every
            // tile in the list must therefore be type 2, 3, 6 or 7, so that each comma is followed
            // by a row.
            if (i > 0) sql.append(", ");
            if (ItemTypes.matches(items.get(i).type, 2) || ItemTypes.matches(items.get(i).type, 3) || ItemTypes.matches(items.get(i).type, 7)) {
                // failIdx advances only for tiles that take a default tile, so widgets never use
                // one up. In the analog layout, b2 is the sixth such tile and gets seeds.get(5).
                // This layout needs 29 default tiles. If defaultTiles() returns fewer,
                // ArrayList.get throws IndexOutOfBoundsException.
                AppTile t = seeds.get(failIdx); failIdx++;
                LauncherActions.appendItemRow(sql, items.get(i).x, items.get(i).y, t, items.get(i).spanX, items.get(i).spanY, items.get(i).label);
            } else if (ItemTypes.matches(items.get(i).type, 6)) {
                // Widget rows are written from the tile's own title and order, with no default
                // tile.
                LauncherActions.appendCustomRow(sql, items.get(i).x, items.get(i).y, items.get(i).title, items.get(i).spanX, items.get(i).spanY, items.get(i).order, items.get(i).label);
            }
        }
        return sql.toString();
    }

    // ------------------------------------------------------------------
    //  Clock and date layout
    // ------------------------------------------------------------------
    private static String buildDigitalLayoutSql() {
        ArrayList<AppTile> items = new ArrayList<AppTile>();

        // The first tile is created directly rather than through addAndCreate, because no earlier
        // tile exists to add. It is added to the list by the next call.
        AppTile w1 = new AppTile(); w1.type = 6; w1.x = 0;  w1.y = 0;  w1.spanX = 1; w1.spanY = 1; w1.label = "8cff6600"; w1.title = "Clock"; w1.order = 206;
        AppTile w2 = TileLists.addAndCreate(items, w1); w2.type = 6; w2.x = 1;  w2.y = 0;  w2.spanX = 2; w2.spanY = 1; w2.label = "a3ff6600"; w2.title = "Date";  w2.order = 406;

        AppTile a1 = TileLists.addAndCreate(items, w2); a1.type = 2; a1.x = 3;  a1.y = 0;  a1.spanX = 1; a1.spanY = 1; a1.label = "89ff6600";

        AppTile w3 = TileLists.addAndCreate(items, a1); w3.type = 6; w3.x = 0;  w3.y = 1;  w3.spanX = 4; w3.spanY = 1; w3.label = "70ff6600"; w3.title = "Music"; w3.order = 906;

        AppTile a2 = TileLists.addAndCreate(items, w3); a2.type = 2; a2.x = 0;  a2.y = 2;  a2.spanX = 1; a2.spanY = 1; a2.label = "BF7a65ac";
        AppTile a3 = TileLists.addAndCreate(items, a2); a3.type = 2; a3.x = 1;  a3.y = 2;  a3.spanX = 1; a3.spanY = 1; a3.label = "8eFF0000";
        // a4 spans columns 2–3 over rows 2 and 3. That is why the Weather widget on row 3 is
        // limited to columns 0–1.
        AppTile a4 = TileLists.addAndCreate(items, a3); a4.type = 2; a4.x = 2;  a4.y = 2;  a4.spanX = 2; a4.spanY = 2; a4.label = "99F0A30A";

        AppTile w4 = TileLists.addAndCreate(items, a4); w4.type = 6; w4.x = 0;  w4.y = 3;  w4.spanX = 2; w4.spanY = 1; w4.label = "871BA1E2"; w4.title = "Weather"; w4.order = 306;

        AppTile a5 = TileLists.addAndCreate(items, w4); a5.type = 2; a5.x = 0;  a5.y = 4;  a5.spanX = 1; a5.spanY = 1; a5.label = "930BD318";
        AppTile a6 = TileLists.addAndCreate(items, a5); a6.type = 3; a6.x = 1;  a6.y = 4;  a6.spanX = 1; a6.spanY = 1; a6.label = "7f7a65ac";
        AppTile a7 = TileLists.addAndCreate(items, a6); a7.type = 2; a7.x = 2;  a7.y = 4;  a7.spanX = 1; a7.spanY = 1; a7.label = "8eff6600";
        AppTile a8 = TileLists.addAndCreate(items, a7); a8.type = 2; a8.x = 3;  a8.y = 4;  a8.spanX = 1; a8.spanY = 1; a8.label = "BF7a65ac";
        AppTile a9 = TileLists.addAndCreate(items, a8); a9.type = 2; a9.x = 0;  a9.y = 5;  a9.spanX = 1; a9.spanY = 1; a9.label = "70ff6600";
        AppTile a10 = TileLists.addAndCreate(items, a9); a10.type = 2; a10.x = 1; a10.y = 5; a10.spanX = 1; a10.spanY = 1; a10.label = "af1BA1E2";
        // a11 spans rows 5–6 at columns 2–3, leaving row 6 to a12 and a13. Likewise a14 fills
        // columns 0–1 of rows 7–8, leaving row 8 to a17 and a18.
        AppTile a11 = TileLists.addAndCreate(items, a10); a11.type = 2; a11.x = 2; a11.y = 5; a11.spanX = 2; a11.spanY = 2; a11.label = "7cff6600";
        AppTile a12 = TileLists.addAndCreate(items, a11); a12.type = 2; a12.x = 0; a12.y = 6; a12.spanX = 1; a12.spanY = 1; a12.label = "af515151";
        AppTile a13 = TileLists.addAndCreate(items, a12); a13.type = 2; a13.x = 1; a13.y = 6; a13.spanX = 1; a13.spanY = 1; a13.label = "7cff6600";
        AppTile a14 = TileLists.addAndCreate(items, a13); a14.type = 2; a14.x = 0; a14.y = 7; a14.spanX = 2; a14.spanY = 2; a14.label = "8cff6600";
        AppTile a15 = TileLists.addAndCreate(items, a14); a15.type = 2; a15.x = 2; a15.y = 7; a15.spanX = 1; a15.spanY = 1; a15.label = "87ff6600";
        AppTile a16 = TileLists.addAndCreate(items, a15); a16.type = 2; a16.x = 3; a16.y = 7; a16.spanX = 1; a16.spanY = 1; a16.label = "9eff6600";
        AppTile a17 = TileLists.addAndCreate(items, a16); a17.type = 3; a17.x = 2; a17.y = 8; a17.spanX = 1; a17.spanY = 1; a17.label = "a8ff6600";
        AppTile a18 = TileLists.addAndCreate(items, a17); a18.type = 2; a18.x = 3; a18.y = 8; a18.spanX = 1; a18.spanY = 1; a18.label = "721BA1E2";
        // a19 spans the full four-column width over rows 9 and 10, so nothing may be placed below
        // it in those rows.
        AppTile a19 = TileLists.addAndCreate(items, a18); a19.type = 2; a19.x = 0; a19.y = 9; a19.spanX = 4; a19.spanY = 2; a19.label = "68ff6600";

        // As in the analog layout, the final tile is never added by addAndCreate, so a19 has to be
        // added by hand.
        items.add(a19);

        ArrayList<AppTile> seeds = SeedBase.defaultTiles();
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");

        int failIdx = 0;
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) sql.append(", ");
            if (ItemTypes.matches(items.get(i).type, 2) || ItemTypes.matches(items.get(i).type, 3) || ItemTypes.matches(items.get(i).type, 7)) {
                // Default tiles are handed out in list order, so a6 (type 3) gets seeds.get(5),
                // the same slot as b2 in the analog layout. This layout uses 19 default tiles, so
                // defaultTiles() must return at least that many.
                AppTile t = seeds.get(failIdx); failIdx++;
                LauncherActions.appendItemRow(sql, items.get(i).x, items.get(i).y, t, items.get(i).spanX, items.get(i).spanY, items.get(i).label);
            } else if (ItemTypes.matches(items.get(i).type, 6)) {
                LauncherActions.appendCustomRow(sql, items.get(i).x, items.get(i).y, items.get(i).title, items.get(i).spanX, items.get(i).spanY, items.get(i).order, items.get(i).label);
            }
        }
        return sql.toString();
    }

}
