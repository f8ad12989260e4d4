/*
 * Array-backed binary min-heap ordered by compareTo, with the smallest element at slot 0. Each
 * node stores its owning heap and its current slot, and swap keeps that slot up to date, so
 * removeAt can delete any node by index. add appends at the end and sifts up, while removeAt moves
 * the last element into the gap and sifts it down or up. poll is the only method that takes the
 * heap's monitor.
 */
package app.dispatch;

import java.util.Arrays;

import kotlinx.coroutines.EventLoopImplBase;

public class PriorityHeap<T extends HeapNode & Comparable<? super T>> {
    /**
     * Number of live elements, which can be smaller than the array length. Slots from size onward
     * are null once an element has been removed from them.
     */
    private volatile int size = 0;
    public T[] heap;

    /**
     * Only EventLoopImplBase.DelayedTask nodes are accepted; other types cause a ClassCastException. Storage starts with
     * 4 slots and doubles whenever it is full.
     */
    public final void add(T heapNode) {
        EventLoopImplBase.DelayedTask task = (EventLoopImplBase.DelayedTask) heapNode;
        task.setHeap(this);
        HeapNode[] objectArray = this.heap;
        if (objectArray == null) {
            objectArray = new HeapNode[4];
            this.heap = (T[]) objectArray;
        } else if (this.size >= objectArray.length) {
            objectArray = Arrays.copyOf(objectArray, this.size * 2);
            this.heap = (T[]) objectArray;
        }
        int n = this.size;
        this.size = n + 1;
        objectArray[n] = heapNode;
        // The index is recorded before siftUp, so each swap during sifting can update it.
        task.setIndex(n);
        this.siftUp(n);
    }

    /**
     * Returns null before the first add and also when the heap is empty, because removeAt nulls
     * the slot it vacates.
     */
    public final T peek() {
        T[] objectArray = this.heap;
        return objectArray == null ? null : objectArray[0];
    }

    public final void siftUp(int n) {
        int n2;
        for (; n > 0; n = n2) {
            T[] objectArray = this.heap;
            // The parent of slot n is (n-1)/2. For example, slot 5 has parent 2 and slot 2 has
            // parent 0. Sifting stops as soon as the parent is not greater.
            n2 = (n - 1) / 2;
            if (((Comparable) objectArray[n2]).compareTo(objectArray[n]) <= 0) {
                return;
            }
            this.swap(n, n2);
        }
    }

    public final void swap(int n, int n2) {
        T[] objectArray = this.heap;
        HeapNode heapNode = objectArray[n2];
        HeapNode other = objectArray[n];
        objectArray[n] = (T) heapNode;
        objectArray[n2] = (T) other;
        // Both nodes learn their new slots, so HeapNode.getIndex stays valid for later removeAt
        // calls.
        heapNode.setIndex(n);
        other.setIndex(n2);
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final T removeAt(int n) {
        T[] objectArray = this.heap;
        this.size--;
        // When removing the last slot, no element needs to move. Otherwise the last element is
        // swapped into slot n and the removed one ends up at index size.
        if (n < this.size) {
            this.swap(n, this.size);
            int n4 = (n - 1) / 2;
            // If n is the root, or the moved element is not smaller than its parent, it sifts
            // down. Otherwise it swaps with its parent and sifts up from there, because it can
            // only violate the order in one direction.
            if (n <= 0 || ((Comparable) objectArray[n]).compareTo(objectArray[n4]) >= 0) {
                while (true) {
                    int n3 = n * 2 + 1;
                    if (n3 >= this.size) {
                        break;
                    }
                    T[] objectArray2 = this.heap;
                    int n2 = n3 + 1;
                    // The children of n are 2n+1 and 2n+2 (for n=1 they are 3 and 4). The smaller
                    // child is chosen so the heap order holds after the swap.
                    if (n2 < this.size && ((Comparable) objectArray2[n2]).compareTo(objectArray2[n3]) < 0) {
                        n3 = n2;
                    }
                    if (((Comparable) objectArray2[n]).compareTo(objectArray2[n3]) <= 0) {
                        break;
                    }
                    this.swap(n, n3);
                    n = n3;
                }
            } else {
                this.swap(n, n4);
                this.siftUp(n4);
            }
        }
        // The detached node gets a null heap and index -1, and its old slot is cleared so the
        // array does not keep it.
        HeapNode removed = objectArray[this.size];
        removed.setHeap(null);
        removed.setIndex(-1);
        objectArray[this.size] = null;
        return (T) removed;
    }

    public final T poll() {
        HeapNode heapNode;
        synchronized (this) {
            // The emptiness check and the removal happen under this heap's monitor. An empty heap
            // gives null.
            heapNode = this.size > 0 ? this.removeAt(0) : null;
        }
        return (T) heapNode;
    }
}
