/*
 * Sets up process-wide state when the app starts. It publishes itself as a static instance, opens
 * the app's preferences, registers an activity lifecycle tracker and installs a crash handler. It
 * reads the logging switch, then builds the logging facade: a console printer plus a file printer
 * writing pattern-formatted lines under the external files directory. The static accessors and the
 * preferences field give usable values only after onCreate has run.
 */
package dev.galletix.codebook;

import writer.LogFileWriter;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;

import codebook.widget.MultiRoleDelegate;
import filename.DateFileNaming;

import filename.FileDateFormat;

import logcore.LogFacade;
import logcore.XLogConfig;

import app.core.AppHelper;
import app.core.LogPrinter;

import tracking.ActivityLifecycleTracker;
import tracking.TrackerState;

import app.scanner.AppUtilsKt;

import crash.CrashHandler;

import prefs.PreferenceNames;

import kotlin.jvm.internal.Intrinsics;

import codebook.dao.OtpDao;

import pattern.DatePart;
import pattern.FormatPattern;
import pattern.FormatPart;
import pattern.IndexedPart;
import pattern.LevelPart;

import size.SizeLimit;
import backup.BackupConfig;
import format.DefaultFormatter;
import printers.FileLogPrinter;
import com.elvishew.xlog.internal.Platform;

import common.CodeHelpers;

public final class CodeBookApplication extends Application {
    /**
     * Null until onCreate assigns it, so static callers must run after the application object is
     * created.
     */
    public static CodeBookApplication instance;
    public SharedPreferences preferences;

    public static CodeBookApplication getInstance() {
        return instance;
    }

    /**
     * Throws NullPointerException if called before onCreate has set the instance.
     */
    public static android.content.Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * Returns the preferences opened in onCreate; before that it throws the Kotlin
     * uninitialized-property exception.
     */
    public final SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        // Never reached, because the call above always throws.
        throw null;
    }

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance and getContext already work for everything later in
        // startup.
        instance = this;
        // The file name comes from PreferenceNames, and the file is private to this app.
        SharedPreferences sharedPreferences = getSharedPreferences(PreferenceNames.getName(this), Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
        this.preferences = sharedPreferences;
        TrackerState trackerState = new TrackerState();
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(trackerState));
        // Replaces whatever default uncaught-exception handler was installed before, for every
        // thread.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        // The logging switch is read from a separate "app_preferences" file and defaults to off
        // when the key is absent.
        AppUtilsKt.loggingEnabled = getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getBoolean("enable_logging", false);

        XLogConfig config = new XLogConfig();
        config.tag = "X-LOG";
        config.threadFormatter = new DefaultFormatter();
        config.stackFormatter = new DefaultFormatter();
        XLogConfig logConfig = config.build();

        AppHelper consolePrinter = new AppHelper(0);
        File externalFilesDir = getExternalFilesDir(null);
        // The log folder is a "log" subfolder appended to the app's external files directory path.
        String folderPath = CodeHelpers.concat(externalFilesDir != null ? externalFilesDir.getPath() : null, "/log");
        OtpDao fileLogger = new OtpDao();
        fileLogger.folderPath = folderPath;
        DateFileNaming nameGenerator = new DateFileNaming(27);
        nameGenerator.delegate = new FileDateFormat(4);
        fileLogger.fileNameStrategy = nameGenerator;
        // 52428800 equals 50 × 1024 × 1024.
        SizeLimit sizeLimit = new SizeLimit(52428800L);
        fileLogger.backupStrategy = new BackupConfig(sizeLimit);
        fileLogger.cleanStrategy = new AppHelper(1);

        // Split the line pattern into its {placeholder} parts
        FormatPattern formatPattern = new FormatPattern();
        ArrayList<String> names = new ArrayList<>(4);
        Matcher matcher = FormatPattern.PARAMETER_PATTERN.matcher("{d} {l}/{t}: {m}");
        while (matcher.find()) {
            names.add(matcher.group(1));
        }
        ArrayList parts = new ArrayList(names.size());
        for (String name : names) {
            // The placeholder keeps the untrimmed name, so "{ d }" stays "{ d }", while only the
            // trimmed "d" decides the part type.
            String placeholder = CodeHelpers.concat("{", name, "}");
            String trimmed = name.trim();
            FormatPart part;
            // A name like "d HH:mm" gives a DatePart with format "HH:mm", while a bare "d" gets
            // the default format on the next branch.
            if (trimmed.startsWith("d ") && trimmed.length() > 2) {
                part = new DatePart(placeholder, trimmed.substring(2));
            } else if (trimmed.equals("d")) {
                part = new DatePart(placeholder, "yyyy-MM-dd HH:mm:ss.SSS");
            } else if (trimmed.equals("l")) {
                part = new LevelPart(placeholder, false);
            } else if (trimmed.equals("L")) {
                part = new LevelPart(placeholder, true);
            } else if (trimmed.equals("t")) {
                part = new IndexedPart(placeholder, 1);
            } else if (trimmed.equals("m")) {
                part = new IndexedPart(placeholder, 0);
            } else {
                part = null;
            }
            // Names that match no branch are dropped silently.
            if (part != null) {
                parts.add(part);
            }
        }
        formatPattern.parts = parts;
        formatPattern.pattern = "{d} {l}/{t}: {m}";
        // The fields are assigned before this check, but a pattern without any known name still
        // aborts startup here.
        if (parts.size() == 0) {
            throw new IllegalArgumentException("No recognizable parameter found in the pattern "
                    .concat("{d} {l}/{t}: {m}"));
        }
        fileLogger.flattener = formatPattern;
        fileLogger.writer = new LogFileWriter(14);
        if (fileLogger.fileNameStrategy == null) {
            fileLogger.fileNameStrategy = new AppHelper(7);
        }
        if (fileLogger.backupStrategy == null) {
            fileLogger.backupStrategy = new BackupConfig(new SizeLimit(1048576L));
        }
        if (fileLogger.cleanStrategy == null) {
            fileLogger.cleanStrategy = new AppHelper(2);
        }

        // Order matters for the delegate: the console printer is first and the file printer
        // second.
        LogPrinter[] printers = {consolePrinter, new FileLogPrinter(fileLogger)};

        // A repeated setup only logs a warning, then overwrites the config and printer anyway.
        if (LogFacade.initialized) {
            Platform.get().warn("XLog is already initialized, do not initialize again");
        }
        LogFacade.initialized = true;
        LogFacade.config = logConfig;
        
        // The facade's printer is this one delegate holding both printers.
        MultiRoleDelegate multiRole = new MultiRoleDelegate(17);
        multiRole.delegate = printers;
        LogFacade.printer = multiRole;
    }
}
