package iconpack;

/**
 * Material ShapeAppearanceModel: the corner shapes a TintDrawableState draws with. None of its
 * members is called.
 */
public class AppInfo {
}
