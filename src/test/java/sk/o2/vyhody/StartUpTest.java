/*
 * Checks the app's start-up against the local back end: the requests of a first start and their
 * order, what they store in Realm, and the requests of later starts before and after login. It
 * also checks the blocking dialog shown when the server refuses the app's version, and how version
 * strings compare.
 */
package sk.o2.vyhody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.device.Device.app;
import static stubs.device.Device.launch;
import static stubs.device.Device.top;
import static stubs.device.Device.waitFor;
import static stubs.device.Device.waitMillis;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import sk.o2.vyhody.activities.AskForQuestionsActivity;
import sk.o2.vyhody.activities.SplashActivity;
import sk.o2.vyhody.objects.Form;
import sk.o2.vyhody.objects.NotificationMdl;
import sk.o2.vyhody.objects.Static;
import sk.o2.vyhody.objects.TripTexts;
import sk.o2.vyhody.utils.Utils;

public class StartUpTest extends AppTest {

	@Test
	public void firstStartAsksQuestionsThenStartsOpenOffersAndLoadTheUsersOwnData() {
		SplashActivity splash = (SplashActivity) launch(new Intent(app(), SplashActivity.class));
		waitFor(() -> top() instanceof AskForQuestionsActivity);
		assertEquals("the three path segments animated", 3, splash.getPathIndex());
		assertInOrder("POST /api/version", "POST /api/device", "GET /api/static?updated_at=0", "POST /api/notifications");
		assertEquals(4, Realm.getDefaultInstance().where(Form.class).findAll().size());
		TripTexts trip = Realm.getDefaultInstance().where(Static.class).findFirst().getNavigation().getTriptexts();
		assertEquals("Počas jazdy ste používali telefón.", trip.getFailPhone().get(0));
		assertEquals("Jazdili ste príliš rýchlo.", trip.getFailSpeed().get(0));
		assertEquals("the current public notifications", 3, Realm.getDefaultInstance().where(NotificationMdl.class).findAll().size());

		startApp();
		assertTrue(served().contains("GET /api/static?updated_at=1772323200"));

		logIn();
		// served() keeps every request of the test, so its length here marks where this start's
		// requests begin.
		int before = served().length();
		startApp();
		assertTrue(served().substring(before).contains("GET /api/profile"));
		assertEquals("the user's own notification too", 4, Realm.getDefaultInstance().where(NotificationMdl.class).findAll().size());
	}

	@Test
	public void refusedVersionShowsForcedUpdate() throws Exception {
		launch(new Intent(app(), SplashActivity.class));
		waitFor(() -> top() instanceof AskForQuestionsActivity);

		// The back end is restarted accepting only 5.3.0, so the installed version is refused
		// until it is set to 5.3.0 below.
		restartBackEnd("\"versions\": [\"5.2.0\", \"5.2.1\", \"5.2.2\"]", "\"versions\": [\"5.3.0\"]");
		int before = served().length();
		launch(new Intent(app(), SplashActivity.class));
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Táto verzia aplikácie O2 Výhody už nie je podporovaná. Aktualizujte ju, prosím, v obchode Google Play.",
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		// 2000 ms are 40 steps of 50 ms of looper time; the splash must stay on top, and no POST
		// /api/device may follow.
		waitMillis(2000);
		assertTrue("the start stops at the dialog", top() instanceof SplashActivity);
		assertFalse(served().substring(before).contains("POST /api/device"));

		// the app updated to a version that the server takes starts as usual
		shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "5.3.0";
		startApp();
	}

	@Test
	public void versionsCompareByNumber() {
		assertEquals(0, Utils.versionCompare("5.2.2", "5.2.2"));
		// Parts compare as numbers: 2 is less than 10, though as text "2" sorts after "10".
		assertEquals(-1, Utils.versionCompare("5.2.2", "5.2.10"));
		// The first part decides: 10 > 9, whatever follows.
		assertEquals(1, Utils.versionCompare("10.0", "9.9.9"));
		// A missing part is expected to rank below 0: 5.2 comes before 5.2.0.
		assertEquals(-1, Utils.versionCompare("5.2", "5.2.0"));
	}

	/**
	 * Each request is searched from where the previous one was found, so a request that occurs
	 * only before its predecessor fails the assertion.
	 */
	private void assertInOrder(String... requests) {
		int at = 0;
		for (String request : requests) {
			at = served().indexOf(request, at);
			assertTrue(request + " in order in " + served(), at >= 0);
		}
	}
}
