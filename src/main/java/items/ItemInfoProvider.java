package items;

/** Reads the state of a list item. */
public interface ItemInfoProvider {
    int getPositionStart(Object item);

    boolean isChecked(Object item);
}
