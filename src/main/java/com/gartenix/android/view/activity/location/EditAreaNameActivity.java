/*
 * Collects a typed area name and hands it back to the calling screen; the title's left button
 * closes with no result, and the confirm button returns the trimmed name once it is not blank.
 */
package com.gartenix.android.view.activity.location;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.gartenix.android.R;
import com.gartenix.android.base.BaseActivity;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.wiget.CommonTitle;

/**
 * Lets the owner type an area (residential community) name that the search did not find; it goes
 * back to SearchAreaActivity under "area_name" with result code 30020.
 */
public class EditAreaNameActivity extends BaseActivity {

    /**
     * The caller checks this result code in onActivityResult to tell this answer apart; the name
     * travels under the "area_name" extra.
     */
    public static final int RESULT_AREA_NAME = 30020;

    private EditText inputAreaName;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_edit_area_name;
    }

    @Override
    protected void initView() {
        inputAreaName = findViewById(R.id.input_area_name);
    }

    @Override
    protected void initData() {
        ((CommonTitle) findViewById(R.id.common_title_layout)).setListener(new CommonTitle.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitle.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        findViewById(R.id.area_name_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming comes first, so input of only spaces counts as empty. It is refused
                // with a toast, the caller gets no result and the screen stays open.
                String name = inputAreaName.getText().toString().trim();
                if (name.isEmpty()) {
                    ToastUtils.showToast(activity, "请输入小区名称");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("area_name", name);
                // setResult runs before finish so the result is delivered when this activity
                // closes.
                setResult(RESULT_AREA_NAME, intent);
                finish();
            }
        });
    }
}
