/*
 * Toggles a wallpaper's favorite state on a debounced click. If the bean's image string is already
 * in PrefStore.favorites, it hides the animation, shows the default icon and unmarks the bean, and
 * it removes the row while the adapter's loading flag is set. Otherwise it shows the animation
 * view and swaps in the light icon. It then plays a one-shot Lottie animation whose listener gets
 * the adapter, icon and view, and marks the bean.
 */
package app.widget.core;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.adapter.WallPaperListAdapter;
import com.dl.niuniu.small.widget.bean.StaticWallListBean;

public class FavoriteClickHandler extends DebouncedClickListener {
    public final LottieAnimationView animView;
    public final WallPaperListAdapter adapter;
    public final StaticWallListBean.StaticWallListDetailBean bean;
    public final ImageView favIcon;
    public final BaseViewHolder holder;

    @Override
    public void onSafeClick(View view) {
        String img = this.bean.getImg();
        // Membership is keyed by the image string, so beans with the same image share one favorite
        // state.
        if (PrefStore.favorites.contains(img)) {
            // 4 is View.INVISIBLE and 0 is View.VISIBLE, so only one of the animation and the icon
            // shows at a time.
            this.animView.setVisibility(4);
            this.favIcon.setVisibility(0);
            this.favIcon.setImageResource(R.drawable.vector_favorite_default);
            PrefStore.setFavorite(this.bean, false);
            ErrorLogger.log(StringPool.get(""));
            // With loading set, the item is taken out of the adapter data and its removal is
            // notified, so the list drops that row in place.
            if (this.adapter.loading) {
                this.adapter.getData().remove(this.holder.getAdapterPosition());
                this.adapter.notifyItemRemoved(this.holder.getAdapterPosition());
                return;
            }
            return;
        }
        this.animView.setVisibility(0);
        this.favIcon.setVisibility(4);
        this.favIcon.setImageResource(R.drawable.vector_favorite_light);
        WallPaperListAdapter wallPaperListAdapter = this.adapter;
        ImageView imageView = this.favIcon;
        LottieAnimationView lottieAnimationView = this.animView;
        lottieAnimationView.setAnimation(StringPool.get(""));
        FavoriteAnimListener listener = new FavoriteAnimListener(wallPaperListAdapter, imageView, lottieAnimationView);
        lottieAnimationView.addAnimatorListener(listener);
        // A repeat count of 0 plays the animation once.
        lottieAnimationView.setRepeatCount(0);
        lottieAnimationView.playAnimation();
        PrefStore.setFavorite(this.bean, true);
        ErrorLogger.log(StringPool.get(""));
    }

    public FavoriteClickHandler(WallPaperListAdapter wallPaperListAdapter, StaticWallListBean.StaticWallListDetailBean staticWallListDetailBean, LottieAnimationView lottieAnimationView, ImageView imageView, BaseViewHolder baseViewHolder) {
        this.adapter = wallPaperListAdapter;
        this.bean = staticWallListDetailBean;
        this.animView = lottieAnimationView;
        this.favIcon = imageView;
        this.holder = baseViewHolder;
    }
}
