/*
 * Shows every active Form stored in the default Realm through a ViewPager whose adapter is
 * QuestionPagerAdapter. One Realm instance is opened in onCreate and closed in onDestroy. The
 * forms handed to the adapter are live Realm objects, so they can only be read while that instance
 * stays open.
 */
package sk.o2.vyhody.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import sk.o2.vyhody.R;
import sk.o2.vyhody.adapters.QuestionPagerAdapter;
import sk.o2.vyhody.objects.Form;

public class AskForQuestionsActivity extends AppCompatActivity {

    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_for_questions);
        realm = Realm.getDefaultInstance();

        List<Form> forms = new ArrayList<>();
        // Inactive forms are filtered out in memory, not in the query. When no form is active, the
        // adapter gets an empty list.
        for (Form form : realm.where(Form.class).findAll()) {
            if (form.isActive()) {
                forms.add(form);
            }
        }

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new QuestionPagerAdapter(this, forms, pager));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}
