/*
 * Legal text with a title, a description and two nested Realm objects, LegalApp and LegalMkt. Gson
 * fills all of them from JSON and Realm stores the nested ones as linked objects. Either nested
 * object is null when its key is absent.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class Legal extends RealmObject {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("app")
    @Expose
    private LegalApp app;
    @SerializedName("mkt")
    @Expose
    private LegalMkt mkt;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public LegalApp getApp() {
        return app;
    }

    public LegalMkt getMkt() {
        return mkt;
    }

}
