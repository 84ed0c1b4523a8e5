package util;

/** Stand-in name for androidx.core.util.Pair<Long, Long> (a date-range selection); start/end are first/second. */
public class DateRange extends androidx.core.util.Pair<Long, Long> {
    public final Long start;
    public final Long end;

    public DateRange(Long start, Long end) {
        super(start, end);
        this.start = start;
        this.end = end;
    }
}
