/*
 * Runs a two-step phone login. The send button requests a code for the entered number once both
 * agreement boxes are checked, and the login button exchanges the typed code plus the Firebase
 * instance token for an auth token. That token is then used to fetch the profile. Token and
 * profile are written to Realm and to preferences, and stored form answers are marked from the
 * profile. Finally the host is told through OnLogInInterface, with the action given to
 * newInstance. progressBar and layoutContent are swapped around every request, and both onError
 * overloads swap them back.
 */
package sk.o2.vyhody.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.firebase.iid.FirebaseInstanceId;

import io.realm.Realm;

import java.util.List;

import net.grandcentrix.tray.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.o2.vyhody.R;
import sk.o2.vyhody.objects.Answer;
import sk.o2.vyhody.objects.Form;
import sk.o2.vyhody.objects.LoginCodeRequest;
import sk.o2.vyhody.objects.LoginRequest;
import sk.o2.vyhody.objects.Profile;
import sk.o2.vyhody.objects.RestError;
import sk.o2.vyhody.objects.Token;
import sk.o2.vyhody.ui.CheckboxRippleEffect;
import sk.o2.vyhody.utils.ApiClient;
import sk.o2.vyhody.utils.ApiInterface;
import sk.o2.vyhody.utils.Utils;

public class LoginFragment extends Fragment {

    /**
     * An action value a caller can pass to newInstance; it is handed back unchanged to
     * OnLogInInterface.logIn once login succeeds.
     */
    public static final int ACTION_MY_OFFERS = 1;

    private static final String TAG = LoginFragment.class.getSimpleName();

    /**
     * Set in onAttach only when the host implements OnLogInInterface. Otherwise it stays null, and
     * login finishes without notifying anyone.
     */
    private OnLogInInterface listener;
    private ProgressBar progressBar;
    private ViewGroup layoutContent;

    public static LoginFragment newInstance(int action) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putInt("action", action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_login, container, false);
        ((TextView) getActivity().findViewById(R.id.toolbar_title)).setText(R.string.login_title);
        // Tray preferences receive logged_in and phone_number, while the token itself goes to a
        // separate SharedPreferences file further down.
        final AppPreferences prefs = new AppPreferences(getContext());
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        // Defaults to 0 when no arguments were set, for example when the fragment was built
        // without newInstance.
        int action = getArguments() != null ? getArguments().getInt("action") : 0;

        progressBar = v.findViewById(R.id.progress_bar);
        layoutContent = v.findViewById(R.id.layout_content);
        final ViewGroup layoutPhone = v.findViewById(R.id.login_view);
        Button send = v.findViewById(R.id.send);
        Button login = v.findViewById(R.id.login);
        final EditText phone = v.findViewById(R.id.phone);
        final EditText code = v.findViewById(R.id.code);
        final CheckboxRippleEffect agreementCheckbox = v.findViewById(R.id.agreement_checkbox);
        final CheckboxRippleEffect marketing_agreement_checkbox = v.findViewById(R.id.marketing_agreement_checkbox);
        TextView mAgreementText = v.findViewById(R.id.agreement_text);
        TextView mMarketingAgreementText = v.findViewById(R.id.marketing_agreement_text);

        // LinkMovementMethod makes the links inside both agreement texts clickable.
        mAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        mMarketingAgreementText.setMovementMethod(LinkMovementMethod.getInstance());

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both boxes must be checked, the marketing one included; otherwise only an alert
                // is shown and no request is sent.
                if (!agreementCheckbox.isChecked() || !marketing_agreement_checkbox.isChecked()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(R.string.login_agreement_alert);
                    builder.setPositiveButton(android.R.string.ok, null);

                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    Utils.hideSoftKeyboard(getActivity());
                    progressBar.setVisibility(View.VISIBLE);
                    layoutContent.setVisibility(View.GONE);
                    // The form is hidden and the spinner shown before the call. Every outcome
                    // below must restore one of the two states, or the screen stays on the
                    // spinner.
                    Call<Token> tokenCall = apiService.sendLoginCode("application/json", new LoginCodeRequest(phone.getText().toString()));
                    tokenCall.enqueue(new Callback<Token>() {
                        @Override
                        public void onResponse(Call<Token> call, Response<Token> response) {
                            // On 200 the content comes back with the phone section hidden, leaving
                            // the rest of layoutContent for the code step.
                            if (response.code() == 200) {
                                progressBar.setVisibility(View.GONE);
                                layoutContent.setVisibility(View.VISIBLE);
                                layoutPhone.setVisibility(View.GONE);
                            } else {
                                // Prefers the server's error message parsed from the body. If none
                                // can be parsed, the HTTP code goes into a Throwable and the
                                // generic handler, which logs it and shows a generic toast.
                                RestError error = Utils.parseError(response);
                                if (error != null) {
                                    onError(error.getMessage());
                                } else {
                                    onError(new Throwable("Error code: " + response.code()));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Token> call, Throwable t) {
                            onError(t);
                        }
                    });
                }
            }
        });

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Utils.hideSoftKeyboard(getActivity());
                progressBar.setVisibility(View.VISIBLE);
                layoutContent.setVisibility(View.GONE);
                // The login request carries the Firebase instance token together with the code
                // typed by the user.
                final Call<Token> tokenCall = apiService.logIn("application/json", new LoginRequest(FirebaseInstanceId.getInstance().getToken(), code.getText().toString()));
                tokenCall.enqueue(new Callback<Token>() {
                    @Override
                    public void onResponse(Call<Token> call, final Response<Token> loginResp) {
                        if (loginResp.code() == 200) {
                            // A profile is fetched only after a 200 token response, passing
                            // "Bearer " plus the token; for example, token abc becomes "Bearer
                            // abc".
                            Call<Profile> profileCall = apiService.getProfile("Bearer " + loginResp.body().getToken());
                            profileCall.enqueue(new Callback<Profile>() {
                                @Override
                                public void onResponse(Call<Profile> call, final Response<Profile> profileResp) {
                                    if (profileResp.code() == 200) {
                                        // A separate Realm instance is opened just for this write.
                                        // executeTransaction runs the block before returning, so
                                        // the close below comes after all writes.
                                        Realm realm = Realm.getDefaultInstance();
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                // The Token object is stored in Realm. When the body
                                                // exists, the token is also saved under prefToken in
                                                // the prefSharedPreferences file, and logged_in is
                                                // set in Tray.
                                                realm.insertOrUpdate(loginResp.body());
                                                if (loginResp.body() != null) {
                                                    prefs.put("logged_in", true);
                                                    v.getContext().getSharedPreferences("prefSharedPreferences", Context.MODE_PRIVATE)
                                                            .edit().putString("prefToken", loginResp.body().getToken()).apply();
                                                }
                                                if (profileResp.body() != null) {
                                                    prefs.put("phone_number", String.valueOf(profileResp.body().getPhone()));
                                                    // For each answered question in the profile, the
                                                    // stored Form with that id is found, and the answer
                                                    // with the matching id is marked checked. Questions
                                                    // with no stored Form are skipped, and other answers
                                                    // keep their previous state. Example: an entry with
                                                    // question 3 and answer 7 checks only answer 7 of
                                                    // form 3.
                                                    List<Profile.Form> form = profileResp.body().getForm();
                                                    if (form != null) {
                                                        for (Profile.Form f : form) {
                                                            Form realmForm = realm.where(Form.class).equalTo("id", f.getQuestion_id()).findFirst();
                                                            if (realmForm != null) {
                                                                for (Answer a : realmForm.getAnswers()) {
                                                                    if (a.getId() == f.getAnswer_id()) {
                                                                        a.setChecked(true);
                                                                    }
                                                                }
                                                                // Saves the form together with its updated answer
                                                                // flags.
                                                                realm.copyToRealmOrUpdate(realmForm);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                        realm.close();
                                        // The host is notified only while the fragment is still
                                        // attached and a listener exists.
                                        if (isAdded() && listener != null) {
                                            listener.logIn(action);
                                        }
                                    } else {
                                        // A profile error resets the spinner and content directly
                                        // instead of calling onError, so no toast appears.
                                        Utils.writeError(getActivity(), call, profileResp);
                                        progressBar.setVisibility(View.GONE);
                                        layoutContent.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onFailure(Call<Profile> call, Throwable t) {
                                    onError(t);
                                }
                            });
                        } else {
                            // The failed login call is logged through writeError first and then
                            // reported the same way as a failed code request.
                            Utils.writeError(getActivity(), tokenCall, loginResp);
                            RestError error = Utils.parseError(loginResp);
                            if (error != null) {
                                onError(error.getMessage());
                            } else {
                                onError(new Throwable("Error code: " + loginResp.code()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Token> call, Throwable t) {
                        onError(t);
                    }
                });
            }
        });
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnLogInInterface) {
            listener = (OnLogInInterface) context;
        }
    }

    /**
     * Logs the full stack trace and shows a generic login-error toast. The UI is reset only while
     * an activity is present, because callbacks may arrive after the fragment has gone.
     */
    private void onError(Throwable throwable) {
        Log.e(TAG, Log.getStackTraceString(throwable));
        if (getActivity() != null) {
            Utils.hideSoftKeyboard(getActivity());
            Toast.makeText(getActivity(), "Chyba pri prihlásení", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the server's own message as a long toast, without logging it.
     */
    private void onError(String message) {
        if (getActivity() != null) {
            Utils.hideSoftKeyboard(getActivity());
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            progressBar.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Implemented by the host activity to learn that login finished; it receives the action given
     * to newInstance.
     */
    public interface OnLogInInterface {
        void logIn(int action);
    }
}
