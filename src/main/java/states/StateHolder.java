package states;

/** A state a HelperHolder can be built around. */
public interface StateHolder {
}
