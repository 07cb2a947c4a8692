package unnamed;

// Stand-in for CoroutineContext.Key, also a marker ArrangementStrategy carries (shell: others add members).
public interface Scope {
    // Also the key type of coroutine context elements (UiDefaults, Symbol, BaseAnimation keys): added members need default bodies.
}
