package app.home;

import java.util.ArrayList;

import androidx.activity.result.c_2;

import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import database.SeedBase;
import util.ItemTypes;

/**
 * Seed source for the home table: buildSql returns one multi-row INSERT statement, and kind picks
 * the layout.
 */
public final class HomeSeedData extends SeedBase {

    /**
     * Final, so every buildSql call on one instance builds the same layout.
     */
    public final int kind;

    @Override
    public final String buildSql() {
        // Kinds 0 to 26 hand off to separate builders. Kinds 27 and 28 and every other value build
        // their tiles inline below. Any value outside 0–28, negatives included, gets the default
        // layout rather than an error.
        switch (kind) {
            case 0: return buildDefaultHomeSql2();
            case 1: return buildDigitalClockHomeSql();
            case 2: return buildDefaultHomeSql3();
            case 3: return buildAnalogHomeSql2();
            case 4: return buildDefaultSql();
            case 5: return buildAlternateSql();
            case 6: return buildHomeInsertSql();
            case 7: return buildAltHomeInsertSql();
            case 8: return buildWeatherLayoutSql();
            case 9: return buildDigitalLayoutSql2();
            case 10: return buildClassicHomeSql();
            case 11: return buildSecondaryHomeSql();
            case 12: return buildDefaultLayoutSql3();
            case 13: return buildAlternateLayoutSql3();
            case 14: return buildAnalogLayoutSql();
            case 15: return buildDigitalLayoutSql();
            case 16: return buildDefaultHomeSql();
            case 17: return buildDigitalHomeSql();
            case 18: return buildHomeLayoutOne();
            case 19: return buildHomeLayoutTwo();
            case 20: return buildDefaultLayoutSql();
            case 21: return buildPrimaryHomeSql();
            case 22: return buildAlternateLayoutSql();
            case 23: return defaultHomeInsertSql();
            case 24: return buildDefaultLayoutSql2();
            case 25: return buildAlternateLayoutSql2();
            case 26: return buildAnalogHomeSql();
            case 27: {
                // This layout fills a 6-column grid, rows 0 to 14. Its 34 tiles cover all 90 cells
                // once each, with no gaps or overlaps, so moving or resizing one tile means
                // shifting its neighbours. The right edge is x + spanX = 6; for example, time at
                // x=2 with spanX=4 ends exactly there.
                ArrayList<AppTile> items = new ArrayList<>();
                // each addAndCreate call stores the filled tile and hands back the next one to fill
                AppTile analogClock = new AppTile(); analogClock.type = 6; analogClock.x = 0; analogClock.y = 0; analogClock.spanX = 2; analogClock.spanY = 2; analogClock.label = "A26A20"; analogClock.title = "Analog Clock"; analogClock.order = 201;
                AppTile time = ItemFactory.addAndCreate(items, analogClock); time.type = 2; time.x = 2; time.y = 0; time.spanX = 4; time.spanY = 2; time.label = "99A220";
                AppTile calls = ItemFactory.addAndCreate(items, time); calls.type = 2; calls.x = 0; calls.y = 2; calls.spanX = 1; calls.spanY = 1; calls.label = "A22920";
                AppTile calendar = ItemFactory.addAndCreate(items, calls); calendar.type = 6; calendar.x = 1; calendar.y = 2; calendar.spanX = 4; calendar.spanY = 2; calendar.label = "A26A20"; calendar.title = "Calender"; calendar.order = 401;
                AppTile messaging = ItemFactory.addAndCreate(items, calendar); messaging.type = 2; messaging.x = 5; messaging.y = 2; messaging.spanX = 1; messaging.spanY = 1; messaging.label = "A22920";
                AppTile camera = ItemFactory.addAndCreate(items, messaging); camera.type = 2; camera.x = 0; camera.y = 3; camera.spanX = 1; camera.spanY = 1; camera.label = "99A220";
                AppTile photos = ItemFactory.addAndCreate(items, camera); photos.type = 2; photos.x = 5; photos.y = 3; photos.spanX = 1; photos.spanY = 1; photos.label = "99A220";
                AppTile maps = ItemFactory.addAndCreate(items, photos); maps.type = 3; maps.x = 0; maps.y = 4; maps.spanX = 2; maps.spanY = 2; maps.label = "99A220";
                AppTile social = ItemFactory.addAndCreate(items, maps); social.type = 2; social.x = 2; social.y = 4; social.spanX = 4; social.spanY = 2; social.label = "A22920";
                AppTile gallery = ItemFactory.addAndCreate(items, social); gallery.type = 6; gallery.x = 0; gallery.y = 6; gallery.spanX = 4; gallery.spanY = 1; gallery.label = "A26A20"; gallery.title = "Google"; gallery.order = 507;
                AppTile mail = ItemFactory.addAndCreate(items, gallery); mail.type = 2; mail.x = 4; mail.y = 6; mail.spanX = 1; mail.spanY = 1; mail.label = "A26A20";
                AppTile store = ItemFactory.addAndCreate(items, mail); store.type = 2; store.x = 5; store.y = 6; store.spanX = 1; store.spanY = 1; store.label = "99A220";
                AppTile weather = ItemFactory.addAndCreate(items, store); weather.type = 2; weather.x = 0; weather.y = 7; weather.spanX = 2; weather.spanY = 2; weather.label = "A22920";
                AppTile code = ItemFactory.addAndCreate(items, weather); code.type = 2; code.x = 2; code.y = 7; code.spanX = 1; code.spanY = 1; code.label = "A26A20";
                AppTile analytics = ItemFactory.addAndCreate(items, code); analytics.type = 3; analytics.x = 3; analytics.y = 7; analytics.spanX = 1; analytics.spanY = 1; analytics.label = "99A220";
                AppTile editor = ItemFactory.addAndCreate(items, analytics); editor.type = 2; editor.x = 4; editor.y = 7; editor.spanX = 2; editor.spanY = 2; editor.label = "A26A20";
                AppTile compass = ItemFactory.addAndCreate(items, editor); compass.type = 2; compass.x = 2; compass.y = 8; compass.spanX = 1; compass.spanY = 1; compass.label = "A26A20";
                AppTile files = ItemFactory.addAndCreate(items, compass); files.type = 2; files.x = 3; files.y = 8; files.spanX = 1; files.spanY = 1; files.label = "A26A20";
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
                AppTile bank = ItemFactory.addAndCreate(items, vault); bank.type = 2; bank.x = 2; bank.y = 13; bank.spanX = 4; bank.spanY = 2; bank.label = "A22920";
                AppTile fitness = ItemFactory.addAndCreate(items, bank); fitness.type = 2; fitness.x = 0; fitness.y = 14; fitness.spanX = 1; fitness.spanY = 1; fitness.label = "A26A20";
                // The last tile is never passed to addAndCreate, so it is added here by hand.
                // Without this add, the final tile and its app row would be missing from the
                // INSERT.
                AppTile wallet = ItemFactory.addAndCreate(items, fitness); wallet.type = 2; wallet.x = 1; wallet.y = 14; wallet.spanX = 1; wallet.spanY = 1; wallet.label = "A22920"; items.add(wallet);
                // One app is read by position for each type 2, 3 or 7 tile. This layout has 30 of
                // them (34 tiles minus 4 of type 6), so the list needs at least 30 entries or get
                // throws IndexOutOfBoundsException.
                ArrayList<AppTile> apps = SeedBase.loadAppTiles();
                StringBuilder homeSql = c_2.m("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
                // appIdx moves only on app rows, so apps.get(0) goes to the second entry here,
                // because the first entry is type 6. Reordering tiles changes which app lands in
                // which cell.
                int appIdx = 0;
                for (int i = 0; i < items.size(); i++) {
                    // The separator goes before every entry after the first, so the statement
                    // never ends in a trailing comma.
                    if (i > 0) {
                        homeSql.append(", ");
                    }
                    // Every tile above is type 2, 3 or 6. A tile that matches none of these checks
                    // would add no row but would still get its separator, leaving an empty slot
                    // between two commas.
                    if (ItemTypes.matches(items.get(i).type, 2) || ItemTypes.matches(items.get(i).type, 3) || ItemTypes.matches(items.get(i).type, 7)) {
                        LauncherActions.appendItemRow(homeSql, items.get(i).x, items.get(i).y, (AppTile) apps.get(appIdx), items.get(i).spanX, items.get(i).spanY, items.get(i).label);
                        appIdx++;
                    } else if (ItemTypes.matches(items.get(i).type, 6)) {
                        // Custom rows take the tile's title and order where app rows take an app
                        // from the list.
                        LauncherActions.appendCustomRow(homeSql, items.get(i).x, items.get(i).y, items.get(i).title, items.get(i).spanX, items.get(i).spanY, items.get(i).order, items.get(i).label);
                    }
                }
                return homeSql.toString();
            }
            // This layout fills a 4-column grid, rows 0 to 12. Its 24 tiles cover all 52 cells
            // once each; for example, wideBottom at x=0 with spanX=4 spans a full row. 19 of them
            // are app tiles (24 minus 5 of type 6), so the app list needs at least 19 entries.
            case 28: {
                ArrayList<AppTile> items = new ArrayList<>();
                AppTile dateWidget = new AppTile(); dateWidget.type = 6; dateWidget.x = 0; dateWidget.y = 0; dateWidget.spanX = 2; dateWidget.spanY = 2; dateWidget.label = "f5f5f5"; dateWidget.title = "Date"; dateWidget.order = 403;
                AppTile clockWidget = ItemFactory.addAndCreate(items, dateWidget); clockWidget.type = 6; clockWidget.x = 2; clockWidget.y = 0; clockWidget.spanX = 2; clockWidget.spanY = 1; clockWidget.label = "f5f5f5"; clockWidget.title = "Clock"; clockWidget.order = 103;
                AppTile phone = ItemFactory.addAndCreate(items, clockWidget); phone.type = 2; phone.x = 2; phone.y = 1; phone.spanX = 1; phone.spanY = 1; phone.label = "4994ef";
                AppTile messages = ItemFactory.addAndCreate(items, phone); messages.type = 2; messages.x = 3; messages.y = 1; messages.spanX = 1; messages.spanY = 1; messages.label = "4994ef";
                AppTile spotify = ItemFactory.addAndCreate(items, messages); spotify.type = 6; spotify.x = 0; spotify.y = 2; spotify.spanX = 3; spotify.spanY = 2; spotify.label = "f08c13"; spotify.title = "Music"; spotify.order = 910;
                AppTile upcoming = ItemFactory.addAndCreate(items, spotify); upcoming.type = 2; upcoming.x = 3; upcoming.y = 2; upcoming.spanX = 1; upcoming.spanY = 1; upcoming.label = "4994ef";
                AppTile artists = ItemFactory.addAndCreate(items, upcoming); artists.type = 2; artists.x = 3; artists.y = 3; artists.spanX = 1; artists.spanY = 1; artists.label = "4994ef";
                AppTile email = ItemFactory.addAndCreate(items, artists); email.type = 2; email.x = 0; email.y = 4; email.spanX = 1; email.spanY = 1; email.label = "4994ef";
                AppTile numbers = ItemFactory.addAndCreate(items, email); numbers.type = 3; numbers.x = 1; numbers.y = 4; numbers.spanX = 1; numbers.spanY = 1; numbers.label = "4994ef";
                AppTile placesMap = ItemFactory.addAndCreate(items, numbers); placesMap.type = 2; placesMap.x = 2; placesMap.y = 4; placesMap.spanX = 2; placesMap.spanY = 2; placesMap.label = "429488";
                AppTile stub1 = ItemFactory.addAndCreate(items, placesMap); stub1.type = 2; stub1.x = 0; stub1.y = 5; stub1.spanX = 1; stub1.spanY = 1; stub1.label = "4994ef";
                AppTile stub2 = ItemFactory.addAndCreate(items, stub1); stub2.type = 2; stub2.x = 1; stub2.y = 5; stub2.spanX = 1; stub2.spanY = 1; stub2.label = "4994ef";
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
                // The final tile is added by hand for the same reason as in layout 27:
                // addAndCreate only stores the tile it is given.
                AppTile wideBottom = ItemFactory.addAndCreate(items, wide2); wideBottom.type = 2; wideBottom.x = 0; wideBottom.y = 11; wideBottom.spanX = 4; wideBottom.spanY = 2; wideBottom.label = "4994ef"; items.add(wideBottom);
                ArrayList<AppTile> apps = SeedBase.loadAppTiles();
                StringBuilder homeSql = c_2.m("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
                int appIdx = 0;
                // This uses the same row assembly as layout 27. appIdx starts again at 0, so each
                // layout draws apps from the start of the list.
                for (int i = 0; i < items.size(); i++) {
                    if (i > 0) {
                        homeSql.append(", ");
                    }
                    if (ItemTypes.matches(items.get(i).type, 2) || ItemTypes.matches(items.get(i).type, 3) || ItemTypes.matches(items.get(i).type, 7)) {
                        LauncherActions.appendItemRow(homeSql, items.get(i).x, items.get(i).y, (AppTile) apps.get(appIdx), items.get(i).spanX, items.get(i).spanY, items.get(i).label);
                        appIdx++;
                    } else if (ItemTypes.matches(items.get(i).type, 6)) {
                        LauncherActions.appendCustomRow(homeSql, items.get(i).x, items.get(i).y, items.get(i).title, items.get(i).spanX, items.get(i).spanY, items.get(i).order, items.get(i).label);
                    }
                }
                return homeSql.toString();
            }
            // The default layout fills a 6-column grid, rows 0 to 17. Its 32 tiles cover all 108
            // cells once each, and the 4x4 digitalClock alone takes 16 of them. 29 are app tiles
            // (32 minus 3 of type 6), so the app list needs at least 29 entries.
            default: {
                ArrayList<AppTile> items = new ArrayList<>();
                AppTile digitalClock = new AppTile(); digitalClock.type = 6; digitalClock.x = 0; digitalClock.y = 0; digitalClock.spanX = 4; digitalClock.spanY = 4; digitalClock.label = "fa6107"; digitalClock.title = "Digital Clock"; digitalClock.order = 124;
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
                // The final tile is added by hand because no later addAndCreate call stores it.
                AppTile footerFinal2 = ItemFactory.addAndCreate(items, footerFinal1); footerFinal2.type = 2; footerFinal2.x = 4; footerFinal2.y = 16; footerFinal2.spanX = 2; footerFinal2.spanY = 2; footerFinal2.label = "e37332"; items.add(footerFinal2);
                ArrayList<AppTile> apps = SeedBase.loadAppTiles();
                StringBuilder homeSql = c_2.m("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES");
                int appIdx = 0;
                // This uses the same row assembly as layout 27. Type 6 tiles here (digitalClock,
                // notes1, notes2) consume no app, so apps.get(0) goes to chat.
                for (int i = 0; i < items.size(); i++) {
                    if (i > 0) {
                        homeSql.append(", ");
                    }
                    if (ItemTypes.matches(items.get(i).type, 2) || ItemTypes.matches(items.get(i).type, 3) || ItemTypes.matches(items.get(i).type, 7)) {
                        LauncherActions.appendItemRow(homeSql, items.get(i).x, items.get(i).y, (AppTile) apps.get(appIdx), items.get(i).spanX, items.get(i).spanY, items.get(i).label);
                        appIdx++;
                    } else if (ItemTypes.matches(items.get(i).type, 6)) {
                        LauncherActions.appendCustomRow(homeSql, items.get(i).x, items.get(i).y, items.get(i).title, items.get(i).spanX, items.get(i).spanY, items.get(i).order, items.get(i).label);
                    }
                }
                return homeSql.toString();
            }
        }
    }
}
