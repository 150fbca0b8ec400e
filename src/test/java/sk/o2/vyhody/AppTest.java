package sk.o2.vyhody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import stubs.backend.BackEnd;
import stubs.device.Device;

/**
 * Base of the app's tests: the local back end on one port for the whole run, started afresh for each test, and what
 * it printed meanwhile (each request it served, the SMS codes it "sends", the error logs it got).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected static int port;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private PrintStream console;

	@Before
	public void startBackEnd() throws Exception {
		console = System.out;
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				console.write(b);
				printed.write(b);
			}
		}, true));
		Device.reset();
		port = BackEnd.start(port);
		System.setProperty("vyhody.api.url", "http://127.0.0.1:" + port + "/api/");
		System.setProperty("vyhody.oauth.url", "http://127.0.0.1:" + port);
	}

	@After
	public void stopBackEnd() {
		Device.reset();
		BackEnd.stop();
		System.setOut(console);
	}

	/** What the back end printed so far in this test. */
	protected String served() {
		return printed.toString(StandardCharsets.UTF_8);
	}
}
