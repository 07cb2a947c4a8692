package unnamed;

// Stand-in for kotlinx.coroutines.internal.Symbol: a named marker; kind 0 serves as a context key, kind 1 as a state marker.
public final class Symbol implements Scope {
    public final String name;
    public final byte kind;

    public Symbol(String name, byte kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
