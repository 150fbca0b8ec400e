/*
 * Wraps a list of ErrorLog objects under the JSON key errors so that Gson sends them as one body.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Errors {

    @SerializedName("errors")
    @Expose
    private List<ErrorLog> errors;

    public Errors(List<ErrorLog> errors) {
        this.errors = errors;
    }

}
