/*
 * Runs an OAuth2 authorization-code login inside a WebView and turns it into an app session. The
 * WebView loads the authorize page. When the page navigates to the custom-scheme redirect,
 * handleUrl takes out the code and getAccessToken exchanges it. logIn then trades the access token
 * and the Firebase token for the app's Token, and fetches the profile with it. storeLogin saves
 * the result before the listener's isOnline receives the destination and offer id. Every failure
 * on this chain goes to onError, which shows the WebView again and reports the HTTP status, or 0
 * when there is none.
 */
package sk.o2.vyhody.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.firebase.iid.FirebaseInstanceId;

import io.realm.Realm;

import java.net.URLEncoder;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.o2.vyhody.R;
import sk.o2.vyhody.objects.AccessToken;
import sk.o2.vyhody.objects.Answer;
import sk.o2.vyhody.objects.Form;
import sk.o2.vyhody.objects.LoginRequest;
import sk.o2.vyhody.objects.Profile;
import sk.o2.vyhody.objects.Token;
import sk.o2.vyhody.utils.ApiClient;
import sk.o2.vyhody.utils.ApiInterface;
import sk.o2.vyhody.utils.ServiceGenerator;
import sk.o2.vyhody.utils.TokenAPIClient;
import sk.o2.vyhody.utils.Utils;

public class LoginWebViewFragment extends Fragment {

    /**
     * The same redirect URI is sent in the authorize URL and in the code exchange, and handleUrl
     * recognises the callback by this prefix.
     */
    private static final String REDIRECT_URI = "extravyhody://callback/";
    private static final String CLIENT_ID = "extravyhody";
    private static final String CLIENT_SECRET = "extravyhody-secret";
    private static final String SCOPE = "openid";

    private static final String TAG = LoginWebViewFragment.class.getSimpleName();

    private OnFragmentInteractionListener listener;
    private WebView webView;
    private ProgressBar progressBar;
    private AppPreferences prefs;
    private SharedPreferences sharedPreferences;
    /**
     * destination and offerId are only passed on to the listener after a successful login.
     */
    private int destination;
    private int offerId;

    /**
     * Stores the destination and offer id in the arguments so they survive the fragment being
     * recreated.
     */
    public static LoginWebViewFragment newInstance(boolean fromSplash, int destination, int offerId) {
        LoginWebViewFragment fragment = new LoginWebViewFragment();
        Bundle args = new Bundle();
        args.putInt("destination", destination);
        args.putInt("offer_id", offerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_login_web_view, container, false);
        ((TextView) getActivity().findViewById(R.id.toolbar_title)).setText(R.string.login_title);
        // Read on each view creation. Without arguments, destination is 0 and offerId is -1.
        destination = getArguments() != null ? getArguments().getInt("destination") : 0;
        offerId = getArguments() != null ? getArguments().getInt("offer_id", -1) : -1;
        prefs = new AppPreferences(getContext());
        sharedPreferences = getContext().getSharedPreferences("prefSharedPreferences", Context.MODE_PRIVATE);

        progressBar = v.findViewById(R.id.progress_bar);
        webView = v.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Every link the page follows passes through handleUrl, and the WebView loads it unless it
        // is the redirect.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }
        });
        // Only the redirect URI is URL-encoded, because it contains ':' and '/'. The other
        // parameters are plain words.
        webView.loadUrl(ServiceGenerator.API_BASE_URL + "/oauth2/authorize?response_type=code&client_id="
                + CLIENT_ID + "&redirect_uri=" + URLEncoder.encode(REDIRECT_URI) + "&scope=" + SCOPE);
        return v;
    }

    private boolean handleUrl(String url) {
        if (!url.startsWith(REDIRECT_URI)) {
            return false;
        }
        String code = Uri.parse(url).getQueryParameter("code");
        if (code == null) {
            Log.e(TAG, "No code in " + url);
            onError(0);
        } else {
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            getAccessToken(code);
        }
        return true;
    }

    private void getAccessToken(String code) {
        TokenAPIClient tokenClient = ServiceGenerator.createService(getContext(), TokenAPIClient.class);
        // The code is exchanged as a form-encoded authorization_code grant.
        final Call<AccessToken> accessCall = tokenClient.getNewAccessToken("application/x-www-form-urlencoded",
                "authorization_code", code, REDIRECT_URI, CLIENT_ID, CLIENT_SECRET, SCOPE);
        accessCall.enqueue(new Callback<AccessToken>() {
            @Override
            public void onResponse(Call<AccessToken> call, Response<AccessToken> response) {
                // Only a 200 with a body counts as success. Any other status is logged through
                // Utils.writeError and reported with that status.
                if (response.code() == 200 && response.body() != null) {
                    logIn(response.body().getAccessToken());
                } else {
                    Utils.writeError(getActivity(), accessCall, response);
                    onError(response.code());
                }
            }

            @Override
            public void onFailure(Call<AccessToken> call, Throwable t) {
                Log.e(TAG, Log.getStackTraceString(t));
                onError(0);
            }
        });
    }

    // The server takes the access token in place of the SMS code and answers with the app's token
    private void logIn(String accessToken) {
        final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        final Call<Token> tokenCall = apiService.logIn("application/json",
                new LoginRequest(FirebaseInstanceId.getInstance().getToken(), accessToken));
        tokenCall.enqueue(new Callback<Token>() {
            @Override
            public void onResponse(Call<Token> call, final Response<Token> loginResp) {
                if (loginResp.code() == 200 && loginResp.body() != null) {
                    // The profile call is nested in the success branch because it needs the Bearer
                    // token from this response.
                    final Call<Profile> profileCall = apiService.getProfile("Bearer " + loginResp.body().getToken());
                    profileCall.enqueue(new Callback<Profile>() {
                        @Override
                        public void onResponse(Call<Profile> call, Response<Profile> profileResp) {
                            // A 200 with an empty profile body still stores the login, because
                            // storeLogin skips the profile part when it is null.
                            if (profileResp.code() == 200) {
                                storeLogin(loginResp.body(), profileResp.body());
                                // The reply can arrive after the fragment is detached, so isOnline
                                // is only called while the fragment is still added and has a
                                // listener.
                                if (isAdded() && listener != null) {
                                    listener.isOnline(destination, offerId);
                                }
                            } else {
                                Utils.writeError(getActivity(), profileCall, profileResp);
                                onError(profileResp.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<Profile> call, Throwable t) {
                            Log.e(TAG, Log.getStackTraceString(t));
                            onError(0);
                        }
                    });
                } else {
                    Utils.writeError(getActivity(), tokenCall, loginResp);
                    onError(loginResp.code());
                }
            }

            @Override
            public void onFailure(Call<Token> call, Throwable t) {
                Log.e(TAG, Log.getStackTraceString(t));
                onError(0);
            }
        });
    }

    /**
     * Runs synchronously in one Realm transaction: it saves the Token, marks the user as logged
     * in, stores the phone number and restores the profile's form answers. For each answer in the
     * profile, the local Form with that question id gets every Answer with the matching id
     * checked. Unknown question ids are skipped, and answers not listed keep their current state.
     * The token string is written to SharedPreferences after the transaction.
     */
    private void storeLogin(final Token token, final Profile profile) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(token);
                prefs.put("logged_in", true);
                if (profile != null) {
                    prefs.put("phone_number", String.valueOf(profile.getPhone()));
                    List<Profile.Form> form = profile.getForm();
                    if (form != null) {
                        for (Profile.Form f : form) {
                            Form realmForm = realm.where(Form.class).equalTo("id", f.getQuestion_id()).findFirst();
                            if (realmForm != null) {
                                for (Answer a : realmForm.getAnswers()) {
                                    if (a.getId() == f.getAnswer_id()) {
                                        a.setChecked(true);
                                    }
                                }
                                realm.copyToRealmOrUpdate(realmForm);
                            }
                        }
                    }
                }
            }
        });
        // Each getDefaultInstance call opens a reference that has to be released, so the instance
        // is closed once the transaction is done.
        realm.close();
        sharedPreferences.edit().putString("prefToken", token.getToken()).apply();
    }

    /**
     * Skipped once the fragment has no activity, since late network callbacks can arrive then.
     * Otherwise it shows the WebView again so the user can retry.
     */
    private void onError(int code) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Chyba pri prihlásení", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.showError(code);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener to receive results. If it does
        // not, listener stays null and failures are only shown as a toast.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Of these callbacks, this fragment calls only showError and isOnline.
     */
    public interface OnFragmentInteractionListener {
        void finishFragment();

        void showError(int code);

        void prepareToStartMenuActivity();

        void showSplashLoadingInfo();

        void isOnline(int destination, int offerId);
    }
}
