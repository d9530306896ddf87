/*
 * Classifies the active network and reads this device's IPv4 address from it, both through
 * ConnectivityManager. The address check is purely textual and works on dotted strings.
 * isNetworkAvailable is just getNetworkType compared against NETWORK_NONE.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.net.Inet4Address;

/**
 * The type of the active network: 0 none, 1 mobile, 2 Wi-Fi, 3 Ethernet, 4 any other. Types 2
 * and 3 are the local networks a door station can sit on.
 */
public abstract class NetworkTypeUtil {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_MOBILE = 1;
    public static final int NETWORK_WIFI = 2;
    public static final int NETWORK_ETHERNET = 3;
    public static final int NETWORK_OTHER = 4;

    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each step short-circuits to null when the one before it is missing: no manager, no
        // active network, or no capabilities. All of these end in NETWORK_NONE.
        Network network = manager == null ? null : manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        if (capabilities == null) {
            return NETWORK_NONE;
        }
        // The checks run in this order, so a network reporting both Wi-Fi and cellular transports
        // is classed as Wi-Fi. One reporting Ethernet and cellular is classed as Ethernet.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NETWORK_WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NETWORK_ETHERNET;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NETWORK_MOBILE;
        }
        return NETWORK_OTHER;
    }

    public static boolean isNetworkAvailable(Context context) {
        return getNetworkType(context) != NETWORK_NONE;
    }

    /**
     * True for a dotted IPv4 address: four decimal parts of 0 to 255, e.g. "192.168.1.20".
     */
    public static boolean isIpAddress(String address) {
        if (address == null) {
            return false;
        }
        // A limit of -1 keeps trailing empty parts. "1.2.3." therefore splits into four parts, and
        // the empty last one is rejected below.
        String[] parts = address.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            // Short-circuiting means parseInt only ever sees one to three digits, so it cannot
            // throw. "256" fails the range test, while "01" passes because leading zeros are
            // accepted.
            if (part.isEmpty() || part.length() > 3 || !part.matches("[0-9]+") || Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }

    /**
     * This device's IPv4 address on the active network, or "" when there is none.
     */
    public static String getLocalIpAddress(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        LinkProperties properties = network == null ? null : manager.getLinkProperties(network);
        if (properties != null) {
            for (LinkAddress linkAddress : properties.getLinkAddresses()) {
                // Returns the first non-loopback IPv4 address in link order. IPv6 addresses are
                // skipped.
                if (linkAddress.getAddress() instanceof Inet4Address && !linkAddress.getAddress().isLoopbackAddress()) {
                    return linkAddress.getAddress().getHostAddress();
                }
            }
        }
        // Also reached when there is no manager, no active network or no link properties.
        return "";
    }
}
