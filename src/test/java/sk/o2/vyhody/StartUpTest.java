package sk.o2.vyhody;

import static stubs.device.Device.launch;
import static stubs.device.Device.top;
import static stubs.device.Device.waitFor;

import android.content.Intent;

import org.junit.Test;

import sk.o2.vyhody.activities.AskForQuestionsActivity;
import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.activities.SplashActivity;
import sk.o2.vyhody.fragments.PublicOffersFragment;
import stubs.device.Device;

public class StartUpTest extends AppTest {

	@Test
	public void firstStartAsksQuestionsThenSplashOpensOffers() {
		launch(new Intent(Device.app(), SplashActivity.class));
		waitFor(() -> top() instanceof AskForQuestionsActivity);

		launch(new Intent(Device.app(), SplashActivity.class));
		waitFor(() -> top() instanceof MainActivity && ((MainActivity) top()).getSupportFragmentManager()
				.findFragmentById(R.id.root_layout) instanceof PublicOffersFragment);
	}
}
