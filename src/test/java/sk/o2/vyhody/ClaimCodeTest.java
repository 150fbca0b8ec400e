/*
 * Tests claiming a code from an offer's detail screen. A logged-out user gets the login popup. A
 * logged-in user gets a popup with the code, as text or as a QR image, and the code is listed once
 * in the detail's expandable list. A reward without a code shows the data popup, and a refused
 * claim shows the server's message. Every test runs with the region filter raised, so the offers
 * list is not narrowed.
 */
package sk.o2.vyhody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubs.device.Device.shows;
import static stubs.device.Device.top;
import static stubs.device.Device.waitFor;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.realm.Realm;
import io.realm.RealmList;
import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.fragments.OfferDetailFragment;
import sk.o2.vyhody.objects.ObtainedCode;
import sk.o2.vyhody.objects.Offer;
import sk.o2.vyhody.ui.LoginPopup;
import sk.o2.vyhody.ui.ObtainedCodePopup;
import sk.o2.vyhody.ui.ObtainedDataPopup;
import sk.o2.vyhody.ui.SorryPopup;

public class ClaimCodeTest extends AppTest {

	@Before
	public void noRegionFilter() throws Exception {
		withoutRegionFilter();
	}

	@Test
	public void loggedOutUserIsAskedToLogInAndALoggedInOneGetsACodeAddedToTheOffer() {
		startApp();
		getCode("Cinema City: lístok o 30 % lacnejšie");
		waitFor(() -> popup(LoginPopup.class) != null);
		// Closing the popup leaves the offer unclaimed; the same offer is claimed again after
		// logging in.
		click(popup(LoginPopup.class).getView().findViewById(R.id.popup_close));

		logIn();
		tab(MainActivity.TAB_OFFERS);
		getCode("Cinema City: lístok o 30 % lacnejšie");
		waitFor(() -> popup(ObtainedCodePopup.class) != null);
		View code = popup(ObtainedCodePopup.class).getView();
		assertTrue(text(code, R.id.popup_code).matches("CC-[0-9A-Z]+"));
		assertEquals(View.GONE, code.findViewById(R.id.popup_qr_code).getVisibility());
		ObtainedCode stored = Realm.getDefaultInstance().where(ObtainedCode.class).findFirst();
		assertEquals(text(code, R.id.popup_code), stored.getCode());
		// valid_to is in seconds, so it is multiplied by 1000 for Date and formatted as
		// day.month.year, as the popup shows it.
		String validTo = "Kód platný do " + new SimpleDateFormat("dd.MM.yyyy").format(new Date(stored.getValid_to() * 1000L));
		assertEquals(validTo, text(code, R.id.popup_valid_to));

		ViewGroup expandable = screen().getView().findViewById(R.id.expandable_layout);
		// The list's first child is a header carrying the code count and the second is the code
		// row. The wait covers the refresh that fills them.
		waitFor(() -> text(expandable.getChildAt(0), R.id.name).equals("Získané kódy (1)"));
		assertEquals(stored.getCode(), text(expandable.getChildAt(1), R.id.code));
		// The row's timestamp shows the same text with a trailing space.
		assertEquals(validTo + " ", text(expandable.getChildAt(1), R.id.timestamp));
	}

	@Test
	public void offerLeftBeforeTheClaimIsAnsweredKeepsTheCodeForTheCodesTab() {
		startApp();
		logIn();
		tab(MainActivity.TAB_OFFERS);
		tapOffer("Cinema City: lístok o 30 % lacnejšie");
		waitFor(() -> screen() instanceof OfferDetailFragment);
		// There is no step after the click, so the claim's answer arrives only after the user has
		// gone back, and the code must still reach the codes tab.
		screen().getView().findViewById(R.id.get_code).performClick(); // its answer comes when the device plays on
		top().onBackPressed();
		tab(MainActivity.TAB_CODES);
		waitFor(() -> shows(screen().getView(), "Cinema City: lístok o 30 % lacnejšie"));
	}

	@Test
	public void codeThatACodesRefreshStoredBeforeTheClaimsAnswerIsListedOnce() {
		startApp();
		logIn();
		tab(MainActivity.TAB_OFFERS);
		tapOffer("Cinema City: lístok o 30 % lacnejšie");
		waitFor(() -> screen() instanceof OfferDetailFragment);
		// the offer list's codes refresh came first with the claim's code (the back end's first code_id)
		Realm.getDefaultInstance().executeTransaction(realm -> {
			RealmList<ObtainedCode> codes = new RealmList<>();
			// Only code_id and offer_id are set; offer_id 1 matches the mId of the offer updated
			// on the next line.
			codes.add(realm.copyToRealm(new Gson().fromJson("{\"code_id\": 1, \"offer_id\": 1}", ObtainedCode.class)));
			realm.where(Offer.class).equalTo("mId", 1).findFirst().setObtained_codes(codes);
		});
		click(screen().getView().findViewById(R.id.get_code));
		waitFor(() -> popup(ObtainedCodePopup.class) != null);
		ViewGroup expandable = screen().getView().findViewById(R.id.expandable_layout);
		waitFor(() -> text(expandable.getChildAt(0), R.id.name).equals("Získané kódy (1)"));
		assertEquals(text(popup(ObtainedCodePopup.class).getView(), R.id.popup_code), text(expandable.getChildAt(1), R.id.code));
	}

	@Test
	public void qrOfferShowsItsCodeAsAQrImage() {
		startApp();
		logIn();
		tab(MainActivity.TAB_OFFERS);
		getCode("Kaviareň Pražiareň: káva zadarmo");
		waitFor(() -> popup(ObtainedCodePopup.class) != null);
		View code = popup(ObtainedCodePopup.class).getView();
		assertEquals(View.VISIBLE, code.findViewById(R.id.popup_qr_code).getVisibility());
		// A QR offer hides the text code and shows only the image, in the popup and in the
		// expandable row alike.
		assertEquals(View.GONE, code.findViewById(R.id.popup_code).getVisibility());
		ViewGroup expandable = screen().getView().findViewById(R.id.expandable_layout);
		waitFor(() -> text(expandable.getChildAt(0), R.id.name).equals("Získané kódy (1)"));
		assertEquals(View.VISIBLE, expandable.getChildAt(1).findViewById(R.id.qrCode).getVisibility());
	}

	@Test
	public void rewardWithoutCodeShowsDataPopupAndARefusedClaimTheServersMessage() {
		startApp();
		logIn();
		tab(MainActivity.TAB_OFFERS);
		getCode("Bonus: 1 GB dát zadarmo");
		waitFor(() -> popup(ObtainedDataPopup.class) != null);
		// After dismissing, the same reward is claimed again; the back end refuses, and the sorry
		// popup shows the server's text.
		click(popup(ObtainedDataPopup.class).getView().findViewById(R.id.popup_button));

		click(screen().getView().findViewById(R.id.get_code));
		waitFor(() -> popup(SorryPopup.class) != null);
		assertEquals("Pre túto ponuku ste už získali všetky kódy, ktoré vám patria.",
				text(popup(SorryPopup.class).getView(), R.id.popup_text));
	}
}
