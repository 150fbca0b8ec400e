package sk.o2.vyhody;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.device.Device.app;
import static stubs.device.Device.launch;
import static stubs.device.Device.shows;
import static stubs.device.Device.step;
import static stubs.device.Device.top;
import static stubs.device.Device.waitFor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.grandcentrix.tray.AppPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

import io.realm.Realm;
import sk.o2.vyhody.activities.AskForQuestionsActivity;
import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.activities.SplashActivity;
import sk.o2.vyhody.fragments.AboutAppFragment;
import sk.o2.vyhody.fragments.ContactUsFragment;
import sk.o2.vyhody.fragments.LoginWebViewFragment;
import sk.o2.vyhody.fragments.NotificationSettingsFragment;
import sk.o2.vyhody.fragments.ProfileFragment;
import sk.o2.vyhody.fragments.PublicOffersFragment;
import sk.o2.vyhody.fragments.QuestionsSettingsFragment;
import sk.o2.vyhody.objects.Token;

/** Job 12: the profile tab and its settings. Its static steps of a user serve this share's other test classes too. */
public class ProfileTest extends AppTest {
	static final String PHONE = "421900123456";
	static final String REFUSED = "Email and message must";

	@Test
	public void preferencesChangedInProfileAreSavedOnLeaving() {
		logIn();
		assertTrue(shows(screen().getView(), PHONE));
		click(R.id.my_profile);
		waitFor(() -> screen() instanceof QuestionsSettingsFragment && shows(screen().getView(), "Muž"));
		clickText("Muž"); // a single choice: "Žena", answered before, goes off
		click(R.id.close); // leaving the screen saves the answers
		waitFor(() -> serverProfile().contains("{\"question_id\":1,\"answer_id\":11}"));
		assertFalse(serverProfile().contains("{\"question_id\":1,\"answer_id\":12}"));
		assertTrue(serverProfile().contains("{\"question_id\":2,\"answer_id\":23}"));
	}

	@Test
	public void notificationSettingsTurnNewAndLocationOffersOffAndOn() {
		logIn();
		leaveApp();
		startApp(); // the logged-in user opens the app again, which loads the agreements
		waitFor(() -> "accepted".equals(new AppPreferences(app()).getString("prefMktAgreement", "")));
		tab(MainActivity.TAB_PROFILE);
		click(R.id.notification_settings);
		String news = app().getString(R.string.setting_new_offers);
		String geo = app().getString(R.string.setting_geo_offers);
		waitFor(() -> screen() instanceof NotificationSettingsFragment && shows(screen().getView(), geo));
		clickText(news);
		clickText(geo);
		AppPreferences prefs = new AppPreferences(app());
		assertEquals("false", prefs.getString("allow_push", null));
		assertEquals("false", prefs.getString("allow_geopush", null));
		clickText(geo); // on again, which asks for the location permission
		assertEquals("true", prefs.getString("allow_geopush", null));
		assertNotNull(shadowOf(top()).getLastRequestedPermission());
	}

	@Test
	public void aboutAppAndMojeO2LeadToTheirPages() {
		startApp();
		tab(MainActivity.TAB_PROFILE);
		click(R.id.launch_app); // Moje O2 is not installed: its store page
		assertEquals("market://details?id=sk.o2.mojeo2", shadowOf(app()).getNextStartedActivity().getDataString());
		click(R.id.about_application);
		waitFor(() -> screen() instanceof AboutAppFragment);
		WebView about = top().findViewById(R.id.about_text);
		assertTrue(shadowOf(about).getLastLoadData().data.contains("<b>O2 Výhody</b> prinášajú"));
		click(R.id.terms);
		assertEquals("https://www.o2.sk/podmienky-vyhody", shadowOf(app()).getNextStartedActivity().getDataString());
		click(R.id.mail);
		Intent mail = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(mail.getDataString().startsWith("mailto:?subject=Bonus%20Klub") && mail.getDataString().contains(Uri.encode("https://www.o2.sk/vyhody")));
		click(R.id.facebook);
		assertEquals("https://www.facebook.com/sharer/sharer.php?u=https://www.o2.sk/vyhody",
				shadowOf(app()).getNextStartedActivity().getDataString());
		click(R.id.twitter);
		assertTrue(shadowOf(app()).getNextStartedActivity().getDataString().startsWith("https://twitter.com/intent/tweet?text=Zľavy a darčeky"));
	}

	@Test
	public void contactUsSendsOnlyAMessageWithAnEmail() {
		openContactUs();
		type(R.id.message_body, "Dobrý deň, kód z Cinema City mi nefunguje.");
		click(R.id.send_mail); // no e-mail
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(REFUSED));
		type(R.id.email, "jana@example.sk");
		type(R.id.message_body, "");
		click(R.id.send_mail); // no message
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(REFUSED));
		type(R.id.message_body, "Dobrý deň, kód z Cinema City mi nefunguje.");
		click(R.id.send_mail);
		waitFor(() -> screen() instanceof AboutAppFragment);
		// the server took the last one; had it been given the first two, it would have refused them
		assertEquals("Email sent successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(3, ShadowToast.shownToastCount());
	}

	// ---- a user's steps ----

	/** Opens the app from the launcher, as a returning user (the very first start asks the questions first). */
	static void startApp() {
		launch(new Intent(app(), SplashActivity.class));
		waitFor(() -> top() instanceof AskForQuestionsActivity || screen() instanceof PublicOffersFragment);
		if (top() instanceof AskForQuestionsActivity) {
			launch(new Intent(app(), SplashActivity.class));
		}
		waitFor(() -> screen() instanceof PublicOffersFragment && shows(screen().getView(), "Cinema City"));
	}

	/** Leaves the app with back on its top screen. */
	static void leaveApp() {
		top().finish();
		step();
	}

	/** Starts the app and logs in on the web page from the profile tab, with the known user's phone number. */
	static void logIn() {
		startApp();
		tab(MainActivity.TAB_PROFILE);
		click(R.id.login_button);
		waitFor(() -> screen() instanceof LoginWebViewFragment);
		WebView page = top().findViewById(R.id.web_view);
		try {
			// the page's form, sent with the phone number, redirects to the app
			HttpURLConnection form = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl() + "&phone=" + PHONE).openConnection();
			form.setInstanceFollowRedirects(false);
			shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, form.getHeaderField("Location"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		waitFor(() -> screen() instanceof ProfileFragment && shows(screen().getView(), PHONE));
	}

	static void openContactUs() {
		startApp();
		tab(MainActivity.TAB_PROFILE);
		click(R.id.contact_us);
		waitFor(() -> screen() instanceof ContactUsFragment);
	}

	/** The fragment that MainActivity on top shows, else null. */
	static Fragment screen() {
		return top() instanceof MainActivity
				? ((MainActivity) top()).getSupportFragmentManager().findFragmentById(R.id.root_layout) : null;
	}

	static void tab(int position) {
		((ViewGroup) top().findViewById(R.id.bottom_navigation)).getChildAt(position).performClick();
		step();
	}

	static void click(int id) {
		top().findViewById(id).performClick();
	}

	/** Taps the row or button that holds the text. */
	static void clickText(String text) {
		View view = find(top().getWindow().getDecorView(), text);
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

	static void type(int id, String text) {
		((EditText) top().findViewById(id)).setText(text);
	}

	private static View find(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The profile that the server keeps for the logged-in user, as JSON. */
	private static String serverProfile() {
		try {
			HttpURLConnection profile = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/api/profile").openConnection();
			profile.setRequestProperty("Authorization", "Bearer " + Realm.getDefaultInstance().where(Token.class).findFirst().getToken());
			return new String(profile.getInputStream().readAllBytes(), UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
