package service;

/**
 * The service interface a ServiceFactory makes instances of.
 */
public interface DebugFlags {
}
