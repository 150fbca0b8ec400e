/*
 * Holds the two share link strings, fb_share and twitter_share, which Static keeps as one linked
 * Realm object.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class ShareLinks extends RealmObject {
    /**
     * Both values are stored as given; nothing here checks that they are well-formed links.
     */
    @Expose
    @SerializedName("fb_share")
    private String fbShare;
    @Expose
    @SerializedName("twitter_share")
    private String twitterShare;

    public String getFbShare() {
        return fbShare;
    }

    public void setFbShare(String fbShare) {
        this.fbShare = fbShare;
    }

    public String getTwitterShare() {
        return twitterShare;
    }

    public void setTwitterShare(String twitterShare) {
        this.twitterShare = twitterShare;
    }
}
