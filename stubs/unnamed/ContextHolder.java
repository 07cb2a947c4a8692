package unnamed;

// Stand-in for kotlinx.coroutines' ThreadLocal element (ThreadLocal.asContextElement): while a coroutine of the
// context runs on a thread, local holds value there (one such element per context: they share KEY).
public final class ContextHolder implements ContextElement {
    public static final Symbol KEY = new Symbol("ThreadLocal", (byte) 0);

    public final ThreadLocal<Object> local;
    public final Object value;

    public ContextHolder(ThreadLocal<Object> local, Object value) {
        this.local = local;
        this.value = value;
    }

    @Override
    public Scope getKey() {
        return KEY;
    }
}
