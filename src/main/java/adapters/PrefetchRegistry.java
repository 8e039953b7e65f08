/*
 * Stores ints for RecyclerView prefetching in one of two layouts, chosen by the constructor: a
 * power-of-two ring buffer filled by addLast, or a flat array of position and distance pairs
 * filled by addPosition. collectPrefetchPositions clears the pairs and passes this registry to the
 * RecyclerView's layout to collect positions. When the pair count beats the layout's recorded
 * maximum, it raises that maximum. In the pair layout count is the number of stored pairs, not a
 * mask.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

/*
 * Built with the no-argument constructor this object works as a growable
 * circular int queue: dx is the head, dy the tail and count the capacity mask.
 */
public final class PrefetchRegistry {

    public int count;

    public int dy;

    public int[] positions;

    public int dx;

    public PrefetchRegistry() {
        int capacity;
        // 8 is already a power of two, so capacity stays 8 and the mask becomes 7; the rounding
        // branch only matters for other start sizes.
        if (Integer.bitCount(8) != 1) {
            capacity = Integer.highestOneBit(8 - 1) << 1;
        } else {
            capacity = 8;
        }
        this.count = capacity - 1;
        this.positions = new int[capacity];
    }

    /* Creates an empty registry without a backing array. */
    public PrefetchRegistry(int i) {}

    public void addLast(int value) {
        int[] array = this.positions;
        int tail = this.dy;
        array[tail] = value;
        // Masking wraps the tail: with capacity 8, a tail of 7 becomes 8 & 7 = 0.
        int nextTail = this.count & (tail + 1);
        this.dy = nextTail;
        int head = this.dx;
        // A tail that meets the head means every slot is full, so the ring doubles now; otherwise
        // the next add would overwrite the oldest value.
        if (nextTail == head) {
            int length = array.length;
            int headCount = length - head;
            int newCapacity = length << 1;
            // Doubling a length of 2^30 overflows to a negative number, which is reported instead
            // of being allocated.
            if (newCapacity < 0) {
                throw new RuntimeException("Max array capacity exceeded");
            }
            int[] grown = new int[newCapacity];
            collections.ArrayHelper.copyInto(0, head, length, array, grown);
            int[] current = this.positions;
            int headIndex = this.dx;
            collections.ArrayHelper.copyInto(headCount, 0, headIndex, current, grown);
            this.positions = grown;
            // The two copies take the head-to-end range and then the start-to-head range, after
            // which head is 0 and tail is the old length; with capacity 8 and head 3 this gives
            // tail 8 and mask 15.
            this.dx = 0;
            this.dy = length;
            this.count = newCapacity - 1;
        }
    }

    public void addPosition(int position, int distance) {
        if (position < 0) {
            throw new IllegalArgumentException("Layout positions must be non-negative");
        }
        if (distance < 0) {
            throw new IllegalArgumentException("Pixel distance must be non-negative");
        }
        // Each pair takes two slots, so pair n starts at index 2n.
        int index = this.count * 2;
        int[] array = this.positions;
        // A registry from the int constructor gets a four-slot array, room for two pairs, preset
        // to -1 on first use.
        if (array == null) {
            int[] created = new int[4];
            this.positions = created;
            Arrays.fill(created, -1);
        } else if (index >= array.length) {
            // Reached only when 2*count equals the length, so count*4 doubles it: two pairs in 4
            // slots grow to 8 slots.
            int[] grown = new int[this.count * 4];
            this.positions = grown;
            System.arraycopy(array, 0, grown, 0, array.length);
        }
        int[] current = this.positions;
        current[index] = position;
        current[index + 1] = distance;
        this.count++;
    }

    public void collectPrefetchPositions(RecyclerView recyclerView, boolean nested) {
        // Resetting count and refilling with -1 drops the last pass's pairs but keeps the array
        // for reuse.
        this.count = 0;
        int[] array = this.positions;
        if (array != null) {
            Arrays.fill(array, -1);
        }
        ItemLayout layout = recyclerView.O;
        // With recyclerView.N or the layout missing, or prefetching off on the layout, nothing is
        // collected and the cleared state stays.
        if (recyclerView.N == null || layout == null || !layout.prefetchEnabled) {
            return;
        }
        // Nested passes use N's itemCount and run only without pending updates in F; otherwise the
        // stored dx, dy and I0 go to collectAdjacentPositions unless Q() is true.
        if (nested) {
            if (!recyclerView.F.hasPendingUpdates()) {
                layout.collectInitialPositions(recyclerView.N.itemCount(), this);
            }
        } else if (!recyclerView.Q()) {
            layout.collectAdjacentPositions(this.dx, this.dy, recyclerView.I0, this);
        }
        int observed = this.count;
        // Only a new high is stored, with whether it came from a nested pass, and then
        // D.updateCacheSize is called.
        if (observed > layout.maxPrefetchCount) {
            layout.maxPrefetchCount = observed;
            layout.maxPrefetchInitial = nested;
            recyclerView.D.updateCacheSize();
        }
    }
}
