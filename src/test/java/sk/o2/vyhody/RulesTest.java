package sk.o2.vyhody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubs.device.Device.launch;
import static stubs.device.Device.step;
import static stubs.device.Device.top;
import static stubs.device.Device.waitFor;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import org.junit.Test;

import java.util.List;

import sk.o2.vyhody.activities.AskForQuestionsActivity;
import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.activities.SplashActivity;
import sk.o2.vyhody.fragments.ProfileFragment;
import sk.o2.vyhody.fragments.QuestionsSettingsFragment;
import sk.o2.vyhody.utils.ObjectSerializer;
import stubs.device.Device;

/**
 * Rules the jobs rest on: a radio or select question keeps one answer and a checkbox question several, in the first-run
 * questionnaire and in my preferences; static data's lists stored with ObjectSerializer read back the same.
 */
public class RulesTest extends AppSteps {

	@Test
	public void questionnaireKeepsOneAnswerForRadioAndSelectAndSeveralForCheckbox() {
		launch(new Intent(Device.app(), SplashActivity.class));
		waitFor(() -> top() instanceof AskForQuestionsActivity);
		View pager = top().findViewById(R.id.pager);

		View man = withText(pager, "Muž");
		touch(man);
		touch(withText(pager, "Žena"));
		assertEquals(List.of(12), checked(1));
		assertFalse(man.isPressed());

		touch(withText(pager, "Šport"));
		touch(withText(pager, "Nákupy"));
		assertEquals(List.of(22, 25), checked(2));

		click(withText(pager, "Ďalej"));
		waitFor(() -> pager.findViewById(R.id.filter) != null);
		Spinner age = pager.findViewById(R.id.filter);
		age.setSelection(1);
		step();
		age.setSelection(3);
		step();
		assertEquals(List.of(33), checked(3));
	}

	@Test
	public void preferencesKeepOneAnswerForRadioAndSeveralForCheckbox() {
		startApp();
		// data.json: this user answered 12 (Žena) and 21, 23
		logInBySms("0900123456", "421900123456");
		tab(MainActivity.TAB_PROFILE);
		waitFor(() -> screen() instanceof ProfileFragment);
		click(screen().getView().findViewById(R.id.my_profile));
		waitFor(() -> screen() instanceof QuestionsSettingsFragment && withText(screen().getView(), "Muž") != null);

		click(row("Muž"));
		assertEquals(List.of(11), checked(1));
		assertFalse(((CheckBox) row("Žena").findViewById(R.id.check)).isChecked());
		click(row("Šport"));
		assertEquals(List.of(21, 22, 23), checked(2));
		assertTrue(((CheckBox) row("Kino a kultúra").findViewById(R.id.check)).isChecked());
	}

	@Test
	public void tripTextsStoredWithObjectSerializerReadBackTheSame() throws Exception {
		startApp();
		// data.json static.navigation.triptexts
		assertEquals(List.of("Výborná jazda!"), ObjectSerializer.deserialize(pref("prefCommentSuccess")));
		assertEquals(List.of("Tentoraz to nevyšlo."), ObjectSerializer.deserialize(pref("prefCommentFailureTotal")));
	}

	private static String pref(String key) {
		return Device.app().getSharedPreferences("prefSharedPreferences", Context.MODE_PRIVATE).getString(key, "");
	}

	/** The answer's row in my preferences. */
	private static View row(String answer) {
		View row = withText(screen().getView(), answer);
		while (row.getId() != R.id.list_item) {
			row = (View) row.getParent();
		}
		return row;
	}

	/** A finger put on the view (the questionnaire's answer buttons act on touch down). */
	private static void touch(View view) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		step();
	}
}
