/*
 * Abstract handler contract; a true result from handle stops FilterChain dispatch.
 */
package protocol;

public abstract class MessageFilter {
	public abstract boolean handle(String msg);
}
