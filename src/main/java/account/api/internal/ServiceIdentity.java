/*
 * Value holder for a service's package name, its action, and whether it is bound explicitly. There
 * are no setters, so the values are fixed at construction.
 */
package account.api.internal;

public final class ServiceIdentity {
    public final String packageName;
    public final String action;
    public final boolean explicit;

    /**
     * Only the first three arguments are stored.
     */
    public ServiceIdentity(String packageName, String action, boolean explicit, int error, boolean ignoreAutomatic) {
        this.packageName = packageName;
        this.action = action;
        this.explicit = explicit;
    }

    public final String getAction() {
        return this.action;
    }

    public final boolean isExplicit() {
        return this.explicit;
    }

    public final String getPackageName() {
        return this.packageName;
    }
}
