package unnamed;

// Stand-in for a shared, stateless loader object that ArrangementStrategy keeps as a constant.
public final class Loader {
}
