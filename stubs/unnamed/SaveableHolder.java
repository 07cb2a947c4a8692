package unnamed;

import java.util.Map;

// Stand-in for Compose's SaveableStateHolder: a registry of its own under the parent's, saved as one map.
public final class SaveableHolder extends SaveRegistry {
    public final SaveRegistry parent;

    public SaveableHolder(SaveRegistry parent, Map<String, Object> saved) {
        super(saved);
        this.parent = parent;
    }

    public Map<String, Object> save() {
        return performSave();
    }
}
