/*
 * Event types posted on the default EventBus, each received by a MediaPlayerHolder handler matched
 * by class. Only SeekTo carries data, a position in milliseconds passed to MediaPlayer.seekTo.
 */
package com.valratro.utils.audio;

public class LocalEventFromActivity {
    public static class SeekTo {
        public final int position;

        public SeekTo(int position) {
            this.position = position;
        }
    }

    public static class StartUpdatingSeekbarWithPlaybackPosition {

    }

    public static class StopUpdatingSeekbarWithMediaPosition {

    }

    public static class PausePlayback {

    }

    public static class ResetPlayback {

    }

    public static class StartPlayback {

    }
}
