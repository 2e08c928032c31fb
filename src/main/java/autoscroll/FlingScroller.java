package autoscroll;

/**
 * AutoScrollHelper's clamped scroller: the ramp of the scroll speed. The value rises from 0 to 0.5
 * over rampUpDuration ms after startTime, and once stopped (endTime set) goes on from
 * 1 - amplitude towards 1 over duration ms. scale is the target velocity in pixels per ms.
 */
public final class FlingScroller {
    public long startTime = Long.MIN_VALUE;
    public long endTime = -1L;
    public long lastTime;
    public float amplitude;
    public int rampUpDuration = 500;
    public int duration = 500;
    public float scale;

    public float interpolate(long currentTime) {
        if (currentTime < this.startTime) {
            return 0.0f;
        }
        if (this.endTime < 0 || currentTime < this.endTime) {
            return 0.5f * constrain((currentTime - this.startTime) / (float) this.rampUpDuration);
        }
        return (1.0f - this.amplitude) + this.amplitude * constrain((currentTime - this.endTime) / (float) this.duration);
    }

    private static float constrain(float value) {
        return value < 0.0f ? 0.0f : Math.min(value, 1.0f);
    }
}
