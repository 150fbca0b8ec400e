/*
 * Plain Gson holder, not a Realm object, for a response carrying an update timestamp, an order
 * list of integers and a list of Offer objects.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("updated_at")
    @Expose
    private long updated_at;
    /**
     * Null, not empty, when the key is absent from the JSON; the same holds for offers.
     */
    @SerializedName("order")
    @Expose
    private List<Integer> order;
    @SerializedName("offers")
    @Expose
    private List<Offer> offers;

    public long getUpdated_at() {
        return updated_at;
    }

    public List<Integer> getOrder() {
        return order;
    }

    public List<Offer> getOffers() {
        return offers;
    }

}
