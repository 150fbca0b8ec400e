/*
 * Hosts a LoginFragment started with MainActivity.ACTION_LOGIN and finishes itself as soon as the
 * fragment calls logIn, whatever action it passes.
 */
package sk.o2.vyhody.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import sk.o2.vyhody.R;
import sk.o2.vyhody.fragments.LoginFragment;

public class LoginActivity extends AppCompatActivity implements LoginFragment.OnLogInInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The fragment is added only on first creation. After a restore, the fragment manager
        // already holds it, and replacing it again would discard the restored instance for a fresh
        // one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.login_container, LoginFragment.newInstance(MainActivity.ACTION_LOGIN))
                    .commit();
        }
    }

    @Override
    public void logIn(int action) {
        finish();
    }
}
