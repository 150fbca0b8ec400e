/*
 * Describes what a notification points at: one offer id, a list of offer ids, a URL, HTML or a
 * screen name. Gson maps these from JSON and Realm stores them. Only the two offer fields have
 * setters.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class Content extends RealmObject {

    @SerializedName("offer")
    @Expose
    private int offer;
    /**
     * Each id is wrapped in a RealmInt element; the field stays null when the JSON has no
     * offer_list key.
     */
    @SerializedName("offer_list")
    @Expose
    private RealmList<RealmInt> offer_list;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("html")
    @Expose
    private String html;
    @SerializedName("screen")
    @Expose
    private String screen;

    public int getOffer() {
        return offer;
    }

    public void setOffer(int offer) {
        this.offer = offer;
    }

    public RealmList<RealmInt> getOffer_list() {
        return offer_list;
    }

    public void setOffer_list(RealmList<RealmInt> offer_list) {
        this.offer_list = offer_list;
    }

    public String getUrl() {
        return url;
    }

    public String getHtml() {
        return html;
    }

    public String getScreen() {
        return screen;
    }

}
