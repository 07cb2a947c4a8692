package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Compose's SaveableStateRegistry: restored values by key, and providers asked on save.
public class SaveRegistry {
    public final Map<String, Object> restored;
    public final LinkedHashMap<String, FloatProvider> providers = new LinkedHashMap<>();

    public SaveRegistry(Map<String, Object> restored) {
        this.restored = restored == null ? new HashMap<>() : new HashMap<>(restored);
    }

    public Object consumeRestored(String key) {
        return restored.remove(key);
    }

    /**
     * Keeps one provider per key and replaces any earlier one; Compose keeps a list per key and
     * rejects blank keys.
     */
    public void register(String key, FloatProvider provider) {
        providers.put(key, provider);
    }

    public void unregister(String key) {
        providers.remove(key);
    }

    public Map<String, Object> performSave() {
        HashMap<String, Object> saved = new HashMap<>(restored);
        for (Map.Entry<String, FloatProvider> entry : providers.entrySet()) {
            Object value = entry.getValue().invoke();
            if (value != null) {
                saved.put(entry.getKey(), value);
            }
        }
        return saved;
    }
}
