/*
 * Declares an empty abstract base class with no members or behaviour.
 */
package app.call2;

public abstract class ConfigBase {}
