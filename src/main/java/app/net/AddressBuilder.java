package app.net;

/**
 * Server address strings: "host", "host:port" or a URL such as "https://host:port/path".
 * Every name but normalize and isValidAddress returns the host alone ("" for null); callers
 * append the port they need.
 */
public class AddressBuilder {

    /**
     * The address without scheme, user part and path: "host" or "host:port".
     */
    public static String normalize(String address) {
        if (address == null) {
            return "";
        }
        String rest = address.trim();
        int scheme = rest.indexOf("://");
        if (scheme >= 0) {
            rest = rest.substring(scheme + 3);
        }
        for (char end : new char[]{'/', '?', '#'}) {
            int index = rest.indexOf(end);
            if (index >= 0) {
                rest = rest.substring(0, index);
            }
        }
        return rest.substring(rest.lastIndexOf('@') + 1);
    }

    public static String getHost(String address) {
        String hostPort = normalize(address);
        if (hostPort.startsWith("[")) {
            int close = hostPort.indexOf(']');
            return close > 0 ? hostPort.substring(0, close + 1) : hostPort;
        }
        int colon = hostPort.indexOf(':');
        return colon >= 0 ? hostPort.substring(0, colon) : hostPort;
    }

    public static String build(String address) {
        return getHost(address);
    }

    public static String format(String address) {
        return getHost(address);
    }

    public static String extractHost(String address) {
        return getHost(address);
    }

    public static String buildAddress(String address) {
        return getHost(address);
    }

    public static String toAddress(String address) {
        return getHost(address);
    }

    /**
     * True for "host" or "host:port" with a host of letters, digits, '-' and '.' and a port from
     * 1 to 65535.
     */
    public static boolean isValidAddress(String address) {
        if (address == null || !address.equals(normalize(address))) {
            return false;
        }
        String host = getHost(address);
        if (!host.matches("[A-Za-z0-9.-]+")) {
            return false;
        }
        if (address.length() == host.length()) {
            return true;
        }
        String port = address.substring(host.length() + 1);
        return port.matches("[0-9]{1,5}") && Integer.parseInt(port) >= 1 && Integer.parseInt(port) <= 65535;
    }
}
