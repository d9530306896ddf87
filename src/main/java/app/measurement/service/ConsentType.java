package app.measurement.service;

/**
 * The consent types, each with its bundle key. ORDERED is the order of the compact form.
 */
public enum ConsentType {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage");

    public static final ConsentType[] ORDERED = {AD_STORAGE, ANALYTICS_STORAGE};

    public final String key;

    ConsentType(String key) {
        this.key = key;
    }
}
