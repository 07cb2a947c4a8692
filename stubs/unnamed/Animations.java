package unnamed;

// Stand-in for Animations: one float animation per vector dimension.
public interface Animations {
    FloatAnimationSpec get(int i);
}
