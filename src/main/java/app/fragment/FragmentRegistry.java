/*
 * Holds one shared instance with an immutable empty set and an insertion-ordered map that starts
 * empty.
 */
package app.fragment;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class FragmentRegistry {
    public static final FragmentRegistry INSTANCE = new FragmentRegistry();
    public final Set fragmentSet = SetsKt.emptySet();
    public final LinkedHashMap fragmentMap = new LinkedHashMap<>();
}
