/*
 * Keeps AsyncTimeout entries in a binary min-heap on timeoutAt, so first() returns the earliest in
 * constant time. Each entry's slotIndex records its array position, so remove() finds it without a
 * search. place writes the slot and the index together.
 */
package unnamed;

/** Binary min-heap of scheduled timeouts, ordered by the time each one fires (timeoutAt). */
public final class TimeoutHeap {
    /**
     * Must be non-null with at least one slot before the first add, because growth doubles the
     * length and a zero-length array would stay empty.
     */
    public AsyncTimeout[] items;
    public int size;

    /** Both arguments are defaults markers of the callers; items is set by the caller. */
    public TimeoutHeap(int mask, byte marker) {
    }

    public AsyncTimeout first() {
        return size == 0 ? null : items[0];
    }

    public void add(AsyncTimeout timeout) {
        if (size == items.length) {
            items = java.util.Arrays.copyOf(items, size * 2);
        }
        place(timeout, size++);
        siftUp(timeout.slotIndex);
    }

    public void remove(AsyncTimeout timeout) {
        int index = timeout.slotIndex;
        if (index < 0) {
            return;
        }
        AsyncTimeout last = items[--size];
        items[size] = null;
        timeout.slotIndex = -1;
        // The last entry fills the hole, and siftUp or siftDown moves it depending on how it
        // compares with its new neighbours.
        if (last != timeout) {
            place(last, index);
            siftUp(index);
            siftDown(last.slotIndex);
        }
    }

    private void place(AsyncTimeout timeout, int index) {
        items[index] = timeout;
        timeout.slotIndex = index;
    }

    private void siftUp(int index) {
        while (index > 0) {
            int parent = (index - 1) / 2;
            // Compares by difference rather than with <, so the order holds across System.nanoTime
            // wraparound.
            if (items[parent].timeoutAt - items[index].timeoutAt <= 0) {
                return;
            }
            swap(index, parent);
            index = parent;
        }
    }

    private void siftDown(int index) {
        while (true) {
            int smallest = index;
            for (int child = 2 * index + 1; child <= 2 * index + 2 && child < size; child++) {
                if (items[child].timeoutAt - items[smallest].timeoutAt < 0) {
                    smallest = child;
                }
            }
            if (smallest == index) {
                return;
            }
            swap(index, smallest);
            index = smallest;
        }
    }

    private void swap(int a, int b) {
        AsyncTimeout first = items[a];
        place(items[b], a);
        place(first, b);
    }
}
