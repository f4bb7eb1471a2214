/*
 * Shows one ritual's details: a cover image pager, a list of the story's questions and answers,
 * voice-message playback, a full-screen viewer for image attachments and an embedded question
 * form. Each resume loads the ritual by id. A successful load sets the title, the form's
 * visibility and margin, the free-question banner and the cover pager, then loads the story, which
 * fills the adapter and tells the question view model where to send. Pull to refresh, a local
 * refresh broadcast and a sent question also reload. One MediaPlayer and a Handler tick share
 * playback state with the adapter, and onStop tears both down and clears all subscriptions.
 */
package com.valratro.aqa.ui.inbox.myrituals;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ActivityMyRitualsDetailsBinding;
import com.valratro.aqa.domain.CustomImage;
import com.valratro.aqa.domain.InputField;
import com.valratro.aqa.domain.InputFieldsData;
import com.valratro.aqa.domain.Ritual;
import com.valratro.aqa.domain.RitualItem;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.domain.contracts.helpers.story.Answer;
import com.valratro.aqa.domain.contracts.helpers.story.Attachment;
import com.valratro.aqa.domain.contracts.helpers.story.Question;
import com.valratro.aqa.domain.contracts.helpers.story.StoryItem;
import com.valratro.aqa.domain.contracts.helpers.user.Background;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.services.exceptions.FortunicaError;
import com.valratro.aqa.ui.common.BaseActivity;
import com.valratro.aqa.ui.common.BaseController;
import com.valratro.aqa.ui.common.MessageDialog;
import com.valratro.aqa.ui.experts.details.AdvisorProfileActivity;
import com.valratro.aqa.ui.experts.details.ImageFragment;
import com.valratro.aqa.ui.question.QuestionFragment;
import com.valratro.aqa.ui.question.QuestionViewModel;
import com.valratro.aqa.ui.utils.ImageOverlayView;
import com.bumptech.glide.Glide;
import com.stfalcon.frescoimageviewer.ImageViewer;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RitualDetailsActivity extends BaseActivity implements RitualDetailsAdapter.RitualDetailsCallback, ConfirmCancelSessionDialog.OnCancelSessionConfirmed {

    /**
     * Milliseconds between progress updates of the playing voice message, so the seek position
     * refreshes once per second.
     */
    public static final long REPEAT_INTERVAL = 1000;

    @Inject
    ISettings prefs;

    /**
     * onCreate replaces this injected instance with the one from ViewModelProviders built with
     * factory, so later code uses the instance kept by the activity's view model store.
     */
    @Inject
    RitualDetailsViewModel viewModel;

    @Inject
    RitualDetailsViewModelFactory factory;

    @Inject
    IAnalyticsService analyticsService;

    private ActivityMyRitualsDetailsBinding binding;

    private ProgressDialog progressDialog;

    /**
     * Every ritual fetch uses this id, which is read from the launch extras in onCreate.
     */
    private String ritualId;

    private RitualDetailsAdapter adapter;
    /**
     * Stays null until the first ritual fetch succeeds; fetchStory and ImagesPagerAdapter both
     * depend on it.
     */
    private RitualItem ritualItem;

    private QuestionViewModel questionViewModel;

    /**
     * At most one player exists at a time; null means nothing is loaded, while a paused player
     * stays non-null so playClicked can resume it.
     */
    private MediaPlayer mediaPlayer;

    private Handler handler = new Handler();

    private ImageOverlayView overlayView;

    /**
     * Gallery handed to the image viewer; the change listener indexes into this same list, so it
     * must not be rebuilt while a viewer is open.
     */
    private List<CustomImage> images;

    /**
     * Builds QuestionViewModel, separate from factory, which builds RitualDetailsViewModel.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;


    /**
     * Each run copies duration and position into the adapter and reposts itself only while the
     * player is playing, so the tick ends by itself once the player is paused or null.
     * removeCallbacks cancels a pending tick, and calling run() directly gives an immediate first
     * update.
     */
    Runnable timer = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                adapter.setTotalDuration(mediaPlayer.getDuration());
                adapter.setCurrentProgress(mediaPlayer.getCurrentPosition());
                adapter.notifyDataSetChanged();
                handler.postDelayed(timer, REPEAT_INTERVAL);
            }
        }
    };

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Registered in onStart and unregistered in onStop, so refresh broadcasts reload the ritual
     * only while the screen is visible.
     */
    private RefreshBroadcastReceiver refreshBroadcastReceiver = new RefreshBroadcastReceiver();

    /**
     * Passes the whole parcelable ritual, but onCreate keeps only its id and reloads everything
     * else.
     */
    public static void show(@NonNull Context context, @NonNull Ritual ritual) {
        Intent intent = new Intent(context, RitualDetailsActivity.class);
        intent.putExtra("ritual", ritual);
        context.startActivity(intent);
    }

    public static void show(@NonNull Context context, @NonNull String ritualId) {
        Intent intent = new Intent(context, RitualDetailsActivity.class);
        intent.putExtra("ritualId", ritualId);
        context.startActivity(intent);
    }

    /**
     * Uses the system display density, e.g. 110 dp at density 2.0 gives 220 px; the cast truncates
     * any fraction.
     */
    private static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    protected void findViews() {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_rituals_details;
    }

    @Override
    protected BaseController getController() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the fields are already set when the base class's
        // own creation code runs.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_rituals_details);

        viewModel = ViewModelProviders.of(this, factory).get(RitualDetailsViewModel.class);
        questionViewModel = ViewModelProviders.of(this, viewModelFactory).get(QuestionViewModel.class);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A transparent expanded title means the ritual title shows only once the toolbar
        // collapses.
        binding.collapsingToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));

        Background background = prefs.getBackground();
        // The screen background comes from the Background stored in settings, through its drawable
        // resource id.
        binding.coordinatorLayout.setBackgroundDrawable(getBaseContext().getResources().getDrawable(background.getResourceId()));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.ask_question_progress));
        progressDialog.setCancelable(false);

        // If both extras are present, the string id wins because it is read second.
        if (getIntent().hasExtra("ritual")) {
            ritualId = ((Ritual) getIntent().getParcelableExtra("ritual")).id();
        }
        if (getIntent().hasExtra("ritualId")) {
            ritualId = getIntent().getStringExtra("ritualId");
        }

        adapter = new RitualDetailsAdapter(this);
        adapter.setRitualDetailsCallback(this);
        binding.ritualList.setLayoutManager(new LinearLayoutManager(this));
        binding.ritualList.setAdapter(adapter);

        binding.swipeRefreshLayout.setOnRefreshListener(this::fetchStory);

        // Only the ritual view model's loading state drives the swipe spinner; question sending
        // uses progressDialog instead.
        viewModel.getProgress().observe(this, loading -> binding.swipeRefreshLayout.setRefreshing(loading));

        // Added only on first creation, because after recreation the fragment manager restores the
        // fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.question_fragment_container, QuestionFragment.instance(), "QuestionFragment")
                    .commit();
        }
        // Hidden until a loaded ritual's status decides whether the form should show.
        hideQuestionFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume shows status changes made while the screen was in the
        // background.
        fetchRitual();
    }


    @Override
    public void onStart() {
        super.onStart();

        IntentFilter filter = new IntentFilter("ACTION_REFRESH_RITUALS");
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshBroadcastReceiver, filter);

        // Both subscriptions are added here and cleared in onStop. After a question is sent, the
        // session is tracked only for an OPEN ritual, the ritual reloads, a confirmation shows and
        // the form hides.
        compositeDisposable.add(questionViewModel.questionAsked()
                .subscribe(b -> {
                    if (ritualItem != null && ritualItem.getStatus().equals("OPEN")) {
                        analyticsService.trackSession(ritualItem.getRitualTemplate(), " Asked");
                    }
                    fetchRitual();
                    showError(getString(R.string.ritual_messages_sent_title), getString(R.string.ritual_messages_sent_description), true);
                    hideQuestionFragment();
                }));

        // Non-cancelable dialog blocks input while a question is being sent.
        compositeDisposable.add(questionViewModel.progress()
                .subscribe(loading -> {
                    if (loading) {
                        progressDialog.show();
                    } else {
                        progressDialog.dismiss();
                    }
                }));
    }

    /**
     * Seek callback from the adapter, in the same milliseconds the timer reports from
     * getCurrentPosition; it is ignored when no player exists.
     */
    @Override
    public void progressChanged(int progress) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshBroadcastReceiver);

        releasePlayer();

        handler.removeCallbacks(timer);

        compositeDisposable.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setProgress(boolean loading) {
        if (loading) {
            progressDialog.show();
        } else {
            progressDialog.hide();
        }
    }

    private void showQuestionFragment() {
        binding.questionFragmentContainer.setVisibility(View.VISIBLE);
    }

    private void hideQuestionFragment() {
        binding.questionFragmentContainer.setVisibility(View.GONE);
    }

    @Override
    public void showQuestionAttachment(int position) {
        // The cast assumes the adapter item at this position is a Question.
        Question question = (Question) adapter.getItem(position);
        if (!question.getAttachments().isEmpty()) {
            // Rebuilds the gallery from every image in the story, so the viewer can swipe across
            // all of them, and opens it at this question's first attachment.
            images = loadAttachments();
            int startPosition = getAttachmentPosition(question.getAttachments());
            showAttachment(startPosition);
        }
    }

    @Override
    public void showAnswerAttachment(int position) {
        // The cast assumes the adapter item at this position is an Answer.
        Answer answer = (Answer) adapter.getItem(position);
        if (!answer.getAttachments().isEmpty()) {
            images = loadAttachments();
            int startPosition = getAttachmentPosition(answer.getAttachments());
            showAttachment(startPosition);
        }
    }

    @Override
    public void showAdvisor() {
        AdvisorProfileActivity.show(this, adapter.getStory().getAdvisor());
    }

    @Override
    public void cancel() {
        // Confirming in the dialog calls back onCancelSessionConfirmed.
        ConfirmCancelSessionDialog.instance(ritualItem).show(getSupportFragmentManager(), "ConfirmCancelSessionDialog");
    }

    /**
     * Setting the field to null tells playClicked and the timer that no player exists, so repeat
     * calls are no-ops.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Three cases: a tap on another item releases the current player and starts a new one; with no
     * player, one is created, prepared and started; a tap on the playing item toggles pause and
     * resume. E.g. tapping item 3 while item 1 plays releases item 1's player and starts item 3.
     */
    @Override
    public void playClicked(int position, boolean track) {
        StoryItem item = adapter.getItem(position);

        if (mediaPlayer != null && position != adapter.getPlayingPosition()) {
            releasePlayer();
        }

        if (mediaPlayer == null) {
            adapter.setPlayingPosition(position);
            adapter.setPlaying(true);

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.setDataSource(item.audioUrl());
                // Completion and error both mark no item as playing (-1), release the player and
                // cancel any pending tick.
                mediaPlayer.setOnCompletionListener(mp -> {
                    adapter.setPlayingPosition(-1);
                    adapter.setPlaying(false);
                    adapter.notifyDataSetChanged();

                    releasePlayer();

                    handler.removeCallbacks(timer);
                });
                mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    adapter.setPlayingPosition(-1);
                    adapter.setPlaying(false);
                    adapter.notifyDataSetChanged();

                    releasePlayer();

                    handler.removeCallbacks(timer);

                    // Returning false tells MediaPlayer the error was not handled by this
                    // listener.
                    return false;
                });
                // prepare() is synchronous, so start() runs only on a ready source; any failure in
                // setDataSource or prepare lands in the catch block.
                mediaPlayer.prepare();
                mediaPlayer.start();
                timer.run();

                // The caller decides through track whether this start counts as an opened voice
                // message for analytics.
                if (track) {
                    analyticsService.trackAppBoyEvent("Voice Message Opened");
                }
            } catch (Exception ignore) {
                // Failure resets the adapter like the listeners do, but releases the player
                // directly because it may never have been prepared.
                adapter.setPlayingPosition(-1);
                adapter.setPlaying(false);
                adapter.notifyDataSetChanged();

                mediaPlayer.release();
                mediaPlayer = null;

                handler.removeCallbacks(timer);
            }
        } else {
            // Pausing keeps the player, so the next tap on the same item resumes from the same
            // position.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                adapter.setPlaying(false);
                adapter.notifyDataSetChanged();

                handler.removeCallbacks(timer);
            } else {
                mediaPlayer.start();
                adapter.setPlaying(true);
                adapter.setPlayingPosition(position);
                timer.run();
            }
        }
    }

    private void fetchRitual() {
        // Errors are ignored, so the screen keeps its previous state. ritualItem is stored before
        // displayCoverPicture and fetchStory because the pager adapter and the story request both
        // read it.
        compositeDisposable.add(viewModel.getRitual(ritualId)
                .subscribe(ritualItem -> {
                    this.ritualItem = ritualItem;
                    setTitle(ritualItem.getTitle());
                    updateQuestionFragment(ritualItem.getStatus());
                    adapter.setRitualItem(ritualItem);
                    this.ritualItem = ritualItem;
                    displayMessageSteps(ritualItem);
                    displayCoverPicture();
                    fetchStory();
                }, e -> {
                }));
    }

    private void fetchStory() {
        // Without a ritual there is no story id, so a refresh stops the spinner and loads the
        // ritual instead; that success calls fetchStory again.
        if (ritualItem == null) {
            binding.swipeRefreshLayout.setRefreshing(false);
            fetchRitual();
            return;
        }
        compositeDisposable.add(viewModel.getStory(ritualItem.getStoryId())
                .subscribe(story -> {
                    // New story data replaces the list positions, so playback and ticks tied to
                    // old positions are stopped first.
                    releasePlayer();
                    adapter.setPlayingPosition(-1);
                    adapter.setPlaying(false);

                    handler.removeCallbacks(timer);

                    adapter.setStory(story);
                    adapter.setData(story);
                    Advisor advisor = story.getAdvisor();
                    // A null advisor skips this check; any profile status other than AVAILABLE
                    // shows a notice and hides the question form.
                    if (advisor != null && !"AVAILABLE".equals(advisor.getProfile().getStatus())) {
                        showError(getString(R.string.expertDefaultDescription));
                        hideQuestionFragment();
                    }
                    // The advisor and the story and ritual ids tell the question view model where
                    // a sent question belongs.
                    questionViewModel.setAdvisor(advisor);
                    questionViewModel.setStoryId(ritualItem.getStoryId());
                    questionViewModel.setRitualId(ritualItem.getId());
                    adapter.notifyDataSetChanged();

                    // Posted so the scroll runs after the list has laid out the new data, then
                    // jumps to the newest item.
                    binding.ritualList.post(() -> {
                        if (adapter.getItemCount() != 0) {
                            binding.ritualList.scrollToPosition(adapter.getItemCount() - 1);
                        }
                    });
                }, e -> {
                }));
    }

    private void displayMessageSteps(RitualItem ritualItem) {

        // Only CLIENT status shows the free-question banner, tinted with the template's theme
        // color; e.g. 2 left questions display as "+2".
        if (ritualItem.getStatus().equals(Ritual.Status.CLIENT.toString())) {
            binding.freeQuestionView.setVisibility(View.VISIBLE);
            binding.freeQuestionMessage.setTextColor(Color.parseColor(ritualItem.getTemplateId().getThemeColor()));
            binding.completedMessage.setTextColor(Color.parseColor(ritualItem.getTemplateId().getThemeColor()));
            Glide.with(this).load(ritualItem.getTemplateId().getIcon()).into(binding.productIcon);

            binding.freeQuestion.setText(String.format("+%d", ritualItem.getLeftQuestions()));
            // Assumes the badge background is a GradientDrawable so its fill can be recolored.
            GradientDrawable bgShape = (GradientDrawable) binding.freeQuestion.getBackground();
            bgShape.setColor(Color.parseColor(ritualItem.getTemplateId().getThemeColor()));
        } else {
            binding.freeQuestionView.setVisibility(View.GONE);
        }

    }

    public void displayCoverPicture() {
        // A new pager adapter on every load, built from the current ritualItem.
        ImagesPagerAdapter pagerAdapter = new ImagesPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.indicator.setViewPager(binding.viewPager);
    }

    /**
     * OPEN and CLIENT show the question form, ADVISOR and CLOSED hide it, and only CLIENT adds a
     * 110 dp bottom margin to the scroll view. Any other status leaves margin and visibility
     * unchanged.
     */
    public void updateQuestionFragment(String ritualStatus) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.nestedScrollView.getLayoutParams();
        switch (ritualStatus) {
            case "OPEN":
                params.setMargins(0, 0, 0, 0);
                binding.nestedScrollView.setLayoutParams(params);
                showQuestionFragment();
                break;
            case "ADVISOR":
                params.setMargins(0, 0, 0, 0);
                binding.nestedScrollView.setLayoutParams(params);
                hideQuestionFragment();
                break;
            case "CLIENT":
                params.setMargins(0, 0, 0, dpToPx(110));
                binding.nestedScrollView.setLayoutParams(params);
                showQuestionFragment();
                break;
            case "CLOSED":
                params.setMargins(0, 0, 0, 0);
                binding.nestedScrollView.setLayoutParams(params);
                hideQuestionFragment();
                break;
        }
    }

    /**
     * Walks all questions, then all answers, keeping each attachment whose MIME type contains
     * "image/", paired with its message text as the caption.
     */
    private List<CustomImage> loadAttachments() {
        List<CustomImage> images = new ArrayList<>();
        List<Question> questions = adapter.getStory().getQuestions();
        for (Question question : questions) {
            for (int i = 0; i < question.getAttachments().size(); i++) {
                if (question.getAttachments().get(i).getMime().contains("image/")) {
                    images.add(new CustomImage(question.getAttachments().get(i).getUrl(), question.getContent()));
                }
            }
        }
        List<Answer> answers = adapter.getStory().getAnswers();
        for (Answer answer : answers) {
            for (int i = 0; i < answer.getAttachments().size(); i++) {
                if (answer.getAttachments().get(i).getMime().contains("image/")) {
                    images.add(new CustomImage(answer.getAttachments().get(i).getUrl(), answer.getContent()));
                }
            }
        }
        return images;
    }

    /**
     * Returns the gallery index whose URL matches the item's first attachment, or -1 if that
     * attachment was not collected as an image. Callers ensure attachments is non-empty.
     */
    private int getAttachmentPosition(List<Attachment> attachments) {
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getUrl().equals(attachments.get(0).getUrl())) {
                return i;
            }
        }
        return -1;
    }

    private void showAttachment(int position) {
        // An item whose first attachment is not a collected image gives no picture to show.
        if (position < 0) {
            return;
        }
        // A fresh overlay per viewer; the change listener writes captions into it.
        overlayView = new ImageOverlayView(this);
        new ImageViewer.Builder<>(this, images)
                .setStartPosition(position)
                .hideStatusBar(false)
                .setFormatter(getCustomFormatter())
                .setImageChangeListener(getImageChangeListener())
                .setOverlayView(overlayView)
                .setBackgroundColor(getResources().getColor(R.color.black_trans))
                .show();
    }

    private ImageViewer.Formatter<CustomImage> getCustomFormatter() {
        return CustomImage::getUrl;
    }

    /**
     * On every swipe, the overlay caption becomes the shown image's message text.
     */
    private ImageViewer.OnImageChangeListener getImageChangeListener() {
        return position -> {
            CustomImage image = images.get(position);
            overlayView.setDescription(image.getDescription());
        };
    }

    @Override
    public void onCancelSessionConfirmed() {
        // Uses the adapter's ritual, which fetchRitual sets. Success tracks the cancellation and
        // closes the screen; only the app's own error type shows its user message, and other
        // errors are ignored.
        compositeDisposable.add(viewModel.cancelSession(adapter.getRitualItem().getId())
                .subscribe(() -> {
                    analyticsService.trackSession(adapter.getRitualItem().getRitualTemplate(), " Cancelled");
                    finish();
                }, e -> {
                    if (e instanceof FortunicaError) {
                        MessageDialog.instance(getString(((FortunicaError) e).getUserMessage())).show(getSupportFragmentManager(), "MessageDialog");
                    }
                }));
    }

    private class RefreshBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            fetchRitual();
        }
    }

    /**
     * Cover pages come from the ritual's IMAGE input fields; with none, a single fallback page
     * shows the last image, else the preview, and the page indicator is hidden.
     */
    private class ImagesPagerAdapter extends FragmentPagerAdapter {
        ArrayList<String> images = new ArrayList<>();

        ImagesPagerAdapter(FragmentManager fm) {
            super(fm);

            for (InputFieldsData item : ritualItem.getInputFields()) {
                if (item.getInputField().getType() == InputField.InputType.IMAGE) {
                    images.add(item.getValue());
                }
            }

            if (images.isEmpty()) {
                if (ritualItem.getLastImage() != null) {
                    images.add(ritualItem.getLastImage());
                } else {
                    images.add(ritualItem.getPreviewImage());
                }
                binding.indicator.setVisibility(View.GONE);
            } else {
                binding.indicator.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public Fragment getItem(int position) {
            // Each page gets the whole URL list and its own index.
            return ImageFragment.instance(images, position);
        }

        @Override
        public int getCount() {
            return images.size();
        }
    }
}
