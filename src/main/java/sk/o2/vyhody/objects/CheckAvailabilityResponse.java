/*
 * Gson model of an availability reply carrying the claimed list of integers. The list is null when
 * the key is missing.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckAvailabilityResponse {

    @SerializedName("claimed")
    @Expose
    private List<Integer> claimed;

    public List<Integer> getClaimed() {
        return claimed;
    }

}
