package app.adapter;

/**
 * Told which series card was chosen.
 */
public interface SeasonBinder {
    void onEpisodeSelected(int position);
}
