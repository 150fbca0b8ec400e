/*
 * Covers the offer detail screen and the campaign screen. A single offer shows its name, its
 * discount and collapsible descriptions, and its related offers open their own details. A campaign
 * lists its children; each child can be claimed once, and after all are claimed, tapping the
 * campaign shows NoOffersPopup, which leads back to the offer list.
 */
package sk.o2.vyhody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubs.device.Device.waitFor;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.fragments.OfferDetailFragment;
import sk.o2.vyhody.fragments.OfferWithChildrenDetailFragment;
import sk.o2.vyhody.fragments.PublicOffersFragment;
import sk.o2.vyhody.ui.NoOffersPopup;
import sk.o2.vyhody.ui.ObtainedCodePopup;
import sk.o2.vyhody.ui.ObtainedDataPopup;

public class OfferDetailTest extends AppTest {

	/**
	 * Runs before each test, so every offer is listed whatever the region.
	 */
	@Before
	public void noRegionFilter() throws Exception {
		withoutRegionFilter();
	}

	@Test
	public void tappedOfferShowsDiscountExpandableDescriptionsAndRelatedOffers() {
		startApp();
		tapOffer("Cinema City: lístok o 30 % lacnejšie");
		waitFor(() -> screen() instanceof OfferDetailFragment);
		View detail = screen().getView();
		assertEquals("Cinema City: lístok o 30 % lacnejšie", text(detail, R.id.detail));
		assertEquals("-30 %", text(detail, R.id.discount));
		assertEquals("Získať kód", text(detail, R.id.get_code));

		// The children alternate title and content, so the contents sit at indexes 1 and 3 and the
		// titles at 0 and 2.
		ViewGroup descriptions = detail.findViewById(R.id.expandable_layout); // title, content, title, content
		assertEquals("Podmienky", text(descriptions.getChildAt(0), R.id.name));
		assertEquals("Kde uplatniť", text(descriptions.getChildAt(2), R.id.name));
		assertTrue(descriptions.getChildAt(3).findViewById(R.id.description) instanceof WebView);
		// Only the first content starts open; the second starts GONE.
		assertEquals("the first one is open", View.VISIBLE, descriptions.getChildAt(1).getVisibility());
		assertEquals(View.GONE, descriptions.getChildAt(3).getVisibility());
		// A tap on a title toggles its content: the first tap opens it and the second closes it
		// again.
		descriptions.getChildAt(2).performClick();
		assertEquals(View.VISIBLE, descriptions.getChildAt(3).getVisibility());
		descriptions.getChildAt(2).performClick();
		assertEquals(View.GONE, descriptions.getChildAt(3).getVisibility());

		// The related offers fill the grid below the descriptions, in this order.
		assertEquals(List.of("Reštaurácia Modrá hviezda: -20 % na menu", "Fitness Golem: vstup 1 + 1"), names(grid()));
		tapOffer("Fitness Golem: vstup 1 + 1");
		waitFor(() -> screen() instanceof OfferDetailFragment && text(screen().getView(), R.id.detail).startsWith("Fitness Golem"));
	}

	@Test
	public void campaignOpensItsCurrentChildrenAfterTheAvailabilityCheckAndNoOffersPopupWhenAllAreClaimed() {
		startApp();
		logIn();
		tab(MainActivity.TAB_OFFERS);
		tapOffer("O2 Prekvapenie");
		waitFor(() -> screen() instanceof OfferWithChildrenDetailFragment);
		assertEquals(List.of("Prekvapenie: lístok do kina zadarmo", "Prekvapenie: 2 GB dát navyše"), names(grid()));

		// The two children give different popups: a code for one and data for the other.
		claim("Prekvapenie: lístok do kina zadarmo");
		waitFor(() -> popup(ObtainedCodePopup.class) != null);
		popup(ObtainedCodePopup.class).dismiss();
		// close goes back from the child's detail to the campaign screen.
		click(screen().getView().findViewById(R.id.close));
		waitFor(() -> screen() instanceof OfferWithChildrenDetailFragment);
		claim("Prekvapenie: 2 GB dát navyše");
		waitFor(() -> popup(ObtainedDataPopup.class) != null);
		popup(ObtainedDataPopup.class).dismiss();

		tab(MainActivity.TAB_OFFERS);
		tapOffer("O2 Prekvapenie");
		// With both children claimed, the campaign opens no screen and shows this popup instead.
		waitFor(() -> popup(NoOffersPopup.class) != null);
		click(popup(NoOffersPopup.class).getView().findViewById(R.id.popup_button));
		waitFor(() -> screen() instanceof PublicOffersFragment && popup(NoOffersPopup.class) == null);
	}

	/**
	 * Requests the child's code, then waits until get_code is dimmed (alpha below 1) and checks
	 * that it no longer takes taps.
	 */
	private static void claim(String child) {
		getCode(child);
		View getCode = screen().getView().findViewById(R.id.get_code);
		waitFor(() -> getCode.getAlpha() < 1f);
		assertFalse("a claimed child cannot be claimed again", getCode.isClickable());
	}
}
