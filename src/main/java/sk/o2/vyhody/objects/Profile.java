/*
 * Gson holder for a profile: a phone string and a list of answered questions. The nested static
 * Form is a separate type from the Realm Form class. It holds only a question id and an answer id,
 * one pair per list element.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Profile {

    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("form")
    @Expose
    private List<Form> form;

    public String getPhone() {
        return phone;
    }

    public List<Form> getForm() {
        return form;
    }

    public static class Form {

        @SerializedName("question_id")
        @Expose
        private int question_id;
        @SerializedName("answer_id")
        @Expose
        private int answer_id;

        public int getQuestion_id() {
            return question_id;
        }

        public int getAnswer_id() {
            return answer_id;
        }

    }

}
