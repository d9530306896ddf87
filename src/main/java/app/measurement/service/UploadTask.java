/*
 * Performs one HTTP request on the running thread and reports the outcome through the owner's
 * state-lock executor. run calls beginUpload, sends the optional headers and body, then reads the
 * status, the headers and the full response body. Every path ends in deliverResult, whose posted
 * task passes the request id and the results to onUploadComplete on the callback's service. A
 * failure still delivers whatever status code and headers were read before the error.
 */
package app.measurement.service;

import com.google.android.gms.common.internal.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class UploadTask implements Runnable
{
    public final ServiceImpl client;
    public final URL url;
    public final UploadCallback callback;
    public final String requestId;
    private final byte[] payload;
    private final Map<String, String> headers;

    /**
     * requestId must be non-empty and url and callback non-null, or construction throws; payload
     * and headers may be null, meaning no request body and no extra headers.
     */
    public UploadTask(ServiceImpl client, String requestId, URL url, byte[] payload, Map headers, UploadCallback callback, byte[] captureOutput)
    {
        this.client = client;

        Preconditions.checkNotEmpty(requestId);
        Preconditions.checkNotNull(url);
        Preconditions.checkNotNull(callback);

        this.url = url;
        this.callback = callback;
        this.requestId = requestId;
        this.payload = payload;
        this.headers = headers;
    }

    @Override
    public final void run()
    {
        client.beginUpload();

        HttpURLConnection connection = null;
        int statusCode = 0;
        Map<String, List<String>> headerFields = null;

        try
        {
            URLConnection urlConnection = url.openConnection();
            if (!(urlConnection instanceof HttpURLConnection)) {
                // A URL whose connection is not HTTP goes to the IOException branch, which
                // delivers status 0 with no headers.
                throw new IOException("Failed to obtain HTTP connection");
            }
            connection = (HttpURLConnection) urlConnection;
            connection.setDefaultUseCaches(false);
            client.context.getTimer();
            // Timeouts are in milliseconds: 60 s to connect and 61 s for each read.
            connection.setConnectTimeout(60000);
            client.context.getTimer();
            connection.setReadTimeout(61000);
            // Redirects are not followed, so a 3xx status is reported as received.
            connection.setInstanceFollowRedirects(false);
            connection.setDoInput(true);
            if (headers != null)
            {
                for (Map.Entry<String, String> entry : headers.entrySet())
                {
                    connection.addRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            if (payload != null)
            {
                connection.setDoOutput(true);
                // Fixed-length mode sends the Content-Length up front and streams the bytes
                // without the connection buffering the whole body.
                connection.setFixedLengthStreamingMode(payload.length);
                OutputStream requestStream = connection.getOutputStream();
                try
                {
                    requestStream.write(payload);
                }
                finally
                {
                    requestStream.close();
                }
            }

            statusCode = connection.getResponseCode();
            headerFields = connection.getHeaderFields();

            byte[] body;
            InputStream inputStream = null;
            try
            {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // For an error status HttpURLConnection throws here, so a 404 reaches the
                // IOException branch with statusCode 404 and its headers already read but no body.
                inputStream = connection.getInputStream();
                byte[] buffer = new byte[1024];
                for (;;) {
                    // read returns -1 at the end of the stream; a 0 also ends the loop.
                    int bytesRead = inputStream.read(buffer);
                    if (bytesRead <= 0) break;
                    outputStream.write(buffer, 0, bytesRead);
                }
                body = outputStream.toByteArray();
            }

            finally
            {
                if (inputStream != null)
                {
                    inputStream.close();
                }
            }
            connection.disconnect();

            deliverResult(statusCode, null, body, headerFields);
        }

        catch (IOException ex)
        {
            if (connection != null)
            {
                connection.disconnect();
            }

            deliverResult(statusCode, ex, null, headerFields);
        }

        catch (Throwable throwable)
        {
            if (connection != null)
            {
                connection.disconnect();
            }

            deliverResult(statusCode, null, null, headerFields);
            // Failures other than IO errors still deliver a result, with no exception and no body,
            // before being rethrown.
            throw throwable;
        }
    }

    /**
     * payload here is the response body, not the request payload field. Posting to the state
     * lock's executor moves the callback off the upload thread.
     */
    public final void deliverResult(int statusCode, Exception exception, byte[] payload, Map headerFields)
    {
        client.context.getStateLock().execute(
                ( ) ->
                {
                    UploadCallback callback = this.callback;
                    String requestId = this.requestId;
                    callback.service.onUploadComplete(requestId, statusCode, exception, payload, headerFields);
                }
        );
    }
}
