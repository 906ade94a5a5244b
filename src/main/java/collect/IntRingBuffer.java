package collect;

import java.util.AbstractList;

/** A list view of the ints array[start..end), so a caller can copy the range out without boxing. */
public final class IntRingBuffer extends AbstractList<Integer> {
    public final int[] array;
    public final int start;
    public final int end;

    public IntRingBuffer(int[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public Integer get(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("index " + index + " of " + size());
        }
        return array[start + index];
    }

    @Override
    public int size() {
        return end - start;
    }
}
