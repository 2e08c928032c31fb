package androidx.lifecycle;

/**
 * ViewModelProvider.Factory, under its shrunk name: a(modelClass) is create.
 */
public interface q0_2 {

    o0_2 a(Class modelClass);
}
