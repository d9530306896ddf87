package app.measurement.service;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Session state: whether resumes are tracked while measurement is off, and the session timeout
 * in ms.
 */
public final class SessionController {

    public final AtomicBoolean trackingFlag = new AtomicBoolean();
    public final AtomicLong sessionTimeout = new AtomicLong();
}
