/*
 * Lists stored notifications newest first and, when created with arguments, immediately opens what
 * a notification points to. The list is a live query on the default Realm, which is opened in
 * onCreateView and closed in onDestroyView, so the results NotificationAdapter holds stay valid
 * only while the view exists. Swiping a row left or right only asks the adapter to mark it pending
 * removal, and a row that is already pending cannot be swiped again. Each newInstance puts one
 * kind of target in the arguments, and openTarget clears them after use.
 */
package sk.o2.vyhody.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import sk.o2.vyhody.R;
import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.adapters.NotificationAdapter;
import sk.o2.vyhody.objects.NotificationMdl;
import sk.o2.vyhody.objects.Offer;
import sk.o2.vyhody.utils.Utils;

public class NotificationFragment extends Fragment {

    /**
     * Each newInstance sets exactly one of these keys. openTarget checks them in the order offer
     * id, offer list, then link.
     */
    private static final String ARG_OFFER_ID = "offer_id";
    private static final String ARG_OFFER_LIST = "offer_list";
    private static final String ARG_HTML_LINK = "html_link";

    private Realm realm;
    private NotificationAdapter adapter;

    public NotificationFragment() {
    }

    public static NotificationFragment newInstance(int offerId) {
        Bundle args = new Bundle();
        args.putInt(ARG_OFFER_ID, offerId);
        return newInstance(args);
    }

    public static NotificationFragment newInstance(int[] offerList) {
        Bundle args = new Bundle();
        args.putIntArray(ARG_OFFER_LIST, offerList);
        return newInstance(args);
    }

    public static NotificationFragment newInstance(String htmlLink) {
        Bundle args = new Bundle();
        args.putString(ARG_HTML_LINK, htmlLink);
        return newInstance(args);
    }

    private static NotificationFragment newInstance(Bundle args) {
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_notification, container, false);
        ((TextView) getActivity().findViewById(R.id.toolbar_title)).setText(R.string.notifications);

        realm = Realm.getDefaultInstance();
        RealmResults<NotificationMdl> notifications = realm.where(NotificationMdl.class)
                .findAllSorted("created", Sort.DESCENDING);

        RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NotificationAdapter(getActivity(), notifications, (ViewGroup) v);
        recyclerView.setAdapter(adapter);

        // Drag is disabled (0), and swipes in both horizontal directions are enabled.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Returning 0 blocks a second swipe on a row that is already waiting for removal.
                if (adapter.isPendingRemoval(viewHolder.getAdapterPosition())) {
                    return 0;
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // This only marks the row. Whatever removal follows is up to the adapter.
                adapter.pendingRemoval(viewHolder.getAdapterPosition());
            }
        }).attachToRecyclerView(recyclerView);

        // Called after the list is set up, so when a target opens over it, going back returns to a
        // populated list.
        openTarget();
        return v;
    }

    // Opens what a notification that came from outside points to, as a tap on it in the list does
    private void openTarget() {
        Bundle args = getArguments();
        if (args == null || args.isEmpty()) {
            return;
        }
        // The cast requires the host to be MainActivity. The targets replace root_layout in its
        // fragment manager.
        MainActivity activity = (MainActivity) getActivity();
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        if (args.containsKey(ARG_OFFER_ID)) {
            int offerId = args.getInt(ARG_OFFER_ID);
            // An offer id that is not stored locally falls back to the public offers tab, with no
            // back-stack entry. For example, with offer 42 stored, its detail opens; with it
            // missing, the tab switches to TAB_OFFERS.
            if (realm.where(Offer.class).equalTo("mId", offerId).findFirst() != null) {
                ft.replace(R.id.root_layout, OfferDetailFragment.newInstance(offerId)).addToBackStack(null).commit();
            } else {
                ft.replace(R.id.root_layout, new PublicOffersFragment()).commit();
                activity.setTab(MainActivity.TAB_OFFERS);
            }
        } else if (args.containsKey(ARG_OFFER_LIST)) {
            ft.replace(R.id.root_layout, ChosenOffersFragment.newInstance(args.getIntArray(ARG_OFFER_LIST)))
                    .addToBackStack(null).commit();
        } else if (args.containsKey(ARG_HTML_LINK)) {
            // The link opens outside the fragment manager, so the transaction begun above is not
            // committed in this branch.
            Utils.launchChromeCustomTab(activity, args.getString(ARG_HTML_LINK));
        }
        // once only: coming back to this list must not open the target again
        args.clear();
    }

    /**
     * Returns null before the first onCreateView.
     */
    public NotificationAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }
}
