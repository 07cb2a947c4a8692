package unnamed;

import java.util.function.Supplier;

// Stand-in for Kotlin's lazy { } factory.
public final class LazyFactory {
    public static ShaderState lazy(Supplier<Object> initializer) {
        return new ShaderState(initializer);
    }
}
