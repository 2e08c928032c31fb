package androidx.lifecycle;

/**
 * ViewModel, under its shrunk name.
 */
public abstract class o0_2 extends ViewModel {
}
