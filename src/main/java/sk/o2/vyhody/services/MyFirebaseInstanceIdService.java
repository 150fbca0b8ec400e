/*
 * Reports a refreshed Firebase device token to the backend whenever Firebase signals a new one. If
 * a Token is stored in Realm, its value is sent as a Bearer authorization header along with the
 * device token; otherwise the registration call without a header is used. The Realm is closed
 * before the call is queued, which works because the token string was already copied into the
 * header. The request runs asynchronously, and its result is only logged.
 */
package sk.o2.vyhody.services;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.o2.vyhody.objects.LoginRequest;
import sk.o2.vyhody.objects.Token;
import sk.o2.vyhody.utils.ApiClient;
import sk.o2.vyhody.utils.ApiInterface;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

    private static final String TAG = MyFirebaseInstanceIdService.class.getSimpleName();

    @Override
    public void onTokenRefresh() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Realm realm = Realm.getDefaultInstance();
        Token tokenRealm = realm.where(Token.class).findFirst();

        Call<Void> call = null;
        if (tokenRealm != null) {
            String token = "Bearer " + tokenRealm.getToken();
            call = apiInterface.registerDeviceToken(token, new LoginRequest(FirebaseInstanceId.getInstance().getToken()));
        } else {
            call = apiInterface.registerDeviceToken(new LoginRequest(FirebaseInstanceId.getInstance().getToken()));
        }
        realm.close();
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.v(TAG, "Device Token registered");
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.e(TAG, "Device Token register error");
            }
        });
    }
}
