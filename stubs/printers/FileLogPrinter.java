/** Stand-in name for xLog's FilePrinter(builder); the printer itself is the app's copy, app.logging.FileLogger. */
package printers;

import app.core.LogPrinter;
import app.logging.FileLogger;

import codebook.dao.OtpDao;

public final class FileLogPrinter implements LogPrinter {
    private final FileLogger printer;

    public FileLogPrinter(OtpDao builder) {
        this.printer = new FileLogger(builder);
    }

    @Override
    public void println(int level, String tag, String message) {
        printer.println(level, tag, message);
    }
}
