/*
 * Requests the channel's listings for activity.streamId, keeps only rows whose start falls on the
 * chosen day, and hands them to showPrograms on the main thread. showPrograms is called on every
 * outcome, with an empty or partial list when the answer is missing or malformed.
 */
package task;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import helper.ApiHelper;
import item.EpgProgram;
import item.SeasonItem;
import nemosofts.streambox.activity.CatchUpEpgActivity;

/**
 * Loads one day's archive programmes of the catch-up screen's channel, then shows them.
 */
public final class CatchUpTask {
    public final CatchUpEpgActivity activity;
    public final SeasonItem day;

    public CatchUpTask(CatchUpEpgActivity activity, SeasonItem day) {
        this.activity = activity;
        this.day = day;
    }

    public void execute() {
        String request = new ApiHelper(activity).buildRequest("get_simple_data_table", "stream_id", activity.streamId);
        new RequestTask(result -> {
            ArrayList<EpgProgram> programs = new ArrayList<>();
            try {
                JSONArray listings = new JSONObject(result).getJSONArray("epg_listings");
                for (int i = 0; i < listings.length(); i++) {
                    JSONObject row = listings.getJSONObject(i);
                    // the day's id is its date, "yyyy-MM-dd"
                    if (row.getString("start").startsWith(day.id)) {
                        // A missing has_archive reads as 0, while a missing title, start or end
                        // throws and stops the loop, keeping the rows added so far.
                        programs.add(new EpgProgram(row.getString("title"), row.getString("start"),
                                row.getString("end"), row.optInt("has_archive")));
                    }
                }
            } catch (Exception e) {
                // no answer: the day shows no programmes
            }
            activity.showPrograms(programs);
        }, request).execute();
    }
}
