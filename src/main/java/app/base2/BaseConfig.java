/*
 * Empty abstract base type with no members, available for extension.
 */
package app.base2;

public abstract class BaseConfig {
}
