/*
 * Stores one region's name and id as Gson parses them and Realm keeps them.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class Region extends RealmObject {
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * A String primary key, so two regions with the same id cannot coexist in Realm, and a second
     * save with that id must update the first.
     */
    @Expose
    @SerializedName("id")
    @PrimaryKey
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
