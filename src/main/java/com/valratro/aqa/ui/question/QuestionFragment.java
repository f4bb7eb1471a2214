/*
 * A question-composing screen where the user types text and can add a photo or a recorded voice
 * message, then submits it through QuestionViewModel. View-model streams are subscribed in onStart
 * and cleared in onStop; they drive input enablement, button visibility and the credit and price
 * labels. When ask() fails because payment, registration or a confirmation is needed, it opens a
 * dialog or another activity. The results come back through onActivityResult, or through the
 * payment view model streams and onProductPurchased, and ask() is called again. Voice recording
 * uses MediaRecorder with a countdown and an amplitude visualizer, while preview playback is
 * driven only by EventBus messages to a MediaPlayerHolder, whose events return to the subscribers
 * here. The draft text is saved in onStop and restored in onActivityCreated.
 */
package com.valratro.aqa.ui.question;

import android.Manifest;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.PurchaseItem;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.common.MessageDialog;
import com.valratro.aqa.ui.login.AuthenticationOptionActivity;
import com.valratro.aqa.ui.shop.ShopActivity;
import com.valratro.aqa.ui.payment.DummyPaymentActivity;
import com.valratro.aqa.widgets.AttachmentView;
import com.valratro.aqa.widgets.RecorderVisualizerView;
import com.valratro.utils.audio.AudioUtils;
import com.valratro.utils.audio.LocalEventFromActivity;
import com.valratro.utils.audio.LocalEventFromMediaPlayerHolder;
import com.valratro.utils.audio.MediaPlayerHolder;
import com.valratro.utils.network.TenantConfiguration;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.widget.RxTextView;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.HttpException;

import static android.app.Activity.RESULT_OK;

/**
 * Receives onDelete from the photo AttachmentView and the purchase callbacks from the
 * BillingProcessor created in onCreate.
 */
public class QuestionFragment extends Fragment implements AttachmentView.OnDeleteListener, BillingProcessor.IBillingHandler {
    public static final String TAG = "QuestionFragment";
    /**
     * Request code for ShopActivity; RESULT_OK retries ask() and RESULT_FAILED shows a payment
     * error.
     */
    private static final int REQUEST_PACKAGE = 345;
    public static final String LOG_TAG = "AudioRecordTest";
    private static final int REQUEST_RECORD_AUDIO_PERMISSION = 200;
    /**
     * Delay in milliseconds between visualizer samples, so the amplitude is polled about 25 times
     * a second while recording.
     */
    public static final int REPEAT_INTERVAL = 40;
    public static final String audioFileName = "fortunicaAudioRecord";
    /**
     * Recording limits in milliseconds chosen by maxVoiceDuration: 40 000 when isNotRitual() is
     * true, else 60 000.
     */
    private static final int MEDIA_RECORD_MAX_DURATION_PRIVATE_QUESTION = 40 * 1000;
    private static final int MEDIA_RECORD_MAX_DURATION_SESSION = 60 * 1000;
    private static final int REQUEST_REGISTER = 0;
    private static final int REQUEST_GET_PICTURE = 3;

    private static final int ASK_QUESTION_CONFIRMATION_REQUEST = 30;
    private static final int CAMERA_PERMISSION_REQUEST = 49;
    /**
     * Trimmed text shorter than this, for example 10 characters, makes the ask button show
     * AskQuestionDialog instead of asking directly.
     */
    private static final int EXPECTED_QUESTION_LENGTH_MIN = 25;
    /**
     * Only used as the denominator of the character counter, for example "120/500"; the text is
     * not cut to this length here.
     */
    private static final int MAX_LENGTH = 500;
    private View questionDashboardView, previewRecordView, voiceMessageView, inputTextMessageView;
    private ImageView launchVoiceMessageButton, startRecordingButton, stopRecordingButton, cancelRecordingButton, cancelPreviewRecord;
    private CheckBox playPausePreviewRecord;
    private TextView recordingStatusTxt, playerTimeText, recorderTimeText;
    private SeekBar mSeekbarAudio;
    private RecorderVisualizerView audioVisualizer;
    /**
     * True between onRecord(true) and onRecord(false); it keeps stopRecording from running without
     * an active recorder and keeps the visualizer loop going.
     */
    boolean mStartRecording = false;
    private MediaRecorder mRecorder = null;
    private Handler handler = new Handler();
    private CountDownTimer countDownTimer;
    private MediaPlayerHolder mMediaPlayerHolder; // player controller
    /**
     * Self-rescheduling loop: each run reads the recorder's peak amplitude, redraws the visualizer
     * and posts itself again after REPEAT_INTERVAL. It ends when mStartRecording is false or when
     * its callbacks are removed.
     */
    Runnable updateVisualizer = new Runnable() {
        @Override
        public void run() {
            if (mStartRecording) {
                int currentMaxAmplitude = mRecorder.getMaxAmplitude();
                audioVisualizer.addAmplitude(currentMaxAmplitude); // update the VisualizeView
                audioVisualizer.invalidate();
                handler.postDelayed(this, REPEAT_INTERVAL);
            }
        }
    };

    /**
     * Path of the current recording, or null when there is none; a non-null value alone is enough
     * to enable the ask button.
     */
    private String mAudioFileName = null;
    private Button askButton;
    private TextView count, creditBalance;
    private EditText question;
    private ImageButton attachButton;
    private AttachmentView attachment;
    /**
     * Holds screen subscriptions for one start/stop cycle; it is cleared, not disposed, in onStop
     * so onStart can add to it again.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Kept apart from compositeDisposable so the draft save started in onStop and the restore from
     * onActivityCreated are not cleared in onStop; it is disposed in onDestroy.
     */
    private CompositeDisposable draftDisposable = new CompositeDisposable();

    private QuestionViewModel viewModel;
    private SelectPaymentMethodViewModel paymentMethodViewModel;
    /**
     * Mirrors the latest attachPictureVisible value; ask() reads it to decide whether to clear the
     * attachment after success.
     */
    private boolean attachmentVisible;

    /**
     * Set to a FileProvider URI before the camera/gallery chooser opens, so a camera result that
     * carries no data still points at the written file.
     */
    private Uri photoURI;

    /**
     * True while the user drags the seek bar, so playback position events do not move the thumb
     * under the finger.
     */
    private boolean isUserSeeking;
    private ProgressDialog purchaseDialog;

    @Inject
    IAnalyticsService analyticsService;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ISettings prefs;
    @Inject
    IApiService apiService;

    public static QuestionFragment instance() {
        return new QuestionFragment();
    }

    private BillingProcessor bp;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so viewModelFactory and the other fields are set
        // before onCreate uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_question, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is its own billing handler; the processor is released in onDestroy.
        bp = new BillingProcessor(getContext(), "YOUR_GOOGLE_PLAY_LICENSE_KEY", this);
        purchaseDialog = new ProgressDialog(getContext());
        purchaseDialog.setMessage(getString(R.string.processing_payment_order));
        purchaseDialog.setCancelable(false);
        // Both view models are scoped to the activity, so anything else in that activity that asks
        // for them gets the same instances and their streams.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(QuestionViewModel.class);
        paymentMethodViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(SelectPaymentMethodViewModel.class);
        // Registered for the whole create/destroy span, so player events are also received while
        // the fragment is stopped.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked because each request asks for one permission; a
        // denial does nothing.
        switch (requestCode) {
            case REQUEST_RECORD_AUDIO_PERMISSION:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showRecordingUI();
                }
                break;
            case CAMERA_PERMISSION_REQUEST:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPicture();
                }
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        askButton = view.findViewById(R.id.askButton);
        attachButton = view.findViewById(R.id.attachButton);
        attachment = view.findViewById(R.id.attachment);
        count = view.findViewById(R.id.count);
        question = view.findViewById(R.id.question);
        creditBalance = view.findViewById(R.id.credit_balance);
        voiceMessageView = view.findViewById(R.id.voice_messaging_view);
        inputTextMessageView = view.findViewById(R.id.input_text_message_view);
        launchVoiceMessageButton = view.findViewById(R.id.microButton);
        cancelRecordingButton = view.findViewById(R.id.cancel_rec_button);
        startRecordingButton = view.findViewById(R.id.micro_rec_button);
        stopRecordingButton = view.findViewById(R.id.stop_rec_button);
        questionDashboardView = view.findViewById(R.id.question_dashboard_view);
        previewRecordView = view.findViewById(R.id.preview_record_view);
        playPausePreviewRecord = view.findViewById(R.id.playPauseButton);
        cancelPreviewRecord = view.findViewById(R.id.deleteRecordButton);
        recorderTimeText = view.findViewById(R.id.chronometre_txt);
        playerTimeText = view.findViewById(R.id.playTimerText);
        recordingStatusTxt = view.findViewById(R.id.stop_rec_txt);
        mSeekbarAudio = view.findViewById(R.id.seekBar);
        audioVisualizer = view.findViewById(R.id.first_visualizer);
        // Must run after mSeekbarAudio is found above, since it installs the listener on that
        // view.
        setupSeekbar();

        attachment.setOnDeleteListener(this);
        askButton.setOnClickListener(v -> {
            if (question.getText().toString().trim().length() < EXPECTED_QUESTION_LENGTH_MIN) {
                AskQuestionDialog dialog = new AskQuestionDialog();
                // The target fragment lets the dialog report back to onActivityResult with
                // ASK_QUESTION_CONFIRMATION_REQUEST, where RESULT_OK calls ask().
                dialog.setTargetFragment(this, ASK_QUESTION_CONFIRMATION_REQUEST);
                dialog.show(getFragmentManager(), "AskQuestionDialog");

            } else {
                ask();
            }
        });
        attachment.setVisibility(View.GONE);
    }

    /**
     * Each call adds a new balance subscription. With zero credits the balance label is cleared
     * and the ask button shows the store price of viewModel's SKU, or the default label when there
     * is no SKU. Otherwise the credit count is shown, for example 3, with the default label.
     * Errors are ignored.
     */
    private void updateBalance() {
        compositeDisposable.add(viewModel.balance().subscribe(aInt -> {
            if (aInt == 0) {
                creditBalance.setText("");
                String sku = viewModel.getSku();
                if (sku == null) {
                    askButton.setText(R.string.activity_question_askButton);
                } else {
                    askButton.setText(bp.getPurchaseListingDetails(sku).priceText);
                }
            } else {
                creditBalance.setText(getString(R.string.question_available_credits, aInt));
                askButton.setText(R.string.activity_question_askButton);
            }
        }, throwable -> {

        }));
    }

    @Override
    public void onStart() {
        super.onStart();
        updateBalance();

        compositeDisposable.add(viewModel.isInputEnabled().subscribe(aBoolean -> {
            askButton.setEnabled(aBoolean);
            attachButton.setEnabled(aBoolean);
            question.setEnabled(aBoolean);
        }));

        // price() writes the same button text as updateBalance, so the last of the two to emit
        // decides what is shown.
        compositeDisposable.add(viewModel.price().subscribe(s -> askButton.setText(s)));
        compositeDisposable.add(viewModel.attachAudioVisible().subscribe(aBoolean -> {
            if (aBoolean) {
                launchVoiceMessageButton.setVisibility(View.VISIBLE);
                // The click listener is attached again on every true emission; the button is
                // hidden on false.
                launchVoiceMessageButton.setOnClickListener(v -> {
                    // The tutorial is marked as shown right after it opens, so that tap does not
                    // record and the next tap goes on to the permission check.
                    if (prefs.shouldShowVoiceMessageTutorial()) {
                        VoiceMessageTutorialActivity.show(getContext());
                        prefs.messageTutorialShown();
                    } else {
                        // A missing RECORD_AUDIO permission is requested first;
                        // onRequestPermissionsResult opens the recording UI once it is granted.
                        if (ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
                            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO_PERMISSION);
                        else
                            showRecordingUI();
                    }
                });
            } else {
                launchVoiceMessageButton.setVisibility(View.GONE);
            }
        }));

        compositeDisposable.add(viewModel.attachPictureVisible().subscribe(aBoolean -> {
            attachmentVisible = aBoolean;
            if (aBoolean) {
                attachButton.setVisibility(View.VISIBLE);
                attachButton.setOnClickListener(v -> {
                    // Without CAMERA permission it is requested first, and requestPicture() runs
                    // from onRequestPermissionsResult after a grant.
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                        requestPermissions(new String[]{Manifest.permission.CAMERA},
                                CAMERA_PERMISSION_REQUEST);
                    else
                        requestPicture();
                });
            } else {
                attachButton.setVisibility(View.GONE);
            }
        }));

        // The ask button is enabled if any of trimmed text, photo or recording is present. For
        // example, "   " with no photo or audio disables it. This can override the isInputEnabled
        // stream whenever the text changes.
        compositeDisposable.add(RxTextView.textChanges(question).subscribe(charSequence -> {
            final String s = charSequence.toString().trim();
            askButton.setEnabled(!s.isEmpty() || photoURI != null || mAudioFileName != null);
            // The counter counts the trimmed text, so "  hi " shows "2/500".
            count.setText(String.format(Locale.US, "%d/%d", s.length(), MAX_LENGTH));

        }));

        // Choosing a package opens the shop; its result comes back to onActivityResult under
        // REQUEST_PACKAGE.
        compositeDisposable.add(paymentMethodViewModel.packageSelected().subscribe(discountModeParcelable -> {
            ShopActivity.showForResult(getContext(), QuestionFragment.this, REQUEST_PACKAGE);
        }));

        compositeDisposable.add(paymentMethodViewModel.canceled().subscribe(_void -> {

        }));

        // Checkout analytics are sent only when listing details exist, using priceLong. The
        // purchase starts only if billing is initialized, otherwise a maintenance message is
        // shown. Its outcome reaches onProductPurchased through bp.handleActivityResult.
        compositeDisposable.add(paymentMethodViewModel.inAppSelected().subscribe(inAppId -> {
            SkuDetails details = bp.getPurchaseListingDetails(inAppId);
            if (details != null) {
                analyticsService.trackStartCheckout(details.currency, new BigDecimal(details.priceLong), inAppId);
                analyticsService.trackAddToCart(details.currency, new BigDecimal(details.priceLong), inAppId);
            }
            if (bp.isInitialized()) {
                bp.purchase(getActivity(), inAppId);
            } else {
                MessageDialog.instance(getString(R.string.error_maintanance)).show(getChildFragmentManager(),
                        "MessageDialog");
            }
        }));

        // The non-cancelable purchase dialog follows the view model's progress flag.
        compositeDisposable.add(viewModel.purchaseProgress().subscribe(aBoolean -> {
            if (aBoolean) {
                purchaseDialog.show();
            } else {
                purchaseDialog.dismiss();
            }
        }));

        // startRecordingUI sets mAudioFileName first; startRecording passes that path to
        // setOutputFile, so this order is required.
        startRecordingButton.setOnClickListener(v -> {
            startRecordingUI();
            if (!mStartRecording) {
                Log.e(LOG_TAG, "Start recording");
                onRecord(true);
                mStartRecording = true;
                analyticsService.trackAppBoyEvent("Voice Message Recorded");
            }
        });
        // Stops only a running recording, but always switches to the preview UI.
        stopRecordingButton.setOnClickListener(v -> {
            if (mStartRecording) {
                Log.e(LOG_TAG, "Stop recording");
                onRecord(false);
                mStartRecording = false;
            }
            stopRecordingAndShowAudioPreviewUI();
        });
        // Cancel drops the recording instead of previewing it.
        cancelRecordingButton.setOnClickListener(view -> {
            if (mStartRecording) {
                Log.e(LOG_TAG, "Cancel recording");
                onRecord(false);
                mStartRecording = false;
            }

            resetUI();
            viewModel.clearAudio();

        });
        // The checkbox has already toggled when the click arrives, so checked means play and
        // unchecked means pause.
        playPausePreviewRecord.setOnClickListener(view -> {
            if (playPausePreviewRecord.isChecked()) {
                play();
            } else {
                pause();
            }
        });
        cancelPreviewRecord.setOnClickListener(view -> {
            resetUI();
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing first means no screen stream reacts while the fragment is stopped.
        compositeDisposable.clear();
        // The save goes into draftDisposable because compositeDisposable has just been cleared;
        // the draft is saved under the current tenant id.
        draftDisposable.add(viewModel.saveDraft(question.getText().toString(), TenantConfiguration.getTenantId()).subscribe(() -> {
        }));
        // An active recording is stopped so the file is finalized and its path passed to the view
        // model.
        if (mStartRecording) {
            onRecord(false);
            mStartRecording = false;
        }
        // Covers a recorder still held after the stop above, releasing it and ending the
        // visualizer loop.
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
            handler.removeCallbacks(updateVisualizer);
        }
        if (mMediaPlayerHolder != null) {
            mMediaPlayerHolder.release();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The saved draft is put back into the text field, with the cursor placed by setQuestion.
        draftDisposable.add(viewModel.draft().subscribe(draft -> {
            setQuestion(draft.getContent());
        }));
    }

    @Override
    public void onDestroy() {
        // draftDisposable is disposed here rather than in onStop so the draft save started in
        // onStop can finish.
        draftDisposable.dispose();
        if (bp != null) {
            bp.release();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBillingInitialized() {
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {

        // The purchase is verified through the view model. On success it is consumed, the matching
        // adjust token is looked up on the io scheduler for analytics, and ask() is retried. On
        // failure the failure is tracked.
        SkuDetails sku = bp.getPurchaseListingDetails(productId);
        compositeDisposable.add(viewModel.verifyInApp(details, sku).subscribe(() -> {
            bp.consumePurchase(productId);
            apiService
                    .purchases()
                    .subscribeOn(Schedulers.io())
                    .map(purchaseItems -> {
                        // Returns the token of the first purchase item with the same product id,
                        // or "" when none matches, which skips the analytics call.
                        for (PurchaseItem item : purchaseItems) {
                            if (item.getProductId().equals(productId)) {
                                return item.adjustToken();
                            }
                        }
                        return "";
                    })
                    .subscribe(s -> {
                        if (!TextUtils.isEmpty(s)) {
                            analyticsService.trackInAppPurchase(sku.currency, sku.priceValue, productId, s);
                        }
                    }, throwable -> {

                    });
            // ask() runs right after the token lookup is started and does not wait for it.
            ask();
        }, error -> {
            analyticsService.trackInAppPurchaseFailed(sku.currency, productId, sku.priceValue, "");

            if (error instanceof HttpException) {
                HttpException e = (HttpException) error;
                // An HTTP 409 from verification still consumes the purchase; other errors leave it
                // unconsumed.
                if (e.code() == 409) {
                    bp.consumePurchase(productId);
                }
            }
        }));

    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
    }

    /**
     * Used for both the recorder limit and the countdown text.
     */
    private int maxVoiceDuration() {
        return viewModel.isNotRitual() ? MEDIA_RECORD_MAX_DURATION_PRIVATE_QUESTION : MEDIA_RECORD_MAX_DURATION_SESSION;
    }

    /**
     * Sends the question text and a content resolver to the view model. After success the
     * recording, text and balance are reset, and the photo as the existing comment describes. Each
     * known error type is checked on its own, and any other error is ignored.
     */
    private void ask() {
        compositeDisposable.add(viewModel.ask(question.getText().toString(), getActivity().getContentResolver())
                .subscribe(() -> {
                    // resetUI also sets mAudioFileName to null and sends an empty audio path to
                    // the view model.
                    if (mAudioFileName != null) {
                        resetUI();
                    }
                    // The photo is cleared after a successful ask only while picture
                    // attachments are enabled.
                    if (attachmentVisible) {
                        photoURI = null;
                        mAudioFileName = null;
                        attachButton.setVisibility(View.VISIBLE);
                        attachment.setVisibility(View.GONE);
                    }
                    question.setText("");
                    updateBalance();
                }, error -> {
                    if (error instanceof NeedPaymentError) {
                        // When in-app products are available the dialog is given the in-app SKU;
                        // the user's choice returns through the paymentMethodViewModel streams
                        // subscribed in onStart.
                        if (viewModel.inAppsAvailable()) {
                            SelectPaymentMethodDialog.instance(viewModel.inAppSku()).show(getChildFragmentManager(),
                                    "SelectPaymentMethodDialog");
                        } else {
                            SelectPaymentMethodDialog.instance().show(getChildFragmentManager(), "SelectPaymentMethodDialog");
                        }
                    }

                    if (error instanceof AuthRequiredError) {
                        // After registration, REQUEST_REGISTER with RESULT_OK refreshes the
                        // balance and retries ask().
                        requestRegistration();
                    }

                    if (error instanceof IOException) {
                        MessageDialog.instance(getString(R.string.noNetworkErrorMessage)).show(getChildFragmentManager(), "MessageDialog");
                    }

                    if (error instanceof DuplicateQuestionError) {
                        MessageDialog.instance(getString(R.string.duplicated_error_message_title),
                                getString(R.string.duplicated_error_message_descr)).show(getChildFragmentManager(), "MessageDialog");
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery result carries the picked URI in data; a camera result keeps the URI set in
        // requestPicture.
        if (requestCode == REQUEST_GET_PICTURE && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) // Data can be null for camera intent
                photoURI = data.getData();
            attachment.setVisibility(View.VISIBLE);
            attachButton.setVisibility(View.GONE);
            // Glide shows the chosen image in the attachment view.
            Glide.with(attachment).load(photoURI).into(attachment.getImage());
            if (photoURI != null)
                viewModel.setPhoto(photoURI.toString());
        }
        // On cancel the photo is dropped and the ask button is re-evaluated.
        if (requestCode == REQUEST_GET_PICTURE && resultCode != RESULT_OK) {
            photoURI = null;
            checkInputEnabled();
        }
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK) {
            updateBalance();
            ask();
        }
        if (requestCode == ASK_QUESTION_CONFIRMATION_REQUEST && resultCode == RESULT_OK) {
            ask();
        }
        // RESULT_FAILED from the shop means the payment failed. The error message extra is
        // optional, and a generic text is used without it.
        if (requestCode == REQUEST_PACKAGE) {
            // payment flow error
            if (resultCode == DummyPaymentActivity.RESULT_FAILED) {
                // The shop may add an ERROR_MESSAGE extra; without it the generic payment error
                // text is used.
                String message = null;
                if (data != null) {
                    message = data.getStringExtra("ERROR_MESSAGE");
                }
                MessageDialog.instance(message == null ? getString(R.string.payment_error_message) :
                        message).show(getChildFragmentManager(),
                        "MessageDialog");
            }

            if (resultCode == RESULT_OK) {
                ask();
            }
        }
        // Every result is also passed to the billing processor, so its purchase flow can report
        // through the handler callbacks.
        bp.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDelete() {
        // Undoes an attachment: the attach button is shown again and the view model's photo is
        // cleared.
        photoURI = null;
        attachButton.setVisibility(View.VISIBLE);
        attachment.setVisibility(View.GONE);
        checkInputEnabled();
        viewModel.clearPhoto();
    }

    /**
     * Same enabling rule as the text watcher in onStart, for changes that do not come from typing.
     */
    private void checkInputEnabled() {
        askButton.setEnabled(!question.getText().toString().trim().isEmpty() || photoURI != null
                || mAudioFileName != null);
    }
    private void requestPicture() {
        // A fresh temp JPEG is created in the app's external pictures dir for the camera; if that
        // fails, nothing is launched.
        File outputDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File outputFile = null;
        try {
            outputFile = File.createTempFile("IMG_QUESTION", ".jpg",
                    outputDir);
        } catch (IOException e) {
            return;
        }

        // FileProvider only returns a URI when this authority matches a provider declared by the
        // app.
        photoURI =
                FileProvider.getUriForFile(getContext(), "com.questico.fortunica.german.share",
                        outputFile.getAbsoluteFile());

        // EXTRA_OUTPUT makes the camera write the full image to photoURI instead of returning it
        // in the result.
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<Intent> cameraIntents = new ArrayList<>();
        cameraIntents.add(captureIntent);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

        // sourceIntent to choose image from parameter of intent filter which more android apps will
        // can handle
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.setType("image/*");
        // The chooser offers any app that handles image GET_CONTENT, plus the camera as an extra
        // initial intent.
        Intent pickIntent = Intent.createChooser(getContentIntent, "Select Source");
        // add all camera intents in pickIntent
        pickIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
        try {
            startActivityForResult(pickIntent, REQUEST_GET_PICTURE);
        } catch (Exception e) {

        }
    }

    /**
     * Sets the text and puts the cursor at its end, capped at the max_input_length resource; for
     * example, a 600-character draft with a limit of 500 gets the cursor at 500.
     */
    private void setQuestion(String question) {
        this.question.setText(question);

        int length = question.length();
        int maxLength = getResources().getInteger(R.integer.max_input_length);
        if (length > maxLength) {
            this.question.setSelection(maxLength);
        } else {
            this.question.setSelection(length);
        }
    }

    private void requestRegistration() {
        Intent intent = new Intent(getActivity(), AuthenticationOptionActivity.class);
        // The making-question flag is set before the login screen opens; its result comes back
        // under REQUEST_REGISTER.
        prefs.setMakingQuestion(true);
        startActivityForResult(intent, REQUEST_REGISTER);
    }

    private void onRecord(boolean start) {
        if (start)
            startRecording();
        else
            stopRecording();
    }

    private void startRecording() {
        // The timer is built only once, so its length is the maxVoiceDuration() value from the
        // first recording.
        if (countDownTimer == null)
            countDownTimer = new CountDownTimer(maxVoiceDuration(),
                    1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks every second with the remaining time.
                    recorderTimeText.setText(AudioUtils.formatTime(millisUntilFinished));
                }

                @Override
                public void onFinish() {

                }
            };
        // Setup calls follow MediaRecorder's required order: source, output format, then output
        // file and encoder, then prepare and start.
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setOutputFile(mAudioFileName);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // Reaching this limit fires MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, handled by the info
        // listener below.
        mRecorder.setMaxDuration(maxVoiceDuration());
        countDownTimer.start();

        try {
            // A prepare failure is only logged.
            mRecorder.prepare();
        } catch (IOException e) {
            Log.e(LOG_TAG, "prepare() failed");
        }


        mRecorder.start();
        // The visualizer loop starts after start() so getMaxAmplitude reads a running recorder.
        handler.post(updateVisualizer);
        mRecorder.setOnInfoListener((mr, what, extra) -> {
            // At the limit, the same steps as the stop button run: stop, clear the flag and show
            // the preview.
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                Log.e(LOG_TAG, "Stop recording");
                onRecord(false);
                mStartRecording = false;
                stopRecordingAndShowAudioPreviewUI();
            }
            // Logged for every info event, not only the max-duration one.
            Log.e(LOG_TAG, "MEDIA_RECORD_MAX_DURATION_PRIVATE_QUESTION reached");
        });
    }

    private void stopRecording() {
        countDownTimer.cancel();
        // Callbacks are removed before mRecorder becomes null because mStartRecording is still
        // true here; a pending visualizer run would otherwise read a null recorder.
        handler.removeCallbacks(updateVisualizer);
        audioVisualizer.clear();
        audioVisualizer.invalidate();
        mRecorder.stop();
        mRecorder.release();
        mRecorder = null;
        // Hands the finished file's path to the view model for the upload.
        viewModel.setAudio(mAudioFileName);
    }

    //Playback Actions
    void pause() {
        // Playback is never controlled directly; these posts are picked up by the
        // MediaPlayerHolder.
        EventBus.getDefault().post(new LocalEventFromActivity.PausePlayback());
    }

    void play() {
        EventBus.getDefault().post(new LocalEventFromActivity.StartPlayback());
    }

    /**
     * Resets the player, shows the full recording limit again and unchecks play/pause so the next
     * tap plays from the start.
     */
    void reset() {
        EventBus.getDefault().post(new LocalEventFromActivity.ResetPlayback());
        recorderTimeText.setText(AudioUtils.formatTime(maxVoiceDuration()));
        playPausePreviewRecord.setChecked(false);
    }

    //Events listeners
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocalEventFromMediaPlayerHolder.PlaybackDuration event) {
        // The player's duration becomes the seek bar maximum and the initial time label.
        mSeekbarAudio.setMax(event.duration);
        playerTimeText.setText(AudioUtils.formatTime(event.duration));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocalEventFromMediaPlayerHolder.PlaybackPosition event) {

        // While the user is not dragging, the label shows the remaining time; for example,
        // duration 30000 and position 12000 give 18000. The thumb only moves on API 24 and up,
        // where the animated setProgress exists.
        if (!isUserSeeking) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mSeekbarAudio.setProgress(event.position, true);
            }
            int time = event.duration - event.position;
            playerTimeText.setText(AudioUtils.formatTime(time));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocalEventFromMediaPlayerHolder.StateChanged event) {
        // When playback completes, the controls are reset and the label shows the full duration.
        if (event.currentState == MediaPlayerHolder.PlayerState.COMPLETED) {
            reset();
            playerTimeText.setText(AudioUtils.formatTime(event.duration));
        }
    }

    /**
     * Remembers the last user-chosen position and posts a single SeekTo when the finger lifts,
     * rather than seeking on every change.
     */
    public void setupSeekbar() {
        mSeekbarAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int userSelectedPosition = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    userSelectedPosition = progress;
                    isUserSeeking = true;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isUserSeeking = false;
                EventBus.getDefault().post(new LocalEventFromActivity.SeekTo(userSelectedPosition));
            }
        });
    }

    public void showRecordingUI() {
        InputMethodManager inputManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden so it does not cover the recording controls.
        inputManager.hideSoftInputFromWindow(question.getWindowToken(), 0);
        recorderTimeText.setText(AudioUtils.formatTime(maxVoiceDuration()));
        voiceMessageView.setVisibility(View.VISIBLE);
        questionDashboardView.setVisibility(View.GONE);
        recordingStatusTxt.setText(R.string.record);
    }

    public void startRecordingUI() {
        // The file name is fixed, so each new recording overwrites the previous one in the
        // external cache dir.
        mAudioFileName = getActivity().getExternalCacheDir().getAbsolutePath();
        mAudioFileName += "/fortunicaAudioRecord.mpeg4";

        recordingStatusTxt.setText(R.string.stop);
        startRecordingButton.setVisibility(View.GONE);
        stopRecordingButton.setVisibility(View.VISIBLE);

    }

    /**
     * Any older player is released before a new one loads the finished file. The text input is
     * swapped for the preview, and the ask button is enabled because a recording now exists.
     */
    public void stopRecordingAndShowAudioPreviewUI() {
        askButton.setEnabled(true);
        playPausePreviewRecord.setChecked(false);
        //initialisation of the MediaPlayerHolder which support the mediaPlayer of the device.
        if (mMediaPlayerHolder != null) {
            mMediaPlayerHolder.release();
        }
        mMediaPlayerHolder = new MediaPlayerHolder(getContext());
        mMediaPlayerHolder.load(mAudioFileName);
        recordingStatusTxt.setText(R.string.record);
        startRecordingButton.setVisibility(View.VISIBLE);
        stopRecordingButton.setVisibility(View.INVISIBLE);
        voiceMessageView.setVisibility(View.GONE);
        questionDashboardView.setVisibility(View.VISIBLE);
        inputTextMessageView.setVisibility(View.GONE);
        previewRecordView.setVisibility(View.VISIBLE);
        launchVoiceMessageButton.setVisibility(View.GONE);
    }

    /**
     * Drops the recording and returns to text input. The button is disabled and then re-checked
     * with mAudioFileName already null, so it is enabled only if text or a photo remains.
     */
    public void resetUI() {
        mAudioFileName = null;
        viewModel.setAudio("");

        launchVoiceMessageButton.setVisibility(View.VISIBLE);
        voiceMessageView.setVisibility(View.GONE);
        previewRecordView.setVisibility(View.GONE);
        recordingStatusTxt.setText(R.string.record);
        startRecordingButton.setVisibility(View.VISIBLE);
        stopRecordingButton.setVisibility(View.INVISIBLE);
        inputTextMessageView.setVisibility(View.VISIBLE);
        questionDashboardView.setVisibility(View.VISIBLE);
        reset();
        askButton.setEnabled(false);
        checkInputEnabled();
    }
}
