package sk.o2.vyhody;

import static stubs.device.Device.launch;
import static stubs.device.Device.step;
import static stubs.device.Device.top;
import static stubs.device.Device.waitFor;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import io.realm.Realm;

import net.grandcentrix.tray.AppPreferences;


import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.activities.SplashActivity;
import sk.o2.vyhody.fragments.LoginFragment;
import sk.o2.vyhody.fragments.MyCodesFragment;
import sk.o2.vyhody.fragments.NoLoginObtainedOffersFragment;
import sk.o2.vyhody.fragments.PublicOffersFragment;
import sk.o2.vyhody.objects.Answer;
import sk.o2.vyhody.objects.Form;
import stubs.device.Device;

/** What a user does in the app, for the tests of the log-in, codes, notifications and agreements jobs. */
public abstract class AppSteps extends AppTest {
	/** Starts the app from the launcher, not for the first time, and waits for the offers tab. */
	protected void startApp() {
		prefs().put("is_first_time", false);
		launch(new Intent(Device.app(), SplashActivity.class));
		waitFor(() -> top() instanceof MainActivity && screen() instanceof PublicOffersFragment);
	}

	protected static MainActivity main() {
		return (MainActivity) top();
	}

	/** The fragment shown in MainActivity's content area. */
	protected static Fragment screen() {
		return main().getSupportFragmentManager().findFragmentById(R.id.root_layout);
	}

	/** The dialog fragment shown with the tag, or null. */
	protected static DialogFragment dialog(String tag) {
		return (DialogFragment) main().getSupportFragmentManager().findFragmentByTag(tag);
	}

	protected static AppPreferences prefs() {
		return new AppPreferences(Device.app());
	}

	protected static void tab(int position) {
		((ViewGroup) main().findViewById(R.id.bottom_navigation)).getChildAt(position).performClick();
		step();
	}

	protected static void click(View view) {
		view.performClick();
		step();
	}

	/** Ticks or unticks a CheckboxRippleEffect. */
	protected static void tick(View root, int checkbox) {
		click(((ViewGroup) root.findViewById(checkbox)).getChildAt(0));
	}

	protected static void type(View field, String text) {
		((EditText) field).setText(text);
	}

	/** The first shown view under root whose text contains the given text. */
	protected static TextView withText(View root, String text) {
		if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The shown item of the list that holds the text. */
	protected static View itemWith(ViewGroup list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (withText(list.getChildAt(i), text) != null) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no item with " + text);
	}

	/** Waits for the SMS the back end sends to the phone number and returns its code. */
	protected String smsCode(String phone) {
		Pattern sms = Pattern.compile("SMS to " + phone + ": .* code is (\\d+)");
		waitFor(() -> sms.matcher(served()).find());
		Matcher code = sms.matcher(served());
		code.find();
		return code.group(1);
	}

	/** The ids of the stored answers to the question that are checked. */
	protected static List<Integer> checked(int questionId) {
		List<Integer> ids = new ArrayList<>();
		for (Answer answer : Realm.getDefaultInstance().where(Form.class).equalTo("id", questionId).findFirst().getAnswers()) {
			if (answer.isChecked()) {
				ids.add(answer.getId());
			}
		}
		return ids;
	}

	/** The SMS log-in form of the codes tab when logged out. */
	protected static View loginForm() {
		tab(MainActivity.TAB_CODES);
		waitFor(() -> screen() instanceof NoLoginObtainedOffersFragment
				&& screen().getChildFragmentManager().findFragmentById(R.id.login_container) instanceof LoginFragment);
		return screen().getChildFragmentManager().findFragmentById(R.id.login_container).getView();
	}

	/** Logs in by SMS from the codes tab (number as the user types it, e.g. 0900123456) and waits for my codes. */
	protected void logInBySms(String number, String phone) {
		View form = loginForm();
		type(form.findViewById(R.id.phone), number);
		click(form.findViewById(R.id.send));
		type(form.findViewById(R.id.code), smsCode(phone));
		click(form.findViewById(R.id.login));
		waitFor(() -> screen() instanceof MyCodesFragment);
	}
}
