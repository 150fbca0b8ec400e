/*
 * Exercises the profile tab and its screens. The questions screen sends its answers to the server
 * when it is closed; serverProfile reads them back with the stored token. The notification
 * switches store "true"/"false" strings and, when location is turned back on, ask for the
 * permission again. The about page, the store page and the share links open outside the app and
 * are read from the next started activity. The contact form refuses a send with no e-mail or no
 * message before anything reaches the server.
 */
package sk.o2.vyhody;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.device.Device.app;
import static stubs.device.Device.shows;
import static stubs.device.Device.tap;
import static stubs.device.Device.top;
import static stubs.device.Device.waitFor;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

import io.realm.Realm;
import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.fragments.AboutAppFragment;
import sk.o2.vyhody.fragments.ContactUsFragment;
import sk.o2.vyhody.fragments.NotificationSettingsFragment;
import sk.o2.vyhody.fragments.QuestionsSettingsFragment;
import sk.o2.vyhody.objects.Token;

/** Job 12: the profile tab and its settings. */
public class ProfileTest extends AppTest {
	/**
	 * Only the start of the refusal toast is compared.
	 */
	static final String REFUSED = "Email and message must";

	@Test
	public void preferencesKeepOneAnswerForRadioAndSeveralForCheckboxAndAreSavedOnLeaving() {
		startApp();
		logIn();
		tab(MainActivity.TAB_PROFILE);
		click(top().findViewById(R.id.my_profile));
		waitFor(() -> screen() instanceof QuestionsSettingsFragment && shows(screen().getView(), "Muž"));
		tap("Muž"); // a single choice: "Žena", answered before, goes off
		tap("Šport"); // several choices: 21 and 23, answered before, stay
		click(top().findViewById(R.id.close)); // leaving the screen saves the answers
		// The save happens after the screen closes, so the server's profile is polled until answer
		// 11 shows up.
		waitFor(() -> serverProfile().contains("{\"question_id\":1,\"answer_id\":11}"));
		// 12 is gone because question 1 keeps a single answer.
		assertFalse(serverProfile().contains("{\"question_id\":1,\"answer_id\":12}"));
		// 21 and 23 stayed and 22 was added by the "Šport" tap, since question 2 keeps several
		// answers.
		for (int answer : new int[]{21, 22, 23}) {
			assertTrue(serverProfile().contains("{\"question_id\":2,\"answer_id\":" + answer + "}"));
		}
	}

	@Test
	public void notificationSettingsTurnNewAndLocationOffersOffAndOn() {
		startApp();
		logIn();
		leaveApp();
		startApp(); // the logged-in user opens the app again, which loads the agreements
		// The settings screen is opened only after the agreements have loaded and the marketing
		// one reads "accepted".
		waitFor(() -> "accepted".equals(prefs().getString("prefMktAgreement", "")));
		tab(MainActivity.TAB_PROFILE);
		click(top().findViewById(R.id.notification_settings));
		String news = app().getString(R.string.setting_new_offers);
		String geo = app().getString(R.string.setting_geo_offers);
		waitFor(() -> screen() instanceof NotificationSettingsFragment && shows(screen().getView(), geo));
		tap(news);
		tap(geo);
		// The switches are stored as the strings "true" and "false", not as booleans, so getString
		// is used.
		assertEquals("false", prefs().getString("allow_push", null));
		assertEquals("false", prefs().getString("allow_geopush", null));
		// on again, which asks for the location permission anew (the start asked once already)
		ShadowActivity.PermissionsRequest askedAtStart = shadowOf(top()).getLastRequestedPermission();
		tap(geo);
		assertEquals("true", prefs().getString("allow_geopush", null));
		// assertNotSame proves that turning the switch on made a fresh permission request.
		assertNotSame(askedAtStart, shadowOf(top()).getLastRequestedPermission());
		assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
				shadowOf(top()).getLastRequestedPermission().requestedPermissions);
	}

	@Test
	public void aboutAppAndMojeO2LeadToTheirPages() {
		startApp();
		tab(MainActivity.TAB_PROFILE);
		// the pages open outside the app: each is read from Robolectric here, before a step of the device takes it
		top().findViewById(R.id.launch_app).performClick(); // Moje O2 is not installed: its store page
		assertEquals("market://details?id=sk.o2.mojeo2", shadowOf(app()).getNextStartedActivity().getDataString());
		click(top().findViewById(R.id.about_application));
		waitFor(() -> screen() instanceof AboutAppFragment);
		WebView about = top().findViewById(R.id.about_text);
		// The about text is loaded into the WebView as data, not from a URL.
		assertTrue(shadowOf(about).getLastLoadData().data.contains("<b>O2 Výhody</b> prinášajú"));
		top().findViewById(R.id.terms).performClick();
		assertEquals("https://www.o2.sk/podmienky-vyhody", shadowOf(app()).getNextStartedActivity().getDataString());
		top().findViewById(R.id.mail).performClick();
		// The mail link starts a chooser; the mailto intent is carried in its EXTRA_INTENT.
		Intent mail = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The link inside the subject is URI-encoded, so it is compared in its encoded form.
		assertTrue(mail.getDataString().startsWith("mailto:?subject=Bonus%20Klub") && mail.getDataString().contains(Uri.encode("https://www.o2.sk/vyhody")));
		top().findViewById(R.id.facebook).performClick();
		assertEquals("https://www.facebook.com/sharer/sharer.php?u=https://www.o2.sk/vyhody",
				shadowOf(app()).getNextStartedActivity().getDataString());
		top().findViewById(R.id.twitter).performClick();
		assertTrue(shadowOf(app()).getNextStartedActivity().getDataString().startsWith("https://twitter.com/intent/tweet?text=" + Uri.encode("Zľavy a darčeky")));
	}

	@Test
	public void aboutAppWithoutStaticDataIgnoresTheTermsTap() throws Exception {
		// Renaming the "static" key means the app finds no static data, and the terms link then
		// has nothing to open.
		restartBackEnd("\"static\":", "\"static_\":"); // the static data cannot be downloaded
		startApp();
		tab(MainActivity.TAB_PROFILE);
		click(top().findViewById(R.id.about_application));
		waitFor(() -> screen() instanceof AboutAppFragment);
		top().findViewById(R.id.terms).performClick();
		// null: the tap started no activity.
		assertNull(shadowOf(app()).getNextStartedActivity());
	}

	@Test
	public void contactUsSendsOnlyAMessageWithAnEmail() {
		openContactUs();
		// one sent and left before the server answers: its answer shows nothing
		type(top().findViewById(R.id.email), "jana@example.sk");
		type(top().findViewById(R.id.message_body), "Dobrý deň, ďakujem.");
		// performClick followed straight away by onBackPressed leaves the screen before the server
		// can answer.
		top().findViewById(R.id.send_mail).performClick();
		top().onBackPressed();
		click(top().findViewById(R.id.contact_us));
		waitFor(() -> screen() instanceof ContactUsFragment);
		type(top().findViewById(R.id.message_body), "Dobrý deň, kód z Cinema City mi nefunguje.");
		click(top().findViewById(R.id.send_mail)); // no e-mail
		// The refusal is shown right after the tap, without waiting for the server, so the toast
		// can be read at once.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(REFUSED));
		type(top().findViewById(R.id.email), "jana@example.sk");
		type(top().findViewById(R.id.message_body), "");
		click(top().findViewById(R.id.send_mail)); // no message
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(REFUSED));
		type(top().findViewById(R.id.message_body), "Dobrý deň, kód z Cinema City mi nefunguje.");
		click(top().findViewById(R.id.send_mail));
		// After a successful send, the screen returns to AboutAppFragment.
		waitFor(() -> screen() instanceof AboutAppFragment);
		// the server took the last one; had it been given the first two, it would have refused them
		assertEquals("Email sent successfully", ShadowToast.getTextOfLatestToast());
		// Three toasts: two refusals and one success; the answer to the first send added none.
		assertEquals(3, ShadowToast.shownToastCount());
	}

	/** The profile that the server keeps for the logged-in user, as JSON. */
	private static String serverProfile() {
		try {
			// port is the test server's port, and the request is sent with the logged-in user's
			// token.
			HttpURLConnection profile = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/api/profile").openConnection();
			profile.setRequestProperty("Authorization", "Bearer " + Realm.getDefaultInstance().where(Token.class).findFirst().getToken());
			return new String(profile.getInputStream().readAllBytes(), UTF_8);
		} catch (IOException e) {
			// The IOException is wrapped unchecked so that serverProfile can be called inside
			// waitFor's lambdas.
			throw new UncheckedIOException(e);
		}
	}
}
