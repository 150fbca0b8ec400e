/*
 * Request body carrying one version string, serialized by Gson under the key version.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionCheck {

    @SerializedName("version")
    @Expose
    private String version;

    public VersionCheck(String version) {
        this.version = version;
    }

}
