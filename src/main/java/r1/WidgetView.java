package r1;

/**
 * The widget view held by app.holder.ItemHolder. Nothing reads it.
 */
public class WidgetView {
}
