/*
 * Hosts three mutually exclusive panels inflated into itself: a spinner, a no-network page and a
 * load-failed page. The show methods each make one panel visible, and hideAll hides all three. The
 * retry button on either error page calls the same OnReloadListener.
 */
package com.gartenix.android.view.wiget.dialog.loading;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartenix.android.R;

public  class LoadingFramelayout extends FrameLayout {

    private final LinearLayout notNetLayout;

    private RelativeLayout loadingLayout;

    private final LinearLayout loadFailLayout;

    private TextView notNetOperateView,loadFailOperateView;

    private OnReloadListener reloadListener;

    /**
     * This Context-only constructor is the one constructor this class has, so it is built in code
     * rather than inflated from XML attributes.
     */
    public LoadingFramelayout(@NonNull Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_frame_loading,this);

        notNetLayout = (LinearLayout) view.findViewById(R.id.linear_not_net_work);
        // Both error panels reuse the same child ids, so each child is looked up inside its own
        // panel rather than from the root view.
        notNetOperateView = (TextView) notNetLayout.findViewById(R.id.tv_empty_page_operate);
        notNetOperateView.setText(context.getResources().getString(R.string.reload));
        ((ImageView) notNetLayout.findViewById(R.id.image_empty_icon)).setImageResource(R.mipmap.no_net_work);
        ((TextView) notNetLayout.findViewById(R.id.tv_empty_page_prompt_one)).setText(context.getResources().getString(R.string.not_net_work_1));
        ((TextView) notNetLayout.findViewById(R.id.tv_empty_page_prompt_two)).setText(context.getResources().getString(R.string.not_net_work_2));

        loadFailLayout= (LinearLayout) view.findViewById(R.id.linear_load_fail);
        loadFailOperateView=(TextView)loadFailLayout.findViewById(R.id.tv_empty_page_operate);
        loadFailOperateView.setText(context.getResources().getString(R.string.refresh));
        ((ImageView)loadFailLayout.findViewById(R.id.image_empty_icon)).setImageResource(R.mipmap.flag_401);
        ((TextView) loadFailLayout.findViewById(R.id.tv_empty_page_prompt_one)).setText(context.getResources().getString(R.string.load_fail_1));
        ((TextView) loadFailLayout.findViewById(R.id.tv_empty_page_prompt_two)).setText(context.getResources().getString(R.string.load_fail_2));

        loadingLayout =(RelativeLayout)view.findViewById(R.id.relative_loading);

        // Both buttons check for a listener at click time, so setOnReloadListener can be called
        // before or after construction.
        notNetOperateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reloadListener!=null){
                    reloadListener.onReload();
                }
            }
        });

        loadFailOperateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reloadListener !=null){
                    reloadListener.onReload();
                }
            }
        });
        
    }

    /**
     * Each show method hides the other two panels before revealing its own, so exactly one panel
     * stays visible.
     */
    public void showLoadFail(){
        loadingLayout.setVisibility(GONE);
        notNetLayout.setVisibility(GONE);
        loadFailLayout.setVisibility(VISIBLE);
    }

    public void showLoading(){
        notNetLayout.setVisibility(GONE);
        loadFailLayout.setVisibility(GONE);
        loadingLayout.setVisibility(VISIBLE);
    }

    public void showNotNetWork(){
        loadingLayout.setVisibility(GONE);
        loadFailLayout.setVisibility(GONE);
        notNetLayout.setVisibility(VISIBLE);
    }

    public void setOnReloadListener(OnReloadListener reloadListener){
        this.reloadListener = reloadListener;
    }

    public void hideAll(){
        loadingLayout.setVisibility(GONE);
        notNetLayout.setVisibility(GONE);
        loadFailLayout.setVisibility(GONE);
    }

    public interface OnReloadListener{
        public void onReload();
    }

}
