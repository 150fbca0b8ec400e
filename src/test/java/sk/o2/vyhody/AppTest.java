package sk.o2.vyhody;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.backend.BackEnd;

/** Base of the app's tests: the local back end on a fixed port for the whole run, started afresh for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected static int port;

	static {
		// as on a device: Retrofit then posts its callbacks to the main looper
		System.setProperty("java.vm.name", "Dalvik");
	}

	@Before
	public void startBackEnd() throws Exception {
		port = BackEnd.start(port);
		System.setProperty("vyhody.api.url", "http://127.0.0.1:" + port + "/api/");
		System.setProperty("vyhody.oauth.url", "http://127.0.0.1:" + port);
	}

	@After
	public void stopBackEnd() {
		BackEnd.stop();
	}

	protected Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper (where Retrofit posts its callbacks, and animations run) until the condition holds, or fails after 10 s. */
	protected void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Starts the activity that the app last asked to start, as the device does. */
	@SuppressWarnings("unchecked")
	protected <A extends Activity> A startNext(Class<A> type) {
		Intent intent = shadowOf(app()).getNextStartedActivity();
		while (intent != null && !intent.getComponent().getClassName().equals(type.getName())) {
			intent = shadowOf(app()).getNextStartedActivity();
		}
		if (intent == null) {
			throw new AssertionError("not started: " + type.getSimpleName());
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Whether a shown view of the tree holds the text. */
	protected static boolean shows(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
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
}
