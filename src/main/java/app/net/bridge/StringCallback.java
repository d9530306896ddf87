/*
 * Callback that receives a string result with ForegroundInfo, or status text.
 */
package app.net.bridge;

import app.work.core.ForegroundInfo;

public interface StringCallback {
    void onResponse(String str, ForegroundInfo succ);
    void onStatus(String str);
}
