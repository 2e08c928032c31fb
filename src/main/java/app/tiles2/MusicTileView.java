/*
 * Draws a music-player tile: the current track's art cropped to the tile and dimmed, a progress
 * line, the title and artist, and previous, play-pause, next and list buttons, all laid out from
 * the view's bounds on every draw. The repository held by DataStore is both source and sink. The
 * constructor copies its title, artist and progress and registers this view as a listener. The
 * callbacks update fields and repaint while attached, and taps call the repository's playback
 * methods. onDraw fills the button rects that onTouch later hit-tests, so taps use the layout from
 * the last draw.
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
import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.music.TouchListener;
import app.listeners.MusicListener;
import app.res.DrawableLoader;
import app.view.WidgetType;
import app.view.WidgetView;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

/**
 * Music player tile showing the current track with playback controls.
 */
public final class MusicTileView extends WidgetView implements MusicListener, TouchListener {

    /**
     * Chooses between the pause and play icons, and gates seeking from the progress bar.
     */
    public boolean playing;
    /**
     * Callbacks repaint only while this is true; it is set on attach and cleared on detach.
     */
    public boolean attached;
    // Set when detach took this view off the player's listeners; the next attach puts it back.
    public boolean listenerRemoved;
    /**
     * 25dp in pixels; it sets the progress bar's height, its gap above the play button and its
     * stroke width.
     */
    public final int thumbSize = LauncherActions.dpToPx(25);
    /**
     * Reused for the background, cover, dimming and progress line; each use sets its own colour
     * first.
     */
    public final Paint paint;
    public final TextPaint titlePaint;
    public final TextPaint artistPaint;

    // Layout rects
    public final RectF playRect;
    /**
     * Written in onDraw and read by onTouch; a new RectF is all zeros, so with the strict
     * comparisons in onTouch, taps before the first draw match nothing.
     */
    public final RectF prevRect;
    public final RectF nextRect;
    public final RectF progressRect;
    public final RectF innerRect;
    public final RectF titleRect;
    public final RectF artistRect;
    public final RectF listRect;

    // Icons
    public final Drawable playIcon;
    public final Drawable pauseIcon;
    public final Drawable nextIcon;
    public final Drawable previousIcon;
    public final Drawable listIcon;

    /**
     * Cache of the cropped art built in onDraw from sourceCover, or from the placeholder resource
     * when sourceCover is null; clearing it forces a rebuild.
     */
    public Bitmap cover;
    public Bitmap sourceCover;
    /**
     * onTouch hit-tests this down position, not the position where the finger lifts.
     */
    public float touchDownX;
    public float touchDownY;
    public String title = "Unknown";
    public String artist = "Unknown";
    /**
     * Holds 26% of the tile width while the transport buttons are laid out, then 20% for the list
     * button and icon padding.
     */
    public float buttonSize;
    public int iconSize12;
    /**
     * Treated as a percentage: onDraw scales the bar by progress / 100 and onTouch converts taps
     * back to 0–100.
     */
    public int progress = 0;
    public float inset;

    public MusicTileView(Context context, AppTile pinnedTile, boolean large, boolean isDrag) {
        super(context, pinnedTile);

        // Drag copies get neither the touch handler nor the listener, so they keep the state
        // copied below and never follow playback.
        if (!isDrag) {
            setOnTouchListener(this);
            DataStore.getInstance().repository.addListener(this);
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titleRect = new RectF();
        artistRect = new RectF();

        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        // Both text sizes are truncated to whole pixels: 10dp for the title, 9dp for the artist.
        int fontSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        titlePaint.setTextSize(fontSize);

        artistPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        artistPaint.setColor(Color.LTGRAY);
        artistPaint.setTextAlign(Paint.Align.CENTER);
        fontSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics());
        artistPaint.setColor(Color.LTGRAY);
        artistPaint.setTextSize(fontSize);

        playRect = new RectF();
        prevRect = new RectF();
        nextRect = new RectF();
        progressRect = new RectF();
        innerRect = new RectF();
        listRect = new RectF();

        // onDraw null-checks each icon before drawing it.
        playIcon = DrawableLoader.load(context.getResources(), R.drawable.play, context.getTheme());
        pauseIcon = DrawableLoader.load(context.getResources(), R.drawable.pause, context.getTheme());
        nextIcon = DrawableLoader.load(context.getResources(), R.drawable.next, context.getTheme());
        previousIcon = DrawableLoader.load(context.getResources(), R.drawable.previous, context.getTheme());
        listIcon = DrawableLoader.load(context.getResources(), R.drawable.song_list, context.getTheme());

        // Init
        title = DataStore.getInstance().repository.title;
        // Cover art is not copied here, so sourceCover stays null and draws use the placeholder
        // until onSongChanged delivers art.
        artist = DataStore.getInstance().repository.artist;
        progress = DataStore.getInstance().repository.progress;
    }

    /**
     * The string is ignored; onDraw reads the colour from item.label on every draw, so a repaint
     * is enough.
     */
    @Override
    public final void onColorChanged(String newTitle) {
        if (attached) invalidate();
    }

    @Override
    public final void setupContent() {
        widgetType = WidgetType.MUSIC_PLAYER;
    }

    @Override
    public final void onSongChanged(String title, String artist, Bitmap cover, boolean isPlaying) {
        this.title = title;
        this.artist = artist;
        this.playing = isPlaying;
        // The track's art is cropped on the next draw; without art the placeholder comes back.
        this.sourceCover = cover;
        this.cover = null;
        if (attached) invalidate();
    }

    @Override
    public final void onPlayStateChanged(boolean play) {
        this.playing = play;
        if (attached) invalidate();
    }

    /**
     * The player also reports the play state with each progress update, so the icon stays in step.
     */
    @Override
    public final void onProgressChanged(int prog, boolean play) {
        this.playing = play;
        progress = prog;
        if (attached) invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Adds directly to the repository's listeners list, not through addListener, and only when
        // the last detach reported that it removed this view.
        if (listenerRemoved) DataStore.getInstance().repository.listeners.add(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        // Keeps removeListener's result so the next attach knows whether to re-register.
        listenerRemoved = DataStore.getInstance().repository.removeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawBorder(canvas);

        // Background
        paint.setColor(Color.parseColor("#" + item.label));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(scale2 / 2.0f);
        canvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, 0, 0, paint);

        // Example at 200px width: buttons are 52px, play spans x 74–126 with its top at 65% of the
        // height, previous spans 22–74 and next 126–178.
        buttonSize = bounds.width() * 0.26f;

        // Play button
        playRect.set(bounds.centerX() - buttonSize/2,
                bounds.top + (bounds.height() * 0.65f),
                bounds.centerX() + buttonSize/2,
                bounds.top + (bounds.height() * 0.65f) + buttonSize);

        // Previous
        prevRect.set(playRect.left - buttonSize, playRect.top, playRect.left, playRect.bottom);
        // Next
        nextRect.set(playRect.right, playRect.top, playRect.right + buttonSize, playRect.bottom);

        // Always zero, so innerRect matches the bounds and the list rect gets no extra offset.
        inset = bounds.width() * 0.0f;

        paint.setColor(Color.WHITE);
        // Draw cover inside the tile
        innerRect.set((int)bounds.left + inset,
                (int)bounds.top + inset,
                (int)bounds.right - inset,
                (int)bounds.bottom - inset);

        // Cropping runs only when the cache is empty, i.e. after construction or a song change.
        if (cover == null) {
            // Crop the cover to fit
            Bitmap bitmap = sourceCover != null ? sourceCover
                    : BitmapFactory.decodeResource(getResources(), R.drawable.music_new);
            int desiredWidth = (int) innerRect.width();
            int desiredHeight = (int) innerRect.height();

            float widthRatio = (float) bitmap.getWidth() / desiredWidth;
            float heightRatio = (float) bitmap.getHeight() / desiredHeight;

            // Scale the bitmap
            int newWidth, newHeight;

            // Portrait sources fit the width and overflow vertically; landscape and square ones
            // fit the height and overflow horizontally. Example: a 200×200 tile and a 400×300
            // source give heightRatio 1.5, so the art is scaled to 267×200.
            if (bitmap.getHeight() > bitmap.getWidth()) {
                newWidth = desiredWidth;
                newHeight = Math.round(bitmap.getHeight() / widthRatio);
            } else {
                newHeight = desiredHeight;
                newWidth = Math.round(bitmap.getWidth() / heightRatio);
            }

            Bitmap maskedBitmap = null;

            // With a zero-size tile the ratio is infinite and a dimension rounds to 0, so the crop
            // is skipped, cover stays null and the next draw retries.
            if (newWidth > 0 && newHeight > 0) {
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);

                int width = scaledBitmap.getWidth();
                int height = scaledBitmap.getHeight();
                Bitmap.Config config = scaledBitmap.getConfig();
                // getConfig can return null for some bitmaps, and createBitmap needs a config.
                if (config == null) {
                    config = Bitmap.Config.ARGB_8888;
                }
                maskedBitmap = Bitmap.createBitmap(width, height, config);

                Canvas canvasCircle = new Canvas(maskedBitmap);
                Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                bitmapPaint.setColor(Color.BLACK);

                float centerX = scaledBitmap.getWidth() / 2f;
                float centerY = scaledBitmap.getHeight() / 2f;

                // Half the tile height, so the opaque square's side equals the tile height.
                float radius = desiredHeight / 2f;

                // The translation moves the square to the bitmap's top-left corner and, since it
                // stays active for drawBitmap below, also shifts the art so its centre lands in
                // the square. Example: width 267, radius 100, dx 33.5; the square covers x 0–200
                // and the art starts at −33.5, so its columns 33.5–233.5 show.
                if (scaledBitmap.getWidth() > scaledBitmap.getHeight()) {
                    float dx = scaledBitmap.getWidth() / 2f - radius;
                    canvasCircle.translate(-dx, 0);
                } else {
                    float dy = scaledBitmap.getHeight() / 2f - radius;
                    canvasCircle.translate(0, -dy);
                }
                canvasCircle.drawRect(
                        centerX - radius,
                        centerY - radius,
                        centerX + radius,
                        centerY + radius, bitmapPaint);
                // SRC_IN keeps the art only where the black square made pixels opaque; the
                // leftover strip stays transparent.
                bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvasCircle.drawBitmap(scaledBitmap, 0, 0, bitmapPaint);
            }

            // The masked art or fallback is kept in cover, so later draws skip cropping until cover
            // is null again.
            cover = maskedBitmap;
        }

        if (cover != null) {
            // Drawn at innerRect's top-left, where the masked square sits.
            canvas.drawBitmap(cover, innerRect.left, innerRect.top, paint);
        }

        // Translucent black to dim the cover
        paint.setColor(Color.parseColor("#B3000000"));
        canvas.drawRoundRect(innerRect, 0, 0, paint);

        // The transport rects were already set from the 26% value and do not change. The list
        // button is a square of this size at the top-right corner, 3% of the width in from the
        // edges.
        buttonSize = bounds.width() * 0.20f;

        // List button
        listRect.set(bounds.right - (bounds.width() * 0.03f) - buttonSize - inset,
                bounds.top + (bounds.width() * 0.03f) + inset,
                bounds.right - (bounds.width() * 0.03f) - inset,
                bounds.top + (bounds.width() * 0.03f) + buttonSize + inset);

        // The progress bar is one thumb tall, ends 0.1 thumb above the play button and is inset
        // 7.5% of the width on each side; both lines are drawn along its vertical centre.
        paint.setColor(Color.WHITE);

        // Progress bar
        progressRect.set(innerRect.left + (innerRect.width() * 0.075f),
                playRect.top - (thumbSize * 1.1f),
                innerRect.right - (innerRect.width() * 0.075f),
                playRect.top - (thumbSize * 0.1f));

        // Draw background
        paint.setColor(Color.parseColor("#66" + "FFFFFF"));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(thumbSize * 0.18f);
        paint.setStyle(Paint.Style.FILL);
        // Translucent white track across the full bar width.
        canvas.drawLine(progressRect.left, progressRect.centerY(), progressRect.right, progressRect.centerY(), paint);

        // Draw progress
        paint.setColor(Color.WHITE);
        // Fill length is width × progress / 100 in float: a 170px bar at 40 gives 68px.
        canvas.drawLine(progressRect.left, progressRect.centerY(),
                progressRect.left + (progressRect.width() * progress / 100), progressRect.centerY(), paint);

        // Set the title rect
        titleRect.set((innerRect.left + (innerRect.width() * 0.075f)),
                listRect.bottom,
                innerRect.right - (innerRect.width() * 0.075f),
                listRect.bottom + (innerRect.width() * 0.1f));

        // Draw the title
        CharSequence path = TextUtils.ellipsize(title, titlePaint, titleRect.width(), TextUtils.TruncateAt.MIDDLE);
        // The title is cut in the middle to fit the rect. The baseline formula centres the glyph
        // box on the rect's centre line.
        canvas.drawText(path.toString(),
                titleRect.centerX(),
                titleRect.centerY() + ((titlePaint.descent() - titlePaint.ascent()) / 2) - titlePaint.descent(),
                titlePaint);

        // Set the artist rect
        artistRect.set(titleRect.left,
                titleRect.bottom,
                titleRect.right,
                titleRect.bottom + (titleRect.height() * 0.8f));

        // Draw artist name
        paint.setColor(Color.RED);

        // The artist rect sits under the title at 80% of its height, drawn in light grey by
        // artistPaint.
        path = TextUtils.ellipsize(artist, artistPaint, artistRect.width(), TextUtils.TruncateAt.MIDDLE);
        canvas.drawText(path.toString(),
                artistRect.centerX(),
                artistRect.centerY() + ((artistPaint.descent() - artistPaint.ascent()) / 2) - artistPaint.descent(),
                artistPaint);

        iconSize12 = ((int)(buttonSize * 0.55f));
        // Draw some icons on top
        // Play
        if (playing) {
            // The play or pause icon fills the whole play square.
            if (pauseIcon != null) {
                canvas.save();
                canvas.translate(playRect.left, playRect.top);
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

        // Padding for previous and next. At 200px width: padding 28, rect 52, so a 24px icon is
        // drawn 14px in and is centred.
        iconSize12 = ((int)(buttonSize * 0.7f));

        // Prev
        if (previousIcon != null) {
            canvas.save();
            canvas.translate(prevRect.left + iconSize12 / 2f, prevRect.top + iconSize12 / 2f);
            previousIcon.setBounds(0, 0, (int) prevRect.width() - iconSize12, (int) prevRect.width() - iconSize12);
            previousIcon.draw(canvas);
            canvas.restore();
        }
        // Next
        if (nextIcon != null) {
            canvas.save();
            canvas.translate(nextRect.left + iconSize12 / 2f, nextRect.top + iconSize12 / 2f);
            nextIcon.setBounds(0, 0, (int) nextRect.width() - iconSize12, (int) nextRect.width() - iconSize12);
            nextIcon.draw(canvas);
            canvas.restore();
        }

        // List
        iconSize12 = ((int)(buttonSize * 0.4f));

        // Padding is 40% of the 20% size: at 200px width, 16px padding in a 40px rect gives a 24px
        // icon 8px in.
        if (listIcon != null) {
            canvas.save();
            canvas.translate(listRect.left + iconSize12 / 2f, listRect.top + iconSize12 / 2f);
            listIcon.setBounds(0, 0, (int) listRect.width() - iconSize12, (int) listRect.width() - iconSize12);
            listIcon.draw(canvas);
            canvas.restore();
        }

        // Called after all tile content, so whatever it draws sits above it.
        drawIcons(canvas);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // In edit mode the event goes to WidgetView's handler, so the controls don't respond.
        if (Launcher.instance.getLauncherBaseView().getInEditMode())
            return super.onTouch(v, event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Store down coordinates
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                // Only taps count, and they are hit-tested with the down position. Edges are
                // excluded by the strict comparisons, and the first rect that matches, in the
                // order play, previous, next, bar, list, wins.
                if (LauncherActions.isTapGesture(touchDownX, upX, touchDownY, upY, false, false)) {
                    // Check if clicked on play button
                    if (touchDownX > playRect.left && touchDownX < playRect.right
                            && touchDownY > playRect.top && touchDownY < playRect.bottom) {
                        DataStore.getInstance().repository.togglePlay();
                        // Check if clicked on previous button
                    } else if (touchDownX > prevRect.left && touchDownX < prevRect.right
                            && touchDownY > prevRect.top && touchDownY < prevRect.bottom) {
                        DataStore.getInstance().repository.previous();
                        // Check if clicked on next button
                    } else if (touchDownX > nextRect.left && touchDownX < nextRect.right
                            && touchDownY > nextRect.top && touchDownY < nextRect.bottom) {
                        DataStore.getInstance().repository.next();
                        // Check if clicked on progress bar
                    } else if (touchDownX > progressRect.left && touchDownX < progressRect.right
                            && touchDownY > progressRect.top && touchDownY < progressRect.bottom) {
                        // Seeking works only while playing. The offset becomes a percentage: a tap
                        // 50px into a 200px bar gives 25.
                        if (playing) {
                            progress = (int) ((touchDownX - progressRect.left) / (progressRect.width() / 100));
                            DataStore.getInstance().repository.seekTo(progress);
                        }
                        // Check if clicked on list button
                    } else if (touchDownX > listRect.left && touchDownX < listRect.right
                            && touchDownY > listRect.top && touchDownY < listRect.bottom) {
                        DataStore.getInstance().repository.openList();
                    }
                }
                break;
        }

        // Returning false leaves the event unconsumed, so the view's own onTouchEvent still runs.
        return false;
    }
}
