/*
 * Wraps a caller's Dialog in a DialogFragment: newInstance stores the dialog and an optional
 * cancel listener, onCreateDialog hands that dialog to the framework, and onCancel passes the
 * fragment's cancel callback on to the listener.
 */
package app.data;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import com.google.android.gms.common.internal.Preconditions;

public class CancellableDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog createdDialog;

    public static CancellableDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        CancellableDialogFragment fragment = new CancellableDialogFragment();
        // A null dialog fails here with that message; listeners already set on the dialog are
        // cleared before the fragment takes it over.
        Dialog checkedDialog = (Dialog) Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        checkedDialog.setOnCancelListener(null);
        checkedDialog.setOnDismissListener(null);
        fragment.dialog = checkedDialog;
        if (onCancelListener != null) {
            fragment.cancelListener = onCancelListener;
        }
        return fragment;
    }

    @Override  // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = this.dialog;
        // With no stored dialog, dialog display is turned off and one empty AlertDialog is built
        // lazily for the activity and reused, so a non-null dialog is still returned.
        if (dialog == null) {
            setShowsDialog(false);
            if (this.createdDialog == null) {
                this.createdDialog = new AlertDialog.Builder((Context) Preconditions.checkNotNull(getActivity())).create();
            }
            dialog = this.createdDialog;
        }
        return dialog;
    }

    @Override  // androidx.fragment.app.DialogFragment
    public void show(androidx.fragment.app.FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override  // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialog) {
        // Without a listener, a cancel is simply ignored.
        DialogInterface.OnCancelListener listener = this.cancelListener;
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }
}
