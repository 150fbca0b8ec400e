/*
 * Stand-in for the device: runs the app under Robolectric, its host here, and plays the device's part. It runs the
 * main looper (where Retrofit posts the back end's answers and animations run) and starts each activity the app
 * starts, and each service when services are on. The tests use it the same way.
 */
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class Device {
	static {
		// as on a device: Retrofit then posts its callbacks to the main looper
		System.setProperty("java.vm.name", "Dalvik");
	}

	/** Whether the services the app starts are started too (the tests start them only where their job needs it). */
	public static boolean startServices;
	private static final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
	private static final List<Service> services = new ArrayList<>();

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
			if (intent.getComponent() == null) {
				continue;
			}
			if (top != null && top.getClass().getName().equals(intent.getComponent().getClassName())
					&& top.getClass().getSimpleName().equals("MainActivity")) {
				activityController(top).newIntent(intent);
			} else {
				launch(intent);
			}
		}
		while ((intent = shadowOf(app()).getNextStartedService()) != null) {
			if (startServices && intent.getComponent() != null) {
				services.add(Robolectric.buildService(serviceClass(intent.getComponent()), intent).create().startCommand(0, 1).get());
			}
		}
		for (ActivityController<? extends Activity> controller : new ArrayList<>(activities)) {
			if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
				controller.pause().stop().destroy();
				activities.remove(controller);
			}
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
		if (view == null || view.getVisibility() != View.VISIBLE) {
			return false;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Forgets the activities and services of the previous run (each test starts a new app). */
	public static void reset() {
		activities.clear();
		for (Service service : services) {
			service.onDestroy();
		}
		services.clear();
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
