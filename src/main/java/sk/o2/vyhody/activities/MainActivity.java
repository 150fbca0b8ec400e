/*
 * Hosts every screen of the app in one fragment container (R.id.root_layout) and switches it from
 * a four-tab bottom bar, incoming intents, snackbar actions and login callbacks. handleIntent
 * picks the first screen from a deep link URI, a single offer id, an offer id list or an HTML
 * link, in that order of priority. While resumed, a broadcast receiver turns geo matches into
 * stored Realm notification records, a queued snackbar and a badge count kept in preferences under
 * "updatedNotifications". A single Realm instance, opened in onCreate and closed in onDestroy, is
 * shared by all queries, transactions and the receiver. showPopups chooses what sits in the
 * snackbar area: nothing on the profile tab, otherwise the newest queued geo snackbar, or else the
 * stored banner.
 */
package sk.o2.vyhody.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

import sk.o2.vyhody.MyApplication;
import sk.o2.vyhody.R;
import sk.o2.vyhody.fragments.ChosenOffersFragment;
import sk.o2.vyhody.fragments.LoginFragment;
import sk.o2.vyhody.fragments.LoginWebViewFragment;
import sk.o2.vyhody.fragments.MyCodesFragment;
import sk.o2.vyhody.fragments.NoLoginObtainedOffersFragment;
import sk.o2.vyhody.fragments.NotificationFragment;
import sk.o2.vyhody.fragments.OfferDetailFragment;
import sk.o2.vyhody.fragments.OfferWithChildrenDetailFragment;
import sk.o2.vyhody.fragments.ProfileFragment;
import sk.o2.vyhody.fragments.PublicOffersFragment;
import sk.o2.vyhody.fragments.QuestionsSettingsFragment;
import sk.o2.vyhody.fragments.WebViewFragment;
import sk.o2.vyhody.objects.Banner;
import sk.o2.vyhody.objects.Content;
import sk.o2.vyhody.objects.Gps;
import sk.o2.vyhody.objects.NotificationMdl;
import sk.o2.vyhody.objects.Offer;
import sk.o2.vyhody.objects.RealmInt;
import sk.o2.vyhody.objects.Token;
import sk.o2.vyhody.services.ControlService;
import sk.o2.vyhody.services.OnClearFromRecentService;
import sk.o2.vyhody.snackbar.Snackbar;
import sk.o2.vyhody.snackbar.SnackbarManager;
import sk.o2.vyhody.snackbar.enums.SnackbarType;
import sk.o2.vyhody.snackbar.listeners.ActionClickListener;
import sk.o2.vyhody.ui.LogoutPopup;
import sk.o2.vyhody.ui.NoOffersPopup;
import sk.o2.vyhody.ui.ahbottomnavigation.AHBottomNavigation;
import sk.o2.vyhody.ui.ahbottomnavigation.AHBottomNavigationItem;
import sk.o2.vyhody.ui.ahbottomnavigation.notification.AHNotification;
import sk.o2.vyhody.utils.ApiCallback;
import sk.o2.vyhody.utils.MyCallback;
import sk.o2.vyhody.utils.NetworkUtils;
import sk.o2.vyhody.utils.Utils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Acts as the back stack listener that toggles the back arrow, as the logout target of
 * LogoutPopup, and as the callback target of the login fragments, which hand navigation decisions
 * back here.
 */
public class MainActivity extends AppCompatActivity implements
        FragmentManager.OnBackStackChangedListener,
        LogoutPopup.OnLogoutListener,
        LoginFragment.OnLogInInterface,
        LoginWebViewFragment.OnFragmentInteractionListener {

    /**
     * Destinations passed to isOnline; each handled one runs the agreement check first and only
     * then replaces the visible fragment.
     */
    public static final int ACTION_LOGIN = 0;
    public static final int ACTION_OBTAINED_OFFERS = 1;
    public static final int ACTION_OFFER_DETAIL = 2;
    public static final int ACTION_ANNIVERSARY = 3;
    public static final int ACTION_NAVIGATION = 4;
    /**
     * Intent extra keys read by handleIntent to decide the opening screen.
     */
    public static final String EXTRA_OFFER_ID = "extraOfferId";
    public static final String EXTRA_OFFER_LIST = "extraOfferList";
    public static final String EXTRA_HTML_LINK = "extraHtmlLink";
    public static final String EXTRA_GEO = "extraGeo";
    public static final String EXTRA_OFFER_NAME = "extraOfferName";
    public static final String EXTRA_SCREEN = "extraScreen";
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Request code compared in onRequestPermissionsResult; only this code is handled there.
     */
    public static final int MY_PERMISSIONS_REQUEST_FINE_LOCATION = 100;
    public static final int MY_PERMISSIONS_REQUEST_STORAGE = 200;
    /**
     * Tab indices; they must match the order in which setUpBottomBar adds the four items, because
     * the selection listener switches on the position.
     */
    public static final int TAB_OFFERS = 0;
    public static final int TAB_CODES = 1;
    public static final int TAB_NOTIFY = 2;
    public static final int TAB_PROFILE = 3;
    /**
     * Looked up once in getViews, after setContentView has inflated the layout.
     */
    ViewGroup container, parent;
    ImageView back;
    TextView title;
    AHBottomNavigation bottomNavigation;
    /**
     * Set by shouldDisplayHomeUp only while the visible fragment is a WebViewFragment, so
     * onActivityResult knows where to forward results.
     */
    private WebViewFragment webViewFragment = null;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Static and volatile so other components can read it without an instance; it is true from
     * onStart until onStop.
     */
    public static volatile boolean active = false;
    /**
     * Tab restored in onResume and checked by showPopups; it changes only when a tab really
     * replaces the fragment, or when the questions snackbar opens the profile tab.
     */
    int lastPosition = TAB_OFFERS;
    /**
     * Geo snackbars waiting to be shown; showPopups shows the last one added, and a snackbar
     * removes itself when its action is clicked.
     */
    private List<Snackbar> queue = new ArrayList<>();
    AppPreferences prefs;
    private Realm realm;
    /**
     * Taken from the "push_offer" extra of the last geo broadcast; it chooses the stored
     * notification text when exactly one offer matched.
     */
    private boolean isTmrNotify;

    static {
        // Lets AppCompat resolve vector drawable resources that are referenced indirectly; it runs
        // once, when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: Realm and prefs must exist before handleIntent calls
        // checkOfferAvailability, and getViews must run before setUpBottomBar and showNotification
        // touch bottomNavigation.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        realm = Realm.getDefaultInstance();
        prefs = new AppPreferences(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        back = (ImageView) findViewById(R.id.close);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getViews();
        handleIntent(getIntent());
        setUpBottomBar();
        // Restores the unread badge from the stored count, so a count of 3 saved earlier shows "3"
        // on the notifications tab again.
        int notifNumber = prefs.getInt("updatedNotifications", 0);
        if (notifNumber > 0) showNotification(String.valueOf(notifNumber));

        // startService can throw IllegalStateException when the app is not allowed to start
        // services from its current state; the error is only logged so the screen still opens.
        try {
            startService(new Intent(this, ControlService.class));
            startService(new Intent(this, OnClearFromRecentService.class));
        } catch (IllegalStateException exp) {
            Log.e(TAG, Log.getStackTraceString(exp));
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy can apply custom fonts to every view this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Registers the back stack listener whenever a fragment attaches, and updates the back
        // arrow for the new fragment straight away.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        shouldDisplayHomeUp();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only location results are handled; an empty grant array, as after a cancelled dialog,
        // changes nothing.
        if (requestCode == MY_PERMISSIONS_REQUEST_FINE_LOCATION) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppPreferences preferences = new AppPreferences(MainActivity.this);
                // Writes the current geo-push setting back under the same key, defaulting to true,
                // so after a grant an absent key becomes an explicit true while a stored false
                // stays false.
                preferences.put("allow_geopush", preferences.getBoolean("allow_geopush", true));
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Marks the activity visible before the network loads start.
        active = true;
        // Refreshes static data, such as the banner read by showPopupFromStatic, into the shared
        // Realm.
        NetworkUtils.loadStatic(this, NetworkUtils.getApiService(), realm);
        NetworkUtils.loadAgreements(this, NetworkUtils.getApiService(), realm, new ApiCallback() {
            @Override
            public void onSuccess() {
                // Agreement states default to "forbidden" when the loaded values were never
                // stored.
                String appAgreement = prefs.getString("prefAppAgreement", "forbidden");
                String mktAgreement = prefs.getString("prefMktAgreement", "forbidden");
                Utils.checkAgreements(MainActivity.this, appAgreement, mktAgreement, new MyCallback() {
                    @Override
                    public void onFinish() {
                        // The location permission check runs only for a logged-in user who
                        // accepted the marketing agreement, kept geo push enabled, and has not yet
                        // seen the location dialog in this process.
                        if (isLoggedIn() && "accepted".equals(mktAgreement)
                                && prefs.getBoolean("allow_geopush", true)
                                && !MyApplication.isLocationDialogShown) {
                            Log.v(TAG, "Checking location permission");
                            Utils.checkLocationPermission(MainActivity.this, false);
                        }
                    }
                });
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared in onStop, so it is false whenever the activity is fully hidden.
        active = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the registration in onResume; geo broadcasts arriving while paused are not
        // received.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Realm is closed last; Realm objects read through this instance must not be used
        // afterwards.
        realm.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-selects the tab the user last opened and refreshes the snackbar area through
        // showPopups.
        setTab(lastPosition);
        // Registered on every resume and removed on every pause; RECEIVER_NOT_EXPORTED keeps other
        // apps from delivering to it.
        ContextCompat.registerReceiver(this, receiver, new IntentFilter("sk.o2.o2.services.gpstracker"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        showPopups();
        // Marks the analytics user as logged in or anonymous; isLoggedIn may also log the user out
        // as a side effect.
        if (isLoggedIn()) {
            mFirebaseAnalytics.setUserProperty("user_login_status", "logged-in");
        } else {
            mFirebaseAnalytics.setUserProperty("user_login_status", "anonymous");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Chooses the opening fragment from the intent. A data URI wins first, then a non-zero offer
     * id, then an offer id array, then an HTML link, and otherwise the public offer list is shown.
     */
    private void handleIntent(Intent intent) {
        int offerId = intent.getIntExtra(EXTRA_OFFER_ID, 0);
        String offerName = intent.getStringExtra(EXTRA_OFFER_NAME);
        int[] offerList = intent.getIntArrayExtra(EXTRA_OFFER_LIST);
        String htmlLink = intent.getStringExtra(EXTRA_HTML_LINK);
        boolean isGeo = intent.getBooleanExtra(EXTRA_GEO, false);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Bundle bundle = new Bundle();
        Uri data = intent.getData();
        if (data != null) {
            try {
                // Takes the last path segment as the offer id, so a URI ending in "/123" gives
                // 123; a missing or non-numeric segment throws NumberFormatException and falls
                // back to the public list.
                int id = Integer.parseInt(data.getLastPathSegment());
                // A detail screen opens only if the offer is already stored in Realm; otherwise
                // the public list is shown.
                if (checkOfferAvailability(id)) {
                    transaction.replace(R.id.root_layout, OfferDetailFragment.newInstance(id));
                } else transaction.replace(R.id.root_layout, new PublicOffersFragment());
                // The web_offer event is logged with the parsed id even when the offer is not
                // stored and the list is shown instead.
                bundle.putString("offer_id", String.valueOf(id));
                mFirebaseAnalytics.logEvent("web_offer", bundle);
            } catch (NumberFormatException e) {
                Log.e(TAG, Log.getStackTraceString(e));
                transaction.replace(R.id.root_layout, new PublicOffersFragment());
            }
        } else if (offerId != 0) {
            bundle.putString("offer_id", String.valueOf(offerId));
            bundle.putString("offer_name", offerName);
            // The stored phone number, or an empty string, travels with the analytics event.
            String phoneNumber = prefs.getString("phone_number", "");
            bundle.putString("phone_number", phoneNumber);
            // A geo notification opens the offer detail directly; any other notification opens the
            // notifications screen focused on that offer.
            if (isGeo) {
                transaction.replace(R.id.root_layout, OfferDetailFragment.newInstance(offerId));
                mFirebaseAnalytics.logEvent("ev_notify_offer_geo", bundle);
            } else {
                transaction.replace(R.id.root_layout, NotificationFragment.newInstance(offerId));
                mFirebaseAnalytics.logEvent("ev_notify_offer", bundle);
            }
        } else if (offerList != null) {
            // Joins ids with a trailing comma, so {5, 7} is logged as "5,7,".
            StringBuilder idList = new StringBuilder();
            for (int id : offerList) {
                idList.append(id).append(",");
            }
            bundle.putString("offer_ids", idList.toString());
            if (isGeo) {
                transaction.replace(R.id.root_layout, ChosenOffersFragment.newInstance(offerList));
                mFirebaseAnalytics.logEvent("ev_notify_offer_list_geo", bundle);
            } else {
                transaction.replace(R.id.root_layout, NotificationFragment.newInstance(offerList));
                mFirebaseAnalytics.logEvent("ev_notify_offer_list", bundle);
            }
        } else if (htmlLink != null) {
            transaction.replace(R.id.root_layout, NotificationFragment.newInstance(htmlLink));
            mFirebaseAnalytics.logEvent("notify_url", null);
        } else {
            transaction.replace(R.id.root_layout, new PublicOffersFragment());
        }
        // Every branch replaces the container in this single transaction, which is committed
        // exactly once without adding to the back stack.
        transaction.commit();
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        showPopups();
    }

    /**
     * Intercepts Back only when this activity is the task root and no back stack entries remain;
     * every other case uses the default handling.
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        FragmentManager fm;
        Fragment f;
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                if (isTaskRoot()) {
                    fm = getSupportFragmentManager();
                    f = fm.findFragmentById(R.id.root_layout);
                    if (fm.getBackStackEntryCount() == 0) {
                        // Back on the public offer list leaves the activity as usual; on any other
                        // root screen it first returns to the offers tab and consumes the key.
                        if (f instanceof PublicOffersFragment) {
                            return super.onKeyDown(keycode, e);
                        } else {
                            setTab(TAB_OFFERS);
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.root_layout, new PublicOffersFragment())
                                    .commit();
                            return true;
                        }
                    }
                }
        }
        return super.onKeyDown(keycode, e);
    }

    @Override
    public void onBackStackChanged() {
        // Keeps the back arrow in step with the back stack depth.
        shouldDisplayHomeUp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results reach the visible WebViewFragment only, and only while
        // shouldDisplayHomeUp has it recorded.
        if (webViewFragment != null) {
            webViewFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shows the back arrow whenever at least one back stack entry exists and hides it otherwise;
     * INVISIBLE keeps its layout space, so the toolbar does not shift.
     */
    public void shouldDisplayHomeUp() {
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        boolean canBack = backStackCount > 0;
        back = (ImageView) findViewById(R.id.close);
        // The view can be absent when a fragment attaches before setContentView, for example
        // fragments restored during super.onCreate.
        if (back == null) {
            return;
        }
        if (canBack) {
            back.setVisibility(View.VISIBLE);
        } else {
            back.setVisibility(View.INVISIBLE);
        }
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.root_layout);
        if (f != null) {
            Log.d("TAG", f.getClass().getSimpleName());
            // When no fragment is in the container the previous reference is kept.
            webViewFragment = (f instanceof WebViewFragment) ? (WebViewFragment) f : null;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Pops one entry asynchronously; the back stack listener then updates the arrow.
        getSupportFragmentManager().popBackStack();
        return true;
    }

    public void getViews() {
        bottomNavigation = (AHBottomNavigation) findViewById(R.id.bottom_navigation);
        parent = (ViewGroup) findViewById(R.id.rootLayout);
        container = (ViewGroup) findViewById(R.id.root_layout);
        title = (TextView) findViewById(R.id.toolbar_title);
    }

    /**
     * Records the tab first so the showPopups call below sees the new position.
     */
    public void setTab(int i) {
        lastPosition = i;
        bottomNavigation.setCurrentItem(i, false);
        showPopups();
    }

    /**
     * Dismisses only the snackbar currently shown; the queue and the tab badge are left as they
     * are.
     */
    public void hideNotification() {
        if (SnackbarManager.getCurrentSnackbar() != null) {
            SnackbarManager.getCurrentSnackbar().dismiss();
        }
    }

    /**
     * Builds the four tabs in the order of the TAB_ constants and styles them with fixed colors,
     * always-visible titles and no hide-on-scroll behaviour.
     */
    public void setUpBottomBar() {
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(R.string.extra_vyhody, R.drawable.vector_drawable_pin, R.color.white);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(R.string.ziskane, R.drawable.vector_drawable_tick, R.color.white);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(R.string.notifikacie, R.drawable.vector_drawable_notification, R.color.white);
        AHBottomNavigationItem item4 = new AHBottomNavigationItem(R.string.moj_profil, R.drawable.vector_drawable_profile, R.color.white);
        bottomNavigation.addItem(item1);
        bottomNavigation.addItem(item2);
        bottomNavigation.addItem(item3);
        bottomNavigation.addItem(item4);
        bottomNavigation.setUseElevation(false);
        bottomNavigation.setDefaultBackgroundColor(Color.WHITE);
        bottomNavigation.setAccentColor(Color.parseColor("#006fd1"));
        bottomNavigation.setInactiveColor(Color.BLACK);
        bottomNavigation.setForceTint(true);
        bottomNavigation.setTranslucentNavigationEnabled(true);
        bottomNavigation.setBehaviorTranslationEnabled(false);
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setColored(false);
        bottomNavigation.setCurrentItem(TAB_OFFERS);
        bottomNavigation.setDuplicateParentStateEnabled(true);
        // A tab replaces the container only when the visible fragment is not already that tab's
        // type, so tapping the current tab does nothing. Each switch logs a view_item event,
        // empties the back stack so nested screens are dropped, and records the tab in
        // lastPosition.
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                AppPreferences preferences = new AppPreferences(MainActivity.this);
                Fragment f = getSupportFragmentManager().findFragmentById(R.id.root_layout);
                switch (position) {
                    case TAB_OFFERS:
                        if (!(f instanceof PublicOffersFragment)) {
                            lastPosition = position;
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "section1");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Offer list");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Main Sections");
                            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
                            clearBackStack();
                            transaction.replace(R.id.root_layout, new PublicOffersFragment()).commit();
                            closeNotification();
                            // Opening the offers tab clears the badge and resets the stored
                            // "updatedOffers" count to 0.
                            preferences.put("updatedOffers", 0);
                            showPopups();
                        }
                        break;
                    case TAB_CODES:
                        if (!(f instanceof MyCodesFragment)) {
                            lastPosition = position;
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "section2");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "My deals");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Main Sections");
                            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
                            clearBackStack();
                            // The codes tab shows the user's codes only when logged in, otherwise
                            // a screen that asks for login.
                            if (isLoggedIn()) {
                                transaction.replace(R.id.root_layout, new MyCodesFragment()).commit();
                            } else {
                                transaction.replace(R.id.root_layout, new NoLoginObtainedOffersFragment()).commit();
                            }
                            showPopups();
                        }
                        break;
                    case TAB_NOTIFY:
                        if (!(f instanceof NotificationFragment)) {
                            lastPosition = position;
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "section3");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Notifications");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Main Sections");
                            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
                            clearBackStack();
                            // Opening notifications resets the stored unread count; the
                            // "NOTIFICATIONS" tag lets workWithGps find this fragment and refresh
                            // its adapter.
                            preferences.put("updatedNotifications", 0);
                            transaction.replace(R.id.root_layout, new NotificationFragment(), "NOTIFICATIONS").commit();
                            closeNotification();
                            showPopups();
                        }
                        break;
                    case TAB_PROFILE:
                        if (!(f instanceof ProfileFragment)) {
                            lastPosition = position;
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "section4");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "My profile");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Main Sections");
                            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
                            clearBackStack();
                            // The profile fragment is told the login state, and showPopups is not
                            // called because it hides snackbars on this tab anyway.
                            transaction.replace(R.id.root_layout, ProfileFragment.newInstance(isLoggedIn())).commit();
                            hideNotification();
                        }
                        break;
                }
                // Returns true for every position, so the bar always accepts the selection.
                return true;
            }
        });
    }

    /**
     * Shows a persistent snackbar for the first stored banner while it is still valid. validTo is
     * in seconds and is scaled by 1000 to compare with the millisecond clock, so a validTo of 100
     * stays valid while the clock reads at most 100000 ms.
     */
    public void showPopupFromStatic() {
        Banner banner = realm.where(Banner.class).findFirst();
        if (banner != null && banner.getContent() != null && banner.getValidTo() * 1000L >= System.currentTimeMillis()) {
            // Action kinds are tried in a fixed order: a URL or HTML page, then an offer list,
            // then a single offer id, then a named screen; a banner that matches none of them
            // shows nothing.
            if (!TextUtils.isEmpty(banner.getContent().getUrl()) || !TextUtils.isEmpty(banner.getContent().getHtml())) {
                SnackbarManager.show(
                        Snackbar.with(MainActivity.this)
                                .text(banner.getText())
                                .type(SnackbarType.MULTI_LINE)
                                .actionLabel(R.drawable.vector_drawable_arrow_right)
                                .iconLabel(R.drawable.vector_drawable_pin)
                                .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                                .color(getColor(banner.getBgColor()))
                                .swipeToDismiss(false)
                                .actionListener(new ActionClickListener() {
                                    @Override
                                    public void onActionClicked(Snackbar snackbar) {
                                        // Selects the notifications tab and then pushes the web
                                        // page on top with slide animations; addToBackStack lets
                                        // Back return to the previous screen.
                                        bottomNavigation.setCurrentItem(TAB_NOTIFY);
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                                        // The URL is used when present, otherwise the HTML string
                                        // is passed to the web view.
                                        transaction.replace(R.id.root_layout, WebViewFragment.newInstance(!TextUtils.isEmpty(banner.getContent().getUrl()) ? banner.getContent().getUrl() : banner.getContent().getHtml())).addToBackStack(null).commit();
                                    }
                                }), (ViewGroup) findViewById(R.id.container_for_snackbar)
                );
            } else if (banner.getContent().getOffer_list() != null && banner.getContent().getOffer_list().size() > 0) {
                // A non-empty offer list opens the chosen-offers screen under the offers tab.
                SnackbarManager.show(
                        Snackbar.with(MainActivity.this)
                                .text(banner.getText())
                                .type(SnackbarType.MULTI_LINE)
                                .actionLabel(R.drawable.vector_drawable_arrow_right)
                                .iconLabel(R.drawable.vector_drawable_pin)
                                .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                                .color(getColor(banner.getBgColor()))
                                .swipeToDismiss(false)
                                .actionListener(new ActionClickListener() {
                                    @Override
                                    public void onActionClicked(Snackbar snackbar) {
                                        bottomNavigation.setCurrentItem(TAB_OFFERS);
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        transaction.setCustomAnimations(
                                                R.anim.enter_from_right,
                                                R.anim.exit_to_left,
                                                R.anim.enter_from_left,
                                                R.anim.exit_to_right);
                                        transaction.replace(R.id.root_layout, ChosenOffersFragment.newInstance(banner.getContent()
                                                .getOffer_list())).addToBackStack(null)
                                                .commit();
                                    }
                                }), (ViewGroup) findViewById(R.id.container_for_snackbar)
                );
            } else if (banner.getContent().getOffer() != 0) {
                // A non-zero single offer id opens that offer's detail.
                SnackbarManager.show(
                        Snackbar.with(MainActivity.this)
                                .text(banner.getText())
                                .type(SnackbarType.MULTI_LINE)
                                .actionLabel(R.drawable.vector_drawable_arrow_right)
                                .iconLabel(R.drawable.vector_drawable_pin)
                                .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                                .color(getColor(banner.getBgColor()))
                                .swipeToDismiss(false)
                                .actionListener(new ActionClickListener() {
                                    @Override
                                    public void onActionClicked(Snackbar snackbar) {
                                        bottomNavigation.setCurrentItem(TAB_OFFERS);
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        transaction.setCustomAnimations(
                                                R.anim.enter_from_right,
                                                R.anim.exit_to_left,
                                                R.anim.enter_from_left,
                                                R.anim.exit_to_right);
                                        transaction.replace(R.id.root_layout, OfferDetailFragment
                                                .newInstance(banner.getContent().getOffer())).addToBackStack(null)
                                                .commit();
                                    }
                                }), (ViewGroup) findViewById(R.id.container_for_snackbar)
                );
            } else if (banner.getContent().getScreen() != null) {
                // Only the "tmr" screen value produces a snackbar, shown on a single line; other
                // screen values show nothing.
                if (banner.getContent().getScreen().equals("tmr")) {
                    SnackbarManager.show(
                            Snackbar.with(MainActivity.this)
                                    .text(banner.getText())
                                    .type(SnackbarType.SINGLE_LINE)
                                    .actionLabel(R.drawable.vector_drawable_arrow_right)
                                    .iconLabel(R.drawable.vector_drawable_pin)
                                    .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                                    .color(getColor(banner.getBgColor()))
                                    .swipeToDismiss(false)
                                    .actionListener(new ActionClickListener() {
                                        @Override
                                        public void onActionClicked(Snackbar snackbar) {

                                        }
                                    }), (ViewGroup) findViewById(R.id.container_for_snackbar)
                    );
                }
            }
        } else {
            Log.v(TAG, "Banner is null");
        }
    }

    /**
     * Overload of Context.getColor that takes a color string; null falls back to the splash
     * background resource, and a string Color.parseColor cannot read throws
     * IllegalArgumentException.
     */
    public int getColor(final String color) {
        if (color != null) {
            return Color.parseColor(color);
        } else {
            return ContextCompat.getColor(this, R.color.splash_background);
        }
    }

    /**
     * Persistent, non-swipeable notice shown while there is no connection; its action does
     * nothing.
     */
    public void showPopupNoInternet() {
        SnackbarManager.show(
                Snackbar.with(MainActivity.this)
                        .text(R.string.snackbar_no_internet)
                        .type(SnackbarType.MULTI_LINE)
                        .iconLabel(R.drawable.vector_drawable_pin)
                        .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                        .color(Color.parseColor("#EE2485c4"))
                        .swipeToDismiss(false)
                        .actionListener(new ActionClickListener() {
                            @Override
                            public void onActionClicked(Snackbar snackbar) {
                            }
                        }), (ViewGroup) findViewById(R.id.container_for_snackbar)
        );
    }

    /**
     * The profile tab never shows snackbars; elsewhere the newest queued geo snackbar wins over
     * the static banner.
     */
    private void showPopups() {
        if (lastPosition == TAB_PROFILE) {
            hideNotification();
            return;
        }
        if (queue.isEmpty()) {
            showPopupFromStatic();
        } else {
            // Shows the last element, so with three queued snackbars index 2, the most recent, is
            // shown; it stays queued until its action removes it.
            SnackbarManager.show(queue.get(queue.size() - 1), (ViewGroup) findViewById(R.id.container_for_snackbar));
        }
    }

    /**
     * Invites the user to fill in preferences; the action logs a button_click event and opens the
     * questions screen on the profile tab.
     */
    public void showSnackBar() {
        SnackbarManager.show(
                Snackbar.with(MainActivity.this)
                        .text(getString(R.string.snackbar_questions_info))
                        .type(SnackbarType.MULTI_LINE)
                        .actionLabel(R.drawable.vector_drawable_arrow_right)
                        .iconLabel(R.drawable.vector_drawable_pin)
                        .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                        .color(Color.parseColor("#EE2485c4"))
                        .swipeToDismiss(false)
                        .actionListener(new ActionClickListener() {
                            @Override
                            public void onActionClicked(Snackbar snackbar) {
                                Bundle bundle = new Bundle();
                                bundle.putString("button_id", "preferences");
                                bundle.putString("button_name", "My preferences");
                                bundle.putString("button_location", "mainscreen");
                                mFirebaseAnalytics.logEvent("button_click", bundle);
                                bottomNavigation.setCurrentItem(TAB_PROFILE);
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                                transaction.addToBackStack(null);
                                transaction.replace(R.id.root_layout, new QuestionsSettingsFragment()).addToBackStack(null).commit();
                                // Setting the profile tab here makes later showPopups calls hide
                                // snackbars while the questions screen is open.
                                lastPosition = TAB_PROFILE;
                            }
                        }), (ViewGroup) findViewById(R.id.container_for_snackbar)
        );
    }

    /**
     * Shown to anonymous users; its action starts LoginActivity on top of this activity.
     */
    public void showSnackBarNoLogin() {
        SnackbarManager.show(
                Snackbar.with(MainActivity.this)
                        .text(getString(R.string.snackbar_no_login))
                        .type(SnackbarType.MULTI_LINE)
                        .actionLabel(R.drawable.vector_drawable_arrow_right)
                        .iconLabel(R.drawable.vector_drawable_pin)
                        .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                        .color(Color.parseColor("#EE2485c4"))
                        .swipeToDismiss(false)
                        .actionListener(new ActionClickListener() {
                            @Override
                            public void onActionClicked(Snackbar snackbar) {
                                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                            }
                        }), (ViewGroup) findViewById(R.id.container_for_snackbar)
        );
    }

    /**
     * Builds a snackbar for a single geo-matched offer without showing it; workWithGps queues it
     * and showPopups displays it.
     */
    public Snackbar getSnackBar(String notificationText, final int offerID) {
        return Snackbar.with(MainActivity.this)
                .text(notificationText)
                .type(SnackbarType.MULTI_LINE)
                .actionLabel(R.drawable.vector_drawable_arrow_right)
                .iconLabel(R.drawable.vector_drawable_pin)
                .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                .color(Color.parseColor("#EE2485c4"))
                .swipeToDismiss(false)
                .actionListener(new ActionClickListener() {
                    @Override
                    public void onActionClicked(Snackbar snackbar) {
                        // Removing itself from the queue stops showPopups from showing it again;
                        // the badge is cleared and the offer detail is pushed on the back stack.
                        queue.remove(snackbar);
                        closeNotification();
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                        transaction.replace(R.id.root_layout, OfferDetailFragment.newInstance(offerID))
                                .addToBackStack(null)
                                .commit();
                    }
                });
    }

    /**
     * Builds a snackbar for several geo-matched offers without showing it; the same Realm id list
     * stored in the notification record is passed to the chosen-offers screen.
     */
    public Snackbar getSnackBar(String notificationText, final RealmList<RealmInt> offers) {
        return Snackbar.with(MainActivity.this)
                .text(notificationText)
                .type(SnackbarType.MULTI_LINE)
                .actionLabel(R.drawable.vector_drawable_arrow_right)
                .iconLabel(R.drawable.vector_drawable_pin)
                .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                .color(Color.parseColor("#EE2485c4"))
                .swipeToDismiss(false)
                .actionListener(new ActionClickListener() {
                    @Override
                    public void onActionClicked(Snackbar snackbar) {
                        queue.remove(snackbar);
                        closeNotification();
                        // Unlike the single-offer version, this one also selects the offers tab
                        // before pushing the list.
                        bottomNavigation.setCurrentItem(TAB_OFFERS);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(
                                R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right);
                        transaction.replace(R.id.root_layout, ChosenOffersFragment.newInstance(offers)).addToBackStack(null)
                                .commit();
                    }
                });
    }

    /**
     * Turns a set of geo matches into one stored notification, one queued snackbar and a badge
     * increment; an empty list does nothing. The text comes from popup_set: index 0 for one offer,
     * index 1 for two to four, and index 2 for five or more, the last two formatted with the
     * count.
     */
    public void workWithGps(final List<Gps> gpsList, Realm realm) {
        final int nextID;

        if (gpsList.size() > 0) {
            // The unread count grows by one per broadcast, not per offer, so a stored 2 becomes 3
            // and the badge shows "3".
            int notifNumber = prefs.getInt("updatedNotifications", 0) + 1;
            prefs.put("updatedNotifications", notifNumber);
            showNotification(String.valueOf(notifNumber));

            // local geo notifications take ids below the current minimum
            if (gpsList.size() == 1) {
                queue.add(getSnackBar(getResources().getStringArray(R.array.popup_set)[0], gpsList.get(0).getParentId()));
                Log.d("REALM", String.valueOf(realm == null));
                // With stored ids 3, 10 and -2 the minimum is -2, so the new id is -3; an empty
                // table gives 0.
                nextID = realm.where(NotificationMdl.class).findFirst() != null ?
                        realm.where(NotificationMdl.class).min("id").intValue() - 1 : 0;
                // executeTransaction commits on success and cancels the write if the block throws.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Content is created without a primary key and then linked to the
                        // notification record.
                        Content content = realm.createObject(Content.class);
                        content.setOffer(gpsList.get(0).getParentId());
                        // createObject with a primary key throws if that key already exists, which
                        // the below-minimum id avoids.
                        NotificationMdl mdl = realm.createObject(NotificationMdl
                                .class, nextID);
                        mdl.setUsed(false);
                        mdl.setType("geo");
                        mdl.setContent(content);
                        mdl.setCreated(System.currentTimeMillis() / 1000);
                        // Valid for one day: 86400 seconds after creation, both stored in seconds.
                        mdl.setValid_to((System.currentTimeMillis() / 1000) + 86400);
                        if (isTmrNotify) {
                            mdl.setText(getString(R.string.push_notification));
                        } else {
                            mdl.setText(getResources().getStringArray(R.array.popup_set)[0]);
                        }
                        realm.insertOrUpdate(mdl);
                    }
                });
            } else if (gpsList.size() < 5) {
                // The transaction opens before the RealmInt copies so the list holds managed
                // objects that the notification record can store.
                realm.beginTransaction();
                RealmList<RealmInt> ids = new RealmList<>();
                for (Gps gps : gpsList) {
                    final RealmInt ri = new RealmInt();
                    ri.setVal(gps.getParentId());
                    ids.add(realm.copyToRealm(ri));
                }
                nextID = realm.where(NotificationMdl.class).findFirst() != null ?
                        realm.where(NotificationMdl.class).min("id").intValue() - 1 : 0;
                Content content = realm.createObject(Content.class);
                content.setOffer_list(ids);
                NotificationMdl mdl = realm.createObject(NotificationMdl.class, nextID);
                mdl.setUsed(false);
                mdl.setType("geo");
                mdl.setContent(content);
                mdl.setCreated(System.currentTimeMillis() / 1000);
                mdl.setValid_to((System.currentTimeMillis() / 1000) + 86400);
                // With three offers, popup_set[1] is formatted with the number 3.
                mdl.setText(String.format(getResources().getStringArray(R.array.popup_set)[1], gpsList.size()));
                realm.insertOrUpdate(mdl);
                realm.commitTransaction();
                queue.add(getSnackBar(String.format(getResources().getStringArray(R.array.popup_set)[1],
                        gpsList.size()), ids));
            } else {
                // Five or more offers follow the same steps but take their text from popup_set[2].
                realm.beginTransaction();
                RealmList<RealmInt> ids = new RealmList<>();
                for (Gps gps : gpsList) {
                    final RealmInt ri = new RealmInt();
                    ri.setVal(gps.getParentId());
                    ids.add(realm.copyToRealm(ri));
                }
                nextID = realm.where(NotificationMdl.class).findFirst() != null ?
                        realm.where(NotificationMdl.class).min("id").intValue() - 1 : 0;
                Content content = realm.createObject(Content.class);
                content.setOffer_list(ids);
                NotificationMdl mdl = realm.createObject(NotificationMdl.class, nextID);
                mdl.setUsed(false);
                mdl.setType("geo");
                mdl.setContent(content);
                mdl.setCreated(System.currentTimeMillis() / 1000);
                mdl.setValid_to((System.currentTimeMillis() / 1000) + 86400);
                mdl.setText(String.format(getResources().getStringArray(R.array.popup_set)[2], gpsList.size()));
                realm.insertOrUpdate(mdl);
                realm.commitTransaction();
                queue.add(getSnackBar(String.format(getResources().getStringArray(R.array.popup_set)[2], gpsList.size()), ids));
            }

            // The asynchronous query returns a placeholder at once, and the listener below fires
            // once the record with the new id has loaded.
            NotificationMdl result = realm.where(NotificationMdl.class).equalTo("id", nextID).findFirstAsync();
            result.addChangeListener(new RealmChangeListener<RealmModel>() {
                @Override
                public void onChange(RealmModel element) {
                    Log.d("REALM", "CAME HERE");
                    // The tag given by the notifications tab finds the list if it is showing; it
                    // is refreshed, and the snackbar area then shows the newly queued snackbar.
                    NotificationFragment fragment = (NotificationFragment) getSupportFragmentManager().findFragmentByTag("NOTIFICATIONS");
                    if (fragment != null) fragment.getAdapter().notifyDataSetChanged();
                    showPopups();
                }
            });
        }
    }

    /**
     * Registered only between onResume and onPause. It reads the "push_offer" flag and a list of
     * Gps unique ids, looks each one up in Realm, and passes the result to workWithGps; a missing
     * id list gives an empty list, so nothing happens.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                isTmrNotify = extras.getBoolean("push_offer");
                ArrayList<String> gpsIDList = extras.getStringArrayList("gps_list");
                List<Gps> gpsList = new ArrayList<>();
                if (gpsIDList != null) {
                    for (int i = 0; i < gpsIDList.size(); i++) {
                        gpsList.add(realm
                                .where(Gps.class)
                                .equalTo("uniqueID", gpsIDList.get(i))
                                .findFirst());
                    }
                }
                workWithGps(gpsList, realm);
            }
        }
    };

    /**
     * Sets the notifications tab badge text, for example "3".
     */
    public void showNotification(String numberOfNotifications) {
        AHNotification notification = new AHNotification.Builder()
                .setText(numberOfNotifications)
                .setBackgroundColor(Color.parseColor("#ec008c"))
                .setTextColor(Color.WHITE)
                .build();

        bottomNavigation.setNotification(notification, TAB_NOTIFY);
    }

    /**
     * Replaces the badge with one that has the same colors but no text, which clears the visible
     * count; the stored count is not changed here.
     */
    public void closeNotification() {
        AHNotification notification = new AHNotification.Builder()
                .setBackgroundColor(Color.parseColor("#ec008c"))
                .setTextColor(Color.WHITE)
                .build();
        bottomNavigation.setNotification(notification, TAB_NOTIFY);
    }

    @Override
    public void onLogout() {
        // After logout the back stack is emptied and the profile screen is shown in its logged-out
        // form.
        clearBackStack();
        getSupportFragmentManager().beginTransaction().replace(R.id.root_layout, ProfileFragment.newInstance(false)).commit();
    }

    /**
     * Logged in means the "logged_in" flag is set in AppPreferences and a non-empty token exists
     * in the "prefSharedPreferences" file. If the flag is set but the token is empty, the Realm
     * logout runs on every call: flag true and token "x" gives true, flag true and token "" logs
     * out and gives false, and flag false gives false.
     */
    public boolean isLoggedIn() {
        boolean isLoggedIn = false;
        SharedPreferences sharedPreferences = getSharedPreferences("prefSharedPreferences", MODE_PRIVATE);
        String token = sharedPreferences.getString("prefToken", "");
        if (prefs.getBoolean("logged_in", false) && TextUtils.isEmpty(token)) {
            Utils.logoutFromRealm(realm, this);
        }
        if (prefs.getBoolean("logged_in", false) && !TextUtils.isEmpty(token)) {
            isLoggedIn = true;
        }
        return isLoggedIn;
    }

    /**
     * Lets fragments log events through this activity's analytics instance.
     */
    public FirebaseAnalytics getAnalytics() {
        return mFirebaseAnalytics;
    }

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE pops every entry; the pop is asynchronous, so it
     * is applied before or together with the replacement that callers commit next.
     */
    private void clearBackStack() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void logIn(int action) {
        // Once logged in, Facebook SDK advertiser id collection and automatic app event logging
        // are switched on.
        clearBackStack();
        FacebookSdk.setAdvertiserIDCollectionEnabled(true);
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        // Login started from the codes screen returns there; any other action shows the logged-in
        // profile.
        if (action == LoginFragment.ACTION_MY_OFFERS) {
            getSupportFragmentManager().beginTransaction().replace(R.id.root_layout, new MyCodesFragment()).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.root_layout, ProfileFragment.newInstance(true)).commit();
        }
    }

    @Override
    public void finishFragment() {
    }

    @Override
    public void showError(int code) {
    }

    @Override
    public void prepareToStartMenuActivity() {
        // The public list replaces the container without clearing the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.root_layout, new PublicOffersFragment()).commit();
    }

    @Override
    public void showSplashLoadingInfo() {
    }

    /**
     * Reads the first stored Token for its agreement states. For each handled destination the
     * agreement check runs first, and its callback clears the back stack and navigates.
     */
    @Override
    public void isOnline(int destination, final int offerId) {
        Token token = realm.where(Token.class).findFirst();
        switch (destination) {
            case ACTION_LOGIN:
                Utils.checkAgreements(this, token.getAppAgreement(), token.getMktAgreement(), new MyCallback() {
                    @Override
                    public void onFinish() {
                        clearBackStack();
                        Utils.replaceFragment(MainActivity.this, ProfileFragment.newInstance(true));
                    }
                });
                break;
            case ACTION_OBTAINED_OFFERS:
                Utils.checkAgreements(this, token.getAppAgreement(), token.getMktAgreement(), new MyCallback() {
                    @Override
                    public void onFinish() {
                        clearBackStack();
                        getSupportFragmentManager().beginTransaction().replace(R.id.root_layout, new MyCodesFragment()).commit();
                    }
                });
                break;
            case ACTION_OFFER_DETAIL:
                Utils.checkAgreements(this, token.getAppAgreement(), token.getMktAgreement(), new MyCallback() {
                    @Override
                    public void onFinish() {
                        clearBackStack();
                        getSupportFragmentManager().beginTransaction().replace(R.id.root_layout, OfferDetailFragment.newInstance(offerId, true)).commit();
                    }
                });
                break;
            case ACTION_ANNIVERSARY:
                Utils.checkAgreements(this, token.getAppAgreement(), token.getMktAgreement(), new MyCallback() {
                    @Override
                    public void onFinish() {
                        clearBackStack();
                        // After clearing, the anniversary offer is pushed as a new back stack
                        // entry, so Back pops it and leaves the container empty.
                        getSupportFragmentManager().beginTransaction().replace(R.id.root_layout, OfferWithChildrenDetailFragment.newInstance(offerId)).addToBackStack(null).commit();
                    }
                });
                break;
        }
    }

    /**
     * Handed to NoOffersPopup through getNoOffersListener; closing the popup resets to the public
     * list and adds that replacement to the back stack.
     */
    private NoOffersPopup.OnClickInterface noOffersListener = new NoOffersPopup.OnClickInterface() {
        @Override
        public void finish() {
            clearBackStack();
            getSupportFragmentManager().beginTransaction().replace(R.id.root_layout, new PublicOffersFragment()).addToBackStack(null).commit();
        }
    };

    public NoOffersPopup.OnClickInterface getNoOffersListener() {
        return noOffersListener;
    }

    /**
     * True only when an Offer with this mId is already stored in local Realm; no network request
     * is made.
     */
    public boolean checkOfferAvailability(int offerId) {
        return realm.where(Offer.class).equalTo("mId", offerId).findFirst() != null;
    }
}
