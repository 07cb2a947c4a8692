package unnamed;

// Stand-in for the screen density (Density): dp to pixels.
public class DensityConverter {
    public final float density;

    public DensityConverter(float density) {
        this.density = density;
    }

    public final float toPx(float dp) {
        return dp * density;
    }
}
