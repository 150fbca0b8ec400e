/*
 * Request body holding only a phone string, serialized by Gson under the key phone; it has no
 * getters.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginCodeRequest {

    @SerializedName("phone")
    @Expose
    private String phone;

    public LoginCodeRequest(String phone) {
        this.phone = phone;
    }

}
