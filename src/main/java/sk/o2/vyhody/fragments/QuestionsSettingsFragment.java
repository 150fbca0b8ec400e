/*
 * Builds a preferences screen from the stored forms, one caption and one list of answers per
 * active form, and sends the checked answers to the server when the screen pauses. Each answer
 * list is given a fixed height equal to all its rows, so the whole list is shown at once. The
 * forms read in onCreateView are kept in a field and reused by saveAnswers. The Realm opened in
 * onCreateView stays open until onDestroyView, which follows onPause, so the forms are still
 * readable when answers are saved.
 */
package sk.o2.vyhody.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.o2.vyhody.R;
import sk.o2.vyhody.adapters.SettingsQuestionsListAdapter;
import sk.o2.vyhody.objects.Answer;
import sk.o2.vyhody.objects.Form;
import sk.o2.vyhody.objects.SavedAnswer;
import sk.o2.vyhody.objects.Token;
import sk.o2.vyhody.utils.ApiClient;
import sk.o2.vyhody.utils.ApiInterface;
import sk.o2.vyhody.utils.Utils;

public class QuestionsSettingsFragment extends Fragment {

    private static final String TAG = QuestionsSettingsFragment.class.getSimpleName();
    private List<Form> forms = new ArrayList<>();
    private Realm realm;

    public QuestionsSettingsFragment() {
    }

    /**
     * Sets the list height to the sum of its measured rows plus the dividers between them; this
     * does nothing without an adapter.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View view = listAdapter.getView(i, null, listView);
            view.measure(0, 0);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Three rows of 48 px with the divider height of 0 set below give 144 px; n rows add n-1
        // dividers.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_settings, container, false);
        final LinearLayout layout = (LinearLayout) view.findViewById(R.id.parent);

        realm = Realm.getDefaultInstance();
        // Kept in the field so saveAnswers reads the same forms and their answers' checked state.
        forms = realm.where(Form.class).findAll();
        for (Form form : forms) {
            // Inactive forms get no caption or list.
            if (form.isActive()) {
                TextView question = new TextView(getContext());
                question.setAllCaps(true);
                question.setText(form.getQuestion());
                question.setTextSize(14f);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(Utils.dpToPx(20f, getContext()), Utils.dpToPx(20f, getContext()), 0, Utils.dpToPx(5f, getContext()));
                question.setLayoutParams(params);

                layout.addView(question);
                ListView listView = new ListView(getContext());
                SettingsQuestionsListAdapter adapter;


                final ArrayList<Answer> answers = new ArrayList<Answer>();
                for (int i = 0; i < form.getAnswers().size(); i++) {
                    answers.add(form.getAnswers().get(i));
                }

                String question_type = form.getQuestion_type();
                // "radio" and "select" forms pass true to the adapter; every other type passes
                // false.
                if (question_type.equals("radio") || question_type.equals("select")) {
                    adapter = new SettingsQuestionsListAdapter(getContext(), 1, answers, true, form.getId());
                } else {
                    adapter = new SettingsQuestionsListAdapter(getContext(), 1, answers, false, form.getId());
                }
                listView.setAdapter(adapter);
                listView.setDivider(null);
                listView.setDividerHeight(0);
                listView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                // Called after the adapter and zero divider height are set, because the height
                // calculation needs both.
                setListViewHeightBasedOnChildren(listView);
                layout.addView(listView);
            }
        }

        View rootView = getActivity().findViewById(R.id.rootLayout);
        TextView title = rootView.findViewById(R.id.toolbar_title);
        title.setText(R.string.my_preferences);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause sends the answers each time the user leaves the screen, without a
        // separate save button.
        saveAnswers();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    private void saveAnswers() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Realm realm = Realm.getDefaultInstance();
        Token tokenRealm = realm.where(Token.class).findFirst();
        String type = "application/json";

        // Without a stored token nothing is sent, but the instance is still closed below.
        if (tokenRealm != null) {
            // Goes through every stored form, including inactive ones, and sends one request per
            // form.
            for (Form form : forms) {
                List<Integer> insertAnswers = new ArrayList<>();

                List<Answer> formAnswers = form.getAnswers();

                for (Answer answer : formAnswers) {
                    if (answer.isChecked()) {
                        insertAnswers.add(answer.getId());
                    }
                }

                // Forms with no checked answer are skipped, so clearing every answer of a form is
                // not sent.
                if (insertAnswers.size() != 0) {
                    apiService.saveAnswer(type, "Bearer " + tokenRealm.getToken(), new SavedAnswer(form.getId(), insertAnswers)).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.code() != 200) {
                                Utils.writeError(getActivity(), call, response);
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Log.e(TAG, Log.getStackTraceString(t));

                        }
                    });
                }
            }
        }
        realm.close();
    }
}
