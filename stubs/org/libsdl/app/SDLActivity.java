package org.libsdl.app;

/**
 * Stand-in for the SDL Java glue (org.libsdl.app.SDLActivity), which cannot be had here. init
 * stands in for SDL's main loop on the caller's thread: it asks the host for a GL surface, then
 * flips the buffers about 60 times a second until its thread is interrupted, asking for a surface
 * again after a resize or a resume. The other calls record their last values and never block.
 */
public class SDLActivity {

    public static volatile int width;
    public static volatile int height;
    public static volatile int format;
    public static volatile float offsetX;
    public static volatile float offsetY;
    public static volatile int touchDevice;
    public static volatile int touchPointer;
    public static volatile int touchAction;
    public static volatile float touchX;
    public static volatile float touchY;
    public static volatile float touchPressure;
    public static volatile boolean paused;
    private static volatile boolean surfaceChanged;

    public static void init(SDLHost host) {
        surface(host);
        while (!Thread.currentThread().isInterrupted()) {
            if (surfaceChanged) {
                surfaceChanged = false;
                surface(host);
            }
            try {
                host.flipBuffers();
            } catch (Throwable t) {
                // a frame that fails is dropped, as SDL drops it
            }
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void surface(SDLHost host) {
        try {
            host.createGLContext(2, 0);
        } catch (Throwable t) {
            // no GL here: the loop goes on without a surface
        }
    }

    /**
     * In SDL these calls are native and hand each value to the C side. Here they only store it,
     * and resize and resume also set surfaceChanged so that init asks for a GL context again.
     */
    public static void onNativeResize(int newWidth, int newHeight, int newFormat) {
        width = newWidth;
        height = newHeight;
        format = newFormat;
        surfaceChanged = true;
    }

    public static void onNativeOffsetsChanged(float x, float y) {
        offsetX = x;
        offsetY = y;
    }

    public static void onNativeTouch(int device, int pointer, int action, float x, float y, float pressure) {
        touchDevice = device;
        touchPointer = pointer;
        touchAction = action;
        touchX = x;
        touchY = y;
        touchPressure = pressure;
    }

    public static void nativePause() {
        paused = true;
    }

    public static void nativeResume() {
        paused = false;
        surfaceChanged = true;
    }
}
