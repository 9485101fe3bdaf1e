package controller;

import nemosofts.streambox.activity.ExoPlayerLiveActivity;

/**
 * Hands the rows of the live player to its screen.
 */
public final class LiveController {
    public final ExoPlayerLiveActivity activity;

    public LiveController(ExoPlayerLiveActivity activity) {
        this.activity = activity;
    }
}
