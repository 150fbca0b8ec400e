/*
 * One question of a form, with its type, placeholder, active flag and a list of Answer objects.
 * Gson reads it from JSON and Realm stores it keyed by id. Only getters exist, so the data changes
 * only through JSON or Realm.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class Form extends RealmObject {

    /**
     * Primary key: Realm allows only one Form per id value.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    private int id;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("question_type")
    @Expose
    private String question_type;
    @SerializedName("placeholder")
    @Expose
    private String placeholder;
    @SerializedName("active")
    @Expose
    private boolean active;
    /**
     * Null when the JSON has no answers key.
     */
    @SerializedName("answers")
    @Expose
    private RealmList<Answer> answers;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public boolean isActive() {
        return active;
    }

    public RealmList<Answer> getAnswers() {
        return answers;
    }

}
