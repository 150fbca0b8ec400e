/*
 * Builds a Retrofit service backed by a new OkHttp client with a logging interceptor and Gson
 * conversion. The base URL is fixed when the class loads.
 */
package sk.o2.vyhody.utils;

import android.content.Context;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import sk.o2.vyhody.objects.AccessToken;

public class ServiceGenerator {
	/**
	 * Read once from the system property vyhody.oauth.url, with a built-in default when that
	 * property is unset.
	 */
	public static final String API_BASE_URL = System.getProperty("vyhody.oauth.url", "https://api.carrier.example");

	private static Context mContext;
	private static AccessToken mToken;
	private static OkHttpClient.Builder httpClient;
	private static Retrofit.Builder builder;

	public static<S> S createService(Context context, Class<S> serviceClass) {

		// Each call replaces the stored context and both static builders, so these fields hold
		// only the latest call's objects.
		mContext = context;

		httpClient = new OkHttpClient.Builder();

		builder = new Retrofit.Builder()
				.baseUrl(API_BASE_URL)
				.addConverterFactory(GsonConverterFactory.create());

		HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
		// request and response lines only, so tokens and client secrets stay out of the log
		logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
		httpClient.addInterceptor(logging);

		OkHttpClient client = httpClient.build();
		Retrofit retrofit = builder
				.client(client)
				.build();
		return retrofit.create(serviceClass);
	}
}
