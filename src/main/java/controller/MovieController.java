package controller;

import android.app.Activity;

import java.util.ArrayList;

import app.adapter.GridMovieViewHolder;
import app.adapter.MovieCardAdapter;

/**
 * A screen with its list. Built from a grid and a tile, it is the action that removes the tile's
 * movie from the grid.
 */
public final class MovieController implements Runnable {
    public final Object activity;
    public final Object items;

    public MovieController(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public MovieController(MovieCardAdapter adapter, GridMovieViewHolder tile) {
        this.activity = adapter;
        this.items = tile;
    }

    @Override
    public void run() {
        MovieCardAdapter adapter = (MovieCardAdapter) activity;
        int index = ((GridMovieViewHolder) items).getAdapterPosition();
        adapter.items.remove(index);
        adapter.notifyItemRemoved(index);
    }
}
