/*
 * Event types that MediaPlayerHolder posts on the default EventBus to report progress and player
 * state; positions and durations are milliseconds as MediaPlayer reports them.
 */
package com.valratro.utils.audio;

public class LocalEventFromMediaPlayerHolder {

    /**
     * Posted every 50 ms while playing; position and duration of 0 mean the shown position is
     * reset.
     */
    public static class PlaybackPosition {
        public final int position;
        public final int duration;

        public PlaybackPosition(int position, int duration) {
            this.position = position;
            this.duration = duration;
        }
    }

    public static class PlaybackDuration {
        public final int duration;

        public PlaybackDuration(int duration) {
            this.duration = duration;
        }
    }

    public static class PlaybackCompleted {

    }

    public static class StateChanged {
        public final MediaPlayerHolder.PlayerState currentState;
        /**
         * Stays 0 from the one-argument constructor used for PLAYING, PAUSED and RESET; only
         * COMPLETED is posted with a duration.
         */
        public int duration;

        public StateChanged(MediaPlayerHolder.PlayerState currentState) {
            this.currentState = currentState;
        }

        public StateChanged(MediaPlayerHolder.PlayerState currentState, int duration) {
            this.currentState = currentState;
            this.duration = duration;
        }
    }
}
