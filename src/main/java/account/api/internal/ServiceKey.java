/*
 * Value object that names a service to bind, used as the map key that lets ConnectionManagerImpl
 * share one binding per distinct key. equals and hashCode cover all four fields, so two keys that
 * differ only in bindFlags or useDynamicLookup get separate bindings.
 */
package account.api.internal;

import android.content.Intent;

/**
 * Which service to bind: the package that holds it, the action that starts it and the bind flags.
 */
public final class ServiceKey {

    public final String packageName;
    public final String action;
    public final int bindFlags;
    public final boolean useDynamicLookup;

    public ServiceKey(String packageName, String action, int bindFlags, boolean useDynamicLookup) {
        this.packageName = packageName;
        this.action = action;
        this.bindFlags = bindFlags;
        this.useDynamicLookup = useDynamicLookup;
    }

    public Intent getIntent() {
        // Builds an intent from the action, limited to the one package. useDynamicLookup plays no
        // part in the intent, only in equality.
        return new Intent(action).setPackage(packageName);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ServiceKey)) {
            return false;
        }
        ServiceKey other = (ServiceKey) obj;
        return java.util.Objects.equals(packageName, other.packageName) && java.util.Objects.equals(action, other.action)
                && bindFlags == other.bindFlags && useDynamicLookup == other.useDynamicLookup;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(packageName, action, bindFlags, useDynamicLookup);
    }

    @Override
    public String toString() {
        // Leaves out the flags, so two unequal keys can print the same text.
        return action + " in " + packageName;
    }
}
