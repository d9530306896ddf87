/*
 * Empty abstract base with no members; subclasses gain only the type from it.
 */
package account.api.internal;

public abstract class ClientSettingsBase {
}
