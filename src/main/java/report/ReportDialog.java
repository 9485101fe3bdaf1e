package report;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.alfabox.boxalfa.R;

import app.adapter.FilterReportClickListener;
import helper.ApiHelper;
import prefs.Preferences;

/**
 * The dialog that sends a problem report about what is playing to the panel.
 */
public final class ReportDialog {
    public final Activity activity;
    public final Preferences preferences;
    public final ApiHelper api;
    public final Dialog dialog;

    public ReportDialog(Activity activity, Preferences preferences, ApiHelper api) {
        this.activity = activity;
        this.preferences = preferences;
        this.api = api;
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_report);
        EditText editText = dialog.findViewById(R.id.et_report);
        // the report type is what plays: single, series or download
        String type = activity.getIntent().getStringExtra("player_type");
        dialog.findViewById(R.id.btn_report_send).setOnClickListener(new FilterReportClickListener(this, editText, type, 1));
        dialog.show();
    }
}
