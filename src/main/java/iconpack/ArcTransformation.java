/*
 * Passes progress × v with 180 and 90 to reset, then draws a line to (progress × v, 0), since sin
 * 90° is 1 and sin 0° is 0.
 */
package iconpack;

import database.SeedBase;

public final class ArcTransformation extends SeedBase {
    @Override
    public final void applyTransform(float v, float progress, PageView pv2) {
        pv2.reset(progress * v, 180.0f, 90.0f);
        pv2.lineTo((float) (Math.sin(Math.toRadians(90.0d)) * progress * v), (float) (Math.sin(Math.toRadians(0.0d)) * progress * v));
    }
}
