/** Stand-in name for XLog.tag(tag).build(): log(message, level) = Logger.log(level, message). */
package logging;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;

import logcore.LogFacade;

public final class Loggers {
    private final String tag;

    private Loggers(String tag) {
        this.tag = tag;
    }

    public static Loggers forTag(String tag) {
        return new Loggers(tag);
    }

    public Loggers getLogger() {
        return this;
    }

    public void log(String message, int level) {
        logger().log(level, message);
    }

    public void logException(int level, String message, Throwable throwable) {
        logger().log(level, message, throwable);
    }

    private Logger logger() {
        LogFacade.apply();
        // Builds a new Logger for each message; XLog.tag(tag).build() builds one that is then
        // reused.
        return XLog.tag(tag).build();
    }
}
