package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import java.util.ArrayList;

import app.adapter.MultiRowAdapter;
import item.ListItem;
import state.ScreenState;

/**
 * The guide, second layout: live channels and a channel's programmes.
 */
public class EPGTwoActivity extends Activity {
    public final ArrayList<ListItem> channels = new ArrayList<>();
    public int selectedPosition;
    public MultiRowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epg);
        adapter = new MultiRowAdapter(this, channels, new ScreenState(this, 19));
        RecyclerView list = findViewById(R.id.rv_epg_live);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.btn_catch_up).setOnClickListener(v -> EPGOneActivity.openCatchUp(this, channels, selectedPosition));
        EPGOneActivity.loadChannels(this, channels, false, () -> {
            adapter.notifyDataSetChanged();
            if (!channels.isEmpty()) {
                loadEpg(selectedPosition);
            }
        });
    }

    /** Shows the programmes of the channel at index. */
    public void loadEpg(int index) {
        EPGOneActivity.showEpg(this, channels.get(index).id);
    }
}
