/*
 * Popup asking a logged-out user to log in before an offer action. setOfferId and setAnniversary
 * put their values in the arguments bundle before the popup is shown. The login button replaces
 * the main container with the login web view, telling it which screen and offer to reach
 * afterwards, and puts that step on the back stack so back returns here.
 */
package sk.o2.vyhody.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import sk.o2.vyhody.R;
import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.fragments.LoginWebViewFragment;

public class LoginPopup extends PopupDialogFragment {

    public LoginPopup() {
        setArguments(new Bundle());
    }

    public void setOfferId(int offerId) {
        getArguments().putInt("offerId", offerId);
    }

    public void setAnniversary(boolean anniversary) {
        getArguments().putBoolean("anniversary", anniversary);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.popup_login, container, false);

        // Falls back to -1 when setOfferId was never called.
        int offerId = getArguments().getInt("offerId", -1);
        boolean anniversary = getArguments().getBoolean("anniversary");

        Button login = root.findViewById(R.id.popup_button);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An anniversary popup leads to the anniversary screen after login; any other
                // leads to the offer detail for offerId.
                int destination = anniversary ? MainActivity.ACTION_ANNIVERSARY : MainActivity.ACTION_OFFER_DETAIL;
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.root_layout, LoginWebViewFragment.newInstance(false, destination, offerId))
                        .addToBackStack(null)
                        .commit();
                dismiss();
            }
        });

        View close = root.findViewById(R.id.popup_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return root;
    }
}
