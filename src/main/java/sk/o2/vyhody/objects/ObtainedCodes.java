/*
 * Realm-stored wrapper for the list of obtained codes plus an updated_at timestamp. Only the list
 * has a getter, so the timestamp is reached only through Realm or JSON.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class ObtainedCodes extends RealmObject {

    @SerializedName("obtained_codes")
    @Expose
    private RealmList<ObtainedCode> obtainedCodes;
    @SerializedName("updated_at")
    @Expose
    private long updated_at;

    public RealmList<ObtainedCode> getObtainedCodes() {
        return obtainedCodes;
    }

}
