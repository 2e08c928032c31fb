package e6;

/**
 * kotlin.jvm.internal FunctionBase: a function object that knows its arity.
 */
public interface e_2 {

    /** getArity */
    int b();
}
