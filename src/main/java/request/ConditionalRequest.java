package request;

/**
 * A source of random numbers, picked by platform level: see app.version.VersionGatedFactory.
 */
public abstract class ConditionalRequest {
}
