/*
 * Holds a byte payload together with an int count and a compressed flag, each set once by the
 * constructor.
 */
package unnamed;

public final class ByteChunk {
    public final int count;
    public final byte[] payload;
    public final boolean compressed;

    public ByteChunk(int count, byte[] payload, boolean compressed) {
        this.count = count;
        this.payload = payload;
        this.compressed = compressed;
    }
}
