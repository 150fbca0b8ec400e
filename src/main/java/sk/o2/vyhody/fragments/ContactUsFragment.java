/*
 * A contact form that validates the sender's email and message, then posts them with the subject
 * through the API client's sendEmail call. On HTTP 200 it replaces the screen with
 * AboutAppFragment. Each press of send first logs a button_click analytics event through the host
 * activity, so the fragment must be hosted by MainActivity.
 */
package sk.o2.vyhody.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.o2.vyhody.R;
import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.objects.Email;
import sk.o2.vyhody.utils.ApiClient;
import sk.o2.vyhody.utils.ApiInterface;
import sk.o2.vyhody.utils.Utils;

public class ContactUsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_contact_us, container, false);
        ((TextView) getActivity().findViewById(R.id.rootLayout).findViewById(R.id.toolbar_title))
                .setText("Kontaktujte nás");

        final EditText mail = v.findViewById(R.id.email);
        final EditText subject = v.findViewById(R.id.subject);
        final EditText message = v.findViewById(R.id.message_body);
        Button send = v.findViewById(R.id.send_mail);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the host to be MainActivity. The event is logged before
                // validation, so rejected presses are counted too.
                FirebaseAnalytics analytics = ((MainActivity) getActivity()).getAnalytics();
                Bundle bundle = new Bundle();
                bundle.putString("button_id", "settings-about-contact-sent");
                bundle.putString("button_name", "Profile - contact - message sent");
                bundle.putString("button_location", "profile");
                analytics.logEvent("button_click", bundle);
                // Rejects an email that is null, empty or refused by Utils.isMailValid, and a
                // message that is null or empty. The subject may be empty and is sent as "" when
                // null.
                if (mail.getText() == null || mail.getText().toString().equals("") || !Utils.isMailValid(mail.getText().toString()
                ) || message.getText() == null || message.getText().toString().equals("")) {
                    Toast.makeText(getContext(), "Email and message must" +
                            "be valid and not empty", Toast.LENGTH_SHORT).show();
                    return;
                }
                ApiInterface apiService =
                        ApiClient.getClient().create(ApiInterface.class);
                // The request is queued asynchronously, so its callbacks can arrive after the
                // fragment has been removed.
                Call<Void> responseCall = apiService.sendEmail("application/json", new Email(mail.getText().toString(),
                        subject.getText() == null ? "" : subject.getText().toString(), message.getText().toString()));
                responseCall.enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // The response can arrive after the user has left this screen, and in that
                        // case getContext and getActivity could be null here.
                        if (!isAdded()) return;
                        // Only exactly 200 counts as success; every other code, including other
                        // 2xx codes, takes the error branch.
                        if (response.code() == 200) {
                            Toast.makeText(getContext(), "Email sent successfully", Toast.LENGTH_SHORT).show();
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            // Recording the transaction on the back stack lets Back return to the
                            // contact form from the about page.
                            transaction.addToBackStack(null);
                            transaction.replace(R.id.root_layout, new AboutAppFragment()).commit();
                        } else {
                            // Utils.writeError receives the call and the failed response before
                            // the generic toast is shown.
                            Utils.writeError(getActivity(), call, response);
                            Toast.makeText(getContext(), "Some error happened, please try again later", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        if (!isAdded()) return;
                        Toast.makeText(getContext(), "Some error happened, please try again later", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        return v;
    }
}
