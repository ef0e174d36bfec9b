/*
 * Shows the member's profile page (avatar, nickname, gender icon, age, two course counts and
 * instrument names) and menu rows that open other screens. On view creation it registers with
 * EventBus and paints the cached nickname and photo from the SPName preferences. It then asks
 * MinePresenter for fresh data with the stored token, and onGetUserInfo either fills the views and
 * saves the member as JSON or falls back to resetToLoggedOut. UserInfoEvent triggers another fetch
 * and LogoutEvent triggers the reset, and both arrive only between the register in initView and
 * the unregister in onDestroy. Most click handlers open their screen only when CommonUtil.isLogin
 * holds, and otherwise start the login flow.
 */
package com.fs.qpl.ui.mine;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fs.qpl.R;
import com.fs.qpl.app.Constants;
import com.fs.qpl.base.BaseMvpFragment;
import com.fs.qpl.bean.BaseConfigEntity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.MemberCourseEntity;
import com.fs.qpl.bean.MemberEntity;
import com.fs.qpl.bean.MemberResponse;
import com.fs.qpl.contract.MineContract;
import com.fs.qpl.di.component.FragmentComponent;
import com.fs.qpl.event.HomeEvent;
import com.fs.qpl.event.LogoutEvent;
import com.fs.qpl.event.UserInfoEvent;
import com.fs.qpl.presenter.MinePresenter;
import com.fs.qpl.util.CommonUtil;
import com.fs.qpl.util.ToastUtil;
import com.fs.qpl.util.Utils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialog.v2.SelectDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View {
    /**
     * Takes no arguments and sets no Bundle, so everything the fragment shows comes from
     * preferences and the presenter.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        // Injects this fragment's dependencies through the given component; getData in initView
        // relies on mPresenter being ready by then.
        fragmentComponent.inject(this);
    }

    /**
     * The view fields are set by MineFragment_ViewBinding when the layout is bound and set back to
     * null by its unbind, so they can be used only while the view exists.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_use_number)
    TextView tv_use_number;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_instrument)
    TextView tv_instrument;
    @Override
    protected void initView(View view) {
        // Pairs with the unregister in onDestroy; both subscriber methods below receive events
        // only while this registration lasts.
        EventBus.getDefault().register(this);
        // Switches the status bar to dark icons and fits the toolbar below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(toolbar).init();
        tv_service.getPaint().setFakeBoldText(true);
        tv_nickname.getPaint().setFakeBoldText(true);
        // bindData runs first so the cached preference values show at once; getData replaces them
        // when the reply arrives.
        bindData();
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * A failure changes no view, so the screen keeps the cached values from bindData or those from
     * the last successful reply.
     */
    @Override
    public void onError(Throwable throwable) {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus keeps a reference to the destroyed fragment and would still call
        // its subscriber methods.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_service})
    public void openService() {
        // Contact details come from the "baseConfig" JSON in the system-config preferences, not
        // from the network. Until the config has been saved they show empty.
        String config = getActivity().getSharedPreferences(Constants.SYSCONFIG, Context.MODE_PRIVATE).getString("baseConfig", "");
        // Declared final so the click listeners below can still read it after this method has
        // returned.
        final BaseConfigEntity configEntity = config.isEmpty() ? new BaseConfigEntity() : new Gson().fromJson(config, BaseConfigEntity.class);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_service, null);
        //控制view大小跟位置
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // These sizes are in pixels and are written into the window attributes of the dialog.
        params.width = 288;
        params.height = 188;
        dialog.getWindow().setAttributes(params);
        // A transparent window background, so only the inflated layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        TextView tv_weixin = (TextView) view.findViewById(R.id.tv_weixin);
     tv_weixin.setText((configEntity.getWeixin()==null)?"":configEntity.getWeixin());
        RelativeLayout weixin = (RelativeLayout) view.findViewById(R.id.rl_weixin);
        weixin.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The id is copied before the confirm dialog opens, so it stays on the clipboard
                // even if the user picks the second button.
                clipboard.setText(configEntity.getWeixin());
                // The first button tries to open the other app, and the second button's listener
                // does nothing beyond closing the dialog.
                SelectDialog.show(getActivity(), "提示", "微信号已复制\n请前往微信搜索并关注:" + configEntity.getWeixin(), "去关注", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // An explicit MAIN/LAUNCHER intent for the component below starts that
                            // app at its launcher screen, and NEW_TASK gives it its own task. If
                            // that package or activity is absent, startActivity throws
                            // ActivityNotFoundException and a toast is shown instead.
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cmp);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtil.toast(getActivity(), "检查到您手机没有安装微信，请安装后使用该功能");
                        }
                    }
                }, "稍后再去", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

            }
        });
        final TextView tv_mobile = (TextView) view.findViewById(R.id.tv_mobile);
        tv_mobile.setText((configEntity.getServiceMobile()==null)?"":configEntity.getServiceMobile());
       RelativeLayout tel = (RelativeLayout) view.findViewById(R.id.rl_tel);
        tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the number back from tv_mobile, so with no saved config the URI is just
                // "tel:" and the dialer opens empty. ACTION_DIAL only fills in the dialer and
                // places no call, so no call permission is needed.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_mobile.getText()));
                startActivity(dialIntent);

            }
        });
    

    }

    @OnClick({R.id.ll_set})
    public void openSet() {
        // The handlers below use the same login gate: when CommonUtil.isLogin is false the target
        // screen is not opened and CommonUtil.doUserLogin takes over instead.
        if (CommonUtil.isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        } else {
            CommonUtil.doUserLogin(getActivity());
        }

    }

    @OnClick(R.id.ll_contact)
    public void openContact() {
        if (CommonUtil.isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), ContactActivity.class));
        } else {
            CommonUtil.doUserLogin(getActivity());
        }
    }

    @OnClick({R.id.ll_userinfo})
    public void openUserInfo() {
        if (CommonUtil.isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), UserInfoActivity.class));
        } else {
            CommonUtil.doUserLogin(getActivity());
        }
    }

    @OnClick(R.id.iv_msg)
    public void openMsg() {
        if (CommonUtil.isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), MsgActivity.class));
        } else {
            CommonUtil.doUserLogin(getActivity());
        }

    }

    @OnClick(R.id.ll_my_follow)
    public void openFollow() {
        if (CommonUtil.isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), MyFollowActivity.class));
        } else {
            CommonUtil.doUserLogin(getActivity());
        }
    }

    @OnClick(R.id.ll_about)
    public void openAbout() {
        // AboutActivity is the only activity here that opens without a login check.
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    @OnClick(R.id.ll_my_order)
    public void openOrder() {
        if (CommonUtil.isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), MyOrderActivity.class));
        } else {
            CommonUtil.doUserLogin(getActivity());
        }

    }

    @OnClick(R.id.ll_course)
    public void openCourse() {
        if (CommonUtil.isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), MyCourseRecordActivity.class));
        } else {
            CommonUtil.doUserLogin(getActivity());
        }
    }

    @OnClick(R.id.ll_tui_list)
    public void openTuiList() {
        // Only shows a toast; no screen is opened, and openTui below does the same.
        ToastUtil.toast(getActivity(), "功能完善中，敬请期待");
    }

    @OnClick(R.id.ll_my_tui)
    public void openTui() {
        ToastUtil.toast(getActivity(), "功能完善中，敬请期待");
    }

    @OnClick({R.id.iv_head})
    public void openLogin() {
        if (CommonUtil.isLogin(getActivity())) {
            // A logged-in tap on the avatar opens the same UserInfoActivity as the ll_userinfo
            // row.
            startActivity(new Intent(getActivity(), UserInfoActivity.class));
        } else {
            CommonUtil.doUserLogin(getActivity());
        }

    }

    /**
     * Non-sticky, so a UserInfoEvent posted before registration is missed; each one that does
     * arrive requests the profile again on the main thread.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void messageEventBus(UserInfoEvent user) {
        getData();
    }


    private void getData() {
        // No login check is made here: whatever token CommonUtil.getToken returns is sent, and the
        // code in the reply decides between filling the views and resetting them.
        mPresenter.getUserInfo(CommonUtil.getToken(getActivity()));
    }

    @Override
    public void onGetUserInfo(MemberResponse memberResponse) {
        // Any code other than 200 is handled as logged out: resetToLoggedOut() resets the views and
        // wipes the stored preferences.
        if (memberResponse.getCode() == Constants.SUCCESS_CODE) {
            // A success reply must carry both the member and memberCourse, since both are
            // dereferenced directly below.
            MemberEntity memberEntity = memberResponse.getMember();
            MemberCourseEntity memberCourseEntity = memberResponse.getMemberCourse();
            tv_nickname.setText(memberEntity.getNickName());
            // The placeholder shows while the avatar loads, and DiskCacheStrategy.ALL keeps both
            // the fetched data and the decoded image on disk.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_teacher_head).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this).load(memberEntity.getHeadImg()).apply(options).into(iv_head);
            // Sex codes 0 and 2 give the boy icon and 1 gives the girl icon. Code 2 leaves
            // visibility as it was, while the else branch forces VISIBLE; any other code keeps the
            // previous image.
            if (memberEntity.getSex() == 2) {
                Glide.with(this).load(R.mipmap.boy_icon14).into(iv_sex);
            } else {
                iv_sex.setVisibility(View.VISIBLE);
                if (memberEntity.getSex() == 0) {
                    Glide.with(this).load(R.mipmap.boy_icon14).into(iv_sex);
                } else if (memberEntity.getSex() == 1) {
                    Glide.with(this).load(R.mipmap.girl_icon14).into(iv_sex);
                }

            }
            // A null birthday leaves tv_age untouched. If getAge throws, age stays 0 and the view
            // shows "0岁".
            if (memberEntity.getBirthday() != null) {
                int age = 0;
                try {
                    age = CommonUtil.getAge(memberEntity.getBirthday());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_age.setText(age + "岁");

            }
            // Each count is shown as the toString() of the entity's value, so a useNumber of 3 and
            // a number of 10 display as "3" and "10".
            tv_use_number.setText(memberCourseEntity.getUseNumber().toString());
            tv_number.setText(memberCourseEntity.getNumber().toString());
            // The instrument row is GONE rather than blank when Utils.isEmpty reports no names, so
            // it takes no space in the layout.
            if (!Utils.isEmpty(memberEntity.getInstrumentNames())) {
                tv_instrument.setVisibility(View.VISIBLE);
                tv_instrument.setText(memberEntity.getInstrumentNames());
            } else {
                tv_instrument.setVisibility(View.GONE);
            }

            // Caches the member as JSON under "member"; commit() writes synchronously, so the
            // value is stored before HomeEvent is posted.
            SharedPreferences sp = getActivity().getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            String jsonString = new Gson().toJson(memberResponse.getMember());
            edit.putString("member", jsonString);
            edit.commit();
            // Posted sticky, so a HomeEvent subscriber that registers later still receives the
            // latest one.
            EventBus.getDefault().postSticky(new HomeEvent());
        } else {
            resetToLoggedOut();
        }
    }

    @Override
    public void feedback(BaseEntity baseEntity) {

    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void messageEventBus(LogoutEvent e) {
        // Same reset as a user-info reply whose code is not the success code.
        resetToLoggedOut();

    }

    /**
     * Restores the logged-out look and clears every key in the SPName preferences, including the
     * "member" JSON and the nickName and photo that bindData reads.
     */
    private void resetToLoggedOut() {
        Glide.with(this).load(R.mipmap.ic_teacher_head).into(iv_head);
        tv_nickname.setText("请登录");
        SharedPreferences sp = getActivity().getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE);
        // commit() blocks until the write is done, so a later bindData finds the preferences
        // already empty.
        sp.edit().clear().commit();
        Glide.with(this).load(R.mipmap.boy_icon14).into(iv_sex);
        iv_sex.setVisibility(View.VISIBLE);
        tv_age.setText("0岁");
        tv_use_number.setText("0");
        tv_number.setText("0");
        tv_instrument.setVisibility(View.GONE);
    }


    private void bindData() {
        // Reads only nickName and photo, each with a blank default; the head placeholder shows
        // until the photo loads.
        SharedPreferences sp = getActivity().getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE);
        tv_nickname.setText(sp.getString("nickName", ""));
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_teacher_head).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(sp.getString("photo", "")).apply(options).into(iv_head);
    }


}
