package unnamed;

// Stand-in for the pair a kind-23 MultiTypeWrapper holds: a tag and its source.
public final class TaggedSource {
    public final DefaultTag a;
    public final TagSource b;

    public TaggedSource(DefaultTag a, TagSource b) {
        this.a = a;
        this.b = b;
    }
}
