/*
 * Shows a category column and a card grid, for movies or, in the SeriesActivity subclass, for
 * series. The series flag picks the server actions, the filter key, the item type of the cards and
 * the listener the card adapter gets. Categories are fetched once, stored filter ids are dropped,
 * and the category from the "cat_id" extra is opened, else the first. onChannelSelected then
 * fetches that category's cards into movies. catId is the selection shared by the search box, the
 * category adapter and these callbacks. A card tap opens the matching details screen.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.adapter.CategoryAdapter;
import app.adapter.CategoryListener;
import app.adapter.MovieCardAdapter;
import app.adapter.OnPositionSelectedListener;
import app.adapter.SeasonBinder;
import helper.ApiHelper;
import helper.DBHelper;
import item.ChannelItem;
import item.EpgItem;
import item.VodItem;
import task.RequestTask;
import ui.ActivityTitle;

/**
 * The movies of a category, or the series on SeriesActivity: the category column with its
 * search box, and the selected category's cards.
 */
public class MovieActivity extends Activity implements CategoryListener, OnPositionSelectedListener, SeasonBinder {
    /**
     * Set in a field initializer; instanceof on this already sees the runtime class, so the
     * subclass needs no code of its own.
     */
    public final boolean series = this instanceof SeriesActivity;
    public final ArrayList<ChannelItem> categories = new ArrayList<>();
    /** EpgItem movies, or VodItem series. */
    public final ArrayList movies = new ArrayList<>();
    public CategoryAdapter categoryAdapter;
    public MovieCardAdapter movieAdapter;
    public ApiHelper api;
    /** The selected category's id. */
    public String catId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);
        new ActivityTitle(this).setTitle(getString(series ? R.string.title_series : R.string.title_movies));
        // An int from the category rows, a String from a start command.
        catId = String.valueOf(getIntent().getExtras() == null ? null : getIntent().getExtras().get("cat_id"));
        api = new ApiHelper(this);
        categoryAdapter = new CategoryAdapter(this, categories, this);
        RecyclerView categoryList = findViewById(R.id.rv_cat);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        categoryList.setAdapter(categoryAdapter);
        // The casts pick which constructor overload is called, so series cards report through
        // SeasonBinder and movie cards through OnPositionSelectedListener.
        movieAdapter = series ? new MovieCardAdapter(this, movies, (SeasonBinder) this)
                : new MovieCardAdapter(this, movies, (OnPositionSelectedListener) this);
        RecyclerView grid = findViewById(R.id.rv_grid);
        grid.setLayoutManager(new GridLayoutManager(this, DeviceUtils.isTvBox(this) ? 8 : 7));
        grid.setAdapter(movieAdapter);
        ((EditText) findViewById(R.id.et_cat_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The visible rows change, so the selected category is found again among them.
                categoryAdapter.getFilter().filter(s, found -> {
                    // Reset first, so the lookup below is not left holding an index into the rows
                    // shown before filtering.
                    categoryAdapter.selectedPosition = -1;
                    categoryAdapter.selectCategory(catId);
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        new RequestTask(this::showCategories, api.buildRequest(series ? "get_series_categories" : "get_vod_categories")).execute();
    }

    /** Lists the categories that are not filtered out and opens the given one, else the first. */
    public void showCategories(String body) {
        // The database is closed right after the filters are read, since nothing else here needs
        // it.
        DBHelper db = new DBHelper(this);
        ArrayList<String> filters = db.getFilters(series ? "filter_series" : "filter_movie");
        db.close();
        try {
            JSONArray array = new JSONArray(body);
            for (int i = 0; i < array.length(); i++) {
                JSONObject category = array.getJSONObject(i);
                if (!filters.contains(category.getString("category_id"))) {
                    categories.add(new ChannelItem(category.getString("category_id"), category.getString("category_name"), false));
                }
            }
        } catch (Exception e) {
            // no answer (null) or not a list
            Toast.makeText(this, R.string.err_server_not_connected, Toast.LENGTH_SHORT).show();
        }
        categoryAdapter.selectCategory(catId);
        if (!categories.isEmpty()) {
            // If the adapter leaves -1 because catId matched nothing, Math.max(-1, 0) opens the
            // first category.
            onChannelSelected(Math.max(categoryAdapter.selectedPosition, 0));
        }
    }

    @Override
    public void onChannelSelected(int position) {
        // Kept up to date so the search box can find the same category again after its filter
        // runs.
        catId = categories.get(position).id;
        categoryAdapter.selectCategory(catId);
        new RequestTask(this::showMovies, api.buildRequest(series ? "get_series" : "get_vod_streams", "category_id", catId)).execute();
    }

    public void showMovies(String body) {
        // Cleared before parsing; a failed answer leaves the cards read so far, and the adapter
        // refreshes either way.
        movies.clear();
        try {
            JSONArray array = new JSONArray(body);
            for (int i = 0; i < array.length(); i++) {
                JSONObject movie = array.getJSONObject(i);
                movies.add(series ? new VodItem(movie.getString("series_id"), movie.getString("name"),
                        movie.optString("rating"), movie.optString("cover"))
                        : new EpgItem(movie.getString("stream_id"), movie.getString("name"),
                        movie.optString("rating"), movie.optString("stream_icon")));
            }
        } catch (Exception e) {
            Toast.makeText(this, R.string.err_server_not_connected, Toast.LENGTH_SHORT).show();
        }
        movieAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelect(int position) {
        Intent intent = new Intent(this, DetailsMovieActivity.class);
        // Only the movie adapter calls this, so the item is an EpgItem.
        intent.putExtra("movie_id", ((EpgItem) movies.get(position)).id);
        startActivity(intent);
    }

    @Override
    public void onEpisodeSelected(int position) {
        Intent intent = new Intent(this, DetailsSeriesActivity.class);
        // Only the series adapter calls this, so the item is a VodItem.
        intent.putExtra("series_id", ((VodItem) movies.get(position)).id);
        startActivity(intent);
    }
}
