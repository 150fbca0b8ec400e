/*
 * Request body that sends a single offer id as offer_id. The value is fixed when the object is
 * constructed.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaimOfferRequest {

    @SerializedName("offer_id")
    @Expose
    private int offerId;

    public ClaimOfferRequest(int offerId) {
        this.offerId = offerId;
    }

}
