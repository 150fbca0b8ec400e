/*
 * Holds one offer's own strings, stored in Offer.texts: the button text and the code detail text,
 * both read from JSON keys that match the field names.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class Texts extends RealmObject {
    /**
     * Either value stays null when the JSON omits its key, since Gson leaves absent fields unset.
     */
    @Expose
    @SerializedName("button_text")
    private String button_text;
    @Expose
    @SerializedName("code_detail_text")
    private String code_detail_text;

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public String getCode_detail_text() {
        return code_detail_text;
    }

    public void setCode_detail_text(String code_detail_text) {
        this.code_detail_text = code_detail_text;
    }
}
