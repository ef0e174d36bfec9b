/*
 * Shows and edits the signed-in member's profile: nickname, avatar, sex, birthday, location and
 * favourite instrument. init reads a MemberEntity stored as JSON under the "member" key of shared
 * preferences and fills the six rows, and it runs again whenever a UserChangeEvent arrives. Each
 * picker or menu changes its own row at once, then sends a single-field change through the
 * presenter's setUserInfo, whose reply posts a sticky UserInfoEvent on success. The avatar goes
 * from menu to storage permission, picture selector, onActivityResult and multipart upload, then
 * to uploadFile, which shows the new image and saves its URL with another setUserInfo call.
 */
package com.fs.qpl.ui.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fs.qpl.R;
import com.fs.qpl.app.Constants;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.InstrumentEntity;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.MemberEntity;
import com.fs.qpl.bean.UploadResponseEntity;
import com.fs.qpl.contract.UserInfoContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.event.UserChangeEvent;
import com.fs.qpl.event.UserInfoEvent;
import com.fs.qpl.presenter.UserInfoPresenter;
import com.fs.qpl.util.CommonUtil;
import com.fs.qpl.util.ToastUtil;
import com.google.gson.Gson;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.Permission;
import com.luck.picture.lib.permissions.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends BaseMvpActivity<UserInfoPresenter> implements UserInfoContract.View {
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_instrument)
    TextView tv_instrument;
    /**
     * Set to this activity in initView and used as the context for pickers, dialogs and token
     * lookups inside anonymous listeners, where this would mean the listener.
     */
    Context ctx;
    //省
    ArrayList<String> provinceBeanList = new ArrayList<>();
    //市
    ArrayList<List<String>> cityList = new ArrayList<>();
    //区
    ArrayList<List<List<String>>> districtList = new ArrayList<>();
    String headUrl;
    Integer sex;
    String birthday;
    String area;
    /**
     * Instruments from the last server reply; entry i here matches label i in instruments, so a
     * picker position maps straight to an instrument id.
     */
    List<InstrumentEntity> instrumentEntities = new ArrayList<>();
    List<String> instruments = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void initView() {
        // Pairs with the unregister in onDestroy; without it UserChangeEvent posts would not reach
        // messageEventBus.
        EventBus.getDefault().register(this);
        tv_title.setText("个人资料");
        ctx = this;

        init();
    }
    /**
     * Delivered on the main thread because init writes to views; sticky is false, so an event
     * posted before registration is not replayed.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void messageEventBus(UserChangeEvent event) {
        init();
    }
    /**
     * Rebuilds every row from the cached member only; no server request is made.
     */
    private void init(){
        //读取SP数据
        SharedPreferences sp = getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // With nothing stored, the empty default makes Gson return null, so the block below is
        // skipped and the layout's own texts remain.
        MemberEntity memberEntity = gson.fromJson(sp.getString("member", ""), MemberEntity.class);
        if (memberEntity != null) {
            // Sex is a nullable Integer: null shows the prompt, 0, 1 and 2 map to the three
            // labels, and any other value leaves the row text as it was.
            if (memberEntity.getSex() == null) {
                tv_sex.setText("请选择");
            } else if (memberEntity.getSex() == 0) { //通过sex索引切换对应性别
                tv_sex.setText("男");

            } else if (memberEntity.getSex() == 1) {
                tv_sex.setText("女");
            } else if (memberEntity.getSex() == 2) {
                tv_sex.setText("未知");
            }
            tv_nickname.setText(memberEntity.getNickName()); //昵称
            // The default portrait shows until the head image loads.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.moren_head_portrait);
            Glide.with(this).load(memberEntity.getHeadImg()).apply(options).into(iv_head);//头像
            if (memberEntity.getBirthday() == null) {
                tv_birthday.setText("请选择");
            } else {
                // Same pattern as the birthday picker, so a stored date and a newly picked one
                // look alike, e.g. 5 March 1990 shows as 1990-03-05.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = formatter.format(memberEntity.getBirthday());
                tv_birthday.setText(dateString);
            }

            // An empty string is treated like null, so a cleared location shows the prompt instead
            // of a blank row.
            if (memberEntity.getLocation() == null || memberEntity.getLocation().equals("")) {
                tv_location.setText("请选择");
            } else {
                tv_location.setText(memberEntity.getLocation());
            }

            if (memberEntity.getInstrumentNames() == null) {
                tv_instrument.setText("请选择");
            } else {
                tv_instrument.setText(memberEntity.getInstrumentNames()); //常用乐器
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    protected void onDestroy() {
        super.onDestroy();
        // Must stay paired with the register call in initView so the bus drops its reference to
        // this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // Every presenter failure lands here, whatever the request, and shows one generic network
        // toast.
        WaitDialog.dismiss();
        ToastUtil.toast(this, "网络异常，请稍后再试");
    }

    @OnClick({R.id.rl_nickname})
    public void openNickName() {
        // The nickname is edited on its own screen rather than with a picker here.
        startActivity(new Intent(this, ChangeNickNameActivity.class));
    }

    @OnClick(R.id.rl_head)
    public void head() {
        showUploadDialog();
    }

    @Override
    public void setUserInfo(BaseEntity baseEntity) {
        // The row text was already changed before the request went out, so on a non-success code
        // the toast shows the server message and the row keeps the picked value.
        if (baseEntity.getCode() == Constants.SUCCESS_CODE) {
            //刷新用户信息
            EventBus.getDefault().postSticky(new UserInfoEvent());
            ToastUtil.toast(this, "修改成功");
        } else {
            ToastUtil.toast(this, baseEntity.getMsg());
        }
    }

    @Override
    public void uploadFile(UploadResponseEntity baseEntity) {
        WaitDialog.dismiss();
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_head);
        Glide.with(this).load(baseEntity.getUrl()).apply(options).into(iv_head);//头像
        // Saves the returned URL as the head image, passing null in the other slots, the one-field
        // pattern every setUserInfo call here follows.
        mPresenter.setUserInfo(baseEntity.getUrl(), null, null, null, null, null,
                CommonUtil.getToken(ctx));
    }

    @Override
    public void onGetInstrument(InstrumentResponse response) {
        // The listener reads instrumentEntities when a row is picked, which is after the
        // assignment below, so it indexes the list from this reply.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mPresenter.setUserInfo(null, null, null, null, null, instrumentEntities.get(options1).getInstrumentId(),
                        CommonUtil.getToken(ctx));
                tv_instrument.setText(instrumentEntities.get(options1).getInstrumentName()); //刷新乐器ui
            }
        })
                .build();
        instrumentEntities = response.getInstrument();
        // Cleared first so labels from an earlier tap don't pile up; position i in instruments
        // then matches instrumentEntities position i.
        instruments.clear();
        for (InstrumentEntity instrument : instrumentEntities) {
            instruments.add(instrument.getInstrumentName());
        }

        pvOptions.setPicker(instruments);
        pvOptions.show();
    }

    @OnClick({R.id.rl_sex})
    public void sex() {
        // Menu order fixes the index sent to the server: 男 is 0, 女 is 1, 未知 is 2, the same mapping
        // init uses to show the stored value.
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        list.add("未知");
        BottomMenu.show(this, list, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                tv_sex.setText(text); //刷新性别ui
                mPresenter.setUserInfo(null, null, index, null, null, null,
                        CommonUtil.getToken(ctx));
            }
        }, true);
    }

    @OnClick({R.id.rl_birthday})
    public void birthday() {
        // The chosen date is sent as a yyyy-MM-dd string, e.g. 1990-03-05, in the fourth
        // setUserInfo slot, not as a Date.
        TimePickerView pvTime = new TimePickerBuilder(ctx, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = formatter.format(date);
                tv_birthday.setText(dateString);
                mPresenter.setUserInfo(null, null, null, dateString, null, null,
                        CommonUtil.getToken(ctx));
            }
        }).build();
        pvTime.show();
    }

    @OnClick(R.id.rl_location)
    public void location() {
        // The asset is read and parsed again on every tap, before the picker is built from the
        // three lists.
        initJsonData();
        showPicker();
    }

    @OnClick(R.id.rl_instrument)
    public void instrument() {
        // Only starts the request; the picker opens later in onGetInstrument once the list
        // arrives.
        mPresenter.getInstrument();
    }

    private void initJsonData() {
        String JsonData = getJson("province.json");
        // Clearing before parsing stops repeat taps from appending a second copy of every
        // province.
        provinceBeanList.clear();
        cityList.clear();
        districtList.clear();
        parseJson(JsonData);
    }

    /**
     * Lines are joined with no separator, which JSON tolerates; on IOException the text read so
     * far is returned, and an empty result makes parseJson's JSONException handler leave the lists
     * empty.
     */
    private String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    private OptionsPickerView pvOptions;


    /**
     * Working lists that parseJson replaces for each province and city; the same list objects are
     * stored in cityList and districtList, so after parsing these fields refer to the last entries
     * added.
     */
    ArrayList<String> cities;
    ArrayList<String> district;
    ArrayList<List<String>> districts;

    /**
     * Expects an array of provinces, each with a name and a city array whose items have a name and
     * an area array of strings. Province i's cities go to cityList at i, and city j's areas go to
     * districtList at i then j, the nested layout the three-level picker needs.
     */
    public void parseJson(String str) {
        try {
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject provinceObject = jsonArray.optJSONObject(i);
                String provinceName = provinceObject.getString("name");
                provinceBeanList.add(provinceName);
                JSONArray cityArray = provinceObject.optJSONArray("city");
                cities = new ArrayList<>();
                districts = new ArrayList<>();
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject cityObject = cityArray.optJSONObject(j);
                    String cityName = cityObject.optString("name");
                    cities.add(cityName);
                    district = new ArrayList<>();
                    JSONArray areaArray = cityObject.optJSONArray("area");
                    for (int k = 0; k < areaArray.length(); k++) {
                        String areaName = areaArray.getString(k);
                        district.add(areaName);
                    }
                    districts.add(district);
                }
                districtList.add(districts);
                cityList.add(cities);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showPicker() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Despite its name this holds the first-level (province) entry.
                String city = provinceBeanList.get(options1);
                String address;
                // For these six names the text is the first-level name plus the third-level entry;
                // any other province gets its name plus the second-level city, so province P with
                // city C yields P-C.
                if ("北京市".equals(city) || "上海市".equals(city) || "天津市".equals(city) || "重庆市".equals(city) || "澳门".equals(city) || "香港".equals(city)) {
                    address = provinceBeanList.get(options1) + "-" + districtList.get(options1).get(options2).get(options3);
                } else {
                    address = provinceBeanList.get(options1) + "-" + cityList.get(options1).get(options2);
                }
                //返回的分别是三个级别的选中位置
                tv_location.setText(address);
                mPresenter.setUserInfo(null, null, null, null, address, null,
                        CommonUtil.getToken(ctx));
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        //联动监听
                    }
                })
                .build();
        // The three lists must share the nested index layout built by parseJson, or picker
        // positions won't line up with the labels.
        pvOptions.setPicker(provinceBeanList, cityList, districtList);
        pvOptions.show();

    }

    private void showUploadDialog() {
        List<String> list = new ArrayList<>();
        list.add("拍摄照片");
        list.add("从手机相册选择");

        BottomMenu.show(this, list, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                // Storage permission is requested on every tap; index 0 (take photo) leads to type
                // 1, and any other index leads to type 2, the gallery.
                RxPermissions rxPermission = new RxPermissions(UserInfoActivity.this);
                rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    if (index == 0) {
                                        uploadPhoto(1);
                                    } else {
                                        uploadPhoto(2);
                                    }
                                } else {
                                    // A denied permission only shows a toast; no picker opens.
                                    Toast.makeText(UserInfoActivity.this, "拒绝", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        }, true);
    }

    /**
     * 上传照片
     *
     * @param type 1 拍照, 2 相册
     */
    private void uploadPhoto(int type) {
        // Both branches ask for a 200 by 200 crop with a circular overlay and compression with a
        // 500 minimum size, and report back to onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        if (type == 1) {
            PictureSelectionModel pictureSelectionModel = PictureSelector
                    .create(this)
                    .openCamera(PictureMimeType.ofImage());
            pictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
            //裁剪功能
            pictureSelectionModel.enableCrop(true);
            //是否压缩
            pictureSelectionModel.compress(true);
            //裁剪框的宽度 单位像素（int）
            pictureSelectionModel.cropWH(200, 200);
            //圆形头像
            pictureSelectionModel.circleDimmedLayer(true);
            //压缩所需的大小
            pictureSelectionModel.minimumCompressSize(500);

        } else if (type == 2) {
            // Gallery mode caps selection at one image, which is why onActivityResult reads only
            // the first item.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(1)
                    .enableCrop(true)
                    .compress(true)
                    .cropWH(200, 200)
                    .circleDimmedLayer(true)
                    .minimumCompressSize(500)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media = images.get(0);
                    String photoPath = media.getPath();
                    // The compressed file is used when compression ran, so the smaller image is
                    // uploaded.
                    if (media.isCompressed()) {
                        photoPath = media.getCompressPath();
                    }
                    File file = new File(photoPath);
                    // Sent as part "file" with the image/jpg type and the file's own name; the
                    // reply comes back through uploadFile or onError.
                    final RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
                    final MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);

                    // Stays open until uploadFile() or onError dismisses it.
                    WaitDialog.show(ctx, "处理中...");
                    mPresenter.uploadFile(part, CommonUtil.getToken(this));
                    break;
            }
        }
    }
}
