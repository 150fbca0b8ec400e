/*
 * Performs a one-shot geo check each time it is started. It connects a GoogleApiClient, requests
 * high-accuracy fused location updates, and compares the first fix with every GPS point of every
 * stored offer. Matching offers are those within a point's radius, inside a daytime window and
 * under the daily limits. They are counted in AppPreferences, and after agreements are reloaded
 * they are either broadcast to a running MainActivity or shown as a notification and saved as a
 * geo NotificationMdl. The service stops itself after handling that first location.
 */
package sk.o2.vyhody.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

import sk.o2.vyhody.R;
import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.objects.Content;
import sk.o2.vyhody.objects.Gps;
import sk.o2.vyhody.objects.NotificationMdl;
import sk.o2.vyhody.objects.Offer;
import sk.o2.vyhody.objects.RealmInt;
import sk.o2.vyhody.objects.Static;
import sk.o2.vyhody.utils.ApiCallback;
import sk.o2.vyhody.utils.NetworkUtils;
import sk.o2.vyhody.utils.Utils;

public class GPSTracker extends Service implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    private static final String TAG = GPSTracker.class.getSimpleName();

    // Same as the ControlService check interval, in milliseconds
    public static long UPDATE_INTERVAL_IN_MILLISECONDS = ControlService.checkInterval;
    // Half of the regular update interval
    public static long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    /**
     * Built only when fine-location permission is granted, so it stays null otherwise; onDestroy
     * checks for that.
     */
    protected GoogleApiClient mGoogleApiClient;
    protected LocationRequest mLocationRequest;

    private Realm realm;
    private AppPreferences prefs;

    public GPSTracker() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service is started with startForegroundService from Android O, so it must call
        // startForeground promptly with a notification on this channel. Earlier versions need no
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "sk.o2.vyhody.notify.GEO";

            Notification.Builder builder = new Notification.Builder(this, CHANNEL_ID)
                    .setContentTitle(getString(R.string.app_name))
                    .setSmallIcon(R.drawable.vector_drawable_pin)
                    .setAutoCancel(true);

            Notification notification = builder.build();
            startForeground(1, notification);
        }

        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        realm = Realm.getDefaultInstance();
        prefs = new AppPreferences(this);

        // Without fine-location permission the service stops at once, and the client is never
        // built or connected.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            stopSelf();
        } else {
            buildGoogleApiClient();
            // Connecting is asynchronous; location updates are requested later in onConnected.
            mGoogleApiClient.connect();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
        // The client is null when permission was missing in onCreate.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Log.i(TAG, "Disconnecting GoogleApiClient");
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Fills three parallel lists with one GPS unique ID, offer ID and offer name for each matching
     * offer, and saves the updated counters. It sends the result only if the marketing agreement
     * is accepted once agreements are reloaded. It returns with no action on a null location or
     * Static, or when no offer matches.
     */
    public void broadcastLocationFound(Location location, Static st) {
        if (location == null || st == null)
            return;

        final ArrayList<String> uniqueIds = new ArrayList<>();
        final ArrayList<Integer> offerIds = new ArrayList<>();
        final ArrayList<String> offerNames = new ArrayList<>();
        List<Offer> offers = realm.where(Offer.class).findAll();

        boolean push_offer = false;

        for (int i=0; i<offers.size(); i++) {
            Offer offer = offers.get(i);
            List<Gps> gpsList = offer.getGps();
            for (int j=0; j<gpsList.size(); j++) {

                // The counters are read inside the inner loop, so a value written for an earlier
                // offer's match in this pass is seen by the later offers.
                int prefTimesShownOfferId = prefs.getInt("prefTimesShownOfferId" + offer.getmId(), 0);
                long prefLastShownOfferId = prefs.getLong("prefLastShownOfferId" + offer.getmId(), 0);
                int prefTimesShownOffers = prefs.getInt("prefTimesShownOffers", 0);

                double distance = Utils.distanceBetween(gpsList.get(j).getLatitude(), gpsList.get(j).getLongitude(), location.getLatitude(), location.getLongitude());

                // A match needs all of these: the distance is below the point's radius, and the
                // start of the day after the offer's last showing has passed. The current time
                // must also lie between today's eight-hour and twenty-one-hour marks, and both
                // counters must be under the daily limits in Static constants. Example: with
                // daily_geo_total 3 and two earlier matches today, prefTimesShownOffers is 2, so
                // exactly one more offer can match.
                if(distance < gpsList.get(j).getRadius() && Utils.millisStartOfNextDay(prefLastShownOfferId)<System.currentTimeMillis() && System.currentTimeMillis()>Utils.millisCurrentDayPlusEightHours() && System.currentTimeMillis()<Utils.millisCurrentDayPlusTwentyOneHours() && prefTimesShownOfferId < st.getConstants().getDaily_geo_per_offer() && prefTimesShownOffers < st.getConstants().getDaily_geo_total()) {

                    uniqueIds.add(gpsList.get(j).getUniqueID());
                    offerIds.add(offer.getmId());
                    offerNames.add(offer.getName());

                    prefs.put("prefTimesShownOffers", (prefTimesShownOffers+1));

                    prefs.put("prefTimesShownOfferId" + offer.getmId(), prefTimesShownOfferId+1);
                    prefs.put("prefLastShownOfferId" + offer.getmId(), System.currentTimeMillis());

                    if (offer.isPush_offer()) {
                        push_offer = true;
                    }

                    // Stops at the first matching point, so each offer is added and counted at
                    // most once per pass.
                    break;
                }
            }
        }

        if (uniqueIds.size() == 0)
            return;

        Log.v(TAG, "Location found");

        // The anonymous callback needs an effectively final copy of the flag.
        final boolean finalPush_offer = push_offer;

        // The counters above are already saved, so they stay incremented even when onError runs or
        // the agreement is not accepted.
        NetworkUtils.loadAgreements(this, NetworkUtils.getApiService(), realm, new ApiCallback() {
            @Override
            public void onSuccess() {
                // Defaults to forbidden, so nothing is sent when the preference was never stored;
                // only the exact string accepted enables sending.
                String mktAgreement = prefs.getString("prefMktAgreement", "forbidden");
                Log.d(TAG, "mktAgreement: " + mktAgreement);
                if ("accepted".equals(mktAgreement)) {
                    sendNotify(uniqueIds, offerIds, offerNames, finalPush_offer);
                }
            }

            @Override
            public void onError() {

            }
        });

    }

    /**
     * Logs an analytics event, then hands the unique IDs to a running MainActivity by broadcast
     * or, when it is not active, posts a notification and records a geo feed entry in Realm. The
     * three lists are parallel and hold at least one entry, because broadcastLocationFound returns
     * early when nothing matched.
     */
    private void sendNotify(ArrayList<String> uniqueIds, ArrayList<Integer> offerIds, ArrayList<String> offerNames, boolean push_offer) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(GPSTracker.this);
        Bundle bundle = new Bundle();

        bundle.putString("phone_number", prefs.getString("phone_number", ""));
        // One match logs ev_notify_geo with the single ID and name. Several matches log
        // ev_notify_geo_list with the values joined by commas, each followed by a comma, so IDs 4
        // and 9 give 4,9,.
        if (uniqueIds.size() == 1) {
            bundle.putString("offer_id", String.valueOf(offerIds.get(0)));
            bundle.putString("offer_name", offerNames.get(0));
            firebaseAnalytics.logEvent("ev_notify_geo", bundle);
        }
        else {
            StringBuilder ids = new StringBuilder();
            StringBuilder names = new StringBuilder();

            for (int id : offerIds) {
                ids.append(String.valueOf(id)).append(",");
            }

            for (String name : offerNames) {
                names.append(name).append(",");
            }

            bundle.putString("o_ids", ids.toString());
            bundle.putString("o_names", names.toString());
            firebaseAnalytics.logEvent("ev_notify_geo_list", bundle);
        }

        // In the broadcast path no notification or feed entry is created; the receiver gets the
        // unique IDs and the push flag.
        if (MainActivity.active) {
            Intent intent = new Intent("sk.o2.o2.services.gpstracker");
            intent.putStringArrayListExtra("gps_list", uniqueIds);
            intent.putExtra("push_offer", push_offer);
            sendBroadcast(intent);
        } else {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(GPSTracker.this, "sk.o2.vyhody.notify.PUSH");
            mBuilder.setColor(ContextCompat.getColor(GPSTracker.this, R.color.colorBlue));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mBuilder.setSmallIcon(sk.o2.vyhody.R.drawable.vector_drawable_pin);
            } else {
                mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            }

            String bigTitle, bigText;
            if (uniqueIds.size() == 1) {
                bigTitle = getResources().getStringArray(sk.o2.vyhody.R.array.popup_set)[0];

                // A separate Realm instance is opened for this lookup and closed once the name is
                // read.
                Realm secondRealm = Realm.getDefaultInstance();
                Offer offer = secondRealm.where(Offer.class).equalTo("mId", offerIds.get(0)).findFirst();
                bigText = offer.getName() + ".  Spravte si radosť ešte dnes.";
                secondRealm.close();
            } else {
                // The second popup_set entry is a format string that receives the number of
                // matches.
                bigTitle = String.format(getResources().getStringArray(sk.o2.vyhody.R.array.popup_set)[1], uniqueIds.size());
                bigText = "Spravte si radosť ešte dnes.";
            }

            Intent resultIntent = new Intent(GPSTracker.this, MainActivity.class);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            resultIntent.putExtra("extraGeo", true);

            // Several offers go to MainActivity as an int array; a single offer goes as its ID and
            // name.
            if (offerIds.size()>1) {
                resultIntent.putExtra("extraOfferList", Utils.convertIntegers(offerIds));
            } else {
                resultIntent.putExtra("extraOfferId", offerIds.get(0));
                resultIntent.putExtra("extraOfferName", offerNames.get(0));
            }

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras. Notification ID 0 replaces any earlier geo notification.
            PendingIntent pendingIntent = PendingIntent.getActivity(GPSTracker.this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(pendingIntent);

            mBuilder.setContentTitle(bigTitle);
            mBuilder.setContentText(bigText);
            mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(bigText));
            mBuilder.setAutoCancel(true);

            NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotifyMgr.notify(0, mBuilder.build());

            realm.beginTransaction();

            // Feed IDs for these entries count down. The first one is 0 and each later one is the
            // current minimum id minus 1, so stored ids 5, 0 and -2 give -3, which is below every
            // existing id.
            int feedId = 0;
            if (realm.where(NotificationMdl.class).findFirst() != null) {
                feedId = realm.where(NotificationMdl.class).min("id").intValue() - 1;
            }

            NotificationMdl feed = realm.createObject(NotificationMdl.class, feedId);
            Content content = realm.createObject(Content.class);

            // Several offers are stored as a list of RealmInt wrappers, each copied into Realm; a
            // single offer is stored as a plain ID.
            if (offerIds.size() > 1) {
                RealmList<RealmInt> offers = new RealmList<>();

                for (int value : offerIds) {
                    RealmInt realmInt = new RealmInt();
                    realmInt.setVal(value);
                    offers.add(realm.copyToRealm(realmInt));
                }
                content.setOffer_list(offers);
            }
            else {
                content.setOffer(offerIds.get(0));
            }

            feed.setUsed(false);
            feed.setType("geo");
            feed.setContent(content);
            feed.setCreated(System.currentTimeMillis()/1000);
            feed.setValid_to(System.currentTimeMillis()/1000+86400); //Validity is 1 day
            // One offer uses the push text for a push offer and popup_set[0] otherwise. Two to
            // four offers use popup_set[1], and five or more use popup_set[2], both formatted with
            // the count.
            if (offerIds.size() == 1) {
                if (push_offer) {
                    feed.setText(getString(R.string.push_notification));
                } else {
                    feed.setText(getResources().getStringArray(sk.o2.vyhody.R.array.popup_set)[0]);
                }
            } else if (offerIds.size() < 5) {
                feed.setText(String.format(getResources().getStringArray(sk.o2.vyhody.R.array.popup_set)[1], offerIds.size()));
            } else {
                feed.setText(String.format(getResources().getStringArray(sk.o2.vyhody.R.array.popup_set)[2], offerIds.size()));
            }
            realm.insertOrUpdate(feed);
            realm.commitTransaction();

        }
    }

    protected void startLocationUpdates() {
        // Permission is checked again because it can be revoked between onCreate and the moment
        // the client connects.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient, mLocationRequest, this);
        }
    }

    /**
     * Removing updates and stopping the service ends this one-shot check; ControlService starts a
     * new one on its next tick.
     */
    protected void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(
                mGoogleApiClient, this);
        stopSelf();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.i(TAG, "Connected to GoogleApiClient");
        startLocationUpdates();
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.i(TAG, "Location changed");

        AppPreferences prefs = new AppPreferences(GPSTracker.this);

        // The daily counters are reset the first time a location arrives after the start of the
        // day that follows the last reset. The reset time is stored before refreshCounters runs.
        if (Utils.millisStartOfNextDay(prefs.getLong("geo_last_updated", 0L)) < System.currentTimeMillis()) {
            prefs.put("geo_last_updated", System.currentTimeMillis());
            refreshCounters();
        }

        // May be null when no Static is stored, in which case broadcastLocationFound returns at
        // once.
        Static st = realm.where(Static.class).findFirst();
        broadcastLocationFound(location, st);

        // Only the first delivered location is used.
        stopLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.i("TAG", "Connection suspended");
        // Reconnects right away, and onConnected then requests updates again.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.i("TAG", "Connection failed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode());
    }

    protected synchronized void buildGoogleApiClient() {
        Log.i("TAG", "Building GoogleApiClient");
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        createLocationRequest();
    }

    /**
     * Uses the intervals copied from ControlService.checkInterval when this class was loaded, with
     * a fastest interval of half that value, for example 60000 and 30000 ms.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Sets the total counter and each stored offer's per-offer counter back to 0 in
     * AppPreferences, leaving the last-shown times unchanged. It uses its own Realm instance only
     * to list the offers and closes it at the end.
     */
    public void refreshCounters() {
        Log.i(TAG, "Refreshing counters");

        Realm realm = Realm.getDefaultInstance();
        List<Offer> offers = realm.where(Offer.class).findAll();

        for (final Offer offer : offers) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(@NonNull Realm realm) {
                    prefs.put("prefTimesShownOffers", 0);
                    prefs.put("prefTimesShownOfferId" + offer.getmId(), 0);
                }
            });
        }
        realm.close();
    }

}
