/*
 * Tests the agreements popup. A user who has logged in and restarts the app is asked on start, and
 * can accept only after ticking the app agreement. Each choice is stored in preferences as
 * accepted or declined. A declined marketing agreement makes the notification settings screen ask
 * again, this time showing only the marketing checkbox.
 */
package sk.o2.vyhody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.device.Device.top;
import static stubs.device.Device.waitFor;

import android.Manifest;
import android.view.View;

import org.junit.Test;

import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.fragments.NotificationSettingsFragment;
import sk.o2.vyhody.fragments.PublicOffersFragment;
import sk.o2.vyhody.ui.AgreementsPopup;

/** Job 11: the agreements popup, on start and from the notification settings when marketing was declined. */
public class AgreementsTest extends AppTest {

	@Test
	public void askedOnStartUntilAcceptedThenOffersAndLocation() {
		View popup = newUserAskedOnStart();
		View accept = popup.findViewById(R.id.button_accept);
		// Accept stays disabled, and the popup has no close button, until the app agreement is
		// ticked.
		assertFalse(accept.isEnabled());
		assertEquals(View.GONE, popup.findViewById(R.id.close).getVisibility());
		tick(popup, R.id.agreement_checkbox);
		assertTrue(accept.isEnabled());
		tick(popup, R.id.marketing_agreement_checkbox);
		click(accept);

		// Accepting closes the popup onto the offers screen, and then fine location is the
		// permission requested.
		waitFor(() -> popup(AgreementsPopup.class) == null && screen() instanceof PublicOffersFragment);
		assertEquals("accepted", prefs().getString("prefAppAgreement", ""));
		assertEquals("accepted", prefs().getString("prefMktAgreement", ""));
		assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
				shadowOf(main()).getLastRequestedPermission().requestedPermissions);
	}

	@Test
	public void declinedMarketingIsAskedAgainFromNotificationSettings() {
		View popup = newUserAskedOnStart();
		tick(popup, R.id.agreement_checkbox);
		click(popup.findViewById(R.id.button_accept));
		// Marketing left unticked is stored as declined.
		waitFor(() -> popup(AgreementsPopup.class) == null && "declined".equals(prefs().getString("prefMktAgreement", "")));

		tab(MainActivity.TAB_PROFILE);
		click(top().findViewById(R.id.notification_settings));
		waitFor(() -> popup(AgreementsPopup.class) != null && popup(AgreementsPopup.class).getView() != null);
		View again = popup(AgreementsPopup.class).getView();
		// When asked again from settings, the app agreement checkbox is hidden, so only marketing
		// can be changed.
		assertEquals(View.GONE, again.findViewById(R.id.agreement_checkbox).getVisibility());
		tick(again, R.id.marketing_agreement_checkbox);
		click(again.findViewById(R.id.button_accept));

		waitFor(() -> popup(AgreementsPopup.class) == null && screen() instanceof NotificationSettingsFragment);
		assertEquals("accepted", prefs().getString("prefMktAgreement", ""));
	}

	/** A new user (the server's default agreements: ask) logs in by SMS, leaves the app and starts it again. */
	private View newUserAskedOnStart() {
		// A number other than the known user's gets the back end's default agreements. The popup
		// is awaited on the second start, after leaving the app.
		startApp();
		logIn("0900111222");
		leaveApp();
		startApp();
		waitFor(() -> popup(AgreementsPopup.class) != null && popup(AgreementsPopup.class).getView() != null);
		return popup(AgreementsPopup.class).getView();
	}
}
