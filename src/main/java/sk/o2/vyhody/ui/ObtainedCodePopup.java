/*
 * Shows one obtained code either as text or as a QR bitmap, with an optional expiry date.
 * newInstance puts the code, expiry and display method into the arguments Bundle, which the
 * framework restores after recreation. onCreateView reads them back, with a default for each.
 */
package sk.o2.vyhody.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.glxn.qrgen.android.QRCode;

import sk.o2.vyhody.R;
import sk.o2.vyhody.utils.Utils;

public class ObtainedCodePopup extends PopupDialogFragment {

    /**
     * The framework needs this empty constructor to recreate the fragment; values go in through
     * newInstance.
     */
    public ObtainedCodePopup() {
    }

    public static ObtainedCodePopup newInstance(String code, long validTo, int codeShowMethod) {
        ObtainedCodePopup popup = new ObtainedCodePopup();
        Bundle args = new Bundle();
        args.putString("code", code);
        args.putLong("valid_to", validTo);
        args.putInt("code_show_method", codeShowMethod);
        popup.setArguments(args);
        return popup;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.popup_obtained_code, container, false);

        // Missing arguments fall back to an empty code, an expiry of 0 and method 1, which shows
        // the text and hides the date.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String code = args.getString("code", "");
        long validTo = args.getLong("valid_to");
        int codeShowMethod = args.getInt("code_show_method", 1);

        TextView codeView = root.findViewById(R.id.popup_code);
        ImageView qrView = root.findViewById(R.id.popup_qr_code);
        TextView validView = root.findViewById(R.id.popup_valid_to);

        // Method 2 means QR; any other value, including the default 1, shows plain text.
        if (codeShowMethod == 2) {
            // The size from Utils.dpToPx is used as both width and height, so the QR bitmap is
            // square.
            int size = Utils.dpToPx(250, getContext());
            Bitmap qrBitmap = QRCode.from(code).withSize(size, size).bitmap();
            qrView.setImageBitmap(qrBitmap);
            qrView.setVisibility(View.VISIBLE);
            codeView.setVisibility(View.GONE);
        } else {
            codeView.setText(code);
            codeView.setVisibility(View.VISIBLE);
            qrView.setVisibility(View.GONE);
        }

        // An expiry of 0 or less means there is none, so the date label is hidden.
        if (validTo > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
            // validTo is in seconds and Date needs milliseconds, so 1000000000 becomes
            // 1000000000000 ms. The result is formatted in the device's default time zone, so the
            // shown day can differ between zones.
            validView.setText(getString(R.string.code_valid_to, sdf.format(new Date(validTo * 1000L))));
        } else {
            validView.setVisibility(View.GONE);
        }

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
