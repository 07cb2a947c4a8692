package unnamed;

// Stand-in for a modifier-local key: what ComposeUtils.supports/produce are asked about.
public class Query {
}
