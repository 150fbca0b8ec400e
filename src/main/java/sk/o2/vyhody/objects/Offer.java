/*
 * Holds one offer as Gson reads it from JSON and Realm stores it. Each @SerializedName names the
 * JSON key that a field is read from. Nested values are other Realm classes: texts and geo push
 * are single links, while descriptions, GPS points, obtained codes, and category and related ids
 * (wrapped in RealmInt) are RealmLists. mId is the primary key, so saving an offer with an
 * existing id targets that stored row. Only plain getters and setters sit over the fields, with no
 * checks or derived values.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * Extends RealmObject, so once the offer is managed its fields are read and written through Realm,
 * and each setter then needs an open write transaction.
 */
@RealmClass
public class Offer extends RealmObject {

    /**
     * Primary key from JSON key id, which Realm keeps unique: a plain insert of a second offer
     * with the same id fails, while an update-style save replaces the stored one.
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    private
    int mId;
    @Expose
    @SerializedName("priority")
    private
    int priority;
    @Expose
    @SerializedName("name")
    private
    String name;
    @Expose
    @SerializedName("discount")
    private
    String discount;
    @Expose
    @SerializedName("image_big")
    private
    String image_big;
    @Expose
    @SerializedName("image_small")
    private
    String image_small;
    /**
     * Kept as the raw int from code_show_method; no value is checked or mapped to a meaning here.
     */
    @Expose
    @SerializedName("code_show_method")
    private
    int code_show_method;
    @Expose
    @SerializedName("image_partner")
    private
    String image_partner;
    @Expose
    @SerializedName("descriptions")
    private
    RealmList<Description> descriptions;
    /**
     * valid_from and valid_to stay the raw longs from JSON, with no unit conversion and no check
     * that one precedes the other.
     */
    @Expose
    @SerializedName("valid_from")
    private
    long valid_from;
    @Expose
    @SerializedName("valid_to")
    private
    long valid_to;
    /**
     * Each category id sits in its own RealmInt, so ids can repeat and their order follows the
     * JSON array; related uses the same form.
     */
    @Expose
    @SerializedName("categories")
    private
    RealmList<RealmInt> categories;
    @Expose
    @SerializedName("related")
    private
    RealmList<RealmInt> related;
    @Expose
    @SerializedName("texts")
    private
    Texts texts;
    @Expose
    @SerializedName("geo_push")
    private
    GeoPush geo_push;
    @Expose
    @SerializedName("gps")
    private
    RealmList<Gps> gps;
    @Expose
    @SerializedName("show")
    private
    boolean show;
    @Expose
    @SerializedName("push_offer")
    private
    boolean push_offer;
    /**
     * Nothing here checks that parent_id names a stored offer or that has_children agrees with it.
     */
    @Expose
    @SerializedName("parent_id")
    private
    int parent_id;
    @Expose
    @SerializedName("has_children")
    private
    boolean has_children;
    @Expose
    private
    boolean check_availability;
    @Expose
    @SerializedName("type")
    private
    String type;
    @Expose
    @SerializedName("url")
    private
    String url;
    @SerializedName("obtained_codes")
    private
    RealmList<ObtainedCode> obtained_codes;
    private
    boolean claimed;

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getImage_big() {
        return image_big;
    }

    public void setImage_big(String image_big) {
        this.image_big = image_big;
    }

    public String getImage_small() {
        return image_small;
    }

    public void setImage_small(String image_small) {
        this.image_small = image_small;
    }

    public int getCode_show_method() {
        return code_show_method;
    }

    public void setCode_show_method(int code_show_method) {
        this.code_show_method = code_show_method;
    }

    public String getImage_partner() {
        return image_partner;
    }

    public void setImage_partner(String image_partner) {
        this.image_partner = image_partner;
    }

    public RealmList<Description> getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(RealmList<Description> descriptions) {
        this.descriptions = descriptions;
    }

    public long getValid_from() {
        return valid_from;
    }

    public void setValid_from(long valid_from) {
        this.valid_from = valid_from;
    }

    public long getValid_to() {
        return valid_to;
    }

    public void setValid_to(long valid_to) {
        this.valid_to = valid_to;
    }

    public RealmList<RealmInt> getCategories() {
        return categories;
    }

    public void setCategories(RealmList<RealmInt> categories) {
        this.categories = categories;
    }

    public RealmList<RealmInt> getRelated() {
        return related;
    }

    public void setRelated(RealmList<RealmInt> related) {
        this.related = related;
    }

    public Texts getTexts() {
        return texts;
    }

    public void setTexts(Texts texts) {
        this.texts = texts;
    }

    public GeoPush getGeo_push() {
        return geo_push;
    }

    public void setGeo_push(GeoPush geo_push) {
        this.geo_push = geo_push;
    }

    public RealmList<Gps> getGps() {
        return gps;
    }

    public void setGps(RealmList<Gps> gps) {
        this.gps = gps;
    }

    public RealmList<ObtainedCode> getObtained_codes() {
        return obtained_codes;
    }

    public void setObtained_codes(RealmList<ObtainedCode> obtained_codes) {
        this.obtained_codes = obtained_codes;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isPush_offer() {
        return push_offer;
    }

    public void setPush_offer(boolean push_offer) {
        this.push_offer = push_offer;
    }

    /**
     * parent_id, has_children and check_availability use accessor names that differ from their
     * fields; Gson and Realm work on the fields, so renaming these methods changes neither parsing
     * nor storage.
     */
    public int getParentId() {
        return parent_id;
    }

    public void setParentId(int parent_id) {
        this.parent_id = parent_id;
    }

    public boolean hasChildren() {
        return has_children;
    }

    public void setHasChildren(boolean has_children) {
        this.has_children = has_children;
    }

    public boolean checkAvailability() {
        return check_availability;
    }

    public void setCheckAvailability(boolean check_availability) {
        this.check_availability = check_availability;
    }

    public boolean isClaimed() {
        return claimed;
    }

    public void setClaimed(boolean claimed) {
        this.claimed = claimed;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
