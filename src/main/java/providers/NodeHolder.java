package providers;

/** A section's node, as HelperHolder's section lookups answer it. */
public final class NodeHolder {
}
