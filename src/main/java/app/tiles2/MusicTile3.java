/*
 * Draws a music-player tile that mirrors the track title, artist, album art and play state of the
 * shared DataStore music controller, and turns taps into controller commands. The controller
 * pushes changes through the MusicListener callbacks, which store them in fields and redraw while
 * attached. onDraw recomputes every button and text rectangle from the current bounds on each
 * pass, and onTouch hit-tests against those rectangles, so taps follow the last drawn layout. The
 * constructor registers with the controller unless isWindowsTile is set. Detach removes the tile
 * and records whether that worked, and attach re-adds it only in that case.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.listeners.MusicListener;
import app.music.TouchListener;
import app.view.WidgetType;
import app.view.WidgetView;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;
import androidx.core.content.res.ResourcesCompat;

public final class MusicTile3 extends WidgetView implements MusicListener, TouchListener
{
   public final Paint paint;

   public final TextPaint titlePaint;
   public final TextPaint artistPaint;

   /**
    * These defaults are replaced in the constructor by the controller's current values.
    */
   public String title = "Unknown";
   public String artist = "Unknown";

   public final Drawable playIcon;
   public final Drawable pauseIcon;
   public final Drawable nextIcon;
   public final Drawable prevIcon;
   public final Drawable listIcon;

   /**
    * The button rectangles are rebuilt in each onDraw and read by onTouch for hit testing.
    */
   public final RectF playRect;
   public final RectF prevRect;
   public final RectF nextRect;

   public boolean isPlaying;
   /**
    * Current album art, cropped to artBounds; when null, defaultArt is drawn instead.
    */
   public Bitmap artwork;
   /**
    * Bundled fallback art, decoded and cropped once on the first draw.
    */
   public Bitmap defaultArt;
   /**
    * Square area for the art, set in onDraw; it stays empty until the first draw.
    */
   public final Rect artBounds;
   public float artSize;
   public final RectF titleRect;
   public final RectF artistRect;
   public final RectF listRect;
   public float buttonSize;
   public int iconInset;

   public float touchDownX;
   public float touchDownY;

   public boolean attached;
   // Set when detach took this view off the player's listeners; the next attach puts it back.
   public boolean listenerRemoved;
   /**
    * When true, the next draw crops artwork to artBounds. The constructor sets it because the
    * controller's art arrives before any bounds exist, and the end of onDraw clears it.
    */
   public boolean artworkDirty;

   public MusicTile3(Context context, AppTile appTile, boolean isBigTile, boolean isWindowsTile) {
      super(context, appTile);
      if (!isWindowsTile) {
         setOnTouchListener(this);
         DataStore.getInstance().musicController.addListener(this);
      }
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      titlePaint.setColor(Color.WHITE);
      titlePaint.setTextAlign(Paint.Align.LEFT);
      // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this converts 10 dp to pixels and truncates.
      // onDraw later resizes both paints to fit the layout.
      final int fontSize = (int) TypedValue.applyDimension(1, 10.0f, getResources().getDisplayMetrics());
      titlePaint.setTextSize(fontSize);
      artistPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      artistPaint.setColor(Color.WHITE);
      artistPaint.setTextAlign(Paint.Align.LEFT);
      final int fontSize2 = (int) TypedValue.applyDimension(1, 9.0f, getResources().getDisplayMetrics());
      artistPaint.setColor(Color.LTGRAY);
      artistPaint.setTextSize(fontSize2);
      playRect = new RectF();
      prevRect = new RectF();
      nextRect = new RectF();
      artBounds = new Rect();
      titleRect = new RectF();
      artistRect = new RectF();
      listRect = new RectF();
      playIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.play, context.getTheme());
      pauseIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.pause, context.getTheme());
      nextIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.next, context.getTheme());
      prevIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.previous, context.getTheme());
      listIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.song_list, context.getTheme());
      title = DataStore.getInstance().musicController.title;
      artist = DataStore.getInstance().musicController.artist;
      artwork = DataStore.getInstance().musicController.albumArt;
      artworkDirty = true;
   }

   @Override
   public final void onColorChanged(final String title) {
      if (attached) {
         invalidate();
      }
   }

   @Override
   public final void onSongChanged(final String title, final String artistName, final Bitmap bitmap, final boolean playing) {
      this.title = title;
      artist = artistName;
      isPlaying = playing;
      // A new bitmap is cropped at once to the current art size. Before the first draw artBounds
      // is 0 by 0, so circularCrop returns null and the default art shows. A null bitmap clears
      // the art and leads to the same fallback.
      if (bitmap != null) {
         artwork = circularCrop(bitmap, artBounds.width(), artBounds.height());
      }
      else {
         artwork = null;
      }
      if (attached) {
         invalidate();
      }
   }

   @Override
   public final void onPlayStateChanged(final boolean isPlaying) {
      this.isPlaying = isPlaying;
      if (attached) {
         invalidate();
      }
   }

   @Override
   public final void onProgressChanged(final int state, final boolean isPlaying) {
      this.isPlaying = isPlaying;
      if (attached) {
         invalidate();
      }
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      attached = true;
      // The tile is re-added only after a successful removal, so a registration from the
      // constructor that still stands is not added a second time.
      if (listenerRemoved) DataStore.getInstance().musicController.listeners.add(this);
   }

   @Override
   public final void onDetachedFromWindow() {
      // Cleared first so controller callbacks stop invalidating this view.
      attached = false;
      listenerRemoved = DataStore.getInstance().musicController.removeListener(this);
      super.onDetachedFromWindow();
   }



   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      drawBorder(canvas);
      // item.label must hold hex color digits; Color.parseColor throws IllegalArgumentException
      // for anything else.
      paint.setColor(Color.parseColor("#" + item.label));
      paint.setStyle(Paint.Style.FILL);
      paint.setStrokeWidth(scale2 / 2);


      canvas.drawRect(bounds, paint);
      // Layout example for a 400 x 200 tile: buttonSize is 52 and playRect spans x 200..252 and y
      // 90..142. prevRect covers x 148..200 and nextRect x 252..304 on the same row.
      buttonSize = bounds.width() * 0.13f;
      playRect.set(bounds.left + bounds.width() * 0.5f,
              bounds.top + bounds.height() * 0.45f,
              bounds.left + bounds.width() * 0.5f + buttonSize,
              bounds.top + bounds.height() * 0.45f + buttonSize);

      prevRect.set(playRect.left - buttonSize, playRect.top, playRect.left, playRect.bottom);
      nextRect.set(playRect.right, playRect.top, playRect.right + buttonSize, playRect.bottom);
      paint.setColor(Color.RED);
      paint.setColor(Color.CYAN);
      paint.setColor(Color.CYAN);
      // The paint ends up opaque white, and drawBitmap uses the paint's alpha, so the art is drawn
      // fully opaque.
      paint.setColor(Color.WHITE);

      // The art square is 85% of the height with a 7.5% margin; on the 400 x 200 tile it spans
      // 15..185 on both axes.
      artSize = bounds.height() * 0.85f;
      artBounds.set((int) (bounds.left + bounds.height() * 0.075f),
              (int) (bounds.top + bounds.height() * 0.075f),
              (int) (bounds.left + bounds.height() * 0.075f + artSize),
              (int) (bounds.top + bounds.height() * 0.075f + artSize));

      // Crop default art to the art bounds if needed
      if (defaultArt == null) {
         defaultArt = BitmapFactory.decodeResource(getResources(), R.drawable.music_new);
         defaultArt = circularCrop(defaultArt, artBounds.width(), artBounds.height());
      }

      // Crop artwork to the art bounds if needed
      if (artworkDirty && artwork != null) {
         // artworkDirty is cleared at the end of this draw, so this crop runs once each time the
         // flag is set.
         artwork = circularCrop(artwork, artBounds.width(), artBounds.height());
      }

      // The list button sits in the bottom-right corner; on the 400 x 200 tile it covers x
      // 336.8..388 and y 148..200.
      listRect.set(
              bounds.right - bounds.width() * 0.028f - buttonSize,
              bounds.bottom - buttonSize,
              bounds.right - bounds.width() * 0.03f,
              bounds.bottom
      );
      // The title band starts 10% of the art width past the art, ends at the list button and is 4%
      // of the tile width tall. On the 400 x 200 tile it covers x 202..336.8 and y 15..31.
      titleRect.set(
              artBounds.right + artBounds.width() *0.1f,
              artBounds.top,
              listRect.left,
              artBounds.top + bounds.width() * 0.04f
      );

      // The text size follows the band height, here 16 * 0.8 = 12.8 px. ellipsize then shortens
      // the title in the middle to fit the band width.
      titlePaint.setTextSize(titleRect.height() * 0.8f);
      String truncatedTitle = TextUtils.ellipsize(title, titlePaint, titleRect.width(), TextUtils.TruncateAt.MIDDLE).toString();
      canvas.drawText(truncatedTitle, titleRect.left, ItemFactory.baselineY(titlePaint, titlePaint.descent(), 2, titleRect.centerY()), titlePaint);

      // The artist band sits directly below and is 80% as tall: 12.8 px high with 10.24 px text.
      artistRect.set(titleRect.left, titleRect.bottom, titleRect.right, titleRect.bottom + titleRect.height() * 0.8f);
      artistPaint.setTextSize(artistRect.height() * 0.8f);
      String truncatedArtist = TextUtils.ellipsize(artist, artistPaint, artistRect.width(), TextUtils.TruncateAt.MIDDLE).toString();
      canvas.drawText(truncatedArtist, artistRect.left, ItemFactory.baselineY(artistPaint, artistPaint.descent(), 2, artistRect.centerY()), artistPaint);

      // Icons are inset by 55% of a button: (int)(52 * 0.55) = 28, which leaves a 24 px icon set
      // 14 px in from each side.
      iconInset = (int) (buttonSize * 0.55f);

      // Draw artwork first: on a wide tile it reaches under the previous button
      if (artwork != null) {
         canvas.drawBitmap(artwork, artBounds.left, artBounds.top, paint);
      } else {
         canvas.drawBitmap(defaultArt, artBounds.left, artBounds.top, paint);
      }

      // Pause is shown while playing and play otherwise; both go in playRect.
      if (isPlaying) {
         if (pauseIcon != null) {
            canvas.save();
            canvas.translate(playRect.left + iconInset / 2f, playRect.top + iconInset / 2f);
            // After the translate, the bounds start at the origin. The height also uses the rect
            // width, so each icon is square.
            pauseIcon.setBounds(0, 0, (int) playRect.width() - iconInset, (int) playRect.width() - iconInset);
            pauseIcon.draw(canvas);
            canvas.restore();
         }
      }
      else {
         if (playIcon != null) {
            canvas.save();
            canvas.translate(playRect.left + iconInset / 2f, playRect.top + iconInset / 2f);
            playIcon.setBounds(0, 0, (int) playRect.width() - iconInset, (int) playRect.width() - iconInset);
            playIcon.draw(canvas);
            canvas.restore();
         }
      }
         if (prevIcon != null) {
            canvas.save();
            canvas.translate(prevRect.left + iconInset / 2f, prevRect.top + iconInset / 2f);
            prevIcon.setBounds(0, 0, (int) prevRect.width() - iconInset, (int) prevRect.width() - iconInset);
            prevIcon.draw(canvas);
            canvas.restore();
         }
         if (nextIcon != null) {
            canvas.save();
            canvas.translate(nextRect.left + iconInset / 2f, nextRect.top + iconInset / 2f);
            nextIcon.setBounds(0, 0, (int) nextRect.width() - iconInset, (int) nextRect.width() - iconInset);
            nextIcon.draw(canvas);
            canvas.restore();
         }


         if (listIcon != null) {
            canvas.save();
            canvas.translate(listRect.left + iconInset / 2f, listRect.top + iconInset / 2f);
            listIcon.setBounds(0, 0, (int) listRect.width() - iconInset, (int) listRect.width() - iconInset);
            listIcon.draw(canvas);
            canvas.restore();
         }
         drawIcons(canvas);

         artworkDirty = false;

   }



   @Override
   public final boolean onTouch(final View view, final MotionEvent motionEvent) {
      // In edit mode the base view handles the touch and no player command runs.
      if (Launcher.instance.getLauncherBaseView().getInEditMode()) {
         return super.onTouch(view, motionEvent);
      }
      switch (motionEvent.getAction()) {
         case MotionEvent.ACTION_DOWN: {
            // Only the down position is kept; ACTION_UP hit-tests with it, so the press location
            // decides the button.
            touchDownX = motionEvent.getX();
            touchDownY = motionEvent.getY();
            break;
         }
         case MotionEvent.ACTION_UP: {
            // Commands run only when isTapGesture accepts the down and up positions. The hit tests
            // use strict bounds, so a press exactly on an edge, such as the line between previous
            // and play, matches no button.
            if (LauncherActions.isTapGesture(touchDownX, motionEvent.getX(), touchDownY, motionEvent.getY(), false, false)) {
               if (touchDownX > playRect.left && touchDownX < playRect.right && touchDownY > playRect.top && touchDownY < playRect.bottom) {
                  DataStore.getInstance().musicController.togglePlayPause();
               }
               else if (touchDownX > prevRect.left && touchDownX < prevRect.right && touchDownY > prevRect.top && touchDownY < prevRect.bottom) {
                  DataStore.getInstance().musicController.playPreviousWithPermission();
               }
               else if (touchDownX > nextRect.left && touchDownX < nextRect.right && touchDownY > nextRect.top && touchDownY < nextRect.bottom) {
                  DataStore.getInstance().musicController.playNextWithPermission();
               }
               else if (touchDownX > listRect.left && touchDownX < listRect.right && touchDownY > listRect.top && touchDownY < listRect.bottom) {
                  DataStore.getInstance().musicController.openPlaylist();
               }
            }
            break;
         }
      }
      // Returning false leaves the touch unconsumed, so the view's own touch handling still runs.
      return false;
   }

   @Override
   public final void setupContent() {
      widgetType = WidgetType.MUSIC_PLAYER;
   }

   // Scales the bitmap so its shorter side fits the target and crops it around the center
   public final Bitmap circularCrop(Bitmap bitmap, int targetWidth, int targetHeight) {
      // The scale ratio comes from the shorter side, so that side becomes its target and the other
      // side keeps the aspect. For example, a 600 x 400 bitmap with a 170 x 170 target scales by
      // 400/170 to 255 x 170.
      float widthRatio;
      float heightRatio;
      int width;
      int height;

      if (bitmap.getHeight() > bitmap.getWidth()) {
         widthRatio = (float) bitmap.getWidth() / targetWidth;
         width = targetWidth;
         height = Math.round(bitmap.getHeight() / widthRatio);
      } else {
         heightRatio = (float) bitmap.getHeight() / targetHeight;
         height = targetHeight;
         width = Math.round(bitmap.getWidth() / heightRatio);
      }
      // A zero or negative size, as with an empty 0 x 0 target, returns null instead of a bitmap.
      if (width <= 0 || height <= 0) { return null; }
      // Scaling runs without filtering, so each pixel is taken from its nearest neighbour.
      bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);

      // The output keeps the scaled size rather than the target size; a bitmap without a config
      // falls back to ARGB_8888.
      Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
              bitmap.getHeight(), bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(output);
      final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(0xff000000);
      float centerX = bitmap.getWidth() / 2.0f;
      float centerY = bitmap.getHeight() / 2.0f;
      // The mask square has side targetHeight on both axes, and the translate moves the centred
      // square to the origin. For 255 x 170, x shifts by -(127.5 - 85) = -42.5, so the mask covers
      // 0..170 and the right 85 columns stay transparent.
      float cro = targetHeight / 2.0f;
      if (bitmap.getWidth() > bitmap.getHeight()) {
         canvas.translate(-(bitmap.getWidth() / 2.0f - cro), 0);
      }
      else {
         canvas.translate(0, -(bitmap.getHeight() / 2.0f - cro));
      }
      // Zero corner radii draw an opaque black square mask. SRC_IN then keeps bitmap pixels only
      // inside it, so the middle of the image ends up in the top-left square that onDraw places at
      // artBounds.
      canvas.drawRoundRect(centerX - cro, centerY - cro, centerX + cro, centerY + cro, 0, 0, paint);
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
      canvas.drawBitmap(bitmap, 0, 0, paint);


      return output;
   }
}
