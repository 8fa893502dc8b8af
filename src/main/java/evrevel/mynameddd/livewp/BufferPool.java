package evrevel.mynameddd.livewp;

/**
 * A pool with room for capacity buffers, count of them held.
 */
public final class BufferPool {

    private final Object[] buffers;
    private int count;

    public BufferPool(int capacity, int count) {
        this.buffers = new Object[capacity];
        this.count = count;
    }
}
