package app.settings;

/**
 * Sign-in options a client's settings carry; DEFAULT asks for nothing special.
 */
public final class ApiSettings {

    public static final ApiSettings DEFAULT = new ApiSettings();

    private ApiSettings() {
    }
}
