/*
 * Click handler with two behaviours chosen by kind, each of which casts the three untyped fields
 * to the types it needs. Kind 0 flips a ChannelItem's selected flag, updates its checkbox icon,
 * and adds or removes the item's id in the activity's DB filter list for the current page type,
 * then raises a toast. Every other kind checks the text of a report dialog, and if it is non-blank
 * and the device is online, sends a "post_report" request built with the stored username and
 * password.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import com.alfabox.boxalfa.R;

import callback.ResultCallback;
import item.ChannelItem;
import nemosofts.streambox.activity.FilterCategoriesActivity;
import prefs.Preferences;
import report.ReportDialog;
import state.ScreenState;
import task.RequestTask;

public final class FilterReportClickListener implements View.OnClickListener {
    /**
     * 0 selects the checkbox toggle; any other value selects report sending.
     */
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object data;

    /**
     * Note the order: kind is the last constructor argument, even though it is the first field.
     */
    public FilterReportClickListener(Object target, Object extra, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                EpgAdapter adapter = (EpgAdapter) target;
                ChannelItem item = (ChannelItem) extra;
                CheckboxViewHolder holder = (CheckboxViewHolder) data;

                // The flag is flipped first, and the icon and the DB call both follow the new
                // value.
                item.selected = !item.selected;
                holder.checkIcon.setImageResource(item.selected ? R.drawable.ic_checkbox : R.drawable.ic_checkbox_blank);
                // adapter.owner must be a ScreenState whose own owner is a
                // FilterCategoriesActivity; otherwise the casts throw ClassCastException.
                FilterCategoriesActivity filterActivity = (FilterCategoriesActivity) ((ScreenState) adapter.owner).owner;
                boolean isAdd = item.selected;
                String categoryId = item.id;
                // Set on every toggle, whether the id was added or removed.
                filterActivity.changed = true;
                // each page type keeps its own category filter list
                String filterKey;
                // Any pageType other than "series" or "movie" falls through to the live filter
                // list.
                switch (filterActivity.pageType) {
                    case "series":
                        filterKey = "filter_series";
                        break;
                    case "movie":
                        filterKey = "filter_movie";
                        break;
                    default:
                        filterKey = "filter_live";
                        break;
                }
                if (isAdd) {
                    filterActivity.dbHelper.addFilter(filterKey, categoryId);
                } else {
                    filterActivity.dbHelper.removeFilter(filterKey, categoryId);
                }
                Toasty.makeText(filterActivity, filterActivity.getString(isAdd ? R.string.list_success : R.string.list_remove_success), Toast.LENGTH_LONG);
                break;
            default:
                ReportDialog report = (ReportDialog) target;
                EditText text = (EditText) extra;
                String type = (String) data;
                Activity activity = report.activity;

                // Whitespace-only input counts as empty: the field shows an error and takes focus,
                // and nothing is sent.
                if (text.getText().toString().trim().isEmpty()) {
                    text.setError(activity.getString(R.string.please_describe_the_problem));
                    text.requestFocus();
                } else {
                    // The message is sent as typed, without trimming; trim is only used for the
                    // emptiness check.
                    String message = text.getText().toString();
                    Preferences prefs = report.preferences;
                    // When offline, no request is built and only a short toast is shown.
                    if (NetworkUtils.isConnected(activity)) {
                        // The report dialog itself is wrapped as the ResultCallback target of the
                        // request.
                        new RequestTask(new ResultCallback(report), report.api.buildRequest("post_report", type, message, prefs.getUsername(), prefs.getPassword())).execute();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
