/*
 * Lazily builds one shared Retrofit instance. Its Gson reads and writes only @Expose fields and
 * maps RealmList<RealmInt> to plain JSON int arrays through RealmIntListAdapter.
 */
package sk.o2.vyhody.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.realm.RealmList;

import java.io.IOException;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import sk.o2.vyhody.objects.RealmInt;

public class ApiClient {

	private static Retrofit retrofit = null;

	/**
	 * synchronized so that concurrent first calls build only one instance.
	 */
	public static synchronized Retrofit getClient() {
		if (retrofit == null) {
			Gson gson = new GsonBuilder()
					.excludeFieldsWithoutExposeAnnotation()
					.registerTypeAdapter(new TypeToken<RealmList<RealmInt>>() {}.getType(), new RealmIntListAdapter())
					.create();

			retrofit = new Retrofit.Builder()
					.baseUrl(System.getProperty("vyhody.api.url", "https://api.carrier.example/api/"))
					.addConverterFactory(GsonConverterFactory.create(gson))
					.build();
		}
		return retrofit;
	}

	// RealmList<RealmInt> travels as a plain int array: [5,6]
	private static class RealmIntListAdapter extends TypeAdapter<RealmList<RealmInt>> {

		@Override
		public void write(JsonWriter out, RealmList<RealmInt> list) throws IOException {
			if (list == null) {
				out.nullValue();
				return;
			}
			out.beginArray();
			for (RealmInt realmInt : list) {
				out.value(realmInt.getVal());
			}
			out.endArray();
		}

		@Override
		public RealmList<RealmInt> read(JsonReader in) throws IOException {
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			// A JSON null gives a null list, and an empty array gives an empty list.
			RealmList<RealmInt> list = new RealmList<>();
			in.beginArray();
			while (in.hasNext()) {
				list.add(new RealmInt(in.nextInt()));
			}
			in.endArray();
			return list;
		}
	}
}
