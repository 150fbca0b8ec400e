/*
 * Request body built in code and turned into JSON by Gson with the keys email, subject and
 * message; it declares no getters, so its values are reached only through serialization.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Email {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("message")
    @Expose
    private String message;

    public Email(String email, String subject, String message) {
        this.email = email;
        this.subject = subject;
        this.message = message;
    }

}
