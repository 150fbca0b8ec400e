package sk.o2.vyhody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stubs.device.Device.shows;
import static stubs.device.Device.waitFor;

import io.realm.Realm;

import org.junit.Test;

import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.fragments.ProfileFragment;
import sk.o2.vyhody.objects.Offer;
import sk.o2.vyhody.objects.Token;

/** Job 10: log out from the profile. */
public class LogoutTest extends AppSteps {

	@Test
	public void logoutButtonAsksThenForgetsTheSession() {
		startApp();
		logInBySms("0900123456", "421900123456");
		tab(MainActivity.TAB_PROFILE);
		waitFor(() -> screen() instanceof ProfileFragment && shows(screen().getView(), "Odhlásiť"));

		click(screen().getView().findViewById(R.id.login_button));
		waitFor(() -> dialog("Logout popup") != null);
		assertTrue(shows(dialog("Logout popup").getView(), "Naozaj sa chcete odhlásiť?"));
		click(dialog("Logout popup").getView().findViewById(R.id.button_logout));

		waitFor(() -> screen() instanceof ProfileFragment && shows(screen().getView(), "Prihlásiť"));
		assertFalse(shows(screen().getView(), "421900123456"));
		assertNull(Realm.getDefaultInstance().where(Token.class).findFirst());
		assertEquals(0, Realm.getDefaultInstance().where(Offer.class).findAll().size());
		assertFalse(prefs().getBoolean("logged_in", true));
		assertFalse(main().isLoggedIn());
	}
}
