package unnamed;

// Stand-in for the initialization callback: success sets the state and the wrapper's payload to
// a done true state; failure leaves false.
public final class InitCallback {
    public final SnapshotMutableState state;
    public final MultiTypeWrapper wrapper;

    public InitCallback(SnapshotMutableState state, MultiTypeWrapper wrapper) {
        this.state = state;
        this.wrapper = wrapper;
    }

    public void onInitialized() {
        state.setValue(true);
        wrapper.payload = new ImmutableState(true);
    }

    public void onFailed(Throwable error) {
        wrapper.payload = new ImmutableState(false);
    }
}
