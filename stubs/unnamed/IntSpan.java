package unnamed;

// Stand-in for Kotlin's IntProgression/IntRange (first..last step step).
public final class IntSpan {
    public final int first;
    public final int last;
    public final int step;

    /** last is the final value the step reaches; an empty span keeps end, as Kotlin's does. */
    public IntSpan(int start, int end, int step) {
        this.first = start;
        this.last = step > 0 && end > start ? end - Math.floorMod(end - start, step)
                : step < 0 && end < start ? end + Math.floorMod(start - end, -step) : end;
        this.step = step;
    }

    @Override
    public String toString() {
        return step == 1 ? first + ".." + last : step > 0 ? first + ".." + last + " step " + step
                : first + " downTo " + last + " step " + -step;
    }
}
