package e5;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder of every row; {@link #b()} is the row's adapter position.
 */
public class c1_2 extends RecyclerView.ViewHolder {

    public c1_2(View itemView) {
        super(itemView);
    }

    public final int b() {
        return getAdapterPosition();
    }
}
