/*
 * Request body pairing one question id with a list of chosen answer ids, serialized by Gson as
 * question_id and answers.
 */
package sk.o2.vyhody.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SavedAnswer {

    @SerializedName("question_id")
    @Expose
    private int questionId;
    @SerializedName("answers")
    @Expose
    private List<Integer> answers;

    public SavedAnswer(int questionId, List<Integer> answers) {
        this.questionId = questionId;
        this.answers = answers;
    }

}
