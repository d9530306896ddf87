/*
 * Empty abstract base class with no fields, offering only a public no-argument constructor.
 */
package app.measurement.service;

public abstract class MeasurementBaseStub {

    public MeasurementBaseStub() {}
}
