/*
 * Lists the child offers of one parent offer in a two-column grid, taking the parent id from the
 * arguments and reading from a default Realm opened in onCreateView and closed in onDestroyView.
 * Only children whose validity window contains the current time are shown, ordered by ascending
 * priority. The activity's toolbar title is set to the parent's first description name, or to a
 * fixed fallback.
 */
package sk.o2.vyhody.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

import sk.o2.vyhody.R;
import sk.o2.vyhody.adapters.GridViewAdapter;
import sk.o2.vyhody.objects.Offer;
import sk.o2.vyhody.ui.NoOffersPopup;

public class OfferWithChildrenDetailFragment extends Fragment {

    private RecyclerView recyclerView;
    private int offer_id = 0;
    private Realm realm;

    /**
     * Replaces the activity's root_layout with the public offers list and adds that to the back
     * stack, so back returns here.
     */
    public NoOffersPopup.OnClickInterface listener = new NoOffersPopup.OnClickInterface() {
        @Override
        public void finish() {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.root_layout, new PublicOffersFragment()).addToBackStack(null).commit();
        }
    };


    public static OfferWithChildrenDetailFragment newInstance(int id) {
        OfferWithChildrenDetailFragment fragment = new OfferWithChildrenDetailFragment();
        Bundle args = new Bundle();
        args.putInt("offer_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offer_with_children_detail, container, false);

        // Assumes arguments were set through newInstance; a missing key reads as 0.
        offer_id = getArguments().getInt("offer_id");

        realm = Realm.getDefaultInstance();
        Offer offer = realm.where(Offer.class).equalTo("mId", offer_id).findFirst();
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        recyclerView.setAdapter(new GridViewAdapter(getActivity(), getData()));

        String name = "O2 Prekvapenie";

        // The fallback title stays when the parent offer is missing or has no descriptions.
        if (offer != null && !offer.getDescriptions().isEmpty()) {
            name = offer.getDescriptions().get(0).getName();
        }

        // The title view belongs to the activity's layout, so this needs the fragment to be
        // attached.
        TextView title = getActivity().findViewById(R.id.rootLayout).findViewById(R.id.toolbar_title);
        title.setText(name);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    private List<Offer> getData() {

        // valid_from and valid_to are compared with the current time in epoch seconds, and both
        // bounds are strict: an offer starting or ending at exactly this second is left out.
        return realm.where(Offer.class).equalTo("parent_id", offer_id).
                lessThan("valid_from", System.currentTimeMillis() / 1000).
                greaterThan("valid_to", System.currentTimeMillis() / 1000).
                findAllSorted("priority", Sort.ASCENDING);
    }

}
