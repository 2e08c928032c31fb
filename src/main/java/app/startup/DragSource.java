package app.startup;

import android.content.Context;

import java.util.List;

/**
 * androidx.startup Initializer: a component AppInitializer creates once, after the classes it
 * depends on.
 */
public interface DragSource {

    Object create(Context context);

    List dependencies();
}
