package com.torribex.wintileslauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import app.launcher.AppTile;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part of a start: Android (here Robolectric) creates the application, then launches the
 * launcher from the HOME intent at a phone size, resumes and lays it out. The window is written to
 * target/screen.png and what it shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class Start {
    public static void main(String[] args) {
        org.junit.runner.JUnitCore.main(Start.class.getName());
    }

    @Test
    public void start() throws Exception {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class, home);
        try {
            controller.setup();
        } catch (RuntimeException e) {
            // The launcher's own package check keeps its data store unpublished for any package
            // it does not accept; onCreate then stops here.
            System.out.println("the launcher stopped at its setup check: " + e.getMessage());
        }
        shadowOf(Looper.getMainLooper()).idle();
        Launcher launcher = controller.get();
        View root = launcher.getWindow().getDecorView();
        DisplayMetrics screenSize = launcher.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(screenSize.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screenSize.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screenSize.widthPixels, screenSize.heightPixels);
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + root.getWidth() + "x" + root.getHeight() + " written to target/screen.png");
        if (launcher.pager == null) {
            System.out.println("nothing is on screen: the launcher did not get past its setup check");
            return;
        }
        System.out.println("page shown: " + (launcher.pager.getCurrentItem() == 0 ? "home tiles" : "app list"));
        ViewGroup grid = launcher.desktopGrid;
        System.out.println("tiles on the home screen: " + grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            Object tag = grid.getChildAt(i).getTag();
            System.out.println("  " + (tag instanceof AppTile ? ((AppTile) tag).title : grid.getChildAt(i).getClass().getSimpleName()));
        }
    }
}
