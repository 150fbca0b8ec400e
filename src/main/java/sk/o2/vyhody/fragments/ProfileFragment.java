/*
 * Builds the profile screen, whose content depends on a logged-in flag passed in the fragment
 * arguments. It shows the stored phone number and hides or shows rows from that flag and the
 * stored marketing-agreement preference. Row clicks either replace this fragment in its container,
 * with a back-stack entry, or launch an external app. The login button opens the logout popup with
 * the stored token when logged in, or the login web view otherwise. A Realm instance is opened in
 * onCreateView and closed in onDestroyView.
 */
package sk.o2.vyhody.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;

import io.realm.Realm;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import net.grandcentrix.tray.AppPreferences;

import sk.o2.vyhody.R;
import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.objects.Token;
import sk.o2.vyhody.ui.LogoutPopup;
import sk.o2.vyhody.utils.Utils;

public class ProfileFragment extends Fragment {
    private Executor executor = Executors.newSingleThreadExecutor();
    private Realm realm;
    AppPreferences prefs;
    private static final String TAG = ProfileFragment.class.getSimpleName();


    /**
     * Stores the flag in the arguments rather than a field, so it is still there when the system
     * recreates the fragment.
     */
    public static ProfileFragment newInstance(boolean logged_in) {
        ProfileFragment profileFragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putBoolean("logged_in", logged_in);
        profileFragment.setArguments(args);
        return profileFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        realm = Realm.getDefaultInstance();
        prefs = new AppPreferences(getContext());

        final TextView numberText = view.findViewById(R.id.number);
        String number = prefs.getString("phone_number", "");
        numberText.setText(number);

        View rootView = getActivity().findViewById(R.id.rootLayout);

        // A fragment created without arguments, for example through the default constructor, is
        // treated as logged out.
        final boolean logged_in = ((getArguments() != null) && (getArguments().getBoolean("logged_in")));
        // With no stored value the agreement counts as "forbidden", which hides the notification
        // row below.
        final String mktAgreement = prefs.getString("prefMktAgreement", "forbidden");

        if (!logged_in) {
            view.findViewById(R.id.topLayout).setVisibility(View.GONE);
        }

        LinearLayout notificationLayout = view.findViewById(R.id.notification_settings);
        notificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is captured once when the view is built, so a change to the preference
                // takes effect only when the view is recreated.
                if ("declined".equals(mktAgreement)) {
                    Utils.askAgreements(getActivity(), true, true);
                } else {
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.addToBackStack(null);
                    // Replacing inside the same container and adding to the back stack lets Back
                    // return to this profile screen.
                    ft.replace(container.getId(), new NotificationSettingsFragment()).commit();
                }
            }
        });

        // The notification row stays visible only when the user is logged in and the agreement is
        // not "forbidden"; for example "declined" keeps it visible but routes clicks to the
        // agreement prompt.
        if ("forbidden".equals(mktAgreement) || !logged_in) {
            notificationLayout.setVisibility(View.GONE);
        }

        Button loginButton = view.findViewById(R.id.login_button);
        if (logged_in) {
            loginButton.setText("Odhlásiť");
        } else {
            loginButton.setText("Prihlásiť");
        }

        LinearLayout myProfile = view.findViewById(R.id.my_profile);
        if (logged_in) {
            myProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.addToBackStack(null);
                    ft.replace(container.getId(), new QuestionsSettingsFragment()).commit();
                }
            });
        } else {
            myProfile.setVisibility(View.GONE);
        }

        LinearLayout launchApp = view.findViewById(R.id.launch_app);
        launchApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns null when the target package is not installed, which triggers the store
                // fallback below.
                Intent launchAppIntent = getActivity().getPackageManager().getLaunchIntentForPackage("sk.o2.mojeo2");

                if (launchAppIntent == null) {
                    launchAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=sk.o2.mojeo2"));
                }

                // If neither the app nor a handler for the market URI exists, the exception is
                // only logged and the click does nothing.
                try {
                    getActivity().startActivity(launchAppIntent);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                }
            }
        });

        LinearLayout aboutApp = view.findViewById(R.id.about_application);
        aboutApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.addToBackStack(null);
                ft.replace(container.getId(), new AboutAppFragment()).commit();
            }
        });

        LinearLayout contactUs = view.findViewById(R.id.contact_us);
        contactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.addToBackStack(null);
                ft.replace(container.getId(), new ContactUsFragment()).commit();
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (logged_in) {
                    // Uses the Realm field opened in onCreateView, so this listener relies on the
                    // view not being destroyed yet.
                    Token token = realm.where(Token.class).findFirst();
                    if (token != null) {
                        LogoutPopup.newInstance(token.getToken()).show(getActivity().getSupportFragmentManager(),
                                "Logout popup");
                    } else {
                        // The popup is still shown without a token when none is stored.
                        LogoutPopup.newInstance(null).show(getActivity().getSupportFragmentManager(),
                                "Logout popup");
                    }

                } else {
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.addToBackStack(null);
                    // Opens the login web view with the login action; -1 is passed as its third
                    // argument.
                    ft.replace(container.getId(), LoginWebViewFragment.newInstance(false, MainActivity.ACTION_LOGIN, -1)).commit();
                }
            }
        });
        if (rootView != null) {
            // A failure to set the toolbar title is reported to Crashlytics instead of crashing
            // the screen.
            try {
                TextView title = rootView.findViewById(R.id.toolbar_title);
                title.setText("Môj profil");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the instance opened in onCreateView; the click listeners above must not query it
        // after this point.
        realm.close();
    }
}
