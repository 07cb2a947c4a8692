package unnamed;

// Stand-in for Compose's ChildLayerDependenciesTracker: the child layers drawn while a layer records.
// One child is kept in dependency, more in dependencySet; the last recording's children sit in the old fields.
public final class LayerDependencies {
    public boolean tracking;
    public RenderLayer dependency;
    public LayerSet dependencySet;
    public RenderLayer oldDependency;
    public LayerSet oldDependencySet;

    // Runs the recording; a child of the last recording that is not drawn again loses this layer's use.
    public void track(Runnable recording) {
        oldDependency = dependency;
        oldDependencySet = dependencySet;
        dependency = null;
        dependencySet = null;
        tracking = true;
        try {
            recording.run();
        } finally {
            tracking = false;
        }
        if (oldDependency != null) {
            oldDependency.usageCount--;
            oldDependency = null;
        }
        if (oldDependencySet != null) {
            for (Object child : oldDependencySet) {
                ((RenderLayer) child).usageCount--;
            }
            oldDependencySet = null;
        }
    }
}
