/*
 * Stand-in for the device: runs the app under Robolectric, its host here, and plays the device's part. It runs the
 * main looper (where Retrofit posts the back end's answers and animations run) and starts each activity the app
 * starts (stopping the one it covers until it is on top again), and each service when services are on. The tests use
 * it the same way.
 * Its main is the app's start command (stubs/run-app): the local back end, then SplashActivity as the launcher starts it,
 * then commands typed on standard input (tap, type, swipe, back, wait, location, grant, push, link, screenshot, quit), each
 * followed by what the screen shows. Web views show this machine's pages only (Robolectric's WebView loads nothing).
 */
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.backend.BackEnd;

public class Device {
	static {
		// as on a device: Retrofit then posts its callbacks to the main looper
		System.setProperty("java.vm.name", "Dalvik");
	}

	/** Whether the services the app starts are started too (the tests start them only where they need them). */
	public static boolean startServices;
	private static final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
	private static final List<Service> services = new ArrayList<>();
	/** The activities covered by another one (stopped). */
	private static final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
	/** What the app opened outside itself (a browser, a store, a mail app): no app here takes it. */
	private static final List<Intent> outside = new ArrayList<>();

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the app's activity of the given class with the intent, as the launcher or a notification does. */
	public static Activity launch(Intent intent) {
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent.getComponent()), intent);
		activities.add(controller);
		controller.setup();
		return controller.get();
	}

	/** The activity on top: the last one started that is not finishing. */
	public static Activity top() {
		for (int i = activities.size() - 1; i >= 0; i--) {
			Activity activity = activities.get(i).get();
			if (!activity.isFinishing() && !activity.isDestroyed()) {
				return activity;
			}
		}
		return null;
	}

	/** Runs the main looper for 50 ms of its time, then starts what the app asked for and closes what finished. */
	public static void step() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		Intent intent;
		while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
			Activity top = top();
			if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app().getPackageName())) {
				outside.add(intent);
				continue;
			}
			// the app's singleTop activity gets the intent when it is on top; an activity that has since finished
			// was on top when it asked
			Activity asking = activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
			if (asking != null && asking.getClass().getName().equals(intent.getComponent().getClassName())
					&& intent.resolveActivityInfo(app().getPackageManager(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
				activityController(asking).newIntent(intent);
			} else {
				// the activity it covers stops, as on a device, and starts again when it is on top again
				if (top != null && stopped.add(activityController(top))) {
					// The covered activity is always stopped here, even when the new one is
					// translucent or a dialog; Android only pauses an activity that a translucent
					// activity covers.
					activityController(top).pause().stop();
				}
				launch(intent);
			}
		}
		while ((intent = shadowOf(app()).getNextStartedService()) != null) {
			if (startServices && intent.getComponent() != null) {
				// as the system does: a running service gets the new start, a stopped one is destroyed and made anew
				Service running = running(intent.getComponent());
				if (running != null) {
					// Every start gets flags 0 and start id 1 here; Android gives each start of a
					// service a new, increasing start id, so stopSelf(startId) for an earlier
					// start behaves differently.
					running.onStartCommand(intent, 0, 1);
				} else {
					// The first start also gets start id 1 and flags 0, as every later start does
					// here.
					services.add(Robolectric.buildService(serviceClass(intent.getComponent()), intent).create().startCommand(0, 1).get());
				}
			}
		}
		for (ActivityController<? extends Activity> controller : new ArrayList<>(activities)) {
			if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
				(stopped.remove(controller) ? controller : controller.pause().stop()).destroy();
				activities.remove(controller);
			}
		}
		Activity top = top();
		if (top != null && stopped.remove(activityController(top))) {
			activityController(top).restart().resume();
		}
	}

	/** Plays the device until the condition holds; fails after 10 s. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			step();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Plays the device for the given time of the main looper. */
	public static void waitMillis(long millis) {
		for (long t = 0; t < millis; t += 50) {
			step();
		}
	}

	/** Whether a shown view of the tree holds the text. */
	public static boolean shows(View view, String text) {
		return withText(view, text) != null;
	}

	/** The first shown text view of the tree that holds the text, else null. */
	public static TextView withText(View view, String text) {
		if (view == null || view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = withText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Forgets the activities and services of the previous run (each test starts a new app). */
	public static void reset() {
		activities.clear();
		stopped.clear();
		outside.clear();
		for (Service service : services) {
			service.onDestroy();
		}
		services.clear();
	}

	// ---- the start command (stubs/run-app): the back end, then the app driven by commands typed on standard input ----

	private static final String COMMANDS = "tap <text or id>, type <id> <text>, swipe <text>, back, wait [ms], location <lat> <lng>, "
			+ "grant <permission>, push <content json>, link <url>, screenshot <file.png>, quit";

	/** Device [PORT [DATA_FILE]]: starts the local back end (port 8080 by default), then runs the app under Robolectric. */
	public static void main(String[] args) throws Exception {
		int port = BackEnd.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : null);
		useBackEnd(port);
		System.out.println("[device] back end on http://127.0.0.1:" + port + "/; starting the app. Commands: " + COMMANDS);
		Result result = JUnitCore.runClasses(Session.class);
		for (Failure failure : result.getFailures()) {
			System.out.println("[device] stopped: " + failure.getTrace());
		}
		BackEnd.stop();
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** Points the app at the local back end on the port: its API and its OAuth pages. */
	public static void useBackEnd(int port) {
		System.setProperty("vyhody.api.url", "http://127.0.0.1:" + port + "/api/");
		System.setProperty("vyhody.oauth.url", "http://127.0.0.1:" + port);
	}

	/**
	 * The app's run: launches SplashActivity as the launcher does, then plays each command and prints the screen.
	 * The screen is a tall one, so that lists and pages show whole (there is no scrolling); it is drawn with Robolectric's
	 * native graphics, so that a screenshot shows it.
	 */
	@RunWith(RobolectricTestRunner.class)
	@Config(qualifiers = "w360dp-h2400dp")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Session {
		@Test
		public void run() throws IOException {
			startServices = true;
			Device.reset();
			Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
			play("(launch)", () -> launch(launcher.setClassName(app(), "sk.o2.vyhody.activities.SplashActivity")));
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
			for (String line; (line = in.readLine()) != null; ) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				if (line.equals("quit")) {
					break;
				}
				String command = line;
				play(line, () -> command(command));
			}
			Device.reset();
		}
	}

	/** Runs one command, plays the device until the screen settles and prints it; the app's exceptions are printed, not fatal. */
	private static void play(String line, Runnable command) {
		System.out.println("> " + line);
		toasts = ShadowToast.shownToastCount();
		outside.clear();
		try {
			command.run();
			settle();
		} catch (Throwable t) {
			// the exception and where it happened, without the frames of the device and of the runner
			StringWriter trace = new StringWriter();
			t.printStackTrace(new PrintWriter(trace));
			System.out.println("! " + trace.toString().replaceAll("(?m)^\\s*at (stubs\\.device|org\\.junit|org\\.robolectric\\.(internal|RobolectricTestRunner)"
					+ "|java\\.base/(jdk\\.internal\\.reflect|java\\.lang\\.reflect|java\\.util\\.concurrent|java\\.lang\\.Thread)).*\\R", "")
					.trim().replace("\n", "\n! "));
		}
		System.out.println(screen());
		System.out.flush();
	}

	private static void command(String line) {
		String[] words = line.split("\\s+", 3);
		String rest = line.contains(" ") ? line.substring(line.indexOf(' ') + 1).trim() : "";
		switch (words[0]) {
			case "tap":
				tap(rest);
				break;
			case "type":
				if (words.length < 2) {
					throw new IllegalArgumentException("type <id> <text>");
				}
				type(words[1], words.length > 2 ? words[2] : "");
				break;
			case "swipe":
				swipe(rest);
				break;
			case "back":
				back();
				break;
			case "wait":
				playFor(rest.isEmpty() ? 1000 : Long.parseLong(rest));
				break;
			case "location":
				Location location = new Location(LocationManager.GPS_PROVIDER);
				location.setLatitude(Double.parseDouble(words[1]));
				location.setLongitude(Double.parseDouble(words[2]));
				location.setAccuracy(5);
				location.setTime(System.currentTimeMillis());
				location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
				shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
				break;
			case "grant":
				grant(rest.contains(".") ? rest : "android.permission." + rest);
				break;
			case "push":
				open(new Intent().setClassName(app(), "sk.o2.vyhody.activities.SplashActivity").putExtra("content", rest));
				break;
			case "link":
				open(new Intent(Intent.ACTION_VIEW, Uri.parse(rest)).setClassName(app(), "sk.o2.vyhody.activities.MainActivity"));
				break;
			case "screenshot":
				screenshot(rest);
				break;
			default:
				throw new IllegalArgumentException("unknown command; commands: " + COMMANDS);
		}
	}

	/** Starts an activity from outside the app (a notification, a link), delivered as the app's own starts are. */
	private static void open(Intent intent) {
		app().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		step();
	}

	private static Bitmap frame;

	/** Plays the device in about real time (network answers take real time, animations the looper's), drawing the screen. */
	private static void playFor(long millis) {
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
			step();
			// a frame: drawing runs what moves in draw() (a pager's scroll, view animations); Robolectric itself draws nothing
			for (View window : windows()) {
				if (window.getWidth() > 0 && window.getHeight() > 0) {
					if (frame == null || frame.getWidth() != window.getWidth() || frame.getHeight() != window.getHeight()) {
						frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
					}
					window.draw(new Canvas(frame));
				}
			}
			sleep(40);
		}
	}

	/** Plays until the screen has not changed for a second (at most 20 s). */
	private static void settle() {
		long end = System.currentTimeMillis() + 20000;
		long stableSince = System.currentTimeMillis();
		String last = screen();
		playFor(300);
		while (System.currentTimeMillis() < end && System.currentTimeMillis() - stableSince < 1000) {
			step();
			sleep(40);
			String now = screen();
			if (!now.equals(last)) {
				last = now;
				stableSince = System.currentTimeMillis();
			}
		}
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	// ---- what the screen shows ----

	/** The shown windows, bottom to top: the top activity's, then each shown dialog, then a shown pop-up (a spinner's list). */
	private static List<View> windows() {
		List<View> windows = new ArrayList<>();
		Activity top = top();
		if (top != null && top.getWindow() != null) {
			windows.add(top.getWindow().getDecorView());
		}
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing() && dialog.getWindow() != null) {
				windows.add(dialog.getWindow().getDecorView());
			}
		}
		PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
		if (popup != null && popup.isShowing() && popup.getContentView() != null) {
			windows.add(popup.getContentView().getRootView());
		}
		return windows;
	}

	/** The windows a tap can reach: a dialog or pop-up keeps the windows below it from being touched. */
	private static List<View> touchable() {
		List<View> windows = windows();
		return windows.size() > 1 ? windows.subList(1, windows.size()) : windows;
	}

	private static String screen() {
		StringBuilder out = new StringBuilder();
		Activity top = top();
		List<View> windows = windows();
		for (View window : windows) {
			if (window == windows.get(0) && top != null && window == top.getWindow().getDecorView()) {
				out.append("== ").append(top.getClass().getSimpleName()).append(fragments(top)).append('\n');
			} else {
				out.append("== ").append(dialogName(top, window)).append('\n');
			}
			describe(window, out);
		}
		NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		for (StatusBarNotification n : notifications.getActiveNotifications()) {
			Bundle extras = n.getNotification().extras;
			out.append("== notification: ").append(extras.getCharSequence(Notification.EXTRA_TITLE))
					.append(extras.getCharSequence(Notification.EXTRA_TEXT) != null ? " / " + extras.getCharSequence(Notification.EXTRA_TEXT) : "")
					.append('\n');
		}
		for (Intent intent : outside) {
			Intent shown = intent.hasExtra(Intent.EXTRA_INTENT) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
			String[] permissions = shown.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
			if (permissions != null) {
				out.append("== the app asks for ").append(String.join(", ", permissions)).append(" (grant allows it)\n");
				continue;
			}
			out.append("== opened outside the app: ").append(shown.getAction()).append(shown.getData() != null ? " " + shown.getData() : "")
					.append(shown.getPackage() != null ? " (" + shown.getPackage() + ")" : "")
					.append(shown.hasExtra(Intent.EXTRA_TEXT) ? " text: " + shown.getStringExtra(Intent.EXTRA_TEXT) : "").append('\n');
		}
		if (ShadowToast.getLatestToast() != null && ShadowToast.shownToastCount() > toasts) {
			out.append("== toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		return out.length() == 0 ? "(nothing shown: the app is closed)" : out.toString().trim();
	}

	/** The toasts shown before the command: the screen shows the last one that came after. */
	private static int toasts;

	/** The shown fragments of the activity, e.g. " [PublicOffersFragment]". */
	private static String fragments(Activity activity) {
		StringBuilder names = new StringBuilder();
		if (activity instanceof FragmentActivity) {
			for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
				if (fragment.isVisible() && !(fragment instanceof DialogFragment)) {
					names.append(names.length() == 0 ? "" : ", ").append(fragment.getClass().getSimpleName());
				}
			}
		}
		return names.length() == 0 ? "" : " [" + names + "]";
	}

	private static String dialogName(Activity activity, View window) {
		if (activity instanceof FragmentActivity) {
			for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
				if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
						&& ((DialogFragment) fragment).getDialog().getWindow().getDecorView() == window) {
					return "dialog " + fragment.getClass().getSimpleName();
				}
			}
		}
		return "dialog";
	}

	/** One line for each shown text, field and named button of the tree (a page in a web view: its text and fields). */
	private static void describe(View view, StringBuilder out) {
		if (!visible(view)) {
			return;
		}
		String id = idName(view) != null || !(view instanceof CompoundButton) || !(view.getParent() instanceof View)
				? idName(view) : idName((View) view.getParent());
		String suffix = id != null ? "  #" + id : "";
		if (view instanceof EditText) {
			CharSequence hint = ((EditText) view).getHint();
			out.append("  [").append(id != null ? id : "field").append(": ").append(line(((EditText) view).getText()))
					.append(hint != null && ((EditText) view).length() == 0 ? "(" + line(hint) + ")" : "").append("]\n");
		} else if (view instanceof TextView) {
			String text = line(((TextView) view).getText());
			String box = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") : "";
			if (!text.isEmpty() || !box.isEmpty()) {
				out.append("  ").append(box).append(text).append(suffix).append(view.isPressed() || view.isSelected() ? "  (selected)" : "")
						.append('\n');
			}
		} else if (view instanceof WebView) {
			Page page = page((WebView) view);
			out.append("  web page ").append(page.url != null ? page.url : "(empty)").append(suffix).append('\n');
			for (String line : page.lines) {
				out.append("    ").append(line).append('\n');
			}
		} else if (id != null && view.hasOnClickListeners()) {
			out.append("  [").append(id).append("]\n");
		} else if (id != null && view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
			out.append("  [image").append(suffix).append("]\n");
		}
		if (view instanceof ViewGroup && !(view instanceof WebView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				describe(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** Shown: visible, not transparent, and not laid out beside the window (a pager's other pages). */
	private static boolean visible(View view) {
		if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) {
			return false;
		}
		int[] at = new int[2];
		view.getLocationInWindow(at);
		int width = view.getRootView().getWidth();
		return width == 0 || view.getWidth() == 0 || (at[0] + view.getWidth() > 0 && at[0] < width);
	}

	private static String line(CharSequence text) {
		return text == null ? "" : text.toString().replaceAll("\\s*\\n\\s*", " / ").trim();
	}

	private static String idName(View view) {
		if (view.getId() == View.NO_ID || view.getId() == 0) {
			return null;
		}
		try {
			return view.getResources().getResourceEntryName(view.getId());
		} catch (RuntimeException e) {
			return null;
		}
	}

	// ---- tap, type, swipe, back, grant, screenshot ----

	/** Taps the shown view whose text is the given one (else whose id is, else whose text holds it). */
	public static void tap(String what) {
		for (int pass = 0; pass < 3; pass++) {
			List<View> windows = touchable();
			for (int i = windows.size() - 1; i >= 0; i--) {
				Runnable tap = find(windows.get(i), what, pass);
				if (tap != null) {
					tap.run();
					return;
				}
			}
		}
		// a notification: its intent is sent, as a tap in the notification shade does
		NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		for (StatusBarNotification n : manager.getActiveNotifications()) {
			Bundle extras = n.getNotification().extras;
			if ((extras.getCharSequence(Notification.EXTRA_TITLE) + " " + extras.getCharSequence(Notification.EXTRA_TEXT)).toLowerCase()
					.contains(what.toLowerCase()) && n.getNotification().contentIntent != null) {
				try {
					n.getNotification().contentIntent.send();
				} catch (PendingIntent.CanceledException e) {
					throw new IllegalStateException(e);
				}
				if ((n.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
					manager.cancel(n.getTag(), n.getId());
				}
				return;
			}
		}
		throw new IllegalArgumentException("nothing shown to tap: " + what);
	}

	private static Runnable find(View view, String what, int pass) {
		if (!visible(view)) {
			return null;
		}
		if (view instanceof WebView) {
			return page((WebView) view).button(what, pass);
		}
		String text = view instanceof TextView ? line(((TextView) view).getText()) : "";
		if (pass == 0 ? text.equalsIgnoreCase(what)
				: pass == 1 ? what.equals(idName(view)) : text.toLowerCase().contains(what.toLowerCase())) {
			return () -> click(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Runnable tap = find(((ViewGroup) view).getChildAt(i), what, pass);
				if (tap != null) {
					return tap;
				}
			}
		}
		return null;
	}

	/**
	 * A finger on the view: the nearest clickable view from it up takes the tap (a list's row goes to its list, a row
	 * without a click of its own to its action icon); where none listens for clicks, the view gets the touch itself.
	 */
	private static void click(View view) {
		for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.getParent() instanceof Spinner) {
				((Spinner) v.getParent()).performClick();
				return;
			}
			if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
				AdapterView<?> list = (AdapterView<?>) v.getParent();
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
				return;
			}
			if (v.hasOnClickListeners() || v instanceof CompoundButton || v instanceof Spinner) {
				if (v.isEnabled()) {
					v.performClick();
				}
				return;
			}
			if (v.isClickable()) {
				for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
					View child = ((ViewGroup) v).getChildAt(i);
					if (child instanceof ImageView && visible(child) && child.hasOnClickListeners()) {
						child.performClick();
						return;
					}
				}
				break;
			}
		}
		long now = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		float y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static void type(String id, String text) {
		List<View> windows = touchable();
		for (int i = windows.size() - 1; i >= 0; i--) {
			if (type(windows.get(i), id, text)) {
				return;
			}
		}
		throw new IllegalArgumentException("no shown field " + id);
	}

	private static boolean type(View view, String id, String text) {
		if (!visible(view)) {
			return false;
		}
		if (view instanceof EditText && id.equals(idName(view))) {
			view.requestFocus();
			((EditText) view).setText(text);
			return true;
		}
		if (view instanceof WebView) {
			return page((WebView) view).type(id, text);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (type(((ViewGroup) view).getChildAt(i), id, text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** A finger drawn across the shown list row that holds the text, from its left edge to the list's right edge. */
	public static void swipe(String text) {
		List<View> windows = touchable();
		for (int i = windows.size() - 1; i >= 0; i--) {
			for (View row = withText(windows.get(i), text); row != null; row = row.getParent() instanceof View ? (View) row.getParent() : null) {
				if (row.getParent() instanceof RecyclerView) {
					RecyclerView list = (RecyclerView) row.getParent();
					long t = SystemClock.uptimeMillis();
					float y = row.getTop() + row.getHeight() / 2f;
					list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
					for (int move = 1; move <= 10; move++) {
						list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * move, MotionEvent.ACTION_MOVE, 5 + list.getWidth() * move / 10f, y, 0));
					}
					list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, list.getWidth(), y, 0));
					return;
				}
			}
		}
		throw new IllegalArgumentException("no shown list row holds " + text);
	}

	/** The back key, to the top window: a pop-up closes, a dialog or the activity gets the key. */
	private static void back() {
		PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
			return;
		}
		List<View> windows = windows();
		View window = windows.get(windows.size() - 1);
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The user allows the permission: granted, and the activity that asked for it gets its answer. */
	private static void grant(String permission) {
		shadowOf(app()).grantPermissions(permission);
		Activity top = top();
		ShadowActivity.PermissionsRequest request = top != null ? shadowOf(top).getLastRequestedPermission() : null;
		// There is no deny: a request gets its answer only when one of its permissions is granted,
		// once per request; Android answers every request when the user responds, a denial
		// included.
		if (request != null && request != answered && Arrays.asList(request.requestedPermissions).contains(permission)) {
			answered = request;
			int[] results = new int[request.requestedPermissions.length];
			for (int i = 0; i < results.length; i++) {
				results[i] = app().checkSelfPermission(request.requestedPermissions[i]);
			}
			top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
		}
	}

	private static ShadowActivity.PermissionsRequest answered;

	/** Draws the shown windows into a PNG. */
	private static void screenshot(String file) {
		List<View> windows = windows();
		if (windows.isEmpty()) {
			throw new IllegalStateException("nothing shown");
		}
		View base = windows.get(0);
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		for (View window : windows) {
			int[] at = new int[2];
			window.getLocationOnScreen(at);
			canvas.save();
			canvas.translate(at[0], at[1]);
			window.draw(canvas);
			canvas.restore();
		}
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		System.out.println("saved " + file);
	}

	// ---- web pages: Robolectric's WebView loads nothing, so the device fetches pages of this machine's back end ----

	private static final Map<WebView, Page> pages = new WeakHashMap<>();

	/** The view's page: the last URL it loaded (a javascript: call loads none), else the last HTML it was given. */
	private static Page page(WebView view) {
		String url = shadowOf(view).getLastLoadedUrl();
		ShadowWebView.LoadData data = shadowOf(view).getLastLoadData();
		// A javascript: URL runs nothing here and the page stays as it was; a WebView evaluates it
		// in the loaded page.
		String loaded = url != null && !url.startsWith("javascript:") ? url : data != null ? "data:" + data.data : null;
		Page page = pages.get(view);
		if (page == null || !Objects.equals(page.loaded, loaded)) {
			page = new Page(view, loaded);
			pages.put(view, page);
			if (loaded != null && loaded == url) {
				page.load(url);
			} else if (loaded != null) {
				page.url = "(html)";
				page.parse(data.data);
			}
		}
		return page;
	}

	/** A loaded page: its lines of text, and its form (fields and submit buttons) as the device shows and fills them. */
	private static class Page {
		final WebView view;
		final String loaded;
		String url;
		final List<String> lines = new ArrayList<>();
		final Map<String, String> fields = new LinkedHashMap<>();
		final Map<String, String> ids = new HashMap<>();
		final List<String> buttons = new ArrayList<>();
		String action;

		Page(WebView view, String loaded) {
			this.view = view;
			this.loaded = loaded;
			this.url = loaded;
		}

		/** Fetches the page (of this machine only), following redirects through the app's WebViewClient. */
		void load(String address) {
			url = address;
			lines.clear();
			fields.clear();
			buttons.clear();
			for (int hops = 0; address != null && hops < 5; hops++) {
				URI uri = URI.create(address);
				// Only http pages of this machine are fetched; any other address shows one "not
				// loaded" line. A WebView loads any URL the network reaches.
				if (!"http".equals(uri.getScheme()) || !"127.0.0.1".equals(uri.getHost()) && !"localhost".equals(uri.getHost())) {
					lines.add("(not loaded: no network here)");
					return;
				}
				try {
					HttpURLConnection connection = (HttpURLConnection) uri.toURL().openConnection();
					connection.setInstanceFollowRedirects(false);
					if (connection.getResponseCode() / 100 == 3) {
						String location = uri.resolve(connection.getHeaderField("Location")).toString();
						connection.disconnect();
						if (overridden(location)) {
							return;
						}
						address = url = location;
						continue;
					}
					InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
					parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
					connection.disconnect();
					return;
				} catch (IOException e) {
					lines.add("(not loaded: " + e + ")");
					return;
				}
			}
		}

		private boolean overridden(String location) {
			WebViewClient client = shadowOf(view).getWebViewClient();
			return client != null && client.shouldOverrideUrlLoading(view, location);
		}

		private void parse(String html) {
			StringBuilder text = new StringBuilder();
			// Scripts, styles and titles are dropped, and no script ever runs, unlike in a
			// WebView; the page is only its text, inputs and buttons.
			Matcher m = Pattern.compile("<(/?)(\\w+)([^>]*)>|([^<]+)").matcher(html.replaceAll("(?s)<(script|style|title)\\b.*?</\\1>|<!.*?>", ""));
			while (m.find()) {
				if (m.group(4) != null) {
					text.append(unescape(m.group(4)));
					continue;
				}
				String tag = m.group(2).toLowerCase();
				boolean close = m.group(1).equals("/");
				Map<String, String> attributes = attributes(m.group(3));
				if (tag.equals("input")) {
					String name = attributes.getOrDefault("name", attributes.get("id"));
					fields.put(name, attributes.getOrDefault("value", ""));
					if (attributes.get("id") != null) {
						ids.put(attributes.get("id"), name);
					}
					if (!"hidden".equals(attributes.get("type"))) {
						flush(text);
						lines.add("[" + name + ": " + fields.get(name) + "]");
					}
				} else if (tag.equals("form") && !close) {
					action = attributes.get("action");
				} else if (tag.equals("button")) {
					String label = flush(text);
					if (close && label != null) {
						buttons.add(label);
					}
				} else if (!tag.matches("b|i|em|strong|span|a|label")) {
					flush(text);
				}
			}
			flush(text);
		}

		private String flush(StringBuilder text) {
			String line = text.toString().replaceAll("\\s+", " ").trim();
			text.setLength(0);
			if (line.isEmpty()) {
				return null;
			}
			lines.add(line);
			return line;
		}

		private static Map<String, String> attributes(String text) {
			Map<String, String> map = new HashMap<>();
			Matcher m = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(text);
			while (m.find()) {
				map.put(m.group(1).toLowerCase(), unescape(m.group(2)));
			}
			return map;
		}

		private static String unescape(String html) {
			return html.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
					.replace("&#39;", "'").replace("&amp;", "&");
		}

		boolean type(String id, String text) {
			String name = ids.getOrDefault(id, id);
			if (!fields.containsKey(name)) {
				return false;
			}
			fields.put(name, text);
			for (int j = 0; j < lines.size(); j++) {
				if (lines.get(j).startsWith("[" + name + ": ")) {
					lines.set(j, "[" + name + ": " + text + "]");
				}
			}
			return true;
		}

		/** Submitting the form (method get) by its button: the app's WebViewClient sees the navigation first. */
		Runnable button(String what, int pass) {
			for (String b : buttons) {
				if (pass == 0 ? b.equalsIgnoreCase(what) : pass == 2 && b.toLowerCase().contains(what.toLowerCase())) {
					return () -> {
						StringBuilder query = new StringBuilder();
						for (Map.Entry<String, String> field : fields.entrySet()) {
							query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), StandardCharsets.UTF_8))
									.append('=').append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
						}
						// Every form is sent as a GET query of all its fields, whatever its method
						// says, and any query already in the URL is dropped; a WebView posts a
						// form whose method is post.
						String target = URI.create(url).resolve(action != null ? action : url).toString().replaceAll("\\?.*", "") + "?" + query;
						if (!overridden(target)) {
							load(target);
						}
					};
				}
			}
			return null;
		}
	}

	/** The running service of the component's class; one that stopped itself is destroyed here. */
	private static Service running(ComponentName name) {
		for (Service service : new ArrayList<>(services)) {
			if (shadowOf(service).isStoppedBySelf()) {
				service.onDestroy();
				services.remove(service);
			} else if (service.getClass().getName().equals(name.getClassName())) {
				return service;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private static ActivityController<Activity> activityController(Activity activity) {
		for (ActivityController<? extends Activity> controller : activities) {
			if (controller.get() == activity) {
				return (ActivityController<Activity>) controller;
			}
		}
		throw new IllegalStateException();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(ComponentName name) {
		try {
			return (Class<? extends Activity>) Class.forName(name.getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Service> serviceClass(ComponentName name) {
		try {
			return (Class<? extends Service>) Class.forName(name.getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
