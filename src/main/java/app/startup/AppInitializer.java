/*
 * Singleton that finds initializer classes named in a metadata Bundle and runs each one once,
 * dependencies first. discoverComponents keeps the keys whose value equals the androidx_startup
 * string and whose class implements DragSource, then calls initializeComponent for each. That
 * method recurses through dependencies(), uses the passed set to track the chain still in
 * progress, and caches each create() result in initializedComponents so later requests reuse it.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.fragment.app.StartupException;

import com.torribex.wintileslauncher.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import w4.WidgetFactory;

public final class AppInitializer
{
    /**
     * volatile, so the double-checked lock in getInstance publishes a fully constructed object.
     */
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();
    public final Context appContext;
    public final HashSet discoveredComponents;
    public final HashMap initializedComponents;

    public AppInitializer(Context context)
    {
        // The application context is kept rather than the one passed in, so the long-lived
        // singleton holds no shorter-lived context.
        appContext = context.getApplicationContext();
        discoveredComponents = new HashSet();
        initializedComponents = new HashMap();
    }

    /**
     * Only the first caller's context is used; contexts passed later are ignored.
     */
    public static AppInitializer getInstance(Context context)
    {
        if (instance == null)
            synchronized (lock)
            {
                if (instance == null)
                    instance = new AppInitializer(context);
            }
        return instance;
    }

    public final void discoverComponents(Bundle bundle)
    {
        String startupValue = appContext.getString(R.string.androidx_startup);
        // A null bundle means nothing is discovered or initialized.
        if (bundle != null)
        {
            try
            {
                HashSet initializing = new HashSet();
                // Metadata keys whose value is the startup marker name initializer classes
                for (String key : bundle.keySet())
                {
                    if (startupValue.equals(bundle.getString(key, null)))
                    {
                        Class component = Class.forName(key);
                        // Classes that do not implement DragSource are skipped. An unknown class
                        // name aborts discovery with StartupException wrapping ClassNotFoundException.
                        if (DragSource.class.isAssignableFrom(component))
                            discoveredComponents.add(component);
                    }
                }
                // Every top-level call shares one initializing set; each component removes itself
                // after a successful create, so the set is empty again between top-level calls.
                for (Object component : discoveredComponents)
                    initializeComponent((Class)component, initializing);
            }
            catch (ClassNotFoundException e)
            {
                throw new StartupException(e);
            }
        }
    }

    public final Object initializeComponent(Class component, HashSet initializing)
    {
        boolean tracing = WidgetFactory.isTracingEnabled();
        try
        {
            if (tracing)
                Trace.beginSection(component.getSimpleName());
            // Components still being initialized further up the chain form a cycle
            if (initializing.contains(component))
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", component.getName()));
            Object result;
            if (!initializedComponents.containsKey(component))
            {
                initializing.add(component);
                try
                {
                    // Each initializer needs a no-argument constructor; any reflection failure is
                    // wrapped in StartupException below.
                    DragSource initializer = (DragSource)component.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty())
                    {
                        for (Object dependency : dependencies)
                        {
                            // Cached dependencies are skipped. Example: if A depends on B and B on
                            // C, create runs for C, then B, then A, and each result is cached.
                            if (!initializedComponents.containsKey(dependency))
                                initializeComponent((Class)dependency, initializing);
                        }
                    }
                    result = initializer.create(appContext);
                    // The component is removed only after create succeeds. A null result is still
                    // cached, because lookups use containsKey.
                    initializing.remove(component);
                    initializedComponents.put(component, result);
                }
                catch (Throwable throwable)
                {
                    // A cycle found in a dependency reaches callers wrapped in StartupException. A cycle on the
                    // top-level component is thrown above as a bare IllegalStateException.
                    throw new StartupException(throwable);
                }
            } else
            {
                // The cached result is returned without building the initializer again.
                result = initializedComponents.get(component);
            }
            return result;
        }
        finally
        {
            Trace.endSection();
        }
    }
}
