package service;

/**
 * What a service made by a ServiceFactory is bound to.
 */
public interface EventBundleHolder {
}
