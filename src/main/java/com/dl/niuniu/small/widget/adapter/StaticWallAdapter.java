/*
 * Shows wallpaper items whose cover image and playback both use the item's paper URL, with a
 * download control for wall type 1. One item at a time plays through a single shared VideoPlayer
 * whose TextureView moves into the container of the item onViewAction reports. Playback exists
 * only in playMode 1: only then are the player and view created, and playVideo returns in playMode
 * 2. onViewAction sets currentHolder and playingPosition, which playVideo, the player callbacks
 * and playFirst depend on.
 */
package com.dl.niuniu.small.widget.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import app.widget.core.VideoWallPrefs;
import app.widget.core.StaticWallClickListener;
import app.widget.core.StringDecoder;
import app.widget.core.VideoPlayer;
import app.widget.core.WallItemClickListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.StaticWallListBean;
import com.dl.niuniu.small.widget.ui.view.VideoLoadingProgressbar;
import com.dl.niuniu.small.widget.ui.view.media.VideoPlayAdapter;

import java.util.List;

public class StaticWallAdapter extends VideoPlayAdapter {
    /**
     * Stays -1 until onViewAction runs; playFirst returns while it is -1.
     */
    public int playingPosition = -1;
    /**
     * Read once from preferences at construction, empty by default, and compared with each item's
     * paper URL when binding.
     */
    public String playingUrl;
    /**
     * The player and the texture view both stay null unless playMode is 1.
     */
    public VideoPlayer player;
    public TextureView textureView;
    public boolean isPaused = false;
    /**
     * A holder built around the view passed to onViewAction; the player callbacks read it when
     * they fire.
     */
    public WallViewHolder currentHolder;
    public int playMode = 1;
    public final Context context;
    public final List<StaticWallListBean.StaticWallListDetailBean> dataList;

    public interface StaticWallItemClickListener {
        public void onItemClick(StaticWallListBean.StaticWallListDetailBean bean);
    }

    public StaticWallItemClickListener itemClickListener;

    public StaticWallAdapter(Context context, List<StaticWallListBean.StaticWallListDetailBean> dataList, int playMode) {
        playingUrl = ((SharedPreferences) VideoWallPrefs.INSTANCE.getPrefs().getValue()).getString(StringDecoder.decode(""), "");
        this.playMode = playMode;
        this.context = context;
        this.dataList = dataList;
        if (playMode == 1) {
            player = new VideoPlayer();
            textureView = new TextureView(context);
            player.setTextureView(textureView);
        }
    }

    //播放
    public final void playVideo(String url) {
        // Returns without touching any view when there is no player, no current item, or playMode
        // is 2.
        if (player == null || currentHolder == null || playMode == 2) {
            return;
        }
        player.reset();
        // The loading bar stays visible until the start, pause or reset callback hides it;
        // completion replays without hiding it.
        currentHolder.loadingBar.setVisibility(View.VISIBLE);
        player.listener = new VideoPlayer.PlayerListener() {
            @Override
            public void onStart() {
                currentHolder.coverView.setVisibility(View.GONE);
                currentHolder.loadingBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onProgress(float percent) {

            }

            @Override
            public void onPause() {
                currentHolder.loadingBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onComplete() {
                // Restarting on completion loops the wallpaper video.
                player.replay();
            }

            @Override
            public void onReset() {
                currentHolder.coverView.setVisibility(View.VISIBLE);
                currentHolder.loadingBar.setVisibility(View.INVISIBLE);
            }
        };

        // The shared TextureView can have only one parent, so it is removed from its previous
        // FrameLayout before being added to this item's container; it stays put if it is already
        // there.
        if (textureView.getParent() != currentHolder.videoContainer) {
            if (textureView.getParent() != null) {
                ((FrameLayout) textureView.getParent()).removeView(textureView);
            }
            currentHolder.videoContainer.addView(textureView);
        }
        player.setDataSource(url);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WallViewHolder videoViewHolder = (WallViewHolder) holder;
        // RESOURCE makes Glide cache the decoded, transformed image rather than the source data.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        StaticWallListBean.StaticWallListDetailBean bean = dataList.get(position);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(bean.getPaperUrl());
        requestBuilder.apply(options);
        requestBuilder.into(videoViewHolder.coverView);
        videoViewHolder.titleView.setOnClickListener(new WallItemClickListener(StaticWallAdapter.this, bean));

        // Only wall type 1 shows the download view with its handler; every other type hides it.
        if(bean.getWallType() == 1){
            videoViewHolder.downloadView.setVisibility(View.VISIBLE);
            videoViewHolder.downloadView.setOnClickListener(new StaticWallClickListener(StaticWallAdapter.this, bean));
        }else{
            videoViewHolder.downloadView.setVisibility(View.GONE);
        }

            // The nickname is hidden for every item.
            videoViewHolder.nicknameView.setVisibility(View.GONE);

        // The title text depends on whether this item's paper URL equals the URL read from
        // preferences at construction.
        if (TextUtils.equals(playingUrl, bean.getPaperUrl())) {
            videoViewHolder.titleView.setText(StringDecoder.decode(""));
        } else {
            videoViewHolder.titleView.setText(StringDecoder.decode(""));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_video, parent, false);
        return new WallViewHolder(view);
    }

    /**
     * Receives the position and view of the item to play, wraps the view in a new holder and plays
     * that item's paper URL.
     */
    @Override
    public void onViewAction(int position, View view) {
        playingPosition = position; // 播放位置
        currentHolder = new WallViewHolder(view);
        playVideo(dataList.get(position).getPaperUrl()); // 播放
    }

    public static class WallViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final View downloadView;
        public final TextView nicknameView;
        public final FrameLayout videoContainer;
        public final ImageView coverView;

        public final VideoLoadingProgressbar loadingBar;

        public WallViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_main_video_tv);
            videoContainer = itemView.findViewById(R.id.flVideo);
            coverView = itemView.findViewById(R.id.ivCover);
            loadingBar = itemView.findViewById(R.id.pbLoading);
            nicknameView = itemView.findViewById(R.id.tvNickname);
            downloadView = itemView.findViewById(R.id.item_main_video_download);
        }
    }

    /**
     * Only after some onViewAction has run, this plays item 0's paper URL into the holder that
     * call set; an empty list makes get(0) throw.
     */
    public void playFirst() {
        if (playingPosition == -1) {
            return;
        }
        playingPosition = 0; // 播放位置
        playVideo(dataList.get(0).getPaperUrl()); // 播放
    }
}
