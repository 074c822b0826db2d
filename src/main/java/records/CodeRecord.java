package records;

/** The callback an ActionCallbackWrapper wraps. */
public interface CodeRecord extends actions.ActionModeCallback {
}
