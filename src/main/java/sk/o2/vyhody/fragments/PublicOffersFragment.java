/*
 * Shows the currently valid offers in a two-column grid read from Realm and refreshes them from
 * the server each time the fragment resumes. refreshData picks a public or private, full or
 * incremental offer request, and for a logged-in user also fetches obtained codes. It writes the
 * results to Realm in an async transaction and then notifies the grid adapter. setGpsData and
 * setOrder prepare the response before it is stored by assigning GPS ids and priorities, and
 * getData sorts by that priority. A region spinner appears only when there are enough offers, and
 * replaces the adapter with a filtered list when a region is chosen.
 */
package sk.o2.vyhody.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import net.grandcentrix.tray.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.o2.vyhody.R;
import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.adapters.GridViewAdapter;
import sk.o2.vyhody.objects.Data;
import sk.o2.vyhody.objects.Gps;
import sk.o2.vyhody.objects.ObtainedCode;
import sk.o2.vyhody.objects.ObtainedCodes;
import sk.o2.vyhody.objects.Offer;
import sk.o2.vyhody.objects.Region;
import sk.o2.vyhody.objects.Static;
import sk.o2.vyhody.objects.Token;
import sk.o2.vyhody.objects.UpdatedAtRequest;
import sk.o2.vyhody.utils.ApiClient;
import sk.o2.vyhody.utils.ApiInterface;
import sk.o2.vyhody.utils.Utils;

public class PublicOffersFragment extends Fragment {

    RecyclerView recyclerView;
    GridViewAdapter gridViewAdapter;
    Executor executor = Executors.newSingleThreadExecutor();
    private static final String TAG = PublicOffersFragment.class.getSimpleName();
    /**
     * Bundle key under which the grid layout manager state, such as its scroll position, is saved
     * and restored.
     */
    private static final String BUNDLE_RECYCLER_LAYOUT = "publicOffersFragment.recycler.layout";

    Realm realm;
    Spinner filter;
    AppPreferences prefs;

    public PublicOffersFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_grid, container, false);

        prefs = new AppPreferences(getActivity());
        realm = Realm.getDefaultInstance();
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        // Keep the adapter in a field so it can be refreshed later
        gridViewAdapter = new GridViewAdapter(getActivity(), getData());
        recyclerView.setAdapter(gridViewAdapter);

        //set layout cols
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // getData is queried again here, so the spinner threshold uses the same filter as the grid
        // contents.
        initSpinner(view, getData().size());
        Log.d("TAG", String.valueOf(getData().size()));

        // Unlike the profile screen, this assumes the host activity has the root layout and
        // toolbar title, and has no null guard.
        View rootView = getActivity().findViewById(R.id.rootLayout);
        TextView title = rootView.findViewById(R.id.toolbar_title);
        title.setText("Extra výhody");

        FirebaseAnalytics analytics = ((MainActivity) getActivity()).getAnalytics();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "All");
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation, so returning to this screen always
        // triggers a network refresh.
        refreshData();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // getData in the spinner listener uses this instance, so filtering must not run after the
        // view is destroyed.
        realm.close();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Restore state
        if (savedInstanceState != null) {
            Log.d("Tag", "Restoring instance state");
            Parcelable savedRecyclerLayoutState = savedInstanceState.getParcelable(BUNDLE_RECYCLER_LAYOUT);
            // Reapplies the layout manager state saved in onSaveInstanceState so the grid keeps
            // its scroll position across recreation.
            recyclerView.getLayoutManager().onRestoreInstanceState(savedRecyclerLayoutState);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save layout manager state
        Parcelable listState = recyclerView.getLayoutManager().onSaveInstanceState();
        outState.putParcelable(BUNDLE_RECYCLER_LAYOUT, listState);
    }

    /**
     * Shows the region filter only when the offer count reaches the threshold, otherwise hides it
     * and returns before any adapter or listener is attached.
     */
    private void initSpinner(View view, int data_size) {
        Static regionsData = realm.where(Static.class).findFirst();

        filter = (Spinner) view.findViewById(R.id.filter);
        LinearLayout spinnerLayout = view.findViewById(R.id.spinner_layout);
        //default
        int limit = 30;
        if (regionsData != null) {
            limit = regionsData.getConstants().getShow_filter_from();
        }
        if (data_size >= limit) {
            spinnerLayout.setVisibility(View.VISIBLE);
        } else {
            spinnerLayout.setVisibility(View.GONE);
            return;
        }

        // Items are added in the stored regions order, so spinner position N corresponds to region
        // N in onItemSelected.
        ArrayList items = new ArrayList();
        if (regionsData != null) {
            for (Region region : regionsData.getRegions()) {
                items.add(region.getName());
            }
        } else {
            // fallback when no regions are stored
            items.add("Všetky");
        }

        final CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(items);

        filter.setAdapter(adapter);
        filter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the selected position back to a region id and filters by it; without stored
                // regions the single fallback item shows all offers.
                List<Offer> offers = regionsData != null
                        ? filterData(Integer.valueOf(regionsData.getRegions().get(position).getId()))
                        : getData();
                // A new adapter is created for each selection, so the field no longer refers to
                // the adapter that refreshData later notifies.
                gridViewAdapter = new GridViewAdapter(getActivity(), offers);
                recyclerView.setAdapter(gridViewAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Creates a new TextView on every call and does not reuse convertView, which is acceptable for
     * a short list of region names.
     */
    public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

        private ArrayList<String> items;

        public CustomSpinnerAdapter(ArrayList<String> items) {
            this.items = items;
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int i) {
            return items.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView view = new TextView(getActivity());
            view.setPadding(16, 16, 16, 16);
            view.setTextSize(18);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setText(items.get(position));
            view.setTextColor(Color.parseColor("#000000"));

            return view;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = new TextView(getActivity());
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setPadding(16, 16, 16, 16);
            view.setTextSize(16);
            view.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.vector_drawable_arrow_down,0);
            view.setText(items.get(position));
            view.setTextColor(Color.parseColor("#000000"));

            return view;
        }

    }

    /**
     * Keeps an offer if any of its GPS points is in the region; for example an offer with points
     * in regions 3 and 5 is kept once for region 5 because the inner loop breaks on the first
     * match.
     */
    public List<Offer> filterData(int regionId) {
        List<Offer> offers = getData();
        List<Offer> filteredOffers = new ArrayList<>();

        for (int i = 0; i < offers.size(); i++) {
            List<Gps> gpsArray = offers.get(i).getGps();

            for (int j = 0; j < gpsArray.size(); j++) {
                if (gpsArray.get(j).getRegion() == regionId) {
                    filteredOffers.add(offers.get(i));
                    break;
                }
            }
        }
        return filteredOffers;
    }

    /**
     * Returns visible top-level offers that are currently valid, compared in epoch seconds with
     * strict bounds, so an offer whose valid_from equals the current second is excluded, ordered
     * by ascending priority.
     */
    public List<Offer> getData() {
        return realm.where(Offer.class)
                .equalTo("show", true)
                .equalTo("parent_id", 0)
                .lessThan("valid_from", System.currentTimeMillis() / 1000L)
                .greaterThan("valid_to", System.currentTimeMillis() / 1000L)
                .findAllSorted("priority", Sort.ASCENDING);
    }

    public GridViewAdapter getGridViewAdapter() {
        return gridViewAdapter;
    }

    /**
     * Fetches offers and, for a logged-in user, obtained codes, stores them in Realm and then
     * refreshes the grid; the last-update timestamp makes later calls incremental.
     */
    public void refreshData() {
        String token = null;
        // A separate short-lived instance is used so only the token string is carried past close.
        Realm realm = Realm.getDefaultInstance();
        Token tokenRealm = realm.where(Token.class).findFirst();

        if ((tokenRealm != null) && (tokenRealm.isLoaded())) {
            token = tokenRealm.getToken();
        }
        realm.close();

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Data> offerCall = null;
        Call<ObtainedCodes> obtainedCodesCall = null;

        // No token and no saved timestamp requests all public offers, and a saved timestamp
        // requests only changes since then; with a token the same choice is made for private
        // offers with a bearer header.
        if (tokenRealm == null) {
            if (prefs.getLong("prefLastUpdatedOffers", 0L) == 0) {
                offerCall = apiService.getAllOffers();
            } else {
                offerCall = apiService.getAllOffers(new UpdatedAtRequest(prefs.getLong("prefLastUpdatedOffers", 0L)));
            }
        } else {
            if (prefs.getLong("prefLastUpdatedOffers", 0L) == 0) {
                offerCall = apiService.getPrivateOffers("Bearer " + token);
            } else {
                offerCall = apiService.getPrivateOffers("Bearer " + token, new UpdatedAtRequest(prefs.getLong("prefLastUpdatedOffers", 0L)));
            }

            // Obtained codes are requested only for a logged-in user; otherwise this call stays
            // null and selects the plain store branch below.
            obtainedCodesCall = apiService.getAllObtainedCodes("Bearer " + token);
        }

        // Copied into a final local so the anonymous callback can read it.
        final Call<ObtainedCodes> finalObtainedCodesCall = obtainedCodesCall;
        offerCall.enqueue(new Callback<Data>() {
            @Override
            public void onResponse(Call<Data> call, Response<Data> response) {
                // An unauthorized reply logs the user out and repeats the refresh, which then
                // finds no token and takes the public path.
                if (response.code() == 401) {
                    Realm realm = Realm.getDefaultInstance();
                    Utils.logoutFromRealm(realm, getContext());
                    realm.close();
                    // reload offers after logout
                    refreshData();
                } else if (response.code() == 200) {
                    final List<Offer> offers = response.body().getOffers();
                    Log.d(TAG, "offer success");
                    final Data data = response.body();

                    // The codes request is sent only after offers arrive, so the codes can be
                    // attached to those offers before anything is stored.
                    if (finalObtainedCodesCall != null) {
                        finalObtainedCodesCall.enqueue(new Callback<ObtainedCodes>() {
                            @Override
                            public void onResponse(Call<ObtainedCodes> call, Response<ObtainedCodes> codesResponse) {
                                if (codesResponse.code() == 200) {
                                    final ObtainedCodes obtainedCodes = codesResponse.body();

                                    // A missing codes body stops here, so the offers from the
                                    // first response are not written and the timestamp is not
                                    // advanced.
                                    if (obtainedCodes == null) {
                                        return;
                                    }

                                    final Realm realm = Realm.getDefaultInstance();
                                    realm.executeTransactionAsync(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            // Prepares GPS ids and priorities before the offers
                                            // are inserted, inside the background transaction.
                                            setGpsData(response);
                                            List<ObtainedCode> uniqueCodes;
                                            for (Offer offer : offers) {
                                                uniqueCodes = new RealmList<>();

                                                for (ObtainedCode code : obtainedCodes.getObtainedCodes()) {
                                                    // Attaches only codes whose offer id matches this
                                                    // offer, and contains skips a code already added, so
                                                    // each offer gets its own distinct list.
                                                    if ((code.getOffer_id() == offer.getmId()) && (!uniqueCodes.contains(code))) {
                                                        uniqueCodes.add(code);
                                                    }
                                                }
                                                RealmList<ObtainedCode> codes_array = new RealmList<>();
                                                codes_array.addAll(uniqueCodes);
                                                offer.setObtained_codes(codes_array);
                                                realm.insertOrUpdate(offer);

                                                Log.d(TAG, "Updating offer: " + offer.getmId() + " codes size: " + codes_array.size());
                                            }

                                        }
                                    }, new Realm.Transaction.OnSuccess() {
                                        @Override
                                        public void onSuccess() {
                                            // A zero timestamp is not saved, so the next refresh
                                            // repeats the same kind of request instead of sending
                                            // an update-since value of zero.
                                            if (data.getUpdated_at() != 0L) {
                                                prefs.put("prefLastUpdatedOffers", data.getUpdated_at());
                                            }
                                            // Tells the adapter held in the field to rebind after
                                            // the write.
                                            gridViewAdapter.notifyDataSetChanged();
                                            realm.close();

                                        }
                                    });
                                } else {
                                    Utils.writeError(getActivity(), call, codesResponse);
                                }
                            }

                            @Override
                            public void onFailure(Call<ObtainedCodes> call, Throwable t) {
                                Log.e(TAG, t.getMessage(), t);
                            }
                        });
                    } else {
                        // Used for anonymous users: offers are stored without codes.
                        final Realm realm = Realm.getDefaultInstance();
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                setGpsData(response);
                                realm.insertOrUpdate(offers);
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                if (data.getUpdated_at() != 0L) {
                                    prefs.put("prefLastUpdatedOffers", data.getUpdated_at());
                                }
                                gridViewAdapter.notifyDataSetChanged();
                                realm.close();

                            }
                        });
                    }
                } else {
                    Utils.writeError(getActivity(), call, response);
                }
            }

            @Override
            public void onFailure(Call<Data> call, Throwable t) {
                Log.e(TAG, t.getMessage(), t);
            }
        });
    }

    /**
     * Before storing offers, assigns priorities and gives every GPS point its parent offer id and
     * a composite unique id; a response without a body is ignored.
     */
    public void setGpsData(Response<Data> response) {

        Data data = response.body();
        if (data == null) return;

        setOrder(data);

        //unique gps id: offerID|gpsID
        prefs.put("updatedOffers", data.getOffers().size());

        for (int i = 0; i < data.getOffers().size(); i++) {
            for (int j = 0; j < data.getOffers().get(i).getGps().size(); j++) {
                // For offer 12 with GPS point 3 the id is "12|3", so equal GPS ids under different
                // offers do not collide.
                String uniqueId = String.valueOf(data.getOffers().get(i).getmId()) + "|" + String.valueOf(data.getOffers().get(i).getGps().get(j).getGpsId());
                data.getOffers().get(i).getGps().get(j).setParentId(data.getOffers().get(i).getmId());
                data.getOffers().get(i).getGps().get(j).setUniqueID(uniqueId);
            }
        }
    }


    /**
     * Numbers stored offers by their position in the server order, starting at 1; for order [7, 9,
     * 4] with 9 not stored, 7 gets 1 and 4 gets 2, because missing ids do not use up a number.
     */
    public void setOrder(Data data) {

        final Realm realm = Realm.getDefaultInstance();
        int i = 1;
        for (Integer offerId : data.getOrder()) {
            Offer offer = realm.where(Offer.class).equalTo("mId", offerId).findFirst();
            if (offer != null) {
                offer.setPriority(i);
                realm.insertOrUpdate(offer);
                i++;
            }
        }
        realm.close();
    }

}
