package controller;

import nemosofts.streambox.activity.ExoPlayerActivity;

/**
 * Hands the rows of the player to its screen.
 */
public final class StreamController {
    public final ExoPlayerActivity activity;

    public StreamController(ExoPlayerActivity activity) {
        this.activity = activity;
    }
}
