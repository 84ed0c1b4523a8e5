/** Stand-in name for com.elvishew.xlog.XLog's static state (initialized flag, configuration, printer); hands them on to XLog.init. */
package logcore;

import app.core.LogPrinter;

import com.elvishew.xlog.XLog;

public final class LogFacade {
    public static boolean initialized;
    public static XLogConfig config;
    public static LogPrinter printer;

    private static XLogConfig givenConfig;
    private static LogPrinter givenPrinter;

    private LogFacade() {
    }

    /** Gives XLog the configuration and printer set here, once per new pair. */
    public static synchronized void apply() {
        if (initialized && config != null && (config != givenConfig || printer != givenPrinter)) {
            givenConfig = config;
            givenPrinter = printer;
            final LogPrinter target = printer;
            if (target == null) {
                XLog.init(config.configuration);
            } else {
                XLog.init(config.configuration, target::println);
            }
        }
    }
}
