package app.net;

import java.util.ArrayList;
import java.util.List;

/**
 * The servers and web pages the app talks to, in one place. Every field is settable: a run or a
 * test points them at its own hosts (e.g. loopback) before the app uses them.
 */
public class CallSession {
    /**
     * The web site host: terms and privacy pages, and the push API (see PushMessageHelper).
     */
    public static String webHost = "portal.example";

    /**
     * The SIP server offered for an external login when none is stored ("" offers none).
     */
    public static String defaultServerHost = "";

    /**
     * The host of the last login's server, set by AppUtils.switchServerUrl before HTTP calls.
     */
    public static String serverHost = "";

    /**
     * True: HTTPS calls pin the app's certificate and accept only the trusted hosts below. False:
     * any certificate and host is accepted.
     */
    public static boolean isSslHttps = false;

    /**
     * Host names containing one of these suffixes are trusted.
     */
    public static String trustedHostSuffix = "portal.example";
    public static String altTrustedHostSuffix = "api-gateway.example";

    /**
     * Host names trusted as they stand.
     */
    public static List<String> trustedHosts = new ArrayList<>();
    public static List<String> extraTrustedHosts = new ArrayList<>();
    public static List<String> fallbackTrustedHosts = new ArrayList<>();

    /**
     * The terms-of-use and privacy pages (German and other languages), and the licence page.
     */
    public static String termsUrl = "https://" + webHost + "/use.html";
    public static String termsUrlDe = termsUrl;
    public static String privacyUrl = "https://" + webHost + "/rule.html";
    public static String privacyUrlDe = privacyUrl;
    public static String licenseUrl = "https://" + webHost + "/license.html";
    public static String licenseUrlDe = licenseUrl;
}
