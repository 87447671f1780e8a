/*
 * Catches uncaught exceptions, writes a crash report into a new timestamped folder under the app's
 * crash dump directory, and offers it to the user. Loading the class installs the handler, but a
 * Context only arrives through init; until then logException and showCrashReport return without
 * reporting. A fatal crash runs handleCrash, writeCrashFiles and writeReport, then posts a
 * notification that opens the report activity, then kills the process. showCrashReport writes a
 * non-fatal report and opens the activity directly. Static fields hold the context, the single
 * handler instance and the one-shot reporting flag.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;

import tiny.lib.misc.TinyMiscApp;
import tiny.lib.misc.utils.ResourceUtils;

@SuppressWarnings("unused")
final class CrashReporter implements Thread.UncaughtExceptionHandler {

    static {
        // Runs when the class is first loaded, with no context yet, so only the handler is
        // installed and appContext stays null until a later init call passes a Context.
        init(null);
    }

    /**
     * Can be called repeatedly: the context and notification manager are captured only on the
     * first call with a non-null context, and a handler is installed only while installed is
     * false, which the constructor sets.
     */
    static void init(Context context) {
        if ( (appContext == null) && (context != null) ) {
            // The application context is kept rather than the given one, so an Activity or Service
            // passed in is not held by this static field.
            appContext = context.getApplicationContext();

            if (notificationManager == null)
                notificationManager = (NotificationManager) appContext.getSystemService(
                        Context.NOTIFICATION_SERVICE);
        }

        if (!installed)
            Thread.setDefaultUncaughtExceptionHandler(new CrashReporter());
    }

    /**
     * Treats the throwable as fatal: handleCrash writes a full report with all thread stacks and
     * then kills the process.
     */
    static void logException(Context context, Throwable t) {
        init(context);

        if ( (appContext == null) || (instance == null) )
            return;

        instance.handleCrash(Thread.currentThread(), t);
    }

    /**
     * Writes a non-fatal report without the all-thread dump and starts the report activity with
     * no_desc set; the process keeps running.
     */
    static void showCrashReport(Context context, Throwable t) {
        init(context);

        if ( (appContext == null) || (instance == null) )
            return;

        instance.showUserReport(Thread.currentThread(), t);
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        // The flag is set once and never cleared, so after the first uncaught exception any later
        // one returns here at once; handleCrash ends by killing the process anyway.
        if (reporting)
            return;
        reporting = true;

        AppLog.logDebug("uncaughtException on [%s-%d]!!!", thread.getName(), thread.getId());
        handleCrash(thread, ex);
    }

    /** Writes a fatal report, posts a crash notification and kills the process. */
    private void handleCrash(Thread thread, Throwable ex) {
        // Any exception while building the report or notification is swallowed so that the process
        // is still killed below.
        try {
            File[] files = writeCrashFiles(thread, ex, true);
            if ( (files != null) && (appContext != null) ) {
                AppLog.logErrorFormatted("adding crash notification");

                // A drawable named log_override_notify_icon replaces the platform error icon; an
                // id of 0 is taken as no such drawable.
                int temp = ResourceUtils.getResourceIdByType(appContext, "drawable",
                        "log_override_notify_icon");
                if (temp == 0)
                    temp = android.R.drawable.stat_notify_error;
                int icon = temp;
                CharSequence label = appContext.getApplicationInfo().loadLabel(
                        appContext.getPackageManager());
                if (label == null)
                    label = "TinyApp";

                // With an app label of Foo and no string resource override, the ticker becomes Foo
                // crashed.
                String ticker = String.format(getStringOrDefault("lib_log_notify_ticker_message",
                        "%s crashed"), label);

                // fatal is true and no_desc false here, the reverse of showUserReport.
                Intent inner = createReportIntent(files, true, false);
                // FLAG_UPDATE_CURRENT lets a later crash refresh the extras of a pending intent
                // still held for request code 0, so it points at the newest report.
                PendingIntent contentIntent = PendingIntent.getActivity(appContext, 0, inner,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Notification notification = new Notification(icon, ticker, System.currentTimeMillis());
                notification.setLatestEventInfo(appContext, label, getStringOrDefault(
                        "lib_log_notify_content_message", "I have crashed, select to send report"),
                        contentIntent);

                // CRASH_NOTIFY_ID is reused for every crash, so a new crash notification replaces
                // an earlier one.
                notificationManager.notify(CRASH_NOTIFY_ID, notification);
            }
        } catch (Exception ignored) {
        }

        AppLog.logErrorFormatted("killing self");
        // Reached on every path through this method, whether or not the report and notification
        // succeeded.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void showUserReport(Thread thread, Throwable ex) {
        try {
            // Writes without the thread dump; any failure in writing or starting the activity is
            // swallowed and nothing is shown.
            File[] files = writeCrashFiles(thread, ex, false);
            if ( (files == null) || (appContext == null) || (appContext == null) || (files == null))
                return;

            //open activity
            Intent inner = createReportIntent(files, false, true);
            // When the activity class is found the intent carries FLAG_ACTIVITY_NEW_TASK, which
            // starting from the application context needs.
            appContext.startActivity(inner);
        } catch (Exception ignored) {
        }
    }

    /**
     * Private, so init is the only way to create it; recording itself as instance and setting
     * installed keeps init from installing a second handler.
     */
    private CrashReporter() {
        installed = true;
        instance = this;

        getCrashDumpDir(); /* init crash dump directory path */
    }

    /**
     * Looks up the report activity by name at run time; if that class is absent, a bare Intent
     * with no component or extras comes back.
     */
    private static Intent createReportIntent(File[] fileParts, boolean fatal, boolean noDesc) {
        Class<?> actv = null;
        try {
            actv = Class.forName("tiny.lib.log.ui.CrashReportActivity");
        } catch (ClassNotFoundException e) {
        }

        if (actv != null) {
            actv = TinyMiscApp.wrapActivity(actv);
        }

        Intent inner;
        if (actv == null) {
            inner = new Intent();
        } else {
            inner = new Intent(appContext, actv);
            inner.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            // fileParts[0] is always the main report, so its parent is this crash's dump folder.
            inner.putExtra("crash_file", fileParts[0].getAbsolutePath());
            inner.putExtra("crash_dir", fileParts[0].getParent());
            inner.putExtra("crash_fatal", fatal);
            inner.putExtra("no_desc", noDesc);

            // The remaining parts are files returned by dump hooks; with three parts,
            // crash_streams holds two file Uris.
            if (fileParts.length > 1) {
                ArrayList<Uri> outs = new ArrayList<Uri>(fileParts.length - 1);
                for (int i = 1; i < fileParts.length; i++)
                    outs.add(Uri.fromFile(fileParts[i]));
                inner.putParcelableArrayListExtra("crash_streams", outs);
            }
            inner.putExtra("crash_notify_id", CRASH_NOTIFY_ID);
        }

        return inner;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Report generator
    //////////////////////////////////////////////////////////////////////////////////////////////

    private static String getStringOrDefault(String resName, String defValue) {
        if (appContext != null) {
            // An id of 0 is treated as not found, so the default stays.
            int id = ResourceUtils.getResourceIdByType(appContext, "string", resName);
            if (id != 0)
                defValue = appContext.getString(id);
        }
        return defValue;
    }

    /**
     * Returns the app data dir plus cache/crash_dump, or null when the app data dir is unknown,
     * the path exists as a non-directory, or a SecurityException occurs. The mkdirs result is not
     * checked here; writeCrashFiles makes its own subfolder with mkdirs.
     */
    static File getCrashDumpDir() {
        File appDataDir = AppPaths.getAppDataDir(appContext);
        if (appDataDir == null)
            return null;

        File dumpDir = new File(appDataDir, "cache/crash_dump");
        try {
            boolean exists = dumpDir.exists();
            if ( exists && (!dumpDir.isDirectory()))
                return null;

            if (!exists)
                dumpDir.mkdirs();
        } catch (SecurityException ex) {
            ex.printStackTrace();
            return null;
        }
        return dumpDir;
    }

    static private File createCrashFile(File dumpDir) {
        if (dumpDir == null)
            return null;

        File file = null;
        // Seconds since the epoch: at 12345678 ms the prefix is crash-12345, and createTempFile
        // adds its own unique part before .log, so two crashes in one second get different files.
        String template = "crash-" + Long.toString(System.currentTimeMillis() / 1000);

        try {
            file = File.createTempFile(template, ".log", dumpDir);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return file;
    }

    /**
     * Each report gets its own folder named dump- plus the current time in hex milliseconds, e.g.
     * dump-3e418 at 255000 ms. Returns the report file followed by any hook files, or null if the
     * folder or report file cannot be made or writing fails.
     */
    private File[] writeCrashFiles(Thread thread, Throwable ex, boolean fatal) {
        File dumpDir = getCrashDumpDir();
        if ( (dumpDir == null) || ( dumpDir.exists() && (!dumpDir.isDirectory()) ) )
            dumpDir = null;
        if (dumpDir != null) {
            String dirName = "dump-" + Long.toHexString(System.currentTimeMillis());
            dumpDir = new File(dumpDir, dirName);
            // A folder of that name made in the same millisecond is reused; a plain file of that
            // name makes the method return null.
            if ( dumpDir.exists()) {
                if (!dumpDir.isDirectory())
                    dumpDir = null;
            } else if (!dumpDir.mkdirs())
                dumpDir = null;
        }
        if (dumpDir == null)
            return null;

        File report = createCrashFile(dumpDir);
        if (report == null)
            return null;

        File[] res = null;
        OutputStream out = null;
        try {
            out = new FileOutputStream(report);

            NullSafeWriter writer = new NullSafeWriter( this, new OutputStreamWriter(out) );
            File[] droppings = writeReport(dumpDir, writer, thread, ex, fatal);
            writer.close();

            try {out.close();} catch (Throwable ignored) {}

            // One slot for the report plus one per hook file; with two hook files res is report,
            // hook1, hook2.
            res = new File[ 1 + ((droppings != null) ? droppings.length : 0) ];
            res[0] = report;

            if (droppings != null) {
                int j = 1;
                for (int i = 0; i < droppings.length; ++i)
                    res[j++] = droppings[i];
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the stream here as well when an exception skipped the close above.
            if (out != null) {
                try {
                    out.close();
                } catch (Throwable ignored) {
                }
            }
        }

        return res;
    }

    /** Calls the first static File[] method of the class taking (File, BufferedWriter). */
    private static File [] invokeDumpHooks(Class<?> clazz, File dir, BufferedWriter w) {
        File [] files = null;
        if (clazz != null) {
            Method [] methods = clazz.getDeclaredMethods();
            for (Method m : methods) {
                if (Modifier.isStatic(m.getModifiers())) {
                    if (m.getReturnType() == File[].class) {
                        Class<?> [] pvts = m.getParameterTypes();
                        if ( (pvts != null) && (pvts.length == 2)
                                && (pvts[0] == File.class) && pvts[1] == BufferedWriter.class ) {
                            // The loop breaks only after a call that did not throw, so if a
                            // matching method throws, the next match in getDeclaredMethods order,
                            // which is not specified, is tried.
                            try{
                                Object rc = m.invoke(null, dir, w);
                                // A result that is not a File array counts as no files.
                                if ( (rc != null) && (rc instanceof File[]) )
                                    files = (File[])rc;
                                break;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        return files;
    }

    /**
     * Writes sections in a fixed order: package name and version, subject thread, Build and
     * Build.VERSION static fields, thread info, exception chain, all thread stacks if fatal, hook
     * output, the AppLog entries and the logcat tail. Returns the hook files, or null when there
     * are none.
     */
    private static File [] writeReport(File dumpDir, NullSafeWriter w, Thread thread, Throwable ex, boolean fatal) throws IOException {
        if (appContext != null) {
            PackageManager pm = appContext.getPackageManager();
            try {
                PackageInfo pi = pm.getPackageInfo(appContext.getPackageName(), 0);

                w.write("");
                w.write("package: ");
                w.write(pi.packageName);
                w.write(" [");
                w.write( Integer.toString(pi.versionCode ));
                w.write(", ");
                w.write(pi.versionName);
                w.write("]");
                w.newLine();

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        w.write( String.format("subject thread [%s-%s]", thread.getName(), thread.getId()) );
        w.newLine();

        w.write("Build info:");
        w.newLine();
        writeStaticFields(w, Build.class);

        w.write("Version:");
        w.newLine();
        writeStaticFields(w, Build.VERSION.class);
        w.newLine();

        writeThreadInfo(w, thread);
        w.newLine();

        // A LogMessage is reported only by its message, without a stack trace; any other
        // throwable, or null, goes to writeExceptionChain.
        if ( (ex == null) || !(ex instanceof LogMessage) ) {
            writeExceptionChain(w, "", ex);
        } else {
            w.write("UserEvent with message " + ex.getMessage());
        }
        w.newLine();

        if (fatal) {
            // Errors while dumping other threads are swallowed so the hook, internal log and
            // logcat sections are still written.
            try {
                w.write("===== Threads stacks =====\n");

                Map<Thread, StackTraceElement[]> threads = Thread.getAllStackTraces();
                for (Thread t : threads.keySet()) {
                    writeThreadInfo(w, t);
                    w.newLine();
                    writeStackTrace(w, "  ", threads.get(t));

                    w.newLine();
                    w.newLine();
                }

                w.write("===== end of threads =====\n");
            } catch (Throwable ignored) {
            }
        }

        // Starts empty so toArray can use it as the array type.
        File [] files = new File[0];

        // Each registered class is asked for hook output in turn, and files from all hooks go into
        // one list.
        if (reportedClasses.size() > 0) {
            ArrayList<File> myFiles = new ArrayList<File>();
            for (Class<?> clazz : reportedClasses) {
                File [] fls = invokeDumpHooks(clazz, dumpDir, w);
                if ( (fls != null) && (fls.length > 0) )
                    for (File f : fls)
                        myFiles.add(f);
            }
            if (myFiles.size() > 0)
                files = myFiles.toArray(files);
        }

        w.newLine();
        w.write("======Internal log:");
        w.newLine();

        for (LogEntry e : AppLog.entries) {
            w.write(e.toString());
            w.newLine();
        }

        w.newLine();
        writeLogcat(w);

        return (files.length == 0) ? null : files;
    }

    private static void writeStaticFields(NullSafeWriter w, Class<?> cls) throws IOException {
        if (cls != null) {
            // Only static fields are written; fields that cannot be read are skipped silently.
            Field [] fields = cls.getDeclaredFields();
            for (Field f : fields) {
                if (!Modifier.isStatic(f.getModifiers()))
                    continue;
                try {
                    Object res = f.get(null);

                    w.write(" ");
                    w.write(f.getName());
                    w.write("=");
                    w.write((res == null) ? "null" : res.toString());
                    w.newLine();
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }

    /**
     * Writes one line without a line break, such as Thread "main", id=1, group=main RUNNABLE;
     * callers add the newline.
     */
    private static void writeThreadInfo(NullSafeWriter w, Thread thread) throws IOException {
        w.write("Thread \"");
        w.write(thread.getName());
        w.write("\", id=");
        w.write( Long.toString(thread.getId()) );

        w.write(", group=");
        ThreadGroup group = thread.getThreadGroup();
        w.write((group != null) ? group.getName() : "null");
        w.write(" ");

        Thread.State ts = thread.getState();
        String state = (ts != null) ? ts.toString() : "unknown";

        w.write( state.toUpperCase() );
    }

    /**
     * Each frame line starts with the prefix and a space, so with a two-space prefix a frame reads
     * three spaces then at pkg.Cls.run(Cls.java:12).
     */
    private static void writeStackTrace(NullSafeWriter w, String p, StackTraceElement [] elements) throws IOException {
        w.write(p);
        w.write("Stack trace:");
        w.newLine();

        for (StackTraceElement e : elements) {
            w.write(p);
            w.write(" ");

            w.write("at ");
            w.write(e.getClassName());
            w.write(".");
            w.write(e.getMethodName());
            w.write("(");
            w.write(e.getFileName());
            w.write(":");
            w.write( Integer.toString(e.getLineNumber()));
            w.write(")");

            w.newLine();
        }
    }

    /**
     * Each cause is introduced by "in case of" and indented one more space than the exception
     * before it. The loop ends at the first null cause; a null exception writes nothing.
     */
    private static void writeExceptionChain(NullSafeWriter w, String p, Throwable ex) throws IOException {
        Throwable throwable = ex;
        while (throwable != null) {
            w.write("Exception ");
            w.write(throwable.getClass().getName());
            w.write(" with message '");
            w.write(throwable.getMessage());
            w.write("'");
            w.newLine();

            writeStackTrace(w, p, throwable.getStackTrace());
            throwable = throwable.getCause();
            if (throwable == null)
                return;

            // The text in case of stays on the current line, so the next pass writes Exception on
            // that same line, and the added space indents the cause's stack trace one step deeper.
            w.write(p);
            w.write(" ");
            w.write("in case of ");
            p += " ";
        }
    }

    /**
     * Runs logcat to dump the main buffer at every priority with timestamps and then exit, keeping
     * only the last 5000 lines. Any failure to start or read it is swallowed, leaving the section
     * header with nothing after it.
     */
    private static void writeLogcat(NullSafeWriter wr) throws IOException {
        wr.write("======Logcat log:");
        wr.newLine();

        Process logcat = null;
        BufferedReader lr = null;
        try {
            logcat = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "time", "-b", "main", "*:V"});
            lr = new BufferedReader( new InputStreamReader(logcat.getInputStream()), 1024);
            String line;
            LinkedList<String> ll = new LinkedList<String>();
            while ( (line = lr.readLine()) != null) {
                ll.add(line);
                // Dropping from the head bounds memory while keeping the newest lines; after 5001
                // lines are read, the first is dropped.
                while (ll.size() > 5000)
                    ll.removeFirst();
            }

            for (String s : ll) {
                wr.write(s);
                wr.newLine();
            }

        } catch (Exception ignored) {
        } finally {
            if (lr != null) {
                try {
                    lr.close();
                } catch (Exception ignored) {
                }
            }
            if (logcat != null) {
                try {
                    // Ends the logcat process even if reading stopped early.
                    logcat.destroy();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * These fields have no initializers, so the values the static block at the top already stored
     * in installed and instance are not reset when class initialization reaches them.
     */
    private static boolean reporting;
    private static boolean installed;

    /**
     * Application context from the first init call with a non-null context; null until then.
     */
    private static Context appContext;
    private static CrashReporter instance;
    private static NotificationManager notificationManager;

    /**
     * Classes whose static dump hooks writeReport calls, in HashSet order.
     */
    private static HashSet<Class<?>> reportedClasses = new HashSet<Class<?>>();

    /**
     * Used both as the notification id and as the crash_notify_id extra, so the activity receives
     * the id of the notification that opened it.
     */
    private static final int CRASH_NOTIFY_ID = 0x0002FFFF;
}
