package unnamed;

import java.text.BreakIterator;

// Stand-in for Compose's SelectionAdjustment; kind 0 keeps the range, kind 1 widens it to whole words.
public final class SelectionAdjustment {
    /**
     * Any kind but 1 keeps the range; Compose also has Character and Paragraph adjustments.
     */
    public final byte kind;

    public SelectionAdjustment(byte kind) {
        this.kind = kind;
    }

    public long adjust(String text, long range) {
        if (kind != 1 || text.isEmpty()) {
            return range;
        }
        int start = (int) (range >> 32);
        int end = (int) range;
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        boolean reversed = start > end;
        int lo = Math.min(start, end);
        int hi = Math.max(start, end);
        lo = words.isBoundary(lo) ? lo : words.preceding(lo);
        hi = words.isBoundary(hi) ? hi : words.following(hi);
        if (lo == hi && hi < text.length()) {
            hi = words.following(hi);
        }
        return reversed ? TextRange.pack(hi, lo) : TextRange.pack(lo, hi);
    }
}
