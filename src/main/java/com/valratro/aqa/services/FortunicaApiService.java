/*
 * Implements the app's API service contract on top of the injected FortunicaApi HTTP interface,
 * exposing each call as an RxJava Single, Observable or Completable. Some results are reshaped on
 * the way back: timelines and stories are sorted newest first, question/answer pairs are flattened
 * into one list, and call products can be filtered out. Request bodies are assembled here: card
 * data is encrypted before it is sent, images are JPEG-compressed and Base64-encoded, and audio is
 * Base64-encoded together with its duration. Many calls route failures through one of the nested
 * handlers, which map the throwable to a FortunicaError or an ErrorResponse, log it to Crashlytics
 * and re-emit it. The session token in AppPreferences decides whether the personal story and
 * ritual lists hit the network at all.
 */
package com.valratro.aqa.services;

import adyen.com.adyencse.pojo.Card;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Base64;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.AvailablePaymentMethod;
import com.valratro.aqa.domain.Balance;
import com.valratro.aqa.domain.ExpertFilter;
import com.valratro.aqa.domain.Gender;
import com.valratro.aqa.domain.InputField;
import com.valratro.aqa.domain.ProductListItem;
import com.valratro.aqa.domain.PurchaseItem;
import com.valratro.aqa.domain.QuestionType;
import com.valratro.aqa.domain.Ritual;
import com.valratro.aqa.domain.RitualItem;
import com.valratro.aqa.domain.Story;
import com.valratro.aqa.domain.TimeLine;
import com.valratro.aqa.domain.User;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.domain.contracts.AddedPaymentMethod;
import com.valratro.aqa.domain.contracts.CreateUserRequest;
import com.valratro.aqa.domain.contracts.ProductListResponse;
import com.valratro.aqa.domain.contracts.PurchaseItemsGroup;
import com.valratro.aqa.domain.contracts.PurchaseSessionRequest;
import com.valratro.aqa.domain.contracts.PurchasesResponse;
import com.valratro.aqa.domain.contracts.RegisterPushRequest;
import com.valratro.aqa.domain.contracts.helpers.AdyenMethodRequest;
import com.valratro.aqa.domain.contracts.helpers.CancelQuestionRequest;
import com.valratro.aqa.domain.contracts.helpers.QuestionRequest;
import com.valratro.aqa.domain.contracts.helpers.VerifyPurchaseRequest;
import com.valratro.aqa.domain.contracts.helpers.story.Question;
import com.valratro.aqa.domain.contracts.helpers.story.StoryItem;
import com.valratro.aqa.domain.contracts.helpers.user.AuthResponse;
import com.valratro.aqa.domain.contracts.helpers.user.ForgetPasswordRequest;
import com.valratro.aqa.services.exceptions.DuplicateEmailException;
import com.valratro.aqa.services.exceptions.FortunicaError;
import com.valratro.utils.ShaEncryptor;
import com.valratro.utils.audio.AudioUtils;
import com.valratro.utils.network.TenantConfiguration;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import okhttp3.Credentials;

import org.joda.time.DateTime;
import org.json.JSONObject;

import retrofit2.HttpException;

public class FortunicaApiService implements IApiService {

    /**
     * Generated HTTP interface that every public method delegates to; it is set once in the
     * constructor and never reassigned.
     */
    private FortunicaApi fortunicaApi;


    /**
     * Used for resource lookups: the device locale country in signUp and the message strings in
     * the two message handlers, which is why those handlers are inner rather than static classes.
     */
    private Context context;

    /**
     * Supplies the session token that gates myStories and myRituals, and the flag that productList
     * uses to decide whether call items are hidden.
     */
    private AppPreferences preferences;

    /**
     * Package-private constructor, so instances come from the injection graph rather than direct
     * construction elsewhere.
     */
    @Inject
    FortunicaApiService(Context context, FortunicaApi fortunicaApi, AppPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
        this.fortunicaApi = fortunicaApi;
    }

    /**
     * Only FASTEST is sent as "fastest"; every other filter value falls back to "all". Errors pass
     * through FortunicaErrorHandler, which is the Observable variant of the mapping.
     */
    @Override
    public Observable<List<Advisor>> advisorsFilteredBy(@NonNull ExpertFilter filter, String service,
                                                        String productId) {
        String filterValue;
        if (filter == ExpertFilter.FASTEST) {
            filterValue = "fastest";
        } else {
            filterValue = "all";
        }
        String locale = TenantConfiguration.getLanguageCode();
        return fortunicaApi.experts(filterValue, locale, service, productId)
                .onErrorResumeNext(new FortunicaErrorHandler());
    }

    /**
     * Has no error handler, so raw HTTP and IO exceptions reach the subscriber unmapped.
     */
    @Override
    public Single<Advisor> advisor(@NonNull String advisorId) {
        return fortunicaApi.advisor(advisorId, TenantConfiguration.getLanguageCode());
    }

    /**
     * Two map steps run in order: first the page is sorted in place by updatedAt, newest first,
     * then each TimeLine is flattened into its question followed by its answer. Example: line A
     * updated at 10:00 with a question and an answer, and line B updated at 11:00 with only a
     * question, yield [B.question, A.question, A.answer].
     */
    @Override
    public Single<List<StoryItem>> timeLine(int page) {
        return fortunicaApi
                .timeLine(page, TenantConfiguration.getLanguageCode())
                .map(timeLines -> {
                    // Arguments are compared as t2 against t1, which reverses the natural order so
                    // that later timestamps come first.
                    Collections.sort(timeLines, (t1, t2) -> t2.getUpdatedAt().compareTo(t1.getUpdatedAt()));
                    return timeLines;
                }).map(timeLines -> {
                            List<StoryItem> items = new ArrayList<>();
                            for (TimeLine line : timeLines) {
                                if (line.getQuestion() != null) {
                                    items.add(line.getQuestion());
                                }
                                if (line.getAnswer() != null) {
                                    // Links the answer back to its question before adding it, so a
                                    // consumer holding only the answer can show what was asked;
                                    // the link is null when the line has no question.
                                    line.getAnswer().setQuestion(line.getQuestion());
                                    items.add(line.getAnswer());
                                }
                            }
                            return items;
                        }
                ).onErrorResumeNext(new FortunicaSingleErrorHandler());
    }

    /**
     * Same sort-and-flatten pipeline as timeLine, but against the advisor endpoint and without a
     * language code, so a change to the flattening must be made in both places.
     */
    @Override
    public Single<List<StoryItem>> timeLineForAdvisor(@NonNull String advisorId, int page) {
        return fortunicaApi
                .timeLineAdvisor(page, advisorId)
                .map(timeLines -> {
                    Collections.sort(timeLines, (t1, t2) -> t2.getUpdatedAt().compareTo(t1.getUpdatedAt()));
                    return timeLines;
                }).map(timeLines -> {
                            List<StoryItem> items = new ArrayList<>();
                            for (TimeLine line : timeLines) {
                                if (line.getQuestion() != null) {
                                    items.add(line.getQuestion());
                                }
                                if (line.getAnswer() != null) {
                                    line.getAnswer().setQuestion(line.getQuestion());
                                    items.add(line.getAnswer());
                                }
                            }
                            return items;
                        }
                ).onErrorResumeNext(new FortunicaSingleErrorHandler());
    }

    /**
     * Without a session token this emits an empty list at once and makes no request, so signed-out
     * screens receive nothing instead of an authorization error.
     */
    @Override
    public Single<List<Story>> myStories() {
        if (TextUtils.isEmpty(preferences.getSessionToken())) {
            return Single.just(Collections.<Story>emptyList());
        }

        return fortunicaApi.myStories().map(stories -> {
            // Both timestamps are converted to Joda DateTime; the comparator returns 1 when s1 is
            // earlier, so later stories sort first, and 0 when the times are equal.
            Collections.sort(stories, (s1, s2) -> {
                DateTime dt1 = new DateTime(s1.getUpdatedAt());
                DateTime dt2 = new DateTime(s2.getUpdatedAt());

                if (dt1.isBefore(dt2.toInstant())) {
                    return 1;
                } else if (dt1.isAfter(dt2.toInstant())) {
                    return -1;
                }

                return 0;
            });

            return stories;
        }).onErrorResumeNext(new FortunicaSingleErrorHandler());
    }

    @Override
    public Observable<Boolean> deleteSotries(@NonNull List<Story> stories) {
        // Deletes run concurrently through flatMap, which emits one true per completed delete in
        // whatever order the responses arrive; there is no error handler, so the first failure
        // terminates the stream.
        return Observable.fromIterable(stories)
                .flatMap(story -> fortunicaApi.deleteStory(story.get_Id()).map(responseBody -> true));
    }

    @Override
    public Observable<User> user() {
        return fortunicaApi.user();
    }

    @Override
    public Single<List<PurchaseItem>> purchases() {
        // The platform string "android" is passed as the endpoint argument.
        return fortunicaApi.purchases("android");
    }

    @Override
    public Single<List<AddedPaymentMethod>> paymentMethods() {
        return fortunicaApi.paymentMethods()
                .onErrorResumeNext(new FortunicaSingleErrorHandler());
    }

    @Override
    public Single<User> purchase(@NonNull String productId) {
        // Uses the message handler instead of FortunicaSingleErrorHandler, so the server's own
        // text from a 400 body can reach the user.
        return fortunicaApi.payForProduct(productId)
                .onErrorResumeNext(new FortunicaMessagesSingleErrorHandler());
    }

    @Override
    public Single<List<AddedPaymentMethod>> removePaymentMethod(@NonNull AddedPaymentMethod paymentMethod) {
        return fortunicaApi.removeMethod(paymentMethod.getId())
                .onErrorResumeNext(new FortunicaSingleErrorHandler());
    }

    @Override
    public Single<List<PurchaseItemsGroup>> purchaseItems() {
        // Only the sections list of the response is emitted; the wrapper object is dropped.
        return fortunicaApi.purchasesObservable().map(PurchasesResponse::getSections)
                .onErrorResumeNext(new FortunicaSingleErrorHandler());
    }

    @Override
    public Single<List<AvailablePaymentMethod>> availablePaymentMethods() {
        // Asks the endpoint for methods using the fixed argument "paypal".
        return fortunicaApi.availablePaymentMethods("paypal")
                .onErrorResumeNext(new FortunicaSingleErrorHandler());
    }

    /**
     * Builds a card for the encryption library from the raw fields and derives a masked label for
     * display, then sends the encrypted blob, the method id and the label. Any exception thrown
     * while encrypting, including a missing or non-String "key" option, is returned as
     * Completable.error instead of being thrown to the caller.
     */
    @Override
    public Completable addCreditCard(@NonNull AvailablePaymentMethod method, @NonNull String cardNumber, @NonNull String holderName,
                                     @NonNull String cardCvc, @NonNull String country, int expYear,
                                     int expMonth, @Nullable String taxid) {

        // The expiry month is zero-padded to two digits, so 3 becomes "03", while the year is sent
        // as a plain decimal string.
        Card card = new Card.Builder()
                .setNumber(cardNumber)
                .setHolderName(holderName)
                .setCvc(cardCvc)
                .setExpiryMonth(String.format(Locale.US, "%02d", expMonth))
                .setExpiryYear(String.valueOf(expYear))
                .setGenerationTime(new Date())
                .build();

        // This second card object, built with empty CVV and postal code strings, is only used to
        // compute the display label and card type.
        io.card.payment.CreditCard fCard =
                new io.card.payment.CreditCard(card.getNumber(), expMonth, expYear, "", "", card.getCardHolderName());

        // The label defaults to the redacted number alone when the card type cannot be detected.
        String redactedCardNumber = fCard.getRedactedCardNumber();
        if (fCard.getCardType() != null) {
            String displayName = fCard.getCardType().getDisplayName(Locale.US.getLanguage());
            // With a detected type the label becomes the upper-cased display name, a space and the
            // redacted number, for example "VISA " followed by the masked digits; it becomes an
            // empty string when the display name is null.
            redactedCardNumber = displayName == null ? "" : displayName.toUpperCase() + " " + fCard.getRedactedCardNumber();
        }

        try {

            // The card is serialized and encrypted with the public key stored under "key" in the
            // method's options.
            String cardEncrypted = card.serialize((String) method.getOptions().get("key"));
            // The tax id is included only for country "BR"; every other country sends an empty
            // string.
            return fortunicaApi.addPaymentMethod(new AdyenMethodRequest(new AdyenMethodRequest.Adyen(cardEncrypted,
                    "BR".equals(country) ? taxid : "", country), method.getId(), redactedCardNumber))
                    .onErrorResumeNext(new FortunicaMessagesErrorCompletableHandler());
        } catch (Exception e) {
            return Completable.error(e);
        }
    }

    @Override
    public Completable addPaypal(@NonNull String redirectUrl, @NonNull String methodId) {
        // Sends no card payload, only the redirect URL and the method id, through the same
        // add-method endpoint and message handler that addCreditCard uses.
        return fortunicaApi.addPaymentMethod(new AdyenMethodRequest(null, redirectUrl, methodId))
                .onErrorResumeNext(new FortunicaMessagesErrorCompletableHandler());
    }

    @Override
    public Single<List<AddedPaymentMethod>> makePaymentMethodDefault(@NonNull String methodId) {
        return fortunicaApi.makePaymentMethodDefault(methodId)
                .onErrorResumeNext(new FortunicaSingleErrorHandler());
    }

    /**
     * Turns the purchase JSON into a generic map by a Gson round trip, wraps it under the "meta"
     * key and posts it to the verification endpoint. With Gson's defaults, nested objects become
     * maps and numbers become Double.
     */
    @Override
    public Single<User> purchase(@NonNull String productId, @NonNull JSONObject purchaseInfo) {

        Map<String, Object> details = new Gson()
                .fromJson(purchaseInfo.toString(), new TypeToken<HashMap<String, Object>>() {
                }.getType());

        Map<String, Object> data = new HashMap<>();
        data.put("meta", details);

        return fortunicaApi.verifyPaypal(productId, data)
                .onErrorResumeNext(new FortunicaSingleErrorHandler());
    }

    /**
     * Turns each input field into an (id, value) pair, collects the pairs into a map, wraps the
     * map in a PurchaseSessionRequest and sends it. Nothing runs until the returned Single is
     * subscribed, and no error handler is attached, so raw exceptions reach the subscriber.
     */
    @Override
    public Single<Ritual> purchase(@NonNull String inputText,
                                   JSONObject metaData,
                                   @NonNull String ritualId,
                                   @NonNull List<InputField> inputs,
                                   @NonNull String srsForm,
                                   ContentResolver contentResolver) {


        return Observable.fromIterable(inputs)
                .flatMap(inputField -> {
                    // Image inputs hold a content URI in their proposed value; the image is read
                    // through the content resolver and replaced by its Base64 JPEG.
                    if (inputField.getType() == InputField.InputType.IMAGE) {
                        InputStream in = null;
                        try {
                            in = contentResolver.openInputStream(Uri.parse(inputField.getProposedValue()));
                        } catch (FileNotFoundException e) {

                        }

                        // The whole image is decoded into memory as a bitmap before it is
                        // compressed.
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // Quality 40 on Android's 0 to 100 JPEG scale trades detail for a smaller
                        // upload body.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream);
                        String encodedImage = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);

                        return Observable.just(new Pair<>(inputField.getId(), encodedImage));
                    } else {
                        // Non-image inputs pass their proposed value through unchanged.
                        return Observable.just(new Pair<>(inputField.getId(), inputField.getProposedValue()));
                    }
                }).toMap(item -> item.first, item -> item.second)
                .map(purchaseValue -> {
                    PurchaseSessionRequest request = new PurchaseSessionRequest(ritualId, purchaseValue, srsForm);
                    // Meta is attached only when metadata is given; the overload without metadata
                    // passes null, so its requests carry none.
                    if (metaData != null) {
                        Map<String, Object> details = new Gson()
                                .fromJson(metaData.toString(), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                        request.setMeta(details);
                    }
                    return request;
                }).flatMap(item -> fortunicaApi.purchaseRitual(item));

    }

    @Override
    public Single<List<Ritual>> rituals() {
        return fortunicaApi.ritualsObservable()
                .onErrorResumeNext(new FortunicaSingleErrorHandler());
    }

    @Override
    public Observable<Ritual> inputFields(@NonNull String id) {
        // Returns the raw endpoint stream with no error mapping.
        return fortunicaApi.ritualInputs(id);
    }

    @Override
    public Observable<Ritual> ritual(@NonNull String id) {
        // Emits only the first ritual of the returned list; an empty list makes get(0) throw,
        // which RxJava delivers as an error.
        return fortunicaApi.ritual(id).map(item -> item.get(0));
    }

    @Override
    public Single<Ritual> purchase(@NonNull String inputText, @NonNull String ritualId, @NonNull List<InputField> inputs, @NonNull String srsForm, ContentResolver contentResolver) {
        // Delegates to the metadata overload with null metadata.
        return purchase(inputText, null, ritualId, inputs, srsForm, contentResolver);
    }

    @Override
    public Single<List<Ritual>> myRituals() {
        // Same session-token gate as myStories: no token means an empty list and no request.
        if (TextUtils.isEmpty(preferences.getSessionToken())) {
            return Single.just(Collections.<Ritual>emptyList());
        }

        return fortunicaApi.myRituals().map(rituals -> rituals)
                .onErrorResumeNext(new FortunicaSingleErrorHandler());
    }

    @Override
    public Single<RitualItem> ritualById(@Nonnull String id) {
        // No error handler, so raw exceptions reach the subscriber.
        return fortunicaApi.ritualById(id);
    }


    /**
     * The password is hashed with ShaEncryptor before being placed in HTTP Basic credentials with
     * the username, and only the access token from the AuthResponse is emitted.
     */
    @Override
    public Single<String> login(@NonNull String username, @NonNull String password) {

        String credentials = Credentials.basic(username, ShaEncryptor.getSHA(password));

        return fortunicaApi.login(credentials)
                .map(AuthResponse::getAccessToken)
                .onErrorResumeNext(new FortunicaSingleErrorHandler());
    }

    @Override
    public Completable forgotPassword(@NonNull String email, @NonNull String newPassword) {

        // Hashed in the same way as in login, so the value the server stores matches what later
        // login calls send.
        String password = ShaEncryptor.getSHA(newPassword);

        return fortunicaApi.resetPassword(new ForgetPasswordRequest(email, password))
                .onErrorResumeNext(new FortunicaCompletableErrorHandler());
    }

    /**
     * Creates the account from a User built with single-space name strings, a male gender, a fixed
     * parsed date, the username and the device country. A 409 response becomes
     * DuplicateEmailException; other failures are mapped through getFortunicaError directly and,
     * unlike in the handler classes, are not logged.
     */
    @Override
    public Single<AuthResponse> signUp(@NonNull String username, @NonNull String password) {

        String pass = ShaEncryptor.getSHA(password);
        Gender gender = Gender.male;
        // Uses the default-locale formatter; if parsing throws, date stays null and the user is
        // still created.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse("1999-01-01");
        } catch (ParseException e) {
        }
        User user = new User(" ", " ", gender, date, username);
        // The country code comes from the device's current resource configuration, not from any
        // user input.
        user.setCountry(context.getResources().getConfiguration().locale.getCountry());
        return fortunicaApi.signUp(new CreateUserRequest(user, pass))
                .onErrorResumeNext((Throwable throwable) -> {
                    if (throwable instanceof HttpException) {
                        if (((HttpException) throwable).code() == 409) {
                            return Single.error(new DuplicateEmailException());
                        }
                    }
                    return Single.error(getFortunicaError(throwable));
                });
    }

    @Override
    public Completable registerPush(String deviceId) {
        // Registers the device id under the fixed type "gcm"; errors are not mapped.
        RegisterPushRequest request = new RegisterPushRequest("gcm", deviceId);
        return fortunicaApi.registerPush(request);
    }


    @Override
    public Single<User> updateUser(@NonNull User user) {

        return fortunicaApi.updateUser(new CreateUserRequest(user))
                .onErrorResumeNext(new FortunicaSingleErrorHandler());

    }

    @Override
    public Single<Story> storyById(@Nonnull String storyId) {
        return fortunicaApi.storyById(storyId, TenantConfiguration.getLanguageCode());
    }

    @Override
    public Completable cancelQuestion(Question question) {
        // Only the question's id is sent.
        CancelQuestionRequest request = new CancelQuestionRequest(question.getId());
        return fortunicaApi.cancelStoryQuestion(request);
    }

    /**
     * Builds one QuestionRequest whose type depends on the ids given. A ritual id takes precedence
     * over an expert id, a missing expert id gives PUBLIC, and otherwise the type is PRIVATE; for
     * example, expertId "x" with rituaId "r" yields RITUAL. Audio is read eagerly when the method
     * is called, but an image is read only once the returned Completable is subscribed.
     */
    @Override
    public Completable sendQuestion(@Nullable String question,
                                    @Nullable String expertId, @Nullable String storyId,
                                    @Nullable String rituaId,
                                    @Nullable String imageUri, @Nullable String audioPath,
                                    ContentResolver contentResolver) {
        QuestionRequest request = new QuestionRequest();

        request.setContent(question);
        request.setLanguage(TenantConfiguration.getLanguageCode());

        if (rituaId != null) {
            request.setType(QuestionType.RITUAL);
        } else if (expertId == null) {
            request.setType(QuestionType.PUBLIC);
        } else {
            request.setType(QuestionType.PRIVATE);
        }

        request.setExpertId(expertId);
        request.setStoryId(storyId);
        request.setRitualId(rituaId);

        // Audio work happens before anything is returned, so file errors surface as an
        // already-failed Completable rather than during subscription.
        if (audioPath != null) {

            try {
                InputStream audioFile = contentResolver.openInputStream(Uri.fromFile(new File(audioPath)));
                String audioBase64;
                try {
                    audioBase64 = Base64.encodeToString(AudioUtils.toByteArray(audioFile), Base64.DEFAULT);
                } finally {
                    // The stream is closed in finally so it is released even when conversion to
                    // bytes fails.
                    audioFile.close();
                }
                QuestionRequest.Attachment attachment = new QuestionRequest.Attachment();
                attachment.setAttachment(audioBase64);
                attachment.setMime("audio/m4a");

                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                String duration;
                try {
                    retriever.setDataSource(audioPath);
                    duration =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                } finally {
                    // Released in finally so the native retriever is freed even if setDataSource
                    // or extraction throws.
                    retriever.release();
                }
                // Duration metadata is in milliseconds and is converted to seconds, so "4500"
                // becomes 4.5.
                double time = (Double.parseDouble(duration)) / 1000d;

                QuestionRequest.Meta meta = new QuestionRequest.Meta();
                meta.setDuration(time);
                attachment.setMeta(meta);

                // Text content is cleared when audio is attached, so the recording replaces any
                // typed question.
                request.setContent(null);
                request.addAttachment(attachment);

            } catch (IOException e) {
                // IOException from opening or reading the audio becomes Completable.error instead
                // of being thrown to the caller.
                return Completable.error(e);
            }
        }

        if (imageUri != null) {
            // Wrapping the read in Observable.just and flatMap defers it, and any exception thrown
            // inside is delivered as a stream error.
            return Observable.just(imageUri)
                    .flatMap(item -> {
                        InputStream in = contentResolver.openInputStream(Uri.parse(imageUri));

                        Bitmap bitmap;
                        try {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            if (in != null) {
                                in.close();
                            }
                        }
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream);
                        return Observable.just(Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT));
                    }).flatMapCompletable(item -> {
                        QuestionRequest.Attachment attachment = new QuestionRequest.Attachment();
                        attachment.setAttachment(item);
                        attachment.setMime("image/jpeg");
                        // The image is added to the same request object that may already hold the
                        // audio attachment, so both are sent in one call.
                        request.addAttachment(attachment);
                        return fortunicaApi.sendQuestion(request);
                    });
        }
        // Path with no image: the request, with or without an audio attachment, is sent directly.
        return fortunicaApi.sendQuestion(request);
    }

    @Override
    public Single<Balance> balance() {
        // Reduces the response to its current summary amount wrapped in Balance.
        return fortunicaApi.balance().map(item -> new Balance(item.getSummary().getCurrent()));
    }

    @Override
    public Completable verifyPurchase(String signature, String receiptData, String receiptSignature, long microAmount, String currencyCode) {
        VerifyPurchaseRequest request = new VerifyPurchaseRequest();
        // Micro units are divided by 1,000,000 and formatted to two decimals with Locale.US so the
        // separator is always a point; 4990000 gives "4.99" and 1234567 gives "1.23".
        request.setAmount(String.format(Locale.US, "%.2f", ((double) microAmount / 1000000)));
        request.setCurrency(currencyCode);
        request.setReceiptData(receiptData);
        request.setSignature(receiptSignature);
        return fortunicaApi.verifyPurchase(request);
    }

    @Override
    public Completable cancelSession(@NonNull String sessionId) {
        // Uses the Completable variant of the shared mapping, so failures surface as
        // FortunicaError.
        return fortunicaApi.cancelSession(sessionId)
                .onErrorResumeNext(new FortunicaCompletableErrorHandler());
    }

    /**
     * Unwraps the sections; when the preference says the calling survey should not be shown, each
     * section is rebuilt without call items, keeping its title and position, while sections left
     * empty are still kept. Otherwise the original list is returned unchanged.
     */
    @Override
    public Single<List<ProductListResponse.ProductSection>> productList(@NonNull String type) {
        return fortunicaApi.productList(type)
                .map(ProductListResponse::getSections)
                .map(sections -> {
                    if (!preferences.shouldDisplayCallingServey()) {
                        List<ProductListResponse.ProductSection> newSections =
                                new ArrayList<>();
                        for (ProductListResponse.ProductSection section :
                                sections) {
                            // New section objects are built, so the lists in the parsed response
                            // are not modified.
                            ProductListResponse.ProductSection section1 =
                                    new ProductListResponse.ProductSection();
                            List<ProductListItem> productListItems = new ArrayList<>();
                            for (ProductListItem item : section.getItems()) {
                                if (!item.isCall()) {
                                    productListItems.add(item);
                                }
                            }
                            section1.setItems(productListItems);
                            section1.setTitle(section.getTitle());
                            newSections.add(section1);
                        }
                        return newSections;
                    }
                    return sections;
                })
                .onErrorResumeNext(new FortunicaSingleErrorHandler());
    }

    /**
     * Maps a failure to a FortunicaError by checking in order: IOException, then HTTP 401, 410 and
     * 400, and otherwise the maintenance message. For 400 it reads the error body and parses it as
     * ErrorResponse, choosing between two results depending on whether a message is present; if
     * reading the body throws IOException, the no-network result is used.
     */
    @NonNull
    private static FortunicaError getFortunicaError(Throwable throwable) {
        FortunicaError error;
        if (throwable instanceof IOException) {
            error = new FortunicaError(R.string.noNetworkAvailabaleMessage, R.drawable.ic_network_error);
        } else if ((throwable instanceof HttpException) && (((HttpException) throwable).code() == 401)) {
            error = new FortunicaError(R.string.signin_error);
        } else if ((throwable instanceof HttpException) && (((HttpException) throwable).code() == 410)) {
            error = new FortunicaError(R.string.no_products_title, R.string.no_products_descr, R.drawable.ic_no_products);
        } else if ((throwable instanceof HttpException) && (((HttpException) throwable).code() == 400)) {
            try {
                String body = ((HttpException) throwable).response().errorBody().string();
                ErrorResponse errorResponse;

                errorResponse = new Gson().fromJson(body, ErrorResponse.class);
                if (errorResponse != null && errorResponse.getMessage() != null) {
                    error = new FortunicaError(R.string.noNetworkAvailabaleMessage, R.drawable.ic_network_error);
                } else {
                    error = new FortunicaError(R.string.error_maintanance, R.drawable.ic_no_products);
                }
            } catch (IOException e) {
                error = new FortunicaError(R.string.noNetworkAvailabaleMessage, R.drawable.ic_network_error);
            }
        } else {
            error = new FortunicaError(R.string.error_maintanance, R.drawable.ic_no_products);
        }
        return error;
    }

    /**
     * Static, generic Single variant used by most calls: it logs the original throwable and emits
     * the mapped FortunicaError in its place.
     */
    private static class FortunicaSingleErrorHandler<T> implements Function<Throwable, Single<T>> {
        @Override
        public Single<T> apply(Throwable throwable) {
            FortunicaError error = getFortunicaError(throwable);
            Crashlytics.logException(throwable);
            return Single.error(error);
        }
    }

    /**
     * Produces an ErrorResponse whose message is user-facing text: the no-network string for
     * IOException, the server's message from a 400 body when one is present, and the maintenance
     * string otherwise. Unlike getFortunicaError, the body is parsed directly as
     * ErrorResponse.Error rather than as the wrapper.
     */
    private class FortunicaMessagesSingleErrorHandler<T> implements Function<Throwable, Single<T>> {
        @Override
        public Single<T> apply(Throwable throwable) {

            ErrorResponse.Error error = new ErrorResponse.Error();
            if (throwable instanceof IOException) {
                error.setMessage(context.getString(R.string.noNetworkAvailabaleMessage));
            } else if ((throwable instanceof HttpException) && (((HttpException) throwable).code() == 400)) {
                try {
                    String body = ((HttpException) throwable).response().errorBody().string();
                    ErrorResponse.Error errorResponse;

                    errorResponse = new Gson().fromJson(body, ErrorResponse.Error.class);
                    if (errorResponse != null && errorResponse.getMessage() != null) {
                        error.setMessage(errorResponse.getMessage());
                    } else {
                        error.setMessage(context.getString(R.string.error_maintanance));
                    }
                } catch (IOException e) {
                    error.setMessage(context.getString(R.string.noNetworkAvailabaleMessage));
                }
            } else {
                error.setMessage(context.getString(R.string.error_maintanance));
            }

            // The logged ErrorResponse and the emitted one are separate instances that share the
            // same Error object.
            Crashlytics.logException(new ErrorResponse(error));
            return Single.error(new ErrorResponse(error));
        }
    }

    /**
     * Completable counterpart of the message handler; it also catches JsonSyntaxException, so a
     * malformed 400 body falls back to the maintenance message instead of escaping the handler.
     */
    private class FortunicaMessagesErrorCompletableHandler implements Function<Throwable, Completable> {
        @Override
        public Completable apply(Throwable throwable) {
            ErrorResponse.Error error = new ErrorResponse.Error();
            if (throwable instanceof IOException) {
                error.setMessage(context.getString(R.string.noNetworkAvailabaleMessage));
            } else if ((throwable instanceof HttpException) && (((HttpException) throwable).code() == 400)) {
                try {
                    String body = ((HttpException) throwable).response().errorBody().string();
                    ErrorResponse.Error errorResponse;

                    errorResponse = new Gson().fromJson(body, ErrorResponse.Error.class);
                    if (errorResponse != null && errorResponse.getMessage() != null) {
                        error.setMessage(errorResponse.getMessage());
                    } else {
                        error.setMessage(context.getString(R.string.error_maintanance));
                    }
                } catch (IOException e) {
                    error.setMessage(context.getString(R.string.noNetworkAvailabaleMessage));
                } catch (JsonSyntaxException e) {
                    error.setMessage(context.getString(R.string.error_maintanance));
                }
            } else {
                error.setMessage(context.getString(R.string.error_maintanance));
            }

            Crashlytics.logException(new ErrorResponse(error));
            return Completable.error(new ErrorResponse(error));
        }
    }

    /**
     * Observable variant, used by advisorsFilteredBy; it narrows the declared return type to
     * Observable.
     */
    private static class FortunicaErrorHandler<T> implements Function<Throwable, ObservableSource<T>> {
        @Override
        public Observable<T> apply(Throwable throwable) {
            FortunicaError error = getFortunicaError(throwable);
            Crashlytics.logException(throwable);
            return Observable.error(error);
        }
    }

    /**
     * Completable variant of the shared mapping, used by forgotPassword and cancelSession.
     */
    private static class FortunicaCompletableErrorHandler implements Function<Throwable, Completable> {
        @Override
        public Completable apply(Throwable throwable) {
            FortunicaError error = getFortunicaError(throwable);
            Crashlytics.logException(throwable);
            return Completable.error(error);
        }
    }

    /**
     * Extends Throwable so it can travel through the Rx error channel; Gson can also fill it from
     * a body shaped as an object with an "error" field.
     */
    public static class ErrorResponse extends Throwable {
        Error error;

        ErrorResponse(Error error) {
            this.error = error;
        }

        @Override
        public String getMessage() {
            return error != null ? error.getMessage() : "";
        }

        /**
         * Holds the code and message of a server error; the handlers in this class set only the
         * message.
         */
        public static class Error {

            private int code;

            /**
             * Bound to the JSON key "message", so the field name can differ from the wire format.
             */
            @SerializedName("message")
            private String msg;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public String getMessage() {
                return msg;
            }

            public void setMessage(String message) {
                this.msg = message;
            }
        }

    }
}
