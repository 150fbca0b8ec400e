/*
 * A name and content string pair that Gson fills from JSON and Realm stores; only getters are
 * declared, so Java code only reads it.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class Description extends RealmObject {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("content")
    @Expose
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

}
