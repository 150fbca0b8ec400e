/*
 * Request body with a device token and an optional code. The one-argument constructor leaves code
 * null, and Gson by default omits null fields, so that body carries only device_token.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("device_token")
    @Expose
    private String deviceToken;
    @SerializedName("code")
    @Expose
    private String code;

    public LoginRequest(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public LoginRequest(String deviceToken, String code) {
        this.deviceToken = deviceToken;
        this.code = code;
    }

}
