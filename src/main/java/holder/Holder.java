package holder;

/** Holds one value for its owner (EventStore keeps its file layout in one). */
public final class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
