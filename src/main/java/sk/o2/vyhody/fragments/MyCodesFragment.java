/*
 * Shows, in a two-column grid, the stored offers that hold at least one obtained code, and keeps
 * those codes in step with the server. Creating the view opens a Realm instance, which
 * onDestroyView closes, and draws the grid from local data at once. Each resume asks the server
 * for the codes using the stored token. A background transaction then rewrites every stored
 * offer's code list before the grid is redrawn. A 401 reply logs the user out and swaps in the
 * logged-out codes screen.
 */
package sk.o2.vyhody.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.o2.vyhody.R;
import sk.o2.vyhody.adapters.GridViewAdapter;
import sk.o2.vyhody.objects.ObtainedCode;
import sk.o2.vyhody.objects.ObtainedCodes;
import sk.o2.vyhody.objects.Offer;
import sk.o2.vyhody.objects.Token;
import sk.o2.vyhody.utils.ApiClient;
import sk.o2.vyhody.utils.ApiInterface;
import sk.o2.vyhody.utils.Utils;

public class MyCodesFragment extends Fragment {

    private static final String TAG = MyCodesFragment.class.getSimpleName();

    private RecyclerView recyclerView;
    private TextView emptyText;
    private GridViewAdapter gridViewAdapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never replaced.
     */
    private final List<Offer> offers = new ArrayList<>();
    private Realm realm;

    public MyCodesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_codes, container, false);

        // Valid from here until onDestroyView closes it, so onResume and showData may use it only
        // while the view exists.
        realm = Realm.getDefaultInstance();
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyText = view.findViewById(R.id.empty_text);

        gridViewAdapter = new GridViewAdapter(getActivity(), offers);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(gridViewAdapter);

        // The title sits in the host activity's layout, not in this fragment's view, so it is
        // looked up through the activity.
        TextView title = getActivity().findViewById(R.id.rootLayout).findViewById(R.id.toolbar_title);
        title.setText(R.string.ziskane);

        showData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCodes();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    private void showData() {
        offers.clear();
        // Offers are sorted by ascending priority, and those whose code list is null or empty are
        // skipped. For example, offers with priorities 1, 2 and 3 where only 1 and 3 hold codes
        // give a grid of two, in that order.
        List<Offer> all = realm.where(Offer.class).findAllSorted("priority", Sort.ASCENDING);
        for (Offer offer : all) {
            if (offer.getObtained_codes() != null && !offer.getObtained_codes().isEmpty()) {
                offers.add(offer);
            }
        }
        gridViewAdapter.notifyDataSetChanged();
        // The empty text shows only when no stored offer has a code.
        emptyText.setVisibility(offers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void refreshCodes() {
        Token token = realm.where(Token.class).findFirst();
        // With no stored token, no request is made and the grid keeps what showData drew.
        if (token == null) {
            return;
        }

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ObtainedCodes> call = apiService.getAllObtainedCodes("Bearer " + token.getToken());
        call.enqueue(new Callback<ObtainedCodes>() {
            @Override
            public void onResponse(Call<ObtainedCodes> call, Response<ObtainedCodes> response) {
                if (response.code() == 200) {
                    final ObtainedCodes obtainedCodes = response.body();
                    if (obtainedCodes == null || obtainedCodes.getObtainedCodes() == null) {
                        return;
                    }

                    // The reply can arrive after onDestroyView has closed the fragment's instance,
                    // so this write opens its own instance and closes it in onSuccess.
                    final Realm realm = Realm.getDefaultInstance();
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Every stored offer has its list rebuilt from the response alone. An
                            // offer with no matching code ends with an empty list and drops out of
                            // the grid on the next showData.
                            List<Offer> stored = new ArrayList<>(realm.where(Offer.class).findAll());
                            for (Offer offer : stored) {
                                RealmList<ObtainedCode> codes = new RealmList<>();
                                for (ObtainedCode code : obtainedCodes.getObtainedCodes()) {
                                    // Codes are matched on the offer id, and one already in the
                                    // list is skipped per ObtainedCode's equals. So a code listed
                                    // twice in the response is kept once.
                                    if ((code.getOffer_id() == offer.getmId()) && (!codes.contains(code))) {
                                        codes.add(code);
                                    }
                                }
                                offer.setObtained_codes(codes);
                                realm.insertOrUpdate(offer);
                            }
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            // The fragment may have left the screen while the write ran, and
                            // showData touches its views, so it runs only while a view exists.
                            if (isAdded() && getView() != null) {
                                showData();
                            }
                            realm.close();
                        }
                    });
                } else if (response.code() == 401) {
                    // Both steps need the activity, so they run only while the fragment is
                    // attached.
                    if (isAdded()) {
                        Utils.logoutFromRealm(realm, getActivity());
                        Utils.replaceFragment(getActivity(), new NoLoginObtainedOffersFragment());
                    }
                } else {
                    Utils.writeError(getActivity(), call, response);
                }
            }

            @Override
            public void onFailure(Call<ObtainedCodes> call, Throwable t) {
                // A network failure is only logged, and the grid keeps showing local data.
                Log.e(TAG, t.getMessage(), t);
            }
        });
    }
}
