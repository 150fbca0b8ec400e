/*
 * Builds a paged questionnaire in which each page shows one Form, laid out by its question type: a
 * dropdown for "select", toggle-button grids for "checkbox" (several answers) and "radio" (one
 * answer), and a page with only navigation for anything else. Every answer tap or dropdown choice
 * is written at once into the Realm copy of that Form, found by id, inside a synchronous
 * transaction. One click handler serves every page's back, next and skip controls. It logs an
 * analytics view event for the first three pages and moves the pager. On the last page's next, or
 * on skip from any page, it reads the checked flags from the question list, posts one Retrofit
 * request per answered form, and then opens SplashActivity.
 */
package sk.o2.vyhody.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitHelper;
import me.grantland.widget.AutofitTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.o2.vyhody.R;
import sk.o2.vyhody.activities.AskForQuestionsActivity;
import sk.o2.vyhody.activities.SplashActivity;
import sk.o2.vyhody.objects.Answer;
import sk.o2.vyhody.objects.Form;
import sk.o2.vyhody.objects.SavedAnswer;
import sk.o2.vyhody.objects.Token;
import sk.o2.vyhody.utils.ApiClient;
import sk.o2.vyhody.utils.ApiInterface;
import sk.o2.vyhody.utils.Utils;

/**
 * Also acts as the single OnClickListener for every page's back, next and skip views, so onClick
 * tells them apart only by view id and by the pager's current page.
 */
public class QuestionPagerAdapter extends PagerAdapter implements View.OnClickListener {

    /**
     * Tag used for the debug log line written when next is pressed.
     */
    private static final String TAG = QuestionPagerAdapter.class.getSimpleName();
    /**
     * One page per entry, in list order. onClick scans this same list for checked answers when it
     * submits, so it must hold the answers' checked state at submit time.
     */
    private List<Form> questions;
    /**
     * Must be an Activity: onClick casts it to Activity to finish it after starting
     * SplashActivity.
     */
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Read in onClick to learn which page a click came from, and moved forward or back by that
     * handler.
     */
    private ViewPager pager;

    /**
     * Gets the inflater once from the context, so every page inflated later uses the same one.
     */
    public QuestionPagerAdapter(Context context, List<Form> questions, ViewPager pager) {
        this.context = context;
        this.questions = questions;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.pager = pager;
    }

    @Override
    public int getCount() {
        // Page count equals question count; instantiateItem compares positions against count minus
        // one to detect the last page.
        return questions.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its root view, because instantiateItem returns the inflated
        // view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView;
        switch (questions.get(position).getQuestion_type()) {
            case "select":
                itemView = layoutInflater.inflate(R.layout.fragment_questions_dropdown, container, false);

                // Fills the dropdown from the form's placeholder and answers, and makes each
                // selection write to Realm.
                initSpinner(itemView, questions.get(position), context);
                LinearLayout skip = (LinearLayout) itemView.findViewById(R.id.skip);
                TextView skipText = (TextView) itemView.findViewById(R.id.skip_text);
                LinearLayout backButton = (LinearLayout) itemView.findViewById(R.id.back_button);
                backButton.setOnClickListener(this);
                Button nextButton = (Button) itemView.findViewById(R.id.next_button);
                nextButton.setOnClickListener(this);

                // On the last select page the skip label is hidden, but its container stays
                // clickable.
                if (position == getCount() - 1)
                    skipText.setVisibility(View.GONE);

                // Skip, back and next on every page all go to this adapter's onClick.
                skip.setOnClickListener(this);
                AutofitTextView questionText = (AutofitTextView) itemView.findViewById(R.id.question);
                questionText.setText(questions.get(position).getQuestion());
                container.addView(itemView);
                break;
            case "checkbox": {
                itemView = layoutInflater.inflate(R.layout.fragment_questions_singlechoice, container, false);
                LinearLayout answerLayout = (LinearLayout) itemView.findViewById(R.id.answer_layout);
                AutofitTextView questionTextForCheckbox = (AutofitTextView) itemView.findViewById(R.id.question);
                questionTextForCheckbox.setText(questions.get(position).getQuestion());

                LinearLayout skipCheckbox = (LinearLayout) itemView.findViewById(R.id.skip);
                TextView skipTextForCheckbox = (TextView) itemView.findViewById(R.id.skip_text);
                LinearLayout backButtonCheckbox = (LinearLayout) itemView.findViewById(R.id.back_button);
                backButtonCheckbox.setOnClickListener(this);
                Button nextButtonCheckbox = (Button) itemView.findViewById(R.id.next_button);
                nextButtonCheckbox.setOnClickListener(this);

                if (position == getCount() - 1)
                    skipTextForCheckbox.setText("Skon\u010di\u0165");

                skipCheckbox.setOnClickListener(this);

                // With one or two answers, everything sits in a single fixed 64dp row. The weight
                // sum equals the answer count and each button has weight 1, so one answer spans
                // the full width and two answers take half each.
                if (questions.get(position).getAnswers().size() <= 2) {
                    LinearLayout horizontalLayout = new LinearLayout(context);
                    horizontalLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(64, context)));
                    horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
                    horizontalLayout.setWeightSum(questions.get(position).getAnswers().size());

                    for (int j = 0; j < questions.get(position).getAnswers().size(); j++) {
                        LinearLayout.LayoutParams horizontalLayoutParams = new LinearLayout.LayoutParams(0, Utils.dpToPx(60, context), 1);
                        horizontalLayoutParams.setMargins(Utils.dpToPx(2, context), Utils.dpToPx(2, context), Utils.dpToPx(2, context), Utils.dpToPx(2, context));
                        // Copied into a final local so the touch listener can find which answer
                        // this button stands for.
                        final int finalJ = j;
                        final Button button = new Button(context);
                        button.setText(questions.get(position).getAnswers().get(j).getText());
                        button.setTextColor(Color.WHITE);
                        button.setLayoutParams(horizontalLayoutParams);
                        button.setBackgroundResource(R.drawable.questions_button_selector);
                        button.setAllCaps(false);

                        // The pressed state is used as the selection marker, shown through the
                        // selector background. Returning true consumes every touch event, so the
                        // button's own press handling never runs and cannot clear the state on
                        // release.
                        button.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    // Only ACTION_DOWN toggles, so one tap flips the selection
                                    // once, whatever further move or up events follow.
                                    button.setPressed(!button.isPressed());
                                    // Each tap opens the default Realm, runs a transaction that
                                    // executeTransaction performs synchronously on this thread,
                                    // and closes it again.
                                    Realm realmInstance = Realm.getDefaultInstance();
                                    realmInstance.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            // Looks up the stored Form by the page's id. Only the
                                            // answer equal to the tapped one is updated, with the
                                            // button's new pressed state. Other answers are left
                                            // alone, so several can stay checked on a checkbox
                                            // page.
                                            Form form = realm.where(Form.class).equalTo("id", questions.get(position).getId()).findFirst();
                                            for (Answer answer : form.getAnswers()) {
                                                if (answer.equals(questions.get(position).getAnswers().get(finalJ))) {
                                                    answer.setChecked(button.isPressed());
                                                }
                                            }
                                        }
                                    });
                                    realmInstance.close();

                                }
                                return true;
                            }
                        });
                        horizontalLayout.addView(button);
                    }
                    answerLayout.addView(horizontalLayout);

                } else {
                    // Row count is the answer count divided by two, rounded up: 5 answers give 5/2
                    // = 2 plus 1 for the odd remainder, so 3 rows.
                    int rows = questions.get(position).getAnswers().size() / 2;
                    if (questions.get(position).getAnswers().size() % 2 != 0)
                        rows++;
                    for (int i = 0; i < rows; i++) {
                        final LinearLayout horizontalLayout = new LinearLayout(context);
                        horizontalLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
                        int buttonsInRow = 0;
                        // Every row holds two buttons except a final odd one. With 5 answers, row
                        // i=2 gets 5 - 4 = 1 button, and a weight sum of 1 stretches it across the
                        // row.
                        if (questions.get(position).getAnswers().size() - 2 * i >= 2)
                            buttonsInRow = 2;
                        else
                            buttonsInRow = questions.get(position).getAnswers().size() - 2 * i;
                        horizontalLayout.setWeightSum(buttonsInRow);
                        // Row i covers answer indices 2i up to 2i + buttonsInRow - 1; for 5
                        // answers, row 2 covers only index 4.
                        for (int j = 2 * i; j < 2 * i + buttonsInRow; j++) {
                            LinearLayout.LayoutParams horizontalLayoutParams = new LinearLayout.LayoutParams(0, Utils.dpToPx(64, context), 1);
                            final int finalJ = j;
                            final Button button = new Button(context);
                            // Lets the button shrink its text so longer answer labels fit the
                            // 64dp-high cell.
                            AutofitHelper.create(button);
                            button.setAllCaps(false);
                            button.setText(questions.get(position).getAnswers().get(j).getText());
                            button.setTextColor(Color.WHITE);
                            button.setLayoutParams(horizontalLayoutParams);
                            horizontalLayoutParams.setMargins(0, Utils.dpToPx(2, context), Utils.dpToPx(2, context), Utils.dpToPx(2, context));
                            button.setBackgroundResource(R.drawable.questions_button_selector);

                            // Same toggle-and-store behaviour as the one-row case above; answers
                            // are handled independently, so several may be checked.
                            button.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                        button.setPressed(!button.isPressed());
                                        Realm realmInstance = Realm.getDefaultInstance();
                                        realmInstance.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                // Only the answer equal to this button's answer
                                                // changes; its checked flag follows the button's
                                                // pressed state after the toggle.
                                                Form form = realm.where(Form.class).equalTo("id", questions.get(position).getId()).findFirst();
                                                for (Answer answer : form.getAnswers()) {
                                                    if (answer.equals(questions.get(position).getAnswers().get(finalJ))) {
                                                        answer.setChecked(button.isPressed());
                                                    }
                                                }
                                            }
                                        });
                                        realmInstance.close();

                                    }
                                    return true;
                                }
                            });
                            horizontalLayout.addView(button);
                        }
                        answerLayout.addView(horizontalLayout);
                    }
                }

                container.addView(itemView);
                break;
            }
            case "radio": {
                // Radio pages reuse the checkbox layout; they differ in that selecting one answer
                // clears the others, both in Realm and on screen.
                itemView = layoutInflater.inflate(R.layout.fragment_questions_singlechoice, container, false);
                LinearLayout answerLayout = (LinearLayout) itemView.findViewById(R.id.answer_layout);
                AutofitTextView questionTextForRadio = (AutofitTextView) itemView.findViewById(R.id.question);
                questionTextForRadio.setText(questions.get(position).getQuestion());

                LinearLayout skipRadio = (LinearLayout) itemView.findViewById(R.id.skip);
                ImageView skipImageForRadio = (ImageView) itemView.findViewById(R.id.skip_image);
                TextView skipTextForRadio = (TextView) itemView.findViewById(R.id.skip_text);
                LinearLayout backButtonRadio = (LinearLayout) itemView.findViewById(R.id.back_button);
                backButtonRadio.setOnClickListener(this);
                Button nextButtonRadio = (Button) itemView.findViewById(R.id.next_button);
                nextButtonRadio.setOnClickListener(this);

                // On the last radio page the next button gets a new label and skip is hidden, so
                // next is the only visible way to submit.
                if (position == getCount() - 1) {
                    nextButtonRadio.setText("Prejs\u0165 do aplik\u00e1cie");
                    skipImageForRadio.setVisibility(View.GONE);
                    skipTextForRadio.setVisibility(View.GONE);
                }

                skipRadio.setOnClickListener(this);

                // Holds every answer button on this page so a tap can unpress the others.
                // Listeners read it only when tapped, after all buttons have been added.
                final List<Button> buttonList = new ArrayList<>();
                if (questions.get(position).getAnswers().size() <= 2) {
                    LinearLayout horizontalLayout = new LinearLayout(context);
                    horizontalLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(64, context)));
                    horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
                    horizontalLayout.setWeightSum(questions.get(position).getAnswers().size());

                    for (int j = 0; j < questions.get(position).getAnswers().size(); j++) {
                        LinearLayout.LayoutParams horizontalLayoutParams = new LinearLayout.LayoutParams(0, Utils.dpToPx(60, context), 1);
                        horizontalLayoutParams.setMargins(Utils.dpToPx(2, context), Utils.dpToPx(2, context), Utils.dpToPx(2, context), Utils.dpToPx(2, context));
                        final int finalJ = j;
                        final Button button = new Button(context);
                        button.setText(questions.get(position).getAnswers().get(j).getText());
                        button.setTextColor(Color.WHITE);
                        button.setLayoutParams(horizontalLayoutParams);
                        button.setBackgroundResource(R.drawable.questions_button_selector);
                        button.setAllCaps(false);
                        button.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    button.setPressed(!button.isPressed());
                                    Realm realmInstance = Realm.getDefaultInstance();
                                    realmInstance.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            Form form = realm.where(Form.class).equalTo("id", questions.get(position).getId()).findFirst();
                                            for (Answer answer : form.getAnswers()) {
                                                // The tapped answer takes the button's new pressed
                                                // state and every other answer is set unchecked, so
                                                // at most one stays checked. Tapping the selected
                                                // button again leaves none checked.
                                                if (answer.equals(questions.get(position).getAnswers().get(finalJ)))
                                                    answer.setChecked(button.isPressed());
                                                else
                                                    answer.setChecked(false);
                                            }
                                            // only one answer may stay selected
                                            if (button.isPressed()) {
                                                // Runs inside the transaction callback, on this
                                                // thread. The other buttons are unpressed only when
                                                // the tap selected something, because a deselect
                                                // leaves nothing else to clear.
                                                for (Button other : buttonList) {
                                                    if (!other.equals(button))
                                                        other.setPressed(false);
                                                }
                                            }
                                        }
                                    });
                                    realmInstance.close();
                                }
                                return true;
                            }
                        });
                        // Added after its listener is set; the list is complete before any tap can
                        // happen.
                        buttonList.add(button);
                        horizontalLayout.addView(button);
                    }
                    answerLayout.addView(horizontalLayout);
                } else {
                    // Same rounded-up row count as the checkbox grid, written as one expression: 7
                    // answers give 3 + 1 = 4 rows.
                    int rows = questions.get(position).getAnswers().size() / 2 + (questions.get(position).getAnswers().size() % 2 == 0 ? 0 : 1);
                    for (int i = 0; i < rows; i++) {
                        final LinearLayout horizontalLayout = new LinearLayout(context);
                        horizontalLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
                        int buttonsInRow = 0;
                        if (questions.get(position).getAnswers().size() - 2 * i >= 2)
                            buttonsInRow = 2;
                        else
                            buttonsInRow = questions.get(position).getAnswers().size() - 2 * i;
                        // The weight sum is the number of buttons in this row, so a lone last
                        // button fills the row.
                        horizontalLayout.setWeightSum(buttonsInRow);
                        for (int j = 2 * i; j < 2 * i + buttonsInRow; j++) {

                            LinearLayout.LayoutParams horizontalLayoutParams = new LinearLayout.LayoutParams(0, Utils.dpToPx(64, context), 1);
                            final Button button = new Button(context);
                            button.setAllCaps(false);
                            AutofitHelper.create(button);
                            button.setText(questions.get(position).getAnswers().get(j).getText());
                            button.setTextColor(Color.WHITE);
                            button.setLayoutParams(horizontalLayoutParams);
                            final int finalJ = j;
                            horizontalLayoutParams.setMargins(Utils.dpToPx(2, context), Utils.dpToPx(2, context),
                                    Utils.dpToPx(2, context), Utils.dpToPx(2, context));
                            button.setBackgroundResource(R.drawable.questions_button_selector);
                            // Registered in the shared list so any other button's tap on this page
                            // can unpress it.
                            buttonList.add(button);
                            button.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                        button.setPressed(!button.isPressed());
                                        Realm realmInstance = Realm.getDefaultInstance();
                                        realmInstance.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                // Writes the single-choice rule into the stored
                                                // Form: the matching answer follows the button, and
                                                // all others are cleared.
                                                Form form = realm.where(Form.class).equalTo("id", questions.get(position).getId()).findFirst();
                                                for (Answer answer : form.getAnswers()) {
                                                    if (answer.equals(questions.get(position).getAnswers().get(finalJ)))
                                                        answer.setChecked(button.isPressed());
                                                    else
                                                        answer.setChecked(false);
                                                }
                                                // only one answer may stay selected
                                                if (button.isPressed()) {
                                                    // Keeps the screen in step with the stored state by
                                                    // dropping the pressed look from every other button
                                                    // on the page.
                                                    for (Button other : buttonList) {
                                                        if (!other.equals(button))
                                                            other.setPressed(false);
                                                    }
                                                }
                                            }
                                        });
                                        realmInstance.close();
                                    }
                                    return true;
                                }
                            });
                            horizontalLayout.addView(button);
                        }
                        answerLayout.addView(horizontalLayout);
                    }
                }
                // The page is added only after all rows are built, so the container receives it
                // fully filled.
                container.addView(itemView);
                break;
            }

            default:
                // Fallback for unhandled types: no answers are shown, only back, next and skip,
                // and nothing is stored for this form.
                itemView = layoutInflater.inflate(R.layout.empty_question, container, false);
                LinearLayout skipE = (LinearLayout) itemView.findViewById(R.id.skip);
                TextView skipTextE = (TextView) itemView.findViewById(R.id.skip_text);
                LinearLayout backButtonE = (LinearLayout) itemView.findViewById(R.id.back_button);
                backButtonE.setOnClickListener(this);
                Button nextButtonE = (Button) itemView.findViewById(R.id.next_button);
                nextButtonE.setOnClickListener(this);

                // As on checkbox pages, the last page relabels skip rather than hiding it.
                if (position == getCount() - 1)
                    skipTextE.setText("Skon\u010di\u0165");
                skipE.setOnClickListener(this);
                container.addView(itemView);
                break;
        }
        // The returned view is the key that isViewFromObject later compares against.
        return itemView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root view of every page layout inflated above to be a
        // RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public void onClick(View v) {
        // Read once at the start, so analytics and navigation both use the page the click came
        // from, before setCurrentItem changes it.
        int currentPage = pager.getCurrentItem();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);

        // Logged for a click on any of the three controls, including back. Clicks from pages after
        // index 2 log nothing.
        switch (currentPage) {
            case 0: {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "questionnaire2");
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Questionnaire - gender");
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Questionnaire");
                analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
                break;
            }
            case 1: {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "questionnaire3");
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Questionnaire - interests");
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Questionnaire");
                analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
                break;
            }
            case 2: {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "questionnaire4");
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Questionnaire - age");
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Questionnaire");
                analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
                break;
            }
        }


        // Dispatch happens on the shared ids, so the same handling applies whichever layout the
        // clicked view came from.
        switch (v.getId()) {
            case R.id.back_button: {
                // Back on the first page starts AskForQuestionsActivity without finishing this
                // activity. Back on any other page scrolls one page left.
                if (currentPage == 0) {
                    context.startActivity(new Intent(context, AskForQuestionsActivity.class));
                } else {
                    pager.setCurrentItem(currentPage - 1, true);
                }
                break;
            }
            case R.id.next_button: {
                Log.d(TAG, "next button");
                // Next submits only on the last page. Elsewhere it just scrolls one page right,
                // and nothing is sent.
                if (currentPage == getCount() - 1) {
                    ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                    Realm realmInstance = Realm.getDefaultInstance();
                    // The first stored Token authorises the requests. With none stored, nothing is
                    // sent; the code goes straight to SplashActivity and finishes this activity.
                    Token token = realmInstance.where(Token.class).findFirst();
                    if (token == null) {
                        Intent intent = new Intent(context, SplashActivity.class);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    } else {
                        // Collects the ids of checked answers for each form. Forms with none
                        // checked are skipped, so each answered form produces exactly one request,
                        // and an empty questionnaire sends nothing.
                        for (final Form q : questions) {
                            List<Integer> checked = new ArrayList<>();
                            for (Answer answer : q.getAnswers())
                                if (answer.isChecked())
                                    checked.add(answer.getId());
                            if (checked.size() == 0)
                                continue;
                            // Sends a JSON content type and a bearer header built from the stored
                            // token. The token string is read here, inside the loop, before the
                            // Realm closes below.
                            final Call<Void> saveAnswer = apiInterface.saveAnswer("application/json", "Bearer " + token.getToken(),
                                    new SavedAnswer(q.getId(), checked));
                            saveAnswer.enqueue(new Callback<Void>() {
                                @Override
                                public void onResponse(Call<Void> call, Response<Void> response) {
                                    // Only status 200 counts as success. Any other code, other 2xx
                                    // codes included, is passed with the call to Utils.writeError.
                                    if (response.code() != 200) {
                                        Utils.writeError(context, saveAnswer, response);
                                    }
                                }

                                @Override
                                public void onFailure(Call<Void> call, Throwable t) {
                                    // Transport failures only show a short toast; the request is
                                    // not retried.
                                    Toast.makeText(context, "Some error happened", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        // SplashActivity starts as soon as the requests are enqueued, without
                        // waiting for their responses.
                        Intent intent = new Intent(context, SplashActivity.class);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }
                    // Closed on both branches, once the token and its string are no longer needed.
                    realmInstance.close();

                } else {
                    pager.setCurrentItem(currentPage + 1, true);
                }
                break;
            }
            // Skip submits from any page: answers chosen so far are sent using the same per-form
            // rules as the last page's next, and unanswered forms are left out.
            case R.id.skip: {
                ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                Realm realmInstance = Realm.getDefaultInstance();
                Token token = realmInstance.where(Token.class).findFirst();
                if (token == null) {
                    Intent intent = new Intent(context, SplashActivity.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                } else {
                    for (final Form q : questions) {
                        List<Integer> checked = new ArrayList<>();
                        for (Answer answer : q.getAnswers())
                            if (answer.isChecked())
                                checked.add(answer.getId());
                        if (checked.size() == 0)
                            continue;
                        // Same request as in the next branch. The callback here reports errors
                        // through its own call argument rather than a captured variable.
                        apiInterface.saveAnswer("application/json", "Bearer " + token.getToken(),
                                new SavedAnswer(q.getId(), checked)).enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                                if (response.code() != 200) {
                                    Utils.writeError(context, call, response);
                                }
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                Toast.makeText(context, "Some error happened", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    // As with next, the app leaves for SplashActivity straight after enqueueing.
                    Intent intent = new Intent(context, SplashActivity.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();

                }
                // Closed only after the loop, because the loop reads the managed token's string.
                realmInstance.close();
                break;
            }
        }
    }

    /**
     * Builds the dropdown labels: the placeholder first when it is non-null and non-empty, then
     * every answer text in order. Spinner position 0 is therefore the placeholder only when one
     * exists; otherwise it is the first answer.
     */
    private void initSpinner(View view, final Form form, Context context) {
        Spinner spinner = (Spinner) view.findViewById(R.id.filter);
        final ArrayList<String> answerTexts = new ArrayList<>();
        if (form.getPlaceholder() != null && !form.getPlaceholder().equals(""))
            answerTexts.add(form.getPlaceholder());
        for (Answer answer : form.getAnswers())
            answerTexts.add(answer.getText());
        // The label list is shared with the selection listener below, which maps a position back
        // to its text.
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(answerTexts, context);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                // Picking the placeholder stores nothing. Spinner also reports its first selection
                // on its own, so without a placeholder the first answer is stored as soon as the
                // page is shown.
                if (position == 0 && form.getPlaceholder() != null && !form.getPlaceholder().equals(""))
                    return;
                Realm realmInstance = Realm.getDefaultInstance();
                realmInstance.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Stored Form is looked up by id inside the transaction, and every answer
                        // is rewritten in one pass.
                        Form f = realm.where(Form.class).equalTo("id", form.getId()).findFirst();
                        for (Answer answer : f.getAnswers()) {
                            // Matches by text, not by index, so the position offset added by the
                            // placeholder does not matter. Every answer whose text equals the
                            // chosen label is checked and all others are cleared; two answers with
                            // the same text would both be checked.
                            if (answer.getText().equals(answerTexts.get(position)))
                                answer.setChecked(true);
                            else
                                answer.setChecked(false);
                        }
                    }
                });
                // Each selection opens and closes its own Realm instance, just like the button
                // taps.
                realmInstance.close();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Plain string adapter for the question dropdown. It builds a new TextView on every call and
     * ignores convertView, so no rows are recycled.
     */
    private class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
        private ArrayList<String> items;
        /**
         * Used only to construct the TextViews this adapter returns.
         */
        private Context context;

        public CustomSpinnerAdapter(ArrayList<String> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {  // Elements count
            return items.size();
        }

        @Override
        public Object getItem(int position) {  // Return element which is shown in position
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {  // The position serves as the id
            // The id is just the position, because the items are bare strings with no ids of their
            // own.
            return position;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {  // Row of the drop-down list
            // Drop-down rows use larger 20sp text with raw pixel padding, which is wider on the
            // left than on the other sides.
            TextView textView = new TextView(context);
            textView.setPadding(26, 16, 16, 16);
            textView.setTextSize(20);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(items.get(position));
            textView.setTextColor(Color.parseColor("#000000"));
            return textView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {  // The collapsed spinner showing the selected element
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(26, 16, 16, 16);
            // The collapsed view uses smaller 16sp text than the open list's rows.
            textView.setTextSize(16);

            // Places the arrow drawable at the end (right) position so the collapsed spinner shows
            // that it opens.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.vector_drawable_arrow_down, 0);
            textView.setText(items.get(position)); // Set text which user chose
            // Black text in both views, set by parsing a hex colour string.
            textView.setTextColor(Color.parseColor("#000000"));
            return textView;
        }
    }

}
