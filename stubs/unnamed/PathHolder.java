package unnamed;

import android.graphics.Path;

// Stand-in for Compose's Path (AndroidPath): holds the platform path.
public final class PathHolder {
    public final Path path;

    public PathHolder(Path path) {
        this.path = path;
    }
}
