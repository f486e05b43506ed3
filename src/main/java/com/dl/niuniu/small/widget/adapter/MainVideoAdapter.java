/*
 * Shows video items with a cover image, an optional nickname and a title text, and plays one item
 * at a time through one shared VideoPlayer. Its TextureView is moved into the container of
 * whichever item onViewAction reports. Playback exists only in playMode 2: only then are the
 * player and view created, and playVideo returns early in any other mode. onViewAction sets
 * currentHolder and playingPosition, and playVideo, the player callbacks and playFirst all depend
 * on them, so it must run first.
 */
package com.dl.niuniu.small.widget.adapter;

import app.widget.core.AppLog2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import app.widget.core.VideoWallPrefs;
import app.widget.core.StringDecoder;
import app.widget.core.VideoItemClickListener;
import app.widget.core.VideoPlayer;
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

public class MainVideoAdapter extends VideoPlayAdapter {
    /**
     * Stays -1 until onViewAction runs; playFirst does nothing while it is -1.
     */
    public int playingPosition = -1;
    /**
     * Read once from preferences when the adapter is built, defaulting to empty; each bind
     * compares it with the item's video URL.
     */
    public String playingUrl;
    /**
     * The player and the texture view both stay null unless playMode is 2.
     */
    public VideoPlayer player;
    public TextureView textureView;
    /**
     * Set by pause() and cleared by the player's onStart callback, so repeated pause calls reach
     * the player only once per playback.
     */
    public boolean isPaused = false;
    /**
     * Built fresh around the view passed to onViewAction, not taken from the RecyclerView's bound
     * holders.
     */
    public VideoViewHolder currentHolder;
    public int playMode = 1;
    public final Context context;
    public final List<StaticWallListBean.StaticWallListDetailBean> dataList;
    public interface MainVideoItemClickListener {
        public void onItemClick(StaticWallListBean.StaticWallListDetailBean bean);
    }
    public MainVideoItemClickListener itemClickListener;
    public MainVideoAdapter(Context context1, List<StaticWallListBean.StaticWallListDetailBean> dataList, int playMode) {
        playingUrl = ((SharedPreferences) VideoWallPrefs.INSTANCE.getPrefs().getValue()).getString(StringDecoder.decode(""), "");
        this.playMode = playMode;
        context = context1;
        this.dataList = dataList;
        if (playMode == 2) {
            player = new VideoPlayer();
            textureView = new TextureView(context1);
            player.setTextureView(textureView);
        }
        AppLog2.log(StringDecoder.decode("") + playMode);
    }

    //播放
    public final void playVideo(String url) {
        // With no player, no current item, or playMode 1, the only effect is hiding the current
        // item's loading line.
        if (player == null || currentHolder == null||playMode==1) {
            if(currentHolder!=null)  currentHolder.lineView.setVisibility(View.INVISIBLE);

            return;
        }
        AppLog2.log(StringDecoder.decode("") + url);
        player.reset();
        // The line stays visible as a loading indicator until the start, pause, complete or reset
        // callback hides it.
        currentHolder.lineView.setVisibility(View.VISIBLE);
        // The callbacks read currentHolder when they fire, not when they are created, so after a
        // later onViewAction they update the newer item's views.
        player.listener = new VideoPlayer.PlayerListener() {
            @Override
            public void onStart() {
                isPaused = false;
                currentHolder.coverView.setVisibility(View.GONE);
                currentHolder.lineView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onProgress(float percent) {

            }

            @Override
            public void onPause() {
                currentHolder.lineView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onComplete() {
                currentHolder.lineView.setVisibility(View.INVISIBLE);
                // Restarting on completion makes the video loop.
                player.replay();
            }

            @Override
            public void onReset() {
                currentHolder.coverView.setVisibility(View.VISIBLE);
                currentHolder.lineView.setVisibility(View.INVISIBLE);
            }
        };

        // A view can have only one parent, so the shared TextureView is removed from its previous
        // FrameLayout before being added here; if it is already in this container nothing moves.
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
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        // RESOURCE makes Glide cache the decoded and transformed image rather than the source
        // data.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        StaticWallListBean.StaticWallListDetailBean bean = dataList.get(position);
        RequestBuilder<Drawable> requestBuilder= Glide.with(context).load(bean.getImg());
        requestBuilder.apply(options);
        requestBuilder.into(videoViewHolder.coverView);
        videoViewHolder.titleView.setOnClickListener(new VideoItemClickListener(MainVideoAdapter.this, bean));
        // A null or empty title hides the nickname view.
        if (TextUtils.isEmpty(bean.getTitle())) {
            videoViewHolder.nicknameView.setVisibility(View.GONE);

        } else {
            videoViewHolder.nicknameView.setVisibility(View.VISIBLE);
            videoViewHolder.nicknameView.setText(bean.getTitle());
        }
         // The title text depends on whether this item's video URL equals the URL read from
         // preferences at construction.
         if(TextUtils.equals(playingUrl,bean.getVideoUrl())){
             videoViewHolder.titleView.setText(StringDecoder.decode(""));
         }else{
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
        return new VideoViewHolder(view);
    }

    public void pause() {
        // Does nothing in playMode 1, where no player exists.
        if (player == null) return;

        if (isPaused) {
            return;
        }
        // If pause throws, the error is logged and isPaused stays false, so a later call tries
        // again.
        try {
            player.pause();
            isPaused = true;
            AppLog2.log(StringDecoder.decode(""));
        } catch (Exception e) {
            AppLog2.log(StringDecoder.decode("") + e.getMessage());
        }
    }

    @Override
    public void onViewAction(int position, View view) {
        playingPosition = position; // 播放位置
        currentHolder = new VideoViewHolder(view);
        playVideo(dataList.get(position).getVideoUrl()); // 播放
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView nicknameView;
        public final FrameLayout videoContainer;
        public final ImageView coverView;
        public final View lineView;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_main_video_tv);
            videoContainer =itemView.findViewById(R.id.flVideo);
            coverView = itemView.findViewById(R.id.ivCover);
            VideoLoadingProgressbar progressView = itemView.findViewById(R.id.pbLoading);
            nicknameView = itemView.findViewById(R.id.tvNickname);
            lineView = itemView.findViewById(R.id.rlLine);
        }
    }
    /**
     * Only after some onViewAction has run, this plays the first item's URL into whatever holder
     * that call set; an empty list makes get(0) throw.
     */
    public void playFirst() {
        if (playingPosition == -1) {
            return;
        }
        playingPosition = 0; // 播放位置
        playVideo(dataList.get(0).getVideoUrl()); // 播放
    }

}
