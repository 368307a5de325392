/*
 * An immutable value pairing a notification ID, a Notification and a foreground service type, with
 * equality and hashing over all three.
 */
package app.util;

import android.app.Notification;

public final class ForegroundInfo {
    public final int foregroundServiceType;
    public final int notificationId;
    public final Notification notification;


    public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final boolean equals(Object o8) {
        if (this == o8) {
            return true;
        }
        if (o8 == null || ForegroundInfo.class != o8.getClass()) {
            return false;
        }
        ForegroundInfo foregroundInfo = (ForegroundInfo) o8;
        // notification must be non-null on this side, since equals and hashCode call its methods.
        return this.notificationId == foregroundInfo.notificationId && this.foregroundServiceType == foregroundInfo.foregroundServiceType && this.notification.equals(foregroundInfo.notification);
    }

    public final int hashCode() {
        // Combines as (id * 31 + type) * 31 plus the notification hash; e.g. id 1 and type 2 give
        // 33 * 31 = 1023 plus that hash.
        return this.notification.hashCode() + (((this.notificationId * 31) + this.foregroundServiceType) * 31);
    }

    public final String toString() {
        return "ForegroundInfo{mNotificationId=" + this.notificationId + ", mForegroundServiceType=" + this.foregroundServiceType + ", mNotification=" + this.notification + '}';
    }
}
