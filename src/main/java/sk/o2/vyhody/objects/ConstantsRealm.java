/*
 * Holds four integer settings that Gson reads from the JSON keys of the same names and Realm
 * stores as one object. Only getters are declared, so the values come in only through JSON or
 * Realm. Any key missing from the JSON leaves its field at 0.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class ConstantsRealm extends RealmObject {

    @SerializedName("gps_update_frequency")
    @Expose
    private int gps_update_frequency;
    @SerializedName("show_filter_from")
    @Expose
    private int show_filter_from;
    @SerializedName("daily_geo_per_offer")
    @Expose
    private int daily_geo_per_offer;
    @SerializedName("daily_geo_total")
    @Expose
    private int daily_geo_total;

    public int getGps_update_frequency() {
        return gps_update_frequency;
    }

    public int getShow_filter_from() {
        return show_filter_from;
    }

    public int getDaily_geo_per_offer() {
        return daily_geo_per_offer;
    }

    public int getDaily_geo_total() {
        return daily_geo_total;
    }

}
