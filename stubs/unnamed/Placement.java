package unnamed;

// Stand-in for the density handed to a vertical arrangement; the arrangements here read nothing from it.
public class Placement extends DensityConverter {
    public Placement(float density) {
        super(density);
    }
}
