package sk.o2.vyhody;

import static org.junit.Assert.assertFalse;
import static stubs.device.Device.app;
import static stubs.device.Device.launch;
import static stubs.device.Device.shows;
import static stubs.device.Device.waitFor;

import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.activities.SplashActivity;
import sk.o2.vyhody.fragments.ChosenOffersFragment;
import sk.o2.vyhody.fragments.OfferDetailFragment;
import sk.o2.vyhody.fragments.PublicOffersFragment;

/** Job 14: a push notification's "content" opens the app on its screen, and so does a link to an offer. */
public class PushAndLinkTest extends AppTest {

	@Test
	public void pushWithAnOfferOpensItsDetail() {
		startApp(); // the offers are known to the device
		launch(push("{\"offer\":2}"));
		waitFor(() -> screen() instanceof OfferDetailFragment && shows(screen().getView(), "Kaviareň Pražiareň"));
	}

	@Test
	public void pushWithAnOfferListOpensThoseOffers() {
		startApp();
		// Ids 1 and 3 are chosen, so offer 2's name must not appear on the screen.
		launch(push("{\"offer_list\":[1,3]}"));
		waitFor(() -> screen() instanceof ChosenOffersFragment && shows(screen().getView(), "Cinema City")
				&& shows(screen().getView(), "Modrá hviezda"));
		assertFalse(shows(screen().getView(), "Pražiareň"));
	}

	@Test
	public void pushWithAPageOpensIt() {
		startApp();
		// A concurrent list lets waitFor stream over it while the monitor is still adding to it.
		List<Intent> opened = new CopyOnWriteArrayList<>();
		ShadowInstrumentation.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
			@Override
			public Instrumentation.ActivityResult onStartActivity(Intent intent) {
				opened.add(intent);
				// Returning null lets each start go ahead normally; the monitor only records the
				// intent.
				return null;
			}
		});
		launch(push("{\"html\":\"https://www.o2.sk/podmienky-vyhody\"}"));
		waitFor(() -> opened.stream().anyMatch(intent -> Intent.ACTION_VIEW.equals(intent.getAction())
				&& "https://www.o2.sk/podmienky-vyhody".equals(intent.getDataString())));
	}

	@Test
	public void linkOpensItsOfferOrElseTheOfferList() {
		startApp();
		// The last part of the path is the offer id; 5 is the one that shows "Martinus".
		launch(new Intent(Intent.ACTION_VIEW, Uri.parse("extravyhody://offer/5"), app(), MainActivity.class));
		waitFor(() -> screen() instanceof OfferDetailFragment && shows(screen().getView(), "Martinus"));
		launch(new Intent(Intent.ACTION_VIEW, Uri.parse("extravyhody://offer/99"), app(), MainActivity.class)); // no such offer
		waitFor(() -> screen() instanceof PublicOffersFragment);
	}

	/** What a tap on a push notification starts: the launcher activity with the message's "content". */
	private static Intent push(String content) {
		// The message's JSON is passed unchanged, as the "content" string extra, to
		// SplashActivity.
		return new Intent(app(), SplashActivity.class).putExtra("content", content);
	}
}
