package androidx.lifecycle;

/**
 * ViewModelProvider.Factory, under its shrunk name: create(modelClass).
 */
public interface ViewModelFactory {

    BaseViewModel create(Class modelClass);
}
