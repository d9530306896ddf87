package host;

import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's WebView provider behind ServiceWorkerController, which Robolectric
 * lacks (getInstance throws there): one controller keeping the client and settings it is given.
 * Registered in src/test/resources/robolectric.properties.
 */
@Implements(ServiceWorkerController.class)
public class ShadowServiceWorkerController {
    private static final Controller controller = new Controller();

    @Implementation
    protected static ServiceWorkerController getInstance() {
        return controller;
    }

    static class Controller extends ServiceWorkerController {
        final Settings settings = new Settings();
        ServiceWorkerClient client;

        @Override
        public ServiceWorkerWebSettings getServiceWorkerWebSettings() {
            return settings;
        }

        @Override
        public void setServiceWorkerClient(ServiceWorkerClient client) {
            this.client = client;
        }
    }

    static class Settings extends ServiceWorkerWebSettings {
        int cacheMode;
        boolean contentAccess = true;
        boolean fileAccess = true;
        boolean blockNetworkLoads;

        @Override
        public void setCacheMode(int mode) {
            cacheMode = mode;
        }

        @Override
        public int getCacheMode() {
            return cacheMode;
        }

        @Override
        public void setAllowContentAccess(boolean allow) {
            contentAccess = allow;
        }

        @Override
        public boolean getAllowContentAccess() {
            return contentAccess;
        }

        @Override
        public void setAllowFileAccess(boolean allow) {
            fileAccess = allow;
        }

        @Override
        public boolean getAllowFileAccess() {
            return fileAccess;
        }

        @Override
        public void setBlockNetworkLoads(boolean flag) {
            blockNetworkLoads = flag;
        }

        @Override
        public boolean getBlockNetworkLoads() {
            return blockNetworkLoads;
        }
    }
}
