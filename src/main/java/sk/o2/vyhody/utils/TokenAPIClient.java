/*
 * Declares two form-encoded POSTs to the token path. One exchanges an authorization code plus
 * client credentials; the other trades a refresh token. The leading slash makes Retrofit resolve
 * the path against the base URL's host root.
 */
package sk.o2.vyhody.utils;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import sk.o2.vyhody.objects.AccessToken;

public interface TokenAPIClient {

	@FormUrlEncoded
	@POST("/oauth2/token")
	Call<AccessToken> getNewAccessToken(@Header("Content-type") String contentType, @Field("grant_type") String grant_type, @Field("code") String code, @Field("redirect_uri") String redirect_uri, @Field("client_id") String client_id, @Field("client_secret") String client_secret, @Field("scope") String scope);

	@FormUrlEncoded
	@POST("/oauth2/token")
	Call<AccessToken> getRefreshAccessToken(@Field("grant_type") String grant_type, @Field("refresh_token") String refresh_token, @Field("scope") String scope);
}
