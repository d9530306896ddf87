package app.measurement.service;

/**
 * The rules-engine function "internal.appMetadata": the app metadata of one package.
 */
public final class AppMetadataFunction {

    public final AppMetadataService service;
    public final String packageName;

    public AppMetadataFunction(AppMetadataService service, String packageName) {
        this.service = service;
        this.packageName = packageName;
    }
}
