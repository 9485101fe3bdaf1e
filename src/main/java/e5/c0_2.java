package e5;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base adapter of every list in the app; its rows are {@link c1_2} holders.
 */
public abstract class c0_2 extends RecyclerView.Adapter<c1_2> {
}
