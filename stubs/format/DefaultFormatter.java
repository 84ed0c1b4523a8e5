/** Stand-in name for xLog's DefaultThreadFormatter / DefaultStackTraceFormatter (one name for both). */
package format;

import com.elvishew.xlog.formatter.stacktrace.DefaultStackTraceFormatter;
import com.elvishew.xlog.formatter.thread.DefaultThreadFormatter;

public final class DefaultFormatter {
    public final DefaultThreadFormatter threadFormatter = new DefaultThreadFormatter();
    public final DefaultStackTraceFormatter stackTraceFormatter = new DefaultStackTraceFormatter();
}
