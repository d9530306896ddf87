/*
 * Builds and shows a styled dialog from a title, a message and up to two buttons, and returns it
 * already showing. The full showDialog decides which views appear from which strings are null or
 * empty, and wires the buttons to the callbacks. It then applies cancelability and listeners
 * before calling show. The two short overloads pass no show or dismiss listener and differ only in
 * the cancelable flag.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvorix.digides.ritto.R;

public abstract class DialogHelper {
    public static Dialog showDialog(final Context context, String title
            , String msg, final String negativeText, String positiveText
            , boolean cancelable
            , final View.OnClickListener negativeClick
            , final View.OnClickListener positiveClick
            , DialogInterface.OnShowListener showListener
            , DialogInterface.OnDismissListener dismissListener) {
        final Dialog dialog = new Dialog(context, R.style.my_dialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.my_dialog_layout, null);

        TextView titleTv = (TextView) view.findViewById(R.id.title);
        // A null or empty title hides the title view entirely.
        if (TextUtils.isEmpty(title)) titleTv.setVisibility(View.GONE);
        else titleTv.setText(title);

        TextView contentTv = (TextView) view.findViewById(R.id.dialog_text_content);
        // With an empty msg, the content view keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(msg)) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(msg);
        }

        final TextView btnOk = (TextView) view.findViewById(R.id.dialog_button_ok);
        final TextView btnCancel = (TextView) view.findViewById(R.id.dialog_button_cancel);
        LinearLayout dialog_line = (LinearLayout) view.findViewById(R.id.dialog_line);
        View dialog_button_line = view.findViewById(R.id.dialog_button_line);

        // Only when both texts are null does the dialog become message-only: both buttons and
        // dialog_line are hidden and the message is recolored. Two empty strings skip this branch,
        // hide Cancel in the next one and leave OK visible with no text.
        if (negativeText == null && positiveText == null) {
            contentTv.setTextColor(context.getResources().getColor(R.color.bg_green_shadow));
            dialog_line.setVisibility(View.GONE);
            btnOk.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(negativeText)) {
            btnCancel.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(positiveText)) {
            btnOk.setVisibility(View.GONE);
        }
        // Example: with negativeText null and positiveText "OK", Cancel is hidden above and
        // dialog_button_line is hidden here, leaving a single button.
        if (TextUtils.isEmpty(negativeText) || TextUtils.isEmpty(positiveText)) {
            dialog_button_line.setVisibility(View.GONE);
        }
        // Texts are set even on hidden buttons, and a null text leaves the button empty.
        btnOk.setText(positiveText);
        btnCancel.setText(negativeText);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel always dismisses, even if negativeClick throws. Any exception from the
                // callback is logged.
                try {
                    if (negativeClick != null) {
                        negativeClick.onClick(btnCancel);
                    }
                } catch (Exception e) {
                    Log.e("DialogHelper", "negative button callback failed", e);
                } finally {
                    dialog.dismiss();
                }
            }
        });
        // Unlike Cancel, OK neither dismisses the dialog nor catches exceptions from
        // positiveClick. The dialog stays open until that callback or something else closes it.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveClick != null) {
                    positiveClick.onClick(btnOk);
                }
            }
        });
        // Cancelability, content and listeners are all applied before show, so the show listener
        // is already in place when the dialog first appears.
        dialog.setCancelable(cancelable);
        dialog.setContentView(view);
        dialog.setOnShowListener(showListener);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
        return dialog;
    }

    /**
     * The same dialog, cancelable, with no show or dismiss listener.
     */
    public static Dialog showDialog(Context context, String title, String msg, String negativeText,
                                    String positiveText, View.OnClickListener negativeClick,
                                    View.OnClickListener positiveClick) {
        return showDialog(context, title, msg, negativeText, positiveText, true, negativeClick,
                positiveClick, null, null);
    }

    /**
     * A dialog that only its buttons close.
     */
    public static Dialog showConfirmDialog(Context context, String title, String msg, String negativeText,
                                           String positiveText, View.OnClickListener negativeClick,
                                           View.OnClickListener positiveClick) {
        return showDialog(context, title, msg, negativeText, positiveText, false, negativeClick,
                positiveClick, null, null);
    }
}
