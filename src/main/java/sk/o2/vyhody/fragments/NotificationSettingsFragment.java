/*
 * Shows two notification toggles, for new offers and geo offers, in a ListView. Each is seeded
 * from AppPreferences and reads as true until its key is first stored. This fragment only reads
 * the stored values and writes nothing back itself.
 */
package sk.o2.vyhody.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import net.grandcentrix.tray.AppPreferences;

import sk.o2.vyhody.R;
import sk.o2.vyhody.adapters.SettingsFragmentsListAdapter;
import sk.o2.vyhody.objects.Setting;

public class NotificationSettingsFragment extends Fragment {

    public NotificationSettingsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_notification_settings, container, false);
        ((TextView) getActivity().findViewById(R.id.toolbar_title)).setText(R.string.notification_settings);

        AppPreferences prefs = new AppPreferences(getContext());
        ArrayList<Setting> settings = new ArrayList<>();
        // Ids 1 and 2 tell the two settings apart in the list, and their order here is their order
        // on screen.
        settings.add(new Setting(1, getString(R.string.setting_new_offers), prefs.getBoolean("allow_push", true)));
        settings.add(new Setting(2, getString(R.string.setting_geo_offers), prefs.getBoolean("allow_geopush", true)));

        ListView listView = v.findViewById(R.id.settings_list);
        listView.setAdapter(new SettingsFragmentsListAdapter(getActivity(), R.layout.settings_listview_item, settings));
        return v;
    }
}
