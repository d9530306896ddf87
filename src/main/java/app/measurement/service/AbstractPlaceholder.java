/*
 * Empty abstract base class that declares no fields, methods or constructors.
 */
package app.measurement.service;

public abstract class AbstractPlaceholder
{
}
