// Stand-in for WorkManager's Room database (work-runtime is not a dependency here), with the
// members app.utils.TaggedWrapper's id generator calls, under their shrunk names.
package androidx.work.impl;

public abstract class WorkDatabase {

    /** beginTransaction */
    public abstract void c();

    /** preferenceDao */
    public abstract f2.PreferenceDao j();

    /** setTransactionSuccessful */
    public abstract void h();

    /** endTransaction */
    public abstract void f();
}
