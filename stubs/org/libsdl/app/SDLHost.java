package org.libsdl.app;

import android.content.Context;

/**
 * Stand-in for the SDL Java glue's callback interface, which cannot be had here: what SDL asks of
 * its host (a GL surface, a buffer flip, the application context).
 */
public interface SDLHost {
    /** Creates the GL context and binds the window surface; false when that fails. */
    boolean createGLContext(int majorVersion, int minorVersion);

    /** Flips the buffers at the end of a frame. */
    void flipBuffers();

    /** The application context. */
    Context getContext();
}
