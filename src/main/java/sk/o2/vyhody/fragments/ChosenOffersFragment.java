/*
 * Shows, in a two-column grid, the stored offers whose ids were passed in as fragment arguments.
 * Both factories store the ids as an int array under the "values" key. onCreateView reads the
 * array back, opens Realm, filters all Offer records through getData and contains, and hands the
 * matches to GridViewAdapter. The Realm instance is closed again in onDestroyView.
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
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import sk.o2.vyhody.R;
import sk.o2.vyhody.adapters.GridViewAdapter;
import sk.o2.vyhody.objects.Offer;
import sk.o2.vyhody.objects.RealmInt;

public class ChosenOffersFragment extends Fragment {

    RecyclerView recyclerView;
    GridViewAdapter gridViewAdapter;
    Realm realm;

    public ChosenOffersFragment() {}

    /**
     * Copies each RealmInt value into a plain int array so that the ids can be stored in the
     * Bundle; values must not be null.
     */
    public static ChosenOffersFragment newInstance(RealmList<RealmInt> values) {
        ChosenOffersFragment fragment = new ChosenOffersFragment();
        int[] offerIds = new int[values.size()];
        for (int i = 0; i < values.size(); i++) {
            offerIds[i] = values.get(i).getVal();
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("values", offerIds);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ChosenOffersFragment newInstance(int[] values) {
        ChosenOffersFragment fragment = new ChosenOffersFragment();
        Bundle bundle = new Bundle();
        bundle.putIntArray("values", values);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fragment_grid_second, container, false);
        // This expects arguments set by one of the factories; a fragment built through the empty
        // constructor has none.
        int[] myDataset = getArguments().getIntArray("values");
        // Realm must be open before getData runs, because getData queries through this field.
        realm = Realm.getDefaultInstance();
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        gridViewAdapter = new GridViewAdapter(getActivity(), getData(myDataset));
        recyclerView.setAdapter(gridViewAdapter);
        // The span count of 2 gives two offers per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        ((TextView) getActivity().findViewById(R.id.rootLayout).findViewById(R.id.toolbar_title)).
                setText(R.string.notifications);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    /**
     * Scans every stored offer and keeps those whose id appears in myDataset. The result follows
     * the order of the query results, not the order of the ids, and an id listed twice still
     * yields one offer. Example: ids {5, 2} with stored offers 2, 3 and 5 give offers 2 and 5.
     */
    public List<Offer> getData(int[] myDataset) {

        RealmResults<Offer> offers = realm.where(Offer.class).findAll();
        List<Offer> realmOffers = new ArrayList<>();
        for (Offer offer : offers) {
            if (contains(myDataset, offer.getmId())) {
                realmOffers.add(offer);
            }
        }
        return realmOffers;
    }

    /**
     * A linear search that returns true on the first match and false for an empty array.
     */
    public boolean contains(int[] arr, int item) {
        for (int n : arr) {
            if (item == n) {
                return true;
            }
        }
        return false;
    }

}
