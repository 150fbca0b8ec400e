package sk.o2.vyhody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubs.device.Device.shows;
import static stubs.device.Device.swipe;
import static stubs.device.Device.tap;
import static stubs.device.Device.waitFor;
import static stubs.device.Device.waitMillis;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;

import java.util.TimeZone;

import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.fragments.OfferDetailFragment;
import sk.o2.vyhody.objects.NotificationMdl;

/** Job 7: the notifications tab. */
public class NotificationsTest extends AppTest {
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	@Test
	public void listsNewNotificationsRemovesSwipedOneAndOpensTappedOffer() {
		// the rows show the day in the device's time zone
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Bratislava"));
		startApp();
		// data.json: three public notifications still valid (101 push, 102 general, 103 campaign)
		View notifyTab = ((ViewGroup) main().findViewById(R.id.bottom_navigation)).getChildAt(MainActivity.TAB_NOTIFY);
		// The tab's badge counts the unread notifications.
		assertTrue(shows(notifyTab, "3"));

		tab(MainActivity.TAB_NOTIFY);
		// Opening the tab clears the badge.
		assertFalse(shows(notifyTab, "3"));
		RecyclerView list = screen().getView().findViewById(R.id.recyclerView);
		waitFor(() -> list.getChildCount() == 3);
		// newest first: 103 created 2026-03-01 00:00 UTC, a campaign; all unread
		View newest = list.getChildAt(0);
		assertEquals("Jarné výhody: kino, káva a reštaurácia", text(newest, R.id.text));
		assertEquals("01.03.2026", text(newest, R.id.date).trim());
		assertTrue(text(newest, R.id.type).contains("KAMPAŇ"));
		// Unread rows are shown in bold.
		assertTrue((((TextView) newest.findViewById(R.id.text)).getTypeface().getStyle() & Typeface.BOLD) != 0);
		// the oldest, 101, a push: no type label
		assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.type).getVisibility());

		swipe("Zmenili sme podmienky");
		// The stored count is read once, not polled, so the pause gives the removal time to be
		// written.
		waitMillis(1500);
		assertEquals(2, Realm.getDefaultInstance().where(NotificationMdl.class).findAll().size());
		waitFor(() -> list.getChildCount() == 2);

		tap("Nová zľava: lístok do Cinema City");
		waitFor(() -> screen() instanceof OfferDetailFragment);
		assertTrue(shows(screen().getView(), "Cinema City: lístok o 30 % lacnejšie"));
		// Tapping a notification marks it used.
		assertTrue(Realm.getDefaultInstance().where(NotificationMdl.class).equalTo("id", 101).findFirst().isUsed());
	}
}
