/*
 * Shows six password slots, each with a frame and a dot image, plus a parallel array of entered
 * digits. Callers get the live arrays from the getters, fill numbers and toggle the dots
 * themselves. getPassword joins the filled digits, and clear empties them and hides every dot.
 */
package com.gartenix.android.view.wiget.dialog.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gartenix.android.R;

public class PasswordView extends RelativeLayout{
    private String[] numbers;
    private ImageView[] points;
    private FrameLayout[] Layouts;
    /**
     * Delegates to the two-argument constructor, which is the one that runs initView.
     */
    public PasswordView(Context context) {
        this(context,null);
    }

    private void initView(Context context){
        numbers = new String[6];
        points = new ImageView[6];
        Layouts = new FrameLayout[6];
        LayoutInflater.from(context).inflate(R.layout.view_layout_password,this);
        points[0] = findViewById(R.id.iv_0);
        points[1] = findViewById(R.id.iv_1);
        points[2] = findViewById(R.id.iv_2);
        points[3] = findViewById(R.id.iv_3);
        points[4] = findViewById(R.id.iv_4);
        points[5] = findViewById(R.id.iv_5);
        Layouts[0] = (FrameLayout) findViewById(R.id.fl_0);
        Layouts[1] = (FrameLayout) findViewById(R.id.fl_1);
        Layouts[2] = (FrameLayout) findViewById(R.id.fl_2);
        Layouts[3] = (FrameLayout) findViewById(R.id.fl_3);
        Layouts[4] = (FrameLayout) findViewById(R.id.fl_4);
        Layouts[5] = (FrameLayout) findViewById(R.id.fl_5);
    }

    public FrameLayout[] getFrameLayouts() {
        return Layouts;
    }

    public String[] getNumbers() {
        return numbers;
    }

    /**
     * Null slots are skipped, so {"1","2",null,null,null,null} gives "12".
     */
    public String getPassword(){
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0 ; i < numbers.length ; i++){
            if (numbers[i] != null){
                stringBuilder.append(numbers[i]);
            }
        }
        return stringBuilder.toString();
    }

    public ImageView[] getPoints() {
        return points;
    }


    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The frame layouts are left unchanged; only the digits and the dot visibility are reset.
     */
    public void clear(){
        for (int i = 0;i<numbers.length;i++){
            numbers[i] = null;
        }
        for (int i = 0;i<points.length;i++){
            points[i].setVisibility(GONE);
        }
    }
}
