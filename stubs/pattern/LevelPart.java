/** Stand-in name for PatternFlattener.LevelFiller (private in xLog): the level's short or long name. */
package pattern;

import com.elvishew.xlog.LogLevel;

public class LevelPart extends FormatPart {
    private final boolean longName;

    public LevelPart(String placeholder, boolean longName) {
        super(placeholder);
        this.longName = longName;
    }

    @Override
    protected String value(long timeMillis, int logLevel, String tag, String message) {
        return longName ? LogLevel.getLevelName(logLevel) : LogLevel.getShortLevelName(logLevel);
    }
}
