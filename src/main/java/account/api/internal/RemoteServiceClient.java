package account.api.internal;

import java.util.Set;

/**
 * Holds the listener a client's sign-in reports to.
 */
public final class RemoteServiceClient {

    private RemoteServiceClient() {
    }

    public interface SignInListener {

        /** Signed in: the accessor of the signed-in account and the scopes granted. */
        void onSignInSuccess(AccountAccessor accountAccessor, Set scopes);
    }
}
