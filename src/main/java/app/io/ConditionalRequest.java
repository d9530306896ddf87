/*
 * Abstract request type with no members; Scope2.open accepts but ignores it.
 */
package app.io;

public abstract class ConditionalRequest {

}
