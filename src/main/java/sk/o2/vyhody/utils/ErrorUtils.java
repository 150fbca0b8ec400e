package sk.o2.vyhody.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import retrofit2.Response;

import sk.o2.vyhody.objects.ApiError;

public class ErrorUtils {

	private static final String TAG = ErrorUtils.class.getSimpleName();

	// ApiError has no @Expose, so a plain Gson reads it (not ApiClient's converter)
	public static ApiError parseError(Response<?> response) {
		if (response.errorBody() == null) {
			return null;
		}
		try {
			return new Gson().fromJson(response.errorBody().charStream(), ApiError.class);
		} catch (JsonParseException e) {
			Log.e(TAG, Log.getStackTraceString(e));
			return null;
		}
	}
}
