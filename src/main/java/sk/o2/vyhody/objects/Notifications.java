/*
 * Non-Realm Gson holder for a response with an updated_at timestamp and a list of NotificationMdl
 * objects; the list is null if its key is absent.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Notifications {

    @SerializedName("updated_at")
    @Expose
    private long updated_at;
    @SerializedName("notifications")
    @Expose
    private List<NotificationMdl> notifications;

    public long getUpdated_at() {
        return updated_at;
    }

    public List<NotificationMdl> getNotifications() {
        return notifications;
    }

}
