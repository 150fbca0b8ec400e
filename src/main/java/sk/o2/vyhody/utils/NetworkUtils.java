/*
 * Fetches static configuration and the user's agreement flags through Retrofit's asynchronous
 * enqueue, then stores the results. Static data goes into SharedPreferences, tray AppPreferences
 * and a Realm transaction, and agreements go into AppPreferences only. Each loader has an overload
 * that passes a do-nothing ApiCallback; the full version reports the outcome through onSuccess or
 * onError. The Realm passed in is used later from the response callback, so it must still be open
 * when the response arrives.
 */
package sk.o2.vyhody.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import io.realm.Realm;

import java.util.ArrayList;

import net.grandcentrix.tray.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.o2.vyhody.objects.Agreement;
import sk.o2.vyhody.objects.Static;
import sk.o2.vyhody.objects.Token;

public class NetworkUtils {

	static private final String TAG = NetworkUtils.class.getSimpleName();

	/**
	 * Builds a new ApiInterface proxy from the Retrofit returned by ApiClient.getClient() on each
	 * call.
	 */
	public static ApiInterface getApiService() {
		ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
		return apiService;
	}

	/**
	 * Fire-and-forget variant: results are still stored, but the outcome is discarded.
	 */
	public static void loadStatic(final Context context, ApiInterface apiService, final Realm realm) {
		loadStatic(context, apiService, realm, new ApiCallback() {
			@Override
			public void onError() {
				// do nothing
			}

			@Override
			public void onSuccess() {
				// do nothing
			}
		});
	}

	public static void loadStatic(final Context context, ApiInterface apiService, final Realm realm, final ApiCallback apiCallback) {
		final AppPreferences prefs = new AppPreferences(context);
		// Sends the timestamp saved from the previous successful response, or 0 if none was saved.
		Call<Static> call = apiService.getStatic(prefs.getLong("prefLastUpdatedStatic", 0));
		call.enqueue(new Callback<Static>() {
			@Override
			public void onResponse(Call<Static> call, final Response<Static> response) {
				if (response.isSuccessful()) {
					// executeTransaction runs the block synchronously and commits it, so onSuccess
					// below fires only after the data is written; a null body still leads to
					// onSuccess.
					realm.executeTransaction(new Realm.Transaction() {
						@Override
						public void execute(Realm realm) {
							Static staticObject = response.body();
							if (staticObject != null) {
								// Saved before the rest is parsed, so the next request carries
								// this timestamp even if a later step throws.
								prefs.put("prefLastUpdatedStatic", staticObject.getUpdated_at());

								SharedPreferences.Editor sharedEditor = context.getSharedPreferences("prefSharedPreferences", Context.MODE_PRIVATE).edit();

								if (staticObject.getNavigation() != null) {
									// navigation
									sharedEditor.putInt("prefScore", staticObject.getNavigation().getLimits().getScore());
									sharedEditor.putInt("prefDistance", staticObject.getNavigation().getLimits().getDistance());
									sharedEditor.putInt("prefTripCount", staticObject.getNavigation().getLimits().getTripCount());
									sharedEditor.putLong("prefActiveTo", staticObject.getNavigation().getActiveTo());
									// A failure here, such as a null text list reaching the
									// ArrayList constructor, is only printed; values put before it
									// still reach apply() below.
									try {
										// penalties
										sharedEditor.putFloat("prefDistractionPenalty", staticObject.getNavigation().getDistractionPenalty());
										sharedEditor.putFloat("prefSpeedingPenalty", staticObject.getNavigation().getSpeedingPenalty());

										// comments
										ArrayList<String> comments_success_list = new ArrayList<>(staticObject.getNavigation().getTriptexts().getSuccess());
										ArrayList<String> comments_failure_total_list = new ArrayList<>(staticObject.getNavigation().getTriptexts().getFailTotal());
										ArrayList<String> comments_failure_phone_list = new ArrayList<>(staticObject.getNavigation().getTriptexts().getFailPhone());
										ArrayList<String> comments_failure_speed_list = new ArrayList<>(staticObject.getNavigation().getTriptexts().getFailSpeed());

										// Each list is stored as one encoded string, which
										// ObjectSerializer.deserialize reads back. The ArrayList
										// copies are needed because serialize takes a Serializable
										// and List is not one.
										sharedEditor.putString("prefCommentSuccess", ObjectSerializer.serialize(comments_success_list));
										sharedEditor.putString("prefCommentFailureTotal", ObjectSerializer.serialize(comments_failure_total_list));
										sharedEditor.putString("prefCommentFailurePhone", ObjectSerializer.serialize(comments_failure_phone_list));
										sharedEditor.putString("prefCommentFailureSpeed", ObjectSerializer.serialize(comments_failure_speed_list));
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								// Called outside the navigation check, so an empty edit is
								// committed when navigation is absent; apply writes to disk
								// asynchronously.
								sharedEditor.apply();

								// The whole Static object goes into Realm only when it carries
								// constants; otherwise Realm keeps its previous copy.
								if (staticObject.getConstants() != null) realm.copyToRealmOrUpdate(staticObject);
							}
						}
					});
					apiCallback.onSuccess();
				} else {
					// HTTP error responses are passed to Utils.writeError before onError;
					// transport failures in onFailure skip that step.
					Utils.writeError(context, call, response);
					apiCallback.onError();
				}
			}

			@Override
			public void onFailure(Call<Static> call, Throwable t) {
				apiCallback.onError();
			}
		});
	}

	public static void loadAgreements(final Context context, final ApiInterface apiService, final Realm realm) {
		loadAgreements(context, apiService, realm, new ApiCallback() {
			@Override
			public void onError() {
				// do nothing
			}

			@Override
			public void onSuccess() {
				// do nothing
			}
		});
	}

	public static void loadAgreements(final Context context, final ApiInterface apiService, final Realm realm, final ApiCallback apiCallback) {
		// Agreements need a stored Token; only the first Token row is used, and it is sent as a
		// Bearer string.
		Token token = realm.where(Token.class).findFirst();
		// With a token but a null context, nothing is sent and neither callback fires; with no
		// token, onError fires at once without a request.
		if (token != null && context != null) {
			final AppPreferences prefs = new AppPreferences(context);
			final Call<Agreement> call = apiService.getAgreements("Bearer " + token.getToken());
			call.enqueue(new Callback<Agreement>() {

				@Override
				public void onResponse(Call<Agreement> call, Response<Agreement> response) {
					if (response.isSuccessful()) {
						Agreement agreement = response.body();
						if (agreement != null) {
							Log.d(TAG, "appAgreement: " + agreement.getAppAgreement());
							Log.d(TAG, "mktAgreement: " + agreement.getMktAgreement());
							Log.d(TAG, "navAgreement: " + agreement.getNavAgreement());
							// Each flag overwrites its stored value; a null body skips these
							// writes but still counts as success.
							prefs.put("prefAppAgreement", agreement.getAppAgreement());
							prefs.put("prefMktAgreement", agreement.getMktAgreement());
							prefs.put("prefNavAgreement", agreement.getNavAgreement());
						}
						apiCallback.onSuccess();
					} else {
						Utils.writeError(context, call, response);
						apiCallback.onError();
					}
				}

				@Override
				public void onFailure(Call<Agreement> call, Throwable t) {
					apiCallback.onError();
				}
			});
		} else if (token == null) {
			apiCallback.onError();
		}
	}
}
