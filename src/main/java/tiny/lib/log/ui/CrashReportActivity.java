/*
 * Builds the crash report screen in code from the launching intent's extras. crash_file names the
 * report, crash_fatal picks the title and message, and no_desc hides the description box.
 * crash_streams adds attachments, and crash_notify_id names the notification to drop. One click
 * handler serves all three buttons: view loads the file into a hidden text view, send starts an
 * e-mail chooser, and both send and close cancel the notification before finishing.
 */
package tiny.lib.log.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.AppLog;
import unnamed.ResourceIds;

/**
 * Shows a crash or user report that CrashReporter wrote, lets the user describe what happened
 * (unless the report says no_desc), and sends the report by e-mail with its files attached.
 */
public class CrashReportActivity extends Activity implements View.OnClickListener {

    /**
     * Set once in onCreate from crash_file. The intent must carry that extra, because a null path
     * makes the File constructor throw.
     */
    private File reportFile;
    /**
     * Chooses between the app-crash and non-fatal title and message resources. It is false when
     * the extra is absent.
     */
    private boolean fatal;
    private EditText description;
    private TextView reportView;
    private Button closeButton;
    private Button viewButton;
    private Button sendButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        reportFile = new File(intent.getStringExtra("crash_file"));
        fatal = intent.getBooleanExtra("crash_fatal", false);

        setTitle(fatal ? ResourceIds.lib_log_crashdialog_title_appcrash : ResourceIds.lib_log_crashdialog_title_appcrash_non_fatal);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // Converts 12 dp to pixels. At a density of 2.0 the padding is 24 px on every side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(this);
        message.setText(fatal ? ResourceIds.lib_log_crashdialog_message_appcrash : ResourceIds.lib_log_crashdialog_message_appcrash_non_fatal);
        content.addView(message);

        description = new EditText(this);
        description.setHint(ResourceIds.lib_log_crashdialog_description_hint);
        // Hidden, not removed, so send still reads its text. That text is then empty, and the
        // missing-description string is sent in its place.
        description.setVisibility(intent.getBooleanExtra("no_desc", false) ? View.GONE : View.VISIBLE);
        content.addView(description);

        reportView = new TextView(this);
        // Stays hidden and empty until the view button reads the file into it.
        reportView.setVisibility(View.GONE);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(reportView);
        // Zero height with weight 1 lets the scroll view take whatever height the message,
        // description and buttons leave.
        content.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(this);
        // Each button is kept in a field so onClick can tell them apart by identity.
        closeButton = addButton(buttons, ResourceIds.lib_log_crashdialog_button_close);
        viewButton = addButton(buttons, ResourceIds.lib_log_crashdialog_button_view_report);
        sendButton = addButton(buttons, ResourceIds.lib_log_crashdialog_button_send_report);
        content.addView(buttons);
        setContentView(content);
    }

    private Button addButton(LinearLayout bar, int label) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(this);
        // Zero width with weight 1 gives each of the three buttons a third of the row.
        bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    @Override
    public void onClick(View view) {
        if (view == viewButton) {
            // Reads the file on every press, so the view always shows the file's current text. An
            // unreadable file shows empty text.
            reportView.setText(read(reportFile));
            reportView.setVisibility(View.VISIBLE);
        } else if (view == sendButton) {
            send();
            // send has already cancelled the notification, so the screen just closes.
            finish();
        } else if (view == closeButton) {
            cancelNotification();
            finish();
        }
    }

    /**
     * Starts the e-mail chooser with the description, the report file and its streams, then
     * drops the crash notification.
     */
    private void send() {
        ArrayList<Uri> attachments = new ArrayList<Uri>();
        attachments.add(Uri.fromFile(reportFile));
        // Streams are added after the report file, so the report is always the first attachment.
        ArrayList<Uri> streams = getIntent().getParcelableArrayListExtra("crash_streams");
        if (streams != null) {
            attachments.addAll(streams);
        }
        String text = description.getText().toString();
        Intent mail = new Intent(Intent.ACTION_SEND_MULTIPLE);
        mail.setType("message/rfc822");
        mail.putExtra(Intent.EXTRA_EMAIL, new String[] {getString(ResourceIds.lib_log_appcrash_default_email)});
        mail.putExtra(Intent.EXTRA_SUBJECT, getString(ResourceIds.lib_log_appcrash_mail_subj_text));
        // An empty description, including one from a hidden box, is replaced by the
        // missing-description string.
        mail.putExtra(Intent.EXTRA_TEXT, text.length() != 0 ? text : getString(ResourceIds.lib_log_crashdialog_description_missing));
        mail.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
        startActivity(Intent.createChooser(mail, getString(ResourceIds.lib_log_appcrash_email_chooser_title)));
        cancelNotification();
    }

    /**
     * Uses 0 as the notification id when the intent has no crash_notify_id.
     */
    private void cancelNotification() {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(getIntent().getIntExtra("crash_notify_id", 0));
    }

    private static String read(File file) {
        try {
            FileInputStream in = new FileInputStream(file);
            // Sizes the buffer from the file length cast to int, then loops until that many bytes
            // are read.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            in.close();
            return new String(bytes, "UTF-8");
        } catch (IOException e) {
            AppLog.logErrorWithCause("CrashReportActivity.read()", e);
            // After logging, the empty string stands for an unreadable report.
            return "";
        }
    }
}
