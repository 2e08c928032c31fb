/*
 * Draws a music-player tile with song title, artist, play/pause, previous, next and song-list
 * buttons, and turns taps into commands on the shared DataStore repository. Song state is copied
 * from the repository at construction and then pushed back in through the MusicListener callbacks,
 * which store it and redraw only while the view is attached. onDraw computes every button
 * rectangle from the current tile bounds, and onTouch hit-tests against those same rectangles, so
 * taps resolve only against the layout of the last draw. A non-wallpaper tile registers as a
 * listener in its constructor, removes itself on detach, and registers again on the next attach.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Bitmap;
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

import androidx.core.content.res.ResourcesCompat;

import app.listeners.MusicListener;
import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.music.TouchListener;
import app.view.WidgetType;
import app.view.WidgetView;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

public final class MusicPlayerTile extends WidgetView implements MusicListener, TouchListener {
    /**
     * One fortieth of the tile height, fixed at construction; the title row is six of these tall.
     */
    public final float gap;
    /**
     * Recomputed on every draw as 14% of the tile width; every button rectangle is sized from it.
     */
    public float buttonSize;

    // Paints
    public final Paint paint;
    public final TextPaint titlePaint;
    public final TextPaint artistPaint;

    // Drawables
    public final Drawable playIcon;
    public final Drawable pauseIcon;
    public final Drawable nextIcon;
    public final Drawable previousIcon;
    public final Drawable songListIcon;

    // Rects
    public final RectF playRect;
    public final RectF previousRect;
    public final RectF nextRect;
    public final RectF progressRect;
    /**
     * Target box for album-art scaling in onSongChanged; while it is empty the scaled sizes come
     * out as zero and scaling is skipped.
     */
    public final Rect artBounds;

    public final RectF titleRect;
    public final RectF artistRect;
    public final RectF songListRect;

    public boolean playing;
    public String title = "Unknown";
    public String artist = "Unknown";
    public int progress = 0;

    /**
     * Coordinates of the last ACTION_DOWN; on ACTION_UP these, not the up point, are hit-tested.
     */
    public float touchX, touchY;
    public boolean attached;
    // Set when detach took this view off the player's listeners; the next attach puts it back.
    public boolean listenerRemoved;

    public MusicPlayerTile(Context context, AppTile viewTile, boolean isPortrait, boolean isWallpaper) {
        super(context, viewTile);
        LauncherActions.dpToPx(25f);

        // Wallpaper instances take no touches and are not registered with the player, so they keep
        // the state copied below.
        if(!isWallpaper){
            setOnTouchListener(this);
            DataStore.getInstance().repository.addListener(this);
        }

        gap = tileBounds.height() / 40f;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        // A starting size only; onDraw replaces it with 80% of the title row height on each draw.
        titlePaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, this.getResources().getDisplayMetrics()));

        // ArtistPaint
        artistPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        artistPaint.setColor(Color.WHITE);
        artistPaint.setTextAlign(Paint.Align.LEFT);
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                this.getResources().getDisplayMetrics());
        artistPaint.setColor(Color.LTGRAY);
        artistPaint.setTextSize(textSize);

        playRect = new RectF();
        previousRect = new RectF();
        nextRect = new RectF();
        progressRect = new RectF();
        artBounds = new Rect();

        titleRect = new RectF();
        artistRect = new RectF();
        songListRect = new RectF();

        playIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.play, context.getTheme());
        pauseIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.pause, context.getTheme());
        nextIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.next, context.getTheme());
        previousIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.previous, context.getTheme());
        songListIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.song_list, context.getTheme());

        // Seeds the tile with the player's current state so it shows the right song before any
        // callback arrives.
        title = DataStore.getInstance().repository.title;
        artist = DataStore.getInstance().repository.artist;
        progress = DataStore.getInstance().repository.progress;
    }

    @Override
    public final void onColorChanged(String color) {
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onSongChanged(String currentTitle, String currentArtist, Bitmap art, boolean playing) {
        title = currentTitle;
        artist = currentArtist;
        this.playing = playing;

        // Scale the album art and clip it to a square
        if (art != null) {
            // The art is scaled so its shorter side matches artBounds and the longer side keeps
            // the aspect ratio.
            int width = artBounds.width();
            int height = artBounds.height();
            int scaledHeight;
            // Portrait example: 200x400 art into a 100x100 box gives scale 2 and a 100x200 bitmap;
            // a landscape image instead matches heights and derives the width.
            if (art.getHeight() > art.getWidth()) {
                float scale = ((float) art.getWidth() / (float) width);
                scaledHeight = Math.round(art.getHeight() / scale);
            } else {
                float scale = ((float) art.getHeight() / (float) height);
                width = Math.round(art.getWidth() / scale);
                scaledHeight = height;
            }
            // Bitmap.createScaledBitmap rejects non-positive sizes, so zero results, as from an
            // empty artBounds, skip the block.
            if (width > 0 && scaledHeight > 0) {
                art = Bitmap.createScaledBitmap(art, width, scaledHeight, false);
                Bitmap output = Bitmap.createBitmap(art.getWidth(), art.getHeight(), art.getConfig() != null ? art.getConfig() : Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);
                final Paint paintz = new Paint(Paint.ANTI_ALIAS_FLAG);
                int color = Color.BLACK;
                paintz.setColor(color);
                float centerX = art.getWidth() / 2f;
                float centerY = art.getHeight() / 2f;
                // The square crop's half-side is half the target height.
                float radius = height / 2f;
                if (art.getWidth() > art.getHeight()) {
                    // The canvas is shifted so the centred square lands at the output's origin;
                    // for the 100x200 case the shift is 50 px up.
                    canvas.translate(-(art.getWidth() / 2f - radius), 0f);
                } else {
                    canvas.translate(0f, -(art.getHeight() / 2f - radius));
                }
                canvas.drawRoundRect(centerX - radius, centerY - radius, centerX + radius, centerY + radius, 0f, 0f, paintz);
                // With SRC_IN the art is kept only where the black square was drawn, so everything
                // outside the square is cut away.
                paintz.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(art, 0, 0, paintz);
            }
        }
        // Fields are updated even while detached, so a later attach draws the latest song.
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onPlayStateChanged(boolean playing) {
        this.playing = playing;
        if (attached) invalidate();
    }

    @Override
    public final void onProgressChanged(int progress, boolean playing) {
        this.playing = playing;
        this.progress = progress;
        if (attached) invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Re-adds this view only when the previous detach actually removed it, so the listener
        // list gets no duplicate entry.
        if (listenerRemoved) DataStore.getInstance().repository.listeners.add(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        // attached is cleared first so a callback arriving during removal does not request a
        // redraw.
        attached = false;
        listenerRemoved = DataStore.getInstance().repository.removeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        RectF bounds = tileBounds;
        bounds.width();

        // Background
        paint.setColor(Color.parseColor("#" + item.label));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(scale2 / 2f);
        canvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, 0, 0, paint);

        // Example: a 400 px wide tile gives 56 px buttons.
        buttonSize = bounds.width() * 0.14f;

        paint.setColor(Color.CYAN);
        // The play button's top-left sits at 43% of the width and 65% of the height; with 400 px
        // it starts 172 px from the left edge.
        playRect.set(bounds.left + bounds.width() * 0.43f,
                bounds.top + bounds.height() * 0.65f,
                bounds.left + bounds.width() * 0.43f + buttonSize,
                bounds.top + bounds.height() * 0.65f + buttonSize);

        // Previous and next sit one button width away on each side of play; in the 400 px case
        // previous spans 60..116 and next 284..340 from the left edge.
        previousRect.set(playRect.left - buttonSize * 2, playRect.top,
                playRect.left - buttonSize, playRect.bottom);
        nextRect.set(playRect.right + buttonSize, playRect.top,
                playRect.right + buttonSize * 2, playRect.bottom);

        paint.setColor(Color.RED);
        paint.setColor(Color.CYAN);

        paint.setColor(Color.CYAN);
        paint.setColor(Color.RED);

        // Song List Setup
        songListRect.set(bounds.right - bounds.width() * 0.03f - buttonSize * 0.8f,
                bounds.top + bounds.height() * 0.02f,
                bounds.right - bounds.width() * 0.03f,
                bounds.top + bounds.height() * 0.02f + buttonSize * 0.8f);

        // Title Setup
        titleRect.set(bounds.left + (bounds.width() / 15),
                bounds.top + bounds.height() * 0.24f,
                bounds.right - (bounds.width() / 15),
                bounds.top + bounds.height() * 0.24f + gap * 6);
        titlePaint.setTextSize(titleRect.height() * 0.8f);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        // Long titles are cut in the middle with an ellipsis so both the start and end fit the row
        // width.
        String finalTitleText = TextUtils.ellipsize(title, titlePaint,
                titleRect.width(), TextUtils.TruncateAt.MIDDLE).toString();
        // Subtracting the average of descent and ascent centres the glyphs vertically on the row's
        // middle rather than on the baseline.
        canvas.drawText(finalTitleText, titleRect.centerX(), titleRect.centerY() - (titlePaint.descent() + titlePaint.ascent()) / 2f, titlePaint);

        // Artist Setup
        artistRect.set(titleRect.left,
                bounds.top + bounds.height() * 0.45f,
                titleRect.right,
                bounds.top + bounds.height() * 0.57f);
        artistPaint.setTextSize(artistRect.height());
        artistPaint.setTextAlign(Paint.Align.CENTER);
        artistPaint.setColor(Color.WHITE);
        String finalArtistText = TextUtils.ellipsize(artist, artistPaint,
                artistRect.width(), TextUtils.TruncateAt.MIDDLE).toString();
        canvas.drawText(finalArtistText, artistRect.centerX(), artistRect.centerY() - (artistPaint.descent() + artistPaint.ascent()) / 2f, artistPaint);

        // Draw Play/Pause
        if (playing) {
            if (pauseIcon != null) {
                // Each icon is drawn at the origin of a translated canvas and sized as a square of
                // the rect's width; save/restore keeps the translation from leaking to the next
                // icon.
                canvas.save();
                canvas.translate(playRect.left, playRect.top);
                pauseIcon.setBounds(0, 0, (int)playRect.width(), (int)playRect.width());
                pauseIcon.draw(canvas);
                canvas.restore();
            }
        } else {
            if (playIcon != null) {
                canvas.save();
                canvas.translate(playRect.left, playRect.top);
                playIcon.setBounds(0, 0, (int)playRect.width(), (int)playRect.width());
                playIcon.draw(canvas);
                canvas.restore();
            }
        }

        // Draw Buttons
        if (previousIcon != null) {
            canvas.save();
            canvas.translate(previousRect.left, previousRect.top);
            previousIcon.setBounds(0, 0, (int)previousRect.width(), (int)previousRect.width());
            previousIcon.draw(canvas);
            canvas.restore();
        }

        if (nextIcon != null) {
            canvas.save();
            canvas.translate(nextRect.left, nextRect.top);
            nextIcon.setBounds(0, 0, (int)nextRect.width(), (int)nextRect.width());
            nextIcon.draw(canvas);
            canvas.restore();
        }

        if (songListIcon != null) {
            canvas.save();
            canvas.translate(songListRect.left, songListRect.top);
            songListIcon.setBounds(0, 0, (int)songListRect.width(), (int)songListRect.width());
            songListIcon.draw(canvas);
            canvas.restore();
        }

        drawIcons(canvas);
    }

    @Override
    public final void setupContent() {
        widgetType = WidgetType.MUSIC_PLAYER;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // In edit mode touches go to the base view so the tile can be handled as a tile instead of
        // as player controls.
        if (Launcher.instance.getLauncherBaseView().getInEditMode()) {
            return super.onTouch(v, event);
        }

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                // A command fires only when down and up count as a tap; a drag across the tile
                // does nothing.
                if (LauncherActions.isTapGesture(touchX, x, touchY, y, false, false)) {
                    // Rectangles are tested in order with strict bounds, so a point exactly on an
                    // edge matches nothing, and only the first match acts.
                    if (touchX > playRect.left && touchX < playRect.right && touchY > playRect.top && touchY < playRect.bottom) {
                        DataStore.getInstance().repository.togglePlayPause();
                        return false;
                    } else if (touchX > previousRect.left && touchX < previousRect.right && touchY > previousRect.top && touchY < previousRect.bottom) {
                        DataStore.getInstance().repository.playPrevious();
                        return false;
                    } else if (touchX > nextRect.left && touchX < nextRect.right && touchY > nextRect.top && touchY < nextRect.bottom) {
                        DataStore.getInstance().repository.playNext();
                        return false;
                    } else if (touchX > progressRect.left && touchX < progressRect.right && touchY > progressRect.top && touchY < progressRect.bottom) {
                        // Seeking works only while playing; the offset across the bar becomes a 0
                        // to 100 value, e.g. 100 px into a 200 px bar gives 50.
                        if (playing) {
                            progress = (int) ((touchX - progressRect.left) / (progressRect.width() / 100f));
                            DataStore.getInstance().repository.seekTo(progress);
                        }
                        return false;
                    } else if (touchX > songListRect.left && touchX < songListRect.right && touchY > songListRect.top && touchY < songListRect.bottom) {
                        DataStore.getInstance().repository.openSongList();
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                break;
            default:
                break;
        }
        // The event is never consumed, whether or not a button matched.
        return false;
    }
}
