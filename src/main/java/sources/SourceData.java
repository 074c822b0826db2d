package sources;

/** A value that InstanceFactory.createMenuAdapter builds its instance from. */
public final class SourceData {
    public final Object value;

    public SourceData(Object value) {
        this.value = value;
    }
}
