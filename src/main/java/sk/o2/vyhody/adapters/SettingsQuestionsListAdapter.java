/*
 * Shows the answers to one question as checkable rows and saves each change inside a Realm
 * transaction. Rows are reused through a ViewHolder kept in the view tag. Each bind stores the
 * current Answer in the checkbox tag, so the listeners made with the row act on the answer it
 * shows now. A tap on the row flips the checkbox by hand, while a tap on the checkbox relies on
 * its own toggle, and both then run the same transaction. The Answer changes only when a Form with
 * the id questionId exists, and in single-choice mode a checked answer clears all the others and
 * redraws the list.
 */
package sk.o2.vyhody.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.realm.Realm;

import java.util.ArrayList;

import sk.o2.vyhody.R;
import sk.o2.vyhody.objects.Answer;
import sk.o2.vyhody.objects.Form;

public class SettingsQuestionsListAdapter extends ArrayAdapter<Answer> {

    private Context context;
    private ArrayList<Answer> answers;
    /**
     * When true, checking one answer unchecks every other answer. Unchecking an answer never
     * changes the others.
     */
    private boolean singleChoice;
    /**
     * Id of the Form that must exist in Realm before any answer change is saved.
     */
    private int questionId;

    public SettingsQuestionsListAdapter(final Context context, int resourceId, ArrayList<Answer> answers, boolean singleChoice, int questionId) {
        super(context, resourceId, answers);
        this.context = context;
        this.answers = answers;
        this.singleChoice = singleChoice;
        this.questionId = questionId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Answer answer = answers.get(position);
        final ViewHolder holder;

        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.settings_listview_item, null);
            holder = new ViewHolder();

            holder.text = convertView.findViewById(R.id.text);
            holder.check = convertView.findViewById(R.id.check);
            holder.divider = convertView.findViewById(R.id.bottomDivider);
            holder.listItem = convertView.findViewById(R.id.list_item);

            holder.listItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Flipped before the transaction so that the value written to the Answer is
                    // the new state.
                    holder.check.setChecked(!holder.check.isChecked());

                    // The row view may be recycled, so take the answer currently bound to it
                    final Answer currentAnswer = (Answer) holder.check.getTag();

                    // Each tap opens its own default Realm instance and closes it right after the
                    // transaction, which runs synchronously.
                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // The form is only checked for presence. The change goes to the tagged
                            // Answer and is not read from the form.
                            Form form = realm.where(Form.class).equalTo("id", questionId).findFirst();

                            if (form != null) {

                                currentAnswer.setChecked(holder.check.isChecked());
                                // Example: with answers A, B and C and B checked, checking A
                                // leaves A true and sets B and C to false, since equals skips A
                                // itself. notifyDataSetChanged then rebinds the visible rows so
                                // their checkboxes match.
                                if (singleChoice && currentAnswer.isChecked()) {
                                    for (Answer a : answers) {
                                        if (!a.equals(currentAnswer)) {
                                            a.setChecked(false);
                                        }
                                    }

                                    notifyDataSetChanged();
                                }
                            }
                        }
                    });
                    realm.close();
                }
            });

            // A direct tap on the checkbox toggles it before this listener runs, so unlike the row
            // listener it does not flip the state by hand.
            holder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final Answer currentAnswer = (Answer) holder.check.getTag();

                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            Form form = realm.where(Form.class).equalTo("id", questionId).findFirst();

                            if (form != null) {

                                currentAnswer.setChecked(holder.check.isChecked());
                                if (singleChoice && currentAnswer.isChecked()) {
                                    for (Answer a : answers) {
                                        if (!a.equals(currentAnswer)) {
                                            a.setChecked(false);
                                        }
                                    }

                                    notifyDataSetChanged();
                                }
                            }
                        }
                    });
                    realm.close();
                }
            });

            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Hides the divider only on the last row. The other branch restores it for recycled rows.
        if(position == getCount() -1){
            holder.divider.setVisibility(View.GONE);
        }
        else{
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.text.setText(answer.getText());
        holder.check.setChecked(answer.isChecked());
        holder.check.setTag(answer);

        return convertView;

    }

    private class ViewHolder {
        TextView text;
        CheckBox check;
        View divider;
        LinearLayout listItem;
    }
}
