/*
 * Shows a grid of picked media (LocalMedia) followed by an add tile, up to a maximum count.
 * getItemCount and getItemViewType together put the add tile at index mediaList.size() while the
 * list is below maxSelectNum, and drop it once the limit is reached. Binding the add tile loads a
 * plus image and sends taps to onAddPicClickListener. Binding a media tile picks the cut,
 * compressed or original path and shows a play icon for video; tapping the tile's layout deletes
 * it from mediaList in place. The list object is shared with callers through setMediaList and
 * getMediaList, so they see these removals.
 */
package com.gartenix.android.view.adapter.perioherystore;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gartenix.android.R;
import com.gartenix.android.currency.glide.GlideImgManager;
import com.gartenix.android.utils.UIUtils;
import com.gartenix.android.utils.viewfind.ViewFindUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DisplayAdapter extends RecyclerView.Adapter<DisplayAdapter.DisPlayHolder> {
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * The default limit is nine tiles. setMaxSelectNum changes it, and the new value is used the
     * next time the item count is read.
     */
    private int maxSelectNum = 9;
    private Context context;
    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener addPicClickListener;
    private LayoutInflater inflater;
    /**
     * Optional. It is attached only to media tiles bound after it is set.
     */
    protected OnItemClickListener itemClickListener;

    public DisplayAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.addPicClickListener = onAddPicClickListener;
    }

    public static final int TYPE_ITEM = 2;
    public static final int TYPE_ADD = 1;

    /**
     * The add tile sits at index size: with 3 items it is position 3, and with a null list it is
     * the only tile, position 0.
     */
    private boolean isAddItem(int position) {
        return position == (mediaList == null ? 0 : mediaList.size());
    }

    /**
     * Replaces the list and redraws everything. setMediaList does the same swap without redrawing,
     * so after it callers must call refresh().
     */
    public void setMediaListAndNotify(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
        notifyDataSetChanged();
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    @Override
    public int getItemCount() {
        // With no list, only the add tile is shown, at position 0.
        if (mediaList == null) {
            return 1;
        }
        // Example with maxSelectNum 9: four items give five tiles, with the add tile last; nine
        // items give nine tiles and no add tile.
        if (mediaList.size() < maxSelectNum) {
            return mediaList.size() + 1;
        } else {
            return mediaList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddItem(position)) {
            return TYPE_ADD;
        }
        return TYPE_ITEM;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置选择的图片集合
     *
     * @param medias
     */
    public void setMediaList(List<LocalMedia> medias) {
        this.mediaList = medias;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public List<LocalMedia> getMediaList() {
        return mediaList;
    }

    @Override
    @NonNull
    public DisplayAdapter.DisPlayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types share one layout. onBindViewHolder sets them apart by hiding or showing
        // the inner layout.
        View view = inflater.inflate(R.layout.ad_display, parent, false);
        DisPlayHolder holder = new DisPlayHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DisplayAdapter.DisPlayHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // Builds an android.resource URI in this app's package for the plus image.
            String url = "android.resource://" + UIUtils.getPackageName2() + "/mipmap/2131165275";
            //加号
            GlideImgManager.loadImage(context, url, R.mipmap.ic_deaulf_display_imge
                    , R.mipmap.ic_deaulf_display_imge, holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no null check here, so the listener passed to the constructor must
                    // be non-null by the time the add tile is tapped.
                    addPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE hides the add tile's inner layout so it cannot be tapped for delete, while
            // keeping its space in the tile.
            holder.layout.setVisibility(View.INVISIBLE);
        } else {
            holder.layout.setVisibility(View.VISIBLE);
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because earlier removals shift rows.
                    // NO_POSITION means the row is already being removed, so the click is ignored.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        mediaList.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                        // Rebinds from the removed index to the end so later rows pick up their
                        // new positions. For example, removing index 1 of four items leaves three
                        // and refreshes from index 1 on.
                        notifyItemRangeChanged(adapterPosition, mediaList.size());
                    }
                }
            });
            LocalMedia media = mediaList.get(position);
            int mimeType = media.getMimeType();
            String path = "";
            // Path choice: a cut but uncompressed item shows the cut file, any compressed item
            // shows the compressed file, and everything else uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            if (media.isCompressed()) {
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", media.getPath());

            PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            // Only video shows the play icon. GONE rather than INVISIBLE means the icon takes no
            // space on other tiles.
            holder.playIcon.setVisibility(mimeType == PictureMimeType.ofVideo()
                    ? View.VISIBLE : View.GONE);

            // Audio has no image to load, so a fixed placeholder drawable is shown instead.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.audio_placeholder);
            } else {
                GlideImgManager.loadImage(context, path
                        ,  R.mipmap.ic_deaulf_display_imge
                        , R.mipmap.ic_deaulf_display_imge, holder.imageView, 1, 6);
            }

            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time and passed on unchanged, even when it
                        // is NO_POSITION during a removal.
                        int adapterPosition = holder.getAdapterPosition();
                        itemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }

    }


    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Holds the four views of ad_display. They are looked up once per holder, so binding does not
     * search the view tree again.
     */
    class DisPlayHolder extends RecyclerView.ViewHolder {
        /**
         * 播放视频
         */
        public View playIcon;
        public ImageView imageView, deleteImage;
        public AutoLinearLayout layout;

        public DisPlayHolder(View itemView) {
            super(itemView);
            playIcon = ViewFindUtils.find(itemView, R.id.iv_play);
            imageView = ViewFindUtils.find(itemView, R.id.display_imge);
            deleteImage = ViewFindUtils.find(itemView, R.id.display_delete);
            layout = ViewFindUtils.find(itemView, R.id.display_layout);
        }
    }

    /**
     * 接口-点击事件
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
