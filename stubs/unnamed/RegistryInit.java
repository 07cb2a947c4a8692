package unnamed;

// Stand-in for the init lambda of rememberSaveableStateHolder (kind 15): an empty holder under the registry.
public final class RegistryInit implements FloatProvider {
    public final SaveRegistry registry;
    public final byte kind;

    public RegistryInit(SaveRegistry registry, byte kind) {
        this.registry = registry;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new SaveableHolder(registry, null);
    }
}
