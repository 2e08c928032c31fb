package services;

import android.content.Context;

/**
 * GMS PackageManagerWrapper: the context database.DatabaseHolder hands out once.
 */
public final class ContextService {
    public final Context context;

    public ContextService(Context context) {
        this.context = context;
    }
}
