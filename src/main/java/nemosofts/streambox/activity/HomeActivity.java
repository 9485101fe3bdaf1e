/*
 * Builds the home screen: a button for each entry of SCREENS, a grid of one live category's
 * channels, and a row for each movie and series category. Live categories are fetched first, and
 * ids stored under "filter_live" are dropped. The first remaining category goes to onSelected,
 * which the category dialog also calls. onSelected fetches that category's channels into channels
 * and refreshes the grid. loadRows chains two requests per type and groups all streams under the
 * kept categories. A tap on a live tile copies the grid into AppState.liveList and opens the live
 * player there.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapter.ChannelListAdapter2;
import app.adapter.EpgAdapter;
import app.adapter.SelectAdapter;
import dialog.DialogHelper;
import dialog.SelectionListener;
import helper.ApiHelper;
import helper.DBHelper;
import item.CategoryItem;
import item.EpgItem;
import item.ListItem;
import item.VodItem;
import state.AppState;
import task.RequestTask;

/**
 * The home screen after sign-in: the live channels of one category (the category dialog picks it),
 * the movie and series category rows, and buttons to the screens nothing else opens.
 */
public class HomeActivity extends Activity implements SelectAdapter, SelectionListener {
    /** The screens of the buttons, in the order of R.array.home_screens. */
    public static final Class[] SCREENS = {EPGOneActivity.class, EPGTwoActivity.class, RadioActivity.class,
            NotificationsActivity.class, DownloadActivity.class, UsersListActivity.class, SettingClearDataActivity.class,
            SettingFormatActivity.class, SettingMultiScreenActivity.class, SettingPlayerActivity.class,
            SettingTimeFormatActivity.class, FilterCategoriesActivity.class, FilterCategoriesActivity.class,
            FilterCategoriesActivity.class};
    /** The page types of the three filter buttons, the last of SCREENS. */
    public static final String[] FILTER_PAGES = {"live", "movie", "series"};
    /**
     * The live categories left after filtering; the category dialog lists these.
     */
    public final ArrayList<CategoryItem> liveCategories = new ArrayList<>();
    /**
     * Shared with liveAdapter; onSelected clears and refills it in place.
     */
    public final ArrayList<ListItem> channels = new ArrayList<>();
    /**
     * The id last passed to onSelected, handed back to the dialog as its current choice.
     */
    public int currentCategoryId;
    public ApiHelper api;
    public DBHelper dbHelper;
    public ChannelListAdapter2 liveAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        api = new ApiHelper(this);
        dbHelper = new DBHelper(this);
        LinearLayout buttons = findViewById(R.id.ll_home_buttons);
        String[] names = getResources().getStringArray(R.array.home_screens);
        // names[i] is read for every index, so R.array.home_screens needs at least SCREENS.length
        // entries.
        for (int i = 0; i < SCREENS.length; i++) {
            Class screen = SCREENS[i];
            // Index into FILTER_PAGES, counted back from the end of SCREENS. With 14 screens and 3
            // pages, i = 12 gives 12 - 14 + 3 = 1, "movie". Earlier screens get negative values,
            // which are only read for FilterCategoriesActivity, and that class appears only in the
            // last three slots.
            int page = i - SCREENS.length + FILTER_PAGES.length;
            Button button = new Button(this);
            button.setText(names[i]);
            // The lambda captures this iteration's screen and page, so each button opens its own
            // target.
            button.setOnClickListener(v -> {
                Intent intent = new Intent(this, screen);
                if (screen == FilterCategoriesActivity.class) {
                    intent.putExtra("pageType", FILTER_PAGES[page]);
                }
                startActivity(intent);
            });
            buttons.addView(button);
        }
        findViewById(R.id.btn_home_live_cat).setOnClickListener(v ->
                DialogHelper.showCategoryDialog(this, liveCategories, currentCategoryId, this));
        RecyclerView live = findViewById(R.id.rv_home_live);
        live.setLayoutManager(new GridLayoutManager(this, DeviceUtils.isTvBox(this) ? 8 : 7));
        liveAdapter = new ChannelListAdapter2(this, channels, this);
        live.setAdapter(liveAdapter);
        new RequestTask(body -> {
            liveCategories.addAll(categories(body, "filter_live"));
            // If every category is filtered out, or the request fails, the grid stays empty.
            if (!liveCategories.isEmpty()) {
                onSelected(liveCategories.get(0).id);
            }
        }, api.buildRequest("get_live_categories")).execute();
        loadRows(0, R.id.rv_home_movies);
        loadRows(1, R.id.rv_home_series);
    }

    /** The categories of an answer, less those filtered under key. */
    private ArrayList<CategoryItem> categories(String body, String key) {
        ArrayList<CategoryItem> list = new ArrayList<>();
        // Compared against the id as a string, before the id is read as an int below.
        ArrayList<String> filters = dbHelper.getFilters(key);
        try {
            JSONArray array = new JSONArray(body);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                if (!filters.contains(o.getString("category_id"))) {
                    // getInt throws on an id that is not numeric; the catch then keeps the
                    // categories read so far.
                    list.add(new CategoryItem(o.getInt("category_id"), o.getString("category_name")));
                }
            }
        } catch (Exception e) {
            // no answer: no categories
        }
        return list;
    }

    /** Type 0 movie rows, 1 series rows: the categories, then all their cards in one call, grouped. */
    private void loadRows(int type, int viewId) {
        RecyclerView recycler = findViewById(viewId);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The outer request fetches categories, and its callback starts the request for all
        // streams. Both bodies are parsed only in the inner callback, which reads the categories
        // body through the captured cats.
        new RequestTask(cats -> new RequestTask(body -> {
            ArrayList<CategoryItem> categories = categories(cats, type == 0 ? "filter_movie" : "filter_series");
            ArrayList<ArrayList> rows = new ArrayList<>();
            // Maps each kept category id to its row, while rows keeps the categories' order for
            // the adapter. With a duplicated id, the later row wins the map and the earlier row
            // stays empty.
            HashMap<Integer, ArrayList> byCategory = new HashMap<>();
            for (CategoryItem category : categories) {
                ArrayList row = new ArrayList();
                rows.add(row);
                byCategory.put(category.id, row);
            }
            try {
                JSONArray array = new JSONArray(body);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    // optInt gives 0 when the id is missing or not a number. Streams whose
                    // category is not among the kept ones get no row and are dropped, so filtered
                    // categories lose their cards as well.
                    ArrayList row = byCategory.get(o.optInt("category_id"));
                    if (row != null) {
                        row.add(type == 0
                                ? new EpgItem(o.getString("stream_id"), o.getString("name"), o.optString("rating"), o.optString("stream_icon"))
                                : new VodItem(o.getString("series_id"), o.getString("name"), o.optString("rating"), o.optString("cover")));
                    }
                }
            } catch (Exception e) {
                // no answer: empty rows
            }
            // rows lines up index by index with categories.
            recycler.setAdapter(new EpgAdapter(this, categories, rows, type));
        }, api.buildRequest(type == 0 ? "get_vod_streams" : "get_series")).execute(),
                api.buildRequest(type == 0 ? "get_vod_categories" : "get_series_categories")).execute();
    }

    /** A live tile: the player plays the grid's channels from this one. */
    @Override
    public void onItemSelected(int position) {
        // Copying the entries lets the player keep its list when onSelected later clears channels.
        AppState.liveList.clear();
        AppState.liveList.addAll(channels);
        AppState.livePosition = position;
        startActivity(new Intent(this, ExoPlayerLiveActivity.class));
    }

    /** The category dialog's choice: the grid shows that category's channels. */
    @Override
    public void onSelected(int id) {
        // Set before the request, so the dialog marks the new choice even before its channels
        // arrive.
        currentCategoryId = id;
        new RequestTask(body -> {
            // Cleared only in the callback, so the old channels stay visible until the answer
            // comes.
            channels.clear();
            try {
                JSONArray array = new JSONArray(body);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    channels.add(new ListItem(o.getString("stream_id"), o.getString("name"), o.optString("stream_icon")));
                }
            } catch (Exception e) {
                // no answer: no channels
            }
            liveAdapter.notifyDataSetChanged();
        }, api.buildRequest("get_live_streams", "category_id", String.valueOf(id))).execute();
    }
}
