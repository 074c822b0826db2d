package actions;

/** An action mode, as its ActionModeCallback is handed it. */
public final class ActionMode {
}
