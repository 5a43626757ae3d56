/*
 * Writes one JSON file per uncaught exception into the instrument folder, then passes the
 * exception on to the handler it wraps. Each file is named crash_log_ plus the time in
 * milliseconds and holds the time in seconds and the stack trace. Reports.send later lists those
 * files and parses each one with InstrumentReport. It posts the valid ones through a Graph API
 * request, and that request's ReportCallback deletes a file once the server answers success.
 */
package crashreport;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;

import instrument.InstrumentReport;
import instrument.ReportCallback;
import runtime.InstrumentFiles;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

/**
 * Saves a report of an uncaught exception, then hands the exception to the handler that was the
 * default before. Only one may be installed, under {@link #LOCK}.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final Object LOCK = new Object();
    public static CrashHandler instance;

    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // This is null when the SDK has no context or the folder cannot be created; then no file
        // is written, but the crash is still forwarded.
        File directory = InstrumentFiles.getDirectory();
        if (directory != null) {
            long now = System.currentTimeMillis();
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            try (FileOutputStream out = new FileOutputStream(new File(directory, "crash_log_" + now + ".json"))) {
                // The file name keeps milliseconds but the stored timestamp is in seconds: now
                // 5123 gives crash_log_5123.json with timestamp 5.
                out.write(new JSONObject().put("timestamp", now / 1000).put("callstack", trace.toString())
                        .toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException | JSONException ignored) {
                // The crash still goes on to the previous handler.
            }
        }
        // Forwarding comes after the write, so the report is on disk before the previous handler
        // acts; with no previous handler the method just returns.
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }

    /** Delivery of the saved crash reports. */
    public static final class Reports {
        private Reports() {
        }

        /** Posts each saved crash report; the ones the server takes are deleted. */
        public static void send() {
            File directory = InstrumentFiles.getDirectory();
            // The prefix filter keeps out other reports in the same folder, such as the
            // analysis_log_ files.
            File[] files = directory == null ? null : directory.listFiles((dir, name) -> name.startsWith("crash_log_"));
            if (files == null) {
                return;
            }
            for (File file : files) {
                InstrumentReport report = new InstrumentReport(file);
                if (report.isValid()) {
                    try {
                        JSONObject params = new JSONObject().put("crash_report", report.toString());
                        String path = String.format("%s/instruments", FacebookSdk.getApplicationId());
                        // executeAndWait blocks the calling thread once per file, so send should
                        // not run on the main thread.
                        GraphRequest.newPostRequest(null, path, params, new ReportCallback(report)).executeAndWait();
                    } catch (JSONException ignored) {
                        // That one report stays for a later try.
                    }
                }
            }
        }
    }
}
