/*
 * Drives the first-run questionnaire on the stubbed device with its pager's back and next buttons,
 * touches and spinner selections, and checks the answers that checked() reports for questions 1 to
 * 3. Each change is followed by waitFor or step so the main looper handles it before an assertion.
 */
package sk.o2.vyhody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static stubs.device.Device.app;
import static stubs.device.Device.launch;
import static stubs.device.Device.step;
import static stubs.device.Device.top;
import static stubs.device.Device.waitFor;
import static stubs.device.Device.withText;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import io.realm.Realm;

import java.util.List;

import sk.o2.vyhody.activities.AskForQuestionsActivity;
import sk.o2.vyhody.activities.SplashActivity;
import sk.o2.vyhody.fragments.PublicOffersFragment;
import sk.o2.vyhody.objects.ErrorLog;

/** Job 2: the first-run questionnaire, and its rule: a radio or select question keeps one answer, a checkbox question several. */
public class QuestionnaireTest extends AppTest {

	@Test
	public void pagesAreAnsweredWithBackAndNextAndSavedForTheLoggedInUser() {
		startApp();
		logIn();
		ViewPager pager = launch(new Intent(app(), AskForQuestionsActivity.class)).findViewById(R.id.pager);

		touch(withText(pager, "Muž"));
		pager.findViewById(R.id.next_button).performClick();
		touch(withText(pager, "Šport"));
		// Back from page 1 must return to page 0, so two next clicks are then needed to reach page
		// 2, the age select.
		pager.findViewById(R.id.back_button).performClick();
		assertEquals(0, pager.getCurrentItem());
		pager.findViewById(R.id.next_button).performClick();
		pager.findViewById(R.id.next_button).performClick();
		assertEquals(2, pager.getCurrentItem());
		Spinner age = pager.findViewById(R.id.filter);
		age.setSelection(3);
		// Spinner index 3 is expected to store answer 33; waitFor plays the device until it does.
		waitFor(() -> checked(3).equals(List.of(33)));
		pager.findViewById(R.id.next_button).performClick();
		assertEquals("the last, empty page", 3, pager.getCurrentItem());
		pager.findViewById(R.id.next_button).performClick();

		waitFor(() -> screen() instanceof PublicOffersFragment);
		// split gives one piece more than the number of times the request occurs (three requests
		// give four pieces), so length - 1 counts them.
		assertEquals(3, served().split("POST /api/answers").length - 1);
		assertEquals(0, Realm.getDefaultInstance().where(ErrorLog.class).findAll().size());
		// the start-up after the questionnaire loads the profile: the server holds the new answers, not the old 12
		assertEquals(List.of(11), checked(1));
		assertEquals(List.of(21, 22, 23), checked(2));
		assertEquals(List.of(33), checked(3));
	}

	@Test
	public void questionnaireKeepsOneAnswerForRadioAndSelectAndSeveralForCheckbox() {
		launch(new Intent(app(), SplashActivity.class));
		waitFor(() -> top() instanceof AskForQuestionsActivity);
		View pager = top().findViewById(R.id.pager);

		View man = withText(pager, "Muž");
		touch(man);
		touch(withText(pager, "Žena"));
		// Muž stores 11, as the first test shows; touching Žena must replace it, leaving only 12.
		assertEquals(List.of(12), checked(1));
		assertFalse(man.isPressed());

		touch(withText(pager, "Šport"));
		touch(withText(pager, "Nákupy"));
		assertEquals(List.of(22, 25), checked(2));

		pager.findViewById(R.id.next_button).performClick();
		waitFor(() -> pager.findViewById(R.id.filter) != null);
		Spinner age = pager.findViewById(R.id.filter);
		age.setSelection(1);
		step();
		age.setSelection(3);
		// step plays 50 ms of the main looper between the two selections, so index 1 is handled
		// before index 3 replaces it with 33.
		step();
		assertEquals(List.of(33), checked(3));
	}

	@Test
	public void selectWithoutPlaceholderTakesItsFirstAnswer() throws Exception {
		restartBackEnd("\"placeholder\": \"Vyberte vek\"", "\"placeholder\": \"\"");
		launch(new Intent(app(), SplashActivity.class));
		waitFor(() -> top() instanceof AskForQuestionsActivity);
		View pager = top().findViewById(R.id.pager);
		pager.findViewById(R.id.next_button).performClick();
		waitFor(() -> pager.findViewById(R.id.filter) != null);
		Spinner age = pager.findViewById(R.id.filter);
		age.setSelection(1);
		step();
		// With the placeholder emptied, index 0 is the first real answer, 31, so going back to it
		// must store 31.
		age.setSelection(0);
		step();
		assertEquals(List.of(31), checked(3));
	}
}
