/*
 * Holds a mutable Cursor reference; the constructor ignores its request argument.
 */
package dynamite.loader;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder(DynamiteRequestBase request) {
    }
}
