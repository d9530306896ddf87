package app.util3;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.welvorix.digides.ritto.R;

/**
 * A spinning progress indicator in the app's dialog style, shown at once.
 */
public abstract class ProgressDialogUtil {

    public static Dialog showProgressDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.my_dialog);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
