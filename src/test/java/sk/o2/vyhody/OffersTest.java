/*
 * Checks the offer list: which offers it shows and in what order, before and after log-in. It also
 * checks when the region filter appears and how it narrows the list, that a reload with updated_at
 * brings only the changed offers, and that a refused list logs the user out. restartBackEnd is
 * given pairs of texts, each old text followed by its replacement, which change the server's data
 * between steps.
 */
package sk.o2.vyhody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubs.device.Device.waitFor;

import android.view.View;
import android.widget.Spinner;

import org.junit.Test;

import io.realm.Realm;

import java.util.List;

import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.objects.Token;

public class OffersTest extends AppTest {

	/**
	 * The ten offers shown while logged out, in the order the grid shows them.
	 */
	static final List<String> PUBLIC = List.of("O2 Prekvapenie", "Cinema City: lístok o 30 % lacnejšie",
			"Kaviareň Pražiareň: káva zadarmo", "Reštaurácia Modrá hviezda: -20 % na menu", "Bonus: 1 GB dát zadarmo",
			"Fitness Golem: vstup 1 + 1", "Martinus: -15 % na knihy", "Artforum: -10 % na knihy a hudbu",
			"Aquapark Tatralandia: -25 % na vstup", "Vinárstvo Pavelka: degustácia -15 %");

	@Test
	public void listShowsCurrentTopLevelOffersInServerOrderPublicThenPrivate() throws Exception {
		withoutRegionFilter();
		startApp();
		waitFor(() -> names(grid()).size() == 10);
		assertEquals(PUBLIC, names(grid()));

		logIn();
		tab(MainActivity.TAB_OFFERS);
		// Twelve offers: the ten public ones plus two for logged-in users, which land in the
		// middle of the list (fourth and ninth).
		waitFor(() -> names(grid()).size() == 12);
		assertEquals(List.of("O2 Prekvapenie", "Cinema City: lístok o 30 % lacnejšie", "Kaviareň Pražiareň: káva zadarmo",
				"Len pre O2: káva na Slovnafte -50 %", "Reštaurácia Modrá hviezda: -20 % na menu", "Bonus: 1 GB dát zadarmo",
				"Fitness Golem: vstup 1 + 1", "Martinus: -15 % na knihy", "Len pre O2: Smart Box -20 %",
				"Artforum: -10 % na knihy a hudbu", "Aquapark Tatralandia: -25 % na vstup", "Vinárstvo Pavelka: degustácia -15 %"),
				names(grid()));
	}

	@Test
	public void regionFilterShowsFromShowFilterFromOffersAndFiltersByRegion() throws Exception {
		// Raises the threshold to 12, so the spinner stays GONE with 10 offers and shows with 12,
		// as the asserts below expect.
		restartBackEnd("\"show_filter_from\": 8", "\"show_filter_from\": 12");
		startApp();
		waitFor(() -> names(grid()).size() == 10);
		// Visibility is set when the offers load, so the tab is opened again after they have
		// arrived.
		reopenOffers();
		assertEquals("10 offers, fewer than 12", View.GONE, screen().getView().findViewById(R.id.spinner_layout).getVisibility());

		logIn();
		tab(MainActivity.TAB_OFFERS);
		waitFor(() -> names(grid()).size() == 12);
		reopenOffers();
		assertEquals(View.VISIBLE, screen().getView().findViewById(R.id.spinner_layout).getVisibility());
		Spinner regions = screen().getView().findViewById(R.id.filter);
		// Index 7 of the adapter is the region chosen; picking it leaves 2 offers.
		assertEquals("Košický kraj", regions.getAdapter().getItem(7));
		regions.setSelection(7);
		waitFor(() -> names(grid()).size() == 2);
		assertEquals(List.of("Cinema City: lístok o 30 % lacnejšie", "Martinus: -15 % na knihy"), names(grid()));
	}

	@Test
	public void secondLoadWithUpdatedAtBringsOnlyChangedOffersAndKeepsTheRest() throws Exception {
		withoutRegionFilter();
		startApp();
		waitFor(() -> names(grid()).size() == 10);
		// The filter pair is passed again to keep the filter off. Offer 3 gets a newer updated_at
		// and a new name, while Cinema City is renamed with no change to its time.
		restartBackEnd(NO_REGION_FILTER[0], NO_REGION_FILTER[1],
				"{\"id\": 3, \"updated_at\": 1767225600, \"name\": \"Reštaurácia Modrá hviezda: -20 % na menu\"",
				"{\"id\": 3, \"updated_at\": 1780000000, \"name\": \"Reštaurácia Modrá hviezda: -25 % na menu\"",
				"\"name\": \"Cinema City: lístok o 30 % lacnejšie\"", "\"name\": \"Cinema City: zmena bez updated_at\"");
		reopenOffers();
		waitFor(() -> names(grid()).contains("Reštaurácia Modrá hviezda: -25 % na menu"));
		// Still 10: the offers the server did not send again stay in the list.
		assertEquals(10, names(grid()).size());
		assertTrue("an unchanged offer is not sent again", names(grid()).contains("Cinema City: lístok o 30 % lacnejšie"));
	}

	@Test
	public void unauthorizedListLogsOutAndReloadsThePublicOffers() throws Exception {
		withoutRegionFilter();
		startApp();
		logIn();
		tab(MainActivity.TAB_OFFERS);
		waitFor(() -> names(grid()).size() == 12);
		withoutRegionFilter(); // the server forgot the session
		reopenOffers();
		// The wait covers both the removed Token row and the public reload, because each arrives
		// after its own request.
		waitFor(() -> Realm.getDefaultInstance().where(Token.class).findFirst() == null && names(grid()).size() == 10);
		assertEquals(PUBLIC, names(grid()));
		assertFalse(prefs().getBoolean("logged_in", true));
	}

	/** Goes to the profile tab and back to the offers tab, which loads the offers again. */
	private static void reopenOffers() {
		// Going to another tab and back makes the offers tab request its list again.
		tab(MainActivity.TAB_PROFILE);
		tab(MainActivity.TAB_OFFERS);
	}
}
