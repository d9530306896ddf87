/*
 * Component that adds nothing to the AppContext2-based superclass it extends.
 */
package app.measurement.service;

public final class ServiceConnectionListener extends AppContextComponent {

    public ServiceConnectionListener(AppContext2 context) {
        super(context);
    }
}
