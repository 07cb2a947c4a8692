package unnamed;

import java.lang.reflect.Field;
import sun.misc.Unsafe;

// Stand-in for the library's holder of sun.misc.Unsafe (used for the decision word of a dispatched coroutine).
public final class UnsafeAccess {
    public static final Unsafe UNSAFE = load();

    private static Unsafe load() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
