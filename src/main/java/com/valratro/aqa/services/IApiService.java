package com.valratro.aqa.services;

import android.content.ContentResolver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valratro.aqa.domain.AvailablePaymentMethod;
import com.valratro.aqa.domain.Balance;
import com.valratro.aqa.domain.ExpertFilter;
import com.valratro.aqa.domain.InputField;
import com.valratro.aqa.domain.PurchaseItem;
import com.valratro.aqa.domain.Ritual;
import com.valratro.aqa.domain.RitualItem;
import com.valratro.aqa.domain.Story;
import com.valratro.aqa.domain.User;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.domain.contracts.AddedPaymentMethod;
import com.valratro.aqa.domain.contracts.ProductListResponse;
import com.valratro.aqa.domain.contracts.PurchaseItemsGroup;
import com.valratro.aqa.domain.contracts.helpers.story.Question;
import com.valratro.aqa.domain.contracts.helpers.story.StoryItem;
import com.valratro.aqa.domain.contracts.helpers.user.AuthResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import javax.annotation.Nonnull;

import org.json.JSONObject;

/**
 * The app's network operations, bound to FortunicaApiService in ServiceModule. Results come back
 * as RxJava Single, Observable or Completable.
 */
public interface IApiService {

    Single<AuthResponse> signUp(@NonNull String email, @NonNull String password);

    Single<User> updateUser(@NonNull User user);

    Observable<User> user();

    Single<Balance> balance();

    Single<String> login(@NonNull String email, @NonNull String password);

    Completable forgotPassword(@NonNull String email, @NonNull String language);

    Completable registerPush(String token);

    /**
     * The four purchase overloads differ only in their parameters. The two that take a product id,
     * with or without purchase data, yield a User. The two that take input fields and a ritual
     * type yield a Ritual.
     */
    Single<User> purchase(@NonNull String productId, @NonNull JSONObject purchaseData);

    Single<User> purchase(@NonNull String productId);

    Single<Ritual> purchase(@NonNull String partnerToken,
                            String ritualTypeId,
                            @NonNull List<InputField> fields,
                            @NonNull String productId, ContentResolver cr);

    /**
     * This takes the arguments of the overload above plus purchaseData, but in a different order:
     * productId comes first and ritualTypeId follows fields.
     */
    Single<Ritual>
    purchase(@NonNull String productId, JSONObject purchaseData, String partnerToken,
             @NonNull List<InputField> fields, @NonNull String ritualTypeId,
             ContentResolver cr);


    /**
     * filter must not be null and sort may be null. search carries no annotation.
     */
    Observable<List<Advisor>> advisorsFilteredBy(@NonNull ExpertFilter filter, String search, @Nullable String sort);

    Single<Advisor> advisor(@NonNull String advisorId);

    /**
     * Only advisorId is required. Every text and file argument may be null.
     */
    Completable sendQuestion(@NonNull String advisorId,
                             @Nullable String question,
                             @Nullable String birthDate,
                             @Nullable String birth,
                             @Nullable String birthPlace,
                             @Nullable String audioNoteFile,
                             ContentResolver contentResolver);

    Completable cancelQuestion(Question question);

    Single<List<PurchaseItemsGroup>> purchaseItems();

    Single<List<PurchaseItem>> purchases();

    Single<List<Story>> myStories();

    Observable<Ritual> inputFields(@NonNull String productId);

    Observable<Ritual> ritual(@NonNull String purchaseUid);

    Single<List<Ritual>> rituals();

    Single<List<Ritual>> myRituals();

    Single<Story> storyById(@Nonnull String id);

    Single<RitualItem> ritualById(@Nonnull String id);

    Single<List<StoryItem>> timeLine(int total);

    Single<List<StoryItem>> timeLineForAdvisor(@NonNull String puid, int total);

    Single<List<AvailablePaymentMethod>> availablePaymentMethods();

    Single<List<AddedPaymentMethod>> paymentMethods();

    Single<List<AddedPaymentMethod>> makePaymentMethodDefault(@NonNull String id);

    /**
     * This takes the whole AddedPaymentMethod, while makePaymentMethodDefault takes only an id.
     * Both emit a list of AddedPaymentMethod.
     */
    Single<List<AddedPaymentMethod>> removePaymentMethod(@NonNull AddedPaymentMethod paymentMethod);

    Single<List<ProductListResponse.ProductSection>> productList(@NonNull String type);

    /**
     * Every card field except postalCode is required. expMonth and expYear are plain ints, and
     * this signature enforces no range on them.
     */
    Completable addCreditCard(@NonNull AvailablePaymentMethod paymentMethod,
                              @NonNull String lastFourDigits,
                              @NonNull String cardHolderName,
                              @NonNull String cardNumber,
                              @NonNull String cardCVC,
                              int expMonth,
                              int expYear,
                              @Nullable String postalCode);

    Completable addPaypal(@NonNull String email, @NonNull String nonce);

    Completable verifyPurchase(String purchaseToken,
                               String productId,
                               String orderId,
                               long purchaseTime,
                               String developerPayload);

    Observable<Boolean> deleteSotries(@NonNull List<Story> stories);

    Completable cancelSession(@NonNull String sessionId);
}
