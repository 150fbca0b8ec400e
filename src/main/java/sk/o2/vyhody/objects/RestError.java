/*
 * Gson target for an error body with a single message field; message is null when the body has no
 * message key.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestError {

    @SerializedName("message")
    @Expose
    private String message;

    public RestError() {
    }

    public String getMessage() {
        return message;
    }

}
