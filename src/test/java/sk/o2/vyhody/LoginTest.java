/*
 * The tests drive the app through AppTest's helpers and then check that a session is kept in three
 * places: the Realm Token row, the "prefToken" shared preference and MainActivity.isLoggedIn.
 * There are two ways to log in, by SMS code and by the web page. sendLogInPage plays the browser:
 * it requests the page's form itself and gives the redirect to the WebView's client. The two
 * failing cases check that a wrong code leaves no Token row, and that a missing consent stops the
 * form with an alert.
 */
package sk.o2.vyhody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.device.Device.app;
import static stubs.device.Device.shows;
import static stubs.device.Device.top;
import static stubs.device.Device.waitFor;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.fragments.LoginWebViewFragment;
import sk.o2.vyhody.fragments.OfferDetailFragment;
import sk.o2.vyhody.fragments.ProfileFragment;
import sk.o2.vyhody.objects.Token;
import sk.o2.vyhody.ui.LoginPopup;

/** Jobs 8 (log in on the web page) and 9 (log in by SMS code), and the SMS form's checks. */
public class LoginTest extends AppTest {

	@Test
	public void smsCodeLogsInAndOpensMyCodes() {
		startApp();
		logIn();

		Token token = Realm.getDefaultInstance().where(Token.class).findFirst();
		// The Realm token and the preference are compared with each other, so both must be written
		// by the same log-in and must hold the same value.
		assertEquals(token.getToken(), prefToken());
		assertTrue(main().isLoggedIn());
		assertEquals(PHONE, prefs().getString("phone_number", ""));
		// the profile's answers (data.json: question 1 -> 12, question 2 -> 21 and 23)
		assertEquals(List.of(12), checked(1));
		// The answers come back in the order 21, 23, so checked must keep the profile's order for
		// the comparison to pass.
		assertEquals(List.of(21, 23), checked(2));
	}

	@Test
	public void webPageLogsInAndShowsProfile() throws Exception {
		startApp();
		tab(MainActivity.TAB_PROFILE);
		click(top().findViewById(R.id.login_button));
		// No SMS form is involved on this path; sendLogInPage first waits for LoginWebViewFragment
		// to appear.
		sendLogInPage();

		waitFor(() -> screen() instanceof ProfileFragment && shows(screen().getView(), "Odhlásiť"));
		assertTrue(shows(screen().getView(), PHONE));
		assertEquals(Realm.getDefaultInstance().where(Token.class).findFirst().getToken(), prefToken());
		assertTrue(main().isLoggedIn());
	}

	@Test
	public void loginPopupKeepsItsOfferWhenTheScreenTurnsAndOpensItAfterTheWebLogIn() throws Exception {
		withoutRegionFilter();
		startApp();
		getCode("Cinema City: lístok o 30 % lacnejšie");
		waitFor(() -> popup(LoginPopup.class) != null);
		MainActivity turned = main();
		// recreate stands in for a screen turn; the popup must come back with its offer, because
		// the later web log-in has to open that same offer.
		turned.recreate();
		// Checking main() != turned makes sure the popup being tested belongs to the new activity
		// and not the old one.
		waitFor(() -> main() != turned && popup(LoginPopup.class) != null);
		click(popup(LoginPopup.class).getView().findViewById(R.id.popup_button));
		sendLogInPage();
		waitFor(() -> screen() instanceof OfferDetailFragment && shows(screen().getView(), "Cinema City: lístok o 30 % lacnejšie"));
	}

	/** The browser's part: the log-in page's form sent with the phone number; its redirect goes to the app. */
	private static void sendLogInPage() throws Exception {
		waitFor(() -> screen() instanceof LoginWebViewFragment);
		WebView page = screen().getView().findViewById(R.id.web_view);
		// The parameter is added with "&", so the loaded URL must already carry a query string.
		HttpURLConnection form = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl() + "&phone=0900123456").openConnection();
		// With redirects off, the response keeps its Location header, and that header is the
		// address the app has to catch.
		form.setInstanceFollowRedirects(false);
		// true means the app's WebViewClient takes the redirect itself instead of letting the page
		// load it.
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, form.getHeaderField("Location")));
	}

	@Test
	public void wrongSmsCodeDoesNotLogIn() {
		startApp();
		View form = loginForm();
		type(form.findViewById(R.id.phone), "0900123456");
		click(form.findViewById(R.id.send));
		smsCode();
		type(form.findViewById(R.id.code), "12345");
		click(form.findViewById(R.id.login));

		waitFor(() -> "Nesprávny kód".equals(ShadowToast.getTextOfLatestToast()));
		// The log-in button is still shown, which means the form stayed open after the refused
		// code.
		assertTrue(form.findViewById(R.id.login).isShown());
		assertNull(Realm.getDefaultInstance().where(Token.class).findFirst());
		assertFalse(main().isLoggedIn());
	}

	@Test
	public void bothAgreementsNeededBeforeTheCodeIsSent() {
		startApp();
		View form = loginForm();
		type(form.findViewById(R.id.phone), "0900123456");
		// the marketing consent left unticked
		tick(form, R.id.marketing_agreement_checkbox);
		click(form.findViewById(R.id.send));

		assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main().getString(R.string.login_agreement_alert)));
		// the form is still there: no code was asked for
		assertTrue(form.findViewById(R.id.phone).isShown());
	}

	private static String prefToken() {
		// The "" default can never equal a real token, so a missing key fails the comparisons
		// above.
		return app().getSharedPreferences("prefSharedPreferences", Context.MODE_PRIVATE).getString("prefToken", "");
	}
}
