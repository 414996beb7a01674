package app.codes.util;

/**
 * A fixed-size store of spare instances; callers push and pop through items and size.
 */
public class ObjectPool<T> {

    public final Object[] items;
    public int size = 0;

    public ObjectPool(int capacity) {
        items = new Object[capacity];
    }
}
