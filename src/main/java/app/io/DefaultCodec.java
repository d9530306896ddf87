/*
 * Codec whose constructor ignores its marker argument and stores nothing.
 */
package app.io;

public final class DefaultCodec
        implements Codec {
    public DefaultCodec(Marker marker) {

    }
}
