package x5;

/**
 * kotlin.coroutines CoroutineContext.Element: a context of one element.
 */
public interface h_2 extends j_2 {

    i_2 getKey();
}
