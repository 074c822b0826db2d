package widgets;

/** The state ItemInfoProvider reads from an item. */
public final class ItemState {
    public int positionStart;
    public boolean checked;
}
