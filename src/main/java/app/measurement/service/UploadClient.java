package app.measurement.service;

/**
 * Takes the result of an upload for an app.
 */
public interface UploadClient {

    void handleResponse(int statusCode, Throwable error, byte[] body, String appId);
}
