package sk.o2.vyhody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sk.o2.vyhody.ProfileTest.click;
import static sk.o2.vyhody.ProfileTest.openContactUs;
import static sk.o2.vyhody.ProfileTest.type;
import static stubs.device.Device.app;
import static stubs.device.Device.launch;
import static stubs.device.Device.waitFor;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;
import sk.o2.vyhody.activities.SplashActivity;
import sk.o2.vyhody.objects.ErrorLog;

/** Job 16: a failed server call is logged on the device and sent to the server at the next start. */
public class ErrorLogTest extends AppTest {

	@Test
	public void failedCallIsLoggedAndSentAtTheNextStart() {
		openContactUs();
		type(R.id.email, "jana@example.sk");
		type(R.id.message_body, "   "); // blanks only: the server refuses the message
		click(R.id.send_mail);
		waitFor(() -> "Some error happened, please try again later".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, Realm.getDefaultInstance().where(ErrorLog.class).findAll().size());

		launch(new Intent(app(), SplashActivity.class));
		waitFor(() -> served().contains("error log:"));
		String sent = served().substring(served().indexOf("error log:"));
		assertTrue(sent, sent.contains("\"http_error\":\"400\"") && sent.contains("/api/contact\""));
		waitFor(() -> Realm.getDefaultInstance().where(ErrorLog.class).findAll().isEmpty());
	}
}
