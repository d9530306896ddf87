/*
 * Empty marker type for key and parameter objects passed to cipher init.
 */
package crypto.engine;

public interface CipherParameters
{
}
