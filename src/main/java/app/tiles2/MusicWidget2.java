/*
 * Renders a music player tile with album art, song title and artist, previous, play or pause and
 * next buttons, and a playlist button. Taps on those buttons become commands on the shared
 * repository held by DataStore. The constructor copies the repository's current song, art and
 * progress. After that, the repository pushes changes through the MusicListener callbacks, which
 * store the values and request a redraw while attached. onDraw recomputes every layout rect from
 * the bounds on each frame and onTouch hit-tests against them, so no tap matches a button before
 * the first draw has sized the rects. cropToSquare fits album bitmaps to the album rect.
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

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.listeners.MusicListener;
import app.music.TouchListener;
import app.view.WidgetType;
import app.view.WidgetView;

public final class MusicWidget2 extends WidgetView implements MusicListener, TouchListener {

    /**
     * Holds one of three things: a bitmap already cropped to albumRect, a raw bitmap waiting for
     * the next draw to crop it while albumNeedsScaling is set, or null, which makes onDraw show
     * the default art.
     */
    public Bitmap albumBitmap;

    public String songTitle;

    public String songArtist;

    /**
     * Built lazily on the first draw, at that draw's album size.
     */
    public Bitmap defaultAlbumBitmap;

    public int progress;

    /**
     * Recomputed each draw as 30% of the tile width.
     */
    public float albumSize;

    public boolean playing;

    public boolean attached;
    // Set when detach took this view off the player's listeners; the next attach puts it back.
    public boolean listenerRemoved;

    /**
     * Recomputed each draw as 10% of the tile width; the three playback buttons are squares of
     * this side.
     */
    public float buttonSize;

    /**
     * One thirtieth of the height, fixed at construction: about 6.67 px for a 200 px tile.
     */
    public final float margin;

    public boolean albumNeedsScaling;

    /**
     * Position of the last ACTION_DOWN. The hit tests on ACTION_UP use this point, not the release
     * point.
     */
    public float touchX;
    public float touchY;

    public final Paint paint;

    public final TextPaint titlePaint;

    public final TextPaint artistPaint;

    /**
     * These rects start empty and are only filled in by onDraw.
     */
    public final RectF playPauseRect;

    public final RectF previousRect;

    public final RectF nextRect;

    public final RectF progressRect;

    public final Rect albumRect;

    public final RectF titleRect;

    public final RectF artistRect;

    public final RectF listRect;

    public final Drawable playIcon;

    public final Drawable pauseIcon;

    public final Drawable nextIcon;

    public final Drawable previousIcon;

    public final Drawable listIcon;

    public MusicWidget2(Context context, AppTile tile, boolean android12, boolean isPreview) {
        super(context, tile);

        LauncherActions.dpToPx(25.0f);
        this.songTitle = "Unknown";
        this.songArtist = "Unknown";
        this.progress = 0;

        // Only non-preview tiles take touches and register for player updates.
        if (!isPreview) {
            setOnTouchListener(this);
            DataStore.getInstance().repository.addListener(this);
        }

        margin = bounds.height() / 30f;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextAlign(Paint.Align.LEFT);
        // These sizes only hold until the first draw. onDraw sets both text sizes from the rect
        // heights and switches the artist color to white.
        int titleTextSizePx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                14, getResources().getDisplayMetrics()
        );
        titlePaint.setTextSize(titleTextSizePx);


        artistPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        artistPaint.setColor(Color.WHITE);
        artistPaint.setTextAlign(Paint.Align.LEFT);

        int artitstSizePx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20, getResources().getDisplayMetrics()
        );

        artistPaint.setColor(Color.LTGRAY);
        artistPaint.setTextSize(artitstSizePx);

        playPauseRect = new RectF();
        previousRect = new RectF();
        nextRect = new RectF();
        progressRect = new RectF();
        albumRect = new Rect();
        titleRect = new RectF();
        artistRect = new RectF();
        listRect = new RectF();

        playIcon = androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.play, context.getTheme());
        pauseIcon = androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.pause, context.getTheme());
        nextIcon = androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.next, context.getTheme());
        previousIcon = androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.previous, context.getTheme());
        listIcon = androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.song_list, context.getTheme());

        // Seeding from the repository lets a tile created mid-song show the song before any
        // callback arrives.
        songTitle = DataStore.getInstance().repository.title;
        songArtist = DataStore.getInstance().repository.artist;
        albumBitmap = DataStore.getInstance().repository.albumArt;
        progress = DataStore.getInstance().repository.progress;

        // The repository bitmap is uncropped, so the first draw must crop it.
        albumNeedsScaling = true;
    }

    @Override
    public void onColorChanged(String title) {
        if (attached) invalidate();
    }

    @Override
    public void onSongChanged(String title, String artist, Bitmap album, boolean playing) {
        this.songTitle = title;
        this.songArtist = artist;
        this.playing = playing;

        if (album != null) {
            // Crops to the current album rect. Before the first draw that rect is 0x0, so the
            // bitmap is kept as it is and the first draw crops it.
            if (albumRect.isEmpty()) {
                albumBitmap = album;
                albumNeedsScaling = true;
            } else {
                albumBitmap = cropToSquare(album, albumRect.width(), albumRect.height());
            }
        } else {
            // A null album clears the art, so the default image is drawn instead.
            albumBitmap = null;
        }

        if (attached) invalidate();
    }

    @Override
    public void onPlayStateChanged(boolean playing) {
        this.playing = playing;
        if (attached) invalidate();
    }

    @Override
    public void onProgressChanged(int progress, boolean playing) {
        this.playing = playing;
        this.progress = progress;

        if (attached) invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Re-adding goes straight onto the repository's listener list rather than through
        // addListener.
        if (listenerRemoved) DataStore.getInstance().repository.listeners.add(this);
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        // Records whether removal succeeded, so only a view that was on the list is put back on
        // the next attach.
        listenerRemoved = DataStore.getInstance().repository.removeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);

        RectF bounds = this.bounds;
        float textHeight = bounds.width();

        Paint p = this.paint;
        // item.label holds hex digits without the leading '#'. A value that does not
        // parse makes parseColor throw during drawing.
        p.setColor(android.graphics.Color.parseColor("#" + item.label));
        p.setStyle(Paint.Style.FILL);

        // Background
        float borderThickness = scale2 / 2f;
        p.setStrokeWidth(borderThickness);
        // With zero corner radii this is a plain filled rectangle in the tile color.
        canvas.drawRoundRect(
                bounds.left,
                bounds.top,
                bounds.right,
                bounds.bottom,
                0f,
                0f,
                p
        );


        // Layout example for a 400x200 tile: buttonSize is 40 and play/pause spans x 240–280, y
        // 130–170. Previous sits one button-width to its left at x 160–200, and next one
        // button-width to its right at x 320–360, on the same row.
        buttonSize = bounds.width() * 0.10f;
        // Play Pause
        p.setColor(Color.CYAN);
        playPauseRect.set(
                bounds.left + (bounds.width() * 0.60f),
                bounds.top + (bounds.height() * 0.65f),
                bounds.left + (bounds.width() * 0.60f) + buttonSize,
                bounds.top + (bounds.height() * 0.65f) + buttonSize
        );

        previousRect.set(
                playPauseRect.left - buttonSize * 2,
                playPauseRect.top,
                playPauseRect.left - buttonSize,
                playPauseRect.bottom
        );

        nextRect.set(
                playPauseRect.right + buttonSize,
                playPauseRect.top,
                playPauseRect.right + buttonSize * 2,
                playPauseRect.bottom
        );

        p.setColor(Color.RED);
        p.setColor(Color.CYAN);


        p.setColor(Color.CYAN);
        p.setColor(Color.RED);

        // Album

        albumSize = bounds.width() * 0.30f;
        albumRect.set(
                (int) (bounds.left + (bounds.width() * 0.075f)),
                (int) (bounds.top + (bounds.width() * 0.075f)),
                (int) (bounds.left + (bounds.width() * 0.075f) + albumSize),
                (int) (bounds.top + (bounds.width() * 0.075f) + albumSize)
        );

        // The album square is centered horizontally between the tile's left edge and the previous
        // button, and vertically on the tile. In the 400x200 example albumSize is 120, giving x
        // 20–140 and y 40–160, truncated to whole pixels.
        albumRect.set(
                (int) ((bounds.left + previousRect.left) / 2 - (albumSize / 2)),
                (int) ((bounds.centerY()) - (albumSize / 2)),
                (int) ((bounds.left + previousRect.left) / 2 + (albumSize / 2)),
                (int) ((bounds.centerY()) + (albumSize / 2))
        );


        // Decode Bitmaps
        if (defaultAlbumBitmap == null) {
            // Decoded once; a later change in album size does not rebuild it.
            Bitmap defaultAlbum = BitmapFactory.decodeResource(getResources(), R.drawable.music_new);
            defaultAlbumBitmap = cropToSquare(defaultAlbum, albumRect.width(), albumRect.height());
        }

        // Runs only on the first draw, for a bitmap that arrived before the album rect was sized.
        // Later bitmaps from onSongChanged arrive already cropped.
        if (albumNeedsScaling && albumBitmap != null) {
            albumBitmap = cropToSquare(albumBitmap, albumRect.width(), albumRect.height());
        }

        // List
        listRect.set(
                bounds.right - bounds.width() * 0.03f - buttonSize * 0.8f,
                bounds.top + bounds.height() * 0.02f,
                bounds.right - bounds.width() * 0.03f,
                bounds.top + bounds.height() * 0.02f + buttonSize * 0.8f
        );

        // The title runs from the previous button's left edge to two margins short of the right
        // edge, between 24% and 40% of the height. For a 200 px tile that is y 48–80, so the text
        // size below is 22.4 px.
        titleRect.set(
                previousRect.left,
                bounds.top + (bounds.height() * 0.24f),
                bounds.right - margin * 2,
                bounds.top + (bounds.height() * 0.40f)
        );

        float titleTextSize = titleRect.height() * 0.7f;
        this.titlePaint.setTextAlign(Paint.Align.LEFT);
        titlePaint.setTextSize(titleTextSize);

        // Ellipsizing in the middle keeps the start and end of a too-wide title. The width is
        // measured with the text size set just above, so that size must be set first.
        final String title = TextUtils.ellipsize(
                songTitle, titlePaint, titleRect.width(), TextUtils.TruncateAt.MIDDLE
        ).toString();

        final float titleX = titleRect.left + scale2 / 2f;
        final float titleY = titleRect.centerY();

        // Baseline that centers the text vertically in its rect
        float titleBaselineY = titleY - (titlePaint.descent() + titlePaint.ascent()) / 2f;
        float artistTextSize;
        // Ascent is negative, so with ascent -20 and descent 5 the baseline lands 7.5 px below the
        // rect center, which puts the middle of the glyphs on the center.
        canvas.drawText(title, titleX, titleBaselineY, titlePaint);

        // Artist band is 45% to 57% of the height: y 90–114 for a 200 px tile, with text at 80% of
        // that, 19.2 px.
        artistRect.set(
                titleRect.left,
                bounds.top + (bounds.height() * 0.45f),
                titleRect.right,
                bounds.top + (bounds.height() * 0.57f)
        );

        artistTextSize = artistRect.height() * 0.80f;
        artistPaint.setTextSize(artistTextSize);
        this.artistPaint.setTextAlign(Paint.Align.LEFT);
        artistPaint.setColor(Color.WHITE);

        final String artist = TextUtils.ellipsize(
                songArtist, artistPaint, artistRect.width(), TextUtils.TruncateAt.MIDDLE
        ).toString();

        final float artistX = artistRect.left + scale2 / 2f;
        final float artistY = artistRect.centerY();

        float artistBaselineY = artistY - (artistPaint.descent() + artistPaint.ascent()) / 2f;
        canvas.drawText(artist, artistX, artistBaselineY, artistPaint);





        // draw everything
        final Drawable playPauseDrawable = playing ? pauseIcon : playIcon;
        // Shows the pause icon while playing and the play icon otherwise; a null drawable is
        // skipped.
        if (playPauseDrawable != null) {
            // Each icon is drawn at the origin of a translated canvas, with square bounds taken
            // from its rect's width. The save/restore pair keeps the translation from shifting the
            // next icon.
            canvas.save();
            canvas.translate(playPauseRect.left, playPauseRect.top);
            playPauseDrawable.setBounds(0, 0, (int) playPauseRect.width(), (int) playPauseRect.width());
            playPauseDrawable.draw(canvas);
            canvas.restore();
        }

        final Drawable previousDrawable = previousIcon;
        if (previousDrawable != null) {
            canvas.save();
            canvas.translate(previousRect.left, previousRect.top);
            previousDrawable.setBounds(0, 0, (int) previousRect.width(), (int) previousRect.width());
            previousDrawable.draw(canvas);
            canvas.restore();
        }

        final Drawable nextDrawable = nextIcon;
        if (nextDrawable != null) {
            canvas.save();
            canvas.translate(nextRect.left, nextRect.top);
            nextDrawable.setBounds(0, 0, (int) nextRect.width(), (int) nextRect.width());
            nextDrawable.draw(canvas);
            canvas.restore();
        }

        Bitmap bitmap = albumBitmap;
        if (bitmap != null) {
            // Drawn at the rect's top-left without scaling, so this relies on the bitmap already
            // being cropped to the album size.
            canvas.drawBitmap(bitmap, albumRect.left, albumRect.top, paint);
        } else {
            canvas.drawBitmap(defaultAlbumBitmap, albumRect.left, albumRect.top, paint);
        }

        // The playlist button sits in the top-right corner, inset 3% of the width and 2% of the
        // height, and is 0.8 button wide: x 356–388, y 4–36 for a 400x200 tile.
        final Drawable listDraw = listIcon;
        if (listDraw != null) {
            canvas.save();
            canvas.translate(listRect.left, listRect.top);
            listDraw.setBounds(0, 0, (int) listRect.width(), (int) listRect.width());
            listDraw.draw(canvas);
            canvas.restore();
        }

        // Drawn last so the icons sit above the tile content.
        drawIcons(canvas);

        // Cleared so later draws do not crop an already cropped bitmap again.
        albumNeedsScaling = false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // In edit mode the base handler takes the event and none of the buttons react.
        if (Launcher.instance.getLauncherBaseView().getInEditMode())
            return super.onTouch(v, event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                float clickX = event.getX();
                float clickY = event.getY();

                // Hit tests use strict bounds, so taps exactly on an edge miss. The first matching
                // rect wins, and each break leaves the switch.
                if (LauncherActions.isTapGesture(touchX, clickX, touchY, clickY, false, false)) {
                    if ((touchX > playPauseRect.left && touchX < playPauseRect.right) && (touchY > playPauseRect.top && touchY < playPauseRect.bottom)) {
                        DataStore.getInstance().repository.togglePlayback();
                        break;
                    }

                    if ((touchX > previousRect.left && touchX < previousRect.right) && (touchY > previousRect.top && touchY < previousRect.bottom)) {
                        DataStore.getInstance().repository.skipPrevious();
                        break;
                    }

                    if ((touchX > nextRect.left && touchX < nextRect.right) && (touchY > nextRect.top && touchY < nextRect.bottom)) {
                        DataStore.getInstance().repository.skipNext();
                        break;
                    }

                    if ((touchX > progressRect.left && touchX < progressRect.right) && (touchY > progressRect.top && touchY < progressRect.bottom)) {
                        if (playing) {
                            progress = (int) ((touchX - progressRect.left) / (progressRect.width() / 100f));
                            DataStore.getInstance().repository.seekTo(progress);
                        }
                        break;
                    }

                    // A tap inside the playlist button asks the repository to open the playlist.
                    if ((touchX > listRect.left && touchX < listRect.right) && (touchY > listRect.top && touchY < listRect.bottom)) {
                        DataStore.getInstance().repository.openPlaylist();
                        break;

                    }
                }
        }

        // Outside edit mode the event is never reported as consumed.
        return false;
    }

    @Override
    public void setupContent() {
        widgetType = WidgetType.MUSIC_PLAYER;
    }

    /**
     * Scales the source so its shorter side matches the destination, keeping the aspect ratio. It
     * then keeps a dstHeight-sided square from the center, moved to the top-left of a transparent
     * bitmap of the scaled size. Example: 300x600 into 120x120 gives ratio 2.5 and a 120x240
     * scaled copy. The canvas shifts up 60 px and the black square covers scaled rows 60–179.
     * SRC_IN keeps only those rows, so output rows 0–119 hold the center crop and the rest stays
     * transparent.
     */
    public final Bitmap cropToSquare(Bitmap srcBmp, int dstWidth, int dstHeight) {
        int newWidth;
        int newHeight;

        if (srcBmp.getHeight() > srcBmp.getWidth()) {
            float ratio = (float) srcBmp.getWidth() / dstWidth;
            newWidth = dstWidth;
            newHeight = Math.round(srcBmp.getHeight() / ratio);
        } else {
            float ratio = (float) srcBmp.getHeight() / dstHeight;
            newHeight = dstHeight;
            newWidth = Math.round(srcBmp.getWidth() / ratio);
        }

        // A zero destination gives an infinite ratio and so a zero side, which returns null.
        if (newWidth <= 0 || newHeight <= 0) {
            return null;
        }

        final Bitmap srcBmpScaled = Bitmap.createScaledBitmap(srcBmp, newWidth, newHeight, false);

        // Falls back to ARGB_8888 when the scaled bitmap reports no config; the new bitmap starts
        // fully transparent.
        Bitmap finalBitmap = Bitmap.createBitmap(srcBmpScaled.getWidth(), srcBmpScaled.getHeight(), srcBmpScaled.getConfig() != null ? srcBmpScaled.getConfig() : Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);

        float centerX = srcBmpScaled.getWidth() / 2f;
        float centerY = srcBmpScaled.getHeight() / 2f;

        final float radius = dstHeight / 2f;

        if (srcBmpScaled.getWidth() > srcBmpScaled.getHeight()) {
            final float translateX = -(srcBmpScaled.getWidth() / 2f - radius);
            canvas.translate(translateX, 0);
        } else {
            final float translateY = -(srcBmpScaled.getHeight() / 2f - radius);
            canvas.translate(0, translateY);
        }

        final RectF rectF = new RectF(centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius);
        canvas.drawRect(rectF, paint);

        // SRC_IN keeps the scaled bitmap's pixels only where the black square was drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(srcBmpScaled, 0, 0, paint);

        return finalBitmap;
    }
}
