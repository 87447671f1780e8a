package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.http.util.EncodingUtils;

public final class AppPaths {

    /**
     * Extracts the name of current process (aka package name or command line),
     * from /proc/self/cmdline.
     */
    private static String readCmdlineName() {
        String retVal = null;
        FileInputStream is = null;
        try {
            is = new FileInputStream("/proc/self/cmdline");
            // Only the first 1024 bytes are read. Arguments in cmdline are NUL-separated.
            byte[] buf = new byte[1024];
            int len = is.read(buf);
            // An empty file makes read return -1, so the loop is skipped and the result is null.
            for (int i = 0; i < len; i++) {
                // Stops at NUL, space or control bytes. Bytes are signed, so any byte at 0x80 or
                // above also ends the name.
                if (buf[i] <= ' ') {
                    len = i;
                    break;
                }
            }
            if (len > 0)
                retVal = EncodingUtils.getAsciiString(buf, 0, len);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return retVal;
    }

    public static File getAppDataDir(Context ctx) {
        // Uses the context's package name, or the process name from /proc/self/cmdline when no
        // context is given; returns null unless /data/data/<package> is an existing directory.
        File dataDir = null;
        String packageName = ctx != null ? ctx.getPackageName() : readCmdlineName();
        if (packageName != null && packageName.length() > 0) {
            dataDir = new File("/data/data", packageName);
            try {
                // A missing path, a plain file, or a SecurityException all give null.
                if (!dataDir.exists() || !dataDir.isDirectory())
                    dataDir = null;
            } catch (SecurityException ignored) {
                dataDir = null;
            }
        }
        return dataDir;
    }
}
