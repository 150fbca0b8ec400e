package sk.o2.vyhody;

import static org.junit.Assert.assertTrue;
import static stubs.device.Device.app;
import static stubs.device.Device.launch;
import static stubs.device.Device.shows;
import static stubs.device.Device.step;
import static stubs.device.Device.top;
import static stubs.device.Device.waitFor;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import net.grandcentrix.tray.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.realm.Realm;
import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.activities.SplashActivity;
import sk.o2.vyhody.fragments.ContactUsFragment;
import sk.o2.vyhody.fragments.LoginFragment;
import sk.o2.vyhody.fragments.MyCodesFragment;
import sk.o2.vyhody.fragments.NoLoginObtainedOffersFragment;
import sk.o2.vyhody.fragments.OfferDetailFragment;
import sk.o2.vyhody.fragments.PublicOffersFragment;
import sk.o2.vyhody.objects.Answer;
import sk.o2.vyhody.objects.Form;
import stubs.backend.BackEnd;
import stubs.device.Device;

/**
 * Base of the app's tests: the local back end on one port for the whole run, started afresh for each test, and what
 * it printed meanwhile (each request it served, the SMS codes it "sends", the error logs it got); and what a user does
 * in the app, for every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/** The back end's known user (data.json). */
	static final String PHONE = "421900123456";
	/**
	 * The back end's show_filter_from raised from 8 to the app's own default, 30: from 8 stored offers on, a new offer
	 * list shows the region filter with its first region chosen, which narrows the list (OffersTest covers it).
	 */
	static final String[] NO_REGION_FILTER = {"\"show_filter_from\": 8", "\"show_filter_from\": 30"};
	/**
	 * Zero before the first test. BackEnd.start returns the port it used, and later tests and
	 * restarts reuse it.
	 */
	protected static int port;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private PrintStream console;

	@Before
	public void startBackEnd() throws Exception {
		console = System.out;
		// Every byte goes to the real console and to printed, which served() reads. The stream
		// flushes automatically.
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				console.write(b);
				printed.write(b);
			}
		}, true));
		// Reset before the back end starts, so no device state from an earlier test remains.
		Device.reset();
		port = BackEnd.start(port);
		Device.useBackEnd(port);
	}

	@After
	public void stopBackEnd() {
		Device.reset();
		BackEnd.stop();
		// System.out is restored last, so output printed while the back end stops is still
		// captured.
		System.setOut(console);
	}

	/** What the back end printed so far in this test. */
	protected String served() {
		return printed.toString(StandardCharsets.UTF_8);
	}

	/** Restarts the back end (its state lost) with its data, each pair of strings replaced in it. */
	static void restartBackEnd(String... replacements) throws IOException {
		String data;
		try (InputStream in = BackEnd.class.getResourceAsStream("/stubs/backend/data.json")) {
			data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// Pairs: the even element is the text to find and the next one its replacement. A missing
		// text fails the test with that text as the message. An odd count throws at replacements[i
		// + 1].
		for (int i = 0; i < replacements.length; i += 2) {
			assertTrue(replacements[i], data.contains(replacements[i]));
			data = data.replace(replacements[i], replacements[i + 1]);
		}
		Path file = Files.createTempFile("data", ".json");
		file.toFile().deleteOnExit();
		// Restarts on the same port, so the device still reaches it.
		BackEnd.start(port, Files.writeString(file, data).toString());
	}

	static void withoutRegionFilter() throws IOException {
		restartBackEnd(NO_REGION_FILTER);
	}

	// ---- a user's steps ----

	/** Opens the app from the launcher, not for the first time, and waits for the offers tab and its offers. */
	static void startApp() {
		// The flag is set before launching, so the first-start path is skipped.
		prefs().put("is_first_time", false);
		launch(new Intent(app(), SplashActivity.class));
		// The text "Cinema City" is taken as the sign that the offers have loaded.
		waitFor(() -> screen() instanceof PublicOffersFragment && shows(screen().getView(), "Cinema City"));
	}

	/** Leaves the app with back on its top screen. */
	static void leaveApp() {
		top().finish();
		step();
	}

	static MainActivity main() {
		return (MainActivity) top();
	}

	/** The fragment that MainActivity on top shows, else null. */
	static Fragment screen() {
		return top() instanceof MainActivity ? main().getSupportFragmentManager().findFragmentById(R.id.root_layout) : null;
	}

	/** Taps a tab other than the one shown and waits for its screen. */
	static void tab(int position) {
		Fragment before = screen();
		((ViewGroup) main().findViewById(R.id.bottom_navigation)).getChildAt(position).performClick();
		// Waits for a different, resumed fragment. Tapping the tab already shown never meets this
		// condition.
		waitFor(() -> screen() != before && screen().isResumed());
	}

	static void click(View view) {
		view.performClick();
		step();
	}

	/** Ticks or unticks a CheckboxRippleEffect. */
	static void tick(View root, int checkbox) {
		// The checkbox view is a group, and its first child takes the click.
		click(((ViewGroup) root.findViewById(checkbox)).getChildAt(0));
	}

	/** A finger put on the view and lifted (the questionnaire's answer buttons act on touch down). */
	static void touch(View view) {
		long t = SystemClock.uptimeMillis();
		// Down, then up 50 ms later, both at (1, 1) with meta state 0.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		step();
	}

	static void type(View field, String text) {
		((EditText) field).setText(text);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The popup of that class shown over the main screen, or null. */
	static <T extends DialogFragment> T popup(Class<T> type) {
		if (!(top() instanceof MainActivity)) {
			return null;
		}
		for (Fragment f : main().getSupportFragmentManager().getFragments()) {
			// Only a popup whose dialog is showing counts. A dismissed one still held by the
			// manager is skipped.
			if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
				return type.cast(f);
			}
		}
		return null;
	}

	static AppPreferences prefs() {
		return new AppPreferences(app());
	}

	/** The ids of the stored answers to the question that are checked. */
	static List<Integer> checked(int questionId) {
		List<Integer> ids = new ArrayList<>();
		// Throws NullPointerException if no form with that id is stored.
		for (Answer answer : Realm.getDefaultInstance().where(Form.class).equalTo("id", questionId).findFirst().getAnswers()) {
			if (answer.isChecked()) {
				ids.add(answer.getId());
			}
		}
		return ids;
	}

	/** The SMS log-in form of the codes tab when logged out. */
	static View loginForm() {
		// Switches tabs only when needed, because tab() waits for a different screen.
		if (!(screen() instanceof NoLoginObtainedOffersFragment)) {
			tab(MainActivity.TAB_CODES);
		}
		waitFor(() -> screen() instanceof NoLoginObtainedOffersFragment
				&& screen().getChildFragmentManager().findFragmentById(R.id.login_container) instanceof LoginFragment);
		return screen().getChildFragmentManager().findFragmentById(R.id.login_container).getView();
	}

	/** Waits for the SMS with the log-in code that the back end sends and returns its code. */
	String smsCode() {
		Pattern sms = Pattern.compile("login code is (\\d+)");
		// Returns the first code in this test's output. When two SMSes were sent, the earlier code
		// is returned.
		waitFor(() -> sms.matcher(served()).find());
		Matcher code = sms.matcher(served());
		code.find();
		return code.group(1);
	}

	/** Logs the known user in by SMS on the codes tab; ends on my codes. */
	void logIn() {
		logIn("0900 123 456");
	}

	/** Logs in by SMS on the codes tab with the phone number as the user types it; ends on my codes. */
	void logIn(String number) {
		View form = loginForm();
		type(form.findViewById(R.id.phone), number);
		click(form.findViewById(R.id.send));
		type(form.findViewById(R.id.code), smsCode());
		click(form.findViewById(R.id.login));
		waitFor(() -> screen() instanceof MyCodesFragment);
	}

	static void openContactUs() {
		startApp();
		tab(MainActivity.TAB_PROFILE);
		click(top().findViewById(R.id.contact_us));
		waitFor(() -> screen() instanceof ContactUsFragment);
	}

	/** The list of offers on the screen. */
	static RecyclerView grid() {
		return screen().getView().findViewById(R.id.recyclerView);
	}

	/** The items of a list of offers, each bound by the list's own adapter. */
	@SuppressWarnings("unchecked")
	static List<View> items(RecyclerView list) {
		List<View> items = new ArrayList<>();
		RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			// Each item is built and bound fresh by the adapter, so items scrolled off the screen
			// are included too.
			RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
			adapter.bindViewHolder(holder, i);
			items.add(holder.itemView);
		}
		return items;
	}

	static List<String> names(RecyclerView list) {
		List<String> names = new ArrayList<>();
		for (View item : items(list)) {
			names.add(text(item, R.id.offer_name));
		}
		return names;
	}

	static void tapOffer(String name) {
		waitFor(() -> names(grid()).contains(name));
		// Clicks the freshly built item of the first offer with that name.
		click(items(grid()).get(names(grid()).indexOf(name)));
	}

	/** Opens the offer from the list and taps its "get code" button. */
	static void getCode(String offer) {
		tapOffer(offer);
		waitFor(() -> screen() instanceof OfferDetailFragment);
		click(screen().getView().findViewById(R.id.get_code));
	}
}
