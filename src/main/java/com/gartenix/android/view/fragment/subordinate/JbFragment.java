/*
 * Lets the user pick a report reason from a two-column grid or type one, and posts it with the id
 * given to setCircumAndDialog. Picking position 4 reveals the text field. Submit sends either the
 * trimmed typed text or a fixed string chosen by the picked index 0 to 3. The presenter answers
 * through onSuccess, which shows a toast and dismisses the dialog handed in, so setCircumAndDialog
 * must be called before a report can succeed.
 */
package com.gartenix.android.view.fragment.subordinate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gartenix.android.R;
import com.gartenix.android.anno.CreatePresenter;
import com.gartenix.android.anno.PresenterVariable;
import com.gartenix.android.base.BaseFragment;
import com.gartenix.android.currency.http.mvp.presenter.CurrencyPresenter;
import com.gartenix.android.currency.http.mvp.view.ICurrrencyView;
import com.gartenix.android.currency.interfaces.OnItemClickLitener;
import com.gartenix.android.currency.log.AppLogMessage;
import com.gartenix.android.utils.toast.ToastUtils;
import com.gartenix.android.view.adapter.comment.JbAdapter;
import com.gartenix.android.view.wiget.dialog.BaseCenterDialog;
import com.gartenix.android.view.wiget.layoutmanager.FullyGridLayoutManager;

import java.util.HashMap;
import java.util.Map;

@CreatePresenter(presenter = {CurrencyPresenter.class})
public class JbFragment extends BaseFragment implements ICurrrencyView {
    // These @BindView fields are package-private so JbFragment_ViewBinding can assign them.
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.jb_recy)
    RecyclerView jbRecy;
    @BindView(R.id.input_reson)
    EditText inputReson;
    @BindView(R.id.submit_dota)
    TextView submitDota;
    private JbAdapter reasonAdapter;
    @PresenterVariable
    CurrencyPresenter presenter;
    // Being static, this id is shared by every JbFragment instance, so the most recent
    // setCircumAndDialog call decides which id any instance submits.
    private static String circumId;
    private Map<String, Object> params;
    private BaseCenterDialog dialog;
    private String reason;
    // As an int field it starts at 0, so a submit with no tap sends the index-0 reason.
    private int reasonIndex;

    @Override
    public int getLayoutId() {
        return R.layout.fg_jb;
    }

    @Override
    protected void initData() {
        params = new HashMap<>();
        // The null check builds the grid once if initData runs again, while the listeners below
        // are set again on every run.
        if (reasonAdapter == null) {
            reasonAdapter = new JbAdapter();
            jbRecy.setLayoutManager(new FullyGridLayoutManager(context, 2));
            jbRecy.setAdapter(reasonAdapter);
        }
        reasonAdapter.setOnItemClickListener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, String obj, int position) {
                reasonAdapter.setSelectedPosition(position);
                // Stored so the submit handler can turn the index into a reason string later.
                reasonIndex = position;
                // the last option lets the user type a custom reason
                if (position == 4) {
                    inputReson.setVisibility(View.VISIBLE);
                } else {
                    inputReson.setVisibility(View.GONE);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        submitDota.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field's visibility marks custom-reason mode, since only a tap on position 4
                // makes it visible.
                if (inputReson.getVisibility() == View.VISIBLE) {
                    // Input such as three spaces trims to empty, shows a toast and sends nothing.
                    if (inputReson.getText().toString().trim().isEmpty()) {
                        ToastUtils.showToast(context, "输入的内容不能为空");
                        return;
                    }
                    reason = inputReson.getText().toString().trim();
                    submitReport(circumId, reason);
                } else {
                    // Indexes 0 to 3 each map to one fixed reason; any other index leaves reason
                    // with the value it held before.
                    if (reasonIndex == 0) {
                        reason = "低俗色情";
                    } else if (reasonIndex == 1) {
                        reason = "辱骂攻击";
                    } else if (reasonIndex == 2) {
                        reason = "垃圾广告";
                    } else if (reasonIndex == 3) {
                        reason = "违法信息";
                    }
                    submitReport(circumId, reason);
                }

            }
        });

    }

    @Override
    public void onFailure(String msg) {
        // A failure is only logged, and the dialog stays open for another try.
        AppLogMessage.log(msg);
    }

    @Override
    public void onSuccess(Object data, int type, int requestCode) {
        ToastUtils.showToast(activity, "提交评价成功,等待系统审核");
        // This needs the dialog passed to setCircumAndDialog; with none set, dialog is null here.
        dialog.dismiss();
    }

    public void setCircumAndDialog(String id, BaseCenterDialog dig) {
        circumId = id;
        dialog = dig;
    }

    private void submitReport(String id, String inform_cause) {
        // params is reused, so it is cleared first and each report carries just id and
        // inform_cause.
        params.clear();
        params.put("id", id);
        params.put("inform_cause", inform_cause);
        // onSuccess does not check this request code, so every success response gets the same
        // toast and dismiss.
        presenter.setCurrencyParms(true, false, "http://api.example/api/v4/circumEvaluate/evaluateInform", params, 10067, true, true);
    }
}
