/*
 * Immutable value holding the notification id, the Notification and the foreground service type.
 * equals, hashCode and toString all use these three fields. The class performs no null check, so
 * equals and hashCode depend on the notification being non-null.
 */
package app.work.core;

import android.app.Notification;

public final class ForegroundInfo {

    public final int notificationId;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundInfo(
            int notificationId,
            Notification notification,
            int foregroundServiceType) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public Notification getNotification() {
        return notification;
    }

    public int getForegroundServiceType() {
        return foregroundServiceType;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly the same class.
        if (o == null || ForegroundInfo.class != o.getClass()) return false;

        ForegroundInfo that = (ForegroundInfo) o;

        if (notificationId != that.notificationId) return false;
        if (foregroundServiceType != that.foregroundServiceType) return false;
        // Compared last, after the cheap int fields. A null notification on this side throws
        // NullPointerException.
        return notification.equals(that.notification);
    }


    @Override
    public int hashCode() {
        // Uses the same fields as equals, combined with the multiplier 31. For example, id 1, type
        // 0 and notification hash h give (31*1+0)*31+h, which is 961+h.
        int result = notificationId;
        result = 31 * result + foregroundServiceType;
        result = 31 * result + notification.hashCode();
        return result;
    }


    @Override
    public String toString() {
        return "ForegroundInfo{"
                + "mNotificationId=" + notificationId
                + ", mForegroundServiceType="
                + foregroundServiceType
                + ", mNotification="
                + notification
                + '}';
    }
}
