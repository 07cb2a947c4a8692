package unnamed;

import android.graphics.Path;

// Stand-in for Compose's Path.addOval / addRoundRect.
public final class PathFiller {
    public static void addOval(PathHolder holder, Rect rect) {
        holder.path.addOval(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CCW);
    }

    public static void addRoundRect(PathHolder holder, Bounds rect) {
        // All corners share one radius pair here, while Compose's RoundRect sets each corner's
        // radius.
        holder.path.addRoundRect(rect.left, rect.top, rect.right, rect.bottom, rect.radiusX, rect.radiusY, Path.Direction.CCW);
    }
}
