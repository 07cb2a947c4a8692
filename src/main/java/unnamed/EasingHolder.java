/*
 * Animation type forwarding its scope, with one static shared easing curve.
 */
package unnamed;

public final class EasingHolder extends BaseAnimation {
    public static final EasingCurve EASING = new EasingCurve((byte) 22);

    public EasingHolder(Scope scope) {
        super(scope);
    }
}
