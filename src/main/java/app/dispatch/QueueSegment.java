/*
 * One fixed-size ring segment of a lock-free queue. Head and tail counters, a frozen flag and a
 * closed flag share the single long _state, and every change to them is a compareAndSet on it.
 * offer reserves a slot by advancing tail and then writes the element, while poll reads the head
 * slot and advances head. grow freezes the segment and publishes a copy of double capacity through
 * _next. After that, poll returns removedSentinel, and offers that raced the freeze also write
 * into the copy.
 */
package app.dispatch;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class QueueSegment<E> {
    /**
     * Returned by poll once this segment is frozen, so the caller knows to continue on the grown
     * segment.
     */
    public static final Symbol removedSentinel = new Symbol("REMOVE_FROZEN");
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(QueueSegment.class, Object.class, "_next");
    public static final AtomicLongFieldUpdater stateUpdater = AtomicLongFieldUpdater.newUpdater(QueueSegment.class, "_state");
    public final int capacity;
    /**
     * When true, offer skips the occupied-tail check, and poll returns null instead of spinning on
     * a slot that was reserved but not yet written. A lost head CAS also falls through to the path
     * that follows grown segments.
     */
    public final boolean single;
    /**
     * Maps the 30-bit counters to slots. For example, with capacity 8 and mask 7, counter 13 lands
     * in slot 5.
     */
    public final int mask;
    private volatile Object _next;
    // bits 0-29: head, bits 30-59: tail, bit 60: frozen, bit 61: closed
    private volatile long _state;
    public AtomicReferenceArray array;

    public QueueSegment(int n, boolean s) {
        this.capacity = n;
        this.single = s;
        this.mask = n - 1;
        this._next = null;
        this._state = 0L;
        this.array = new AtomicReferenceArray(n);
        // The mask must fit in the 30 counter bits.
        boolean bl = this.mask <= 0x3FFFFFFF;
        if (!bl) {
            String string = "Check failed.".toString();
            throw new IllegalStateException(string);
        }
        // Capacity must be a power of two. For example, 8 & 7 is 0 and passes, while 6 & 5 is 4
        // and fails.
        bl = (this.capacity & this.mask) == 0;
        if (!bl) {
            String string = "Check failed.".toString();
            throw new IllegalStateException(string);
        }
    }

    // Returns 0 when added, 1 when full or frozen, 2 when closed.
    public final int offer(E e) {
        while (true) {
            long l = this._state;
            // Closed is checked before frozen, so a segment that is both reports 2.
            if ((0x3000000000000000L & l) != 0L) {
                return (l & 0x2000000000000000L) != 0L ? 2 : 1;
            }
            int head = (int) ((0x3fffffffL & l) >> 0);
            int tail = (int) ((0xfffffffc0000000L & l) >> 30);
            int mask = this.mask;
            // Full when tail+2 meets head modulo capacity, so a segment holds at most capacity-2
            // elements. For example, with capacity 8, head 0 and tail 6, the segment refuses a
            // seventh element.
            if ((tail + 2 & mask) == (head & mask)) {
                return 1;
            }
            // A non-null tail slot still holds an element that a consumer has not yet cleared.
            // Segments of at least 1024 slots that are at most half full spin until it clears.
            // Otherwise offer reports full.
            if (!this.single && this.array.get(tail & mask) != null) {
                int capacity = this.capacity;
                if (capacity >= 1024 && (tail - head & 0x3fffffff) <= capacity >> 1) {
                    continue;
                }
                return 1;
            }
            int newTail = tail + 1 & 0x3fffffff;
            // The CAS keeps the flag bits and head and replaces only tail. The element is written
            // after the reservation, so a concurrent poll may briefly see a null slot.
            if (stateUpdater.compareAndSet(this, l, 0xf00000003fffffffL & l | (long) newTail << 30)) {
                this.array.set(tail & mask, e);
                QueueSegment<E> queueSegment = this;
                // the segment was frozen meanwhile: store the element in the grown copies too
                while ((queueSegment._state & 0x1000000000000000L) != 0L) {
                    queueSegment = queueSegment.grow();
                    Object object = queueSegment.array.get(queueSegment.mask & tail);
                    // offer writes into the copy only while grow left a Placeholder for exactly
                    // this counter. Any other content means the element is already there, so the
                    // loop stops.
                    if (object instanceof Placeholder && ((Placeholder) object).index == tail) {
                        queueSegment.array.set(queueSegment.mask & tail, e);
                    } else {
                        queueSegment = null;
                    }
                    if (queueSegment == null) {
                        break;
                    }
                }
                return 0;
            }
        }
    }

    /**
     * Returns true if the segment is now closed, whether by this call or an earlier one. Returns
     * false if it was already frozen, in which case the closed bit is not set.
     */
    public final boolean close() {
        long l;
        do {
            l = this._state;
            if ((l & 0x2000000000000000L) != 0L) {
                return true;
            }
            if ((0x1000000000000000L & l) != 0L) {
                return false;
            }
        } while (!stateUpdater.compareAndSet(this, l, l | 0x2000000000000000L));
        return true;
    }

    public final int size() {
        long l = this._state;
        // Subtracting inside the 30-bit mask handles wraparound. For example, head 0x3ffffffe and
        // tail 1 give a size of 3.
        return (int) ((l & 0xfffffffc0000000L) >> 30) - (int) ((0x3fffffffL & l) >> 0) & 0x3fffffff;
    }

    public final boolean isEmpty() {
        long l = this._state;
        // Compares the full 30-bit counters, not the masked slots.
        return (int) ((0x3fffffffL & l) >> 0) == (int) ((l & 0xfffffffc0000000L) >> 30);
    }

    public final QueueSegment<E> grow() {
        while (true) {
            long l = this._state;
            // Freezing first stops further offer and poll CAS steps from succeeding on this
            // segment, so the copy sees a fixed head and tail.
            if ((l & 0x1000000000000000L) == 0L) {
                long frozen = l | 0x1000000000000000L;
                if (!stateUpdater.compareAndSet(this, l, frozen)) {
                    continue;
                }
                l = frozen;
            }
            while (true) {
                QueueSegment<E> next = (QueueSegment<E>) this._next;
                if (next != null) {
                    return next;
                }
                QueueSegment<E> queueSegment = new QueueSegment<>(this.capacity * 2, this.single);
                int head = (int) ((0x3fffffffL & l) >> 0);
                int tail = (int) ((0xfffffffc0000000L & l) >> 30);
                // Copies the live slots from head up to tail into the same counter positions under
                // the larger mask. For example, capacity 4 with head 1 and tail 3 copies slots 1
                // and 2.
                while (true) {
                    int mask = this.mask;
                    int index = head & mask;
                    if (index == (mask & tail)) {
                        break;
                    }
                    Object object = this.array.get(index);
                    if (object == null) {
                        // A reserved slot whose element was not yet written becomes a Placeholder
                        // carrying its counter, which the racing offer later replaces.
                        object = new Placeholder(head);
                    }
                    queueSegment.array.set(queueSegment.mask & head, object);
                    head++;
                }
                // The copy keeps this segment's counters and closed bit but clears the frozen bit,
                // so it accepts offers and polls where this one stopped.
                queueSegment._state = 0xefffffffffffffffL & l;
                // Spins until _next is non-null, whoever set it. The enclosing loop then returns
                // that segment, so competing growers all get the same copy and extra copies are
                // dropped.
                while (!nextUpdater.compareAndSet(this, null, queueSegment) && nextUpdater.get(this) == null) {
                }
            }
        }
    }

    public final Object poll() {
        long newHead;
        Object object;
        while (true) {
            long l = this._state;
            if ((l & 0x1000000000000000L) != 0L) {
                return removedSentinel;
            }
            int head = (int) ((l & 0x3fffffffL) >> 0);
            int mask = this.mask;
            int index = mask & head;
            if (((int) ((0xfffffffc0000000L & l) >> 30) & mask) == index) {
                return null;
            }
            object = this.array.get(index);
            // Null means a producer has reserved the slot but not yet written it. With single set,
            // poll reports empty; otherwise it retries.
            if (object == null) {
                if (this.single) {
                    return null;
                }
                continue;
            }
            // A Placeholder means the value has not reached this copy yet, so poll reports empty
            // for now.
            if (object instanceof Placeholder) {
                return null;
            }
            newHead = (long) (head + 1 & 0x3fffffff) << 0;
            // Head is advanced before the slot is cleared, so no other poll can take the same
            // element.
            if (stateUpdater.compareAndSet(this, l, l & ~0x3fffffffL | newHead)) {
                this.array.set(this.mask & head, null);
                return object;
            }
            if (this.single) {
                break;
            }
        }
        // The fallback reuses the head computed above and follows grown segments through grow
        // until a head CAS succeeds. It then clears the slot in whichever segment accepted the
        // change.
        QueueSegment<E> queueSegment = this;
        while (true) {
            long l = queueSegment._state;
            int head = (int) ((l & 0x3fffffffL) >> 0);
            if ((l & 0x1000000000000000L) != 0L) {
                queueSegment = queueSegment.grow();
            } else {
                if (!stateUpdater.compareAndSet(queueSegment, l, l & ~0x3fffffffL | newHead)) {
                    continue;
                }
                queueSegment.array.set(queueSegment.mask & head, null);
                queueSegment = null;
            }
            if (queueSegment == null) {
                return object;
            }
        }
    }

    /**
     * Stands in, inside a grown copy, for a slot whose element had not been written when grow
     * copied it. index is the unmasked counter of that slot.
     */
    public static final class Placeholder {
        public final int index;

        public Placeholder(int n) {
            this.index = n;
        }
    }
}
