package sk.o2.vyhody;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

import sk.o2.vyhody.activities.AskForQuestionsActivity;
import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.activities.SplashActivity;
import sk.o2.vyhody.fragments.PublicOffersFragment;

public class StartUpTest extends AppTest {

	@Test
	public void splashLoadsDataThenOpensOffers() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		waitFor(() -> splash.isFinishing());
		startNext(AskForQuestionsActivity.class);

		SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
		waitFor(() -> again.isFinishing());
		MainActivity main = startNext(MainActivity.class);
		waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.root_layout) instanceof PublicOffersFragment);
	}
}
