/*
 * Declares an empty abstract base class with no fields or methods.
 */
package app.call2;

public abstract class BaseRequest {
}
