package sk.o2.vyhody;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static sk.o2.vyhody.ProfileTest.screen;
import static sk.o2.vyhody.ProfileTest.startApp;
import static stubs.device.Device.shows;
import static stubs.device.Device.top;
import static stubs.device.Device.waitFor;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;

import sk.o2.vyhody.fragments.WebViewFragment;

/** Job 15: Static's banner, valid, shows on the offers tab and opens its page. */
public class BannerTest extends AppTest {

	@Test
	public void bannerOpensItsPage() {
		startApp();
		ViewGroup bar = top().findViewById(R.id.container_for_snackbar);
		waitFor(() -> shows(bar, "Nové výhody na leto sú tu!"));
		tapped(bar).performClick();
		waitFor(() -> screen() instanceof WebViewFragment);
		WebView page = screen().getView().findViewById(R.id.web_view);
		assertEquals("https://www.o2.sk/vyhody/leto", shadowOf(page).getLastLoadedUrl());
	}

	/** The view in the tree that reacts to a tap (the banner's arrow). */
	private static View tapped(View view) {
		if (view.hasOnClickListeners()) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = tapped(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
