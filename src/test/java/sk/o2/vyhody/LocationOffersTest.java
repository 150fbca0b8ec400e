package sk.o2.vyhody;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static stubs.device.Device.app;
import static stubs.device.Device.launch;
import static stubs.device.Device.shows;
import static stubs.device.Device.top;
import static stubs.device.Device.waitFor;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import io.realm.Realm;
import io.realm.Sort;
import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.fragments.OfferDetailFragment;
import sk.o2.vyhody.objects.Content;
import sk.o2.vyhody.objects.NotificationMdl;
import sk.o2.vyhody.objects.RealmInt;
import sk.o2.vyhody.services.GPSTracker;
import sk.o2.vyhody.utils.Utils;
import stubs.device.Device;

/** Job 13: offers near the device, in the hours and daily limits of Static's constants (1 per offer, 3 in all). */
public class LocationOffersTest extends AppTest {
	/**
	 * setLocalTime changes the JVM-wide default zones, so the originals are kept for restore().
	 */
	private final TimeZone zone = TimeZone.getDefault();
	private final DateTimeZone jodaZone = DateTimeZone.getDefault();

	@Before
	public void noonWithLocationAllowed() {
		setLocalTime(12);
		shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
	}

	@After
	public void restore() {
		TimeZone.setDefault(zone);
		DateTimeZone.setDefault(jodaZone);
		// Turned off again so that later tests do not start the services.
		Device.startServices = false;
	}

	@Test
	public void nearbyOfferIsToldToTheOpenApp() {
		prefs().put("allow_geopush", true); // location offers on in the notification settings
		Device.startServices = true; // MainActivity starts ControlService, which starts GPSTracker
		startApp();
		logIn();
		// The badge is the second child of the notifications tab. A hidden badge counts as 0
		// unread.
		TextView badge = (TextView) ((ViewGroup) ((ViewGroup) top().findViewById(R.id.bottom_navigation)).getChildAt(MainActivity.TAB_NOTIFY)).getChildAt(1);
		int unread = badge.getVisibility() == TextView.VISIBLE ? Integer.parseInt(badge.getText().toString()) : 0;
		locate(48.1605, 17.1405); // by Fitness Golem
		waitFor(() -> shows(top().findViewById(R.id.container_for_snackbar), "Vo vašom okolí je Extra výhoda."));
		assertEquals(String.valueOf(unread + 1), badge.getText().toString());
		// The newest geo notification comes first and names offer 4.
		assertEquals(4, geoNotifications().get(0).getContent().getOffer());
	}

	@Test
	public void eachOfferOnceADayAndThreeInAllThenTheNotificationOpensTheOffer() {
		startApp();
		logIn();
		leaveApp(); // closed, the app gets system notifications
		assertEquals(List.of(1), offersNotifiedAt(48.138, 17.118)); // by Cinema City only
		assertEquals(List.of(4), offersNotifiedAt(48.1605, 17.1405)); // by Fitness Golem only
		// by Cinema City (told today already), Martinus, and O2 Prekvapenie (one more than the day's three)
		assertEquals(List.of(5), offersNotifiedAt(48.1448, 17.1110));
		// Opening the first posted notification's intent must show Martinus' detail.
		launch(shadowOf(shadowOf(notificationManager()).getAllNotifications().get(0).contentIntent).getSavedIntent());
		waitFor(() -> screen() instanceof OfferDetailFragment && shows(screen().getView(), "Martinus"));
	}

	@Test
	public void noLocationOffersBefore8OrAfter21() {
		startApp();
		logIn();
		leaveApp();
		// 22:00 and 7:00 are outside the allowed hours, so the noon notification is the only one
		// stored.
		setLocalTime(22);
		startTracker();
		locate(48.1605, 17.1405); // by Fitness Golem
		setLocalTime(7);
		startTracker();
		locate(49.1050, 19.5670); // by Aquapark Tatralandia
		setLocalTime(12);
		assertEquals(List.of(1), offersNotifiedAt(48.138, 17.118)); // by Cinema City at noon
		assertEquals(1, geoNotifications().size());
	}

	@Test
	public void distanceBetweenIsInMetres() {
		// Expected about 668 m, within 5 m.
		assertEquals(668, Utils.distanceBetween(48.1440, 17.1135, 48.1486, 17.1077), 5); // two shops in Bratislava
	}

	/** Makes it the given full hour of the day here and now, by moving the time zone. */
	private static void setLocalTime(int hour) {
		// The offset is the wanted hour minus the current UTC time of day, wrapped to ±12 h. At
		// 09:30 UTC, hour 12 gives +2.5 h and hour 22 gives -11.5 h, which is 22:00 the day
		// before.
		long day = 24 * 3600_000L;
		int offset = (int) (Math.floorMod(hour * 3600_000L - System.currentTimeMillis() % day + day / 2, day) - day / 2);
		TimeZone.setDefault(new SimpleTimeZone(offset, "Test"));
		DateTimeZone.setDefault(DateTimeZone.forOffsetMillis(offset));
	}

	/** Starts GPSTracker, as ControlService does every gps_update_frequency seconds. */
	private static void startTracker() {
		// Flags 0 and start id 1.
		Robolectric.buildService(GPSTracker.class).create().startCommand(0, 1);
	}

	/** The device finds itself at the place, once GPSTracker listens; returns when GPSTracker has taken it. */
	private static void locate(double latitude, double longitude) {
		LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
		// Waits until the tracker listens before sending the location. The removal of its listener
		// then marks the location as taken.
		waitFor(() -> !shadowOf(manager).getRequestLocationUpdateListeners().isEmpty());
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		shadowOf(manager).simulateLocation(location);
		waitFor(() -> shadowOf(manager).getRequestLocationUpdateListeners().isEmpty());
	}

	/** The offers of the geo notification that GPSTracker stores for the place (the newest takes the lowest id). */
	private static List<Integer> offersNotifiedAt(double latitude, double longitude) {
		int before = geoNotifications().size();
		startTracker();
		locate(latitude, longitude);
		// Waits for a new geo notification. A place with nothing to notify would never satisfy
		// this.
		waitFor(() -> geoNotifications().size() > before);
		Content content = geoNotifications().get(0).getContent();
		List<Integer> offers = new ArrayList<>();
		// A single offer is held in offer, several in offer_list.
		if (content.getOffer_list() == null || content.getOffer_list().isEmpty()) {
			offers.add(content.getOffer());
		} else {
			for (RealmInt id : content.getOffer_list()) {
				offers.add(id.getVal());
			}
		}
		return offers;
	}

	private static List<NotificationMdl> geoNotifications() {
		return Realm.getDefaultInstance().where(NotificationMdl.class).equalTo("type", "geo").findAllSorted("id", Sort.ASCENDING);
	}

	private static NotificationManager notificationManager() {
		return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
