/*
 * Shows the user's picked media as a grid, with a trailing null entry in mediaList that acts as
 * the add tile and opens the PictureSelector gallery. setArguments seeds the limits and any
 * earlier picks, and then onCreateView builds the list through initRecyclerView. Later picks come
 * back in onActivityResult, which takes the tile out, appends the results and puts the tile back.
 * The mode is kept in mimeType: image mode shows up to maxNum tiles and video mode shows one tile,
 * and the mode can change while a video item is bound or from the type dialog. Added picks and
 * deletions both report mediaList to the registered OnMediaSelectListener.
 */
package com.gartenix.android.view.activity.manager.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gartenix.android.R;
import com.gartenix.android.utils.VideoUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class SelectImgFragment extends Fragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private SelectImgAdapter adapter;
    /**
     * Holds the selected media followed by one null entry, which the adapter draws as the add
     * tile; code that reads or drops the last element relies on that tile being there.
     */
    private ArrayList<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Upper bound on selected images; it also sets the grid width (one column when 1, otherwise
     * three) and the remaining picker quota.
     */
    private int maxNum = 1;
    /**
     * When true and nothing is selected yet, tapping the add tile asks whether to pick photos or a
     * video instead of opening the picker directly.
     */
    private boolean hasVideo;
    /**
     * Current picker mode; it starts as image and switches to video when a video item is bound or
     * chosen in the dialog, and only the dialog's album option sets it back to image.
     */
    private int mimeType = PictureMimeType.ofImage();
    private ActionSheetDialog actionSheetDialog;
    /**
     * Pulls a frame from local videos to use as their thumbnail.
     */
    private final VideoUtils videoUtils = new VideoUtils("fm_shop");

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片、视频、音频选择结果回调
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Reached only for an OK result of the CHOOSE_REQUEST started by openPicker; a
            // cancelled pick leaves the list unchanged.
            ArrayList<LocalMedia> selected = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
            // Drops the trailing add tile so new picks land before it: [a, null] plus picks b and
            // c becomes [a, b, c], and the tile is added back after that.
            mediaList.remove(mediaList.size() - 1);
            mediaList.addAll(selected);
            // At this point mediaList holds only real media; the tile is appended right after this
            // call.
            notifyMediaSelected();
            mediaList.add(null);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_img, container, false);
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding, which nulls recyclerView until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so notifyMediaSelected stops calling the host after detach.
        this.mediaSelectListener = null;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Arguments must arrive before onCreateView, because initRecyclerView reads maxNum for the
        // column count and appends the add tile after these items.
        if (args != null) {
            this.hasVideo = args.getBoolean("hasVideo", false);
            this.maxNum = args.getInt("maxNum", 1);
            // Earlier picks are appended as they are; the add tile is added later by
            // initRecyclerView.
            if (args.containsKey("imgList")) {
                ArrayList<LocalMedia> selected = args.getParcelableArrayList("imgList");
                mediaList.addAll(selected);
            }
        }
    }

    /**
     * Draws each entry as either the add tile or a media thumbnail and routes taps on the add,
     * delete and image views back into the fragment's state.
     */
    public class SelectImgAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

        public SelectImgAdapter(int layoutResId, @Nullable List<LocalMedia> data) {
            // The layoutResId argument is ignored; the item layout is always ly_item_add_img.
            super(R.layout.ly_item_add_img, data);
            setOnItemClickListener(this);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LocalMedia item) {
            SimpleDraweeView image = helper.getView(R.id.ivImage);
            ImageView ivAdd = helper.getView(R.id.ivAdd);
            ImageView ivDelete = helper.getView(R.id.ivDelete);
            ImageView ivPlay = helper.getView(R.id.ivPlay);
            // Taps on these three views reach onItemChildClick; whole-item clicks do nothing.
            helper.addOnClickListener(R.id.ivImage, R.id.ivAdd, R.id.ivDelete);
            // A null entry is the add tile, so only the plus icon shows.
            if (item == null) {
                image.setVisibility(View.GONE);
                ivDelete.setVisibility(View.GONE);
                ivAdd.setVisibility(View.VISIBLE);
            } else {
                image.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.VISIBLE);
                ivAdd.setVisibility(View.GONE);
                if (item.getMimeType() == PictureMimeType.ofVideo()) {
                    // Binding a video switches the whole fragment into video mode, which changes
                    // getItemCount and what the add and image taps do.
                    mimeType = PictureMimeType.ofVideo();
                    Uri parse = null;
                    // Remote videos get a thumbnail by appending a fixed snapshot query string to
                    // their path; if decoding throws, parse stays null and the view gets a null
                    // Uri.
                    if (item.getPictureType().contains("http")) {
                        try {
                            parse = Uri.parse(item.getPath() + URLDecoder.decode("?spm=a2c4g.11186623.2.1.yjOb8V&x-oss-process=video/snapshot,t_7000,f_jpg,w_800,h_600,m_fast", "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Local videos get a frame extracted and saved into MediaStore images; a
                        // null return from insertImage leaves the thumbnail Uri null.
                        Bitmap reducedBitmap = videoUtils.extractFrame(item.getPath());
                        String imageUrl = MediaStore.Images.Media
                                .insertImage(getActivity().getContentResolver(), reducedBitmap, null, null);
                        parse = imageUrl != null ? Uri.parse(imageUrl) : null;
                    }
                    image.setImageURI(parse);
                    ivPlay.setVisibility(View.VISIBLE);
                } else if (item.getMimeType() == PictureMimeType.ofImage()) {
                    // Images whose picture type is exactly "http" load from their path; all others
                    // load the compressed file, which openPicker asks for by turning compression
                    // on.
                    if (item.getPictureType().equals("http")) {
                        Uri uri = Uri.parse(item.getPath());
                        image.setImageURI(uri);
                    } else {
                        Uri uri = Uri.parse("file://" + item.getCompressPath());
                        image.setImageURI(uri);
                    }

                    ivPlay.setVisibility(View.GONE);
                }


            }
        }

        @Override
        public int getItemCount() {
            // Image mode shows at most maxNum entries, so a full list pushes the add tile out of
            // the count: with maxNum 3, [a, b, null] shows three tiles including the add tile,
            // while [a, b, c, null] shows only a, b and c.
            if (mimeType == PictureMimeType.ofImage()) {
                return mediaList.size() > maxNum ? maxNum : mediaList.size();
            } else {
                // Video mode shows one tile, the first entry, which is the video when one is
                // selected and the add tile otherwise.
                return 1;
            }

        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            switch (view.getId()) {
                case R.id.ivAdd:
                    // A size above 1 means media is already selected, so the current mode is kept;
                    // the type dialog appears only for an empty selection when video is allowed.
                    if (mediaList.size() > 1 || !(hasVideo)) {
                        if (mimeType == PictureMimeType.ofImage()) {
                            // The quota is maxNum minus the real items, with the +1 making up for
                            // the add tile: maxNum 9 and [a, b, null] give 9 + 1 - 3 = 7.
                            openPicker(PictureMimeType.ofImage(), maxNum + 1 - mediaList.size());
                        } else if (mimeType == PictureMimeType.ofVideo()) {
                            openPicker(PictureMimeType.ofVideo(), 1);
                        }
                    } else {
                        showMediaTypeDialog();
                    }
                    break;
                case R.id.ivDelete:
                    // Removes the tapped entry from the adapter's data and then reports mediaList
                    // to the listener.
                    getData().remove(position);
                    notifyItemRemoved(position);
                    notifyMediaSelected();
                    break;
                case R.id.ivImage:
                    LocalMedia localMedia = getData().get(position);
                    // In video mode the tapped path is played; otherwise images are previewed from
                    // a copy of the data without its last entry, the add tile, so the tapped
                    // position still lines up.
                    if (mimeType == PictureMimeType.ofVideo()) {
                        //预览视频
                        PictureSelector.create(SelectImgFragment.this).externalPictureVideo(localMedia.getPath());
                    } else {
                        //预览图片
                        PictureSelector.create(SelectImgFragment.this)
                                .externalPicturePreview(position, new ArrayList<LocalMedia>(getData().subList(0, getData().size() - 1)));
                    }

                    break;
            }
        }
    }


    /**
     * Set by the host through setOnMediaSelectListener and cleared in onDetach;
     * notifyMediaSelected skips the call while it is null.
     */
    private OnMediaSelectListener mediaSelectListener;

    public void setOnMediaSelectListener(OnMediaSelectListener listener) {
        this.mediaSelectListener = listener;
    }

    public interface OnMediaSelectListener {
        void onMediaSelected(ArrayList<LocalMedia> selectedMedia);
    }

    /**
     * Each call appends a null add-tile unless the list already ends with one. Callers should
     * still pass a list without one.
     */
    private void initRecyclerView() {

        if (adapter == null) {
            adapter = new SelectImgAdapter(0, null);
        }
        // The layout manager and adapter are attached once per view, so repeat calls only refresh
        // the data; recyclerView is null until onCreateView binds it.
        if (recyclerView != null && recyclerView.getAdapter() != adapter) {

            // A single-image picker uses one column, and any other maxNum uses a three-column
            // grid.
            GridLayoutManager manager = new GridLayoutManager(getContext(), maxNum != 1 ? 3 : 1);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
        }
        if (mediaList.isEmpty() || mediaList.get(mediaList.size() - 1) != null) {
            mediaList.add(null);
        }
        adapter.setNewData(mediaList);

    }


    private void notifyMediaSelected() {
        if (this.mediaSelectListener != null) {
            this.mediaSelectListener.onMediaSelected(mediaList);
        }
    }

    private void showMediaTypeDialog() {
        final String[] strs = {"相册", "视频"};
        // The dialog is built once and reused, but its item listener is replaced every time it is
        // shown.
        if (actionSheetDialog == null) {
            actionSheetDialog = new ActionSheetDialog(getContext(), strs, null);
        }

        actionSheetDialog.isTitleShow(false).show();
        actionSheetDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The album choice switches to image mode with the remaining quota; any other
                // choice switches to video mode with room for one clip.
                if (strs[position].contains("相册")) {
                    mimeType = PictureMimeType.ofImage();
                    openPicker(PictureMimeType.ofImage(), maxNum + 1 - mediaList.size());
                } else {
                    mimeType = PictureMimeType.ofVideo();
                    openPicker(PictureMimeType.ofVideo(), 1);
                }
                actionSheetDialog.dismiss();
            }
        });

    }


    /**
     * Replaces the whole selection with the given list without notifying the listener, then
     * rebinds through initRecyclerView.
     */
    public void setSelectedMedia(ArrayList<LocalMedia> selectedmedias) {
        mediaList.clear();
        mediaList.addAll(selectedmedias);
        initRecyclerView();
    }

    /**
     * Opens the gallery for result under CHOOSE_REQUEST, the code onActivityResult checks; the
     * maxNum parameter hides the field and carries the remaining quota, not the overall limit.
     */
    private void openPicker(int mimeType, int maxNum) {

        PictureSelector.create(SelectImgFragment.this)
                .openGallery(mimeType)
                .maxSelectNum(maxNum)// 最大图片选择数量 int
                .compress(true)// 是否压缩 true or false
                .videoMaxSecond(16)// 显示多少秒以内的视频or音频也可适用 int
                .recordVideoSecond(15)//视频秒数录制 int
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

}
