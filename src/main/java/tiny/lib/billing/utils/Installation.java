/*
 * Gives each installation a stable id. The first call writes a random UUID as UTF-8 text to a file
 * in the app's files directory. Every later call in the process returns the cached text. The
 * method is synchronized, so two threads cannot both create the file.
 */
package tiny.lib.billing.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * A random id for this installation, made on first use and kept in the app's files.
 */
public final class Installation {

    private static final String FILE_NAME = "INSTALLATION";
    /**
     * Filled by the first successful call. It stays null when reading fails, so a later call tries
     * again.
     */
    private static String id;

    public static synchronized String id(Context context) {
        if (id == null) {
            File file = new File(context.getFilesDir(), FILE_NAME);
            try {
                if (!file.exists()) {
                    FileOutputStream out = new FileOutputStream(file);
                    out.write(UUID.randomUUID().toString().getBytes("UTF-8"));
                    out.close();
                }
                // Reads the whole file, whether it was just written or left by an earlier run, so
                // the id survives restarts.
                byte[] bytes = new byte[(int) file.length()];
                FileInputStream in = new FileInputStream(file);
                int read = 0;
                while (read < bytes.length) {
                    read += in.read(bytes, read, bytes.length - read);
                }
                in.close();
                id = new String(bytes, "UTF-8");
            } catch (IOException e) {
                // A file failure surfaces as an unchecked exception and leaves id null.
                throw new RuntimeException(e);
            }
        }
        return id;
    }
}
