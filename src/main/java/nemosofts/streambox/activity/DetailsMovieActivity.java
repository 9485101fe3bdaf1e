/*
 * Sets up a trailer WebView with a JavaScript bridge, a cast row and a trailer play button, then
 * asks the server for get_vod_info. show parses the answer: it builds the stream address from the
 * id and container extension, records the movie in recent_movie, wires play, download and gallery,
 * fills the cast and loads the trailer page or hides the trailer frame. Any parse error stops show
 * at that step and shows a toast; the steps already done stay in effect.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.adapter.ListRowAdapter;
import app.clicks.ClickDispatcher;
import app.clicks.PlayerHolder;
import controller.MovieController;
import download.DownloadManager;
import helper.ApiHelper;
import helper.DBHelper;
import item.MovieItem;
import player.PlayerController;
import task.RequestTask;
import ui.ActivityTitle;

/**
 * A movie's details: title, plot, cast, trailer and gallery; the play button plays the movie, the download
 * button saves it into the downloads folder.
 */
public class DetailsMovieActivity extends Activity {
    /**
     * The cast adapter shares this list; show adds to it and then notifies the adapter.
     */
    public final ArrayList<MovieItem> castList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_movie);
        String id = getIntent().getStringExtra("movie_id");
        WebView webView = findViewById(R.id.wv_trailer);
        // JavaScript is needed for the iframe API script in the trailer page that show loads.
        webView.getSettings().setJavaScriptEnabled(true);
        // The play button starts the trailer from the app, not from a tap in the page.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        PlayerController controller = new PlayerController(webView);
        // The name "Android" matches the Android.onStateChange calls in that page, so player state
        // changes reach the controller.
        webView.addJavascriptInterface(controller, "Android");
        ImageView playButton = findViewById(R.id.iv_trailer_play);
        playButton.setOnClickListener(new ClickDispatcher(0, new PlayerHolder(controller, controller), playButton));
        RecyclerView recyclerView = findViewById(R.id.rv_cast);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new ListRowAdapter(castList, new MovieController(this, castList), 1));
        // The movie id is captured so show can build the stream address and the recents entry from
        // it.
        new RequestTask(result -> show(id, result), new ApiHelper(this).buildRequest("get_vod_info", "vod_id", id)).execute();
    }

    /** Shows the movie's info, or a toast when the server gave none. */
    private void show(String id, String result) {
        try {
            JSONObject json = new JSONObject(result);
            // name and container_extension are read with get and are required, so a missing key
            // throws into the catch; plot, cast, backdrops and trailer are read with opt and may
            // be absent.
            JSONObject info = json.getJSONObject("info");
            String name = info.getString("name");
            String extension = json.getJSONObject("movie_data").getString("container_extension");
            // The single address built here is used by both the play and the download buttons.
            String url = new ApiHelper(this).streamUrl("movie", id, extension);
            new ActivityTitle(this).setTitle(name);
            ((TextView) findViewById(R.id.tv_plot)).setText(info.optString("plot"));
            DBHelper dbHelper = new DBHelper(this);
            // The movie is recorded only after its name and address have parsed; reopening it
            // replaces its row.
            dbHelper.addRecent("recent_movie", id, name);
            dbHelper.close();
            findViewById(R.id.btn_play).setOnClickListener(v -> startActivity(new Intent(this, ExoPlayerActivity.class)
                    .putExtra("player_type", "single").putExtra("video_name", name).putExtra("video_url", url).putExtra("movie_id", id)));
            // The file name joins the name and extension, so "Film" and "mkv" give "Film.mkv".
            findViewById(R.id.btn_download).setOnClickListener(v -> new DownloadManager(this).download(url, name + "." + extension));
            JSONArray cast = info.optJSONArray("cast");
            // Without a cast array, the null check skips the loop.
            for (int i = 0; cast != null && i < cast.length(); i++) {
                castList.add(new MovieItem(cast.getJSONObject(i).optString("name"), cast.getJSONObject(i).optString("profile_path")));
            }
            ((RecyclerView) findViewById(R.id.rv_cast)).getAdapter().notifyDataSetChanged();
            JSONArray backdrops = info.optJSONArray("backdrop_path");
            // Without backdrops the array has length 0, and the gallery still opens with no paths.
            String[] paths = new String[backdrops == null ? 0 : backdrops.length()];
            for (int i = 0; i < paths.length; i++) {
                paths[i] = backdrops.getString(i);
            }
            findViewById(R.id.btn_gallery).setOnClickListener(v -> startActivity(new Intent(this, GalleryActivity.class).putExtra("backdrops", paths)));
            String trailer = info.optString("youtube_trailer");
            // optString gives "" for a missing key, which hides the frame; otherwise the page uses
            // a youtube.com base URL and JSONObject.quote turns the id into a quoted script
            // string.
            if (trailer.isEmpty()) {
                findViewById(R.id.fl_trailer).setVisibility(View.GONE);
            } else {
                ((WebView) findViewById(R.id.wv_trailer)).loadDataWithBaseURL("https://www.youtube.com", "<html><body style=\"margin:0\">"
                        + "<div id=\"p\"></div><script src=\"https://www.youtube.com/iframe_api\"></script><script>var player;"
                        + "function onYouTubeIframeAPIReady(){player=new YT.Player('p',{width:'100%',height:'100%',videoId:"
                        + JSONObject.quote(trailer) + ",events:{onStateChange:function(e){Android.onStateChange(e.data==1?4:e.data)}}})}"
                        + "</script></body></html>", "text/html", "utf-8", null);
            }
        } catch (Exception e) {
            // Reached on a non-JSON answer or a missing required key.
            Toast.makeText(this, R.string.err_server_not_connected, Toast.LENGTH_SHORT).show();
        }
    }
}
