package h6;

/**
 * kotlin.ranges IntProgression: first to last (last inclusive) by step.
 */
public class c_2 {
    public final int d;
    public final int e;
    public final int f;

    public c_2(int first, int last, int step) {
        this.d = first;
        this.e = last;
        this.f = step;
    }

    @Override
    public String toString() {
        return this.f > 0 ? this.d + ".." + this.e + " step " + this.f : this.d + " downTo " + this.e + " step " + (-this.f);
    }
}
