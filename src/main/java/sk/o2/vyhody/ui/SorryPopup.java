/*
 * Popup showing one message string passed in through newInstance, with a button that closes it.
 * The message is kept in the arguments Bundle so that it survives fragment recreation.
 */
package sk.o2.vyhody.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import sk.o2.vyhody.R;

public class SorryPopup extends PopupDialogFragment {

    /**
     * The framework needs this empty constructor to recreate the fragment.
     */
    public SorryPopup() {
    }

    public static SorryPopup newInstance(String message) {
        SorryPopup popup = new SorryPopup();
        Bundle args = new Bundle();
        args.putString("message", message);
        popup.setArguments(args);
        return popup;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.popup_sorry, container, false);

        // Without arguments or a message key the text is set to null, which TextView shows as
        // empty.
        String message = getArguments() != null ? getArguments().getString("message") : null;

        TextView text = root.findViewById(R.id.popup_text);
        text.setText(message);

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
