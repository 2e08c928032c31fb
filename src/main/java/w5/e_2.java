package w5;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * kotlin.collections EmptyList: the shared empty list.
 */
public final class e_2 extends AbstractList implements RandomAccess, Serializable {
    public static final e_2 d = new e_2();

    private e_2() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + '.');
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
