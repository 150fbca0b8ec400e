package sk.o2.vyhody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubs.device.Device.top;
import static stubs.device.Device.waitFor;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;
import sk.o2.vyhody.objects.ErrorLog;

/** Job 16: a failed server call is logged on the device and sent to the server at the next start. */
public class ErrorLogTest extends AppTest {

	/**
	 * Sending blanks only makes the contact call fail with 400, which is stored as one ErrorLog.
	 * The next start sends it, the back end prints "error log:", and the log is removed from the
	 * device.
	 */
	@Test
	public void failedCallIsLoggedAndSentAtTheNextStart() {
		openContactUs();
		type(top().findViewById(R.id.email), "jana@example.sk");
		type(top().findViewById(R.id.message_body), "   "); // blanks only: the server refuses the message
		click(top().findViewById(R.id.send_mail));
		waitFor(() -> "Some error happened, please try again later".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, Realm.getDefaultInstance().where(ErrorLog.class).findAll().size());

		startApp();
		waitFor(() -> served().contains("error log:"));
		String sent = served().substring(served().indexOf("error log:"));
		assertTrue(sent, sent.contains("\"http_error\":\"400\"") && sent.contains("/api/contact\""));
		waitFor(() -> Realm.getDefaultInstance().where(ErrorLog.class).findAll().isEmpty());
	}
}
