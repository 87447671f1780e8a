package renderer;

/**
 * The record of the native renderer stand-in (stubs/native/renderer.c): the last value that each
 * of GLEngine's native setters gave it, as the text it also writes to standard error.
 */
public final class Renderer {

    static {
        System.loadLibrary("ditalix");
    }

    /** The last value given to the setter (such as "setShapeId"), or null when it was not called. */
    public static native String received(String setter);

    /** How often the setter was called. */
    public static native int calls(String setter);
}
