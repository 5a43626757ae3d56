package platforminfo;

/** Library versions registered while the app runs, shared through {@link #instance}. */
public final class VersionRegistrar {
    /** The shared registrar, created on first use. */
    public static volatile VersionRegistrar instance;
}
