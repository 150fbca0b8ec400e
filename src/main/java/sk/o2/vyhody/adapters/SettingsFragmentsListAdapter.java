/*
 * Binds each Setting to a row with a label and a checkbox, and turns a tap on the row into a saved
 * preference change. Rows are reused through a ViewHolder kept in the view tag. Each bind stores
 * the current Setting in the checkbox tag, so the one click listener made with the row acts on
 * whichever Setting the row shows now. A tap flips the checkbox, logs a button_click analytics
 * event, writes the new state to app preferences and copies it into the Setting. The adapter needs
 * a MainActivity as its context for analytics.
 */
package sk.o2.vyhody.adapters;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import net.grandcentrix.tray.AppPreferences;

import sk.o2.vyhody.R;
import sk.o2.vyhody.activities.MainActivity;
import sk.o2.vyhody.objects.Setting;
import sk.o2.vyhody.utils.Utils;

public class SettingsFragmentsListAdapter extends ArrayAdapter<Setting> {

    /**
     * Kept for the MainActivity cast in the click listener and for the location permission call.
     */
    private Context context;
    /**
     * This is the same list handed to the superclass, so its indices match getCount and the
     * positions passed to getView.
     */
    private ArrayList<Setting> settings;

    public SettingsFragmentsListAdapter(Context context, int resourceId, ArrayList<Setting> settings) {
        super(context, resourceId, settings);
        this.context = context;
        this.settings = settings;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.v("ConvertView", String.valueOf(position));

        final Setting setting = settings.get(position);
        final ViewHolder holder;

        // Only a newly inflated row gets a new holder and listener. A recycled row keeps both
        // through its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_listview_item, parent, false);
            holder = new ViewHolder();

            holder.text = convertView.findViewById(R.id.text);
            holder.check = convertView.findViewById(R.id.check);
            holder.divider = convertView.findViewById(R.id.bottomDivider);
            holder.listItem = convertView.findViewById(R.id.list_item);

            holder.listItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The checkbox is flipped first, so every isChecked call below reads the new
                    // state.
                    holder.check.setChecked(!holder.check.isChecked());
                    AppPreferences appPreferences = new AppPreferences(getContext());

                    // The row view may be recycled, so take the setting currently bound to it
                    Setting currentSetting = (Setting) holder.check.getTag();

                    FirebaseAnalytics analytics = ((MainActivity) context).getAnalytics();
                    // Only ids 1 and 2 have any behaviour. For any other id the tap just flips the
                    // checkbox, and nothing is logged or saved.
                    switch (currentSetting.getId()) {
                        case 1:
                            Bundle bundle = new Bundle();
                            bundle.putString("button_id", "settings-notifications-news");
                            bundle.putString("button_name", "New offer notications");
                            bundle.putString("button_location", "notification-settings");
                            if (holder.check.isChecked()) {
                                bundle.putString("button_action", "turn-on");
                            } else {
                                bundle.putString("button_action", "turn-off");
                            }

                            analytics.logEvent("button_click", bundle);

                            // The state is stored under allow_push. setAllowed keeps the Setting
                            // in step, so a later rebind in getView does not bring back the old
                            // checkbox state.
                            appPreferences.put("allow_push", holder.check.isChecked());
                            currentSetting.setAllowed(holder.check.isChecked());
                            break;
                        case 2:
                            bundle = new Bundle();
                            bundle.putString("button_id", "settings-notifications-geo");
                            bundle.putString("button_name", "Geo notications");
                            bundle.putString("button_location", "notification-settings");
                            if (holder.check.isChecked()) {
                                bundle.putString("button_action", "turn-on");
                                // The location permission check runs only when geo notifications
                                // are switched on, not when they are switched off.
                                Utils.checkLocationPermission(context, true);
                            } else {
                                bundle.putString("button_action", "turn-off");
                            }

                            analytics.logEvent("button_click", bundle);

                            appPreferences.put("allow_geopush", holder.check.isChecked());
                            currentSetting.setAllowed(holder.check.isChecked());
                        break;
                    }
                }
            });

            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Hides the divider under the last row. With three settings, position 2 equals getCount()
        // - 1 and is set to GONE, while positions 0 and 1 show it. Both branches set visibility
        // because a recycled row may carry either state.
        if(position == getCount() -1){
            holder.divider.setVisibility(View.GONE);
        }
        else{
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.text.setText(setting.getName());
        holder.check.setChecked(setting.isAllowed());
        // Setting the tag again on every bind lets the listener, made when the row was first
        // bound, act on the Setting shown now.
        holder.check.setTag(setting);


        return convertView;

    }

    private class ViewHolder {
        TextView text;
        CheckBox check;
        View divider;
        LinearLayout listItem;
    }
}
