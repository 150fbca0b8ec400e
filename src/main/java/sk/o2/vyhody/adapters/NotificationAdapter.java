/*
 * Shows notifications from a live Realm query as list rows, each with an icon, an optional type
 * label, a date and text that stays bold until the notification is marked used. Tapping a row logs
 * an analytics event, marks the notification used in a Realm write, and then either replaces the
 * main content with an offer screen, opens an HTML link in a custom tab, or shows a chosen-offers
 * list. Deletion takes two steps. pendingRemoval hides the row's contents and posts a delayed
 * runnable, and that runnable calls remove, which deletes the object from Realm and notifies the
 * list. notificationsPendingRemoval and pendingRunnables, both keyed by the model object, carry
 * the state between those two calls.
 */
package sk.o2.vyhody.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

import sk.o2.vyhody.R;
import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.fragments.ChosenOffersFragment;
import sk.o2.vyhody.fragments.OfferDetailFragment;
import sk.o2.vyhody.fragments.PublicOffersFragment;
import sk.o2.vyhody.objects.Content;
import sk.o2.vyhody.objects.NotificationMdl;
import sk.o2.vyhody.objects.Offer;
import sk.o2.vyhody.utils.Utils;

public class NotificationAdapter extends RealmRecyclerViewAdapter<NotificationMdl, NotificationAdapter.NotificationViewHolder> {

    /**
     * The same RealmResults handed to the superclass, so positions passed to every method index
     * into this live query.
     */
    private List<NotificationMdl> notifications;
    /**
     * Items whose rows are hidden while they wait for deletion; membership is tested with
     * contains, so it relies on the model's equality.
     */
    private List<NotificationMdl> notificationsPendingRemoval;
    private Context context;
    private LayoutInflater inflater;
    private ViewGroup frame;
    private AppPreferences prefs;

    /**
     * Delay in milliseconds between marking an item pending and deleting it.
     */
    private static final int PENDING_REMOVAL_TIMEOUT = 1000;

    private Handler handler = new Handler();
    /**
     * Runnable posted for each pending item; remove drops the entry once the item is handled.
     */
    private HashMap<NotificationMdl, Runnable> pendingRunnables = new HashMap<>();

    public NotificationAdapter(Context context, RealmResults<NotificationMdl> data, ViewGroup frame) {
        // Passing true turns on auto-update, so the adapter refreshes itself when the underlying
        // Realm data changes.
        super(context, data, true);
        this.notifications = data;
        this.notificationsPendingRemoval = new ArrayList<>();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.frame = frame;
        this.prefs = new AppPreferences(context);
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.row_view, parent, false);
        NotificationViewHolder holder = new NotificationViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {

        final NotificationMdl notification = notifications.get(position);
        holder.text.setText(notification.getText());
        // Unused notifications are shown bold and used ones normal, so setting the used flag on
        // click changes the weight after the row is rebound.
        if (notification.isUsed()) {
            holder.text.setTypeface(null, Typeface.NORMAL);
        } else {
            holder.text.setTypeface(null, Typeface.BOLD);
        }

        // A type string other than these four leaves the label and icon as the previous binding of
        // this recycled holder set them.
        switch (notification.getType()) {
            case "geo":
                holder.type.setVisibility(View.GONE);
                holder.icon.setImageResource(R.drawable.vector_drawable_pin_notification);
                break;
            case "push":
                holder.type.setVisibility(View.GONE);
                holder.icon.setImageResource(R.drawable.vector_drawable_envelope_notification);
                break;
            case "campaign":
                holder.type.setVisibility(View.VISIBLE);
                holder.type.setText("   KAMPAŇ");
                holder.icon.setImageResource(R.drawable.vector_drawable_star_notification);
                break;
            case "general":
                holder.type.setVisibility(View.VISIBLE);
                holder.type.setText("   VŠEOBECNÁ");
                holder.icon.setImageResource(R.drawable.vector_drawable_document_notification);
                break;
        }

        // The stored creation time is multiplied by 1000 before formatting, so a stored value of
        // 90 becomes 90000 milliseconds.
        holder.date.setText(getDate(notification.getCreated() * 1000L));

        holder.parent.setOnClickListener(v -> {
            // The click does nothing unless the context is an activity, and after this check the
            // context is used as MainActivity for analytics and navigation.
            if (context instanceof FragmentActivity) {
                FirebaseAnalytics firebaseAnalytics = ((MainActivity) context).getAnalytics();
                Bundle analyticsBundle;
                switch (notification.getType()) {
                    case "geo":
                        analyticsBundle = new Bundle();
                        analyticsBundle.putString("item_category", "geo-notifications");
                        firebaseAnalytics.logEvent("view_item_list", analyticsBundle);
                        break;
                    case "push":
                        analyticsBundle = new Bundle();
                        analyticsBundle.putString("item_category", "push-notifications");
                        firebaseAnalytics.logEvent("view_item_list", analyticsBundle);
                        break;
                    case "campaign":
                        analyticsBundle = new Bundle();
                        analyticsBundle.putString("item_category", "campaign-notifications");
                        firebaseAnalytics.logEvent("view_item_list", analyticsBundle);
                        break;
                    case "general":
                        analyticsBundle = new Bundle();
                        analyticsBundle.putString("item_category", "general-notifications");
                        firebaseAnalytics.logEvent("view_item_list", analyticsBundle);
                        break;
                }


                final MainActivity activity = (MainActivity) context;
                // This Realm instance is opened for one click and closed on both exits below, the
                // early return and the end of the handler.
                Realm tmpRealm = Realm.getDefaultInstance();
                tmpRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // The flag is set inside a write transaction because a managed Realm
                        // object can only be changed within one.
                        notification.setUsed(true);
                    }
                });

                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                Content content = notification.getContent();
                if (content != null) {
                    // An offer id of zero means no single offer, so the code tries the HTML link
                    // next and then the offer list.
                    if (content.getOffer() != 0) {
                        // If the offer is in local realm, show its detail fragment,
                        // otherwise fall back to the public offers list
                        boolean inRealm = null != tmpRealm.where(Offer.class)
                                .equalTo("mId", content.getOffer())
                                .findFirst();

                        // A locally stored offer opens its detail screen on the back stack;
                        // otherwise the public offer list replaces the content without a
                        // back-stack entry and the offers tab is selected.
                        if (inRealm) {
                            ft.replace(R.id.root_layout, OfferDetailFragment.newInstance(content.getOffer())).addToBackStack(null).commit();
                        } else {
                            ft.replace(R.id.root_layout, new PublicOffersFragment()).commit();
                            activity.setTab(MainActivity.TAB_OFFERS);
                        }

                        Bundle analyticsBundleOffer = new Bundle();
                        analyticsBundleOffer.putString("offer_id", String.valueOf(content.getOffer()));
                        // The phone number comes from app preferences and is empty when none is
                        // stored.
                        analyticsBundleOffer.putString("phone_number", prefs.getString("phone_number", ""));
                        firebaseAnalytics.logEvent("ev_notify_offer", analyticsBundleOffer);
                    } else if (content.getHtml() != null) {
                        Utils.launchChromeCustomTab(activity,  content.getHtml());
                        firebaseAnalytics.logEvent("notify_url", null);
                    } else {
                        // With no list to show, the fragment transaction is never committed, but
                        // the used flag has already been saved.
                        if (content.getOffer_list() == null || content.getOffer_list().isEmpty()) {
                            tmpRealm.close();
                            return;
                        }

                        ft.replace(R.id.root_layout, ChosenOffersFragment.newInstance(content.getOffer_list())).addToBackStack(null).commit();
                        firebaseAnalytics.logEvent("notify_offer_list", null);
                    }
                }
                tmpRealm.close();
            }
        });

        // A pending row keeps its slot but hides every view, so the item still counts in
        // getItemCount until remove deletes it.
        if (notificationsPendingRemoval.contains(notification)) {
            holder.text.setVisibility(View.GONE);
            holder.type.setVisibility(View.GONE);
            holder.date.setVisibility(View.GONE);
            holder.icon.setVisibility(View.GONE);
        } else {
            // The type label is left out here because the type switch above already set its
            // visibility.
            holder.text.setVisibility(View.VISIBLE);
            holder.date.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every query result, pending items included.
        return notifications.size();
    }

    /**
     * Formats as day.month.year with a trailing space, and returns "xx" if formatting throws.
     */
    private String getDate(long timestamp) {
        try {
            return new SimpleDateFormat("dd.MM.yyyy").format(new Date(timestamp)) + " ";
        } catch (Exception e) {
            return "xx";
        }
    }

    /**
     * A repeated call for an item that is already pending does nothing, so each item gets one
     * posted runnable.
     */
    public void pendingRemoval(int position) {

        final NotificationMdl item = notifications.get(position);
        if (!notificationsPendingRemoval.contains(item)) {
            notificationsPendingRemoval.add(item);
            notifyItemChanged(position);
            // Delete the item for real once the timeout elapses
            Runnable pendingRemovalRunnable = new Runnable() {
                @Override
                public void run() {
                    // The index is looked up again when the runnable runs, because other deletions
                    // may have moved the item since it was posted.
                    remove(notifications.indexOf(item));
                }
            };
            handler.postDelayed(pendingRemovalRunnable, PENDING_REMOVAL_TIMEOUT);
            pendingRunnables.put(item, pendingRemovalRunnable);
        }
    }

    /**
     * Clears the item's pending state, then deletes the managed object in its own short-lived
     * Realm transaction.
     */
    public void remove(int position) {

        final NotificationMdl item = notifications.get(position);

        if (notificationsPendingRemoval.contains(item)) {
            notificationsPendingRemoval.remove(item);
            pendingRunnables.remove(item);
        }

        // Guards the delete so it runs only while the item is still in the live results.
        if (notifications.contains(item)) {
            Realm tmpRealm = Realm.getDefaultInstance();
            tmpRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    item.deleteFromRealm();
                }
            });
            tmpRealm.close();
            // Reports the removal at the position passed in, not at a freshly looked-up index.
            notifyItemRemoved(position);
        }
    }

    /**
     * Lets callers ask whether the item at this position is already waiting for deletion.
     */
    public boolean isPendingRemoval(int position) {
        final NotificationMdl item = notifications.get(position);
        return notificationsPendingRemoval.contains(item);
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does not search the
     * layout again.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {
        TextView date;
        TextView type;
        TextView text;
        ImageView icon;
        LinearLayout parent;

        NotificationViewHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.date);
            type = (TextView) itemView.findViewById(R.id.type);
            text = (TextView) itemView.findViewById(R.id.text);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            parent = (LinearLayout) itemView.findViewById(R.id.parentNotificationView);
        }
    }
}
