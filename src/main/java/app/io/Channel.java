/*
 * Abstract channel type adding no members to ResourceHolder.
 */
package app.io;

public abstract class Channel extends ResourceHolder {

}
