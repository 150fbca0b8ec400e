/*
 * Declares the server endpoints as Retrofit calls, each resolved against ApiClient's base URL; a
 * Call sends nothing until it is executed or enqueued. Methods sharing a path are overloads that
 * differ only in whether they send an Authorization header or an UpdatedAtRequest body. A
 * Content-Type given through @Header replaces the content type the Gson converter would set for
 * the body.
 */
package sk.o2.vyhody.utils;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import sk.o2.vyhody.objects.Agreement;
import sk.o2.vyhody.objects.AgreementRequest;
import sk.o2.vyhody.objects.CheckAvailabilityResponse;
import sk.o2.vyhody.objects.ClaimOfferRequest;
import sk.o2.vyhody.objects.ClaimedOfferCode;
import sk.o2.vyhody.objects.Data;
import sk.o2.vyhody.objects.Email;
import sk.o2.vyhody.objects.Errors;
import sk.o2.vyhody.objects.LoginCodeRequest;
import sk.o2.vyhody.objects.LoginRequest;
import sk.o2.vyhody.objects.Notifications;
import sk.o2.vyhody.objects.ObtainedCodes;
import sk.o2.vyhody.objects.Profile;
import sk.o2.vyhody.objects.SavedAnswer;
import sk.o2.vyhody.objects.Static;
import sk.o2.vyhody.objects.Token;
import sk.o2.vyhody.objects.UpdatedAtRequest;
import sk.o2.vyhody.objects.VersionCheck;

public interface ApiInterface {

	/**
	 * Call<Void> means only the HTTP status matters; Retrofit discards the response body.
	 */
	@POST("version")
	Call<Void> verifyVersion(@Header("Content-Type") String contentType, @Body VersionCheck versionCheck);

	@POST("errors")
	Call<Void> sendErrors(@Header("Content-Type") String contentType, @Body Errors errors);

	/**
	 * With the Authorization header the device is registered for the signed-in user; the overload
	 * below sends the same LoginRequest without it.
	 */
	@POST("device")
	Call<Void> registerDeviceToken(@Header("Authorization") String authorization, @Body LoginRequest loginRequest);

	@POST("device")
	Call<Void> registerDeviceToken(@Body LoginRequest loginRequest);

	/**
	 * Sent as a query string, for example getStatic(0) requests static?updated_at=0.
	 */
	@GET("static")
	Call<Static> getStatic(@Query("updated_at") long updatedAt);

	@GET("profile")
	Call<Profile> getProfile(@Header("Authorization") String authorization);

	@POST("notifications")
	Call<Notifications> getPrivateNotifications(@Header("Content-Type") String contentType, @Header("Authorization") String authorization);

	/**
	 * Same endpoint, with an UpdatedAtRequest body added.
	 */
	@POST("notifications")
	Call<Notifications> getPrivateNotifications(@Header("Content-Type") String contentType, @Header("Authorization") String authorization, @Body UpdatedAtRequest updatedAtRequest);

	/**
	 * Same path as the private variants but without an Authorization header.
	 */
	@POST("notifications")
	Call<Notifications> getAllNotifications(@Header("Content-Type") String contentType);

	@POST("notifications")
	Call<Notifications> getAllNotifications(@Header("Content-Type") String contentType, @Body UpdatedAtRequest updatedAtRequest);

	/**
	 * The offers overloads mirror the notifications ones: with or without Authorization, and with
	 * or without an UpdatedAtRequest body.
	 */
	@POST("offers")
	Call<Data> getAllOffers();

	@POST("offers")
	Call<Data> getAllOffers(@Body UpdatedAtRequest updatedAtRequest);

	@POST("offers")
	Call<Data> getPrivateOffers(@Header("Authorization") String authorization);

	@POST("offers")
	Call<Data> getPrivateOffers(@Header("Authorization") String authorization, @Body UpdatedAtRequest updatedAtRequest);

	@GET("codes")
	Call<ObtainedCodes> getAllObtainedCodes(@Header("Authorization") String authorization);

	/**
	 * Both this call and logIn return a Token from the server.
	 */
	@POST("login/code")
	Call<Token> sendLoginCode(@Header("Content-Type") String contentType, @Body LoginCodeRequest loginCodeRequest);

	@POST("login")
	Call<Token> logIn(@Header("Content-Type") String contentType, @Body LoginRequest loginRequest);

	@GET("agreements")
	Call<Agreement> getAgreements(@Header("Authorization") String authorization);

	/**
	 * GET reads the agreements and POST sends them back, both on the same path and both
	 * authorised.
	 */
	@POST("agreements")
	Call<Void> postAgreements(@Header("Authorization") String authorization, @Body AgreementRequest agreementRequest);

	@GET("availability")
	Call<CheckAvailabilityResponse> checkAvailability(@Header("Authorization") String authorization);

	/**
	 * Here the body comes before the Authorization header; Retrofit matches arguments by
	 * annotation, so only callers must follow this order.
	 */
	@POST("claim")
	Call<ClaimedOfferCode> claimOfferCode(@Header("Content-Type") String contentType, @Body ClaimOfferRequest claimOfferRequest, @Header("Authorization") String authorization);

	@POST("answers")
	Call<Void> saveAnswer(@Header("Content-Type") String contentType, @Header("Authorization") String authorization, @Body SavedAnswer savedAnswer);

	/**
	 * Sent without an Authorization header.
	 */
	@POST("contact")
	Call<Void> sendEmail(@Header("Content-Type") String contentType, @Body Email email);
}
