/*
 * Routes clicks from many screens through one View.OnClickListener. The integer kind chosen at
 * construction selects one branch of onClick, and that branch casts owner and extra to the types
 * it expects. Most list branches read the clicked row's adapter position from a view holder and
 * pass it to a controller, listener or activity reached through the adapter's fields, or use it to
 * index a list held somewhere else. Some branches first store a position in static AppState fields
 * and then ask an activity to play or open a screen. The settings branches write a preference,
 * swap the save label for a progress bar and post a TaskRunnable 500 ms later.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.EncrypterUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterPosition;
import app.adapter.CategoryAdapter;
import app.adapter.CategoryListener;
import app.adapter.CategoryViewHolder2;
import app.adapter.ChannelListAdapter2;
import app.adapter.CastViewHolder;
import app.adapter.ClearViewHolder;
import app.adapter.DownloadAdapter;
import app.adapter.EpgAdapter;
import app.adapter.EpisodeListAdapter;
import app.adapter.EpisodeViewHolder;
import app.adapter.GridMovieViewHolder;
import app.adapter.ListItemViewHolder;
import app.adapter.ListRowAdapter;
import app.adapter.LiveChannelViewHolder;
import app.adapter.MovieCardAdapter;
import app.adapter.MovieCardViewHolder;
import app.adapter.MovieRatingViewHolder;
import app.adapter.MovieViewHolder;
import app.adapter.MultiRowAdapter;
import app.adapter.NotificationViewHolder;
import app.adapter.OnPositionSelectedListener;
import app.adapter.PlayerLiveViewHolder;
import app.adapter.PlayerSelectBinder;
import app.adapter.RadioListAdapter;
import app.adapter.RadioViewHolder;
import app.adapter.SeasonBinder;
import app.adapter.SeasonViewHolder;
import app.adapter.SelectAdapter;
import app.adapter.ShowBinder;
import app.adapter.SignInBinder;
import app.adapter.SingleItemViewHolder;
import app.adapter.ViewHolderPair;

import state.ScreenState;

import com.alfabox.boxalfa.R;

import controller.CatchUpController;
import controller.ClearDataTask;
import controller.LiveController;
import controller.MovieController;
import controller.SeriesController;
import controller.StreamController;
import controller.TaskRunnable;

import download.DownloadManager;

import item.CategoryItem;
import item.ChannelItem;
import item.EpgProgram;
import item.MovieItem;
import item.LoginItem;
import item.SeasonItem;
import item.SeriesItem;
import item.SignInItem;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import nemosofts.streambox.activity.AddPlaylistActivity;
import nemosofts.streambox.activity.AddSingleURLActivity;
import nemosofts.streambox.activity.CatchUpEpgActivity;
import nemosofts.streambox.activity.DetailsMovieActivity;
import nemosofts.streambox.activity.DetailsSeriesActivity;
import nemosofts.streambox.activity.DownloadActivity;
import nemosofts.streambox.activity.EPGOneActivity;
import nemosofts.streambox.activity.EPGTwoActivity;
import nemosofts.streambox.activity.ExoPlayerActivity;
import nemosofts.streambox.activity.ExoPlayerLiveActivity;
import nemosofts.streambox.activity.LocalStorageActivity;
import nemosofts.streambox.activity.NotificationsActivity;
import nemosofts.streambox.activity.NotificationsWebActivity;
import nemosofts.streambox.activity.RadioActivity;
import nemosofts.streambox.activity.SelectPlayerActivity;
import nemosofts.streambox.activity.SettingClearDataActivity;
import nemosofts.streambox.activity.SettingFormatActivity;
import nemosofts.streambox.activity.SettingMultiScreenActivity;
import nemosofts.streambox.activity.SettingPlayerActivity;
import nemosofts.streambox.activity.SettingTimeFormatActivity;
import nemosofts.streambox.activity.SignInActivity;
import nemosofts.streambox.activity.SignInCodeActivity;
import nemosofts.streambox.activity.SignInDeviceActivity;
import nemosofts.streambox.activity.UsersListActivity;

import player.PlayerController;

import playerapi.PlayerBridge;

import prefs.Preferences;

import state.AppState;

import task.CatchUpTask;

import ui.ActivityTitle;

/**
 * Click listener shared by many screens; {@code kind} selects the action,
 * {@code owner} and {@code extra} carry the objects the action works on.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 28 have their own cases, and every other value,
     * including negatives, falls through to the default catch-up day row branch.
     */
    public final int kind;
    /**
     * Holds no fixed type. Each branch casts it, so a value of the wrong type throws
     * ClassCastException only when the view is clicked, not when the dispatcher is built.
     */
    public final Object owner;
    /**
     * Usually the clicked row's view holder. Some branches instead expect a widget (ImageView,
     * CheckBox), a Preferences or a data item here.
     */
    public final Object extra;

    /**
     * Stores the three values without checks. Whether owner and extra fit is only tested by the
     * casts in the branch that kind selects.
     */
    public ClickDispatcher(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Runs exactly one branch per click. No branch returns a value; each one changes activity,
     * adapter or AppState state, or starts an activity.
     */
    @Override
    public final void onClick(View view) {
        // List branches call getAdapterPosition at click time. While a holder is unbound it
        // returns RecyclerView.NO_POSITION (-1), and a branch that passes -1 to List.get then
        // throws IndexOutOfBoundsException.
        switch (kind) {

            case 0: // play / pause toggle of the embedded player
                // The holder's controller must really be a PlayerController, because both
                // directions cast it before sending the command string to its host.
                PlayerHolder playerHolder = (PlayerHolder) owner;
                ImageView playButton = (ImageView) extra;
                PlayerBridge playerBridge = playerHolder.controller;
                // Only playback state 4 leads to pause. Every other state sends playVideo, so the
                // icon always ends up showing the opposite of the command just sent.
                if (playerHolder.playback.state == 4) {
                    playButton.setImageResource(R.drawable.ic_play);
                    PlayerController playerController = (PlayerController) playerBridge;
                    playerController.sendCommand(playerController.host, "pauseVideo");
                } else {
                    playButton.setImageResource(R.drawable.ic_pause);
                    PlayerController playerController = (PlayerController) playerBridge;
                    playerController.sendCommand(playerController.host, "playVideo");
                }
                break;

            case 1: // DetailsSeriesActivity title
                // owner is the activity whose title is set and extra supplies the series. A title
                // of "Dark" becomes "Series - Dark".
                DetailsSeriesActivity seriesDetails = (DetailsSeriesActivity) owner;
                SeriesItem seriesItem = (SeriesItem) extra;
                new ActivityTitle(seriesDetails).setTitle("Series - " + seriesItem.title);
                break;

            case 2: // SettingFormatActivity save
                // Save pattern shared with the next three cases: store the value, hide tv_save,
                // show pb_save, then post a TaskRunnable that gets this activity and a numeric
                // code.
                SettingFormatActivity formatActivity = (SettingFormatActivity) owner;
                Preferences formatPrefs = (Preferences) extra;
                // Unlike cases 3 to 5, this value goes through Preferences.saveFormat and not
                // through a raw editor key.
                formatPrefs.saveFormat(formatActivity.selectedFormat);
                formatActivity.findViewById(R.id.tv_save).setVisibility(View.GONE);
                formatActivity.findViewById(R.id.pb_save).setVisibility(View.VISIBLE);
                // The no-argument Handler binds to the Looper of the calling thread. Click
                // callbacks run on the main thread, so the runnable also runs there, 500 ms later.
                new Handler().postDelayed(new TaskRunnable(formatActivity, 14), 500L);
                break;

            case 3: // SettingMultiScreenActivity save
                SettingMultiScreenActivity multiScreenActivity = (SettingMultiScreenActivity) owner;
                // extra must be a CheckBox, and its state at click time is what gets saved. The
                // Preferences object comes from the activity, not from extra.
                CompoundButton screenCheckBox = (CheckBox) extra;
                Preferences multiScreenPrefs = multiScreenActivity.preferences;
                boolean screenChecked = screenCheckBox.isChecked();
                SharedPreferences.Editor multiScreenEditor = multiScreenPrefs.editor;
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a read right after this sees the new value.
                multiScreenEditor.putBoolean("is_screen", screenChecked);
                multiScreenEditor.apply();
                multiScreenActivity.findViewById(R.id.tv_save).setVisibility(View.GONE);
                multiScreenActivity.findViewById(R.id.pb_save).setVisibility(View.VISIBLE);
                // Same save pattern as the format screen: hide tv_save, show pb_save, then run the
                // step after 500 ms.
                new Handler().postDelayed(new TaskRunnable(multiScreenActivity, 16), 500L);
                break;

            case 4: // SettingPlayerActivity save
                SettingPlayerActivity playerSettings = (SettingPlayerActivity) owner;
                Preferences playerPrefs = (Preferences) extra;
                // The value comes from the activity's field, not from a widget, so the screen must
                // update hardwareDecoding before the user taps save.
                boolean hardwareDecoding = playerSettings.hardwareDecoding;
                SharedPreferences.Editor playerEditor = playerPrefs.editor;
                playerEditor.putBoolean("hardware_decoding", hardwareDecoding);
                playerEditor.apply();
                playerSettings.findViewById(R.id.tv_save).setVisibility(View.GONE);
                playerSettings.findViewById(R.id.pb_save).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new TaskRunnable(playerSettings, 18), 500L);
                break;

            case 5: // SettingTimeFormatActivity save
                SettingTimeFormatActivity timeFormatActivity = (SettingTimeFormatActivity) owner;
                Preferences timePrefs = (Preferences) extra;
                // As with the player screen, the saved flag is whatever the activity's timeFormat
                // field holds when the button is tapped.
                boolean timeFormatValue = timeFormatActivity.timeFormat;
                SharedPreferences.Editor timeEditor = timePrefs.editor;
                timeEditor.putBoolean("time_format", timeFormatValue);
                timeEditor.apply();
                timeFormatActivity.findViewById(R.id.tv_save).setVisibility(View.GONE);
                timeFormatActivity.findViewById(R.id.pb_save).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new TaskRunnable(timeFormatActivity, 19), 500L);
                break;

            case 6: // SignInActivity password visibility toggle
                SignInActivity signIn = (SignInActivity) owner;
                ImageView visibilityIcon = (ImageView) extra;
                // The flag is flipped first so that the icon and the transformation below both
                // follow the new value. When it becomes true, HideReturnsTransformationMethod
                // shows the password as plain text; when it becomes false,
                // PasswordTransformationMethod masks it.
                signIn.passwordVisible = !signIn.passwordVisible;
                visibilityIcon.setImageResource(signIn.passwordVisible ? R.drawable.ic_login_visibility : R.drawable.ic_login_visibility_off);
                signIn.passwordField.setTransformationMethod(
                        signIn.passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                break;

            case 7: // MovieCardAdapter item
                MovieCardAdapter cardAdapter = (MovieCardAdapter) owner;
                MovieRatingViewHolder cardHolder = (MovieRatingViewHolder) extra;
                // The adapter's listener must be an AdapterPosition. Its stored position is the
                // outer row index, and the clicked holder's position is the inner index.
                AdapterPosition cardPosition = (AdapterPosition) cardAdapter.listener;
                int cardIndex = cardHolder.getAdapterPosition();
                // For example, outer position 2 and a tapped third card call onAdapterClick(2, 2).
                cardPosition.adapter.onAdapterClick(cardPosition.position, cardIndex);
                break;

            case 8: // MovieCardAdapter secondary item
                MovieCardAdapter vodCardAdapter = (MovieCardAdapter) owner;
                MovieViewHolder vodCardHolder = (MovieViewHolder) extra;
                // Built like case 7, but this click calls onAdapterLongClick with the same outer
                // and inner pair.
                AdapterPosition vodPosition = (AdapterPosition) vodCardAdapter.listener;
                int vodCardIndex = vodCardHolder.getAdapterPosition();
                vodPosition.adapter.onAdapterLongClick(vodPosition.position, vodCardIndex);
                break;

            case 9: // catch-up program: play it through the timeshift endpoint
                EpgAdapter epgAdapter = (EpgAdapter) owner;
                CategoryViewHolder2 programHolder = (CategoryViewHolder2) extra;
                // The EPG adapter's listener must be a CatchUpController, which leads to the
                // activity that owns the programmes, the stream id and the prefs.
                CatchUpController catchUpController = (CatchUpController) epgAdapter.listener;
                int programIndex = programHolder.getAdapterPosition();
                CatchUpEpgActivity catchUpActivity = catchUpController.activity;
                // The adapter position is used as an index into the activity's own programs list,
                // not the adapter's list. Both lists must stay in the same order, or the wrong
                // program plays.
                if (catchUpActivity.programs.get(programIndex).catchUpEnabled == 1) {
                    EpgProgram selectedProgram = catchUpActivity.programs.get(programIndex);
                    try {
                        // Start and end must be in the form yyyy-MM-dd HH:mm:ss. Any other text
                        // makes parse throw ParseException, which the catch below turns into a
                        // toast.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        // The start parameter uses a colon between the date and the time, so the
                        // text "start yyyy-MM-dd HH:mm:ss" is sent as yyyy-MM-dd:HH:mm:ss.
                        SimpleDateFormat startFormat = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss", Locale.getDefault());
                        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                        Date startDate = dateFormat.parse(selectedProgram.start);
                        Date endDate = dateFormat.parse(selectedProgram.end);
                        if (startDate != null && endDate != null) {
                            String startTime = timeFormat.format(startDate);
                            String endTime = timeFormat.format(endDate);
                            String startParam = startFormat.format(startDate);
                            // The two clock-only parses serve only as the non-null gate around
                            // building the URL. The duration below uses the full dates.
                            Date startClock = timeFormat.parse(startTime);
                            Date endClock = timeFormat.parse(endTime);
                            if (startClock != null && endClock != null) {
                                // Duration comes from the full dates, so a programme may end after
                                // midnight: 20:00:00 to 21:30:00 gives 5,400,000 ms, which is 90
                                // minutes. Integer division drops leftover seconds, so 89.5 minutes
                                // becomes 89.
                                long durationMillis = endDate.getTime() - startDate.getTime();
                                long durationMinutes = durationMillis / 60000;
                                String duration = String.valueOf(durationMinutes);
                                // The server is read with an empty default and joined directly to
                                // "streaming/timeshift.php", so a stored server value has to end
                                // with a slash for the path to form.
                                String server = catchUpActivity.prefs.getServer("");
                                // The query carries username, password, stream id, the reformatted
                                // start and the duration in whole minutes, in that order.
                                String catchUpUrl = server + "streaming/" + "timeshift.php?username=" + catchUpActivity.prefs.getUsername()
                                        + "&password=" + catchUpActivity.prefs.getPassword()
                                        + "&stream=" + catchUpActivity.streamId + "&start=" + startParam + "&duration=" + duration;
                                Intent playIntent = new Intent(catchUpActivity, ExoPlayerActivity.class);
                                playIntent.putExtra("player_type", "single");
                                String programTitle = selectedProgram.title;
                                // The programme title goes through decodeBase64 before it is
                                // shown, so titles in programs are kept encoded, while the URL
                                // holds only plain values.
                                playIntent.putExtra("video_name", EncrypterUtils.decodeBase64(programTitle));
                                playIntent.putExtra("video_url", catchUpUrl);
                                catchUpActivity.startActivity(playIntent);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in this block, such as a parse failure or an error while
                        // decoding the title, shows one generic toast and stops the playback
                        // attempt.
                        Toasty.makeText(catchUpActivity, "Unexpected error", 0);
                    }
                }
                break;

            case 10: // CategoryAdapter: report index of the clicked channel
                CategoryAdapter channelListAdapter = (CategoryAdapter) owner;
                // extra is the clicked ChannelItem itself, not a holder, so its position has to be
                // found again by id in the adapter's allCategories list.
                ChannelItem selectedChannel = (ChannelItem) extra;
                CategoryListener channelListener = channelListAdapter.listener;
                String channelId = selectedChannel.id;
                List channelItems = channelListAdapter.allCategories;
                int foundIndex = -1;
                // This is a linear search that stops at the first match, so with duplicate ids the
                // earliest index wins. If no id matches, the listener receives -1. A null id on
                // the clicked channel throws NullPointerException at equals.
                for (int i = 0; i < channelItems.size(); i++) {
                    if (channelId.equals(((ChannelItem) channelItems.get(i)).id)) {
                        foundIndex = i;
                        break;
                    }
                }
                channelListener.onChannelSelected(foundIndex);
                break;

            case 11: // ChannelListAdapter2 item
                ChannelListAdapter2 liveGridAdapter = (ChannelListAdapter2) owner;
                MovieCardViewHolder selectHolder = (MovieCardViewHolder) extra;
                // On this adapter the listener sits in the tvBox field and must be a
                // SelectAdapter. It receives the plain row position.
                SelectAdapter selectListener = (SelectAdapter) liveGridAdapter.tvBox;
                selectListener.onItemSelected(selectHolder.getAdapterPosition());
                break;

            case 12: // EPG channel row
                MultiRowAdapter epgRowAdapter = (MultiRowAdapter) owner;
                LiveChannelViewHolder epgHolder = (LiveChannelViewHolder) extra;
                // The adapter's callback is a ScreenState, whose kind says which EPG activity owns
                // the list. Kind 18 means EPGOneActivity, and every other kind is cast to
                // EPGTwoActivity.
                ScreenState epgScreen = (ScreenState) epgRowAdapter.callback;
                int epgIndex = epgHolder.getAdapterPosition();
                int epgKind = epgScreen.kind;
                Object epgOwner = epgScreen.owner;
                switch (epgKind) {
                    case 18:
                        EPGOneActivity epgOneActivity = (EPGOneActivity) epgOwner;
                        // The activity field and the adapter field are both set before
                        // notifyDataSetChanged and before the reload. All rows are then redrawn
                        // with the new highlight, and the reload runs after the selection is
                        // stored.
                        epgOneActivity.selectedPosition = epgIndex;
                        MultiRowAdapter epgOneAdapter = epgOneActivity.adapter;
                        epgOneAdapter.selectedPosition = epgIndex;
                        epgOneAdapter.notifyDataSetChanged();
                        epgOneActivity.refreshEpg();
                        break;
                    default:
                        EPGTwoActivity epgTwoActivity = (EPGTwoActivity) epgOwner;
                        epgTwoActivity.selectedPosition = epgIndex;
                        MultiRowAdapter epgTwoAdapter = epgTwoActivity.adapter;
                        epgTwoAdapter.selectedPosition = epgIndex;
                        epgTwoAdapter.notifyDataSetChanged();
                        // The two screens reload in different ways: EPGTwo gets the index as an
                        // argument, while EPGOne's refreshEpg takes none.
                        epgTwoActivity.loadEpg(epgIndex);
                        break;
                }
                break;

            case 13: // live player channel list
                MultiRowAdapter liveAdapter = (MultiRowAdapter) owner;
                PlayerLiveViewHolder liveHolder = (PlayerLiveViewHolder) extra;
                try {
                    LiveController liveController = (LiveController) liveAdapter.callback;
                    int liveIndex = liveHolder.getAdapterPosition();
                    ExoPlayerLiveActivity liveActivity = liveController.activity;
                    // The static live position is set before playSelected is called. The row
                    // highlight only moves after playSelected returns.
                    AppState.livePosition = liveIndex;
                    liveActivity.playSelected();
                    liveAdapter.selectedPosition = liveHolder.getAdapterPosition();
                    liveAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
                break;

            case 14: // SettingClearDataActivity action
                ListRowAdapter clearAdapter = (ListRowAdapter) owner;
                ClearViewHolder clearHolder = (ClearViewHolder) extra;
                // host holds a ScreenState whose owner is the clear-data activity. The clicked
                // index then reads that activity's own actions list.
                ScreenState clearScreen = (ScreenState) clearAdapter.host;
                int clearIndex = clearHolder.getAdapterPosition();
                SettingClearDataActivity clearActivity = (SettingClearDataActivity) clearScreen.owner;
                // Actions are told apart by comparing the row title with localized strings, so the
                // titles must come from the same string resources. A null title makes the tap do
                // nothing.
                String onlyTitle = clearActivity.actions.get(clearIndex).title;
                if (onlyTitle != null) {
                    if (onlyTitle.equals(clearActivity.getResources().getString(R.string.clear_channels))) {
                        // Boolean.TRUE.equals treats a null flag as not yet cleared. The flag is
                        // set before clearData runs, so a second tap on the same row only shows
                        // already_cleared.
                        if (Boolean.TRUE.equals(clearActivity.channelsCleared)) {
                            Toasty.makeText(clearActivity, clearActivity.getResources().getString(R.string.already_cleared), 2);
                        } else {
                            clearActivity.channelsCleared = true;
                            // The first argument chooses which stored data to clear, and the
                            // resource string is passed along as its label.
                            clearActivity.clearData("recent_live",
                                    clearActivity.getResources().getString(R.string.clear_channels));
                        }
                    } else if (onlyTitle.equals(clearActivity.getResources().getString(R.string.clear_movies))) {
                        if (Boolean.TRUE.equals(clearActivity.moviesCleared)) {
                            Toasty.makeText(clearActivity, clearActivity.getResources().getString(R.string.already_cleared), 2);
                        } else {
                            clearActivity.moviesCleared = true;
                            clearActivity.clearData("recent_movie",
                                    clearActivity.getResources().getString(R.string.clear_movies));
                        }
                    } else if (onlyTitle.equals(clearActivity.getResources().getString(R.string.clear_series))) {
                        if (Boolean.TRUE.equals(clearActivity.seriesCleared)) {
                            Toasty.makeText(clearActivity, clearActivity.getResources().getString(R.string.already_cleared), 2);
                        } else {
                            clearActivity.seriesCleared = true;
                            clearActivity.clearData("recent_series",
                                    clearActivity.getResources().getString(R.string.clear_series));
                        }
                    } else if (onlyTitle.equals(clearActivity.getResources().getString(R.string.clear_playback_movies))) {
                        if (Boolean.TRUE.equals(clearActivity.playbackMoviesCleared)) {
                            Toasty.makeText(clearActivity, clearActivity.getResources().getString(R.string.already_cleared), 2);
                        } else {
                            clearActivity.playbackMoviesCleared = true;
                            clearActivity.clearData("movie_seek",
                                    clearActivity.getResources().getString(R.string.clear_playback_movies));
                        }
                    } else if (onlyTitle.equals(clearActivity.getResources().getString(R.string.clear_playback_episodes))) {
                        if (Boolean.TRUE.equals(clearActivity.playbackEpisodesCleared)) {
                            Toasty.makeText(clearActivity, clearActivity.getResources().getString(R.string.already_cleared), 2);
                        } else {
                            clearActivity.playbackEpisodesCleared = true;
                            clearActivity.clearData("epi_seek",
                                    clearActivity.getResources().getString(R.string.clear_playback_episodes));
                        }
                    } else if (clearActivity.cacheSize.equals("0 MB")) {
                        Toasty.makeText(clearActivity, clearActivity.getResources().getString(R.string.already_cleared), 2);
                    } else {
                        // The task gets the activity and the code 7 as is. It runs only when the
                        // shown cache size is not "0 MB".
                        new ClearDataTask(clearActivity, 7).execute();
                    }
                }
                break;

            case 15: // DownloadAdapter: play the downloaded file
                DownloadAdapter downloadAdapter = (DownloadAdapter) owner;
                SingleItemViewHolder downloadHolder = (SingleItemViewHolder) extra;
                DownloadManager downloadManager = downloadAdapter.manager;
                int downloadIndex = downloadHolder.getAdapterPosition();
                // The download manager's owner must be the DownloadActivity. The clicked index is
                // read from that activity's downloads list, so the list must match the adapter's
                // order.
                DownloadActivity downloadActivity = (DownloadActivity) downloadManager.owner;
                Intent downloadIntent = new Intent(downloadActivity, ExoPlayerActivity.class);
                // The "download" player type goes along with the entry's stored title and URL as
                // the video name and URL.
                downloadIntent.putExtra("player_type", "download");
                downloadIntent.putExtra("video_name", downloadActivity.downloads.get(downloadIndex).title);
                downloadIntent.putExtra("video_url", downloadActivity.downloads.get(downloadIndex).url);
                downloadActivity.startActivity(downloadIntent);
                break;

            case 16: // DetailsSeriesActivity episode
                EpisodeListAdapter episodeAdapter = (EpisodeListAdapter) owner;
                EpisodeViewHolder episodeHolder = (EpisodeViewHolder) extra;
                // The episode adapter's listener is a SeriesController, which leads to the series
                // details activity and its season selector.
                SeriesController seriesController = episodeAdapter.listener;
                int episodeIndex = episodeHolder.getAdapterPosition();
                // The episode index is passed straight to the selector, so its list must be in the
                // same order as episodeAdapter.moviesList.
                seriesController.activity.seasonSelector.select(episodeIndex);
                break;

            case 17: // player stream list
                MultiRowAdapter streamAdapter = (MultiRowAdapter) owner;
                ListItemViewHolder streamHolder = (ListItemViewHolder) extra;
                try {
                    // Same flow as the live list in case 13, but for the stream player. The static
                    // streamPosition is set before playSelected, and any exception is discarded.
                    StreamController streamController = (StreamController) streamAdapter.callback;
                    int streamIndex = streamHolder.getAdapterPosition();
                    ExoPlayerActivity playerActivity = streamController.activity;
                    AppState.streamPosition = streamIndex;
                    playerActivity.playSelected();
                    streamAdapter.selectedPosition = streamHolder.getAdapterPosition();
                    streamAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
                break;

            case 18: // MovieCardAdapter item
                MovieCardAdapter movieAdapter = (MovieCardAdapter) owner;
                MovieRatingViewHolder movieHolder = (MovieRatingViewHolder) extra;
                // A ViewHolderPair joins the outer row adapter with the outer row's own holder, so
                // the outer index is read live at click time.
                ViewHolderPair moviePair = (ViewHolderPair) movieAdapter.listener;
                int movieIndex = movieHolder.getAdapterPosition();
                // The outer row's index comes from the paired holder, and the inner index
                // comes from the clicked holder.
                moviePair.adapter.onAdapterClick(moviePair.holder.getAdapterPosition(), movieIndex);
                break;

            case 19: // MovieCardAdapter secondary item
                MovieCardAdapter vodAdapter = (MovieCardAdapter) owner;
                MovieViewHolder vodHolder = (MovieViewHolder) extra;
                ViewHolderPair vodPair = (ViewHolderPair) vodAdapter.listener;
                int vodIndex = vodHolder.getAdapterPosition();
                // Same pair as the movie card click, routed to the long-click handler.
                vodPair.adapter.onAdapterLongClick(vodPair.holder.getAdapterPosition(), vodIndex);
                break;

            case 20: // MovieCardAdapter position
                MovieCardAdapter gridAdapter = (MovieCardAdapter) owner;
                GridMovieViewHolder gridHolder = (GridMovieViewHolder) extra;
                // Here the adapter's listener is cast to OnPositionSelectedListener and receives
                // only the clicked grid position.
                OnPositionSelectedListener positionListener = (OnPositionSelectedListener) gridAdapter.listener;
                positionListener.onSelect(gridHolder.getAdapterPosition());
                break;

            case 21: // DetailsMovieActivity: show the clicked entry's title
                ListRowAdapter castAdapter = (ListRowAdapter) owner;
                CastViewHolder castHolder = (CastViewHolder) extra;
                // host is a MovieController. Its activity must be DetailsMovieActivity and its
                // items list must hold MovieItem entries in the adapter's order.
                MovieController movieController = (MovieController) castAdapter.host;
                int castIndex = castHolder.getAdapterPosition();
                DetailsMovieActivity detailsMovieActivity = (DetailsMovieActivity) movieController.activity;
                ArrayList movies = (ArrayList) movieController.items;
                // The title is read from the controller's list by the adapter's index.
                Toast.makeText(detailsMovieActivity, ((MovieItem) movies.get(castIndex)).title, Toast.LENGTH_SHORT).show();
                break;

            case 22: // NotificationsActivity: open the notification page
                ListRowAdapter notificationAdapter = (ListRowAdapter) owner;
                NotificationViewHolder notificationHolder = (NotificationViewHolder) extra;
                // The notification index travels only through the static AppState field, because
                // the web activity's intent carries no extras.
                ScreenState notificationScreen = (ScreenState) notificationAdapter.host;
                int notificationIndex = notificationHolder.getAdapterPosition();
                Context notificationsActivity = (NotificationsActivity) notificationScreen.owner;
                AppState.notificationPosition = notificationIndex;
                notificationsActivity.startActivity(new Intent(notificationsActivity, NotificationsWebActivity.class));
                break;

            case 23: // RadioActivity: play the clicked station
                RadioListAdapter radioListAdapter = (RadioListAdapter) owner;
                RadioViewHolder radioHolder = (RadioViewHolder) extra;
                ScreenState radioScreen = radioListAdapter.state;
                int radioIndex = radioHolder.getAdapterPosition();
                RadioActivity radioActivity = (RadioActivity) radioScreen.owner;
                AppState.radioPosition = radioIndex;
                // AppState.radioList is emptied and then refilled from the activity's radios, so
                // at openPlayer time it mirrors that list and radioPosition indexes into it.
                if (!AppState.radioList.isEmpty()) {
                    AppState.radioList.clear();
                }
                AppState.radioList.addAll(radioActivity.radios);
                radioActivity.openPlayer();
                break;

            case 24: // category selection
                ChannelListAdapter2 categoryAdapter = (ChannelListAdapter2) owner;
                ShowBinder categoryHolder = (ShowBinder) extra;
                // The selection is stored as the category's id rather than its position. After the
                // full redraw the highlight follows that item even if rows are reordered.
                CategoryItem categoryItem = (CategoryItem) categoryAdapter.items.get(categoryHolder.getAdapterPosition());
                categoryAdapter.selectedId = categoryItem.id;
                categoryAdapter.notifyDataSetChanged();
                break;

            case 25: // DetailsSeriesActivity season row
                MultiRowAdapter seasonRowAdapter = (MultiRowAdapter) owner;
                SeasonViewHolder showHolder = (SeasonViewHolder) extra;
                List seasonItems = (List) seasonRowAdapter.items;
                // Rows whose item id is "0" ignore the tap. Every other row changes the season.
                if (!((SeasonItem) seasonItems.get(showHolder.getAdapterPosition())).id.equals("0")) {
                    SeriesController seriesCallback = (SeriesController) seasonRowAdapter.callback;
                    int clickedSeasonIndex = showHolder.getAdapterPosition();
                    DetailsSeriesActivity seriesActivity = seriesCallback.activity;
                    // The id check uses the adapter's items list, but the season id comes from the
                    // activity's seasons list at the same index, so both lists must keep the same
                    // order.
                    seriesActivity.seasonId = seriesActivity.seasons.get(clickedSeasonIndex).id;
                    // seasonId is assigned before loadEpisodes is called, so the episode load is
                    // made for the newly chosen season.
                    seriesActivity.loadEpisodes();
                    seasonRowAdapter.selectedPosition = showHolder.getAdapterPosition();
                    seasonRowAdapter.notifyDataSetChanged();
                }
                break;

            case 26: // SelectPlayerActivity: open the chosen login or player screen
                ListRowAdapter playerSelectAdapter = (ListRowAdapter) owner;
                PlayerSelectBinder playerSelectHolder = (PlayerSelectBinder) extra;
                MovieController selectController = (MovieController) playerSelectAdapter.host;
                int optionIndex = playerSelectHolder.getAdapterPosition();
                SelectPlayerActivity selectPlayerActivity = (SelectPlayerActivity) selectController.activity;
                ArrayList playerOptions = (ArrayList) selectController.items;
                // Options are told apart by the localized name of the row, and the first matching
                // string wins. A null name, or a name that matches none of them, leaves the screen
                // as it is.
                String title = ((LoginItem) playerOptions.get(optionIndex)).name;
                if (title != null) {
                    if (title.equals(selectPlayerActivity.getString(R.string.login_with_xtream_codes))) {
                        Intent intent = new Intent(selectPlayerActivity, SignInActivity.class);
                        // Together with finish(), FLAG_ACTIVITY_CLEAR_TOP keeps this selection
                        // screen off the back stack once a login path is chosen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "xtream");
                        selectPlayerActivity.startActivity(intent);
                        selectPlayerActivity.finish();
                    } else if (title.equals(selectPlayerActivity.getString(R.string._1_stream))) {
                        Intent intent = new Intent(selectPlayerActivity, SignInActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "stream");
                        selectPlayerActivity.startActivity(intent);
                        selectPlayerActivity.finish();
                    } else if (title.equals(selectPlayerActivity.getString(R.string.m3u_playlist))) {
                        Intent intent = new Intent(selectPlayerActivity, AddPlaylistActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "");
                        selectPlayerActivity.startActivity(intent);
                        selectPlayerActivity.finish();
                    } else if (title.equals(selectPlayerActivity.getString(R.string.login_with_device_id))) {
                        Intent intent = new Intent(selectPlayerActivity, SignInDeviceActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "");
                        selectPlayerActivity.startActivity(intent);
                        selectPlayerActivity.finish();
                    } else if (title.equals(selectPlayerActivity.getString(R.string.play_single_stream))) {
                        Intent intent = new Intent(selectPlayerActivity, AddSingleURLActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "");
                        selectPlayerActivity.startActivity(intent);
                        selectPlayerActivity.finish();
                    } else if (title.equals(selectPlayerActivity.getString(R.string.list_users))) {
                        Intent intent = new Intent(selectPlayerActivity, UsersListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "");
                        selectPlayerActivity.startActivity(intent);
                        selectPlayerActivity.finish();
                    } else if (title.equals(selectPlayerActivity.getString(R.string._downloads))) {
                        selectPlayerActivity.startActivity(new Intent(selectPlayerActivity, DownloadActivity.class));
                    } else if (title.equals(selectPlayerActivity.getString(R.string._local_storage))) {
                        new Preferences(selectPlayerActivity);
                        // The login type "videos" is written to this named preferences file with
                        // apply before LocalStorageActivity starts.
                        SharedPreferences.Editor localEditor = selectPlayerActivity
                                .getSharedPreferences("APPLICATION_ID_sp_streambox5", Context.MODE_PRIVATE).edit();
                        localEditor.putString("login_type", "videos");
                        localEditor.apply();
                        Intent intent = new Intent(selectPlayerActivity, LocalStorageActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "");
                        selectPlayerActivity.startActivity(intent);
                        selectPlayerActivity.finish();
                    } else if (title.equals(selectPlayerActivity.getString(R.string.login_with_activation_code))) {
                        Intent intent = new Intent(selectPlayerActivity, SignInCodeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "");
                        selectPlayerActivity.startActivity(intent);
                        selectPlayerActivity.finish();
                    }
                }
                break;

            case 27: // MovieCardAdapter selection
                MovieCardAdapter vodEpisodeAdapter = (MovieCardAdapter) owner;
                GridMovieViewHolder vodItemHolder = (GridMovieViewHolder) extra;
                // Here the listener must be a SeasonBinder, and the grid position is reported to
                // it as the selected episode.
                SeasonBinder vodListener = (SeasonBinder) vodEpisodeAdapter.listener;
                vodListener.onEpisodeSelected(vodItemHolder.getAdapterPosition());
                break;

            case 28: // SignInActivity login type row
                MultiRowAdapter signInAdapter = (MultiRowAdapter) owner;
                SignInBinder signInHolder = (SignInBinder) extra;
                // In this adapter the roles are reversed: items holds the ScreenState and host
                // holds the ArrayList of SignInItem rows.
                ScreenState signInScreen = (ScreenState) signInAdapter.items;
                SignInItem signInItem = (SignInItem) ((ArrayList) signInAdapter.host).get(signInHolder.getAdapterPosition());
                int signInIndex = signInHolder.getAdapterPosition();
                SignInActivity signInActivity = (SignInActivity) signInScreen.owner;
                // A non-empty message hides the progress bar and shows the text. A null item or an
                // empty message shows the progress bar instead and clears the text only if the bar
                // was hidden, so a message already on screen is not cleared again.
                if (signInItem != null && !TextUtils.isEmpty(signInItem.message)) {
                    signInActivity.progressBar.setVisibility(View.GONE);
                    signInActivity.messageText.setText(signInItem.message);
                } else {
                    if (signInActivity.progressBar.getVisibility() == View.GONE) {
                        signInActivity.messageText.setText("");
                    }
                    signInActivity.progressBar.setVisibility(View.VISIBLE);
                }
                // The highlight is applied to the activity's adapter and not to the clicked one,
                // and isTvBox is set to true before the redraw.
                MultiRowAdapter signInRowAdapter = signInActivity.adapter;
                signInRowAdapter.selectedPosition = signInIndex;
                signInRowAdapter.isTvBox = true;
                signInRowAdapter.notifyDataSetChanged();
                break;

            default: // CatchUpEpgActivity day row
                MultiRowAdapter catchUpRowAdapter = (MultiRowAdapter) owner;
                SeasonViewHolder dayHolder = (SeasonViewHolder) extra;
                List dayItems = (List) catchUpRowAdapter.items;
                // Default branch for every kind without its own case. As with seasons, a row whose
                // id is "0" ignores the tap.
                if (!((SeasonItem) dayItems.get(dayHolder.getAdapterPosition())).id.equals("0")) {
                    CatchUpController dayController = (CatchUpController) catchUpRowAdapter.callback;
                    int dayIndex = dayHolder.getAdapterPosition();
                    CatchUpEpgActivity dayActivity = dayController.activity;
                    // The day is read from the activity's episodes list by the adapter index, so
                    // that list must stay in step with the adapter's items.
                    SeasonItem selectedDay = dayActivity.episodes.get(dayIndex);
                    // A CatchUpTask loads the chosen day for the activity. The highlight moves
                    // right after execute is called.
                    new CatchUpTask(dayActivity, selectedDay).execute();
                    catchUpRowAdapter.selectedPosition = dayHolder.getAdapterPosition();
                    catchUpRowAdapter.notifyDataSetChanged();
                }
                break;

        }
    }

    /**
     * Builds a dispatcher for a list row. The adapter becomes owner and the holder becomes extra,
     * which is the pair the list branches cast, while kind still selects the branch, so the
     * adapter and holder must be the concrete types that branch expects.
     */
    public ClickDispatcher(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, Serializable serializable, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.extra = holder;
    }

}
