/*
 * Element of PriorityHeap that records which heap holds it and its current array slot.
 */
package app.dispatch;

public interface HeapNode {
    public PriorityHeap<?> getHeap();

    public int getIndex();

    public void setHeap(PriorityHeap<?> heap);

    public void setIndex(int index);
}
