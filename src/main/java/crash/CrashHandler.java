/*
 * On an uncaught exception it builds a text report with the thread name, device, Android release
 * and stack trace, logs it, and hands it to ExceptionActivity as an intent extra. It then kills
 * the current process.
 */
package crash;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import dev.galletix.codebook.ui.activity.ExceptionActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

import app.scanner.AppUtilsKt;

/**
 * The process's uncaught-exception handler (installed by CodeBookApplication). It logs the crash,
 * opens ExceptionActivity in a new task with the report, and ends the crashed process.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;

    public CrashHandler(Context context) {
        this.context = context;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter stackTrace = new StringWriter();
        // printStackTrace fills the StringWriter, and its toString is appended to the end of the
        // report.
        throwable.printStackTrace(new PrintWriter(stackTrace));
        String report = "Thread: " + thread.getName()
                + "\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
                + "\n\n" + stackTrace;
        AppUtilsKt.logError("未捕获的异常: " + report);
        Intent intent = new Intent(this.context, ExceptionActivity.class);
        intent.putExtra(ExceptionActivity.EXTRA_ERROR, report);
        // NEW_TASK lets a non-activity context start an activity, and CLEAR_TASK drops the crashed
        // task's activities so that back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.context.startActivity(intent);
        // The crashed thread cannot go on; the crash screen starts in a fresh process.
        Process.killProcess(Process.myPid());
    }
}
