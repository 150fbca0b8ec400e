package sk.o2.vyhody;

import static org.junit.Assert.assertTrue;
import static stubs.device.Device.app;
import static stubs.device.Device.launch;
import static stubs.device.Device.top;
import static stubs.device.Device.waitFor;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sk.o2.vyhody.activities.AskForQuestionsActivity;
import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.activities.SplashActivity;
import sk.o2.vyhody.fragments.MyCodesFragment;
import sk.o2.vyhody.fragments.PublicOffersFragment;
import stubs.backend.BackEnd;

/** The user's ways through the app that the tests of jobs 1-5 share. */
public abstract class AppFlows extends AppTest {
	/**
	 * The back end's show_filter_from raised from 8 to the app's own default, 30: from 8 stored offers on, a new offer
	 * list shows the region filter with its first region chosen, which narrows the list (OffersTest covers it).
	 */
	static final String[] NO_REGION_FILTER = {"\"show_filter_from\": 8", "\"show_filter_from\": 30"};
	/** Restarts the back end (its state lost) with its data, each pair of strings replaced in it. */
	static void restartBackEnd(String... replacements) throws IOException {
		String data;
		try (InputStream in = BackEnd.class.getResourceAsStream("/stubs/backend/data.json")) {
			data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		for (int i = 0; i < replacements.length; i += 2) {
			assertTrue(replacements[i], data.contains(replacements[i]));
			data = data.replace(replacements[i], replacements[i + 1]);
		}
		Path file = Files.createTempFile("data", ".json");
		file.toFile().deleteOnExit();
		BackEnd.start(port, Files.writeString(file, data).toString());
	}

	static void withoutRegionFilter() throws IOException {
		restartBackEnd(NO_REGION_FILTER);
	}

	/** The first start (it opens the questionnaire) and a second one, which opens the offers tab. */
	static void startApp() {
		launch(new Intent(app(), SplashActivity.class));
		waitFor(() -> top() instanceof AskForQuestionsActivity);
		startAgain();
	}

	static void startAgain() {
		launch(new Intent(app(), SplashActivity.class));
		waitFor(() -> screen() instanceof PublicOffersFragment);
	}

	static Fragment screen() {
		return top() instanceof MainActivity ? ((MainActivity) top()).getSupportFragmentManager().findFragmentById(R.id.root_layout) : null;
	}

	/** Taps a tab other than the one shown and waits for its screen. */
	static void tab(int position) {
		Fragment before = screen();
		((ViewGroup) top().findViewById(R.id.bottom_navigation)).getChildAt(position).performClick();
		waitFor(() -> screen() != before && screen().isResumed());
	}

	/** Logs the back end's known user in by SMS on the codes tab; ends on MyCodesFragment. */
	void logIn() {
		tab(MainActivity.TAB_CODES);
		waitFor(() -> screen().getChildFragmentManager().findFragmentById(R.id.login_container) != null);
		View login = screen().getChildFragmentManager().findFragmentById(R.id.login_container).getView();
		((EditText) login.findViewById(R.id.phone)).setText("0900 123 456");
		login.findViewById(R.id.send).performClick();
		Pattern sms = Pattern.compile("login code is (\\d+)");
		waitFor(() -> sms.matcher(served()).find());
		Matcher code = sms.matcher(served());
		code.find();
		((EditText) login.findViewById(R.id.code)).setText(code.group(1));
		login.findViewById(R.id.login).performClick();
		waitFor(() -> screen() instanceof MyCodesFragment);
	}

	static RecyclerView grid() {
		return screen().getView().findViewById(R.id.recyclerView);
	}

	/** The items of a list of offers, each bound by the list's own adapter. */
	@SuppressWarnings("unchecked")
	static List<View> items(RecyclerView list) {
		List<View> items = new ArrayList<>();
		RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
		for (int i = 0; i < adapter.getItemCount(); i++) {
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
		items(grid()).get(names(grid()).indexOf(name)).performClick();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The popup of that class shown over the main screen, or null. */
	static <T extends DialogFragment> T popup(Class<T> type) {
		for (Fragment f : ((MainActivity) top()).getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
				return type.cast(f);
			}
		}
		return null;
	}
}
