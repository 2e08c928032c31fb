/*
 * Builds the icon-pack settings screen entirely from code-built Android views and applies the pack
 * the user picks. createPackSelector offers two built-in packs, and createShapeSelector lists
 * installed packs found through three theme intent actions. createColorSelector builds a row of
 * colour circles that is visible only while the stored xml name is white_appfilter. createPreview
 * fills a two-row preview with eight tiles, taken from the desktop grid and topped up with
 * settings placeholders. Taps go to listener objects that get this fragment plus a pack or index
 * and a mode number. applyIconPack saves the choice to prefs, empties the icon cache and reloads
 * it while the loading view is visible.
 */
package iconpack2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.MultiRoleHolder;

import app.anim.AnimationHolder;
import app.navigation.BackHandler;
import app.graphics.ItemFactory;
import app.ime.TileView;
import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import types.ItemTypes;
import app.page.BasePage;
import app.res.DrawableLoader;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import iconpack.IconPackManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class IconPackFragment extends BasePage implements BackHandler {
    /**
     * Colour strings read by index 0 to 3 in createColorSelector. It must hold at least four
     * entries before that method runs, or get(n) throws.
     */
    public final ArrayList packNames = new ArrayList<>();
    public RelativeLayout emptyLayout;
    public LinearLayout optionsLayout;
    public RelativeLayout loadingView;
    /**
     * May be null. dismiss cancels its dialog only when both the holder and its dialog are
     * non-null.
     */
    public AnimationHolder dialogHolder;

    /**
     * Static entry point that takes the fragment explicitly. It shows the loading view, marks the
     * pack manager as not loaded, saves the selection if one is given, then clears and reloads the
     * shared icon cache.
     */
    public static void applyIconPack(IconPackFragment me, String pkg, String xmlName) {
        me.loadingView.setVisibility(View.VISIBLE);
        // Reset before the reload so the pack manager's loaded flag does not report the previous
        // pack as ready.
        IconPackManager.loaded = false;
        // If either pkg or xmlName is null, nothing is saved and iconPackPackage is left alone, so
        // the call just reloads the currently stored pack.
        if(pkg != null && xmlName != null) {
            // remember selected iconpack
            IconPackManager.iconPackPackage = pkg;
            me.prefs.putStringPref(R.string.pref_key__icon_pack_name, pkg);
              me.prefs.putStringPref(R.string.pref_key__iconpack_xml_name, xmlName);
        }
        // The cached icons are emptied before reloadApps. Otherwise icons rendered with the
        // previous pack could stay in the map alongside the reloaded apps.
        DataStore.getInstance().iconCache.icons.clear();
        DataStore.getInstance().iconCache.reloadApps();
        // A new MultiRoleHolder wrapping this fragment is set as the cache's secondary listener,
        // assigned after reloadApps has been called.
        DataStore.getInstance().iconCache.secondaryListener = new MultiRoleHolder(me);
    }

    /**
     * Wraps one selectable pack in an AppInfo and appends it, so the grid builders can read label,
     * package, xml name and icon from one object per cell.
     */
    public static void addIconPackItem(ArrayList iconpacks, String n, String pack, String xml, Drawable icon) {
        AppInfo app = new AppInfo();
        app.label = n;
        app.packageName = pack;
        app.xmlName = xml;
        app.icon = icon;
        iconpacks.add(app);
    }

    @Override
    public final boolean dismiss() {
        if(dialogHolder != null && dialogHolder.dialog != null) {
            dialogHolder.dialog.cancel();
        }
        LauncherActions.clearLauncherViews();
        return false;
    }

    @Override
    public final boolean handleBack() {
        Launcher.instance.showInterstitialAd();
        return Launcher.instance.navigateBack();
    }

    /**
     * Builds a row of five equal square cells across the screen width minus 10 density units. For
     * example, screenWidth 1080 and density 3 give a row width of 1050, cells of 210 and inner
     * circles of 210 - 9 = 201.
     */
    public final LinearLayout createColorSelector() {
        LinearLayout ll = null;
        int iconsContainerHeigth = -1;
        int appNameTextMultiplier;
        int appIconTextSize;

        iconsContainerHeigth = screenWidth;

        iconsContainerHeigth -= density*10;
        appNameTextMultiplier = iconsContainerHeigth / 5;
        appIconTextSize = (appNameTextMultiplier - (density*3));
        ll = new LinearLayout(context);
        android.widget.LinearLayout.LayoutParams llp;
        ll.setLayoutParams(llp = new android.widget.LinearLayout.LayoutParams(iconsContainerHeigth, appNameTextMultiplier));
        ll.setBackgroundColor(Color.TRANSPARENT);
        llp.setMargins(density * 5, 0, 0, 0);
        // The row is always built but hidden unless the stored xml name is the built-in white
        // pack's white_appfilter. Callers can therefore add it to the layout unconditionally.
        if(prefs.getIconPackXmlName().equals("white_appfilter"))
        {
            ll.setVisibility(android.view.View.VISIBLE);
        }
        else
        {
            ll.setVisibility(View.GONE);
        }

        // Cells 0 to 3 are colour circles taken from packNames. Cell 4 is the add button.
        for(int n = 0; n < 5; n++) {
            RelativeLayout rl = new RelativeLayout(context);
            rl.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(appNameTextMultiplier, appNameTextMultiplier));
            rl.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout rl2 = new RelativeLayout(context);
            android.widget.RelativeLayout.LayoutParams rllp;
            rl2.setLayoutParams(rllp = new android.widget.RelativeLayout.LayoutParams(appIconTextSize, appIconTextSize));
            rllp.addRule(RelativeLayout.CENTER_IN_PARENT);
            rl2.setBackgroundColor(Color.TRANSPARENT);
            rl.addView(rl2);
             // build in 4 icons + "+" icon
            if(n < 4) {
                // Each circle's ActionClickListener gets its own index n, so the listener can look
                // up which colour was tapped.
                LauncherActions.setCircleBackground(rl2, (String) packNames.get(n), density/8);
                rl2.setOnClickListener(new ActionClickListener(this, n, 0));
            } else {
                int sizePadding = density * 2;
                ImageView iv = new ImageView(context);
                android.widget.RelativeLayout.LayoutParams plp;
                iv.setLayoutParams(plp = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                iv.setPadding(sizePadding, sizePadding, sizePadding, sizePadding);
                plp.addRule(RelativeLayout.CENTER_IN_PARENT);
                iv.setImageResource(R.drawable.add);
                Launcher app = Launcher.instance;
                // darkMode is only read from prefs while it is false, with a default of true. Once
                // it is true, this code never turns it back off.
                if(!app.darkMode){
                    app.darkMode = app.preferences.getBooleanPref(R.string.pref_key__dark_mode, true);
                }
                // The add glyph is tinted white on dark mode and black otherwise, so it contrasts
                // with the background.
                if(app.darkMode) {
                    iv.setColorFilter(0xffffffff);
                } else {
                    iv.setColorFilter(0xff000000);
                }
                rl2.addView(iv);
                // The add cell uses MenuClickListener mode 1. Mode 2 is used by the empty-state
                // link in createShapeSelector.
                rl2.setOnClickListener(new MenuClickListener(this, 1));
            }

            ll.addView(rl);
        }

        return ll;
    }

    /**
     * Lays out the two built-in choices as a grid of three-column cells, each holding an icon, a
     * label and a tick that marks the stored pack.
     */
    public final RelativeLayout createPackSelector() {
        RelativeLayout homeLayout=null;
        int iconSpanWidth = -1;
        int iconSpanHeight = -1;
        int iconSize;

        LinearLayout iconListRow = null; // row container

      ArrayList iconPackList = new ArrayList<AppInfo>();
      // built-in white and system icon packs
      String whiteIcon = context.getResources().getString(R.string.white_icon);
      // The white pack is identified by the launcher's own package plus the white_appfilter xml
      // name.
      addIconPackItem(iconPackList, whiteIcon, "com.torribex.wintileslauncher","white_appfilter" , this.context.getResources().getDrawable(R.drawable.ic_icon_pack_white));
      // SYSTEM is a sentinel package name paired with appfilter.xml, not a real installed package.
      addIconPackItem(iconPackList, this.context.getResources().getString(R.string.system_icon), "SYSTEM", "appfilter.xml", this.context.getResources().getDrawable(R.drawable.ic_default_icon_pack));

      homeLayout = new RelativeLayout(this.context);
        android.widget.RelativeLayout.LayoutParams rllp;
        homeLayout.setLayoutParams(rllp = new android.widget.RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
        homeLayout.setBackgroundColor(Color.TRANSPARENT);
        rllp.setMargins(0, density * 3, 0, 0);
        iconSize = screenWidth / 10;
        int k=0;
        // 3 icons per row
        for(int i=0; i < iconPackList.size()-1; i++) {
            iconListRow = new LinearLayout(this.context); // container for each row
            iconListRow.setLayoutParams(new android.widget.LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            iconListRow.setBackgroundColor(Color.TRANSPARENT);
            iconListRow.setOrientation(android.widget.LinearLayout.HORIZONTAL);
            homeLayout.addView(iconListRow);
            int spanWidth = -1;
            int sectionWidth = -1;
            sectionWidth = screenWidth;
            // Each cell is a third of the screen wide. Its height is a fifth of the width plus 2
            // density units: 1080 wide and density 3 give 360 by 222, with a 108 px icon.
            spanWidth = sectionWidth / 3; // split into 3 columns
            iconSpanWidth = sectionWidth / 5;
            iconSpanHeight = iconSpanWidth;
            iconSpanHeight += density*2;

            for(int j = 0; j < 3; j++) {
                // k runs across rows and columns as a flat index into the list. Cells past the end
                // leave an empty gap rather than throwing.
                if(k < iconPackList.size()) { // skip cells past the end of the list
                    final String pack = ((AppInfo)iconPackList.get(k)).packageName;
                    final String xmlName = ((AppInfo)iconPackList.get(k)).xmlName;
                    RelativeLayout content = new RelativeLayout(this.context);
                    content.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(spanWidth, iconSpanHeight));
                    iconListRow.addView(content);
                    content.setBackgroundColor(Color.TRANSPARENT);
                    ImageView iconView = new ImageView(this.context);
                    android.widget.RelativeLayout.LayoutParams iconViewLayout;
                    iconView.setLayoutParams(iconViewLayout = new android.widget.RelativeLayout.LayoutParams(iconSize, iconSize));
                    iconViewLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    iconViewLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    iconView.setImageDrawable(((AppInfo)iconPackList.get(k)).icon);
                    content.addView(iconView);
                    TextView iconNameView = new TextView(this.context);
                    android.widget.RelativeLayout.LayoutParams iconNameViewLayout;
                    iconNameView.setLayoutParams(iconNameViewLayout = new android.widget.RelativeLayout.LayoutParams(spanWidth, iconSize*70/100));
                    iconNameViewLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    // The label starts just under the icon, at iconSize + density/2, and is 70% of
                    // the icon's height. For 108 px that gives a 75 px label.
                    iconNameViewLayout.setMargins(0, iconSize + density/2, 0, 0);
                    iconNameView.setText(((AppInfo)iconPackList.get(k)).label);
                    iconNameView.setGravity(Gravity.CENTER);
                    content.addView(iconNameView);
                    LauncherActions.styleTextView(iconNameView, 11, fontSize, fontColor, typeface,0);
                    ImageView tick = new ImageView(this.context);
                    android.widget.RelativeLayout.LayoutParams tickLayout;
                    tick.setLayoutParams(tickLayout = new android.widget.RelativeLayout.LayoutParams(iconSize/2, iconSize/2));
                    tickLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    // The tick is half an icon wide and sits another half icon further down, at
                    // 108 + 1 + 54 = 163 for the numbers above.
                    tickLayout.setMargins(0, iconSize + density/2  + iconSize/2, 0, 0);
                    tick.setImageResource(R.drawable.right_check);
                    // fontColor is a hex string without the leading #, so one is added before
                    // parsing.
                    tick.setColorFilter(Color.parseColor("#"+fontColor));
                    // Only the package is compared here. When no pack is stored, the default is
                    // the launcher's own package, so the white pack shows the tick.
                    if(pack.equals(prefs.getStringPref(R.string.pref_key__icon_pack_name, Launcher.instance.getPackageName()))) {
                        tick.setVisibility(View.VISIBLE);
                    } else {
                        tick.setVisibility(View.INVISIBLE);
                    }
                    content.addView(tick);
                    // Mode 0 marks a tap from the built-in grid. createShapeSelector passes 1 for
                    // the same listener.
                    content.setOnClickListener(new LoadingClickListener(this, pack, xmlName, 0));
                }
                k++;
            }
        }

        return homeLayout;
    }

    /**
     * Builds a preview with two rows of four AppIconViews inside an IconShapePreview that spans
     * three quarters of the screen width. It uses desktop tiles first and settings placeholders
     * for any empty slots.
     */
    public final RelativeLayout createPreview() {
        RelativeLayout iconPackOverlayed = null;
        int iconTextSize = -1;
        // n_list and shownCount live outside the row loop, so the second row continues at item 4
        // and the count reaches 8 in total.
        int n_list = 0;
        int shownCount = 0;

                iconPackOverlayed = new RelativeLayout(this.context);
                android.widget.RelativeLayout.LayoutParams childParams;
                iconPackOverlayed.setLayoutParams(childParams = new android.widget.RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
                childParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                IconShapePreview preview = new IconShapePreview(this.context, fontColor, screenWidth);
                android.widget.RelativeLayout.LayoutParams previewLayout;
        preview.setLayoutParams(previewLayout = new android.widget.RelativeLayout.LayoutParams(screenWidth*3/4,RelativeLayout.LayoutParams.MATCH_PARENT));
                // center horizontally
                previewLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
                iconPackOverlayed.addView(preview);
                preview.setBackgroundColor(Color.TRANSPARENT);
                // unitOfDimension is the cell width: 1080 / 6 = 180 px per icon slot.
                int unitOfDimension = screenWidth / 6; 

                // create 2 rows, each row contains maximum 4 icons per line
                for(int m = 0; m < 2; m++) {

                        LinearLayout iconOverlayed = new LinearLayout(this.context);
                        android.widget.LinearLayout.LayoutParams layoutIconOverlayed;
                        iconOverlayed.setLayoutParams(layoutIconOverlayed = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                        iconOverlayed.setOrientation(android.widget.LinearLayout.HORIZONTAL);
                        // Row 0 sits at 4% of the screen height. Row 1 is moved to 1.5 units,
                        // which is 270 px for a 1080-wide screen.
                        iconOverlayed.setY((float)(4*screenHeight)/100.0F);
                        if(m == 1) { // row 2
                           iconOverlayed.setY(3.0f*(float)unitOfDimension/2.0f);
                        }
                        iconOverlayed.setPadding(5*density/2, unitOfDimension/5,0, 0);

                        int position = 0;
                        int shortNoteWidth = unitOfDimension;
               // The list is rebuilt for each row. Row 1 depends on the grid yielding the same
               // eight entries, since it reads them from index 4 on.
               ArrayList appItemList = new ArrayList();
    Launcher launcher = Launcher.instance;
                   // Stops scanning once eight items are collected or the grid runs out of
                   // children.
                   for (int i = 0; i < launcher.desktopGrid.getChildCount() && appItemList.size() < 8; i++) {
                       View v = launcher.desktopGrid.getChildAt(i);
                       if (v instanceof TileView) {
          AppTile topBarApp = ((TileView) v).getItem();
           // Only tiles whose type matches 2 are copied. The copy is a fresh 1x1 tile whose label
           // holds the theme colour, so the desktop tile itself is not changed.
           if(ItemTypes.matches(topBarApp.type,2)) {
               AppTile appItem = new AppTile();
               appItem.type = 2;
               appItem.label = Launcher.instance.getThemeColor();
               appItem.title = topBarApp.title;
               appItem.setComponentName(topBarApp.component);
               appItem.spanX = 1;
               appItem.spanY = 1;
               appItem.x = position;
               appItem.y = 0;
               appItemList.add(appItem);
           }
           // position counts every TileView, matched or not, so x keeps the tile's order among the
           // grid's tile views.
           position=position+1;
                       }
                   }

               /*
                * Fill the remaining slots with settings shortcuts
                */
               for(; appItemList.size() < 8; position++)
               {
                AppTile appItem = new AppTile();
                appItem.type = 7;
                appItem.label = Launcher.instance.getThemeColor();
                appItem.x = position;
                appItem.y = 0;
                appItem.title ="Launcher Settings";
                appItemList.add(appItem);
               }

                        // Stops when n_list reaches the list size, so no index past the eight
                        // items is read even if the breaks below were never hit.
                        for(int j = 0; j < appItemList.size() && n_list != appItemList.size(); j++) {
                            final AppTile data = (AppTile)appItemList.get(n_list++);
                            AppIconView itemTextView = new AppIconView(this.context);
                            itemTextView.setWillNotDraw(false);
                            itemTextView.width = unitOfDimension;
                Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            itemTextView.paint = textPaint;
                            textPaint.setStrokeWidth(2f);
                            textPaint.setStyle(Paint.Style.STROKE);
                            textPaint.setColor(0xffffffff);
                            itemTextView.bounds = new RectF();
                TextPaint labelPaint = itemTextView.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                // Unit 1 is COMPLEX_UNIT_DIP, so the label is 11 dp plus the launcher's font size
                // offset, converted to pixels for this display.
                iconTextSize = (int) TypedValue.applyDimension(1, 11f+ Launcher.instance.fontSize, itemTextView.getResources().getDisplayMetrics());
                labelPaint.setTextSize(iconTextSize);
                labelPaint.setColor(0xffffffff);
                labelPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
                // The icon is inset by a quarter of the slot. For a 180 px slot, offsetX is 45 and
                // the square icon size is 135.
                itemTextView.offsetX = unitOfDimension*25/100;
                                itemTextView.size = shortNoteWidth - itemTextView.offsetX;
                                itemTextView.height = itemTextView.size;
                // iconPadding is multiplied by the icon size, scaling whatever value the view
                // starts with to this slot.
                itemTextView.iconPadding *= itemTextView.size;
                if (null != itemTextView.appInfo) {

                    itemTextView.icon = DataStore.getInstance().iconCache.getIcon(itemTextView.appInfo.component);
                    // Type 7 entries get the default settings drawable in place of the cached
                    // icon.
                    if(ItemTypes.matches(itemTextView.appInfo.type,7)) {
                       itemTextView.icon = DrawableLoader.getDrawable(Launcher.instance.getResources(), R.drawable.default_settings, null);
                    }
                }

    itemTextView.setLayoutParams(new RelativeLayout.LayoutParams(shortNoteWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
    itemTextView.setConfiguredApp(data);
                          
                            iconOverlayed.addView((View)itemTextView); // add each icon to LinearLayout
                            // The fourth view ends row 0. The eighth ends row 1, which is the last
                            // row, so each row holds at most four views.
                            if(++shownCount == 4) { // break into 2 line, with each line 4 apps
                                break;
                            } else
                            if(shownCount == 8) {
                                break;
                            }
                        }
                        
                        preview.addView(iconOverlayed);
                }



        return iconPackOverlayed;
    }

    /**
     * Finds installed icon packs through three theme intent actions, then shows them in a
     * scrollable three-column grid. If none are found, it shows a help text and a link instead.
     */
    public final RelativeLayout createShapeSelector() {
        RelativeLayout homeLayout;
        int iconSpanHeight = -1;
        int iconSize;

        homeLayout = new RelativeLayout(this.context);
        android.widget.RelativeLayout.LayoutParams rllp;
    homeLayout.setLayoutParams(rllp = new android.widget.RelativeLayout.LayoutParams(screenWidth,RelativeLayout.LayoutParams.WRAP_CONTENT));
        ArrayList iconPackList = new ArrayList<AppInfo>();
        final Context context = this.context;
        HashMap iconPackMap = new HashMap();
    PackageManager ipm = context.getPackageManager();
    Intent demoIntent = new Intent("org.adw.launcher.THEMES");
    final Intent appfilterIntent = new Intent("com.gau.go.launcherex.themeObject");
    Intent teslaIntent = new Intent("com.teslacoilsw.launcher.THEME");

    // Each query returns the activities that handle one theme action, with meta-data included.
    List lst1 = ipm.queryIntentActivities(demoIntent, PackageManager.GET_META_DATA);
    List lst2 = ipm.queryIntentActivities(appfilterIntent, PackageManager.GET_META_DATA);
    List lst3 = ipm.queryIntentActivities(teslaIntent, PackageManager.GET_META_DATA);

    ArrayList list = new ArrayList();
    list.addAll(lst1);
    list.addAll(lst2);
    list.addAll(lst3);

    Iterator<ResolveInfo> ite = list.iterator();
    while(ite.hasNext()) {
        ResolveInfo ri = ite.next();
        final IconPackManager pm = new IconPackManager();
        try {
            // Packages whose info cannot be loaded are skipped, because the put below is inside
            // the try.
            ApplicationInfo ai = ipm.getApplicationInfo(ri.activityInfo.packageName, PackageManager.GET_META_DATA);
            String s = context.getPackageManager().getApplicationLabel(ai).toString();
            // Keying by package/activity merges an activity that matches several actions into one
            // entry. Different activities of the same package stay separate.
            iconPackMap.put(ri.activityInfo.packageName+"/"+ri.activityInfo.name, pm);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    // HashMap iteration order is unspecified, so the grid order does not follow the query order.
    Iterator itr = iconPackMap.entrySet().iterator();   



    PackageManager m = this.context.getPackageManager();
    while (itr.hasNext()) {
        Map.Entry pair = (Map.Entry)itr.next();
        String[] k = pair.getKey().toString().split("/");
        // Keys without a slash cannot be split into package and activity and are skipped.
        if(k.length < 2){
            continue;
        }
        String def = null;
        String pack = k[0];
        String activity = k[1];
            ApplicationInfo appInfo;
            try {
                String next = pack.split("/")[0];
                appInfo = m.getApplicationInfo(next, 0);
                // The display name is the app label. It falls back to (unknown) if the package has
                // gone.
                def = m.getApplicationLabel(appInfo).toString();
            } catch (PackageManager.NameNotFoundException e1) {
                def = "(unknown)";
            }
            
            // The icon cache is tried first, then the app's own icon. If both fail the cell gets a
            // null drawable.
            Drawable iconPackIcon = DataStore.getInstance().iconCache.getIcon(pack + "/" + activity);
            if(null == iconPackIcon)
            {
                try {
                    iconPackIcon = this.context.getPackageManager().getApplicationIcon(k[0]);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            
            // Every installed pack is offered with the fixed xml name appfilter.xml.
            IconPackFragment.addIconPackItem(iconPackList, def, k[0],"appfilter.xml", iconPackIcon);
    }

        ScrollView sv = new ScrollView(context);
        android.widget.LinearLayout.LayoutParams sv_param;
        sv.setLayoutParams(sv_param = new android.widget.LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        homeLayout.addView(sv);

        LinearLayout iconList = new LinearLayout(this.context);
        android.widget.LinearLayout.LayoutParams layoutStubWrap;
        iconList.setLayoutParams(layoutStubWrap = new android.widget.LinearLayout.LayoutParams(screenWidth,LinearLayout.LayoutParams.WRAP_CONTENT));
        iconList.setOrientation(android.widget.LinearLayout.VERTICAL);
        int padding = LauncherActions.dpToPx(10.0F);
        iconList.setPadding(0,padding,0,0);
        iconList.setBackgroundColor(Color.TRANSPARENT);
        sv.addView(iconList);

        LinearLayout iconListRow = null; // row container
        iconSize = screenWidth / 10;
        int k=0;
        // 3 icons per row
        for(int i=0; i < (iconPackList.size() + 2) / 3; i++) {
            iconListRow = new LinearLayout(this.context); // container for each row
            iconListRow.setLayoutParams(new android.widget.LinearLayout.LayoutParams(screenWidth,LinearLayout.LayoutParams.WRAP_CONTENT));
            iconListRow.setBackgroundColor(Color.TRANSPARENT);
            iconListRow.setOrientation(android.widget.LinearLayout.HORIZONTAL);
            iconList.addView(iconListRow);
            int width = -1;
            int w = -1;
            int rh = -1;
            width = screenWidth;
            // Same cell sizing as createPackSelector: a third of the width, and a fifth of the
            // width plus 2 density units high.
            rh = width / 3; // split into 3 columns
            w = width / 5;
            iconSpanHeight=w;
            iconSpanHeight += density*2;

            for(int j = 0; j < 3; j++) {
                if(k < iconPackList.size()) { // skip cells past the end of the list
                    final String pack = ((AppInfo)iconPackList.get(k)).packageName;
                    final String xmlName = ((AppInfo)iconPackList.get(k)).xmlName;
                    RelativeLayout content = new RelativeLayout(context);
                    android.widget.RelativeLayout.LayoutParams llp;
                    content.setLayoutParams(llp = new android.widget.RelativeLayout.LayoutParams(rh, iconSpanHeight));
                    iconListRow.addView(content);
                    content.setBackgroundColor(Color.TRANSPARENT);
                    ImageView iconView = new ImageView(context);
                    android.widget.RelativeLayout.LayoutParams rlp2;
                    iconView.setLayoutParams(rlp2 = new android.widget.RelativeLayout.LayoutParams(iconSize,iconSize));
                    rlp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    rlp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    iconView.setImageDrawable(((AppInfo)iconPackList.get(k)).icon);
                    content.addView(iconView);
                    TextView iconNameView = new TextView(context);
                    android.widget.RelativeLayout.LayoutParams inp;
                    iconNameView.setLayoutParams(inp = new android.widget.RelativeLayout.LayoutParams(rh, iconSize*70/100));
                    inp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    inp.setMargins(0, iconSize+density/2, 0, 0);
                    iconNameView.setText(((AppInfo)iconPackList.get(k)).label);
                    iconNameView.setGravity(Gravity.CENTER);
                    content.addView(iconNameView);
                    LauncherActions.styleTextView(iconNameView, 11, fontSize, fontColor, typeface,0);

                    ImageView tick = new ImageView(context);
                    android.widget.RelativeLayout.LayoutParams tickLayout;
                    tick.setLayoutParams(tickLayout = new android.widget.RelativeLayout.LayoutParams(iconSize/2, iconSize/2));
                    tickLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    tickLayout.setMargins(0, iconSize  + density/2  + iconSize/2, 0, 0);
                    tick.setImageResource(R.drawable.right_check);
                    tick.setColorFilter(Color.parseColor("#"+fontColor));
                    // Unlike the built-in grid, this tick needs both the stored package and the
                    // stored xml name to match.
                    if(pack.equals(prefs.getStringPref(R.string.pref_key__icon_pack_name, Launcher.instance.getPackageName()))
                        && xmlName.equals(prefs.getIconPackXmlName())) {
                        tick.setVisibility(View.VISIBLE);
                    } else {
                        tick.setVisibility(View.INVISIBLE);
                    }
                    content.addView(tick);
                    // Mode 1 tells the listener the pack came from the installed-pack list.
                    content.setOnClickListener(new LoadingClickListener(this, pack, xmlName, 1));
                }
                k++;
            }
        }

        // With no packs found, the scroll area shows an explanation plus an underlined link
        // instead of an empty grid.
        if(iconPackList.size() == 0) {
            TextView tv = new TextView(context);
      android.widget.RelativeLayout.LayoutParams rllp2;
            tv.setLayoutParams(rllp2 = new android.widget.RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
            tv.setPadding(screenWidth/15, LauncherActions.dpToPx(5.0F), screenWidth/15, 0);
            ItemFactory.setText(context, R.string.no_iconpack, tv);
            tv.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.8f);
            tv.setTextColor(Color.parseColor("#"+fontColor));
            tv.setBackgroundColor(Color.TRANSPARENT);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            iconList.addView(tv);
            LauncherActions.styleTextView(tv, 12, fontSize, fontColor, typeface,0);
            // The message may wrap to any number of lines. The link below is limited to one.
            tv.setMaxLines(Integer.MAX_VALUE);

            tv = new TextView(context);
            // Both text views share the same LayoutParams object, so changing it affects both.
            tv.setLayoutParams(rllp2);
            tv.setPadding(screenWidth/15, screenWidth/25, screenWidth/15, LauncherActions.dpToPx(5.0F));
            tv.setText(context.getResources().getString(R.string.icon_pack));
            tv.setBackgroundColor(Color.TRANSPARENT);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setMaxLines(1);
            tv.setPaintFlags(tv.getPaintFlags()|  Paint.UNDERLINE_TEXT_FLAG);
            tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            iconList.addView(tv);
            LauncherActions.styleTextView(tv, 12, fontSize, fontColor, typeface,1);
            // MenuClickListener mode 2 handles the link tap.
            tv.setOnClickListener(new MenuClickListener(this, 2));
        }
        return homeLayout;
    }

}
