/*
 * Fixed confirmation popup: it inflates its layout, takes no arguments and closes when its single
 * button is tapped. PopupDialogFragment handles the window size, background and title.
 */
package sk.o2.vyhody.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import sk.o2.vyhody.R;

public class ObtainedDataPopup extends PopupDialogFragment {

    public ObtainedDataPopup() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.popup_obtained_data, container, false);

        Button ok = root.findViewById(R.id.popup_button);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return root;
    }
}
