/** Stand-in name for PatternFlattener.DateFiller (private in xLog). */
package pattern;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DatePart extends FormatPart {
    private final ThreadLocal<SimpleDateFormat> dateFormat;

    public DatePart(String placeholder, final String format) {
        super(placeholder);
        this.dateFormat = new ThreadLocal<SimpleDateFormat>() {
            @Override
            protected SimpleDateFormat initialValue() {
                return new SimpleDateFormat(format, Locale.US);
            }
        };
    }

    @Override
    protected String value(long timeMillis, int logLevel, String tag, String message) {
        return dateFormat.get().format(new Date(timeMillis));
    }
}
