/*
 * Holds the app-wide data from one JSON payload: forms, categories, regions, constants, texts,
 * share links, banner, navigation and legal content, each mapped by its @SerializedName key to a
 * nested Realm class. Lists become RealmLists and single objects become links, so copying one
 * Static into Realm also copies the objects it points to. updated_at comes through as a raw long
 * with no conversion.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public
class Static extends RealmObject {

    /**
     * The JSON key is form, singular, while the field and its accessors are plural.
     */
    @Expose
    @SerializedName("form")
    private RealmList<Form> forms;
    @Expose
    @SerializedName("categories")
    private RealmList<Category> categories;
    @Expose
    @SerializedName("regions")
    private RealmList<Region> regions;
    @Expose
    @SerializedName("constants")
    private ConstantsRealm constants;
    /**
     * This texts field is a Text, unlike Offer.texts, which is a Texts; the two classes hold
     * different strings.
     */
    @Expose
    @SerializedName("texts")
    private Text texts;
    @Expose
    @SerializedName("share_links")
    private ShareLinks shareLinks;
    @Expose
    @SerializedName("banner")
    private Banner banner;
    @Expose
    @SerializedName("updated_at")
    private long updated_at;
    @Expose
    @SerializedName("navigation")
    private Navigation navigation;
    @Expose
    @SerializedName("legal")
    private Legal legal;

    @PrimaryKey
    private int id;

    public RealmList<Form> getForms() {
        return forms;
    }

    public void setForms(RealmList<Form> forms) {
        this.forms = forms;
    }

    public RealmList<Category> getCategories() {
        return categories;
    }

    public void setCategories(RealmList<Category> categories) {
        this.categories = categories;
    }

    public RealmList<Region> getRegions() {
        return regions;
    }

    public void setRegions(RealmList<Region> regions) {
        this.regions = regions;
    }

    public ConstantsRealm getConstants() {
        return constants;
    }

    public void setConstants(ConstantsRealm constants) {
        this.constants = constants;
    }

    public Text getTexts() {
        return texts;
    }

    public void setTexts(Text texts) {
        this.texts = texts;
    }

    public ShareLinks getShareLinks() {
        return shareLinks;
    }

    public void setShareLinks(ShareLinks shareLinks) {
        this.shareLinks = shareLinks;
    }

    public Banner getBanner() {
        return banner;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Legal getLegal() {
        return legal;
    }

    public void setLegal(Legal legal) {
        this.legal = legal;
    }

    public Navigation getNavigation() {
        return navigation;
    }

    public void setNavigation(Navigation navigation) {
        this.navigation = navigation;
    }
}
