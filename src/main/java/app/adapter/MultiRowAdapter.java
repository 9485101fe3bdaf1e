/*
 * Adapter for seven list kinds, each fixed by the constructor used: live channels with EPG, the
 * player's channel list, episodes, seasons, sign-in DNS entries, EPG tabs and user playlists. Each
 * constructor sets viewType and fills the shared Object fields. The create, bind, count and id
 * methods then cast those fields back according to viewType. selectedPosition marks one
 * highlighted row: each bound row compares its position with it, colors the match and, on TV
 * boxes, gives it focus, while every other row is reset to the plain style.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.nemosofts.material.ImageHelperView;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import app.clicks.ClickDispatcher;

import item.ListItem;
import item.PlaylistItem;
import item.RadioItem;
import item.SeasonItem;
import item.SignInItem;

import app.helper.GridHelper;

import controller.CatchUpController;
import controller.LiveController;
import controller.SeriesController;
import controller.StreamController;
import controller.WallpaperController;

import state.ScreenState;

import nemosofts.streambox.activity.ExoPlayerActivity;
import nemosofts.streambox.activity.ExoPlayerLiveActivity;
import nemosofts.streambox.activity.SignInActivity;

public final class MultiRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed row kind, which picks the layout, the casts and the item count: 0 live EPG channels, 1
     * player live list, 2 episodes, 3 seasons, 4 sign-in DNS list, 5 EPG tabs, 6 user playlists.
     */
    public final int viewType;
    /**
     * Usually holds the Boolean from DeviceUtils.isTvBox; type 6 stores a GridHelper here and type
     * 4 stores Boolean.FALSE.
     */
    public Object isTvBox;
    /**
     * The row list for every kind except 4, where it holds the ScreenState instead.
     */
    public final Object items;
    public final Object host;
    public final Object callback;
    /**
     * Index of the highlighted row; any negative value highlights nothing. For types 0 to 4 it
     * starts at the int default of 0, so the first row is highlighted until the value changes.
     * Type 5 sets its own starting value, and type 6 uses the field as the avatar size instead.
     */
    public int selectedPosition;

    /**
     * EPG tabs start with the last tab selected, so five tabs give selectedPosition 4. A null or
     * empty list leaves the value at 1, which matches no row.
     */
    public MultiRowAdapter(Context context, ArrayList<SeasonItem> items, CatchUpController catchUpCallBack) {
        this.viewType = 5;
        this.selectedPosition = 1;
        this.items = items;
        this.host = context;
        this.callback = catchUpCallBack;
        this.isTvBox = DeviceUtils.isTvBox(context);
        if (items != null && !items.isEmpty()) {
            selectedPosition = items.size() - 1;
        }
    }

    public MultiRowAdapter(Context context, ArrayList<PlaylistItem> items, WallpaperController wallpaperController) {
        this.viewType = 6;
        this.items = items;
        this.callback = wallpaperController;
        this.host = context;
        this.isTvBox = new GridHelper(context);
        // The column width from DeviceUtils for this kind is stored in selectedPosition. Binding
        // reads it back as the width and height of each avatar background.
        this.selectedPosition = DeviceUtils.getColumnWidth(context, viewType, 0);
    }

    public MultiRowAdapter(Context context, ArrayList<SeasonItem> items, SeriesController seriesCallBack) {
        this.viewType = 3;
        this.items = items;
        this.host = context;
        this.callback = seriesCallBack;
        this.isTvBox = DeviceUtils.isTvBox(context);
    }

    /**
     * Episode list inside the player: the activity becomes host and supplies the colors at bind
     * time.
     */
    public MultiRowAdapter(ExoPlayerActivity activity, List<RadioItem> files, StreamController streamBack) {
        this.viewType = 2;
        this.items = files;
        this.host = activity;
        this.callback = streamBack;
        this.isTvBox = DeviceUtils.isTvBox(activity);
    }

    public MultiRowAdapter(Context context, ArrayList<ListItem> items, ScreenState callback) {
        this.viewType = 0;
        this.host = context;
        this.items = items;
        this.callback = callback;
        this.isTvBox = DeviceUtils.isTvBox(context);
    }

    public MultiRowAdapter(ExoPlayerLiveActivity activity, List<ListItem> files, LiveController liveCallBack) {
        this.viewType = 1;
        this.items = files;
        this.host = activity;
        this.callback = liveCallBack;
        this.isTvBox = DeviceUtils.isTvBox(activity);
    }

    public MultiRowAdapter(SignInActivity signInActivity, ArrayList<SignInItem> lists, ScreenState screenState) {
        this.viewType = 4;
        // This row type keeps its list in host, the listener in items and the TV flag in callback
        this.isTvBox = Boolean.FALSE;
        this.host = lists;
        this.items = screenState;
        // Binding and getItemCount read the list back from host for this kind, so these
        // assignments can only change together with those casts.
        this.callback = DeviceUtils.isTvBox(signInActivity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field rather than the parameter because getItemViewType is not
        // overridden. Types 3 and 5 share SeasonViewHolder but inflate different layouts.
        switch (this.viewType) {
            case 0:
                View v0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_epg_live_list, parent, false);
                return new LiveChannelViewHolder(v0);
            case 1:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_player_live, parent, false);
                // The four views of the player channel holder are looked up and assigned here,
                // before it is returned; binding reads these fields.
                PlayerLiveViewHolder holder = new PlayerLiveViewHolder(v1);
                holder.number = v1.findViewById(R.id.tv_num);
                holder.logo = v1.findViewById(R.id.iv_live_list_logo);
                holder.name = v1.findViewById(R.id.tv_live_list_name);
                holder.channelsLayout = v1.findViewById(R.id.ll_channels_list);
                return holder;
            case 2:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_player_epi, parent, false);
                // Episode holders are filled the same way, with their logo, number, title and row
                // layout.
                ListItemViewHolder itemHolder = new ListItemViewHolder(v2);
                itemHolder.logo = v2.findViewById(R.id.iv_episodes_logo);
                itemHolder.numberTV = v2.findViewById(R.id.episodes_num);
                itemHolder.desc = v2.findViewById(R.id.tv_episodes_name);
                itemHolder.layout = v2.findViewById(R.id.ll_episodes_list);
                return itemHolder;
            case 3:
                View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_seasons_list, parent, false);
                return new SeasonViewHolder(v3);
            case 4:
                View v4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_dns_list, parent, false);
                return new SignInBinder(v4);
            case 5:
                View v5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tab_epg, parent, false);
                return new SeasonViewHolder(v5);
            default:
                View vDefault = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_users_profile, parent, false);
                return new UserViewHolder(vDefault);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0 -> {
                LiveChannelViewHolder liveChannelViewHolder = (LiveChannelViewHolder) holder;
                Context context = (Context) host;
                // items is stored as Object and cast to a List at each use. The element cast must
                // match the model type of the constructor that set viewType.
                ListItem item = (ListItem) ((List<?>) items).get(position);

                try {
                    // A null or empty image URL shows the card placeholder drawable at once.
                    // Otherwise the logo loads at 300 by 300, center-cropped and without a
                    // fade-in, with the loading color shown until it arrives or if it fails.
                    if (item.image != null && !item.image.isEmpty()) {
                        RequestCreator request = Picasso.get().load(item.image);
                        request.resize(300, 300);
                        request.centerCrop();
                        request.noFade();
                        request.placeholder(R.color.bg_color_load);
                        request.error(R.color.bg_color_load);
                        request.into(liveChannelViewHolder.logoImage);
                    } else {
                        liveChannelViewHolder.logoImage.setImageResource(R.drawable.bg_card_item_load);
                    }
                } catch (Exception e) {
                }
                liveChannelViewHolder.nameText.setText(item.title);

                View layout = liveChannelViewHolder.epgLayout;
                View view = liveChannelViewHolder.liveView;
                TextView textView = liveChannelViewHolder.nameText;

                view.setOnClickListener(new ClickDispatcher(12, this, liveChannelViewHolder));
                // The non-selected branches must reset the row because holders are recycled.
                // Without the white text and hidden EPG layout, a holder that once showed the
                // selection would keep its highlight on another channel. On a TV box the selected
                // row takes focus, so remote navigation starts there.
                if (selectedPosition > -1) {
                    if (selectedPosition == position) {
                        if (Boolean.TRUE.equals(isTvBox)) {
                            view.requestFocus();
                        }
                        textView.setTextColor(ContextCompat.getColor(context, R.color.color_select));
                        layout.setVisibility(View.VISIBLE);
                    } else {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                        layout.setVisibility(View.GONE);
                    }
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    layout.setVisibility(View.GONE);
                }
            }
            case 1 -> {
                PlayerLiveViewHolder playerViewHolder = (PlayerLiveViewHolder) holder;
                // host is cast to the live player activity, which is only valid for the type 1
                // constructor; it supplies the context for the colors.
                ExoPlayerLiveActivity activity = (ExoPlayerLiveActivity) host;
                ListItem item = (ListItem) ((List<?>) items).get(position);

                try {
                    if (item.image != null && !item.image.isEmpty()) {
                        RequestCreator request = Picasso.get().load(item.image);
                        request.resize(300, 300);
                        request.centerCrop();
                        request.noFade();
                        request.placeholder(R.color.bg_color_load);
                        request.error(R.color.bg_color_load);
                        request.into(playerViewHolder.logo);
                    } else {
                        playerViewHolder.logo.setImageResource(R.drawable.bg_card_item_load);
                    }
                } catch (Exception e) {
                }

                // The displayed number is one-based: position 0 shows "1".
                int selected = position + 1;

                TextView number = playerViewHolder.number;
                View layout = playerViewHolder.channelsLayout;
                TextView name = playerViewHolder.name;

                number.setText(String.valueOf(selected));
                name.setText(item.title);

                // This dispatcher also receives the channel item itself, not only the holder.
                layout.setOnClickListener(new ClickDispatcher(this, item, playerViewHolder, 13));
                if (selectedPosition > -1) {
                    if (selectedPosition == position) {
                        if (Boolean.TRUE.equals(isTvBox)) {
                            layout.requestFocus();
                        }
                        number.setTextColor(ContextCompat.getColor(activity, R.color.color_select));
                        name.setTextColor(ContextCompat.getColor(activity, R.color.color_select));
                    } else {
                        number.setTextColor(ContextCompat.getColor(activity, R.color.white));
                        name.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    }
                } else {
                    number.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    name.setTextColor(ContextCompat.getColor(activity, R.color.white));
                }
            }
            case 2 -> {
                ListItemViewHolder radioListViewHolder = (ListItemViewHolder) holder;
                ExoPlayerActivity activity = (ExoPlayerActivity) host;
                RadioItem item = (RadioItem) ((List<?>) items).get(position);

                try {
                    if (item.cover != null && !item.cover.isEmpty()) {
                        RequestCreator request = Picasso.get().load(item.cover);
                        request.resize(300, 300);
                        request.centerCrop();
                        request.placeholder(R.drawable.placeholder_horizontal);
                        request.error(R.drawable.placeholder_horizontal);
                        request.into(radioListViewHolder.logo);
                    } else {
                        radioListViewHolder.logo.setImageResource(R.drawable.placeholder_horizontal);
                    }
                } catch (Exception e) {
                }

                int selected = position + 1;

                TextView selectedTV = radioListViewHolder.numberTV;
                View layout = radioListViewHolder.layout;
                TextView desc = radioListViewHolder.desc;

                selectedTV.setText(String.valueOf(selected));
                desc.setText(item.title);

                // Same selection pattern, carrying the radio item. On a TV box the selected row's
                // title text, not its layout, requests focus.
                layout.setOnClickListener(new ClickDispatcher(this, item, radioListViewHolder, 17));
                if (selectedPosition > -1) {
                    if (selectedPosition == position) {
                        if (Boolean.TRUE.equals(isTvBox)) {
                            desc.requestFocus();
                        }
                        selectedTV.setTextColor(ContextCompat.getColor(activity, R.color.color_select));
                        desc.setTextColor(ContextCompat.getColor(activity, R.color.color_select));
                    } else {
                        selectedTV.setTextColor(ContextCompat.getColor(activity, R.color.white));
                        desc.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    }
                } else {
                    selectedTV.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    desc.setTextColor(ContextCompat.getColor(activity, R.color.white));
                }
            }
            case 3 -> {
                SeasonViewHolder seasonViewHolder = (SeasonViewHolder) holder;
                Context context = (Context) host;
                SeasonItem item = (SeasonItem) ((List<?>) items).get(position);

                TextView seasonName = seasonViewHolder.seasonName;
                seasonName.setText(item.name);

                View seasonLayout = seasonViewHolder.seasonLayout;

                seasonLayout.setOnClickListener(new ClickDispatcher(25, this, seasonViewHolder));

                // Seasons use the same selection rule with text color only; with the default of 0,
                // the first season starts highlighted.
                if (selectedPosition > -1) {
                    if (selectedPosition == position) {
                        if (Boolean.TRUE.equals(isTvBox)) {
                            seasonLayout.requestFocus();
                        }
                        seasonName.setTextColor(ContextCompat.getColor(context, R.color.color_select));
                    } else {
                        seasonName.setTextColor(ContextCompat.getColor(context, R.color.white));
                    }
                } else {
                    seasonName.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
            }
            case 4 -> {
                SignInBinder loginListBinder = (SignInBinder) holder;
                TextView dns = loginListBinder.dnsName;
                View dnsContainer = loginListBinder.container;
                ImageView imgSelected = loginListBinder.selectedIcon;
                dns.setText(((SignInItem) ((ArrayList<?>) host).get(position)).name);

                // The selected entry shows the check icon, and every other row hides it, so a
                // recycled holder drops a stale mark.
                if (selectedPosition > -1) {
                    if (selectedPosition == position) {
                        if ((boolean) isTvBox && (boolean) callback) {
                            dnsContainer.requestFocus();
                        }
                        imgSelected.setVisibility(View.VISIBLE);
                    } else {
                        imgSelected.setVisibility(View.GONE);
                    }
                } else {
                    imgSelected.setVisibility(View.GONE);
                }

                dnsContainer.setOnClickListener(new ClickDispatcher(28, this, loginListBinder));
            }
            case 5 -> {
                SeasonViewHolder seasonViewHolder = (SeasonViewHolder) holder;
                Context context = (Context) host;

                TextView seasonName = seasonViewHolder.seasonName;
                // Tab names are upper-cased using the default locale; the name must be non-null or
                // this line throws.
                seasonName.setText(((SeasonItem) ((List<?>) items).get(position)).name.toUpperCase());

                View seasonLayout = seasonViewHolder.seasonLayout;

                seasonLayout.setOnClickListener(new ClickDispatcher(29, this, seasonViewHolder));

                if (selectedPosition > -1) {
                    if (selectedPosition == position) {
                        if (Boolean.TRUE.equals(isTvBox)) {
                            seasonLayout.requestFocus();
                        }
                        seasonName.setTextColor(ContextCompat.getColor(context, R.color.color_select));
                    } else {
                        seasonName.setTextColor(ContextCompat.getColor(context, R.color.white));
                    }
                } else {
                    seasonName.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
            }
            default -> {
                UserViewHolder userViewHolder = (UserViewHolder) holder;
                PlaylistItem item = (PlaylistItem) ((List<?>) items).get(position);

                // type and name must be non-null, since the string switch and name.isEmpty() throw
                // on null. Any type other than "stream", "xui" and "playlist" leaves the subtitle
                // empty.
                String type = item.type;
                String name = item.name;
                String text = "";

                switch (type) {
                    case "stream" -> text = "1-stream";
                    case "xui" -> text = "Xtream Codes / Xui";
                    case "playlist" -> text = "M3U Playlist";
                }

                TextView serverTypeTV = userViewHolder.subtitle;
                View background = userViewHolder.background;
                View listLayout = userViewHolder.listLayout;
                TextView alphabet = userViewHolder.logo;
                ImageHelperView shape = userViewHolder.colorBackground;

                serverTypeTV.setText(text);

                // For this kind selectedPosition holds the column width set in the constructor, so
                // the gradient shape becomes a square with that many pixels per side.
                int height = selectedPosition;
                shape.setLayoutParams(new RelativeLayout.LayoutParams(height, height));

                final int[] drawables = {
                        R.drawable.gradient_1,
                        R.drawable.gradient_2,
                        R.drawable.gradient_3,
                        R.drawable.gradient_4,
                        R.drawable.gradient_5,
                        R.drawable.gradient_6,
                        R.drawable.gradient_7
                };

                // Gradients repeat every seven rows: position 9 gives 9 % 7 = 2, which picks
                // gradient_3.
                int drawableId = drawables[position % drawables.length];

                shape.setImageResource(drawableId);
                // The avatar shows the upper-cased first letter of the name, so "news" shows "N";
                // an empty name shows nothing.
                if (!name.isEmpty()) {
                    String alpha = String.valueOf(name.toUpperCase().charAt(0));
                    alphabet.setText(alpha);
                } else {
                    alphabet.setText("");
                }
                userViewHolder.name.setText(name);

                // The row layout and its background each get a click and a long-click listener.
                // The listeners differ only in the last argument: 0 for the layout, 1 for the
                // background.
                listLayout.setOnClickListener(new PositionClickListener(this, userViewHolder, 0));
                listLayout.setOnLongClickListener(new LongPressListener(this, userViewHolder, 0));
                background.setOnClickListener(new PositionClickListener(this, userViewHolder, 1));
                background.setOnLongClickListener(new LongPressListener(this, userViewHolder, 1));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Every branch returns a list size: type 4 counts the list kept in host, and all other
        // kinds count the list in items.
        return switch (viewType) {
            case 1 -> ((List<?>) items).size();
            case 2 -> ((List<?>) items).size();
            case 3 -> ((List<?>) items).size();
            case 4 -> ((ArrayList<?>) host).size();
            case 5 -> ((List<?>) items).size();
            case 6 -> ((List<?>) items).size();
            default -> ((List<?>) items).size();
        };
    }

    @Override
    public long getItemId(int position) {
        // Seasons, sign-in entries and EPG tabs use their position as id; the other kinds return
        // RecyclerView's default NO_ID.
        return switch (viewType) {
            case 3, 4, 5 -> position;
            default -> super.getItemId(position);
        };
    }
}
