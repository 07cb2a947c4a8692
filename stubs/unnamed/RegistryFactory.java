package unnamed;

import java.util.Map;

// Stand-in for the restore lambda of the saveable holder's saver (kind 1): a holder over the saved map.
public final class RegistryFactory implements FunctionOne {
    public final SaveRegistry registry;
    public final byte kind;

    public RegistryFactory(SaveRegistry registry, byte kind) {
        this.registry = registry;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        return new SaveableHolder(registry, (Map<String, Object>) saved);
    }
}
