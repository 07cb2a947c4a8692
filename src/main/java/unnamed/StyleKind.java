package unnamed;

/**
 * The world pictures, in the order StyledDrawAction's switch draws them.
 */
public enum StyleKind {
    RINGED, MOONS, STORM, COMET, OCEAN, CRYSTAL, ASTEROIDS, STATION
}
