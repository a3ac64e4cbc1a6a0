/*
 * Shows a 3-by-4 numeric keypad, backed by a RecyclerView grid and KeyboardAdapter, that slides in
 * and out with loaded animations. The key labels are built once during construction, and the
 * adapter exists before any listener can be set. Tapping the back layout hides the keypad.
 */
package com.gartenix.android.view.wiget.dialog.pay;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gartenix.android.R;

import java.util.ArrayList;
import java.util.List;

public class KeyboardView extends RelativeLayout {
    private KeyboardAdapter adapter;
    private Animation inAnim, outAnim;
    private List<String> datas;
    private LinearLayout backLayout;
    private RecyclerView recyclerView;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Inflation must come first so the lookups find their views. The adapter is created here,
     * which setOnKeyBoardClickListener relies on.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.view_layout_key_board, this);
        backLayout = findViewById(R.id.ll_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        recyclerView = findViewById(R.id.recycler_view);
        initDatas();
        initRecycler();
        loadAnimations();
    }

    private void loadAnimations() {
        inAnim = AnimationUtils.loadAnimation(getContext(), R.anim.keyboard_in);
        outAnim = AnimationUtils.loadAnimation(getContext(), R.anim.keyboard_out);
    }

    /**
     * Builds the labels "1" to "9", then "", "0" and "". With three columns this puts 0 in the
     * bottom middle and blanks at indices 9 and 11, which the adapter styles specially.
     */
    private void initDatas() {
        datas = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            if (i < 9) {
                datas.add(String.valueOf(i + 1));
            } else if (i == 9) {
                datas.add("");
            } else if (i == 10) {
                datas.add("0");
            } else {
                datas.add("");
            }
        }
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new KeyboardAdapter(getContext(), datas);
        recyclerView.setAdapter(adapter);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * The in-animation starts every time, even if the keypad is already visible.
     */
    public void show() {
        startAnimation(inAnim);
        setVisibility(VISIBLE);
    }

    /**
     * The guard avoids replaying the out-animation on a keypad that is already gone.
     */
    public void hide() {
        if (isShowing()) {
            startAnimation(outAnim);
            setVisibility(GONE);
        }
    }

    public List<String> getDatas() {
        return datas;
    }

    public LinearLayout getLlBack() {
        return backLayout;
    }

    public void setOnKeyBoardClickListener(KeyboardAdapter.OnKeyboardClickListener onKeyBoardClickListener) {
        adapter.setOnKeyboardClickListener(onKeyBoardClickListener);
    }
}
