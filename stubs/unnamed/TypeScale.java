package unnamed;

// Stand-in for Material's Typography: the text styles the screens use.
public final class TypeScale {
    public final TypeStyle headline = new TypeStyle(22.0F, true);
    public final TypeStyle title = new TypeStyle(16.0F, true);
    public final TypeStyle body = new TypeStyle(14.0F, false);
    public final TypeStyle label = new TypeStyle(13.0F, true);
    public final TypeStyle caption = new TypeStyle(12.0F, false);
    public final TypeStyle small = new TypeStyle(11.0F, false);
}
