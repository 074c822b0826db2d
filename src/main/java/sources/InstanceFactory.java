package sources;

/** Makes a new instance from what its holder keeps. */
public interface InstanceFactory {
    Object createMenuAdapter();
}
