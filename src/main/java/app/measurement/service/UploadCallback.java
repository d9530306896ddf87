package app.measurement.service;

import java.util.Map;

/**
 * Carries an upload's result to its service (UploadTask.deliverResult).
 */
public final class UploadCallback {

    public interface Service {
        void onUploadComplete(String requestId, int statusCode, Exception error, byte[] body, Map headers);
    }

    public final Service service;

    public UploadCallback(Service service) {
        this.service = service;
    }
}
