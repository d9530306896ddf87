package app.apimanager;

import android.content.Intent;

/**
 * Whatever can start an activity for a result on behalf of a request (an activity or a fragment).
 */
public interface ActivityHost {

    void startActivityForResult(Intent intent, int requestCode);
}
