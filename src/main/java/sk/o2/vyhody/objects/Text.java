/*
 * Holds the app-wide strings kept in Static.texts: an about text, the text for a form's last
 * question, and a force-update string, each read from the JSON key of the same name.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class Text extends RealmObject {
    @Expose
    @SerializedName("about")
    private String about;
    @Expose
    @SerializedName("form_last_question_text")
    private String form_last_question_text;
    /**
     * force_update is a String, not a flag; this class gives it no meaning and never tests it for
     * null or empty.
     */
    @Expose
    @SerializedName("force_update")
    private String force_update;

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getForm_last_question_text() {
        return form_last_question_text;
    }

    public void setForm_last_question_text(String form_last_question_text) {
        this.form_last_question_text = form_last_question_text;
    }

    public String getForce_update() {
        return force_update;
    }

    public void setForce_update(String force_update) {
        this.force_update = force_update;
    }
}
