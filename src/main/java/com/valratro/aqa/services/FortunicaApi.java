/*
 * Retrofit interface declaring the backend's HTTP endpoints for sign-up and login, timeline and
 * stories, experts, questions, rituals and payments; Retrofit builds the implementation at
 * runtime. Each method returns an RxJava type, so a request is sent only when the result is
 * subscribed to. Single carries one response body, Completable is used where only success or
 * failure matters, and Observable appears on a few list and detail calls. Paths starting with a
 * slash replace the base URL's path, while those without one are resolved relative to it.
 */
package com.valratro.aqa.services;

import com.valratro.aqa.domain.AvailablePaymentMethod;
import com.valratro.aqa.domain.PurchaseItem;
import com.valratro.aqa.domain.Ritual;
import com.valratro.aqa.domain.RitualItem;
import com.valratro.aqa.domain.Story;
import com.valratro.aqa.domain.TimeLine;
import com.valratro.aqa.domain.User;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.domain.contracts.AddedPaymentMethod;
import com.valratro.aqa.domain.contracts.BalanceResponse;
import com.valratro.aqa.domain.contracts.CreateUserRequest;
import com.valratro.aqa.domain.contracts.ProductListResponse;
import com.valratro.aqa.domain.contracts.PurchaseSessionRequest;
import com.valratro.aqa.domain.contracts.PurchasesResponse;
import com.valratro.aqa.domain.contracts.RegisterPushRequest;
import com.valratro.aqa.domain.contracts.helpers.AdyenMethodRequest;
import com.valratro.aqa.domain.contracts.helpers.CancelQuestionRequest;
import com.valratro.aqa.domain.contracts.helpers.QuestionRequest;
import com.valratro.aqa.domain.contracts.helpers.VerifyPurchaseRequest;
import com.valratro.aqa.domain.contracts.helpers.user.AuthResponse;
import com.valratro.aqa.domain.contracts.helpers.user.ForgetPasswordRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FortunicaApi {
  // Авторизация
  @POST("/clients/signup")
  Single<AuthResponse> signUp(@Body CreateUserRequest signUpRequest);

  /**
   * Credentials go in the Authorization header rather than a body, and the caller supplies the
   * complete header value.
   */
  @POST("/clients/login")
  Single<AuthResponse> login(@Header("Authorization") String key);

  @POST("/clients/pushToken")
  Completable registerPush(@Body RegisterPushRequest deviceId);

  @PATCH("/clients")
  Single<User> updateUser(@Body CreateUserRequest updateUserRequest);

  @POST("/reset")
  Completable resetPassword(@Body ForgetPasswordRequest email);

  // DataItems
  @GET("/timeline")
  Single<List<TimeLine>> timeLine(@Query("offset") int count, @Query("languages") String languages);

  @GET("/timeline/expert")
  Single<List<TimeLine>> timeLineAdvisor(
      @Query("offset") int offset, @Query("expertID") String advisorId);

  @GET("/stories/list")
  Single<List<Story>> myStories();

  /**
   * Retrofit leaves a query parameter out of the URL when its value is null.
   */
  @GET("/stories")
  Single<Story> storyById(
      @Query("storyID") String storyId, @Query("languages") String languages);

  /**
   * Returns the raw ResponseBody, which subscribers have to consume or close to release the
   * connection.
   */
  @DELETE("/stories")
  Observable<ResponseBody> deleteStory(@Query("storyID") String id);

  @POST("/questions")
  Completable sendQuestion(@Body QuestionRequest question);

  @GET("/clients")
  Observable<User> user();

  /**
   * productId is substituted into the path and URL-encoded by Retrofit.
   */
  @POST("/v2/payments/products/{productId}")
  Single<User> payForProduct(@Path("productId") String productId);

  // Advisors

  @GET("/experts/list")
  Observable<List<Advisor>> experts(
      @Query("sort") String relevance,
      @Query("languages") String languages,
      @Query("q") String query,
      @Query("ritual") String ritual);

  /**
   * Both values become query parameters; a null language list is simply omitted.
   */
  @GET("/experts/details")
  Single<Advisor> advisor(
      @Query("expertID") String id, @Query("languages") String languageCodes);

  @GET("/experts/services")
  Single<ProductListResponse> productList(@Query("expertID") String id);

  // Questions

  @POST("/questions/cancel")
  Completable cancelStoryQuestion(@Body CancelQuestionRequest cancelQuestion);

  // Payments and all billing

  @GET("/purchases")
  Single<List<PurchaseItem>> purchases(@Query("platform") String platform);

  @POST("/v2/rituals")
  Single<Ritual> purchaseRitual(@Body PurchaseSessionRequest purchaseSession);

  /**
   * PUT with no body; the Completable completes on a successful status and errors otherwise.
   */
  @PUT("/v2/rituals/{ritualId}/cancel")
  Completable cancelSession(@Path("ritualId") String ritualId);

  @GET("/api/v1/paymentmethods")
  Single<List<AvailablePaymentMethod>> availablePaymentMethods(@Query("allow") String allow);

  @POST("/api/v1/client/paymentmethods")
  Completable addPaymentMethod(@Body AdyenMethodRequest methodRequest);

  @GET("/api/v1/client/paymentmethods")
  Single<List<AddedPaymentMethod>> paymentMethods();

  /**
   * The {id} segment is filled from the parameter named brand, and the trailing slash is part of
   * the request path.
   */
  @PATCH("/api/v1/client/paymentmethods/{id}/default/")
  Single<List<AddedPaymentMethod>> makePaymentMethodDefault(@Path("id") String brand);

  /**
   * Returns a list of added payment methods, unlike the Completable returned when adding one.
   */
  @DELETE("/api/v1/client/paymentmethods/{id}")
  Single<List<AddedPaymentMethod>> removeMethod(@Path("id") String brand);

  @GET("/api/v1/client/rituals")
  Single<List<Ritual>> myRituals();

  /**
   * CheckBalanceService reads a single balance type out of this response.
   */
  @GET("/v2/clients/me/balance")
  Single<BalanceResponse> balance();

  /**
   * With no leading slash this path is appended to the base URL's path; the map is serialized as
   * the request body by the configured converter.
   */
  @POST("v2/payments/products/{id}")
  Single<User> verifyPaypal(@Path("id") String id, @Body Map<String, Object> googleData);

  /**
   * Any response body is ignored; only the status decides success.
   */
  @POST("/purchases/verify/android")
  Completable verifyPurchase(@Body VerifyPurchaseRequest verifyPurchaseRequest);

  @GET("/api/v1/shops")
  Single<PurchasesResponse> purchasesObservable();

  /**
   * Relative path resolved against the base URL, with the id sent as a path segment.
   */
  @GET("api/v1/rituals/id/{id}")
  Single<RitualItem> ritualById(@Path("id") String ritualID);

  /**
   * Same shop path as ritual() but absolute and without the template query; the two resolve
   * differently only when the base URL has a path of its own.
   */
  @GET("/api/v1/rituals/shop")
  Single<List<Ritual>> ritualsObservable();

  @GET("api/v1/rituals/shop")
  Observable<List<Ritual>> ritual(@Query("template") String template);

  /**
   * Relative path as well; the id is inserted between rituals and input.
   */
  @GET("api/v1/rituals/{id}/input")
  Observable<Ritual> ritualInputs(@Path("id") String id);
}
