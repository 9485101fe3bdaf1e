package app.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

/**
 * A category row of the category dialog: one radio button.
 */
public final class ShowBinder extends RecyclerView.ViewHolder {
    public final RadioButton radioButton;

    public ShowBinder(View view) {
        super(view);
        radioButton = view.findViewById(R.id.rb_category);
    }
}
