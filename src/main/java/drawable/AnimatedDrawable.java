package drawable;

import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * A drawable that animates the drawable it wraps: while running it redraws on every frame. Its
 * start is posted (MultiTaskRunnable code 1), which marks it running and asks for the first redraw.
 */
public class AnimatedDrawable extends DrawableWrapper implements Animatable {
    private boolean running;

    public AnimatedDrawable(Drawable drawable) {
        super(drawable);
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (running) {
            invalidateSelf();
        }
    }

    @Override
    public void start() {
        setRunning(true);
        invalidateSelf();
    }

    @Override
    public void stop() {
        setRunning(false);
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }
}
