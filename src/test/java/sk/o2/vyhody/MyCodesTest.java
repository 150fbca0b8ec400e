/*
 * Checks the codes tab in both states: while logged out it shows the SMS form, and after log-in
 * its empty text gives way to one card once a code is obtained on an offer's page.
 */
package sk.o2.vyhody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubs.device.Device.shows;
import static stubs.device.Device.waitFor;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.ui.ObtainedCodePopup;

/** Job 6: the codes tab, logged out (SMS log-in) and logged in (offers with obtained codes). */
public class MyCodesTest extends AppTest {

	@Test
	public void codesTabAsksToLogInThenListsOffersWithObtainedCodes() {
		startApp();
		View login = loginForm();
		assertTrue(login.findViewById(R.id.send).isShown());

		logIn();
		// empty_text is VISIBLE right after log-in because no code has been obtained yet.
		assertEquals(View.VISIBLE, screen().getView().findViewById(R.id.empty_text).getVisibility());

		// a code obtained on an offer's page
		tab(MainActivity.TAB_OFFERS);
		getCode("Cinema City: lístok o 30 % lacnejšie");
		waitFor(() -> popup(ObtainedCodePopup.class) != null);
		// The popup is closed before the tab changes, so that the codes screen becomes the top
		// one.
		click(popup(ObtainedCodePopup.class).getView().findViewById(R.id.popup_button));

		tab(MainActivity.TAB_CODES);
		ViewGroup grid = screen().getView().findViewById(R.id.recyclerView);
		// Exactly one card is expected, for the single code obtained above.
		waitFor(() -> grid.getChildCount() == 1);
		assertTrue(shows(grid, "Cinema City: lístok o 30 % lacnejšie"));
		assertEquals(View.GONE, screen().getView().findViewById(R.id.empty_text).getVisibility());
	}
}
