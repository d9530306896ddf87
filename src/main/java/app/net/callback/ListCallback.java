/*
 * Callback notified with untyped lists when items are added or removed.
 */
package app.net.callback;

import java.util.List;

public interface ListCallback {
    void onAdded(List files);
    void onRemoved(List files);
}
