/** Stand-in name for PatternFlattener.ParameterFiller (private in xLog): replaces one {placeholder}. */
package pattern;

public abstract class FormatPart {
    public final String placeholder;

    protected FormatPart(String placeholder) {
        this.placeholder = placeholder;
    }

    public String fill(String pattern, long timeMillis, int logLevel, String tag, String message) {
        return pattern.replace(placeholder, value(timeMillis, logLevel, tag, message));
    }

    protected abstract String value(long timeMillis, int logLevel, String tag, String message);
}
