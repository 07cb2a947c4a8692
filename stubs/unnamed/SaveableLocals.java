package unnamed;

// Stand-in for LocalSaveableStateRegistry.
public final class SaveableLocals {
    /**
     * Defaults to an empty registry, where Compose's LocalSaveableStateRegistry defaults to null.
     */
    public static final LocalRef LOCAL_REGISTRY = new LocalRef(new SaveRegistry(null));
}
