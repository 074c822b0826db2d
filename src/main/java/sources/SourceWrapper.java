package sources;

/** A source a HelperHolder can be built around. */
public interface SourceWrapper {
}
