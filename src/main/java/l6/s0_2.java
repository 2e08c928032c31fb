package l6;

/**
 * kotlinx.coroutines JobImpl: a plain job, a child of parent when one is given. It stays active
 * until it is completed.
 */
public class s0_2 extends x5.AbstractCoroutineContextElement implements p0_2 {
    public final p0_2 parent;
    public volatile boolean completed;

    public s0_2(p0_2 parent) {
        super(r_2.e);
        this.parent = parent;
    }

    @Override
    public boolean a() {
        return !this.completed;
    }
}
