/*
 * Factory that reports DebugFlags as its service interface and builds each instance around the
 * EventBundleHolder it is given.
 */
package service.provider;

import service.DebugFlags;
import service.EventBundleHolder;
import service.ServiceFactory;

import java.util.logging.Logger;

public class ServiceProvider implements ServiceFactory {

  public static final Logger LOGGER = Logger.getLogger(ServiceProvider.class.getName());

  @Override
  public Class getServiceInterface() {
    return DebugFlags.class;
  }

  @Override
  public DebugFlags createService(EventBundleHolder holder){
    // Every call builds a new ServiceImpl, so instances share only the holder they are passed.
    return new ServiceImpl(holder);
  }

  public static class ServiceImpl implements DebugFlags {

    public EventBundleHolder delegate;

    public ServiceImpl(EventBundleHolder delegate) {
      this.delegate = delegate;
    }

  }
}
