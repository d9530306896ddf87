/*
 * Abstract class in this package that declares no fields or methods.
 */
package app.ixtavio;

public abstract class IxtaVioBase {
}
