/*
 * Request body that Gson serializes to a single updated_at field holding the Long passed to the
 * constructor.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatedAtRequest {

    @SerializedName(value = "updated_at")
    @Expose
    private Long updated_at;

    public UpdatedAtRequest(Long updated_at) {
        this.updated_at = updated_at;
    }

    public Long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(Long updated_at) {
        this.updated_at = updated_at;
    }

}
