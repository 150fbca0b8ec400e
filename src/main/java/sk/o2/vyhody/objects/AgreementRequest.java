package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgreementRequest {

    // left null (and so left out of the request) when not set
    @SerializedName("app_agreement")
    @Expose
    private Boolean appAgreement;
    @SerializedName("mkt_agreement")
    @Expose
    private Boolean mktAgreement;

    public void setAppAgreement(boolean appAgreement) {
        this.appAgreement = appAgreement;
    }

    public void setMktAgreement(boolean mktAgreement) {
        this.mktAgreement = mktAgreement;
    }

}
