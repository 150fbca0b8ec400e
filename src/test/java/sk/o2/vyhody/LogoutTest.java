/*
 * Logs in, then taps the profile button a second time, which now logs out through a confirming
 * popup. The test then checks every trace of the session: the Token and Offer rows, the
 * "logged_in" flag, isLoggedIn, and the phone number on screen.
 */
package sk.o2.vyhody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stubs.device.Device.shows;
import static stubs.device.Device.top;
import static stubs.device.Device.waitFor;

import io.realm.Realm;

import org.junit.Test;

import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.fragments.ProfileFragment;
import sk.o2.vyhody.objects.Offer;
import sk.o2.vyhody.objects.Token;
import sk.o2.vyhody.ui.LogoutPopup;

/** Job 10: log out from the profile. */
public class LogoutTest extends AppTest {

	@Test
	public void logoutButtonAsksThenForgetsTheSession() {
		startApp();
		logIn();
		tab(MainActivity.TAB_PROFILE);
		waitFor(() -> shows(screen().getView(), "Odhlásiť"));

		// When a user is logged in, the same login_button opens LogoutPopup instead of the log-in
		// screen.
		click(top().findViewById(R.id.login_button));
		waitFor(() -> popup(LogoutPopup.class) != null);
		assertTrue(shows(popup(LogoutPopup.class).getView(), "Naozaj sa chcete odhlásiť?"));
		click(popup(LogoutPopup.class).getView().findViewById(R.id.button_logout));

		waitFor(() -> screen() instanceof ProfileFragment && shows(screen().getView(), "Prihlásiť"));
		assertFalse(shows(screen().getView(), PHONE));
		assertNull(Realm.getDefaultInstance().where(Token.class).findFirst());
		assertEquals(0, Realm.getDefaultInstance().where(Offer.class).findAll().size());
		// The default is true, so a key that was never written fails the check just like a true
		// value would.
		assertFalse(prefs().getBoolean("logged_in", true));
		assertFalse(main().isLoggedIn());
	}
}
