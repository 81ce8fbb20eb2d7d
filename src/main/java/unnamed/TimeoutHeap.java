package unnamed;

/** Binary min-heap of scheduled timeouts, ordered by the time each one fires (idleSince). */
public final class TimeoutHeap {
    public Segment[] items;
    public int size;

    /** Both arguments are defaults markers of the callers; items is set by the caller. */
    public TimeoutHeap(int mask, byte marker) {
    }

    public Segment first() {
        return size == 0 ? null : items[0];
    }

    public void add(Segment segment) {
        if (size == items.length) {
            items = java.util.Arrays.copyOf(items, size * 2);
        }
        place(segment, size++);
        siftUp(segment.slotIndex);
    }

    public void remove(Segment segment) {
        int index = segment.slotIndex;
        if (index < 0) {
            return;
        }
        Segment last = items[--size];
        items[size] = null;
        segment.slotIndex = -1;
        if (last != segment) {
            place(last, index);
            siftUp(index);
            siftDown(last.slotIndex);
        }
    }

    private void place(Segment segment, int index) {
        items[index] = segment;
        segment.slotIndex = index;
    }

    private void siftUp(int index) {
        while (index > 0) {
            int parent = (index - 1) / 2;
            if (items[parent].idleSince - items[index].idleSince <= 0) {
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
                if (items[child].idleSince - items[smallest].idleSince < 0) {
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
        Segment first = items[a];
        place(items[b], a);
        place(first, b);
    }
}
