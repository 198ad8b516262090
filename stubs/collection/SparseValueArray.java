package collection;

/** Stand-in for the loader store's sparse array: its values and how many of them are in use. */
public final class SparseValueArray {
    public Object[] values = new Object[10];
    public int size;
}
