package controller;

import android.content.Intent;

import nemosofts.streambox.activity.DetailsSeriesActivity;
import nemosofts.streambox.activity.ExoPlayerActivity;
import state.AppState;

/**
 * Hands the season and episode rows to the series screen; select plays an episode.
 */
public final class SeriesController {
    public final DetailsSeriesActivity activity;

    public SeriesController(DetailsSeriesActivity activity) {
        this.activity = activity;
    }

    /** Plays the episode at index with the shown season as the player's list. */
    public void select(int index) {
        AppState.episodeList.clear();
        AppState.episodeList.addAll(activity.episodes);
        AppState.streamPosition = index;
        Intent intent = new Intent(activity, ExoPlayerActivity.class);
        intent.putExtra("player_type", "series");
        activity.startActivity(intent);
    }
}
