package unnamed;

// Stand-in for Compose's TextDecoration: bit 1 underline, bit 2 line-through.
public final class DecorationFlags {
    /**
     * Unlike Compose's TextDecoration, this stub defines no plus, contains or toString.
     */
    public final int mask;

    public DecorationFlags(int mask) {
        this.mask = mask;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DecorationFlags && ((DecorationFlags) o).mask == mask;
    }

    @Override
    public int hashCode() {
        return mask;
    }
}
