package unnamed;

// Stand-in for the value mapper transformRecords applies to a pending entry's raw value (minified a4).
public interface a4 {
    Object D(Object value);
}
