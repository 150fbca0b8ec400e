/*
 * Realm-stored banner parsed from JSON, with text, a background colour string, a valid_to value
 * held as a long, and nested Content. The class has getters only, so its values come from
 * deserialization or from Realm.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class Banner extends RealmObject {

    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("bg_color")
    @Expose
    private String bgColor;
    @SerializedName("valid_to")
    @Expose
    private long validTo;
    @SerializedName("content")
    @Expose
    private Content content;

    public String getText() {
        return text;
    }

    public String getBgColor() {
        return bgColor;
    }

    public long getValidTo() {
        return validTo;
    }

    public Content getContent() {
        return content;
    }

}
