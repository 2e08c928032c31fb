/*
 * Draws a music player tile with album art on the left, title and artist, a seek bar, previous,
 * play-pause and next buttons, and a song-list button. Taps on those areas become calls on the
 * shared music repository. Player state arrives through the MusicListener callbacks, which store
 * title, artist, artwork, play state and progress and invalidate while attached. onDraw recomputes
 * every hit rectangle from the current bounds before painting from those fields. onTouch hit-tests
 * against the rectangles left by the last onDraw, so a tap before the first draw matches nothing.
 * Non-preview tiles register as a listener in the constructor; detach unregisters the tile and the
 * next attach puts it back.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.listeners.MusicListener;
import app.music.TouchListener;
import app.res.DrawableLoader;
import app.view.WidgetType;
import app.view.WidgetView;

public final class MusicTile2 extends WidgetView implements MusicListener, TouchListener {

    /**
     * The total inset for the prev, next and list icons, split evenly on both sides. It is
     * recomputed on each draw as 55% of the slot size.
     */
    public int iconPadding;
    /**
     * The side of each square control slot, set to 13% of the tile width in onDraw.
     */
    public float iconSize14;

    public String title = "Unknown";
    public String artist = "Unknown";
    public Bitmap artwork;

    public final Paint paint;
    public final Drawable playIcon, pauseIcon, nextIcon, prevIcon, listIcon;
    public final Path clipPath;
    public final TextPaint titlePaint, artistPaint;
    public final RectF playRect, prevRect, nextRect, seekRect, artRect, titleRect, artistRect, listRect;
    /**
     * Starts at 25dp but is replaced on every draw with a value derived from the play button
     * height.
     */
    public int seekBarThickness = LauncherActions.dpToPx(25);
    /**
     * The inset margin, one 160th of the tile width; a 400px tile gives 2.5px.
     */
    public float scale4;
    /**
     * True from the constructor, so the first draw crops the repository bitmap once artRect is
     * known. onDraw clears it at the end, and later song changes crop in onSongChanged instead.
     */
    public boolean needsArtworkRedraw;
    /**
     * Read as a percentage: onDraw fills that fraction of the seek bar, and a seek tap stores a
     * value from 0 to 100.
     */
    public int progress = 0;
    /**
     * Decoded and cropped lazily on the first draw, because artRect has no size before then. It is
     * not re-cropped if the tile size later changes.
     */
    public Bitmap defaultArt;

    /**
     * Hit testing uses these down coordinates, not the up position.
     */
    public float touchDownX, touchDownY;
    public boolean playing;

    public MusicTile2(Context context, AppTile appTile, boolean isFromGrid, boolean isPreview) {
        super(context, appTile);

        // Preview tiles get no touch handling and receive no player updates.
        if (!isPreview) {
            setOnTouchListener(this);
            DataStore.getInstance().musicRepository.addListener(this);
        }



        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clipPath = new Path();
        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        artistPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        artistPaint.setColor(Color.WHITE);
        artistPaint.setTextAlign(Paint.Align.CENTER);
        // This second colour replaces WHITE, so artist text draws light gray under the white
        // title.
        artistPaint.setColor(Color.LTGRAY);
        playRect = new RectF();
        prevRect = new RectF();
        nextRect = new RectF();
        seekRect = new RectF();
        artRect = new RectF();
        titleRect = new RectF();
        artistRect = new RectF();
        listRect = new RectF();

        // onDraw checks each icon for null and skips any that is missing.
        playIcon = DrawableLoader.load(context.getResources(), R.drawable.play, context.getTheme());
        pauseIcon = DrawableLoader.load(context.getResources(), R.drawable.pause, context.getTheme());
        nextIcon = DrawableLoader.load(context.getResources(), R.drawable.next, context.getTheme());
        prevIcon = DrawableLoader.load(context.getResources(), R.drawable.previous, context.getTheme());
        listIcon = DrawableLoader.load(context.getResources(), R.drawable.song_list, context.getTheme());

        // Initialize with repository data even if null
        title = DataStore.getInstance().musicRepository.title;
        artist = DataStore.getInstance().musicRepository.artist;
        artwork = DataStore.getInstance().musicRepository.albumArt;
        progress = DataStore.getInstance().musicRepository.progress;
        // The repository bitmap is stored uncropped here, so the first onDraw has to crop it.
        needsArtworkRedraw = true;
    }

    @Override
    public void onColorChanged(String s) {
        if (attached) invalidate();
    }

    @Override
    public void onSongChanged(String title, String artist, Bitmap bitmap, boolean isPlaying) {
        this.title = title;
        this.artist = artist;
        this.playing = isPlaying;
        if (bitmap != null) {
            // Uses the artRect from the last draw. Before any draw its width is 0, so the scale
            // factor becomes infinite and the scaled size rounds to 0. cropToCircle then returns
            // null, and the default art shows until the next song.
            this.artwork = cropToCircle(bitmap, (int) artRect.width(), (int) artRect.height());
        } else {
            this.artwork = null; // Handle null bitmap cases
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
        // One callback carries both values so the play icon and the seek fill stay consistent in
        // the next draw.
        this.playing = playing;
        this.progress = progress;
        if (attached) invalidate();
    }

    public boolean attached;
    // Set when detach took this view off the player's listeners; the next attach puts it back.
    public boolean listenerRemoved;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // attached is set before re-registering so the callbacks that follow can invalidate.
        attached = true;
        if (listenerRemoved) DataStore.getInstance().musicRepository.listeners.add(this);
    }



    @Override
    public void onDetachedFromWindow() {
        this.attached = false;
        // attached is cleared first so callbacks stop invalidating. The removal result is stored
        // because onAttachedToWindow uses it to decide whether to re-add.
        listenerRemoved = DataStore.getInstance().musicRepository.removeListener(this);
        super.onDetachedFromWindow();

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawBorder(canvas);
        scale4 = bounds.width() / 160;

        // Background
        paint.setColor(Color.parseColor("#" + item.label));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(scale2 / 2f);
        // Fills the tile inset by scale4 on every side, with square corners.
        canvas.drawRoundRect(bounds.left + scale4, bounds.top + scale4,
                bounds.right - scale4, bounds.bottom - scale4,
                0, 0, paint);

        // Controls take 13% of the tile width
        iconSize14 = bounds.width() * 0.13f;

        // On a 400x200 tile, iconSize14 is 52. Play covers x 260–312 and y 130–182, prev covers x
        // 208–260 and next covers x 312–364.
        float controlsLeft = bounds.left + (bounds.width() * 0.65f);
        float controlsTop = bounds.top + (bounds.height() * 0.65f);

        playRect.set(
            controlsLeft,
            controlsTop,
            controlsLeft + iconSize14,
            controlsTop + iconSize14
        );
        
        prevRect.set(playRect.left - iconSize14,
            controlsTop,
            playRect.left,
            playRect.bottom);
            
        nextRect.set(playRect.right,
            controlsTop,
            playRect.right + iconSize14,
            playRect.bottom);

        paint.setColor(Color.WHITE);
        // The art area is as wide as the tile is tall, shifted right by scale4. Its height is the
        // tile height minus 2*scale4, so on a 400x200 tile it is 200 by 195, truncated to ints.
        float ts = (bounds.height() * 1);
        artRect.set((int) (bounds.left + scale4),
                (int) (bounds.top + scale4),
                (int) (bounds.left + ts + scale4),
                (int) (bounds.top + ts - scale4));

        if (defaultArt == null) {
            defaultArt = BitmapFactory.decodeResource(getResources(), R.drawable.music_new);
            defaultArt = cropToCircle(defaultArt, (int) artRect.width(), (int) artRect.height());
        }
        // Runs only while the flag is set, which is the first draw, so the art is not rescaled on
        // every frame.
        if (needsArtworkRedraw && artwork != null) {
            artwork = cropToCircle(artwork, (int) artRect.width(), (int) artRect.height());
        }

        // Text fields remain above controls
        seekBarThickness = LauncherActions.dpToPx(playRect.height() / 3f);

        paint.setColor(Color.WHITE);

        // The seek bar spans from 7.5% of the art width past the art to the same margin before the
        // right edge. It is seekBarThickness tall and ends where the play slot begins.
        seekRect.set(
                artRect.right + (artRect.width() * 0.075f),
                playRect.top - seekBarThickness,
                bounds.right - (artRect.width() * 0.075f),
                playRect.top
        );

        // Draw seek bar
        paint.setColor(Color.parseColor("#66FFFFFF"));
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The line is only 18% of the bar's height. The full bar height still counts as its touch
        // area in onTouch.
        paint.setStrokeWidth(seekBarThickness * 0.18f);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawLine(seekRect.left, seekRect.centerY(),
                seekRect.right, seekRect.centerY(), paint);
        paint.setColor(Color.WHITE);
        // A 200px bar at progress 25 fills 50px of white over the translucent track.
        canvas.drawLine(seekRect.left, seekRect.centerY(),
                seekRect.left + (seekRect.width() * progress / 100),
                seekRect.centerY(), paint);

        // List icon in the top-right corner
        listRect.set(bounds.right - iconSize14,
                bounds.top,
                bounds.right,
                bounds.top + iconSize14);

        // The title band is 10% of the tile height and ends 11% of the height above the seek bar;
        // the artist band sits directly below it.
        titleRect.set(
                artRect.right + (artRect.width() * 0.1f),
                seekRect.top - (bounds.height() * 0.21f),
                bounds.right - (artRect.width() * 0.1f),
                seekRect.top - (bounds.height() * 0.11f)
        );

        float titleTextSize = titleRect.height() * 0.7f;
        titlePaint.setTextSize(titleTextSize);
        // Long titles lose their middle so both ends stay visible within the band width.
        String titleText = TextUtils.ellipsize(title, titlePaint, titleRect.width(), 
            TextUtils.TruncateAt.MIDDLE).toString();
        float titleX = titleRect.centerX();
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline to
        // centre the glyphs. For example, ascent -15 and descent 5 put the baseline 5px below the
        // band centre.
        float titleY = titleRect.centerY() - (titlePaint.descent() + titlePaint.ascent()) / 2;
        canvas.drawText(titleText, titleX, titleY, titlePaint);

        artistRect.set(titleRect.left, titleRect.bottom,
                titleRect.right,
                titleRect.bottom + titleRect.height());

        float artistTextSize = artistRect.height() * 0.7f;
        artistPaint.setTextSize(artistTextSize);
        String artistText = TextUtils.ellipsize(artist, artistPaint, artistRect.width(), 
            TextUtils.TruncateAt.MIDDLE).toString();
        float artistX = artistRect.centerX();
        float artistY = artistRect.centerY() - (artistPaint.descent() + artistPaint.ascent()) / 2;
        canvas.drawText(artistText, artistX, artistY, artistPaint);

        // With a 52px slot this is 28, so prev, next and list draw at 24px, offset 14px into their
        // slots. The play and pause icons ignore it and fill the whole slot.
        iconPadding = (int) (iconSize14 * 0.55f);

        // Draw play/pause button
        if (playing) {
            if (pauseIcon != null) {
                canvas.save();
                canvas.translate(playRect.left, playRect.top);
                // Both sides use the slot width because the slot is square.
                pauseIcon.setBounds(0, 0, (int) playRect.width(), (int) playRect.width());
                pauseIcon.draw(canvas);
                canvas.restore();
            }
        } else {
            if (playIcon != null) {
                canvas.save();
                canvas.translate(playRect.left, playRect.top);
                playIcon.setBounds(0, 0, (int) playRect.width(), (int) playRect.width());
                playIcon.draw(canvas);
                canvas.restore();
            }
        }

        // Draw prev/next buttons
        if (prevIcon != null) {
            canvas.save();
            canvas.translate(prevRect.left + (float) iconPadding / 2,
                    prevRect.top + (float) iconPadding / 2);
            prevIcon.setBounds(0, 0, (int) prevRect.width() - iconPadding,
                    (int) prevRect.width() - iconPadding);
            prevIcon.draw(canvas);
            canvas.restore();
        }

        if (nextIcon != null) {
            canvas.save();
            canvas.translate(nextRect.left + (float) iconPadding / 2,
                    nextRect.top + (float) iconPadding / 2);
            nextIcon.setBounds(0, 0, (int) nextRect.width() - iconPadding,
                    (int) nextRect.width() - iconPadding);
            nextIcon.draw(canvas);
            canvas.restore();
        }

        // Draw album art
        if (artwork != null) {
            // The art is drawn after the controls and text, so it covers anything overlapping
            // artRect.
            canvas.drawBitmap(artwork, artRect.left, artRect.top, paint);
        } else {
            canvas.drawBitmap(defaultArt, artRect.left, artRect.top, paint);
        }

        // Draw list icon
        if (listIcon != null) {
            canvas.save();
            canvas.translate(listRect.left + (float) iconPadding / 2,
                    listRect.top + (float) iconPadding / 2);
            listIcon.setBounds(0, 0, (int) listRect.width() - iconPadding,
                    (int) listRect.width() - iconPadding);
            listIcon.draw(canvas);
            canvas.restore();
        }

        // Drawn last so the icons sit above all tile content. The flag is cleared only after a
        // complete draw.
        drawIcons(canvas);
        needsArtworkRedraw = false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // In edit mode the touch goes to the base handler and none of the player controls respond.
        if (Launcher.instance.getLauncherBaseView().getInEditMode())
            return super.onTouch(view,event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                boolean isTap = LauncherActions.isTapGesture(touchDownX, x, touchDownY, y,
                        false, false);
                if (isTap) {
                    // The areas are checked in order play, prev, next, seek, list, and the first
                    // match wins. Bounds are strict, so a tap exactly on the shared edge of play
                    // and prev matches neither.
                    if ((touchDownX > playRect.left) && (touchDownX < playRect.right))
                        if ((touchDownY > playRect.top) && (touchDownY < playRect.bottom)) {
                            DataStore.getInstance().musicRepository.togglePlayPause();
                            return false;
                        }

                    if ((touchDownX > prevRect.left) && (touchDownX < prevRect.right))
                        if ((touchDownY > prevRect.top) && (touchDownY < prevRect.bottom)) {
                            DataStore.getInstance().musicRepository.previous();
                            return false;
                        }

                    if ((touchDownX > nextRect.left) && (touchDownX < nextRect.right))
                        if ((touchDownY > nextRect.top) && (touchDownY < nextRect.bottom)) {
                            DataStore.getInstance().musicRepository.next();
                            return false;
                        }

                    if ((touchDownX > seekRect.left) && (touchDownX < seekRect.right))
                        if ((touchDownY > seekRect.top) && (touchDownY < seekRect.bottom)) {
                            if (playing) {
                                // A tap 50px into a 200px bar gives 50 / 2 = 25. Seeking happens
                                // only while playing, but a tap on the bar is matched either way.
                                this.progress = (int) ((touchDownX - seekRect.left) / (seekRect.width() / 100));
                                DataStore.getInstance().musicRepository.seekTo(progress);
                            }
                            return false;
                        }

                    if ((touchDownX > listRect.left) && (touchDownX < listRect.right))
                        if ((touchDownY > listRect.top) && (touchDownY < listRect.bottom)) {
                            DataStore.getInstance().musicRepository.showSongList();
                            return false;
                        }
                }
                break;
        }

        // Every path outside edit mode returns false, so the touch is not consumed here and the
        // view's own touch handling still runs.
        return false;
    }

    @Override
    public void setupContent() {
        widgetType = WidgetType.MUSIC_PLAYER;
    }

    /**
     * Scales the bitmap so its shorter side matches the target, then keeps the centred square of
     * side height on a new bitmap the size of the scaled one. Example: a 300x200 bitmap with a
     * 100x90 target scales to 135x90. It is shifted 22.5px left, so the centre crop lands in the
     * first 90 columns.
     */
    public Bitmap cropToCircle(Bitmap bitmap, int width, int height) {
        // Scale the bitmap
        int scaledWidth, scaledHeight;
        if (bitmap.getHeight() > bitmap.getWidth()) {
            float scaleFactor = (float) bitmap.getWidth() / (float) width;
            scaledHeight = Math.round((float) bitmap.getHeight() / scaleFactor);
            scaledWidth = width;
        } else {
            float scaleFactor = (float) bitmap.getHeight() / (float) height;
            scaledWidth = Math.round((float) bitmap.getWidth() / scaleFactor);
            scaledHeight = height;
        }

        // A target of 0, such as an empty artRect, lands here and yields null.
        if (scaledWidth <= 0 || scaledHeight <= 0) {
            return null;
        }

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);

        // getConfig can return null, so ARGB_8888 is used as the fallback to keep an alpha
        // channel.
        Bitmap.Config config = scaledBitmap.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }

        Bitmap output = Bitmap.createBitmap(scaledBitmap.getWidth(), scaledBitmap.getHeight(), config);
        Canvas canvas = new Canvas(output);

        Paint paintortho = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintortho.setColor(Color.BLACK);

        // Calculate center positions
        float centerX = scaledBitmap.getWidth() / 2f;
        float centerY = scaledBitmap.getHeight() / 2f;
        // The radius always comes from the target height, even when the scale was fitted to the
        // width.
        float radius = height / 2f;

        // The shift applies to both the clip path and the bitmap drawn below, so the centre slice
        // moves to the output's left or top edge.
        if (scaledBitmap.getWidth() > scaledBitmap.getHeight()) {
            canvas.translate(-(centerX - radius), 0);
        } else {
            canvas.translate(0, -(centerY - radius));
        }

        // Square bounds centered on the scaled bitmap
        float left = centerX - radius;
        float top = centerY - radius;
        float right = centerX + radius;
        float bottom = centerY + radius;

        // Clip path; the corner radius is at most zero, clamped to half the size
        float rectWidth = right - left;
        float rectHeight = bottom - top;
        float cornerX = rectWidth / 2.0f;
        if (!(0.0f > cornerX)) {
            cornerX = 0.0f;
        }
        float cornerY = rectHeight / 2.0f;
        if (!(0.0f > cornerY)) {
            cornerY = 0.0f;
        }
        float innerWidth = rectWidth - cornerX * 2.0f;
        float innerHeight = rectHeight - 2.0f * cornerY;

        // Reset because the same Path field is reused on every call.
        clipPath.reset();
        clipPath.moveTo(right, top + cornerY);
        clipPath.rLineTo(0.0f, -cornerY);
        clipPath.rLineTo(-cornerX, 0.0f);
        clipPath.rLineTo(-innerWidth, 0.0f);
        clipPath.rQuadTo(-cornerX, 0.0f, -cornerX, cornerY);
        clipPath.rLineTo(0.0f, innerHeight);
        clipPath.rQuadTo(0.0f, cornerY, cornerX, cornerY);
        clipPath.rLineTo(innerWidth, 0.0f);
        clipPath.rLineTo(cornerX, 0.0f);
        clipPath.rLineTo(0.0f, -cornerY);
        clipPath.rLineTo(0.0f, -innerHeight);
        clipPath.close();

        // The path is painted first. SRC_IN then keeps bitmap pixels only where the path left
        // coverage, so everything outside it stays empty.
        canvas.drawPath(clipPath, paintortho);
        paintortho.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(scaledBitmap, 0, 0, paintortho);
        return output;
    }

}
