/*
 * Dialog fragment that shows a caller-supplied Dialog and forwards cancel events to an optional
 * listener. newInstance stores both on a fresh fragment. onCreateDialog returns the stored dialog,
 * or a blank AlertDialog when none is set.
 */
package app.data;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

public class ErrorDialogFragment extends DialogFragment {

    public Dialog dialog = null;

    public DialogInterface.OnCancelListener cancelListener = null;
    public Dialog defaultDialog;

    public static ErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
        Dialog checkedDialog = (Dialog) Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Clears any cancel and dismiss listeners the caller left on the dialog before the
        // fragment takes it over.
        checkedDialog.setOnCancelListener(null);
        checkedDialog.setOnDismissListener(null);
        errorDialogFragment.dialog = checkedDialog;
        if (cancelListener != null) {
            errorDialogFragment.cancelListener = cancelListener;
        }
        return errorDialogFragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = this.dialog;
        // The dialog field is not saved in a Bundle, so a fragment made without newInstance, such
        // as one recreated from saved state, arrives here with null.
        if (dialog == null) {
            // Turns off showsDialog so the placeholder is not presented as a dialog. defaultDialog
            // caches the placeholder so later calls return the same one.
            setShowsDialog(false);
            if (this.defaultDialog == null) {
                this.defaultDialog = new AlertDialog.Builder((Context) Preconditions.checkNotNull(getActivity())).create();
            }
            return this.defaultDialog;
        }
        return dialog;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }

}
