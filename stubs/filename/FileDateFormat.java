/** Stand-in name for DateFileNameGenerator's per-thread "yyyy-MM-dd" date format (a ThreadLocal). */
package filename;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class FileDateFormat extends ThreadLocal<SimpleDateFormat> {
    public final int kind;

    public FileDateFormat(int kind) {
        this.kind = kind;
    }

    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }
}
