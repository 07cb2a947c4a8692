package unnamed;

import java.util.List;

/**
 * One orbiting rock of the asteroid picture: orbit distance, start angle, turns per time unit,
 * size and the radius factors of its outline.
 */
public final class Petal {
    public final float distance;
    public final float angle;
    public final int speed;
    public final float size;
    public final List outline;

    public Petal(float distance, float angle, int speed, float size, List outline) {
        this.distance = distance;
        this.angle = angle;
        this.speed = speed;
        this.size = size;
        this.outline = outline;
    }
}
