/*
 * A notification with text, type, timestamps and a linked Content, filled by Gson and kept in
 * Realm under its id. The used flag carries no Gson annotations and is changed through setUsed, so
 * a Gson that honours only exposed fields leaves it false on parse. The other fields also have
 * setters; on a Realm-managed instance these must run inside a write transaction.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class NotificationMdl extends RealmObject {

    /**
     * Primary key with no setter here; Realm keeps one NotificationMdl per id.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    private int id;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("created")
    @Expose
    private long created;
    @SerializedName("valid_to")
    @Expose
    private long valid_to;
    @SerializedName("content")
    @Expose
    private Content content;
    private boolean used;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public long getValid_to() {
        return valid_to;
    }

    public void setValid_to(long valid_to) {
        this.valid_to = valid_to;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

}
