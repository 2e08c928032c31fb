/*
 * Draws a music tile with title, artist, a fixed label, previous, play/pause and next buttons, a
 * song-list button and album art at the right edge, and sends taps on those buttons to the player
 * repository from DataStore. Song, play-state and progress callbacks store the new values and
 * repaint only while attached. Non-preview views register as repository listeners in the
 * constructor; detaching removes the view and records whether that succeeded, and the next attach
 * re-adds it. onDraw sets the hit rectangles from current bounds, so onTouch finds no target
 * before the first draw.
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
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;
import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.listeners.MusicListener;
import app.music.TouchListener;
import app.view.WidgetType;
import app.view.WidgetView;

public final class MusicWidget extends WidgetView implements MusicListener, TouchListener {
	public boolean attached = false;
	// Set when detach took this view off the player's listeners; the next attach puts it back.
	public boolean listenerRemoved;
	/**
	 * True from construction until the end of the first onDraw; while set, onDraw crops sourceArt
	 * to albumRect.
	 */
	public boolean artPending;
	public boolean playing;
	public final Paint paint;
	public final TextPaint titlePaint;
	public final TextPaint artistPaint;
	public final TextPaint labelPaint;
	/**
	 * Position of the last ACTION_DOWN; the tap's target is chosen from this point, not from where
	 * the finger lifts.
	 */
	public float touchDownX;
	public float touchDownY;
	/**
	 * Spacing derived from scale2, reassigned several times within onDraw.
	 */
	public float gap;
	public String title = "Unknown";
	public String artist = "Unknown";
	/**
	 * Art already cropped to albumRect; when null, defaultAlbumArt is drawn instead.
	 */
	public Bitmap albumArt;
	public final RectF playRect;
	public final RectF progressRect;
	public final RectF albumRect;
	public final RectF titleRect;
	public final RectF artistRect;
	public final RectF listRect;
	public final RectF labelRect;
	public final Drawable playIcon = ResourcesCompat.getDrawable(getResources(),
			R.drawable.play, getContext().getTheme());
	public final Drawable pauseIcon = ResourcesCompat.getDrawable(getResources(),
			R.drawable.pause, getContext().getTheme());
	public final Drawable nextIcon = ResourcesCompat.getDrawable(getResources(),
			R.drawable.next, getContext().getTheme());
	public final Drawable previousIcon = ResourcesCompat.getDrawable(getResources(),
			R.drawable.previous, getContext().getTheme());
	public final Drawable songListIcon = ResourcesCompat.getDrawable(getResources(),
			R.drawable.song_list, getContext().getTheme());
	public final RectF previousRect;
	public final RectF nextRect;
	public float buttonSize;
	public int progress = 0;
	/**
	 * Total inset for the smaller icons, 55% of buttonSize, split evenly on both sides.
	 */
	public int iconInset;
	/**
	 * Built lazily on the first draw at that draw's albumRect size and never rebuilt afterwards.
	 */
	public Bitmap defaultAlbumArt;
	/**
	 * Unscaled art kept so it can be cropped again once albumRect has a size.
	 */
	public Bitmap sourceArt;

	public MusicWidget(Context context, AppTile appTile,
			boolean baseWidgetView, boolean ispreview) {
		super(context, appTile);
		LauncherActions.dpToPx(25.0F);
		// Preview tiles get no touch handling and no repository updates.
		if (!ispreview) {
			setOnTouchListener(this);
			DataStore.getInstance().repository.addListener(this);
		}
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		this.titlePaint.setColor(Color.WHITE);
		this.titlePaint.setTextAlign(Paint.Align.LEFT);
		this.artistPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		this.artistPaint.setColor(Color.LTGRAY);
		this.artistPaint.setTextAlign(Paint.Align.LEFT);
		this.artistPaint.setColor(Color.LTGRAY);
		this.labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		this.labelPaint.setColor(Color.WHITE);
		this.labelPaint.setTextAlign(Paint.Align.LEFT);
		this.playRect = new RectF();
		this.previousRect = new RectF();
		this.nextRect = new RectF();
		this.progressRect = new RectF();
		this.albumRect = new RectF();
		this.titleRect = new RectF();
		this.artistRect = new RectF();
		this.listRect = new RectF();
		this.labelRect = new RectF();
		// Seeds the display from the repository's current song so the tile is filled before the
		// first callback; the Unknown defaults are replaced here.
		this.title = DataStore.getInstance().repository.title;
		this.artist = DataStore.getInstance().repository.artist;
		this.albumArt = DataStore.getInstance().repository.albumArt;
		this.sourceArt = this.albumArt;
		this.progress = DataStore.getInstance().repository.progress;
		this.artPending = true;
	}

	@Override
	public final void onColorChanged(String str) {
		if (attached) {
			invalidate();
		}
	}

	@Override
	public final void onSongChanged(String title, String artist, Bitmap albumArt,
			boolean playing) {
		this.title = title;
		this.artist = artist;
		this.playing = playing;
		this.sourceArt = albumArt;
		if (albumArt != null) {
			// If this runs before the first draw, albumRect is 0x0 and toCircularBitmap returns
			// null; the first draw then scales sourceArt once albumRect has a size.
			this.albumArt = toCircularBitmap(albumArt,
					(int) this.albumRect.width(),
					(int) this.albumRect.height());
		} else {
			this.albumArt = null;
		}
		if (attached) {
			invalidate();
		}
	}

	@Override
	public final void onPlayStateChanged(boolean playing) {
		this.playing = playing;
		if (attached) {
			invalidate();
		}
	}

	@Override
	public final void onProgressChanged(int progress, boolean isPlaying) {
		this.playing = isPlaying;
		this.progress = progress;
		if (attached) {
			invalidate();
		}
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
		// Re-added only when the matching detach reported removing it, so a view still registered
		// from the constructor is not added a second time.
		if (listenerRemoved) DataStore.getInstance().repository.listeners.add(this);
	}

	@Override
	public final void onDetachedFromWindow() {
		attached = false;
		// Records whether the repository actually held this view, so the next attach restores
		// exactly that registration.
		listenerRemoved = DataStore.getInstance().repository.removeListener(this);
		super.onDetachedFromWindow();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawBorder(canvas);
		this.gap = scale2 / 2.0F;
		paint.setColor(Color.parseColor("#" + item.label));
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRoundRect(0.0F + bounds.left, 0.0F + bounds.top,
				bounds.right - 0.0F, bounds.bottom - 0.0F, 0.0f, 0.0f,
				paint);
		// Buttons are squares of 13% of the width; with bounds at the origin sized 400 by 200,
		// buttonSize is 52, playRect spans 80–132 across and 130–182 down, previous 28–80 and next
		// 132–184.
		buttonSize = bounds.width() * 0.13F;
		playRect.set(bounds.left + bounds.width() * 0.20F,
				bounds.top + bounds.height() * 0.65f, bounds.left + bounds.width()
						* 0.20F + buttonSize,
				bounds.top + bounds.height() * 0.65f + buttonSize);
		previousRect.set(playRect.left - buttonSize, playRect.top,
				playRect.left, playRect.bottom);
		nextRect.set(playRect.right, playRect.top, playRect.right
				+ buttonSize, playRect.bottom);
		paint.setColor(Color.WHITE);
		gap = scale2;
		float minSize = bounds.height();

		// Album art occupies a square at the right edge of the tile
		albumRect.set((int) (bounds.right + (gap / 2) - minSize),
				(int) (bounds.top + (gap / 2) + 0),
				(int) (bounds.right - (gap / 2) - 0),
				(int) (bounds.top + minSize - (gap / 2) - 0));

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(gap);

		// Decoded only once; a later change of albumRect size leaves this bitmap at its first
		// size.
		if (defaultAlbumArt == null) {
			Bitmap b1 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.music_new);
			defaultAlbumArt = toCircularBitmap(b1,
					(int) albumRect.width(), (int) albumRect.height());
		}
		// This runs only on the first draw after construction, scaling the source art once albumRect
		// has a size.
		if (artPending && sourceArt != null) {
			albumArt = toCircularBitmap(sourceArt,
					(int) albumRect.width(), (int) albumRect.height());
		}
		// Back to half of scale2 for spacing the text rows.
		gap = scale2 / 2.0F;
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(gap);
		// Song-list button: a buttonSize square in the top row, half a gap left of the album art.
		listRect.set(this.albumRect.left - buttonSize - (gap / 2),
				bounds.top, albumRect.left - (gap / 2),
				bounds.top + buttonSize);
		// Title row starts 10% of the album side in from the left, ends that distance plus gap
		// before the album art, and is 5% of the tile width tall, directly under the top row.
		titleRect.set(bounds.left + albumRect.width() * 0.10F,
				listRect.bottom, (albumRect.left - albumRect.width()
						* 0.10F - gap),
				listRect.bottom + bounds.width() * 0.05F);

		// Text is 70% of the row height and shortened with an ellipsis in the middle to fit the
		// row width.
		titlePaint.setTextSize(titleRect.height() * 0.7f);
		String titleText = TextUtils.ellipsize(this.title, titlePaint,
				titleRect.width(), TextUtils.TruncateAt.MIDDLE).toString();
		// Baseline that centres the text vertically in its rect
		canvas.drawText(titleText, titleRect.left,
				(titleRect.centerY() - ((titlePaint.ascent()
						+ titlePaint.descent()) / 2)),
				titlePaint);

		// Artist row has the title row's size, directly below it.
		artistRect.set(titleRect.left, titleRect.bottom, titleRect.right,
				titleRect.bottom + titleRect.height());
		artistPaint.setTextSize(artistRect.height() * 0.7f);
		String artistText = TextUtils.ellipsize(this.artist, artistPaint,
				artistRect.width(), TextUtils.TruncateAt.MIDDLE)
				.toString();
		canvas.drawText(artistText, artistRect.left,
				(artistRect.centerY() - ((artistPaint.ascent()
						+ artistPaint.descent()) / 2)),
				artistPaint);

		// Label shares the top row with the song-list button and ends at its left edge.
		labelRect.set(bounds.left + albumRect.width() * 0.10F, listRect.top,
				listRect.left, listRect.bottom);
		labelPaint.setTextSize(labelRect.height() * 0.5f);
		String labelText = TextUtils.ellipsize("Music", labelPaint, labelRect.width(),
				TextUtils.TruncateAt.MIDDLE).toString();
		canvas.drawText(labelText, labelRect.left, (labelRect.centerY() - ((labelPaint
				.ascent() + labelPaint.descent()) / 2)), labelPaint);

		// With buttonSize 52 this is 28, so previous, next and song-list icons are drawn 24 px
		// square and shifted 14 px into their rects, while play/pause fills playRect.
		this.iconInset = (int) (buttonSize * 0.55f);
		// Pause is shown while playing, play otherwise.
		if (playing) {
			if (pauseIcon != null) {
				canvas.save();
				canvas.translate(playRect.left, playRect.top);
				pauseIcon.setBounds(0, 0, (int) playRect.width(),
						(int) playRect.width());
				pauseIcon.draw(canvas);
				canvas.restore();
			}
		} else if (playIcon != null) {
			canvas.save();
			canvas.translate(playRect.left, playRect.top);
			playIcon.setBounds(0, 0, (int) playRect.width(),
					(int) playRect.width());
			playIcon.draw(canvas);
			canvas.restore();
		}
		if (previousIcon != null) {
			canvas.save();
			canvas.translate(previousRect.left + iconInset / 2f,
					previousRect.top + iconInset / 2f);
			previousIcon
					.setBounds(
							0,
							0,
							(int) previousRect.width() - iconInset,
							(int) previousRect.width() - iconInset);
			previousIcon.draw(canvas);
			canvas.restore();

		}
		if (nextIcon != null) {
			canvas.save();
			canvas.translate(nextRect.left + iconInset / 2f, nextRect.top
					+ iconInset / 2f);
			nextIcon.setBounds(0, 0, (int) nextRect.width() - iconInset,
					(int) nextRect.width() - iconInset);
			nextIcon.draw(canvas);
			canvas.restore();
		}
		// The cropped square sits at the bitmap's top-left, which lands on albumRect's top-left.
		if (albumArt != null) {
			canvas.drawBitmap(albumArt, albumRect.left, albumRect.top, paint);
		} else {
			canvas.drawBitmap(defaultAlbumArt, albumRect.left, albumRect.top,
					paint);
		}
		this.iconInset = (int) (buttonSize * 0.55f);
		if (this.songListIcon != null) {
			canvas.save();
			canvas.translate(listRect.left + iconInset / 2f, listRect.top + iconInset / 2f);
			songListIcon.setBounds(0, 0, (int) listRect.width() - iconInset, (int) listRect.width() - iconInset);
			songListIcon.draw(canvas);
			canvas.restore();
		}
		drawIcons(canvas);
		// From here on, new art arrives through onSongChanged, which crops it at the current
		// albumRect size.
		artPending = false;

	}

	@Override
	public final boolean onTouch(View v, MotionEvent be) {
		// In edit mode touches go to the base view's handling instead of the player controls.
		if (Launcher.instance.getLauncherBaseView().getInEditMode()) {
			return super.onTouch(v, be);
		}

		switch (be.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			touchDownX = be.getX();
			touchDownY = be.getY();
			// Returning false leaves the event unconsumed by this listener so the view's own
			// handling still runs.
			return false;
		}
		case MotionEvent.ACTION_UP: {
			float f = be.getX();
			float f2 = be.getY();
			// Only a tap as judged by isTapGesture triggers an action; the checks run in order,
			// the first rectangle containing the down point wins, and strict comparisons leave
			// edges out.
			boolean tap = LauncherActions.isTapGesture(touchDownX, f,
					touchDownY, f2, false, false);
			if (tap) {
				if (touchDownX > playRect.left && touchDownX < playRect.right &&
						touchDownY > playRect.top && touchDownY < playRect.bottom) {
					DataStore.getInstance().repository.playPause();
					return false;

				}
				if (touchDownX > previousRect.left
						&& touchDownX < previousRect.right
						&& touchDownY > previousRect.top
						&& touchDownY < previousRect.bottom) {
					DataStore.getInstance().repository.previous();
					return false;

				}
				if (touchDownX > nextRect.left && touchDownX < nextRect.right
						&& touchDownY > nextRect.top
						&& touchDownY < nextRect.bottom) {
					DataStore.getInstance().repository.next();
					return false;

				}
				if (touchDownX > progressRect.left
						&& touchDownX < progressRect.right
						&& touchDownY > progressRect.top
						&& touchDownY < progressRect.bottom) {
					if (playing) {
						progress = (int) ((touchDownX - progressRect.left) / (progressRect
								.width() / 100.0f));
						DataStore.getInstance().repository.seekTo(progress);
					}
					return false;

				}
				if (touchDownX > listRect.left && touchDownX < listRect.right &&
						touchDownY > listRect.top && touchDownY < listRect.bottom) {
					DataStore.getInstance().repository.openSongList();
					return false;
				}
			}
		}
		}
		return false;
	}

	@Override
	public final void setupContent() {
		this.widgetType = WidgetType.MUSIC_PLAYER;

	}

	// Scales the bitmap to cover the requested size, then masks a centred square of it
	public final Bitmap toCircularBitmap(Bitmap bitmap, int reqWidth, int reqHeight) {
		// Scales so the shorter side matches the request: a 300 by 600 source with a 200 by 200
		// request becomes 200 by 400, while a landscape or square source takes reqHeight as its
		// height.
		int height = reqHeight;
		int width = reqWidth;
		if (bitmap.getHeight() > bitmap.getWidth()) {
			height = Math.round(((float) bitmap.getHeight())
					/ (((float) bitmap.getWidth()) / reqWidth));
		} else {
			width = Math.round(((float) bitmap.getWidth())
					/ (((float) bitmap.getHeight()) / reqHeight));
		}
		// A zero request size, as with albumRect before the first draw, gives a zero dimension and
		// the method returns null.
		if (width > 0 && height > 0) {
			bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
			// Output has the scaled bitmap's size; only the square painted below receives the
			// image.
			Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
					bitmap.getHeight(), bitmap.getConfig() != null ? bitmap
							.getConfig() : Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.BLACK);
			float left = bitmap.getWidth() / 2.0F + 0.0F;
			float top = bitmap.getHeight() / 2.0F;
			// Radius is half the requested height, so the mask is a reqHeight square; its corner
			// radius of 0 keeps it square.
			float radius = reqHeight / 2.0F;
			// The translation moves the centred square of the scaled image to the output's
			// top-left; in the 200 by 400 example the canvas shifts up 100 px, so source rows
			// 100–300 land in rows 0–200.
			if (bitmap.getWidth() > bitmap.getHeight())
				canvas.translate(
						-(bitmap.getWidth() / 2.0F - radius), 0.0F);
			else
				canvas.translate(0.0F,
						-(bitmap.getHeight() / 2.0F - radius));
			canvas.drawRoundRect(left - radius, top - radius, left + radius,
					top + radius, 0.0F, 0.0F, paint);
			// SRC_IN keeps the bitmap's pixels only where the black mask was drawn.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
			return output;
		} else {
			return null;
		}

	}
}
