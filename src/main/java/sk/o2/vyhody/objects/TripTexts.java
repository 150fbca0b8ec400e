/*
 * Stores four lists of text strings in a Realm object that Gson fills from the matching JSON keys:
 * one list for success and three for failures keyed phone, speed and total. Each list is a
 * RealmList of strings, so the texts persist with their parent object. A key missing from the JSON
 * leaves its list null.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class TripTexts extends RealmObject {

    @SerializedName("success")
    @Expose
    private RealmList<String> success;
    @SerializedName("fail_phone")
    @Expose
    private RealmList<String> failPhone;
    @SerializedName("fail_speed")
    @Expose
    private RealmList<String> failSpeed;
    @SerializedName("fail_total")
    @Expose
    private RealmList<String> failTotal;

    public RealmList<String> getSuccess() {
        return success;
    }

    public void setSuccess(RealmList<String> success) {
        this.success = success;
    }

    public RealmList<String> getFailPhone() {
        return failPhone;
    }

    public void setFailPhone(RealmList<String> failPhone) {
        this.failPhone = failPhone;
    }

    public RealmList<String> getFailSpeed() {
        return failSpeed;
    }

    public void setFailSpeed(RealmList<String> failSpeed) {
        this.failSpeed = failSpeed;
    }

    public RealmList<String> getFailTotal() {
        return failTotal;
    }

    public void setFailTotal(RealmList<String> failTotal) {
        this.failTotal = failTotal;
    }

}
