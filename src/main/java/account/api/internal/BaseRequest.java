package account.api.internal;

/**
 * A deferred request, carried out by execute().
 */
public abstract class BaseRequest {

    public abstract void execute();
}
