package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

import helper.DBHelper;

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
    }
}
