/*
 * An error report that is filled through setters, stored by Realm and serialized by Gson under the
 * snake_case keys shown, for example deviceBrand as device_brand. Every field except id is a
 * String, so details such as the HTTP error are kept as text. No getters are declared, so values
 * leave the object only through Realm or JSON.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class ErrorLog extends RealmObject {

    /**
     * Realm primary key, so Realm keeps at most one ErrorLog per id value; no setter is declared
     * here, so it stays at its default of 0 unless set some other way.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    private int id;
    @SerializedName("os")
    @Expose
    private String os;
    @SerializedName("api")
    @Expose
    private String api;
    @SerializedName("data")
    @Expose
    private String data;
    /**
     * The Java names differ from the JSON keys from here on; the annotation decides the key, so
     * renaming a field does not change the JSON.
     */
    @SerializedName("device_brand")
    @Expose
    private String deviceBrand;
    @SerializedName("device_version")
    @Expose
    private String deviceVersion;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("http_error")
    @Expose
    private String httpError;
    @SerializedName("service")
    @Expose
    private String service;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("signal")
    @Expose
    private String signal;
    @SerializedName("imei")
    @Expose
    private String imei;

    public void setOs(String os) {
        this.os = os;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setHttpError(String httpError) {
        this.httpError = httpError;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSignal(String signal) {
        this.signal = signal;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

}
