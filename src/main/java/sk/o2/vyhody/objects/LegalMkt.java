/*
 * A text, a link and the link's label, read from JSON and stored by Realm. The JSON key linktext
 * maps to the field of the same name, and each value is null when its key is absent.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class LegalMkt extends RealmObject {

    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("linktext")
    @Expose
    private String linktext;
    @SerializedName("link")
    @Expose
    private String link;

    public String getText() {
        return text;
    }

    public String getLinktext() {
        return linktext;
    }

    public String getLink() {
        return link;
    }

}
