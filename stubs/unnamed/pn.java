package unnamed;

// Stand-in for the initialization callback (minified pn): success sets the state and the wrapper's payload to
// a done true state; failure leaves false.
public final class pn {
    public final no0 state;
    public final MultiTypeWrapper wrapper;

    public pn(no0 state, MultiTypeWrapper wrapper) {
        this.state = state;
        this.wrapper = wrapper;
    }

    public void a() {
        state.setValue(true);
        wrapper.payload = new xz(true);
    }

    public void b(Throwable error) {
        wrapper.payload = new xz(false);
    }
}
