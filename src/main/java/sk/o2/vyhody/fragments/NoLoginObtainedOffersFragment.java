/*
 * Embeds a LoginFragment, started with LoginFragment.ACTION_MY_OFFERS, as a child fragment inside
 * its own layout.
 */
package sk.o2.vyhody.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import sk.o2.vyhody.R;

public class NoLoginObtainedOffersFragment extends Fragment {

    public NoLoginObtainedOffersFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_no_login_obtained_offers, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Added only on first creation, because the child fragment manager restores the login
        // fragment itself after recreation.
        if (savedInstanceState == null) {
            // Using the child manager ties the login fragment's lifetime to this fragment rather
            // than to the activity.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.login_container, LoginFragment.newInstance(LoginFragment.ACTION_MY_OFFERS))
                    .commit();
        }
    }
}
