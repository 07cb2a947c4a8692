package unnamed;

// Stand-in for the graphics library's ColorSpace: a name, a packed model (component count << 32 | model id) and an id.
public class ColorSpace {
    public final String name;
    public final long model;
    public final int id;

    public ColorSpace(String name, long model, int id) {
        this.name = name;
        this.model = model;
        this.id = id;
    }
}
