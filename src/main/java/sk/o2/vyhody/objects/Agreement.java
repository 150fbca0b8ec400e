/*
 * Gson model holding three agreement values returned as strings under app_agreement, mkt_agreement
 * and nav_agreement, each with its own getter. A field stays null when the JSON leaves its key
 * out.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Agreement {

    @SerializedName("app_agreement")
    @Expose
    private String appAgreement;
    @SerializedName("mkt_agreement")
    @Expose
    private String mktAgreement;
    @SerializedName("nav_agreement")
    @Expose
    private String navAgreement;

    public String getAppAgreement() {
        return appAgreement;
    }

    public String getMktAgreement() {
        return mktAgreement;
    }

    public String getNavAgreement() {
        return navAgreement;
    }

}
