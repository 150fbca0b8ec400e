/*
 * Gson model of the reply to claiming an offer: an error flag, the code string with its code_id,
 * and a valid_to value held as a long. Keys missing from the JSON leave false, null or 0.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaimedOfferCode {

    @SerializedName("error")
    @Expose
    private boolean error;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("code_id")
    @Expose
    private int code_id;
    @SerializedName("valid_to")
    @Expose
    private long valid_to;

    public boolean getError() {
        return error;
    }

    public String getCode() {
        return code;
    }

    public int getCode_id() {
        return code_id;
    }

    public long getValid_to() {
        return valid_to;
    }

}
