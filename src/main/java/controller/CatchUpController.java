package controller;

import nemosofts.streambox.activity.CatchUpEpgActivity;

/**
 * Hands the rows of the catch-up guide to its screen.
 */
public final class CatchUpController {
    public final CatchUpEpgActivity activity;

    public CatchUpController(CatchUpEpgActivity activity) {
        this.activity = activity;
    }
}
