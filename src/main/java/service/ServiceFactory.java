package service;

/**
 * Makes the service a provider offers: the interface it implements, and an instance bound to a
 * holder.
 */
public interface ServiceFactory {

    Class getServiceInterface();

    DebugFlags createService(EventBundleHolder holder);
}
