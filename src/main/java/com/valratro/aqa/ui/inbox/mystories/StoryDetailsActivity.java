package com.valratro.aqa.ui.inbox.mystories;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ActivityMyStoriesDetailsBinding;
import com.valratro.aqa.domain.CustomImage;
import com.valratro.aqa.domain.Story;
import com.valratro.aqa.domain.contracts.helpers.story.Answer;
import com.valratro.aqa.domain.contracts.helpers.story.Attachment;
import com.valratro.aqa.domain.contracts.helpers.story.Question;
import com.valratro.aqa.domain.contracts.helpers.story.StoryItem;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ShareService;
import com.valratro.aqa.services.ZodiacSignService;
import com.valratro.aqa.services.exceptions.FortunicaError;
import com.valratro.aqa.ui.common.BaseActivity;
import com.valratro.aqa.ui.common.BaseController;
import com.valratro.aqa.ui.common.MessageDialog;
import com.valratro.aqa.ui.experts.details.AdvisorProfileActivity;
import com.valratro.aqa.ui.utils.ImageOverlayView;
import com.valratro.utils.audio.LocalEventFromMediaPlayerHolder;
import com.valratro.utils.audio.MediaPlayerHolder;
import com.stfalcon.frescoimageviewer.ImageViewer;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for one story (a question thread). It shows the questions and answers, plays audio
 * messages, opens image attachments in a full-screen viewer, shares answers and cancels a pending
 * question that may still be cancelled. The story id comes in the "storyID" extra.
 */
public class StoryDetailsActivity extends BaseActivity implements StoryDetailsAdapter.StoryDetailsCallback {

    @Inject
    IAnalyticsService analyticsService;

    @Inject
    StoryDetailsViewModel viewModel;

    @Inject
    ViewModelProvider.Factory factory;

    @Inject
    ShareService shareService;

    @Inject
    ZodiacSignService zodiacSignService;

    private ActivityMyStoriesDetailsBinding binding;

    private ProgressDialog progressDialog;

    private String storyId;

    private Story story;

    private StoryDetailsAdapter adapter;

    /**
     * Exists only while a row's audio is loaded; released when playback ends, another row is
     * played or the screen stops.
     */
    private MediaPlayerHolder mediaPlayerHolder;

    private ImageOverlayView overlayView;

    private List<CustomImage> images;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void findViews() {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_stories_details;
    }

    @Override
    protected BaseController getController() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_stories_details);

        // Replaces the injected instance with the one held by ViewModelProviders, so the same view
        // model survives configuration changes.
        viewModel = ViewModelProviders.of(this, factory).get(StoryDetailsViewModel.class);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        storyId = getIntent().getStringExtra("storyID");

        adapter = new StoryDetailsAdapter(this, zodiacSignService);
        adapter.setStoryDetailsCallback(this);
        binding.storyList.setLayoutManager(new LinearLayoutManager(this));
        binding.storyList.setAdapter(adapter);

        binding.swipeRefreshLayout.setOnRefreshListener(this::fetchStory);

        viewModel.getProgress().observe(this, loading -> binding.swipeRefreshLayout.setRefreshing(loading));
        viewModel.getCancelProgress().observe(this, cancelling -> {
            if (cancelling) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the story on every resume, so returning to the screen shows current data.
        fetchStory();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        releasePlayer();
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

    /**
     * Load errors are ignored; the list keeps what it showed before.
     */
    private void fetchStory() {
        compositeDisposable.add(viewModel.getStory(storyId)
                .subscribe(story -> {
                    // A new story can change which row sits at each position, so any playback is
                    // stopped first.
                    releasePlayer();

                    this.story = story;
                    if (story.getAdvisor() != null) {
                        setTitle(story.getAdvisor().getProfile().getProfileName());
                    } else {
                        setTitle(R.string.my_stories_public_quesion_title);
                    }
                    adapter.setData(story);
                    adapter.notifyDataSetChanged();

                    binding.storyList.post(() -> {
                        if (adapter.getItemCount() != 0) {
                            binding.storyList.scrollToPosition(adapter.getItemCount() - 1);
                        }
                    });
                }, e -> {
                }));
    }

    /**
     * Called by ConfirmCancelQuestionDialog once the user agrees. On success the story is loaded
     * again, so the pending question disappears; a story left without questions is closed.
     */
    public void cancelQuestion(Question question) {
        compositeDisposable.add(viewModel.cancelQuestion(question)
                .subscribe(() -> {
                    if (story.getQuestions().size() > 1) {
                        fetchStory();
                    } else {
                        finish();
                    }
                }, e -> {
                    if (e instanceof FortunicaError) {
                        MessageDialog.instance(getString(((FortunicaError) e).getUserMessage())).show(getSupportFragmentManager(), "MessageDialog");
                    }
                }));
    }

    @Override
    public void showCancelQuestionDialog(@NonNull Question question) {
        ConfirmCancelQuestionDialog.newInstance(question, null).show(getSupportFragmentManager(), "ConfirmCancelQuestionDialog");
    }

    @Override
    public void share(Answer item) {
        shareService.shareAnswer(item);
    }

    @Override
    public void showAdvisor() {
        if (story != null && story.getAdvisor() != null) {
            AdvisorProfileActivity.show(this, story.getAdvisor());
        }
    }

    @Override
    public void showQuestionAttachment(int position) {
        Question question = (Question) adapter.getItem(position);
        if (!question.getAttachments().isEmpty()) {
            images = loadAttachments();
            showAttachment(getAttachmentPosition(question.getAttachments()));
        }
    }

    @Override
    public void showAnswerAttachment(int position) {
        Answer answer = (Answer) adapter.getItem(position);
        if (!answer.getAttachments().isEmpty()) {
            images = loadAttachments();
            showAttachment(getAttachmentPosition(answer.getAttachments()));
        }
    }

    /**
     * Tapping another row releases the current player and loads the new row's audio. Tapping the
     * playing row toggles pause and resume. Only answers count as an opened voice message.
     */
    @Override
    public void playClicked(int position, boolean isAnswer) {
        StoryItem item = adapter.getItem(position);

        if (mediaPlayerHolder != null && position != adapter.getPlayingPosition()) {
            releasePlayer();
        }

        if (mediaPlayerHolder == null) {
            adapter.setPlayingPosition(position);
            adapter.setPlaying(true);

            mediaPlayerHolder = new MediaPlayerHolder(this);
            mediaPlayerHolder.load(item.audioUrl());
            mediaPlayerHolder.play();

            if (isAnswer) {
                analyticsService.trackAppBoyEvent("Voice Message Opened");
            }
        } else if (adapter.isPlaying()) {
            mediaPlayerHolder.pause();
            adapter.setPlaying(false);
        } else {
            mediaPlayerHolder.play();
            adapter.setPlaying(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The progress is a player position in milliseconds.
     */
    @Override
    public void progressChanged(int progress) {
        if (mediaPlayerHolder != null) {
            mediaPlayerHolder.seekTo(progress);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocalEventFromMediaPlayerHolder.PlaybackDuration event) {
        adapter.setTotalDuration(event.duration);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocalEventFromMediaPlayerHolder.PlaybackPosition event) {
        // The holder posts (0, 0) when its updates stop, which says nothing about the position.
        if (mediaPlayerHolder != null && event.duration > 0) {
            adapter.setTotalDuration(event.duration);
            adapter.setCurrentProgress(event.position);
            adapter.notifyItemChanged(adapter.getPlayingPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocalEventFromMediaPlayerHolder.StateChanged event) {
        if (event.currentState == MediaPlayerHolder.PlayerState.COMPLETED) {
            releasePlayer();
            adapter.notifyDataSetChanged();
        }
    }

    private void releasePlayer() {
        if (mediaPlayerHolder != null) {
            mediaPlayerHolder.release();
            mediaPlayerHolder = null;
        }
        adapter.setPlayingPosition(-1);
        adapter.setPlaying(false);
    }

    /**
     * Collects images from all questions first, then all answers, so viewer indices follow that
     * order. The caption is the message content.
     */
    private List<CustomImage> loadAttachments() {
        List<CustomImage> images = new ArrayList<>();
        for (Question question : story.getQuestions()) {
            for (Attachment attachment : question.getAttachments()) {
                if (attachment.getMime().contains("image/")) {
                    images.add(new CustomImage(attachment.getUrl(), question.getContent()));
                }
            }
        }
        for (Answer answer : story.getAnswers()) {
            for (Attachment attachment : answer.getAttachments()) {
                if (attachment.getMime().contains("image/")) {
                    images.add(new CustomImage(attachment.getUrl(), answer.getContent()));
                }
            }
        }
        return images;
    }

    /**
     * Matches the URL of the first attachment that is a collected image. Returns -1 when no
     * attachment of the item is a collected image.
     */
    private int getAttachmentPosition(List<Attachment> attachments) {
        for (Attachment attachment : attachments) {
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).getUrl().equals(attachment.getUrl())) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void showAttachment(int position) {
        // An item whose attachments are all audio gives no picture to show.
        if (position < 0) {
            return;
        }
        overlayView = new ImageOverlayView(this);
        overlayView.setDescription(images.get(position).getDescription());
        new ImageViewer.Builder<>(this, images)
                .setStartPosition(position)
                .hideStatusBar(false)
                .setFormatter(CustomImage::getUrl)
                .setImageChangeListener(index -> overlayView.setDescription(images.get(index).getDescription()))
                .setOverlayView(overlayView)
                .setBackgroundColor(getResources().getColor(R.color.black_trans))
                .show();
    }
}
