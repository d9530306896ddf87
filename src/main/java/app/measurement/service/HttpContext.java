package app.measurement.service;

/**
 * Context of an HTTP request (passed along, not read).
 */
public interface HttpContext {
}
