/*
 * Empty abstract base type with no members, used only for subclassing.
 */
package app.apimanager;

public abstract class BaseApiHolder {}
