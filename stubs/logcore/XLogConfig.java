/** Stand-in name for com.elvishew.xlog.LogConfiguration.Builder; build() keeps the real LogConfiguration. */
package logcore;

import com.elvishew.xlog.LogConfiguration;

import format.DefaultFormatter;

public final class XLogConfig {
    public String tag;
    public DefaultFormatter threadFormatter;
    public DefaultFormatter stackFormatter;
    public LogConfiguration configuration;

    public XLogConfig build() {
        LogConfiguration.Builder builder = new LogConfiguration.Builder();
        if (tag != null) {
            builder.tag(tag);
        }
        if (threadFormatter != null) {
            builder.threadFormatter(threadFormatter.threadFormatter);
        }
        if (stackFormatter != null) {
            builder.stackTraceFormatter(stackFormatter.stackTraceFormatter);
        }
        configuration = builder.build();
        // Returns the builder itself, not the LogConfiguration that the real build() returns.
        return this;
    }
}
