/*
 * Adapter in which every row is the same kind, picked by the viewType passed to the constructor:
 * action rows, cast members, notifications, selectable logins or gallery images.
 * onCreateViewHolder builds the holder for that kind. onBindViewHolder casts each list element to
 * the matching model, fills the views and attaches a click listener that receives this adapter and
 * the holder. The list is kept by reference, so a caller's later changes appear only after the
 * adapter is notified.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.nemosofts.material.ImageHelperView;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import app.clicks.ClickDispatcher;

import item.ActionItem;
import item.GalleryItem;
import item.LoginItem;
import item.MovieItem;
import item.SeriesItem;

public final class ListRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kind for every position: 0 actions, 1 cast, 2 notifications, 3 logins, and any other
     * value gallery images.
     */
    public final int viewType;
    /**
     * Raw list whose elements must be the model class that viewType expects, or the cast in
     * onBindViewHolder throws ClassCastException.
     */
    public final List items;
    public final Object host;

    public ListRowAdapter(List items, Object callback, int viewType) {
        this.viewType = viewType;
        this.items = items;
        this.host = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field, not on the viewType parameter, because getItemViewType is not
        // overridden and all rows of one adapter use the same layout.
        switch (this.viewType) {
            case 0:
                View v0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_clear, parent, false);
                return new ClearViewHolder(v0);
            case 1:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list_cast, parent, false);
                return new CastViewHolder(v1);
            case 2:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification, parent, false);
                // NotificationViewHolder's constructor looks up no views, so its four fields are
                // filled here; binding would reach null views without these lookups.
                NotificationViewHolder notificationViewHolder = new NotificationViewHolder(v2);
                notificationViewHolder.notifyTitle = v2.findViewById(R.id.tv_notify_title);
                notificationViewHolder.notifySubTitle = v2.findViewById(R.id.tv_notify_sub_title);
                notificationViewHolder.notifyOn = v2.findViewById(R.id.tv_notify_on);
                notificationViewHolder.notifyLayout = v2.findViewById(R.id.rl_notify);
                return notificationViewHolder;
            case 3:
                View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_login_list, parent, false);
                return new PlayerSelectBinder(v3);
            default:
                View vDefault = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wallpaper, parent, false);
                // The gallery holder is filled here the same way, with its image and its clickable
                // layout.
                GalleryItemViewHolder wallpaperBinder = new GalleryItemViewHolder(vDefault);
                wallpaperBinder.image = vDefault.findViewById(R.id.iv_wallpaper);
                wallpaperBinder.layout = vDefault.findViewById(R.id.rl_wallpaper);
                return wallpaperBinder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0 -> {
                ClearViewHolder clearViewHolder = (ClearViewHolder) holder;
                ActionItem item = (ActionItem) items.get(position);

                clearViewHolder.clearText.setText(item.title);

                // Any exception while setting the icon resource is swallowed, so a bad icon id
                // leaves the icon view unchanged and the title still shows.
                try {
                    clearViewHolder.icon.setImageResource(item.icon);
                } catch (Exception e) {
                }

                // A new listener is set on every bind, replacing the one left by the holder's
                // previous item.
                clearViewHolder.clearLayout.setOnClickListener(new ClickDispatcher(14, this, clearViewHolder));
            }
            case 1 -> {
                CastViewHolder castViewHolder = (CastViewHolder) holder;
                MovieItem item = (MovieItem) items.get(position);

                TextView title = castViewHolder.title;
                ImageHelperView image = castViewHolder.image;

                title.setText(item.title);

                try {
                    // A null or empty poster skips the network and shows the ic_credits drawable.
                    // Otherwise the poster path is appended to the TMDB w300 image base, so
                    // "/abc.jpg" loads that file at 300 width. Placeholder and error both use the
                    // same drawable, so the row shows either the photo or that icon.
                    if (item.poster != null && !item.poster.isEmpty()) {
                        String imageURL = "https://image.tmdb.org/t/p/w300" + item.poster;
                        RequestCreator request = Picasso.get().load(imageURL);
                        request.placeholder(R.drawable.ic_credits);
                        request.error(R.drawable.ic_credits);
                        request.into(image);
                    } else {
                        image.setImageResource(R.drawable.ic_credits);
                    }
                } catch (Exception e) {
                }

                castViewHolder.container.setOnClickListener(new ClickDispatcher(21, this, castViewHolder));
            }
            case 2 -> {
                NotificationViewHolder holderNotify = (NotificationViewHolder) holder;
                SeriesItem item = (SeriesItem) items.get(position);

                holderNotify.notifyTitle.setText(item.title);
                holderNotify.notifySubTitle.setText(item.plot);
                holderNotify.notifyOn.setText(item.releaseDate);

                // Unlike the other kinds, this dispatcher is built with the item itself as well as
                // the holder.
                holderNotify.notifyLayout.setOnClickListener(new ClickDispatcher(this, item, holderNotify, 22));
            }
            case 3 -> {
                PlayerSelectBinder itemBinder = (PlayerSelectBinder) holder;
                LoginItem item = (LoginItem) items.get(position);
                itemBinder.name.setText(item.name);
                // Boolean.TRUE.equals treats a null selected flag as unselected and hides the
                // check mark, instead of failing on unboxing.
                itemBinder.checkMarkView.setVisibility(Boolean.TRUE.equals(item.selected) ? View.VISIBLE : View.GONE);

                try {
                    itemBinder.icon.setImageResource(item.icon);
                } catch (Exception e) {
                }

                itemBinder.container.setOnClickListener(new ClickDispatcher(26, this, itemBinder));
            }
            default -> {
                GalleryItemViewHolder gridItemHolder = (GalleryItemViewHolder) holder;
                GalleryItem item = (GalleryItem) items.get(position);

                boolean isLandscape;
                int imgHigh;

                // When DeviceUtils.isLandscapeView returns true for the item's width and height,
                // the target height is 170; otherwise it is 525. The width is 300 either way.
                isLandscape = DeviceUtils.isLandscapeView(item.width, item.height);
                if (isLandscape){
                    imgHigh = 170;
                } else {
                    imgHigh = 525;
                }

                try {
                    if (item.path != null && !item.path.isEmpty()) {
                        // The full-size image is requested, then Picasso resizes and center-crops
                        // it to 300 by imgHigh, cutting off whatever overflows that box. The
                        // loading color shows while waiting and on failure.
                        String imageURL = "https://image.tmdb.org/t/p/original" + item.path;
                        RequestCreator request = Picasso.get().load(imageURL);
                        request.resize(300, imgHigh);
                        request.centerCrop();
                        request.placeholder(R.color.bg_color_load);
                        request.error(R.color.bg_color_load);
                        request.into(gridItemHolder.image);
                    } else {
                        gridItemHolder.image.setImageResource(R.color.bg_color_load);
                    }
                } catch (Exception e) {
                }

                // Gallery taps go through WallpaperClickListener rather than ClickDispatcher.
                gridItemHolder.layout.setOnClickListener(new WallpaperClickListener(0, this, gridItemHolder));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Every branch returns the list size, so the count does not depend on viewType.
        return switch (viewType) {
            case 1 -> items.size();
            case 2 -> items.size();
            case 3 -> items.size();
            default -> items.size();
        };
    }

    @Override
    public long getItemId(int position) {
        // Only cast rows report their position as id; the other kinds fall back to RecyclerView's
        // default, which is NO_ID.
        if (viewType == 1) {
            return position;
        } else {
            return super.getItemId(position);
        }
    }
}
