package org.libsdl.app;

import android.content.Context;

/**
 * Stand-in for the SDL Java glue's callback interface, which cannot be had here: what SDL asks of
 * its host (a GL surface, a buffer flip, the application context).
 */
public interface u53f3 {
    /** Creates the GL context and binds the window surface; false when that fails. */
    boolean 一(int majorVersion, int minorVersion);

    /** Flips the buffers at the end of a frame. */
    void 雨();

    /** The application context. */
    Context 円();
}
