package com.welvorix.digides.schneider.start;

import com.welvorix.digides.schneider.base.DigidesApplication;

import host.TestHost;

/**
 * The app's Application as the host starts it: first what a device gives the app before its
 * onCreate (TestHost.device: the keystore stand-in, WorkManager, a Firebase app), then the app's
 * own onCreate.
 */
public class HostedApplication extends DigidesApplication {
    @Override
    public void onCreate() {
        TestHost.device(this);
        super.onCreate();
    }
}
