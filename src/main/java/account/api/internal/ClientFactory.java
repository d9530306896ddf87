package account.api.internal;

import app.tasks2.Task;

/**
 * Builds a client from a certificate list response; the client is delivered through the returned
 * Task.
 */
public interface ClientFactory {
    Task createClient(CertificateListResponse certRequest);
}
