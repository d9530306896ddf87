/*
 * Wraps a client so that its forced disconnect can be run later as a Runnable.
 */
package app.apimanager;

public final class ClientDisconnectTask implements Runnable {
    public final ApiClientImpl client;

    public ClientDisconnectTask(ApiClientImpl clientImpl) {
        client = clientImpl;
    }

    @Override
    public final void run() {
        ApiClientImpl.forceDisconnect(client);
    }
}
