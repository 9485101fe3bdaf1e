/*
 * Binds radio stations to logo cards: each row loads the item's image through Picasso when it has
 * one, labels the card with the title and routes taps to a ClickDispatcher of kind 23.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import app.clicks.ClickDispatcher;
import item.ListItem;
import state.ScreenState;

/**
 * Radio stations as square logos.
 */
public final class RadioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ScreenState state;
    public final ArrayList<ListItem> items;

    public RadioListAdapter(ScreenState state, ArrayList<ListItem> items) {
        this.state = state;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_radio, parent, false);
        return new RadioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RadioViewHolder radioHolder = (RadioViewHolder) holder;
        ListItem item = items.get(position);
        try {
            // A null or empty image skips Picasso and sets the placeholder straight away.
            if (item.image != null && !item.image.isEmpty()) {
                RequestCreator request = Picasso.get().load(item.image);
                // The same placeholder covers both loading and a failed load, so the card is not
                // left blank.
                request.placeholder(R.drawable.placeholder_live);
                request.error(R.drawable.placeholder_live);
                request.into(radioHolder.image);
            } else {
                radioHolder.image.setImageResource(R.drawable.placeholder_live);
            }
        } catch (Exception e) {
            // Any exception raised while building or starting the request falls back to the
            // placeholder instead of failing the bind.
            radioHolder.image.setImageResource(R.drawable.placeholder_live);
        }
        // The bind sets no visible text, so the title goes into the content description for screen
        // readers.
        radioHolder.card.setContentDescription(item.title);
        radioHolder.card.setOnClickListener(new ClickDispatcher(23, this, radioHolder));
    }
}
