package unnamed;

// Stand-in for the builder object Presets shares; nothing is read from it.
public final class SharedBuilder {
}
