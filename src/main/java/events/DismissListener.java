package events;

/** Told when something shown is dismissed. */
public interface DismissListener {
    void onDismiss();
}
