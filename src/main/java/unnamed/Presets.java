/*
 * Holds shared static objects: a singleton, a SpacerArray from CommonHelpers.fill(7, null), and a
 * SharedBuilder.
 */
package unnamed;

public final class Presets {
    public static final Presets INSTANCE = new Presets();
    public static final SpacerArray defaultSpacer = CommonHelpers.fill(7, null);
    public static final SharedBuilder sharedBuilder = new SharedBuilder();
}
