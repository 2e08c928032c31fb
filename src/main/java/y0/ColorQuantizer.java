/*
 * Builds the swatch list c in the constructor: pixels are counted in a 32768-slot histogram of
 * 15-bit colours, filtered colours are zeroed, and the remaining colours are copied in ascending
 * order into colors. Beyond maxColors of them, Box ranges over colors are split, largest volume
 * first, and each box's population-weighted average becomes a swatch unless a filter rejects it.
 */
package y0;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * The palette's colour quantizer: reduces the pixels to at most maxColors swatches (c) by median
 * cut over a 5-bit-per-channel histogram. Colours a filter rejects are left out.
 */
public final class ColorQuantizer {
    public final List<Swatch> c = new ArrayList<>();
    private final PaletteFilter[] filters;
    private final int[] histogram = new int[1 << 15];
    private final int[] colors;

    public ColorQuantizer(int[] pixels, int maxColors, PaletteFilter[] filters) {
        this.filters = filters;
        for (int pixel : pixels) {
            histogram[quantize(pixel)]++;
        }
        int distinct = 0;
        for (int color = 0; color < histogram.length; color++) {
            // Filters see the 5-bit colour widened back to 8 bits, not the original pixels, so all
            // pixels sharing a slot are kept or dropped together.
            if (histogram[color] > 0 && ignored(approximate(color))) {
                histogram[color] = 0;
            }
            if (histogram[color] > 0) {
                distinct++;
            }
        }
        colors = new int[distinct];
        int index = 0;
        for (int color = 0; color < histogram.length; color++) {
            if (histogram[color] > 0) {
                colors[index++] = color;
            }
        }
        // When no more distinct colours remain than maxColors no cutting is done and each
        // histogram slot becomes a swatch counting its pixels; if every colour was filtered out, c
        // stays empty.
        if (distinct <= maxColors) {
            for (int color : colors) {
                c.add(new Swatch(approximate(color), histogram[color]));
            }
            return;
        }
        PriorityQueue<Box> queue = new PriorityQueue<>(maxColors, (x, y) -> y.volume() - x.volume());
        queue.offer(new Box(0, distinct - 1));
        while (queue.size() < maxColors) {
            Box box = queue.poll();
            // The polled box has the largest volume, so if it cannot split it holds one colour
            // with volume 1, every other box does too, and cutting stops below maxColors.
            if (box == null || !box.canSplit()) {
                if (box != null) queue.offer(box);
                break;
            }
            // split shrinks box to its lower half and returns the upper half, so the queue grows
            // by one per pass.
            queue.offer(box.split());
            queue.offer(box);
        }
        for (Box box : queue) {
            Swatch swatch = box.average();
            // An average can be a colour no pixel had, so each box's swatch is filtered again and
            // c may end with fewer swatches than boxes.
            if (!ignored(swatch.d)) {
                c.add(swatch);
            }
        }
    }

    private boolean ignored(int rgb) {
        if (filters == null) return false;
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(rgb, hsl);
        for (PaletteFilter filter : filters) {
            if (!filter.isAllowed(rgb, hsl)) return true;
        }
        return false;
    }

    private static int quantize(int pixel) {
        // Keeps the top 5 bits of each channel: rgb(200, 100, 50) gives 25, 12 and 6, packed as 25
        // << 10 | 12 << 5 | 6 = 25990.
        return (Color.red(pixel) >> 3) << 10 | (Color.green(pixel) >> 3) << 5 | (Color.blue(pixel) >> 3);
    }

    private static int red(int color) { return (color >> 10) & 31; }
    private static int green(int color) { return (color >> 5) & 31; }
    private static int blue(int color) { return color & 31; }

    private static int approximate(int color) {
        // Widens each 5-bit channel by shifting left 3, so 25 becomes 200 and 31 becomes 248; the
        // low three bits are lost and pure white comes back as rgb(248, 248, 248).
        return Color.rgb(red(color) << 3, green(color) << 3, blue(color) << 3);
    }

    /** A box of the colour space: colors[lower..upper]. */
    private final class Box {
        int lower, upper;
        int minR, maxR, minG, maxG, minB, maxB;

        Box(int lower, int upper) {
            this.lower = lower;
            this.upper = upper;
            fit();
        }

        int volume() {
            return (maxR - minR + 1) * (maxG - minG + 1) * (maxB - minB + 1);
        }

        boolean canSplit() {
            return upper - lower + 1 > 1;
        }

        void fit() {
            minR = minG = minB = Integer.MAX_VALUE;
            maxR = maxG = maxB = Integer.MIN_VALUE;
            for (int i = lower; i <= upper; i++) {
                int color = colors[i];
                minR = Math.min(minR, red(color)); maxR = Math.max(maxR, red(color));
                minG = Math.min(minG, green(color)); maxG = Math.max(maxG, green(color));
                minB = Math.min(minB, blue(color)); maxB = Math.max(maxB, blue(color));
            }
        }

        /** Splits at the population median along the longest side; this box keeps the lower half. */
        Box split() {
            int lengthR = maxR - minR, lengthG = maxG - minG, lengthB = maxB - minB;
            Comparator<Integer> order;
            if (lengthR >= lengthG && lengthR >= lengthB) {
                order = Comparator.comparingInt(ColorQuantizer::red);
            } else if (lengthG >= lengthR && lengthG >= lengthB) {
                order = Comparator.comparingInt(ColorQuantizer::green);
            } else {
                order = Comparator.comparingInt(ColorQuantizer::blue);
            }
            Integer[] range = new Integer[upper - lower + 1];
            for (int i = lower; i <= upper; i++) range[i - lower] = colors[i];
            Arrays.sort(range, order);
            int population = 0;
            for (int i = 0; i < range.length; i++) {
                colors[lower + i] = range[i];
                population += histogram[range[i]];
            }
            // Walks the sorted range until half the pixel count is reached; splitPoint is capped
            // at upper - 1 so the upper box keeps at least one colour. With counts 1, 1 and 8,
            // half is 5 and is reached at the third colour, giving min(upper - 1, i) and a split
            // after the second colour.
            int half = population / 2, count = 0, splitPoint = upper - 1;
            for (int i = lower; i <= upper; i++) {
                count += histogram[colors[i]];
                if (count >= half) {
                    splitPoint = Math.min(upper - 1, i);
                    break;
                }
            }
            Box other = new Box(splitPoint + 1, upper);
            upper = splitPoint;
            fit();
            return other;
        }

        Swatch average() {
            long r = 0, g = 0, b = 0;
            int population = 0;
            for (int i = lower; i <= upper; i++) {
                int count = histogram[colors[i]];
                population += count;
                r += (long) count * red(colors[i]);
                g += (long) count * green(colors[i]);
                b += (long) count * blue(colors[i]);
            }
            // Population-weighted channel averages are rounded and packed into a 15-bit colour
            // before widening: two pixels at red 10 and one at red 13 give (20 + 13) / 3 = 11.
            int color = Math.round(r / (float) population) << 10
                    | Math.round(g / (float) population) << 5
                    | Math.round(b / (float) population);
            return new Swatch(approximate(color), population);
        }
    }
}
