package callback;

import android.widget.Toast;

import com.squareup.picasso.Callback;

import org.json.JSONObject;

import java.util.function.Consumer;

import report.ReportDialog;

/**
 * Ends a request for its target: an image load whose error runs the target Runnable, or the answer
 * to a ReportDialog's report.
 */
public final class ResultCallback implements Callback, Consumer<String> {
    public final Object target;

    public ResultCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        ((Runnable) target).run();
    }

    @Override
    public void accept(String result) {
        ReportDialog report = (ReportDialog) target;
        String message = report.activity.getString(com.alfabox.boxalfa.R.string.err_server_not_connected);
        try {
            JSONObject json = new JSONObject(result);
            message = json.optString("msg", message);
            if ("1".equals(json.optString("success"))) {
                report.dialog.dismiss();
            }
        } catch (Exception e) {
            // no answer: the error message stays
        }
        Toast.makeText(report.activity, message, Toast.LENGTH_SHORT).show();
    }
}
