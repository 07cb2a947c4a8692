package unnamed;

// Stand-in for ComposeUiNode's constructor and setters (measure policy, locals, key hash, modifier).
public final class NodeOps {
    public static final NodeConstructor CONSTRUCTOR = new NodeConstructor((byte) 0, null);
    public static final StaticLambda SET_MEASURE_POLICY = new StaticLambda((byte) 0);
    public static final StaticLambda SET_LOCAL_MAP = new StaticLambda((byte) 1);
    public static final StaticLambda SET_COMPOSITE_HASH = new StaticLambda((byte) 2);
    public static final StaticLambda SET_MODIFIER = new StaticLambda((byte) 3);
}
