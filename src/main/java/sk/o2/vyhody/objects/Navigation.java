/*
 * Groups a Limits object, a TripTexts object and three numbers read from JSON. Realm stores it
 * with the nested objects as links.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class Navigation extends RealmObject {

    @SerializedName("limits")
    @Expose
    private Limits limits;
    @SerializedName("active_to")
    @Expose
    private long activeTo;
    /**
     * The penalties are floats, so fractional values from JSON are kept rather than cut to whole
     * numbers.
     */
    @SerializedName("distraction_penalty")
    @Expose
    private float distractionPenalty;
    @SerializedName("speeding_penalty")
    @Expose
    private float speedingPenalty;
    @SerializedName("triptexts")
    @Expose
    private TripTexts triptexts;

    public Limits getLimits() {
        return limits;
    }

    public long getActiveTo() {
        return activeTo;
    }

    public float getDistractionPenalty() {
        return distractionPenalty;
    }

    public float getSpeedingPenalty() {
        return speedingPenalty;
    }

    public TripTexts getTriptexts() {
        return triptexts;
    }

}
