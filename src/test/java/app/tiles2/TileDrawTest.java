package app.tiles2;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.torribex.wintileslauncher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;

import app.view.WidgetView;
import w4.WidgetFactoryTest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TileDrawTest {

    @Test
    public void previewTileOfEachListenerKindPaintsItsFace() {
        Launcher launcher = WidgetFactoryTest.launcherBehindGate();
        // Battery, clock, analog face, calendar, network and memory listeners.
        int[] codes = {5, 108, 224, 402, 601, 801};
        for (int code : codes) {
            WidgetView view = WidgetFactoryTest.make(launcher, code);
            view.measure(200, 200);
            view.layout(0, 0, 200, 200);
            Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // Beyond the tile colour and its border, the face adds colours of its own.
            HashSet<Integer> colours = new HashSet<>();
            for (int x = 0; x < 200; x++) {
                for (int y = 0; y < 200; y++) {
                    colours.add(bitmap.getPixel(x, y));
                }
            }
            assertTrue("code " + code + " drew " + colours.size() + " colours", colours.size() > 3);
        }
    }
}
