/*
 * FlagProvider that never initializes: doInitialize returns false. throwUnsupported throws
 * SecurityException on every call, never returns, and ignores both of its arguments.
 */
package app.measurement.service;

public final class UnsupportedFlagProvider extends FlagProvider {

    public UnsupportedFlagProvider(AppContext2 appContext2) {
        super(appContext2);
    }


    @Override
    public final boolean doInitialize() {
        return false;
    }

    public static final String throwUnsupported(String str, String str2) throws SecurityException {
        throw new SecurityException("This implementation should not be used.");
    }
}
