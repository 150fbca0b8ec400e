/*
 * Static helpers shared across the app: distance and day-boundary time math, network and package
 * checks, dialogs, permission requests, fragment navigation, custom tabs and error reporting.
 * Several helpers share the default Realm database and the tray AppPreferences. Error logging
 * appends ErrorLog rows there, and logout clears the stored Token, all Offers and the login
 * preferences. The anniversary check ties these together: it reads the token, calls the
 * availability endpoint through ApiClient, and then marks claimed offers, logs the user out, or
 * records and shows the error. The UI helpers expect the Context to be a FragmentActivity, or a
 * MainActivity where they cast to it, and must run on the main thread.
 */
package sk.o2.vyhody.utils;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

import okhttp3.ResponseBody;

import org.joda.time.LocalDate;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;

import sk.o2.vyhody.MyApplication;
import sk.o2.vyhody.R;
import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.customtabs.CustomTabActivityHelper;
import sk.o2.vyhody.customtabs.WebviewFallback;
import sk.o2.vyhody.fragments.ProfileFragment;
import sk.o2.vyhody.objects.CheckAvailabilityResponse;
import sk.o2.vyhody.objects.ErrorLog;
import sk.o2.vyhody.objects.Offer;
import sk.o2.vyhody.objects.RestError;
import sk.o2.vyhody.objects.Token;
import sk.o2.vyhody.ui.AgreementsPopup;
import sk.o2.vyhody.ui.ErrorPopup;
import sk.o2.vyhody.ui.LoginPopup;
import sk.o2.vyhody.ui.NoOffersPopup;

public class Utils {

    private static final String TAG = Utils.class.getSimpleName();

    /**
     * Returns the great-circle distance in metres between two points given in degrees; the Double
     * arguments are unboxed, so a null one throws NullPointerException. The cosine sum is the dot
     * product of the two points' unit vectors, and acos turns it into the central angle that is
     * scaled by the radius; e.g. two equator points one degree apart give 0.017453 rad × 6.366E06
     * ≈ 111,107 m.
     */
    public static double distanceBetween(double lat1, double lon1, Double lat2, Double lon2) {
        // degrees to radians
        lat1 = lat1 / 57.29578F;
        lon1 = lon1 / 57.29578F;
        lat2 = lat2 / 57.29578F;
        lon2 = lon2 / 57.29578F;

        // spherical law of cosines, Earth radius in metres
        return Math.acos(Math.cos(lat1) * Math.cos(lon1) * Math.cos(lat2) * Math.cos(lon2) +
                Math.cos(lat1) * Math.sin(lon1) * Math.cos(lat2) * Math.sin(lon2) + Math.sin(lat1) * Math.sin(lat2)) * 6.366E06;

    }

    /**
     * Truncates the instant to midnight of its day in the default time zone, then adds one day;
     * e.g. any instant on the 4th, such as 15:30, gives 00:00 on the 5th.
     */
    public static long millisStartOfNextDay(long millis) {
        return new LocalDate(millis).toDateTimeAtStartOfDay().plusDays(1).getMillis();
    }

    /**
     * Today's local midnight moved forward eight hours, i.e. 08:00 in the default time zone.
     */
    public static long millisCurrentDayPlusEightHours() {
        return new LocalDate().toDateTimeAtStartOfDay().plusHours(8).getMillis();
    }

    /**
     * Same as the eight-hour variant but yields 21:00 today.
     */
    public static long millisCurrentDayPlusTwentyOneHours() {
        return new LocalDate().toDateTimeAtStartOfDay().plusHours(21).getMillis();
    }

    /**
     * The whole string must match the platform email pattern, not just a substring; a null
     * argument throws from the matcher.
     */
    public static boolean isMailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * True only when an active network exists and reports connected. A null context skips the
     * check and returns true rather than false.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        if (ctx != null) {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } else {
            return true;
        }

    }

    /**
     * Scans every installed application, fetched with no extra flags. The result is true only for
     * an exact package-name match whose enabled flag is set, so an installed but disabled package
     * gives false.
     */
    public static boolean isPackageEnabled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> applications = pm.getInstalledApplications(0);
        for (ApplicationInfo appInfo : applications) {
            if (appInfo.packageName.equals(packageName) && appInfo.enabled) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scales by densityDpi relative to the 160 dpi baseline and truncates toward zero; e.g. 16 dp
     * at 480 dpi is 16 × 3 = 48 px, and 10.5 dp at 240 dpi is 15.75, giving 15.
     */
    public static int dpToPx(float dp, Context ctx){
        int px = (int) (dp * (ctx.getResources().getDisplayMetrics().densityDpi / 160.0F));
        return px;
    }

    /**
     * Null and zero-length both count as empty; whitespace-only text does not.
     */
    public static boolean isEmpty(CharSequence str) {
        return (str == null || str.length() == 0);
    }

    /**
     * Builds, but does not show, a non-cancelable update dialog; the built-in message is kept when
     * alertMessage is null or empty, otherwise the given text replaces it. The caller must call
     * show() on the returned builder.
     */
    public static AlertDialog.Builder getDialog(final Context context, String alertMessage) {
        String title = "Bonus Klub";
        String message = "Aplikáciu Bonus Klub stále vylepšujeme. Stiahnite si jej najnovšiu verziu a využívajte skvelé výhody aj naďalej.";

        if (!TextUtils.isEmpty(alertMessage)) {
            message = alertMessage;
        }

        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Aktualizovať", new DialogInterface.OnClickListener() {
                    // Opens the store app through the market: scheme first; if no activity handles
                    // it, falls back to the https store page for the same package id.
                    public void onClick(DialogInterface dialog, int which) {
                        final String appPackageName = context.getPackageName();
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }
                })
                .setCancelable(false);
    }

    /**
     * Copies known keys of a push payload into intent extras: "offer" to an int, "offer_list" to
     * an int array, "html" and "screen" to strings, and absent keys are skipped. Extras are put
     * one after another, so when a later key fails, e.g. {"offer":5,"offer_list":["x"]}, the
     * intent keeps extraOfferId 5, and the JSONException is only logged.
     */
    public static void parseNotificationData(Intent intent, String notificationData) {
        try {
            JSONObject dataJSON = new JSONObject(notificationData);

            if (dataJSON.has("offer")) {
                Log.d(TAG, "OfferID: " + dataJSON.getInt("offer"));
                intent.putExtra("extraOfferId", dataJSON.getInt("offer"));
            }
            if (dataJSON.has("offer_list")) {
                JSONArray offersArray = dataJSON.getJSONArray("offer_list");
                Log.d(TAG, "OfferArray: " + offersArray.toString());
                // Each array element must be readable as an int; getInt throws for a non-numeric
                // element and aborts the rest of the parse.
                int[] offersArr = new int[offersArray.length()];
                for (int i = 0; i < offersArray.length(); i++) {
                    offersArr[i] = offersArray.getInt(i);
                }
                intent.putExtra("extraOfferList", offersArr);
            }
            if (dataJSON.has("html")) {
                Log.d(TAG, "HTML: " + dataJSON.getString("html"));
                intent.putExtra("extraHtmlLink", dataJSON.getString("html"));
            }
            if (dataJSON.has("screen")) {
                Log.d(TAG, "Screen: " + dataJSON.getString("screen"));
                intent.putExtra("extraScreen", dataJSON.getString("screen"));
            }
        } catch (JSONException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Maps the active network to "wifi", "2G", "3G" or "4G" by type and mobile subtype. Any other
     * type, an unknown or unlisted subtype, no active network, or an exception gives "none".
     */
    public static String getConnectionInfo(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    return "wifi";
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {

                    switch (activeNetwork.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            return "2G";
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            return "3G";
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            return "4G";
                        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        default:
                            return "none";
                    }
                }
            }
        } catch (Exception e) {

        }
        // Reached when there is no active network, when its type is neither Wi-Fi nor mobile, or
        // after an exception is swallowed.
        return "none";
    }

    /**
     * Stores one ErrorLog for a failed Retrofit call, taking the request URL, the HTTP status code
     * and reason phrase, plus the saved phone number, which defaults to "". A null context returns
     * early without logging; the signal field is always stored empty here.
     */
    public static void writeError(Context context, Call<?> request, retrofit2.Response<?> response) {

        if(context == null) {
            return;
        }

        AppPreferences prefs = new AppPreferences(context);

        Utils.writeErrorLog(context, request.request().url().toString(),
                prefs.getString("phone_number", ""),
                String.valueOf(response.code()),
                response.message(), "");
    }


    /**
     * Synchronously inserts one ErrorLog row in its own transaction on the default Realm.
     * Connection type, OS release, brand and device name are captured at write time.
     */
    public static void writeErrorLog(final Context context, final String service,
                                     final String phoneNumber, final String httpError, final String message, final String signal) {

        Realm logRealm = Realm.getDefaultInstance();
        logRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Ids are assigned as the current maximum plus one, starting at 1 for an empty
                // table; e.g. existing ids 1..7 give 8. This relies on the read and the insert
                // sharing the same write transaction.
                Number maxId = realm.where(ErrorLog.class).max("id");
                int newId = (maxId == null) ? 1 : maxId.intValue() + 1;
                ErrorLog newError = realm.createObject(ErrorLog.class, newId);

                newError.setOs("android");
                newError.setApi(Build.VERSION.RELEASE);
                newError.setData(getConnectionInfo(context));
                newError.setDeviceBrand(Build.BRAND);
                newError.setDeviceVersion(Build.DEVICE);
                newError.setPhoneNumber(phoneNumber);
                newError.setHttpError(httpError);
                newError.setService(service);
                newError.setMessage(message);
                newError.setSignal(signal);
                // The value stored in the imei field is the Settings.Secure ANDROID_ID, not a
                // telephony identifier.
                newError.setImei(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));

                realm.insertOrUpdate(newError);
            }
        });

        // executeTransaction has already committed by this point, so the instance opened for this
        // write can be closed.
        logRealm.close();

    }


    /**
     * Logs the user out locally and then remotely. It resets the logged-in flag, the phone number
     * and the offer refresh timestamp in the tray preferences. In one transaction it deletes the
     * first stored Token and every Offer, then loads the logout URL. The realm argument is not
     * read; a separate default instance is opened and closed.
     */
    public static void logoutFromRealm(Realm realm, Context context) {
        Log.d("Realm", "Logging out from app");
        AppPreferences prefs = new AppPreferences(context);
        prefs.put("logged_in", false);
        prefs.put("phone_number", "");
        prefs.put("prefLastUpdatedOffers", 0);

        Realm tokenRealm = Realm.getDefaultInstance();
        tokenRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Token token = realm.where(Token.class).findFirst();
                // A missing token is tolerated, so logging out twice does not fail.
                if(token != null) {
                    token.deleteFromRealm();
                }
                RealmResults<Offer> offers = realm.where(Offer.class).findAll();
                offers.deleteAllFromRealm();
            }
        });
        tokenRealm.close();

        // A hidden WebView loads the logout URL and hands page events to LogoutWebViewClient. This
        // must be called on the main thread, because WebView construction requires it.
        WebView webView = new WebView(context);
        webView.setWebViewClient(new LogoutWebViewClient());
        webView.setVisibility(View.GONE);
        webView.loadUrl(createLogoutUrl());
    }


    /**
     * Resets the monthly claim counter to 0 in the private shared-preferences file; apply() writes
     * asynchronously.
     */
    public static void upgradeVersion(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("prefSharedPreferences", Context.MODE_PRIVATE);
        prefs.edit().putInt("prefMonthClaim", 0).apply();
    }


    /**
     * The redirect URI is percent-encoded so that it travels as a single query-parameter value.
     */
    private static String createLogoutUrl() {
        return "https://api.bonusklub.example/authenticationendpoint/logout.do?redirect_uri=" +
                URLEncoder.encode("extravyhody://callback_logout/");
    }


    /**
     * Hides the soft keyboard for whichever view currently has focus. If nothing is focused it
     * does nothing, and a context that is not a FragmentActivity only logs the cast failure.
     */
    public static void hideSoftKeyboard(Context context) {
        try {
            FragmentActivity activity = ((FragmentActivity) context);
            View focusedView = activity.getCurrentFocus();

            if (focusedView == null) {
                return;
            }

            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        } catch (ClassCastException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }


    /**
     * Decodes the response's error body into a RestError with the same Retrofit converter that
     * ApiClient uses for normal bodies. If reading or decoding throws IOException, an empty
     * RestError is returned instead.
     */
    public static RestError parseError(retrofit2.Response<?> response) {
        Converter<ResponseBody, RestError> converter =
                ApiClient.getClient().responseBodyConverter(RestError.class, new Annotation[0]);

        RestError error;

        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            error = new RestError();
        }

        return error;
    }


    /**
     * Unboxes the list in iteration order into a new array of the same size; a null element throws
     * NullPointerException.
     */
    public static int[] convertIntegers(List<Integer> integers) {
        int[] ret = new int[integers.size()];
        Iterator<Integer> iterator = integers.iterator();
        for (int i = 0; i < ret.length; i++) {
            ret[i] = iterator.next().intValue();
        }
        return ret;
    }


    /**
     * Compares dotted version strings numerically, part by part, and returns -1, 0 or 1. "1.10" vs
     * "1.9": index 0 matches, so 10 is compared with 9 and the result is 1. "1.2" vs "1.2.0" has
     * no differing part, so the length difference gives -1. A part that is not an integer throws
     * NumberFormatException.
     */
    public static int versionCompare(String str1, String str2) {
        String[] vals1 = str1.split("\\.");
        String[] vals2 = str2.split("\\.");
        int i = 0;
        // set index to first non-equal ordinal or length of shortest version
        // string
        while (i < vals1.length && i < vals2.length && vals1[i].equals(vals2[i])) {
            i++;
        }
        // compare first non-equal ordinal number
        if (i < vals1.length && i < vals2.length) {
            int diff = Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i]));
            return Integer.signum(diff);
        } else {
            // the strings are equal or one string is a substring of the other
            // e.g. "1.2.3" = "1.2.3" or "1.2.3" < "1.2.3.4"
            return Integer.signum(vals1.length - vals2.length);
        }
    }


    /**
     * Returns the versionName of this app's package, or "" if the package lookup fails.
     */
    public static String getAppVersion(Context context) {
        PackageInfo pInfo = null;
        String version = "";
        try {
            pInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Error", e.toString());
        }

        return version;
    }

    /**
     * Does nothing when fine location is already granted. Otherwise it shows the rationale dialog
     * and requests the permission only after the user confirms, or requests it directly when no
     * rationale is due. The result arrives in the activity's permission callback under
     * MainActivity's fine-location request code.
     */
    public static void checkLocationPermission(Context context, boolean needed) {
        final FragmentActivity activity = ((FragmentActivity) context);

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(R.string.permission_request);
                builder.setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                MainActivity.MY_PERMISSIONS_REQUEST_FINE_LOCATION);
                    }
                });
                builder.show();
                // Records in a static application field that the rationale dialog was shown; this
                // is set as soon as show() returns, not when the user answers.
                MyApplication.isLocationDialogShown = true;
            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MainActivity.MY_PERMISSIONS_REQUEST_FINE_LOCATION);
            }
        }
    }

    /**
     * Does nothing when the write-storage permission is already granted. While the stored
     * "prefShownLocationRequest" flag is false, an explanation dialog is shown and both confirming
     * and cancelling it lead to the permission request. Once the flag is true, the permission is
     * requested directly only when needed is true.
     */
    public static void checkStoragePermission(Context context, boolean needed) {
        final FragmentActivity activity = ((FragmentActivity) context);

        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {


                AppPreferences prefs = new AppPreferences(activity);
                if(!prefs.getBoolean("prefShownLocationRequest", false)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(R.string.permission_request);
                    builder.setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    MainActivity.MY_PERMISSIONS_REQUEST_STORAGE);
                        }
                    });
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    MainActivity.MY_PERMISSIONS_REQUEST_STORAGE);
                        }
                    });
                    builder.show();
                } else if(needed) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MainActivity.MY_PERMISSIONS_REQUEST_STORAGE);
                }
        }
    }


    /**
     * Runs the anniversary check with a no-op completion callback.
     */
    public static void checkAnniversary(final Context context, final boolean isMarketing,
                                        final int offerId) {
        checkAnniversary(context, isMarketing, offerId, new MyCallback() {
            @Override
            public void onFinish() {
            }
        } );
    }

    /**
     * Checks offer availability for the logged-in user and routes the outcome. With no stored
     * token a login popup opens instead. Otherwise the availability call runs asynchronously and
     * its response codes pick the next step. The Context must be a MainActivity, as several
     * branches cast it.
     */
    public static void checkAnniversary(final Context context, final boolean isMarketing,
                                        final int offerId, final MyCallback callback) {
        Realm realm = Realm.getDefaultInstance();
        final Token token = realm.where(Token.class).findFirst();

        // Without a token, the login popup receives the offer id and the marketing flag, so the
        // check can continue after login; the Realm is closed before returning.
        if (token == null) {
            LoginPopup fragment = new LoginPopup();
            fragment.setOfferId(offerId);
            fragment.setAnniversary(isMarketing);
            fragment.show(((MainActivity) context).getSupportFragmentManager(), "Login Popup");
            realm.close();
            return;
        }

        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        // The token string is read before the Realm is closed, because a managed Realm object
        // cannot be accessed once its instance is closed.
        Call<CheckAvailabilityResponse> call = apiService.checkAvailability("Bearer " + token.getToken());
        realm.close();
        call.enqueue(new retrofit2.Callback<CheckAvailabilityResponse>() {
            @Override
            public void onResponse(Call<CheckAvailabilityResponse> call, final Response<CheckAvailabilityResponse> response) {
                int statusCode = response.code();

                switch (statusCode) {
                    // 201: marketing callers see the no-offers popup wired to MainActivity's
                    // listener, and in that case the callback is not called; other callers just
                    // continue through the callback.
                    case 201:
                        if (isMarketing) {
                            NoOffersPopup fragment = new NoOffersPopup();
                            fragment.setOnClickInterface(((MainActivity) context).getNoOffersListener());
                            fragment.show(((MainActivity) context).getSupportFragmentManager(), "NoOffers popup");
                        } else {
                            callback.onFinish();
                        }
                        break;
                    case 200:
                        // 200 with marketing: every returned claimed id is looked up in an async
                        // transaction and, if stored locally, flagged as claimed; unknown ids are
                        // skipped. The Realm opened here is closed, and the callback fired, only
                        // on success.
                        if (isMarketing) {
                            Realm realm = Realm.getDefaultInstance();
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    List<Integer> offers = response.body().getClaimed();
                                    for (Integer offerId : offers) {
                                        Offer offer = realm.where(Offer.class).equalTo("mId", offerId).findFirst();
                                        if (offer != null) {
                                            offer.setClaimed(true);
                                        }
                                    }
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    realm.close();
                                    callback.onFinish();
                                }
                            });
                        } else {
                            callback.onFinish();
                        }
                        break;
                    // 401: the session is treated as expired. The user is logged out locally and
                    // remotely, and a login popup opens with the offer id and the anniversary flag
                    // forced to true.
                    case 401:
                        Realm logoutRealm = Realm.getDefaultInstance();
                        Utils.logoutFromRealm(logoutRealm, context);
                        logoutRealm.close();
                        LoginPopup loginPopup = new LoginPopup();
                        loginPopup.setOfferId(offerId);
                        loginPopup.setAnniversary(true);
                        loginPopup.show(((MainActivity) context).getSupportFragmentManager(), "Login Popup");
                        break;
                    // Any other status is stored as an ErrorLog, and its server message is shown
                    // in the error popup, whose default accept action opens the profile screen.
                    default:
                        Utils.writeError(context, call, response);
                        RestError error = Utils.parseError(response);
                        if (error != null) {
                            Utils.showError(context, error.getMessage());
                        }
                        break;
                }
            }

            // Network or conversion failures are only logged; no popup is shown and the callback
            // is not called.
            @Override
            public void onFailure(Call<CheckAvailabilityResponse> call, Throwable t) {
                // Log error here since request failed

                Log.e("Utils", t.getMessage(), t);
            }
        });
    }


    /**
     * Shows the error popup with a default accept action that replaces the current screen with
     * ProfileFragment.newInstance(false).
     */
    public static void showError(Context context, String message) {
        showError(context, message, new OnErrorAcceptedCallback() {
            @Override
            public void onClick() {
                Utils.replaceFragment(context, ProfileFragment.newInstance(false));
            }
        });
    }


    /**
     * A context that is not a FragmentActivity only logs and returns, so no popup appears. The
     * keyboard is hidden first, then the popup is shown with the given text and accept callback.
     */
    public static void showError(Context context, String message, OnErrorAcceptedCallback callback) {
        FragmentActivity activity;
        try {
            activity = ((FragmentActivity) context);
        } catch (ClassCastException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return;
        }
        hideSoftKeyboard(activity);

        ErrorPopup errorPopup = new ErrorPopup();
        errorPopup.setText(message);
        errorPopup.setCallback(callback);
        errorPopup.show(activity.getSupportFragmentManager(), "Error");
    }



    /**
     * Replaces the content of root_layout without clearing history and without adding a back-stack
     * entry.
     */
    public static void replaceFragment(Context context, Fragment fragment) {
        Utils.replaceFragment(context, fragment, false, false);
    }


    public static void replaceFragment(Context context, Fragment fragment, boolean clearTransaction) {
        Utils.replaceFragment(context, fragment, clearTransaction, false);
    }


    /**
     * Swaps the fragment in root_layout. A context that is not a FragmentActivity logs and aborts.
     */
    public static void replaceFragment(Context context, Fragment fragment, boolean clearTransaction, boolean addToBackStack) {
        FragmentActivity activity;
        try {
            activity = ((FragmentActivity) context);
        } catch (ClassCastException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment topFragment = fm.findFragmentById(R.id.root_layout);

        if(clearTransaction) {
            // Popping with a null name and the INCLUSIVE flag removes every back-stack entry, so
            // back navigation cannot return to earlier screens.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        // Only when addToBackStack is true can Back undo the replacement; otherwise the previous
        // fragment is discarded.
        if(addToBackStack) {
            fm.beginTransaction()
                    .replace(R.id.root_layout, fragment)
                    .addToBackStack(null)
                    .commit();
        } else {
            fm.beginTransaction().replace(R.id.root_layout, fragment).commit();
        }
    }

    /**
     * Opens the URL in a custom tab with the back-arrow close icon, the page title and the accent
     * toolbar colour. CustomTabActivityHelper receives a WebviewFallback for the case where no
     * custom-tab provider is present.
     */
    public static void launchChromeCustomTab(FragmentActivity activity, String url) {
        Uri uri = Uri.parse(url);
        final CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();

        Bitmap closeIcon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_arrow_back_white_24dp);

        intentBuilder.setCloseButtonIcon(closeIcon);
        intentBuilder.setShowTitle(true);
        intentBuilder.setToolbarColor(activity.getResources().getColor(R.color.colorAccent));
        CustomTabsIntent customTabsIntent = intentBuilder.build();
        // CLEAR_TOP is added to the underlying intent so that a matching activity already in the
        // task is brought forward rather than stacked again.
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        CustomTabActivityHelper.openCustomTab(activity, customTabsIntent, uri, new WebviewFallback());
    }


    /**
     * Runs the agreement check with a no-op continuation.
     */
    public static void checkAgreements(Context context, String agreements, String accepted) {
        checkAgreements(context, agreements, accepted, new MyCallback() {
            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * Continues through the callback only when agreements equals "accepted" and accepted is not
     * "ask"; null values fail the first test safely because the literal is the receiver. Every
     * other combination opens the agreements popup, and the callback is not called on that path.
     */
    public static void checkAgreements(Context context, String agreements, String accepted, MyCallback callback) {
        if ("accepted".equals(agreements) && !"ask".equals(accepted)) {
            // pokracuj
            callback.onFinish();
        } else {
            askAgreements(context, false, false);
        }
    }


    /**
     * Shows the agreements popup unless one tagged "agreements_popup" is already in MainActivity's
     * fragment manager, so repeated calls do not stack dialogs.
     */
    public static void askAgreements(Context context, boolean required, boolean fromMenu) {
        FragmentManager fragmentManager = ((MainActivity) context).getSupportFragmentManager();
        AgreementsPopup oldAgreementsPopup = (AgreementsPopup) fragmentManager
                .findFragmentByTag("agreements_popup");

        if (oldAgreementsPopup == null) {
            AgreementsPopup agreementsPopup = AgreementsPopup.newInstance(required, fromMenu);
            agreementsPopup.show(((MainActivity) context).getSupportFragmentManager(), "agreements_popup");
        }
    }


    /**
     * Probes internet reachability off the main thread by resolving a public host name. The
     * callback is invoked on the background thread, so UI work inside it must be posted to the
     * main thread.
     */
    public static class CheckInternetConnectionTask extends AsyncTask<Void, Void, Void> {

        TaskCallback callback;

        public CheckInternetConnectionTask(TaskCallback callback) {
            this.callback = callback;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A resolution failure, such as UnknownHostException when offline, falls into the
                // catch block and reports onError.
                InetAddress ipAddr = InetAddress.getByName("google.com");

                if (ipAddr.equals("")) {
                    callback.onError();
                } else {
                    callback.onFinish();
                }

            } catch (Exception e) {
                Log.e(TAG, Log.getStackTraceString(e));
                callback.onError();
            }
            return null;
        }

    }
}
