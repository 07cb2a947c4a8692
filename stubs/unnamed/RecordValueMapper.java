package unnamed;

// Stand-in for the value mapper transformRecords applies to a pending entry's raw value.
public interface RecordValueMapper {
    Object map(Object value);
}
