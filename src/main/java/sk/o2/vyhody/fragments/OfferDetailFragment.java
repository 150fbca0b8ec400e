/*
 * Shows one offer read from the default Realm by id: its images, discount HTML, name, collapsible
 * sections for obtained codes and descriptions, and a two-column grid of related offers. Claiming
 * goes through getCode, which needs a stored Token (otherwise it opens a login popup), then checks
 * connectivity, logs an analytics event and posts a claim request with a bearer token. On success
 * it shows the code or data popup, writes the code into Realm asynchronously and redraws through
 * setData. The fragment opens its own Realm in onCreateView and closes it in onDestroyView, and
 * while its view exists it hides the activity toolbar and shows its own. Passing claim=true in the
 * arguments starts a claim as soon as the view is built.
 */
package sk.o2.vyhody.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.glxn.qrgen.android.QRCode;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.o2.vyhody.R;
import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.adapters.GridViewAdapter;
import sk.o2.vyhody.objects.ApiError;
import sk.o2.vyhody.objects.ClaimOfferRequest;
import sk.o2.vyhody.objects.ClaimedOfferCode;
import sk.o2.vyhody.objects.ObtainedCode;
import sk.o2.vyhody.objects.Offer;
import sk.o2.vyhody.objects.RealmInt;
import sk.o2.vyhody.objects.Token;
import sk.o2.vyhody.ui.GlideApp;
import sk.o2.vyhody.ui.LoginPopup;
import sk.o2.vyhody.ui.ObtainedCodePopup;
import sk.o2.vyhody.ui.ObtainedDataPopup;
import sk.o2.vyhody.ui.SorryPopup;
import sk.o2.vyhody.utils.ApiClient;
import sk.o2.vyhody.utils.ApiInterface;
import sk.o2.vyhody.utils.ErrorUtils;
import sk.o2.vyhody.utils.TaskCallback;
import sk.o2.vyhody.utils.Utils;

public class OfferDetailFragment extends Fragment {

    private static final String TAG = OfferDetailFragment.class.getSimpleName();

    /**
     * Set in onAttach by casting the context, so attaching this fragment to a host that is not a
     * MainActivity throws ClassCastException.
     */
    private MainActivity activity;
    private RecyclerView recyclerView;
    private LinearLayout expandableLayout;
    private ImageView imageBig, imagePartner;
    private HtmlTextView htmlView;
    private TextView detail;
    private Button getCodeButton;

    private GridViewAdapter gridViewAdapter;
    private Toolbar activityToolbar, detailToolbar;

    private ProgressBar progressBar;

    /**
     * A managed object of this fragment's realm, readable only while that realm is open; it is
     * replaced after a new code is stored so setData sees the updated list.
     */
    Offer offer;
    int offerId = 0;
    Realm realm;

    /**
     * Read from the arguments; when true, onCreateView calls getCode right after the view is
     * filled.
     */
    private boolean claim = false;


    /**
     * The claim argument is not set here, so onCreateView reads its default of false.
     */
    public static OfferDetailFragment newInstance(int id) {
        OfferDetailFragment fragment = new OfferDetailFragment();
        Bundle args = new Bundle();
        args.putInt("offer_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newInstance(int id, boolean claim) {
        OfferDetailFragment fragment = new OfferDetailFragment();
        Bundle args = new Bundle();
        args.putInt("offer_id", id);
        args.putBoolean("claim", claim);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offer_detail, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        expandableLayout = view.findViewById(R.id.expandable_layout);
        imageBig = view.findViewById(R.id.image_big);
        imagePartner = view.findViewById(R.id.image_partner);

        htmlView = view.findViewById(R.id.discount);
        detail = view.findViewById(R.id.detail);
        getCodeButton = view.findViewById(R.id.get_code);
        progressBar = view.findViewById(R.id.progress_bar);

        // The activity's toolbar is hidden for the lifetime of this view and made visible again in
        // onDestroyView.
        activityToolbar = activity.findViewById(R.id.toolbar);
        detailToolbar = view.findViewById(R.id.toolbar);

        activityToolbar.setVisibility(View.GONE);
        detailToolbar.setVisibility(View.VISIBLE);

        ImageView close = view.findViewById(R.id.close);

        // The close button is shown only when the back stack has an entry for onBackPressed to
        // pop.
        if (activity.getSupportFragmentManager().getBackStackEntryCount()  > 0){
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips the back press if the fragment is no longer attached to the activity.
                if (isAdded()) {
                    activity.onBackPressed();
                }
            }
        });

        // Every query in this fragment, including those in the claim callbacks, uses this instance
        // until onDestroyView closes it.
        realm = Realm.getDefaultInstance();

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing offer_id key falls back to 1.
            offerId = arguments.getInt("offer_id", 1);
            claim = arguments.getBoolean("claim", false);
            offer = realm.where(Offer.class).equalTo("mId", offerId).findFirst();
            // An id with no stored offer finishes the whole activity and returns no view.
            if(offer == null){
                Log.e(TAG, "Wrong offer id: " + offerId);
                activity.finish();
                return null;
            }
            // getAdapters must run before setAdapters, which only attaches whatever adapter it
            // built, null when the offer has no related list.
            getAdapters(offer);
            setAdapters();
            setListeners();
            setData(offer);

            // This check must come after setListeners, because setting a click listener makes an
            // Android view clickable again and would undo setClickable(false).
            if(offer.isClaimed()){
                getCodeButton.setClickable(false);
                getCodeButton.setAlpha(0.25f);
            } else {
                getCodeButton.setClickable(true);
                getCodeButton.setAlpha(1.0f);
            }

            if (claim){
                getCode();
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activityToolbar.setVisibility(View.VISIBLE);
        detailToolbar.setVisibility(View.GONE);
        realm.close();
    }

    /**
     * Builds the related-offers adapter and a two-column grid layout only when the offer has a
     * related list. Nested scrolling is turned off in every case so the grid scrolls with the
     * surrounding layout.
     */
    public void getAdapters(Offer offer){

        if (offer.getRelated() != null) {

            gridViewAdapter = new GridViewAdapter(activity, getData(getRelated(offer)));

            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);

            recyclerView.setLayoutManager(gridLayoutManager);
        }
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void setAdapters() {
        recyclerView.setAdapter(gridViewAdapter);
    }

    /**
     * Values are copied out of the managed offer first, copyFromRealm gives detached objects, so
     * the callbacks below can read them without going through the managed offer.
     */
    public void getCode() {

        final List<RealmInt> offerCategories = realm.copyFromRealm(offer.getCategories());
        final int offerId = offer.getmId();
        final int offerParentId = offer.getParentId();
        final String offerName = offer.getName();

        final Token token = realm.where(Token.class).findFirst();
        // Without a stored token no request is made; the login popup gets the offer id so it knows
        // which offer the claim was for.
        if (token == null) {
            LoginPopup popup = new LoginPopup();
            popup.setOfferId(offerId);
            popup.show(activity.getSupportFragmentManager(), "Login popup");
            return;
        }

        final String apiToken = token.getToken();

        // onFinish runs when the connectivity check passes and onError when it fails; the request
        // is only sent from onFinish.
        Utils.CheckInternetConnectionTask connectionTask = new Utils.CheckInternetConnectionTask(new TaskCallback() {
            @Override
            public void onFinish() {
                String categoryString = "";
                int counter = 0;
                for (RealmInt i : offerCategories) {
                    counter++;
                    categoryString += i.getVal();
                    if (counter > 1 && counter != offerCategories.size()) {
                        categoryString += " ";
                    }
                }

                FirebaseAnalytics firebaseAnalytics = activity.getAnalytics();
                Bundle bundle = new Bundle();

                bundle.putInt("offer_id", offerId);
                bundle.putString("offer_name", offerName);

                // The event is logged before the request is sent, so it records every attempt
                // whatever the server answers.
                firebaseAnalytics.logEvent("ev_claim_offer", bundle);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                });

                ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                // Sends the content type, a body holding only the offer id, and the token as a
                // Bearer authorization header.
                Call<ClaimedOfferCode> call = apiInterface.claimOfferCode("application/json",
                        new ClaimOfferRequest(offerId), "Bearer " + apiToken);
                call.enqueue(new Callback<ClaimedOfferCode>() {
                    @Override
                    public void onResponse(Call<ClaimedOfferCode> call, final Response<ClaimedOfferCode> response) {
                        // The response can arrive after the fragment has left its activity; in
                        // that case nothing is shown or written.
                        if (!isAdded()) return;

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                            }
                        });

                        if (response.isSuccessful()) {
                            // An HTTP success can still carry error=true in the body, which is
                            // handled by the else branch below.
                            if (response.body().getError() == false) {
                                // Only offers with a parent (parent id not 0) are marked claimed
                                // and get a dimmed button; an offer with parent id 0 stays
                                // claimable.
                                if (offerParentId != 0) {
                                    // The async transaction runs on a background realm, so it must
                                    // look the offer up again by id rather than use the managed
                                    // offer of this thread.
                                    realm.executeTransactionAsync(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            Offer rOffer = realm.where(Offer.class).equalTo("mId", offerId).findFirst();
                                            rOffer.setClaimed(true);
                                        }
                                    });
                                    getCodeButton.setAlpha(0.25f);
                                    getCodeButton.setClickable(false);
                                }
                                // An empty code means nothing is stored locally; only the data
                                // popup is shown.
                                if(TextUtils.isEmpty(response.body().getCode())){
                                    new ObtainedDataPopup().show(activity.getSupportFragmentManager(), "Obtained data");
                                } else {
                                    DialogFragment dialog = ObtainedCodePopup.newInstance(
                                            response.body().getCode(),
                                            response.body().getValid_to(),
                                            offer.getCode_show_method());
                                    dialog.show(activity.getSupportFragmentManager(), "ObtainedCode popup");
                                    // Merges the new code into the offer's stored code list in a
                                    // background transaction, then redraws on success.
                                    realm.executeTransactionAsync(new Realm.Transaction() {
                                                                      @Override
                                                                      public void execute(Realm realm) {
                                                                          // A fresh list is filled with the current codes and
                                                                          // the new one, then set back on the offer, replacing
                                                                          // its list as a whole.
                                                                          RealmList<ObtainedCode> obtainedCodes = new RealmList<>();
                                                                          Offer offer = realm.where(Offer.class).equalTo("mId", offerId).findFirst();
                                                                          final List<ObtainedCode> currentCodes = offer.getObtained_codes();
                                                                          if(currentCodes!=null && currentCodes.size() != 0) {
                                                                              obtainedCodes.addAll(currentCodes);
                                                                          }
                                                                          // a codes refresh answered before this claim may have stored its code already
                                                                          ObtainedCode obtainedCode = realm.where(ObtainedCode.class).equalTo("code_id", response.body().getCode_id()).findFirst();
                                                                          // createObject with a code_id that already exists
                                                                          // would fail on the primary key, so an existing
                                                                          // object is reused and overwritten.
                                                                          if (obtainedCode == null) {
                                                                              obtainedCode = realm.createObject(ObtainedCode.class, response.body().getCode_id());
                                                                          }
                                                                          obtainedCode.setCode(response.body().getCode());
                                                                          obtainedCode.setConsumed(false);
                                                                          obtainedCode.setValid_to(response.body().getValid_to());
                                                                          // Keeps a code that was already in the offer's list
                                                                          // from appearing twice.
                                                                          if (!obtainedCodes.contains(obtainedCode)) {
                                                                              obtainedCodes.add(obtainedCode);
                                                                          }

                                                                          offer.setObtained_codes(obtainedCodes);
                                                                          realm.insertOrUpdate(offer);

                                                                          if(currentCodes != null) {
                                                                              activity.getAnalytics().setUserProperty("user_active_codes", String.valueOf(currentCodes.size()));
                                                                          }
                                                                      }
                                                                  }, new Realm.Transaction.OnSuccess() {
                                                                      @Override
                                                                      public void onSuccess() {
                                                                          // onSuccess runs on the thread that started the
                                                                          // transaction; the fragment may be gone by then, so
                                                                          // nothing is redrawn in that case.
                                                                          if (!isAdded()) return;
                                                                          // Re-reads the offer from this fragment's realm so
                                                                          // setData shows the list that includes the new code.
                                                                          offer = realm.where(Offer.class).equalTo("mId", offerId).findFirst();
                                                                          setData(offer);
                                                                      }
                                                                  }
                                    );
                                }
                            }
                            else {
                                // A body with error=true still marks offers with a parent as
                                // claimed, then shows the server's message or the common error
                                // text.
                                if (offer.getParentId() != 0) {
                                    Log.d("TAG", "Came here");
                                    realm.executeTransactionAsync(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            Offer rOffer = realm.where(Offer.class).equalTo("mId", offerId).findFirst();
                                            rOffer.setClaimed(true);
                                        }
                                    });
                                    getCodeButton.setAlpha(0.25f);
                                    getCodeButton.setClickable(false);
                                }
                                showSorryPopup(getString(R.string.common_error), response);
                            }
                        } else {
                            // 417 shows the server message with the sorry_popup text as fallback;
                            // 401 clears the login and asks for a new one; any other status shows
                            // the common error.
                            if (response.code() == 417) {
                                Utils.writeError(activity, call, response);
                                showSorryPopup(getString(R.string.sorry_popup), response);
                            } else if (response.code() == 401) {

                                // The stored login is cleared before the login popup opens, so the
                                // next claim must use the token from a new login.
                                Utils.logoutFromRealm(realm, activity);

                                LoginPopup popup = new LoginPopup();
                                popup.setOfferId(offerId);
                                popup.setAnniversary(true);
                                popup.show(activity.getSupportFragmentManager(), "Login Popup");
                                return;
                            } else {
                                Utils.writeError(activity, call, response);
                                showSorryPopup(getString(R.string.common_error), response);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ClaimedOfferCode> call, Throwable t) {
                        // A transport failure has no response body, so the popup uses the generic
                        // text without trying to parse a server message.
                        if (!isAdded()) return;

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                            }
                        });

                        showSorryPopup(getString(R.string.common_error));
                    }
                });
            }

            @Override
            public void onError() {
                // Only reached when the connectivity check fails; no request was sent and the
                // progress bar was never shown.
                if (!isAdded()) return;
                showSorryPopup(getString(R.string.internet_error));
            }
        });
        connectionTask.execute();
    }

    public void setListeners() {
        // Setting this listener makes the button clickable, which is why the claimed check in
        // onCreateView comes after this call.
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
    }

    private void showSorryPopup() {
        SorryPopup popup = new SorryPopup();
        popup.show(activity.getSupportFragmentManager(), "Sorry popup");
    }

    private void showSorryPopup(String message) {
        SorryPopup popup = SorryPopup.newInstance(message);
        popup.show(activity.getSupportFragmentManager(), "Sorry popup");
    }

    /**
     * Prefers the message parsed from the error body; falls back to defaultMessage when parsing
     * gives null or a null or empty message.
     */
    private void showSorryPopup(String defaultMessage, Response<ClaimedOfferCode> response) {
        ApiError error = ErrorUtils.parseError(response);
        String message;
        if(error == null || TextUtils.isEmpty(error.getMessage())) {
            message = defaultMessage;
        } else {
            message = error.getMessage();
        }
        showSorryPopup(message);
    }

    /**
     * Fills the views from the offer and rebuilds every collapsible section from scratch, so it
     * can be called again after the code list changes. Images load only when a URL is present.
     */
    public void setData(Offer offer) {

        if (!Utils.isEmpty(offer.getImage_big())) {
            GlideApp.with(this).load(offer.getImage_big()).centerCrop().into(imageBig);
        }

        if (!Utils.isEmpty(offer.getImage_partner())) {
            GlideApp.with(this).load(offer.getImage_partner()).centerInside().into(imagePartner);
        }

        // The discount view is hidden for an empty discount, but setHtml still runs with that
        // value.
        if (TextUtils.isEmpty(offer.getDiscount())) {
            htmlView.setVisibility(View.GONE);
        }
        htmlView.setHtml(offer.getDiscount());
        getCodeButton.setText(offer.getTexts().getButton_text());

        detail.setText(offer.getName());

        // Clears the old sections so a repeated call does not stack duplicates.
        expandableLayout.removeAllViews();

        // With obtained codes, loop index 0 is the codes section and descriptions shift by one.
        // For example, with 2 descriptions, i=0 adds the collapsed codes section, i=1 adds
        // description 0 expanded and i=2 adds description 1 collapsed.
        if (offer.getObtained_codes().size() != 0) {
            for (int i = 0; i < (offer.getDescriptions().size() + 1); i++) {
                if (i == 0) {
                    // The count in the title is the size of the whole list, consumed codes
                    // included.
                    String obtainedCodes = "Získané kódy (" + offer.getObtained_codes().size() + ")";

                    List<View> codes = new ArrayList<>();
                    for (int j = 0; j < offer.getObtained_codes().size(); j++) {
                        ObtainedCode obtainedCode = offer.getObtained_codes().get(j);
                        // Null and consumed codes get no row, but j keeps counting them, so if
                        // code 0 is consumed the first row shown has index 1.
                        if (obtainedCode == null || obtainedCode.isConsumed()){
                            continue;
                        }
                        // Packs code and expiry into one string for getCodeChild; valid_to is in
                        // seconds and becomes milliseconds, so a valid_to of 1000 gives
                        // "CODE~1000000".
                        String code = obtainedCode.getCode() + "~" + String.valueOf(obtainedCode.getValid_to() * 1000L);
                        codes.add(getCodeChild(code, j));
                    }
                    addExpandable(obtainedCodes, codes, false);
                } else {
                    String title = offer.getDescriptions().get(i - 1).getName();
                    String copy = offer.getDescriptions().get(i - 1).getContent();
                    // Skip descriptions without a title
                    if (title == null || title.length() <= 0) {
                        continue;
                    }
                    // Only description 0 opens expanded; if it has no title it is skipped, and
                    // then no section starts expanded.
                    if (i == 1) {
                        addExpandable(title, copy, true);
                    } else {
                        addExpandable(title, copy, false);
                    }

                }
            }
        } else {
            for (int i = 0; i < (offer.getDescriptions().size()); i++) {
                String title = offer.getDescriptions().get(i).getName();
                String copy = offer.getDescriptions().get(i).getContent();
                // Skip descriptions without a title
                if (title == null || title.length() <= 0) {
                    continue;
                }
                if (i == 0) {
                    addExpandable(title, copy, true);
                } else {
                    addExpandable(title, copy, false);
                }
            }
        }
    }

    /**
     * Wraps one HTML description in a WebView child and adds it as a one-child section.
     */
    private void addExpandable(String title, String description, boolean state) {
        List<View> list = new ArrayList<>();
        list.add(getWebViewChild(description));
        addExpandable(title, list, state);
    }

    /**
     * The title row and its children are added side by side to expandableLayout, not nested. The
     * row's tag holds the expanded flag: clicking reads it, shows or hides every child, swaps the
     * arrow and stores the opposite value.
     */
    private void addExpandable(String title, final List<View> children, boolean state) {

        final View parent = LayoutInflater.from(activity).inflate(R.layout.item_title, expandableLayout, false);

        parent.setTag(state);

        TextView text = parent.findViewById(R.id.name);
        text.setText(title);

        final ImageView toggle = parent.findViewById(R.id.toggle);

        if (state) {
            toggle.setImageResource(R.drawable.vector_drawable_arrow_up);
        } else {
            toggle.setImageResource(R.drawable.vector_drawable_arrow_down);
        }

        expandableLayout.addView(parent);

        for (View v : children) {
            // Collapsed sections start with their children hidden; expanded ones keep the inflated
            // visibility.
            if (!state) v.setVisibility(View.GONE);
            expandableLayout.addView(v);
        }

        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                boolean state = (boolean) parent.getTag();
                for (View v : children) {
                    if (state) {
                        v.setVisibility(View.GONE);
                    } else {
                        v.setVisibility(View.VISIBLE);
                    }
                }
                if (state) {
                    toggle.setImageResource(R.drawable.vector_drawable_arrow_down);
                } else {
                    toggle.setImageResource(R.drawable.vector_drawable_arrow_up);
                }
                parent.setTag(!state);
            }
        });

    }

    /**
     * content must be "code~milliseconds" as built in setData: parts[0] is the code and parts[1]
     * the expiry. A code that itself contains '~' would split into more parts, and parts[1] would
     * then not be the expiry.
     */
    private View getCodeChild(String content, int index) {
        View child = LayoutInflater.from(activity).inflate(R.layout.item_code, expandableLayout, false);

        final TextView code = child.findViewById(R.id.code);
        TextView timeStamp = child.findViewById(R.id.timestamp);
        ImageView qrView = child.findViewById(R.id.qrCode);

        final String[] parts = getComplexDescription(content);

        // With code_show_method 2 the first code is rendered as a QR image
        if(offer.getCode_show_method() != 1 && index == 0) {
            // The QR image is 300dp square, converted to pixels for this screen, and it replaces
            // the text view.
            if(offer.getCode_show_method() == 2) {
                Bitmap myBitmap = QRCode.from(parts[0])
                        .withSize(Utils.dpToPx(300, getContext()), Utils.dpToPx(300, getContext()))
                        .bitmap();
                code.setVisibility(View.GONE);

                qrView.setImageBitmap(myBitmap);
                qrView.setVisibility(View.VISIBLE);
            }
        } else {
            code.setVisibility(View.VISIBLE);
            qrView.setVisibility(View.GONE);

            // With method 2, later codes are labeled by position (index 0 would be "1"), while a
            // long press still copies the real code from parts[0].
            if(offer.getCode_show_method() == 2) {
                code.setText("QR kód " + (index+1));
            } else {
                code.setText(parts[0]);
            }

            code.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Kód", parts[0]);
                    clipboard.setPrimaryClip(clip);

                    Toast toast = Toast.makeText(activity, "Kód bol úspešne skopírovaný do schránky", Toast.LENGTH_SHORT);
                    toast.show();

                    // Turns the text green to show the code has been copied.
                    code.setTextColor(ContextCompat.getColor(activity, R.color.colorGreen));
                    return true;
                }
            });
        }
        // Long.valueOf throws NumberFormatException if parts[1] is not a number, before getDate's
        // own catch is reached.
        timeStamp.setText(getDate(Long.valueOf(parts[1])));

        return child;
    }

    /**
     * The HTML is loaded as inline data, and scrolling is turned off so the page scrolls as part
     * of the outer layout.
     */
    private View getWebViewChild(String description) {

        View child = LayoutInflater.from(activity).inflate(R.layout.item_description, expandableLayout, false);

        WebView webView = child.findViewById(R.id.description);

        webView.loadData(description, "text/html; charset=utf-8", "utf-8");
        webView.setScrollContainer(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        return child;
    }

    /**
     * Unwraps the RealmInt ids into a plain array in the same order.
     */
    private int[] getRelated(Offer offer) {

        int[] related = new int[offer.getRelated().size()];

        for (int i = 0; i < related.length; i++) {
            related[i] = offer.getRelated().get(i).getVal();
        }

        return related;
    }

    /**
     * Scans every stored offer and keeps those whose id is in array, so the order follows the
     * Realm results, not the related list. The cost is the number of offers times the number of
     * related ids.
     */
    private List<Offer> getData(int[] array) {
        List<Offer> list = new ArrayList<>();
        RealmResults<Offer> results = realm.where(Offer.class).findAll();

        for (Offer offer : results) {
            if (contains(array, offer.getmId())) {
                list.add(offer);
            }
        }

        return list;
    }

    public boolean contains(final int[] array, final int key) {
        for (final int i : array) {
            if (i == key) {
                return true;
            }
        }
        return false;
    }

    private String[] getComplexDescription(String complex) {
        return complex.split("~");
    }

    /**
     * time is in milliseconds and is shown as day.month.year in the device's default time zone;
     * any exception turns the result into "xx".
     */
    private String getDate(long time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "dd.MM.yyyy");
            Date netDate = (new Date(time));
            return "Kód platný do " + sdf.format(netDate) + " ";
        } catch (Exception ex) {
            return "xx";
        }
    }

}
