/*
 * Music player tile that draws the current title and artist, play/pause, previous and next buttons
 * and a song-list button on a background coloured from the item label, and sends taps on those
 * buttons to the DataStore repo. Track data is first copied from the repo in the constructor, then
 * kept current by the MusicListener callbacks, each of which invalidates only while attached.
 * onDraw recomputes every button rectangle on each pass, and onTouch hit-tests against those
 * rectangles, so taps match the last drawn layout. A live tile registers with the repo when
 * constructed, is removed on detach and re-added on the next attach; a preview tile neither
 * registers nor handles touches.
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

import androidx.activity.result.ArithmeticStringHelpers;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.res.DrawableLoader;
import app.res.DrawableLoader;
import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.listeners.MusicListener;
import app.music.TouchListener;
import app.view.WidgetType;
import app.view.WidgetView;

/**
 * Taps are decided from the ACTION_DOWN position stored in touchX and touchY, and playing selects
 * the play or pause icon.
 */
public final class MusicTile extends WidgetView implements MusicListener, TouchListener {
    public final Paint paint;
    public final TextPaint titlePaint;
    public final TextPaint artistPaint;
    public final RectF playRect;
    public final RectF prevRect;
    public final RectF nextRect;
    public final RectF progressRect;
    public final Rect bitmapBounds;
    public final RectF titleRect;
    public final RectF artistRect;
    public final RectF listRect;
    public final Drawable playIcon;
    public final Drawable pauseIcon;
    public final Drawable nextIcon;
    public final Drawable prevIcon;
    public final Drawable listIcon;
    public float buttonSize;
    public float touchX;
    public float touchY;
    public boolean playing;
    public boolean attached;
    // Set when detach took this view off the player's listeners; the next attach puts it back.
    public boolean listenerRemoved;
    public String title = "Unknown";
    public String artist = "Unknown";
    public int progress = 0;

    public MusicTile(Context context, AppTile item, boolean cachePending, boolean preview) {
        super(context, item);

        LauncherActions.dpToPx(25.f);
        if (!preview) {
            // Touch handling and repo registration are skipped for previews, which only draw.
            setOnTouchListener(this);
            DataStore.getInstance().repo.addListener(this);
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextAlign(Paint.Align.LEFT);
        // Starting size only; onDraw sets the text size on every pass from the height of
        // titleRect.
        titlePaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics()));

        artistPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        artistPaint.setColor(Color.WHITE);
        artistPaint.setTextAlign(Paint.Align.LEFT);
        int pixel_20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        artistPaint.setColor(Color.LTGRAY);
        artistPaint.setTextSize(pixel_20);


        playRect = new RectF();
        prevRect = new RectF();
        nextRect = new RectF();
        progressRect = new RectF();
        bitmapBounds = new Rect();
        titleRect = new RectF();
        artistRect = new RectF();
        listRect = new RectF();

        ThreadLocal typedValues = DrawableLoader.values;
        playIcon = DrawableLoader.getDrawable(context.getResources(), R.drawable.play, context.getTheme());
        pauseIcon = DrawableLoader.getDrawable(context.getResources(), R.drawable.pause, context.getTheme());
        nextIcon = DrawableLoader.getDrawable(context.getResources(), R.drawable.next, context.getTheme());
        prevIcon = DrawableLoader.getDrawable(context.getResources(), R.drawable.previous, context.getTheme());
        listIcon = DrawableLoader.getDrawable(context.getResources(), R.drawable.song_list, context.getTheme());
        // Seeds the fields from the repo so the first draw shows the current track before any
        // callback arrives.
        title = DataStore.getInstance().repo.title;
        artist = DataStore.getInstance().repo.artist;
        progress = DataStore.getInstance().repo.progress;
    }

    @Override
    public void onColorChanged(String str) {
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void onSongChanged(String title, String artist, Bitmap albumArt, boolean playing) {
        this.title = title;
        this.artist = artist;
        this.playing = playing;
        // The artwork is scaled so that its shorter side matches the bounds. A portrait 200x400
        // image in 100x100 bounds gives ratio 2, a width of 100 and a height of 200. A landscape
        // 400x200 image gives a width of 200 and a height of 100.
        if (albumArt != null) {
            // Scale the artwork to the bounds and mask it to a square
            Rect bounds = bitmapBounds;
            int width = bounds.width();
            int height = bounds.height();
            int scaledHeight;
            if (albumArt.getHeight() > albumArt.getWidth()) {
                float ratio = (float) albumArt.getWidth() / width;
                scaledHeight = Math.round(albumArt.getHeight() / ratio);
            } else {
                float ratio = (float) albumArt.getHeight() / height;
                width = Math.round(albumArt.getWidth() / ratio);
                scaledHeight = height;
            }
            // Bitmap.createScaledBitmap throws for non-positive sizes, which empty bounds or a
            // tiny image would produce.
            if (width > 0 && scaledHeight > 0) {
                Bitmap scaled = Bitmap.createScaledBitmap(albumArt, width, scaledHeight, false);
                Bitmap.Config config = scaled.getConfig();
                // getConfig can return null, so ARGB_8888 is used then; the mask needs an alpha
                // channel.
                Bitmap createBitmap = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(), config == null ? Bitmap.Config.ARGB_8888 : config);
                Canvas canvas = new Canvas(createBitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.BLACK);
                float width2 = scaled.getWidth() / 2.0f;
                float height2 = scaled.getHeight() / 2.0f;
                float height3 = height / 2.0f;
                // The translate shifts the canvas along the longer side so the square of side
                // height, centred on the scaled image, lines up with the origin.
                if (scaled.getWidth() > scaled.getHeight()) {
                    canvas.translate(-(scaled.getWidth() / 2.0f - height3), 0.0f);
                } else {
                    canvas.translate(0.0f, -(scaled.getHeight() / 2.0f - height3));
                }
                canvas.drawRoundRect(width2 - height3, height2 - height3, width2 + height3, height3 + height2, 0.0f, 0.0f, paint);
                // SRC_IN keeps source pixels only where the black square was drawn, so the artwork
                // is cut to that square.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(scaled, 0.0f, 0.0f, paint);
            }
        }
        // Title, artist and playing state are stored even when detached; only the redraw waits for
        // attachment.
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void onPlayStateChanged(boolean playing) {
        this.playing = playing;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void onProgressChanged(int progress, boolean playing) {
        this.playing = playing;
        this.progress = progress;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // listenerRemoved is true only if detach took this view off the repo's listeners, so a
        // previous tile is not added twice. The view is added straight to the listeners list.
        if (listenerRemoved) DataStore.getInstance().repo.listeners.add(this);
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        // The value returned by removeListener is kept so onAttachedToWindow knows whether to
        // re-register.
        listenerRemoved = DataStore.getInstance().repo.removeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        RectF rectF = bounds;
        rectF.width();
        Paint paint = this.paint;
        ArithmeticStringHelpers.setHexColor(new StringBuilder("#"), item.label, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(scale2 / 2.0f);
        canvas.drawRoundRect(rectF.left, rectF.top, rectF.right, rectF.bottom, 0.0f, 0.0f, paint);
        // Buttons are squares of 14% of the tile width; a 200 px wide tile gives 28 px buttons.
        buttonSize = rectF.width() * 0.14f;
        paint.setColor(Color.CYAN);
        this.playRect.set(ArithmeticStringHelpers.xAtFraction(rectF, 0.43f, rectF.left), ArithmeticStringHelpers.yAtFraction(rectF, 0.65f, rectF.top), ArithmeticStringHelpers.xAtFraction(rectF, 0.43f, rectF.left) + buttonSize, ArithmeticStringHelpers.yAtFraction(rectF, 0.65f, rectF.top) + buttonSize);
        // Previous and next sit one button width away on each side of play. With play starting at
        // x = L and a 28 px button, previous spans L-56 to L-28 and next starts 28 px past play's
        // right edge. Both share play's top and bottom.
        prevRect.set(playRect.left - (buttonSize * 2.0f), playRect.top, playRect.left - buttonSize, playRect.bottom);
        nextRect.set(playRect.right + buttonSize, playRect.top, playRect.right + (buttonSize * 2.0f), playRect.bottom);

        paint.setColor(Color.RED);
        paint.setColor(Color.CYAN);
        paint.setColor(Color.CYAN);
        paint.setColor(Color.RED);
        // The list button is a square of 0.8 button sizes, its right edge placed by minusWidthPart
        // with 0.03 and its top by yAtFraction with 0.02.
        listRect.set(ItemFactory.minusWidthPart(rectF, 0.03f, rectF.right) - (buttonSize * 0.8f), ArithmeticStringHelpers.yAtFraction(rectF, 0.02f, rectF.top), ItemFactory.minusWidthPart(rectF, 0.03f, rectF.right), ArithmeticStringHelpers.yAtFraction(rectF, 0.02f, rectF.top) + (buttonSize * 0.8f));

        // The title band lies between the 0.24 and 0.4 height fractions; a 32 px band gives 19.2
        // px text.
        titleRect.set(rectF.left, ArithmeticStringHelpers.yAtFraction(rectF, 0.24f, rectF.top), rectF.right, ArithmeticStringHelpers.yAtFraction(rectF, 0.4f, rectF.top));
        float height = titleRect.height();
        float f = height * 0.6f;
        TextPaint textPaint = titlePaint;
        textPaint.setTextSize(f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Long titles are shortened in the middle to fit 80% of the band width, keeping both the
        // start and the end visible.
        String charSequence = TextUtils.ellipsize(title, textPaint, (titleRect.width() * 8) / 10.0f, TextUtils.TruncateAt.MIDDLE).toString();
        float titleX = titleRect.centerX();
        canvas.drawText(charSequence, titleX, ItemFactory.textBaseline(textPaint, textPaint.descent(), 2.0f, titleRect.centerY()), textPaint);
        // The artist band lies between the 0.45 and 0.57 height fractions, with text at 80% of its
        // height. The colour is set to white on every draw, replacing the light grey set in the
        // constructor.
        artistRect.set(rectF.left, ArithmeticStringHelpers.yAtFraction(rectF, 0.45f, rectF.top), rectF.right, ArithmeticStringHelpers.yAtFraction(rectF, 0.57f, rectF.top));
        float height3 = artistRect.height();
        float f2 = height3 * 0.8f;
        TextPaint textPaint2 = artistPaint;
        textPaint2.setTextSize(f2);
        textPaint2.setTextAlign(Paint.Align.CENTER);
        textPaint2.setColor(Color.WHITE);
        canvas.drawText(TextUtils.ellipsize(artist, textPaint2, (artistRect.width() * 8) / 10.0f, TextUtils.TruncateAt.MIDDLE).toString(), artistRect.centerX(), ItemFactory.textBaseline(textPaint2, textPaint2.descent(), 2.0f, artistRect.centerY()), textPaint2);

        // Pause is shown while playing, play otherwise; each icon is drawn only if it loaded.
        if (playing) {
            Drawable drawable = pauseIcon;
            if (drawable != null) {
                canvas.save();
                canvas.translate(playRect.left, playRect.top);
                // Both sides use the rectangle width, so the icon is square; play, previous and
                // next are square because their widths and heights both equal buttonSize.
                drawable.setBounds(0, 0, (int) playRect.width(), (int) playRect.width());
                drawable.draw(canvas);
                canvas.restore();
            }
        } else {
            Drawable drawable2 = playIcon;
            if (drawable2 != null) {
                canvas.save();
                canvas.translate(playRect.left, playRect.top);
                drawable2.setBounds(0, 0, (int) playRect.width(), (int) playRect.width());
                drawable2.draw(canvas);
                canvas.restore();
            }
        }

        Drawable drawable3 = prevIcon;
        if (drawable3 != null) {
            canvas.save();
            canvas.translate(prevRect.left, prevRect.top);
            drawable3.setBounds(0, 0, (int) prevRect.width(), (int) prevRect.width());
            drawable3.draw(canvas);
            canvas.restore();
        }

        Drawable drawable4 = nextIcon;
        if (drawable4 != null) {
            canvas.save();
            canvas.translate(nextRect.left, nextRect.top);
            drawable4.setBounds(0, 0, (int) nextRect.width(), (int) nextRect.width());
            drawable4.draw(canvas);
            canvas.restore();
        }

        Drawable drawable5 = listIcon;
        if (drawable5 != null) {
            canvas.save();
            canvas.translate(listRect.left, listRect.top);
            drawable5.setBounds(0, 0, (int) listRect.width(), (int) listRect.width());
            drawable5.draw(canvas);
            canvas.restore();
        }
        drawIcons(canvas);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // In edit mode the touch goes to the base widget handling and no player command is sent.
        if (Launcher.instance.getLauncherBaseView().getInEditMode()) {
            return super.onTouch(v, event);
        }

        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        } else if (action == MotionEvent.ACTION_UP && LauncherActions.isTapGesture(touchX, event.getX(), touchY, event.getY(), false, false)) {
            if (touchX > playRect.left && touchX < playRect.right && touchY > playRect.top && touchY < playRect.bottom) {
                DataStore.getInstance().repo.togglePlay();
            } else if (touchX > prevRect.left && touchX < prevRect.right && touchY > prevRect.top && touchY < prevRect.bottom) {
                DataStore.getInstance().repo.playPrevious();
            } else if (touchX > nextRect.left && touchX < nextRect.right && touchY > nextRect.top && touchY < nextRect.bottom) {
                DataStore.getInstance().repo.playNext();
            } else {
                // The progress area is tested only after play, previous and next all miss.
                if (touchX > progressRect.left && touchX < progressRect.right && touchY > progressRect.top && touchY < progressRect.bottom) {
                    if (playing) {
                        // Converts the tap position to a percentage of the bar width: on a 200 px
                        // bar, a tap 50 px from the left gives 50 / 2 = 25. Seeking happens only
                        // while playing.
                        progress = (int) ((touchX - progressRect.left) / (progressRect.width() / 100.0f));
                        DataStore.getInstance().repo.seekTo(progress);
                    }
                } else if (touchX > listRect.left && touchX < listRect.right && touchY > listRect.top && touchY < listRect.bottom) {
                    DataStore.getInstance().repo.openSongList();
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    @Override
    public void setupContent() {
        widgetType = WidgetType.MUSIC_PLAYER;
    }
}
