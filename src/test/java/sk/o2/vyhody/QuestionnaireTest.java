package sk.o2.vyhody;

import static org.junit.Assert.assertEquals;
import static stubs.device.Device.app;
import static stubs.device.Device.launch;
import static stubs.device.Device.waitFor;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import sk.o2.vyhody.activities.AskForQuestionsActivity;
import sk.o2.vyhody.fragments.PublicOffersFragment;
import sk.o2.vyhody.objects.Answer;
import sk.o2.vyhody.objects.ErrorLog;
import sk.o2.vyhody.objects.Form;

public class QuestionnaireTest extends AppFlows {

	@Test
	public void pagesAreAnsweredWithBackAndNextAndSavedForTheLoggedInUser() {
		startApp();
		logIn();
		ViewPager pager = launch(new Intent(app(), AskForQuestionsActivity.class)).findViewById(R.id.pager);

		touch(pager, "Muž");
		pager.findViewById(R.id.next_button).performClick();
		touch(pager, "Šport");
		pager.findViewById(R.id.back_button).performClick();
		assertEquals(0, pager.getCurrentItem());
		pager.findViewById(R.id.next_button).performClick();
		pager.findViewById(R.id.next_button).performClick();
		assertEquals(2, pager.getCurrentItem());
		Spinner age = pager.findViewById(R.id.filter);
		age.setSelection(3);
		waitFor(() -> checked(3).equals(List.of(33)));
		pager.findViewById(R.id.next_button).performClick();
		assertEquals("the last, empty page", 3, pager.getCurrentItem());
		pager.findViewById(R.id.next_button).performClick();

		waitFor(() -> screen() instanceof PublicOffersFragment);
		assertEquals(3, served().split("POST /api/answers").length - 1);
		assertEquals(0, Realm.getDefaultInstance().where(ErrorLog.class).findAll().size());
		// the start-up after the questionnaire loads the profile: the server holds the new answers, not the old 12
		assertEquals(List.of(11), checked(1));
		assertEquals(List.of(21, 22, 23), checked(2));
		assertEquals(List.of(33), checked(3));
	}

	/** Touches the answer button with that text, as a finger does (the pages react to touch-down). */
	private static void touch(View view, String text) {
		if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			touch(((ViewGroup) view).getChildAt(i), text);
		}
	}

	private static List<Integer> checked(int formId) {
		List<Integer> ids = new ArrayList<>();
		for (Answer answer : Realm.getDefaultInstance().where(Form.class).equalTo("id", formId).findFirst().getAnswers()) {
			if (answer.isChecked()) {
				ids.add(answer.getId());
			}
		}
		return ids;
	}
}
