/*
 * Holds a shared codec, initially a DefaultCodec built with a null marker.
 */
package app.io;

public abstract class CodecHolder {
    public static final Codec DEFAULT = new DefaultCodec(null);
    public static volatile Codec current = DEFAULT;

    public static Codec getCurrent() {
        return current;
    }
}
