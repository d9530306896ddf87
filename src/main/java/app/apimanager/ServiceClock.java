package app.apimanager;

/**
 * Identifies one API client in the manager's client map: the API's name and its options.
 */
public final class ServiceClock {

    public final String apiName;
    public final Object options;

    public ServiceClock(String apiName, Object options) {
        this.apiName = apiName;
        this.options = options;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ServiceClock)) {
            return false;
        }
        ServiceClock other = (ServiceClock) obj;
        return apiName.equals(other.apiName) && java.util.Objects.equals(options, other.options);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(apiName, options);
    }
}
