/*
 * A code obtained for an offer, keyed in Realm by code_id, with its text, expiry and consumed flag
 * read from JSON. code, valid_to and consumed have setters, so a stored code can be changed inside
 * a Realm write transaction. The key and the offer id cannot be set from Java.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class ObtainedCode extends RealmObject {

    @SerializedName("code_id")
    @Expose
    @PrimaryKey
    private int code_id;
    @SerializedName("offer_id")
    @Expose
    private int offer_id;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * ObtainedCodePopup reads its validTo argument as seconds since the epoch and hides the date
     * when it is 0 or less.
     */
    @SerializedName("valid_to")
    @Expose
    private long valid_to;
    @SerializedName("consumed")
    @Expose
    private boolean consumed;

    public int getOffer_id() {
        return offer_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getValid_to() {
        return valid_to;
    }

    public void setValid_to(long valid_to) {
        this.valid_to = valid_to;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

}
