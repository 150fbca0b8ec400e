/*
 * Shows a bottom-anchored dialog that asks for consent to the app terms and/or to marketing, using
 * legal texts read from the local Realm Static record, and posts the answer to the backend.
 * onAttach keeps the host MainActivity and opens the preferences. onCreateView opens a Realm
 * instance that stays open until onDestroyView. It hides any section the stored preferences
 * already settle and ties one checkbox to the accept button. Close, cancel and accept all call
 * sendAgreements, which posts with the stored Token, reloads agreements into Realm on success,
 * then dismisses and switches the main tab.
 */
package sk.o2.vyhody.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import io.realm.Realm;

import net.grandcentrix.tray.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.o2.vyhody.R;
import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.fragments.NotificationSettingsFragment;
import sk.o2.vyhody.fragments.PublicOffersFragment;
import sk.o2.vyhody.objects.AgreementRequest;
import sk.o2.vyhody.objects.LegalApp;
import sk.o2.vyhody.objects.LegalMkt;
import sk.o2.vyhody.objects.Static;
import sk.o2.vyhody.objects.Token;
import sk.o2.vyhody.utils.ApiCallback;
import sk.o2.vyhody.utils.ApiClient;
import sk.o2.vyhody.utils.ApiInterface;
import sk.o2.vyhody.utils.NetworkUtils;
import sk.o2.vyhody.utils.Utils;

public class AgreementsPopup extends PopupDialogFragment {
    private static final String TAG = AgreementsPopup.class.getSimpleName();

    /**
     * Read from the arguments in onCreateView; when true and marketing is ticked after a
     * successful send, the notification settings screen opens instead of the offers list.
     */
    private boolean notifyPrefs;
    /**
     * Cast in onAttach, so hosting this dialog in any activity other than MainActivity throws
     * ClassCastException.
     */
    private MainActivity activity;
    private CheckboxRippleEffect marketingAgreement;
    private CheckboxRippleEffect evAgreement;
    /**
     * Opened in onCreateView and closed in onDestroyView; both the view setup and sendAgreements
     * query it.
     */
    private Realm realm;
    private AppPreferences prefs;
    private TextView marketingText;
    private TextView agreementText;

    /**
     * Flags go into the arguments Bundle rather than fields, so they are still available when the
     * fragment is recreated.
     */
    public static AgreementsPopup newInstance(boolean showMarketing, boolean notifyPrefs) {
        AgreementsPopup popup = new AgreementsPopup();
        Bundle args = new Bundle();
        args.putBoolean("showMarketing", showMarketing);
        args.putBoolean("notifyPrefs", notifyPrefs);
        popup.setArguments(args);
        return popup;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (MainActivity) activity;
        prefs = new AppPreferences(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.popup_dialog_agreements, container, false);
        Window w = getDialog().getWindow();

        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        realm = Realm.getDefaultInstance();

        // A missing arguments Bundle makes both flags false.
        boolean showMarketing = getArguments() != null && getArguments().getBoolean("showMarketing");
        notifyPrefs = getArguments() != null && getArguments().getBoolean("notifyPrefs");

        marketingAgreement = (CheckboxRippleEffect) root.findViewById(R.id.marketing_agreement_checkbox);
        evAgreement = (CheckboxRippleEffect) root.findViewById(R.id.agreement_checkbox);
        final Button returnToOffer = (Button) root.findViewById(R.id.button_accept);
        marketingText = (TextView) root.findViewById(R.id.marketing_agreement_text);
        agreementText = (TextView) root.findViewById(R.id.agreement_text);

        marketingText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        marketingText.setHighlightColor(Color.TRANSPARENT);
        agreementText.setHighlightColor(Color.TRANSPARENT);

        // Precondition: a Static record with legal data must already be stored, because findFirst
        // yields null otherwise and getLegal would throw.
        final Static staticData = realm.where(Static.class).findFirst();
        final LegalApp legalApp = staticData.getLegal().getApp();
        final LegalMkt legalMkt = staticData.getLegal().getMkt();

        // Both preferences fall back to "ask" when they have never been written.
        final String setting      = prefs.getString("prefAppAgreement", "ask");
        final String marketingSetting = prefs.getString("prefMktAgreement", "ask");
        String title = staticData.getLegal().getTitle();
        String description = staticData.getLegal().getDescription();
        TextView titleView = (TextView) root.findViewById(R.id.title);
        titleView.setText(title);

        TextView descriptionView = (TextView) root.findViewById(R.id.description);
        descriptionView.setText(description);

        final View close = root.findViewById(R.id.close);
        // Closing counts as a decline: marketing is sent as false, the app agreement is left
        // unset, and the dialog dismisses at once without waiting for the request.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAgreements(false);
                dismiss();
            }
        });

        // The terms section appears for any stored value other than exactly "accepted", including
        // the default "ask".
        if (!"accepted".equals(setting)) {

            String appText = legalApp.getText();
            String appLink = legalApp.getLinktext();
            SpannableString appSpan = new SpannableString(appText);
            int appStart = appText.indexOf(appLink);
            int appEnd = appStart + appLink.length();

            appSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Utils.launchChromeCustomTab(activity, legalApp.getLink());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Keeps the link colour from the base style but removes the underline.
                    ds.setUnderlineText(false);
                }
            }, appStart, appEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            agreementText.setText(appSpan);
        } else {
            evAgreement.setVisibility(View.GONE);
            agreementText.setVisibility(View.GONE);
        }

        // Marketing appears when the caller forces it or the stored choice is still "ask". For
        // example, a stored "accepted" with showMarketing false hides it.
        if (showMarketing || "ask".equals(marketingSetting)) {
            String mkt_text = legalMkt.getText();
            String mkt_link = legalMkt.getLinktext();
            SpannableString mkt_span = new SpannableString(mkt_text);
            int mkt_start = mkt_text.indexOf(mkt_link);
            int mkt_end = mkt_start + mkt_link.length();

            mkt_span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Utils.launchChromeCustomTab(activity, legalMkt.getLink());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, mkt_start, mkt_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            marketingText.setText(mkt_span);
        } else {
            marketingAgreement.setVisibility(View.GONE);
            marketingText.setVisibility(View.GONE);
        }

        // Both boxes start unticked on every view creation, so a previous answer is never carried
        // over.
        evAgreement.setChecked(false);
        marketingAgreement.setChecked(false);

        // Accept stays disabled until the gating checkbox chosen below is ticked.
        returnToOffer.setAlpha(0.25f); // disabled button
        returnToOffer.setEnabled(false);

        // The terms checkbox gates accept whenever it is visible, and close is hidden then.
        // Otherwise the marketing checkbox gates it and close stays available as the way out.
        if (evAgreement.getVisibility() == View.VISIBLE) {
            close.setVisibility(View.GONE);
            evAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean selected) {

                    if (!selected) {
                        returnToOffer.setEnabled(false);
                        returnToOffer.setAlpha(0.25f);
                    } else {
                        returnToOffer.setEnabled(true);
                        returnToOffer.setAlpha(1);
                    }
                }
            });
        }
        else {
            marketingAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean selected) {
                    if (!selected) {
                        returnToOffer.setEnabled(false);
                        returnToOffer.setAlpha(0.25f);
                    } else {
                        returnToOffer.setEnabled(true);
                        returnToOffer.setAlpha(1);
                    }
                }
            });
        }

        returnToOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accept does not dismiss here. Dismissal happens only after the post and the
                // agreement reload finish, so an HTTP error leaves the dialog open for another
                // try.
                sendAgreements(true);
            }
        });

        // While the terms are shown, back and outside touches cannot dismiss the dialog, so the
        // only exit is accepting them.
        setCancelable(evAgreement.getVisibility() != View.VISIBLE);

        return root;
    }

    /**
     * Back or outside touch (possible only when the terms are hidden) is handled like close and
     * sends a decline.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        sendAgreements(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with getDefaultInstance in onCreateView; each open Realm instance must be closed
        // once.
        realm.close();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar; requestFeature has to run before the dialog content is set, which
        // is why it happens here.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            int dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

            dialog.getWindow().setLayout(dialogWidth, dialogHeight);
            // The transparent window background lets the layout's own background and shape show
            // through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * The argument is true only from the accept button. Close and cancel pass false, which forces
     * marketing to false.
     */
    private void sendAgreements(boolean isAnyAgreementChecked) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Without a stored Token nothing is sent and only a log line is written.
        Token token = realm.where(Token.class).findFirst();

        if (token != null) {
            AgreementRequest agreements = new AgreementRequest();

            // The app agreement is included only when accepting with the terms visible; otherwise
            // the request keeps whatever AgreementRequest holds by default.
            if (isAnyAgreementChecked && agreementText.getVisibility() == View.VISIBLE) {
                agreements.setAppAgreement(evAgreement.isChecked());
            }

            // Marketing is always sent: the checkbox state when accepting with it visible,
            // otherwise false. For example, ticking marketing and then pressing close still sends
            // false.
            if (isAnyAgreementChecked && marketingText.getVisibility() == View.VISIBLE) {
                agreements.setMktAgreement(marketingAgreement.isChecked());
            } else {
                agreements.setMktAgreement(false);
            }

            // The stored token is sent as a Bearer authorization header.
            Call<Void> call = apiInterface.postAgreements("Bearer " + token.getToken(), agreements);
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful()) {
                        // Reloads the agreements into Realm after a successful post, so local
                        // state matches the server before navigation.
                        NetworkUtils.loadAgreements(getActivity(), NetworkUtils.getApiService(), realm, new ApiCallback() {
                            @Override
                            public void onSuccess() {
                                dismiss();
                                // Navigation happens only after dismiss, and it depends on both
                                // the notifyPrefs flag and the final marketing checkbox state.
                                if (notifyPrefs && marketingAgreement.isChecked()) {
                                    Utils.replaceFragment(activity, new NotificationSettingsFragment(), false, true);
                                    activity.setTab(MainActivity.TAB_NOTIFY);
                                } else {
                                    Utils.replaceFragment(activity, new PublicOffersFragment(), true, false);
                                    activity.setTab(MainActivity.TAB_OFFERS);
                                }

                                // Marketing consent is followed by a location permission check.
                                if (marketingAgreement.isChecked()) {
                                    Utils.checkLocationPermission(activity, false);
                                }
                            }

                            @Override
                            public void onError() {
                                // If reloading fails, the dialog closes without navigating or
                                // asking for permissions.
                                dismiss();
                            }
                        });
                    } else {
                        // A non-2xx reply only logs; the dialog stays as it was.
                        Log.e(TAG, "Response not successful");
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // Network or conversion failures are logged with their stack trace, and no
                    // retry is made.
                    Log.e(TAG, Log.getStackTraceString(t));
                }
            });
        } else {
            Log.e(TAG, "Not logged in");
        }
    }
}
