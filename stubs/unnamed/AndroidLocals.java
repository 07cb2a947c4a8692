package unnamed;

// Stand-in for AndroidCompositionLocals (LocalContext).
public final class AndroidLocals {
    public static final LocalRef LOCAL_CONTEXT = new LocalRef(null);
}
