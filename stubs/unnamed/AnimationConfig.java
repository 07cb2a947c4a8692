package unnamed;

// Stand-in for an animation spec (AnimationSpec<Float>); SpringConfig is the tween one.
public interface AnimationConfig {
}
