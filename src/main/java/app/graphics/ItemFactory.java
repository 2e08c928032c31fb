package app.graphics;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.TextView;

import app.launcher.AppTile;

import java.util.List;

/**
 * Small shared helpers: the seed-list builder, the type and state name tables of stored items,
 * text from string resources, and drawing arithmetic.
 */
public class ItemFactory {

    /**
     * Adds the tile to the list and hands back a new, empty tile for the next entry.
     */
    public static AppTile addAndCreate(List<? super AppTile> list, AppTile item) {
        list.add(item);
        return new AppTile();
    }

    public static AppTile addItem(List<? super AppTile> list, AppTile item) {
        return addAndCreate(list, item);
    }

    public static AppTile add(List<? super AppTile> list, AppTile item) {
        return addAndCreate(list, item);
    }

    public static AppTile appendAndCreate(List<? super AppTile> list, AppTile item) {
        return addAndCreate(list, item);
    }

    public static AppTile addAndNew(List<? super AppTile> list, AppTile item) {
        return addAndCreate(list, item);
    }

    public static AppTile addTile(List<? super AppTile> list, AppTile item) {
        return addAndCreate(list, item);
    }

    public static AppTile addAndCreateNext(List<? super AppTile> list, AppTile item) {
        return addAndCreate(list, item);
    }

    public static AppTile addAndNext(List<? super AppTile> list, AppTile item) {
        return addAndCreate(list, item);
    }

    /**
     * The stored name of an item type (ordinal plus one), as the "type" column holds it.
     */
    public static String typeName(int type) {
        switch (type) {
            case 1:
                return "APP";
            case 2:
                return "SHORTCUT";
            case 3:
                return "GROUP";
            case 6:
                return "CUSTOM_VIEW";
            case 7:
                return "FIXED_ICON";
            default:
                return null;
        }
    }

    /**
     * The item type for a stored type name; 0 when the name is none of them.
     */
    public static int typeFromName(String name) {
        for (int type = 1; type <= 7; type++) {
            if (name != null && name.equals(typeName(type))) {
                return type;
            }
        }
        return 0;
    }

    /**
     * The stored name of an item state: 1 for items kept inside a group, 2 for items shown on the
     * desktop.
     */
    public static String stateName(int state) {
        switch (state) {
            case 1:
                return "Hidden";
            case 2:
                return "Visible";
            default:
                return null;
        }
    }

    /**
     * Sets the text of the view to the string resource.
     */
    public static void setText(Context context, int resId, TextView view) {
        view.setText(context.getString(resId));
    }

    public static void setTextResource(Context context, int resId, TextView view) {
        setText(context, resId, view);
    }

    public static void setStringText(Context context, int resId, TextView view) {
        setText(context, resId, view);
    }

    public static void applyText(Context context, int resId, TextView view) {
        setText(context, resId, view);
    }

    /**
     * Sets the paint's style and starts a colour string with the prefix, e.g. "#" or "#80".
     */
    public static StringBuilder applyStyle(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }

    public static StringBuilder styledBuilder(Paint paint, Paint.Style style, String prefix) {
        return applyStyle(paint, style, prefix);
    }

    public static StringBuilder styledPrefix(Paint paint, Paint.Style style, String prefix) {
        return applyStyle(paint, style, prefix);
    }

    public static StringBuilder newStyledBuilder(Paint paint, Paint.Style style, String prefix) {
        return applyStyle(paint, style, prefix);
    }

    /**
     * The y of a point on a circle: centre plus radius times the cosine of the angle.
     */
    public static double polarY(double angle, double radius, float center) {
        return center + radius * Math.cos(angle);
    }

    public static double circleY(double angle, double radius, float center) {
        return polarY(angle, radius, center);
    }

    /**
     * The baseline that centres the paint's text vertically on centerY.
     */
    public static float textBaseline(Paint paint, float descent, float divisor, float centerY) {
        return centerY - (descent + paint.ascent()) / divisor;
    }

    public static float baselineY(Paint paint, float descent, float divisor, float centerY) {
        return textBaseline(paint, descent, divisor, centerY);
    }

    /**
     * x less the given fraction of the rectangle's width.
     */
    public static float minusWidthPart(RectF rect, float fraction, float x) {
        return x - rect.width() * fraction;
    }

    /**
     * y less the given fraction of the rectangle's height.
     */
    public static float computeY(RectF rect, float fraction, float y) {
        return y - rect.height() * fraction;
    }

    /**
     * An alpha byte put in front of a six-digit colour, e.g. "80" and "ff0000" give "80ff0000".
     */
    public static String replaceAlpha(String alpha, String rgb) {
        return alpha + rgb;
    }

    public static String appendToString(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String concat(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendWithSeparator(StringBuilder builder, String value, String suffix) {
        return concat(builder, value, suffix);
    }
}
