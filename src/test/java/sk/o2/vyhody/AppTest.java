package sk.o2.vyhody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackEnd;
import stubs.device.Device;

/** Base of the app's tests: the local back end on one port for the whole run, started afresh for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected static int port;

	@Before
	public void startBackEnd() throws Exception {
		Device.reset();
		port = BackEnd.start(port);
		System.setProperty("vyhody.api.url", "http://127.0.0.1:" + port + "/api/");
		System.setProperty("vyhody.oauth.url", "http://127.0.0.1:" + port);
	}

	@After
	public void stopBackEnd() {
		Device.reset();
		BackEnd.stop();
	}
}
