package unnamed;

// Stand-in for State: a readable value.
public interface State {
    Object getValue();
}
