package unnamed;

// Stand-in for Compose's TextStyle: size in sp and boldness.
public final class TypeStyle {
    public final float size;
    public final boolean bold;

    public TypeStyle(float size, boolean bold) {
        this.size = size;
        this.bold = bold;
    }
}
