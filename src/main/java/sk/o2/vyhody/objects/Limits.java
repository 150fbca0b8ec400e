/*
 * Three integer limits, under the keys score, distance and trip_count, read from JSON and stored
 * by Realm; a missing key leaves 0.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class Limits extends RealmObject {

    @SerializedName("score")
    @Expose
    private int score;
    @SerializedName("distance")
    @Expose
    private int distance;
    /**
     * The annotation maps trip_count to the camelCase field tripCount.
     */
    @SerializedName("trip_count")
    @Expose
    private int tripCount;

    public int getScore() {
        return score;
    }

    public int getDistance() {
        return distance;
    }

    public int getTripCount() {
        return tripCount;
    }

}
