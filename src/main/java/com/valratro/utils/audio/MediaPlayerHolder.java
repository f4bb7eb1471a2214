/*
 * Wraps one MediaPlayer, driven by direct calls or by LocalEventFromActivity events received on
 * the default EventBus, and reports back with LocalEventFromMediaPlayerHolder events. A source is
 * loaded with load, which prepares synchronously and posts the duration, before play. While
 * playing, a single-thread scheduled executor posts the position every 50 ms; stopping shuts that
 * executor down and drops the task so the next start builds fresh ones. release stops updates,
 * frees the player and unregisters from the bus, after which the instance can't play again.
 */
package com.valratro.utils.audio;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaPlayerHolder {
    public static final int SEEKBAR_REFRESH_INTERVAL_MS = 50;
    private String mResourceId;
    private Context mContext;

    private ScheduledExecutorService mExecutor;
    private Runnable mSeekbarProgressUpdateTask;
    private final MediaPlayer mMediaPlayer;

    public MediaPlayerHolder(Context context) {
        this.mContext = context;
        // Registration happens at construction, so release is needed for the bus to drop its
        // reference to this holder.
        EventBus.getDefault().register(this);

        mMediaPlayer = new MediaPlayer();
        // On completion, the update task stops and a zero position is posted, then
        // PlaybackCompleted and a COMPLETED state carrying the duration.
        mMediaPlayer.setOnCompletionListener(mediaPlayer -> {
            stopUpdatingSeekbarWithPlaybackProgress(true);
            EventBus.getDefault().post(new LocalEventFromMediaPlayerHolder.PlaybackCompleted());
            int duration = mMediaPlayer.getDuration();
            EventBus.getDefault().post(new LocalEventFromMediaPlayerHolder.StateChanged(PlayerState.COMPLETED, duration));
        });
    }

    public void release() {
        stopUpdatingSeekbarWithPlaybackProgress(false);
        mMediaPlayer.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts or resumes playback. If playback had previously been paused,
     * playback will continue from where it was paused.
     */
    public void play() {
        // Calling play while already playing posts nothing and schedules no further update task.
        if (!mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            startUpdatingSeekbarWithPlaybackProgress();

            EventBus.getDefault().post(new LocalEventFromMediaPlayerHolder.StateChanged(PlayerState.PLAYING));
        }
    }


    public enum PlayerState {
        PLAYING, PAUSED, COMPLETED, RESET
    }

    public void pause() {
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            EventBus.getDefault().post(new LocalEventFromMediaPlayerHolder.StateChanged(PlayerState.PAUSED));
        }
    }

    /**
     * reset leaves the player idle, so the last resource is loaded and prepared again before the
     * zero position and RESET are posted.
     */
    public void reset() {
        mMediaPlayer.reset();
        load(mResourceId);
        stopUpdatingSeekbarWithPlaybackProgress(true);
        EventBus.getDefault().post(new LocalEventFromMediaPlayerHolder.StateChanged(PlayerState.RESET));
    }

    /**
     * Exceptions from setDataSource and prepare are caught and ignored, and initSeekbar still runs
     * and posts whatever duration the player then reports.
     */
    public void load(String resourceId) {
        mResourceId = resourceId;
        try {
            mMediaPlayer.setDataSource(mResourceId);
        } catch (Exception e) {

        }

        try {
            mMediaPlayer.prepare();
        } catch (Exception e) {

        }

        initSeekbar();
    }

    public void seekTo(int position) {
        mMediaPlayer.seekTo(position);
    }

    /**
     * Synchronized with the start method because both run from callers, the completion listener
     * and EventBus background threads. A shut-down executor rejects new tasks, so both fields are
     * cleared here and start creates new ones.
     */
    private synchronized void stopUpdatingSeekbarWithPlaybackProgress(boolean resetUIPlaybackPosition) {
        if (mExecutor != null) {
            mExecutor.shutdownNow();
        }
        mExecutor = null;
        mSeekbarProgressUpdateTask = null;
        if (resetUIPlaybackPosition) {
            EventBus.getDefault().post(new LocalEventFromMediaPlayerHolder.PlaybackPosition(0, 0));
        }
    }

    /**
     * Existing executor and task are reused; each call schedules the task again with no initial
     * delay.
     */
    private synchronized void startUpdatingSeekbarWithPlaybackProgress() {
        if (mExecutor == null) {
            mExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        if (mSeekbarProgressUpdateTask == null) {
            mSeekbarProgressUpdateTask = () -> {
                // The isPlaying check means a paused player posts no positions even while the
                // schedule keeps running.
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    int currentPosition = mMediaPlayer.getCurrentPosition();
                    int duration = mMediaPlayer.getDuration();
                    EventBus.getDefault().post(new LocalEventFromMediaPlayerHolder.PlaybackPosition(currentPosition, duration));
                }
            };
        }
        mExecutor.scheduleAtFixedRate(
                mSeekbarProgressUpdateTask,
                0,
                SEEKBAR_REFRESH_INTERVAL_MS,
                TimeUnit.MILLISECONDS);
    }

    /**
     * Posts the duration in milliseconds; load calls this after every prepare so the seekbar range
     * follows the current source.
     */
    public void initSeekbar() {
        int duration = mMediaPlayer.getDuration();
        EventBus.getDefault().post(new LocalEventFromMediaPlayerHolder.PlaybackDuration(duration));
    }

    // Internal events
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(LocalEventFromActivity.SeekTo data) {
        seekTo(data.position);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(LocalEventFromActivity.StopUpdatingSeekbarWithMediaPosition ignored) {
        stopUpdatingSeekbarWithPlaybackProgress(false);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(LocalEventFromActivity.StartUpdatingSeekbarWithPlaybackPosition data) {
        startUpdatingSeekbarWithPlaybackProgress();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(LocalEventFromActivity.PausePlayback data) {
        pause();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(LocalEventFromActivity.StartPlayback data) {
        play();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(LocalEventFromActivity.ResetPlayback data) {
        reset();
    }
}
