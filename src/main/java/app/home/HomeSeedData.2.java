package app.home;

import java.util.ArrayList;

import app.graphics.ItemFactory;
import common.ItemTypes;
import database.SeedBase;
import app.launcher.AppTile;
import app.launcher.LauncherActions;

/** 
 * Builds the SQL that seeds the {@code home} table with predefined grid layouts.
 */ 
public final class HomeSeedData extends SeedBase {

/** 
 * Builds the SQL {@code INSERT INTO home …} string for the Default layout.
 *  
 * @return the multi-row insert statement
 */ 
    private static String buildDefaultHomeSql() {

// 1) Tile definitions for DEFAULT_HOME.

        final ArrayList<AppTile> defaultTiles=new ArrayList<>();

		// Tiles lie on a grid six cells wide. x + spanX never exceeds 6 (the 4x2 Weather tile at
		// x=1 ends at column 5), and no two tiles here overlap. Keep both true when moving or
		// resizing a tile. The lowest tiles end at y = 16.
		AppTile d0=new AppTile();
		d0.type=2;d0.x=0;d0.y=0;d0.spanX=1;d0.spanY=1;d0.label="7020478a";
		AppTile d1=ItemFactory.addAndNew(defaultTiles, d0);
		d1.type=2;d1.x=1;d1.y=0;d1.spanX=1;d1.spanY=1;d1.label="706a00ff";
		AppTile d3=ItemFactory.addAndNew(defaultTiles, d1);
		// Custom tiles (type 6) also set title and order, which only appendCustomRow reads. Item
		// tiles leave both unset.
		d3.type=6;d3.x=2;d3.y=0;d3.spanX=2;d3.spanY=2;d3.label="8e20478a";d3.title="Date";d3.order=401;
		AppTile d4=ItemFactory.addAndNew(defaultTiles, d3);
		d4.type=2;d4.x=4;d4.y=0;d4.spanX=1;d4.spanY=1;d4.label="9b20478a";
		AppTile d5=ItemFactory.addAndNew(defaultTiles, d4);
		d5.type=2;d5.x=5;d5.y=0;d5.spanX=1;d5.spanY=1;d5.label="20478a";
		AppTile d6=ItemFactory.addAndNew(defaultTiles, d5);
		d6.type=2;d6.x=0;d6.y=1;d6.spanX=1;d6.spanY=1;d6.label="756a00ff";
		AppTile d7=ItemFactory.addAndNew(defaultTiles, d6);
		d7.type=3;d7.x=1;d7.y=1;d7.spanX=1;d7.spanY=1;d7.label="7520478a";
		AppTile d8=ItemFactory.addAndNew(defaultTiles, d7);
		// This label repeats on d5 and d19. Nothing in this method requires labels to be unique.
		d8.type=2;d8.x=4;d8.y=1;d8.spanX=1;d8.spanY=1;d8.label="20478a";
		AppTile d9=ItemFactory.addAndNew(defaultTiles, d8);
		d9.type=2;d9.x=5;d9.y=1;d9.spanX=1;d9.spanY=1;d9.label="7720478a";
		AppTile d10=ItemFactory.addAndNew(defaultTiles, d9);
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
		d17.type=6;d17.x=1;d17.y=4;d17.spanX=4;d17.spanY=2;d17.label="7a008a00";d17.title="Weather";d17.order=302;
		AppTile d18=ItemFactory.addAndNew(defaultTiles, d17);
		d18.type=2;d18.x=5;d18.y=4;d18.spanX=1;d18.spanY=1;d18.label="9e20478a";
		AppTile d19=ItemFactory.addAndNew(defaultTiles, d18);
		d19.type=2;d19.x=0;d19.y=5;d19.spanX=1;d19.spanY=1;d19.label="20478a";
		AppTile d20=ItemFactory.addAndNew(defaultTiles, d19);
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
		d33.type=2;d33.x=0;d33.y=12;d33.spanX=4;d33.spanY=2;d33.label="776a00ff";
		AppTile d34=ItemFactory.addAndNew(defaultTiles, d33);
		d34.type=2;d34.x=4;d34.y=12;d34.spanX=2;d34.spanY=2;d34.label="7720478a";
		AppTile d35=ItemFactory.addAndNew(defaultTiles, d34);
		d35.type=2;d35.x=0;d35.y=14;d35.spanX=2;d35.spanY=2;d35.label="7220478a";
		AppTile d36=ItemFactory.addAndNew(defaultTiles, d35);
		d36.type=2;d36.x=2;d36.y=14;d36.spanX=2;d36.spanY=2;d36.label="7fea3c00";
		AppTile d37=ItemFactory.addAndNew(defaultTiles, d36);
		// d37 is passed to no addAndNew call, so this explicit add is what puts the last tile into
		// the list.
		d37.type=2;d37.x=4;d37.y=14;d37.spanX=2;d37.spanY=2;d37.label="7200aff0";defaultTiles.add(d37);

// 2) Items consumed in order by the item rows (types 2, 3 and 7).

		final ArrayList<AppTile> dt = loadAppTiles();
		// di counts item rows, not tiles, because custom tiles take nothing from dt. With 37
		// tiles, 3 of them custom, di ends at 34.
		int di = 0;


// 3) Build the multi-row INSERT statement.

		final StringBuilder db = androidx.activity.result.c_2.m("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        for (int i = 0; i < defaultTiles.size(); i++) {
			// The separator goes before every row but the first, so the row list never ends in a
			// stray comma. Every tile must match an item type or 6; otherwise only a separator is
			// written for it.
			if (i > 0) db.append(", ");
			// Each item row takes the next loaded item in list order. dt must hold at least 34
			// entries here, or get throws IndexOutOfBoundsException. Reordering these tiles
			// changes which loaded item lands in which cell.
			if (ItemTypes.matches(defaultTiles.get(i).type, 2) || ItemTypes.matches(defaultTiles.get(i).type, 3) || ItemTypes.matches(defaultTiles.get(i).type, 7))
				LauncherActions.appendItemRow(db, defaultTiles.get(i).x, defaultTiles.get(i).y, dt.get(di++),
						defaultTiles.get(i).spanX, defaultTiles.get(i).spanY, defaultTiles.get(i).label);
			else if (ItemTypes.matches(defaultTiles.get(i).type, 6))
					LauncherActions.appendCustomRow(db, defaultTiles.get(i).x, defaultTiles.get(i).y, defaultTiles.get(i).title, defaultTiles.get(i).spanX, defaultTiles.get(i).spanY, defaultTiles.get(i).order, defaultTiles.get(i).label);
		}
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

		// Uses the same six-column grid as the Default layout: x + spanX is at most 6, no tiles
		// overlap, and the lowest tiles end at y = 16.
		AppTile g0 = new AppTile();
		g0.type = 6;
		g0.x = 0;
		g0.y = 0;
		g0.spanX = 4;
		g0.spanY = 2;
		g0.label = "7073C0EE";
		g0.title = "Digital Clock";
		g0.order = 109;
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
		g8.type = 6;
		g8.x = 2;
		g8.y = 4;
		g8.spanX = 4;
		g8.spanY = 2;
		g8.label = "7c2EB463";
		g8.title = "Music Player";
		g8.order = 901;
		AppTile g9 = ItemFactory.addAndNew(digitalTiles, g8);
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
		// This repeats g15's label. Two tiles may share a label here.
		g16.label = "8226B4ED";
		AppTile g17 = ItemFactory.addAndNew(digitalTiles, g16);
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
		// g28 goes to no addAndNew call, so this add is what includes it in the list.
		digitalTiles.add(g28);

// 2) Items consumed in order by the item rows (types 2, 3 and 7).

		final ArrayList<AppTile> dt = loadAppTiles();
		// With 28 tiles, 4 of them custom (g0, g5, g8, g17), di ends at 24.
		int di = 0;


// 3) Build the multi-row INSERT statement.

		final StringBuilder db = androidx.activity.result.c_2.m("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
        for (int i = 0; i < digitalTiles.size(); i++) {
			if (i > 0) db.append(", ");
			// As in the Default layout, loaded items are consumed in list order. dt needs at least
			// 24 entries, or get throws IndexOutOfBoundsException.
			if (ItemTypes.matches(digitalTiles.get(i).type, 2) || ItemTypes.matches(digitalTiles.get(i).type, 3) || ItemTypes.matches(digitalTiles.get(i).type, 7))
				LauncherActions.appendItemRow(db, digitalTiles.get(i).x, digitalTiles.get(i).y, dt.get(di++),
						digitalTiles.get(i).spanX, digitalTiles.get(i).spanY, digitalTiles.get(i).label);
			else if (ItemTypes.matches(digitalTiles.get(i).type, 6))
					LauncherActions.appendCustomRow(db, digitalTiles.get(i).x, digitalTiles.get(i).y, digitalTiles.get(i).title, digitalTiles.get(i).spanX, digitalTiles.get(i).spanY, digitalTiles.get(i).order, digitalTiles.get(i).label);
		}
		return db.toString();
	}

}
