/*
 * Exercises the app's logging and crash handling under Robolectric. The first test covers the tag
 * and level AppLog takes from resources. The second covers the report, notification and process
 * kill that follow an uncaught exception on another thread. The third follows an error dialog
 * through the report screen to a mail chooser. Every test starts from a fresh AppState with the
 * recorded process kills cleared. Each one also removes the cache folder afterwards, so one test's
 * crash dumps never count in the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import fennevio.apps.ditalix.free.AppState;
import fennevio.apps.ditalix.free.R;
import fennevio.apps.ditalix.free.utils.ErrorDialog;
import tiny.lib.log.ui.CrashReportActivity;
import tiny.lib.misc.app.ExFragmentActivity;

@RunWith(RobolectricTestRunner.class)
public class LoggingTest {

    private Application app;
    /** Where a device keeps the app's data: the host's part, made for the test. */
    private File dataDir;

    @Before
    public void setUp() throws Exception {
        AppState.newStart();
        ShadowProcess.clearKilledProcesses();
        app = RuntimeEnvironment.getApplication();
        dataDir = new File("/data/data", app.getPackageName());
        dataDir.mkdirs();
    }

    @After
    public void tearDown() throws Exception {
        // Only the cache folder is removed, since it holds crash_dump, and onlyReport needs
        // exactly one dump folder there.
        delete(new File(dataDir, "cache"));
    }

    /**
     * Deletes depth first, children before their folder, because File.delete fails on a folder
     * that still has entries. listFiles gives null for a plain file or a missing path, which ends
     * the recursion.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Asserts there is exactly one dump folder under cache/crash_dump and returns the first file
     * in it whose name starts with crash-. Other files in that folder are skipped, and listFiles
     * has no fixed order, so with two crash files either could come back.
     */
    private File onlyReport() {
        File[] dumps = new File(dataDir, "cache/crash_dump").listFiles();
        assertNotNull(dumps);
        assertEquals(1, dumps.length);
        File[] files = dumps[0].listFiles();
        for (File file : files) {
            if (file.getName().startsWith("crash-")) {
                return file;
            }
        }
        throw new AssertionError("no crash file");
    }

    @Test
    public void logsUnderTheTagAndLevelTheResourcesGive() {
        // With the log_override_tag resource present, AppLog.tag is expected to equal that string.
        assertEquals(app.getString(R.string.log_override_tag), AppLog.tag);
        ShadowLog.clear();
        AppLog.logDebug("debug %d", 1);
        AppLog.logWarn("warn %d", 2);
        // Only the warning is recorded, so debug output falls below the level in force. The format
        // arguments are applied before logging, which gives "warn 2".
        assertEquals(1, ShadowLog.getLogsForTag(AppLog.tag).size());
        assertEquals("warn 2", ShadowLog.getLogsForTag(AppLog.tag).get(0).msg);

        // An app without the override resource logs under its package's last part.
        Context other = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "org.example.viewer";
            }

            // Returning itself keeps the overridden package name in view if init reads it through
            // the application context.
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        // For org.example.viewer the part after the last dot is viewer.
        AppLog.init(other);
        assertEquals("viewer", AppLog.tag);
    }

    @Test
    public void anUncaughtExceptionWritesAReportNotifiesAndEndsTheProcess() throws Exception {
        // The exception is thrown on a thread of its own, so it reaches the default uncaught
        // handler and not the test runner.
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("render state lost");
            }
        }, "renderer");
        worker.start();
        // The uncaught handler runs on the dying thread before it ends, so once join returns the
        // report has been written.
        worker.join();
        String report = new String(Files.readAllBytes(onlyReport().toPath()), StandardCharsets.UTF_8);
        assertTrue(report.contains("Exception java.lang.IllegalStateException with message 'render state lost'"));
        // The report names the thread as renderer- followed by more text, so only that prefix is
        // checked.
        assertTrue(report.contains("subject thread [renderer-"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // ShadowProcess records the kill instead of ending the test JVM, which lets the test check
        // it.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void theErrorDialogsReportOpensTheReportScreenWhichSendsItByMail() throws Exception {
        // An activity is built and resumed first so the dialog has one to show over.
        Robolectric.buildActivity(ExFragmentActivity.class).setup();
        ErrorDialog.showError("Disk full");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Disk full", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the positive button posted before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashReportActivity.class.getName(), opened.getComponent().getClassName());
        // The intent carries no_desc set to true and, in crash_file, the path of the report
        // written for this dialog.
        assertTrue(opened.getBooleanExtra("no_desc", false));
        String report = new String(Files.readAllBytes(new File(opened.getStringExtra("crash_file")).toPath()), StandardCharsets.UTF_8);
        // The dialog's message is recorded in the report as a user event, not as an exception.
        assertTrue(report.contains("UserEvent with message ERROR_REPORT [message: \"Disk full\"]"));

        CrashReportActivity screen = Robolectric.buildActivity(CrashReportActivity.class, opened).setup().get();
        // The screen's own layout is the first child of the content frame. Its last child is the
        // button row, and the send button is the third child of that row.
        LinearLayout content = (LinearLayout) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        Button send = (Button) ((LinearLayout) content.getChildAt(content.getChildCount() - 1)).getChildAt(2);
        assertEquals(app.getString(R.string.lib_log_crashdialog_button_send_report), send.getText().toString());
        // Sending offers the report to a mail app through a chooser and finishes the screen.
        // Unlike the uncaught case, the process is left running.
        send.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        // The address comes from the lib_log_appcrash_default_email resource, and the attachment
        // is the report file as a file: URI.
        assertEquals(app.getString(R.string.lib_log_appcrash_default_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        ArrayList<Uri> attached = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(Uri.fromFile(new File(opened.getStringExtra("crash_file"))), attached.get(0));
        assertTrue(screen.isFinishing());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
