package androidx.lifecycle;

/**
 * ViewModel, under its shrunk name.
 */
public abstract class BaseViewModel extends ViewModel {
}
