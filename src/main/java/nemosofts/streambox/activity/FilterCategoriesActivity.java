/*
 * Lists the categories of one content type, with a flag for those already stored as filtered out.
 * The "pageType" extra picks both the server action and the stored filter key. The categories are
 * fetched with a RequestTask, and each becomes a ChannelItem whose flag is whether its id is among
 * the stored filters. The result goes to EpgAdapter.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.nemosofts.material.Toasty;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.adapter.EpgAdapter;
import helper.ApiHelper;
import helper.DBHelper;
import item.ChannelItem;
import state.ScreenState;
import task.RequestTask;
import ui.ActivityTitle;

/**
 * Chooses the categories that the lists leave out.
 */
public class FilterCategoriesActivity extends Activity {
    public boolean changed;
    public String pageType;
    public DBHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_list);
        new ActivityTitle(this).setTitle(getString(R.string.filter_categories));
        pageType = getIntent().getStringExtra("pageType");
        // A missing extra means live, and so does any value other than "movie" or "series",
        // through the ternaries below.
        if (pageType == null) {
            pageType = "live";
        }
        dbHelper = new DBHelper(this);
        boolean movie = "movie".equals(pageType);
        boolean series = "series".equals(pageType);
        // Filters are read before the request, so the flags reflect the stored state when the
        // screen opened.
        ArrayList<String> filters = dbHelper.getFilters(movie ? "filter_movie" : series ? "filter_series" : "filter_live");
        RecyclerView list = findViewById(R.id.rv_setting);
        list.setLayoutManager(new LinearLayoutManager(this));
        String action = movie ? "get_vod_categories" : series ? "get_series_categories" : "get_live_categories";
        new RequestTask(body -> {
            ArrayList<ChannelItem> categories = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(body);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject category = array.getJSONObject(i);
                    String id = category.getString("category_id");
                    categories.add(new ChannelItem(id, category.getString("category_name"), filters.contains(id)));
                }
            } catch (Exception e) {
                Toasty.makeText(this, getString(R.string.err_server_not_connected), 0);
            }
            list.setAdapter(new EpgAdapter(new ScreenState(this, 0), categories));
        }, new ApiHelper(this).buildRequest(action)).execute();
    }
}
