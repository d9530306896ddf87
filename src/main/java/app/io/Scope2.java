/*
 * Closeable scope whose constructor and close do nothing; open ignores its arguments and always
 * returns the shared EMPTY instance.
 */
package app.io;

import java.io.Closeable;

public final class Scope2
        implements Closeable {
    public static final Scope2 EMPTY = new Scope2(false, null);

    public Scope2(boolean flag, Channel channel) {

    }

    public static Scope2 open(
            boolean flag, ConditionalRequest request) {
        return EMPTY;
    }

    @Override
    public final void close() {

    }
}
