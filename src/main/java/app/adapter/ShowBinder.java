package app.adapter;

import android.view.View;
import android.widget.RadioButton;

import com.alfabox.boxalfa.R;

import e5.c1_2;

/**
 * A category row of the category dialog: one radio button.
 */
public final class ShowBinder extends c1_2 {
    public final RadioButton radioButton;

    public ShowBinder(View view) {
        super(view);
        radioButton = view.findViewById(R.id.rb_category);
    }
}
