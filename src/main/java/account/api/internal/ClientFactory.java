/*
 * Single-method factory that returns a Task for a given CertificateListResponse.
 */
package account.api.internal;

import com.google.android.gms.tasks.Task;

public interface ClientFactory {
    Task createClient(CertificateListResponse certRequest);
}
