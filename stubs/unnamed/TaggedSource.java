package unnamed;

// Stand-in for the pair a kind-23 MultiTypeWrapper holds: a tag and its source.
public final class TaggedSource {
    public final DefaultTag tag;
    public final TagSource source;

    public TaggedSource(DefaultTag tag, TagSource source) {
        this.tag = tag;
        this.source = source;
    }
}
