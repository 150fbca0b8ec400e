/*
 * Builds the about screen from the first stored Static record. The record's HTML about text goes
 * into a WebView, and its share links and the app name go into fields that the mail, Facebook and
 * Twitter handlers read later. The terms button opens the record's legal app link in a custom tab.
 * A Realm instance is opened in onCreateView and kept in a field so that onDestroyView can close
 * it, so those two calls must stay paired.
 */
package sk.o2.vyhody.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.realm.Realm;

import sk.o2.vyhody.R;
import sk.o2.vyhody.objects.Static;
import sk.o2.vyhody.utils.Utils;

public class AboutAppFragment extends Fragment {
    private static final String TAG = AboutAppFragment.class.getSimpleName();
    /**
     * These three fields are set only when a Static record is found; otherwise they stay null when
     * the share buttons are pressed.
     */
    private String shareText;
    private String shareSubject;
    private String shareUrl;
    /**
     * Opened in onCreateView and closed in onDestroyView, so it lives exactly as long as the
     * fragment's view.
     */
    private Realm realm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_about, container, false);
        // The toolbar title belongs to the host activity's layout, not to this fragment's view, so
        // it is looked up through the activity's root layout.
        View main = getActivity().findViewById(R.id.rootLayout);
        realm = Realm.getDefaultInstance();
        // findFirst yields null when no Static record is stored yet, and each use of data below
        // checks for that.
        final Static data = realm.where(Static.class).findFirst();
        if (data != null) {
            WebView webView = (WebView) v.findViewById(R.id.about_text);
            // The about text is HTML, and the charset in the MIME type lets non-ASCII characters
            // render correctly.
            webView.loadData(data.getTexts().getAbout(), "text/html; charset=utf-8", "utf-8");
            webView.setScrollContainer(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            Log.d(TAG, data.getTexts().getAbout());
            shareSubject = getString(R.string.app_name);
            // The Twitter share text becomes the body of both the mail and the tweet, while the
            // Facebook share link is what the Facebook button shares.
            shareText = data.getShareLinks().getTwitterShare();
            shareUrl = data.getShareLinks().getFbShare();
        }

        ((TextView) main.findViewById(R.id.toolbar_title)).setText("O aplikácii");
        v.findViewById(R.id.terms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    // data is captured from onCreateView, so the link is read at click time, and a
                    // press does nothing when no record was found.
                    Utils.launchChromeCustomTab(getActivity(), data.getLegal().getApp().getLink());
                }
            }
        });
        ImageView mailButton = v.findViewById(R.id.mail);
        mailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a mailto URI offers only mail apps. With no recipient, the
                // URI carries just the encoded subject and body, for example "mailto:?subject=<app
                // name>&body=<share text>".
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                String uriText =
                        "mailto:" + "?subject=" + Uri.encode(shareSubject) +
                                "&body=" + Uri.encode(shareText);
                Uri uri = Uri.parse(uriText);
                Log.v(TAG, "uriText: " + uriText);
                intent.setData(uri);
                startActivity(Intent.createChooser(intent, "Send mail..."));
            }
        });

        ImageView fbButton = v.findViewById(R.id.facebook);
        fbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the Facebook app is installed and enabled, a plain-text send intent carries
                // the link. Otherwise the web sharer page opens with the link appended as its u
                // parameter.
                if (Utils.isPackageEnabled(getActivity(), "com.facebook.katana")) {
                    //Facebook app installed and enabled
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_TEXT, shareUrl);
                    startActivity(i);
                } else {
                    //Facebook app not installed and enabled, fall back to browser
                    String urlToShare = "https://www.facebook.com/sharer/sharer.php?u=" + shareUrl;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToShare));
                    startActivity(intent);
                }
            }
        });

        ImageView twitterButton = v.findViewById(R.id.twitter);
        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share text is URI-encoded so that spaces and ampersands stay inside the text
                // query parameter.
                String tweetUrl = "https://twitter.com/intent/tweet?text=" + Uri.encode(shareText);
                Uri uri = Uri.parse(tweetUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the instance opened in onCreateView, after which Realm objects read from it must
        // not be used.
        realm.close();
    }

}
