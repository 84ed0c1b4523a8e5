/** Stand-in name for com.elvishew.xlog.flattener.PatternFlattener: fills each part into the pattern. */
package pattern;

import java.util.List;
import java.util.regex.Pattern;

import com.elvishew.xlog.flattener.Flattener2;

public class FormatPattern implements Flattener2 {
    public static final Pattern PARAMETER_PATTERN = Pattern.compile("\\{([^{}]*)\\}");

    /**
     * Unlike PatternFlattener, nothing parses pattern into parts, so set both before flatten.
     */
    public String pattern;
    public List parts;

    @Override
    public CharSequence flatten(long timeMillis, int logLevel, String tag, String message) {
        String line = pattern;
        for (Object part : parts) {
            line = ((FormatPart) part).fill(line, timeMillis, logLevel, tag, message);
        }
        return line;
    }
}
