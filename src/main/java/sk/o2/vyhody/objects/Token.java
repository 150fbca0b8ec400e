/*
 * Holds an authentication token and three agreement values as a Realm-persisted object that Gson
 * fills straight from JSON, with each field bound to its snake_case key. The token string is the
 * primary key, so no two stored objects can share a token value. MyFirebaseInstanceIdService reads
 * the first stored Token to build a Bearer header.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class Token extends RealmObject {

    @SerializedName("token")
    @Expose
    @PrimaryKey
    private String token;
    @SerializedName("app_agreement")
    @Expose
    private String appAgreement;
    @SerializedName("mkt_agreement")
    @Expose
    private String mktAgreement;
    @SerializedName("nav_agreement")
    @Expose
    private String navAgreement;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppAgreement() {
        return appAgreement;
    }

    public void setAppAgreement(String appAgreement) {
        this.appAgreement = appAgreement;
    }

    public String getMktAgreement() {
        return mktAgreement;
    }

    public void setMktAgreement(String mktAgreement) {
        this.mktAgreement = mktAgreement;
    }

    public String getNavAgreement() {
        return navAgreement;
    }

    public void setNavAgreement(String navAgreement) {
        this.navAgreement = navAgreement;
    }

}
