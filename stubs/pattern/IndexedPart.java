/** Stand-in name for PatternFlattener.TagFiller (index 1) / MessageFiller (index 0), private in xLog. */
package pattern;

public class IndexedPart extends FormatPart {
    private final int index;

    public IndexedPart(String placeholder, int index) {
        super(placeholder);
        this.index = index;
    }

    @Override
    protected String value(long timeMillis, int logLevel, String tag, String message) {
        return index == 1 ? tag : message;
    }
}
