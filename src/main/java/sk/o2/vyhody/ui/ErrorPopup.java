/*
 * Popup showing one message and an OK button. The message rides in the arguments bundle, so
 * setText must run before the view is built. The optional callback runs after the dialog has been
 * dismissed.
 */
package sk.o2.vyhody.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import sk.o2.vyhody.R;
import sk.o2.vyhody.utils.OnErrorAcceptedCallback;

public class ErrorPopup extends PopupDialogFragment {

    /**
     * Held in a field, not in the bundle, so a re-created popup has no callback and OK then only
     * dismisses it.
     */
    private OnErrorAcceptedCallback callback;

    public ErrorPopup() {
        setArguments(new Bundle());
    }

    public void setText(String text) {
        getArguments().putString("text", text);
    }

    public void setCallback(OnErrorAcceptedCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.popup_error, container, false);

        TextView message = root.findViewById(R.id.popup_text);
        message.setText(getArguments().getString("text"));

        Button ok = root.findViewById(R.id.popup_button);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onClick();
                }
            }
        });

        return root;
    }
}
