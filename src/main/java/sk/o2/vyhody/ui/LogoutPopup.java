/*
 * Popup asking the user to confirm logout. Cancel only closes it. Logout opens a Realm, hands it
 * to Utils.logoutFromRealm, closes it and dismisses the popup. It then notifies the host activity
 * if that activity implements OnLogoutListener.
 */
package sk.o2.vyhody.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import io.realm.Realm;

import sk.o2.vyhody.R;
import sk.o2.vyhody.utils.Utils;

public class LogoutPopup extends PopupDialogFragment {

    private static final String TAG = LogoutPopup.class.getSimpleName();

    public static LogoutPopup newInstance(String token) {
        return new LogoutPopup();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.popup_logout, container, false);

        root.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        root.findViewById(R.id.button_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captured before dismiss, because once the fragment detaches getActivity can
                // return null.
                FragmentActivity activity = getActivity();
                Log.d(TAG, "Logging out");
                // getDefaultInstance is reference counted, so the close below is needed to release
                // this instance.
                Realm realm = Realm.getDefaultInstance();
                Utils.logoutFromRealm(realm, activity);
                realm.close();
                dismiss();
                // A host that does not implement the interface gets no callback; the logout itself
                // has still run.
                if (activity instanceof OnLogoutListener) {
                    ((OnLogoutListener) activity).onLogout();
                }
            }
        });

        return root;
    }

    public interface OnLogoutListener {
        void onLogout();
    }
}
