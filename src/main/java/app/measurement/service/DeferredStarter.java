/*
 * Runnable that builds a service through MeasurementService.createService and stores it in the
 * owner's service field, on whatever thread runs it.
 */
package app.measurement.service;

public final class DeferredStarter implements Runnable {
    public final MeasurementService owner;

    public DeferredStarter(MeasurementService measurementService) {
        this.owner = measurementService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MeasurementService measurementService = this.owner;
        measurementService.service = MeasurementService.createService(measurementService);
    }
}
