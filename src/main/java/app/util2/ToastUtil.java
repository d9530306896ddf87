/*
 * Shows a centered toast with a custom layout and an optional success or failure icon. Every
 * public entry point goes through postToast, which runs showToastNow on the main thread: inline if
 * the caller is already there, otherwise posted. The int argument is the Toast duration passed to
 * makeText.
 */
package app.util2;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public abstract class ToastUtil {

    public static void postToast(final Context context, final String str, final int i,final boolean isShowIcon,final boolean isSuccess) {
        // Toasts must be created and shown on a thread with a Looper, so the work is routed
        // through the main-thread executor.
        AppExecutors.getMainThread().execute(new Runnable() {
            @Override
            public final void run() {
                ToastUtil.showToastNow(context, str, i,isShowIcon,isSuccess);
            }
        });
    }

    /**
     * The string resource i is resolved on the calling thread, i2 is the duration, and no icon is
     * shown.
     */
    public static void showToastRes(Context context, int i, int i2) {
        postToast(context, context.getString(i), i2, false,false);
    }

    public static void showToastNow(Context context, String str, int i, boolean isShowIcon,boolean isSuccess) {
        Toast toast = Toast.makeText(context, str, i);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // The layout is inflated without a parent. setView then replaces the default toast view,
        // so the text makeText received is shown only through tvMsg.
        View v = LayoutInflater.from(context).inflate(LayoutIds.my_toast, null);
        TextView tvMsg = (TextView) v.findViewById(ToastViewIds.tvMsg);
        ImageView tvImg=(ImageView)v.findViewById(ToastViewIds.tvImg);
        // GONE removes the icon's space from the layout. isSuccess matters only when the icon is
        // shown: true selects toast_success, false selects toast_failed.
        tvImg.setVisibility(isShowIcon?View.VISIBLE:View.GONE);
        if(isShowIcon){
            tvImg.setImageResource(isSuccess? DrawableIds.toast_success:DrawableIds.toast_failed);
        }
        tvMsg.setText(str);
        toast.setView(v);
        toast.show();
    }

    /**
     * Same as showToastRes, but with the caller choosing whether an icon appears and which one.
     */
    public static void showToastResWithIcon(final Context context, final int i, final int i2,final boolean isShowIcon,final boolean isSuccess) {
        postToast(context, context.getString(i), i2, isShowIcon,isSuccess);
    }

    /**
     * Shows literal text with no icon; i is the duration.
     */
    public static void showToastText(Context context, String str, int i) {
        postToast(context, str, i, false,false);
    }
}
