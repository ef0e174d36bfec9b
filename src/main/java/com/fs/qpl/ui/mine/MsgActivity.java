/*
 * Shows the newest message of each of three message types and opens the full list of one type on
 * tap. initView sets the title and asks MsgPresenter for the top messages using the stored token.
 * getTopMsgList fills one title-and-time row for each of types 1, 2 and 3. Each row click starts
 * MsgListActivity with the matching msgType extra.
 */
package com.fs.qpl.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fs.qpl.R;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.MsgEntity;
import com.fs.qpl.bean.MsgListResponse;
import com.fs.qpl.bean.MsgListsResponse;
import com.fs.qpl.bean.MsgResponse;
import com.fs.qpl.contract.MsgContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.MsgPresenter;
import com.fs.qpl.util.CommonUtil;

import java.text.SimpleDateFormat;

public class MsgActivity extends BaseMvpActivity<MsgPresenter> implements MsgContract.View {
    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    public void initView() {
        tv_title.setText("消息");
        // The reply is handled by getTopMsgList below.
        mPresenter.getTopMsgList(CommonUtil.getToken(this));
    }

    @BindView(R.id.tv_msgtype1_title)
    TextView tv_msgtype1_title;
    @BindView(R.id.tv_msgtype2_title)
    TextView tv_msgtype2_title;
    @BindView(R.id.tv_msgtype3_title)
    TextView tv_msgtype3_title;

    @BindView(R.id.tv_msgtype1_time)
    TextView tv_msgtype1_time;
    @BindView(R.id.tv_msgtype2_time)
    TextView tv_msgtype2_time;
    @BindView(R.id.tv_msgtype3_time)
    TextView tv_msgtype3_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated fields stay null until this bind, so the row views must not be touched
        // before it.
        ButterKnife.bind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @OnClick(R.id.ll_type1)
    public void openOrderMsgList() {
        Intent intent = new Intent(this, MsgListActivity.class);
        // msgType values 1, 2 and 3 match the type codes used in getTopMsgList, so each row opens
        // the list of the type it previews.
        intent.putExtra("msgType", 1);
        startActivity(intent);
    }


    @OnClick(R.id.ll_type2)
    public void openHdMsgList() {
        Intent intent = new Intent(this, MsgListActivity.class);
        intent.putExtra("msgType", 2);
        startActivity(intent);
    }

    @OnClick(R.id.ll_type3)
    public void openSysMsgList() {
        Intent intent = new Intent(this, MsgListActivity.class);
        intent.putExtra("msgType", 3);
        startActivity(intent);
    }


    /**
     * This screen uses only the top list, so this callback and getMsg below do nothing here.
     */
    @Override
    public void getMsgList(MsgListResponse msgListResponse) {

    }

    @Override
    public void getMsg(MsgResponse msgResponse) {

    }

    @Override
    public void getTopMsgList(MsgListsResponse msgListsResponse) {
        // HH:mm uses the 24-hour clock in the default time zone, so a message created at 9:05 in
        // the evening shows "21:05" and its date is dropped.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        // A null or empty list leaves all three rows as the layout defines them.
        if (msgListsResponse.getMsgs() != null && msgListsResponse.getMsgs().size() > 0) {
            // Null entries and types other than 1 to 3 are skipped; if two entries share a type,
            // the later one in the list wins.
            for (MsgEntity m : msgListsResponse.getMsgs()) {
                if (m != null) {
                    if (m.getMsgType() == 1) {
                        tv_msgtype1_title.setText(m.getTitle());
                        tv_msgtype1_time.setText(sdf.format(m.getCreateTime()));
                    }
                    if (m.getMsgType() == 2) {
                        tv_msgtype2_title.setText(m.getTitle());
                        tv_msgtype2_time.setText(sdf.format(m.getCreateTime()));
                    }
                    if (m.getMsgType() == 3) {
                        tv_msgtype3_title.setText(m.getTitle());
                        tv_msgtype3_time.setText(sdf.format(m.getCreateTime()));
                    }
                }
            }
        }

    }
}
