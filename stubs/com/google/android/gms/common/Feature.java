// Stand-in for play-services-basement's Feature (not a dependency here): a named Play services
// API feature, as app.appset.AppSetIdConstants declares one.
package com.google.android.gms.common;

public class Feature {
    public final String name;

    public Feature(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
