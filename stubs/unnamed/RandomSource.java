package unnamed;

// Stand-in for a seeded kotlin.random.Random: the same seed gives the same sequence.
public final class RandomSource extends kotlin.random.Random {
    private final kotlin.random.Random source;

    public RandomSource(int seed) {
        this.source = kotlin.random.RandomKt.Random(seed);
    }

    @Override
    public int nextBits(int bitCount) {
        return source.nextBits(bitCount);
    }
}
