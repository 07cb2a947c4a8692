package unnamed;

import java.util.function.Supplier;

// Stand-in for Kotlin's Lazy: the supplier runs on the first getValue and its result is kept.
public final class ShaderState {
    public Supplier<Object> initializer;
    public Object value;

    public ShaderState(Supplier<Object> initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        if (initializer != null) {
            value = initializer.get();
            initializer = null;
        }
        return value;
    }
}
