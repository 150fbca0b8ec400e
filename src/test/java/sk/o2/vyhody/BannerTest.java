/*
 * Checks that the offers tab shows the back end's banner and that tapping it opens a web view on
 * the banner's page.
 */
package sk.o2.vyhody;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static stubs.device.Device.shows;
import static stubs.device.Device.tap;
import static stubs.device.Device.top;
import static stubs.device.Device.waitFor;

import android.webkit.WebView;

import org.junit.Test;

import sk.o2.vyhody.fragments.WebViewFragment;

/** Job 15: Static's banner, valid, shows on the offers tab and opens its page. */
public class BannerTest extends AppTest {

	@Test
	public void bannerOpensItsPage() {
		startApp();
		waitFor(() -> shows(top().findViewById(R.id.container_for_snackbar), "Nové výhody na leto sú tu!"));
		tap("Nové výhody na leto sú tu!");
		waitFor(() -> screen() instanceof WebViewFragment);
		WebView page = screen().getView().findViewById(R.id.web_view);
		// Robolectric's shadow records the last URL the web view was asked to load, so no page is
		// fetched.
		assertEquals("https://www.o2.sk/vyhody/leto", shadowOf(page).getLastLoadedUrl());
	}
}
