/*
 * A geographic point with radius and region, read from JSON and stored by Realm, plus two fields
 * set only from code. parentId and uniqueID carry no Expose or SerializedName annotation, so a
 * Gson that honours only exposed fields skips them, while Realm still stores them.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class Gps extends RealmObject {

    /**
     * The JSON key id maps to gpsId; it is not a primary key, so several rows may share one value.
     */
    @SerializedName("id")
    @Expose
    private int gpsId;
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;
    @SerializedName("radius")
    @Expose
    private int radius;
    @SerializedName("region")
    @Expose
    private int region;
    private int parentId;
    private String uniqueID;

    public int getGpsId() {
        return gpsId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getRadius() {
        return radius;
    }

    public int getRegion() {
        return region;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

}
