/** Stand-in name for DateFileNameGenerator's per-thread "yyyy-MM-dd" date format (a ThreadLocal). */
package retention;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class RetentionPolicy extends ThreadLocal<SimpleDateFormat> {
    public final int kind;

    public RetentionPolicy(int kind) {
        this.kind = kind;
    }

    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }
}
