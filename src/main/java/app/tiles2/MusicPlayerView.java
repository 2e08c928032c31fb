/*
 * Draws a music player tile with default album art, a "Now Playing" caption, the song title, and
 * play/pause, previous, next and song-list controls, and turns taps into player commands.
 * Non-preview instances register with the DataStore repository as a listener. Its callbacks update
 * songTitle, playing and volume and invalidate only while attached. onDraw computes the control
 * rectangles on every pass, and onTouch hit-tests against them, so taps map to what was last
 * drawn. Detaching removes the listener, and a later attach re-adds it.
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
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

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

/**
 * Touch handling depends on layout fields written by onDraw, so taps before the first draw test
 * against empty rectangles.
 */
public final class MusicPlayerView extends WidgetView implements MusicListener, TouchListener {
    public final Paint paint;
    public final TextPaint titlePaint;
    public String songTitle = "Unknown";
    public final TextPaint labelPaint;
    /**
     * Cached art bitmap, built once from the bundled default image at the art rectangle's size on
     * the first draw.
     */
    public Bitmap albumArt;
    /**
     * Volume as a 0-100 value, seeded from repository.progress and updated by onProgressChanged
     * and by taps in volumeRect.
     */
    public int volume = 0;
    public boolean playing;
    public final RectF albumRect,
            volumeRect,
            prevRect,
            nextRect,
            artRect,
            listRect;
    public final RectF titleRect,
            songRect;
    /**
     * progress is reused inside onDraw as the side length of the control squares: 20% of the width
     * for the list button, then 15% for play, previous and next. touchX and touchY hold the
     * position of the last ACTION_DOWN.
     */
    public float progress,
            touchX,
            margin,
            touchY;
    /**
     * Inset that shrinks each icon inside its square. onDraw reassigns it before each group of
     * icons.
     */
    public int iconInset;
    public final Drawable pauseIcon,
            playIcon,
            nextIcon,
            prevIcon,
            listIcon;
    /**
     * Vertical layout step equal to one fortieth of the tile height: 10 pixels for a 400-pixel
     * tile.
     */
    public final float unit;
    public boolean attached;
    // Set when detach took this view off the player's listeners; the next attach puts it back.
    public boolean listenerRemoved;

    public MusicPlayerView(Context context, AppTile appTile, boolean isAppDrawer, boolean isPreview) {
        super(context, appTile);

        // Preview tiles get neither the touch listener nor the repository registration, so player
        // callbacks never reach them.
        if (!isPreview) {
            setOnTouchListener(this);
            DataStore.getInstance().repository.addListener(this);
        }

        this.unit = this.bounds.height() / 40.0F;

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.titlePaint.setColor(Color.WHITE);
        this.titlePaint.setTextAlign(Paint.Align.CENTER);

        // These dp text sizes only last until the first draw, because onDraw resets both paints to
        // unit-based sizes.
        int textSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10.0F,
                getResources().getDisplayMetrics()
        );
        this.titlePaint.setTextSize(textSize);

        this.labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.labelPaint.setColor(Color.parseColor("#cff9fe"));
        this.labelPaint.setTextAlign(Paint.Align.CENTER);

        int secondTextSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                9.0F,
                getResources().getDisplayMetrics()
        );
        this.labelPaint.setTextSize(secondTextSize);

        this.albumRect = new RectF();
        this.prevRect = new RectF();
        this.nextRect = new RectF();
        this.volumeRect = new RectF();
        this.artRect = new RectF();
        this.titleRect = new RectF();
        this.songRect = new RectF();
        this.listRect = new RectF();

        this.playIcon = ResourcesCompat.getDrawable(
                context.getResources(),
                R.drawable.play,
                context.getTheme()
        );

        this.pauseIcon = ResourcesCompat.getDrawable(
                context.getResources(),
                R.drawable.pause,
                context.getTheme()
        );

        this.nextIcon = ResourcesCompat.getDrawable(
                context.getResources(),
                R.drawable.next,
                context.getTheme()
        );

        this.prevIcon = ResourcesCompat.getDrawable(
                context.getResources(),
                R.drawable.previous,
                context.getTheme()
        );

        this.listIcon = ResourcesCompat.getDrawable(
                context.getResources(),
                R.drawable.song_list,
                context.getTheme()
        );

        // Starts from the repository's current title and progress so the first frame matches the
        // player before any callback arrives.
        this.songTitle = DataStore.getInstance().repository.title;
        int currentVolume = DataStore.getInstance().repository.progress;
        this.volume = currentVolume;
    }

    @Override
    public final void onColorChanged(String info) {
        if (attached)
            invalidate();
    }

    @Override
    public final void onSongChanged(String songTitle, String artist, Bitmap albumArt, boolean playing) {

        // Only the title and play state are kept. The artist and bitmap arguments are not stored,
        // so albumArt stays the generated default.
        this.songTitle = songTitle;
        this.playing = playing;

        if (attached)
            invalidate();
    }

    @Override
    public final void onPlayStateChanged(boolean playing) {
        this.playing = playing;

        if (attached)
            invalidate();
    }

    @Override
    public final void onProgressChanged(int progress, boolean playing) {

        this.playing = playing;
        // The progress value from the player is stored as the volume that a volume tap also
        // writes.
        this.volume = progress;

        if (attached) invalidate();
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Re-adds the listener only when the previous detach removed it, so an instance registered
        // in the constructor is not added twice on first attach.
        if (listenerRemoved) DataStore.getInstance().repository.listeners.add(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        // Remembers whether removal succeeded so that onAttachedToWindow knows whether to
        // re-register.
        listenerRemoved = DataStore.getInstance().repository.removeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);

        androidx.activity.result.ArithmeticStringHelpers.setHexColor(new StringBuilder("#"), this.item.label, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        // The whole tile is filled with the colour that setHexColor derives from item.label. The
        // corner radius 0 makes it a plain rectangle.
        this.paint.setStrokeWidth(this.scale2 / 2f);

        canvas.drawRoundRect(this.bounds.left, this.bounds.top, this.bounds.right, this.bounds.bottom, 0.0f, 0.0f, this.paint);

        // For a 400x400 tile at the origin, margin is 30 and artRect is (30, 30, 230, 230), a
        // 200-pixel square reaching just past the centre.
        this.margin = this.bounds.width() * 0.075f;
        this.paint.setColor(Color.WHITE);

        this.artRect.set((int) this.bounds.left + this.margin, (int) this.bounds.top + this.margin,
                (int) this.bounds.centerX() + this.margin, (int) this.bounds.centerY() + this.margin);

        // Built only while albumArt is null. After that the cached bitmap is reused even if the
        // tile later changes size.
        if (this.albumArt == null) {
            Bitmap BitmapResource = BitmapFactory.decodeResource(
                    getResources(),
                    R.drawable.music_new
            );

            int rectWidth = (int) this.artRect.width();
            int rectHeight = (int) this.artRect.height();

            int targetWidth, targetHeight;

            // The image is scaled so its shorter side matches the rectangle. A 500x1000 image in a
            // 200x200 rectangle gives scale 2.5 and a 200x400 target.
            if (BitmapResource.getHeight() > BitmapResource.getWidth()) {

                float scale = (float) BitmapResource.getWidth() / rectWidth;
                targetWidth = rectWidth;
                targetHeight = Math.round(BitmapResource.getHeight() / scale);

            } else {

                float scale = (float) BitmapResource.getHeight() / rectHeight;
                targetHeight = rectHeight;
                targetWidth = Math.round(BitmapResource.getWidth() / scale);
            }

            Bitmap bitmap = null;

            if (targetWidth > 0 && targetHeight > 0) {

                Bitmap scaledBitmap =
                        Bitmap.createScaledBitmap(BitmapResource, targetWidth, targetHeight, false
                        );

                // The masked copy has the scaled size and keeps the scaled bitmap's config,
                // falling back to ARGB_8888 when that config is null.
                bitmap = Bitmap.createBitmap(scaledBitmap.getWidth(), scaledBitmap.getHeight(),
                        scaledBitmap.getConfig() != null ? scaledBitmap.getConfig() : Bitmap.Config.ARGB_8888
                );

                Canvas bitmapCanvas = new Canvas(bitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.BLACK);

                float circleCenterX = scaledBitmap.getWidth() / 2f;
                float circleCenterY = scaledBitmap.getHeight() / 2f;

                float radius = rectHeight / 2f;

                // The shift moves the centred square of side rectHeight to the bitmap's top-left
                // corner. For 200x400 the translation is 100 upward, so the black square is drawn
                // at (0, 0, 200, 200).
                if (scaledBitmap.getWidth() > scaledBitmap.getHeight()) {
                    float translation = (scaledBitmap.getWidth() / 2f) - radius;
                    bitmapCanvas.translate(-translation, 0.0f);
                } else {
                    float translation = (scaledBitmap.getHeight() / 2f) - radius;
                    bitmapCanvas.translate(0.0f, -translation);
                }

                bitmapCanvas.drawRoundRect(
                        circleCenterX - radius,
                        circleCenterY - radius,
                        circleCenterX + radius,
                        circleCenterY + radius,
                        0.0f,
                        0.0f,
                        paint
                );

                // With SRC_IN, the scaled image shows only where the black square was painted.
                // Because the same translation applies, its middle 200 rows land in the top
                // 200x200, and the rest of the bitmap stays transparent.
                paint.setXfermode(
                        new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                );

                bitmapCanvas.drawBitmap(scaledBitmap, 0.0f, 0.0f, paint);

            }

            this.albumArt = bitmap;
        }

        canvas.drawBitmap(this.albumArt, this.artRect.left, this.artRect.top, this.paint);
        // Semi-transparent black laid over the art to darken it behind the text.
        this.paint.setColor(Color.parseColor("#B3000000"));

        canvas.drawRoundRect(this.artRect, 0.0f, 0.0f, this.paint);

        this.progress = this.bounds.width() * 0.2f;

        // The list button is a square of 20% of the width at the top-right corner. For 400 pixels
        // with margin 30 it is (320, 15, 400, 95).
        this.listRect.set(this.bounds.right - this.progress, this.bounds.top + this.margin / 2f, this.bounds.right,
                this.bounds.top + this.progress + this.margin / 2f);

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(3.0f);

        // The caption band starts one unit below the art and is four units tall. The title band
        // directly below it is five units tall.
        this.songRect.set(this.artRect.left, this.artRect.bottom + this.unit, this.bounds.right - this.unit * 3f,
                this.artRect.bottom + this.unit * 5f);

        this.paint.setColor(-65536);
        this.labelPaint.setTextSize(this.unit * 3f);
        this.labelPaint.setTextAlign(Paint.Align.LEFT);

        canvas.drawText("Now Playing", this.songRect.left,
                ItemFactory.textBaseline(this.labelPaint, this.labelPaint.descent(), 2.0f, this.songRect.centerY()), this.labelPaint);

        this.titleRect.set(this.songRect.left, this.songRect.bottom, this.songRect.right, this.songRect.bottom + this.unit * 5f);
        this.paint.setColor(-16776961);

        this.titlePaint.setTextSize(this.unit * 4f);
        this.titlePaint.setTextAlign(Paint.Align.LEFT);

        // Cuts the middle of a long title so both its start and end stay visible within the title
        // band's width.
        String ellipsizedText = TextUtils.ellipsize(this.songTitle, this.titlePaint, this.titleRect.width(),
                TextUtils.TruncateAt.MIDDLE).toString();

        canvas.drawText(ellipsizedText, this.titleRect.left,
                ItemFactory.textBaseline(this.titlePaint, this.titlePaint.descent(), 2.0f, this.titleRect.centerY()), this.titlePaint);

        // Controls use squares of 15% of the width: 60 pixels for a 400-pixel tile.
        this.progress = this.bounds.width() * 0.15f;

        // The play/pause square is centred horizontally, half a unit below the title. Previous and
        // next sit flush on either side. For 400 pixels: play 170-230, previous 110-170, next
        // 230-290.
        this.albumRect.set(this.bounds.centerX() - (this.progress / 2f), this.titleRect.bottom + (this.unit / 2f),
                this.bounds.centerX() + (this.progress / 2f), this.titleRect.bottom + this.progress + (this.unit / 2f));

        this.prevRect.set(this.albumRect.left - this.progress, this.albumRect.top, this.albumRect.left, this.albumRect.bottom);
        this.nextRect.set(this.albumRect.right, this.albumRect.top, this.albumRect.right + this.progress, this.albumRect.bottom);

        this.iconInset = (int) (this.progress * 0.55f);

        // The pause icon is shown while playing and the play icon otherwise, filling the whole
        // square without an inset.
        Drawable drawable = playing ? this.pauseIcon : this.playIcon;

        if (drawable != null) {
            canvas.save();

            // Each icon is drawn with bounds at (0, 0) after translating the canvas. save and
            // restore undo the translation so later drawing keeps the tile coordinates.
            canvas.translate(this.albumRect.left, this.albumRect.top);
            drawable.setBounds(0, 0, (int) this.albumRect.width(), (int) this.albumRect.width());

            drawable.draw(canvas);
            canvas.restore();
        }

        // A 30% inset of 18 pixels makes the previous and next icons 42 pixels wide, shifted 9
        // pixels in from each square's corner.
        this.iconInset = (int) (this.progress * 0.3f);

        Drawable drawable2 = this.prevIcon;
        if (drawable2 != null) {
            canvas.save();
            canvas.translate(this.prevRect.left + (this.iconInset / 2f),
                    this.prevRect.top + (this.iconInset / 2f));
            drawable2.setBounds(0, 0, (int) this.prevRect.width() - this.iconInset, (int) this.prevRect.width() - this.iconInset);

            drawable2.draw(canvas);

            canvas.restore();
        }

        Drawable drawable3 = this.nextIcon;

        if (drawable3 != null) {
            canvas.save();
            canvas.translate(this.nextRect.left + (this.iconInset / 2f), this.nextRect.top + (this.iconInset / 2f));
            drawable3.setBounds(0, 0, (int) this.nextRect.width() - this.iconInset, (int) this.nextRect.width() - this.iconInset);

            drawable3.draw(canvas);

            canvas.restore();
        }

        // The list icon inset is 40% of the 15% control size, not of its own square. At 400 pixels
        // that is 24, giving a 56-pixel icon inside the 80-pixel square.
        this.iconInset = (int) (this.progress * 0.4f);

        Drawable drawable4 = this.listIcon;

        if (drawable4 != null) {
            canvas.save();
            canvas.translate(this.listRect.left + (this.iconInset / 2f),
                    this.listRect.top + (this.iconInset / 2f));
            drawable4.setBounds(0, 0, (int) this.listRect.width() - this.iconInset, (int) this.listRect.width() - this.iconInset);

            drawable4.draw(canvas);

            canvas.restore();
        }

        drawIcons(canvas);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // In edit mode the tile's own touch handling from the superclass takes over and no player
        // command is sent.
        if (Launcher.instance.getLauncherBaseView().getInEditMode())
            return super.onTouch(view, motionEvent);

        int actionType = motionEvent.getAction();
        // Action 0 is ACTION_DOWN, which only records the position. Action 1 is ACTION_UP, which
        // decides whether the gesture was a tap.
        if (actionType != 0) {

            if (actionType == 1) {

                float x = motionEvent.getX();
                float y = motionEvent.getY();

                // Hit tests use the down position, not the up position, and strict bounds, so a
                // touch exactly on an edge hits nothing. The first matching area wins, in the
                // order play, previous, next, volume, list.
                if (LauncherActions.isTapGesture(this.touchX, x, this.touchY, y, false, false)) {
                    float tapX = this.touchX;

                    if (tapX > this.albumRect.left && tapX < this.albumRect.right) {
                        float tapY = this.touchY;

                        if (tapY > this.albumRect.top && tapY < this.albumRect.bottom) {
                            DataStore.getInstance().repository.togglePlayback();
                            return false;
                        }
                    }

                    if (this.touchX > this.prevRect.left && this.touchX < this.prevRect.right) {
                        float tapY = this.touchY;

                        if (tapY > this.prevRect.top && tapY < this.prevRect.bottom) {
                            DataStore.getInstance().repository.playPrevious();
                            return false;
                        }
                    }

                    if (this.touchX > this.nextRect.left && this.touchX < this.nextRect.right) {
                        float tapY = this.touchY;

                        if (tapY > this.nextRect.top && tapY < this.nextRect.bottom) {
                            DataStore.getInstance().repository.playNext();
                            return false;
                        }
                    }

                    if (this.touchX > this.volumeRect.left && this.touchX < this.volumeRect.right) {
                        float tapY = this.touchY;

                        if (tapY > this.volumeRect.top && tapY < this.volumeRect.bottom) {

                            if (this.playing) {
                                // Converts the tap to a 0-100 percentage across volumeRect. In a
                                // 200-pixel-wide area, a tap 50 pixels from the left gives 25.
                                // Volume taps are only applied while playing.
                                this.volume = (int) ((this.touchX - this.volumeRect.left) / (this.volumeRect.width() / 100.0f));
                                DataStore.getInstance().repository.setVolume(this.volume);
                            }
                            return false;
                        }
                    }

                    if (this.touchX > this.listRect.left && this.touchX < this.listRect.right) {
                        float tapY = this.touchY;
                        if (tapY > this.listRect.top && tapY < this.listRect.bottom) {
                            DataStore.getInstance().repository.openSongList();
                            return false;
                        }
                    }

                    return false;
                }
            }
        } else {
            this.touchX = motionEvent.getX();
            this.touchY = motionEvent.getY();
        }

        // Every path outside edit mode returns false, so the view's own touch handling still
        // receives these events.
        return false;
    }

    @Override
    public final void setupContent() {
        // Marks this tile as the music player widget type.
        this.widgetType = WidgetType.MUSIC_PLAYER;
    }
}
