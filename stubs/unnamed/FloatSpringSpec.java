package unnamed;

// Stand-in for FloatSpringSpec: a damped spring towards the target, settled within the threshold.
public final class FloatSpringSpec implements FloatAnimationSpec {
    public final float dampingRatio;
    public final float stiffness;
    public final float visibilityThreshold;

    public FloatSpringSpec(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    // Closed-form position and velocity after millis for the over-, critically and under-damped cases.
    private double[] motion(long millis, float initial, float target, float initialVelocity) {
        double x0 = initial - target;
        double t = millis / 1000.0;
        double w = Math.sqrt(stiffness);
        double z = dampingRatio;
        double r = -z * w;
        double x;
        double v;
        if (z > 1.0) {
            double s = w * Math.sqrt(z * z - 1.0);
            double plus = r + s;
            double minus = r - s;
            double coeffB = (minus * x0 - initialVelocity) / (minus - plus);
            double coeffA = x0 - coeffB;
            x = coeffA * Math.exp(minus * t) + coeffB * Math.exp(plus * t);
            v = coeffA * minus * Math.exp(minus * t) + coeffB * plus * Math.exp(plus * t);
        } else if (z == 1.0) {
            double coeffB = initialVelocity + w * x0;
            double e = Math.exp(-w * t);
            x = (x0 + coeffB * t) * e;
            v = (x0 + coeffB * t) * e * -w + coeffB * e;
        } else {
            double damped = w * Math.sqrt(1.0 - z * z);
            double sinCoeff = (-r * x0 + initialVelocity) / damped;
            double e = Math.exp(r * t);
            x = e * (x0 * Math.cos(damped * t) + sinCoeff * Math.sin(damped * t));
            v = x * r + e * (-damped * x0 * Math.sin(damped * t) + damped * sinCoeff * Math.cos(damped * t));
        }
        return new double[]{x + target, v};
    }

    @Override
    public float value(long playTimeNanos, float initial, float target, float initialVelocity) {
        return (float) motion(playTimeNanos / 1000000L, initial, target, initialVelocity)[0];
    }

    @Override
    public float velocity(long playTimeNanos, float initial, float target, float initialVelocity) {
        return (float) motion(playTimeNanos / 1000000L, initial, target, initialVelocity)[1];
    }

    // The first whole millisecond from which the spring stays within the threshold of the target and at rest,
    // looked for up to a minute.
    @Override
    public long durationNanos(float initial, float target, float initialVelocity) {
        // Compose estimates this duration in closed form from the displacement and velocity
        // measured against the threshold, but this stub scans millisecond by millisecond instead.
        // It stops after 1000 in-range milliseconds, and a spring still unsettled at the minute
        // gives 60001 ms.
        long settled = 0L;
        for (long ms = 0L; ms <= 60000L; ms++) {
            double[] m = motion(ms, initial, target, initialVelocity);
            if (Math.abs(m[0] - target) >= visibilityThreshold || Math.abs(m[1]) >= visibilityThreshold) {
                settled = ms + 1;
            } else if (ms - settled > 1000L) {
                break;
            }
        }
        return settled * 1000000L;
    }

    @Override
    public float endVelocity(float initial, float target, float initialVelocity) {
        return 0.0F;
    }
}
