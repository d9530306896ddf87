/*
 * Helpers that add or replace one fragment in a container view in a single transaction, plus a
 * check that an Activity is still usable.
 */
package app.util2;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class FragmentUtil {
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int i) {
        // ObjectCheck throws NullPointerException on a null argument before any transaction is
        // started.
        ObjectCheck.requireNonNull(fragmentManager);
        ObjectCheck.requireNonNull(fragment);
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.add(i, fragment);
        // commit schedules the transaction rather than running it at once, and throws
        // IllegalStateException if the manager's state has already been saved.
        beginTransaction.commit();
    }

    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int i) {
        ObjectCheck.requireNonNull(fragmentManager);
        ObjectCheck.requireNonNull(fragment);
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // replace removes the fragments currently in container i before adding this one.
        beginTransaction.replace(i, fragment);
        beginTransaction.commit();
    }

    public static boolean isActivityAlive(Activity activity) {
        // Null, finishing or destroyed activities all count as not alive.
        return (activity == null || activity.isFinishing() || activity.isDestroyed()) ? false : true;
    }
}
