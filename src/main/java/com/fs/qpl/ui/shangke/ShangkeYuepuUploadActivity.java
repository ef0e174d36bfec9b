/*
 * Lets the user add score photos from the camera or gallery, shows them in a three-column grid,
 * uploads each compressed photo one at a time through the presenter, and submits the resulting
 * URLs with a typed name to add a yuepu to the order. onActivityResult queues the picked photos
 * and starts the upload chain. The presenter's uploadFile or onError callback then drops the
 * finished head of the queue and sends the next one. deleteImg removes a tile's URL through
 * urlMedias. submit needs at least one URL and a name, and onAddYuepu closes the screen on
 * success.
 */
package com.fs.qpl.ui.shangke;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fs.qpl.R;
import com.fs.qpl.adapter.AddImgItemAdapter;
import com.fs.qpl.app.Constants;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.InstrumentCateResponse;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.OrderDetailsResponse;
import com.fs.qpl.bean.OrderListResponse;
import com.fs.qpl.bean.OrderYuepuResponse;
import com.fs.qpl.bean.PingTagsResponse;
import com.fs.qpl.bean.UploadResponseEntity;
import com.fs.qpl.bean.YuepuItemResponse;
import com.fs.qpl.bean.YuepuResponse;
import com.fs.qpl.contract.ShangkeContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.event.YuepuEvent;
import com.fs.qpl.presenter.ShangkePresenter;
import com.fs.qpl.util.CommonUtil;
import com.fs.qpl.util.ToastUtil;
import com.fs.qpl.util.Utils;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.Permission;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ShangkeYuepuUploadActivity extends BaseMvpActivity<ShangkePresenter> implements ShangkeContract.View {

    /**
     * Order the yuepu is added to. It is 0 when the intent carries no "orderId" extra, and is
     * passed unchanged to addYuepu.
     */
    Long                    orderId;
    @BindView(R.id.et_content)
    EditText                et_content;
    /**
     * Server URLs of uploaded photos, in queue order, which is also tile order; submit joins them
     * with commas. A photo that was not compressed, or whose upload failed, has no entry here.
     */
    List<String>            urls;
    /** The photo each entry of urls was uploaded from, so that deleting a tile takes its own URL. */
    List<LocalMedia>        urlMedias = new ArrayList<>();
    /** Photos still to upload, the first one on its way: one at a time, so urls keeps the tiles' order. */
    List<MultipartBody.Part> uploads = new ArrayList<>();
    /** The photo of each entry of uploads. */
    List<LocalMedia>        uploadMedias = new ArrayList<>();
    AddImgItemAdapter       addImgItemAdapter;
    @BindView(R.id.rv_publish_img)
    RecyclerView            rv_img;
    /**
     * Photos are appended here in the same order as their paths in pics, so a grid position
     * indexes both lists.
     */
    private List<LocalMedia> medias;     //已选择的本地图片list
    /**
     * 用于显示的图片路径list
     */
    List<String> pics = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_shangke_yuepu_upload;
    }

    @Override
    public void initView() {
        tv_title.setText("拍照上传");
        orderId = getIntent().getLongExtra("orderId", 0);

        urls = new ArrayList<>();
        medias = new ArrayList<>();
        pics = new ArrayList<>();

        // A tap on the add tile opens the camera or gallery menu; deletions are passed to
        // deleteImg.
        addImgItemAdapter = new AddImgItemAdapter(this, new AddImgItemAdapter.onAddImgListener() {
            @Override
            public void addImg(int picCount) {
                showUploadDialog();
            }

            @Override
            public void deleteImg(int i) {
                // The grid position i is the index into medias. The tile's URL, if its photo was
                // uploaded, is found through urlMedias, since photos that were not uploaded have
                // none.
                try {
                    //移除medias对应位置的图片
                    LocalMedia media = medias.remove(i);
                    //移除urls中对应的图片
                    int k = urlMedias.indexOf(media);
                    if (k >= 0) {
                        urls.remove(k);
                        urlMedias.remove(k);
                    }
                    for (String url : urls) {
                        Log.i("yl--", "上传的图片url--: " + url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A tap previews all of medias starting at the tapped position, which relies on medias and
        // the grid sharing the same indices.
        addImgItemAdapter.setOnItemClickListener(new AddImgItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                //预览图片的回调
                PictureSelector.create(ShangkeYuepuUploadActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, medias);
            }
        });

        addImgItemAdapter.addCount = 9;
        rv_img.setLayoutManager(new GridLayoutManager(this, 3));
        rv_img.setAdapter(addImgItemAdapter);
        // The adapter gets the pics list itself; onActivityResult appends to that list and then
        // calls setData again.
        addImgItemAdapter.setData(pics);
    }

    /**
     * 显示上传选择框
     */
    private void showUploadDialog() {
        List<String> list = new ArrayList<>();
        list.add("拍摄照片");
        list.add("从手机相册选择");
        BottomMenu.show(this, list, new OnMenuItemClickListener() {
            @Override
            public void onClick(String s, int i) {
                RxPermissions rxPermission = new RxPermissions(ShangkeYuepuUploadActivity.this);
                // Storage permission is requested each time a menu entry is chosen. requestEach
                // emits one Permission for each requested name, here just one. A denial only shows
                // a toast, and no picker opens.
                rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    // Menu position 0, the first entry, opens the camera; any
                                    // other position opens the gallery.
                                    if (i == 0) {
                                        uploadPhoto(1);
                                    } else {
                                        uploadPhoto(2);
                                    }
                                } else {
                                    Toast.makeText(ShangkeYuepuUploadActivity.this, "拒绝", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        }, true);
    }

    //type==1 拍照 type==2 相册
    private void uploadPhoto(int type) {
        // Any type other than 1 or 2 opens nothing. Only photos that come back with isCompressed
        // set are queued for upload in onActivityResult.
        if (type == 1) {       //拍照
            PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage());
            // The request code must match the case in onActivityResult, or the result is ignored.
            pictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
            pictureSelectionModel.compress(true);
            pictureSelectionModel.minimumCompressSize(1000);
        } else if (type == 2) {   //相册
            // The limit of nine applies to each pick. Repeated picks keep appending to medias,
            // with no total cap in this class.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)
                    .compress(true)
                    .minimumCompressSize(1000)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields et_content and rv_img to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        // Injection sets mPresenter, which every upload and the submit call go through.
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
    public void onError(Throwable t) {
        // A failed upload is skipped, and the next photo goes up.
        if (!uploads.isEmpty()) {
            uploadNext();
        }
    }

    /**
     * Removes the head, which is the upload that just finished or failed, together with its photo,
     * then sends the new head if there is one. Both lists are removed from together, so
     * uploadMedias.get(0) stays the photo of uploads.get(0). Example: queue [A, B]; A ends,
     * leaving [B], and B is sent; B ends, leaving [], and the chain stops.
     */
    private void uploadNext() {
        if (!uploads.isEmpty()) {
            uploads.remove(0);
            uploadMedias.remove(0);
        }
        if (!uploads.isEmpty()) {
            mPresenter.uploadFile(uploads.get(0), CommonUtil.getToken(this));
        }
    }

    @Override
    public void onGetOrderList(OrderListResponse response) {

    }

    @Override
    public void onGetOrderDetails(OrderDetailsResponse response) {

    }

    @Override
    public void onGetOrderYuepu(OrderYuepuResponse response) {

    }

    @Override
    public void onGetYuepuList(YuepuResponse response) {

    }

    @Override
    public void onGetYuepuItemList(YuepuItemResponse response) {

    }

    @Override
    public void onAddYuepu(BaseEntity baseEntity) {
        // Only SUCCESS_CODE closes the screen; any other code leaves it open with no message. The
        // event is posted sticky, so a subscriber that registers after this activity finishes
        // still receives it.
        if (baseEntity.getCode() == Constants.SUCCESS_CODE) {
            ToastUtil.toast(this, "添加成功");
            EventBus.getDefault().postSticky(new YuepuEvent());
            finish();
        }
    }

    @Override
    public void onDelYuepu(BaseEntity baseEntity) {

    }

    @Override
    public void onGetInstrument(InstrumentResponse response) {

    }

    @Override
    public void uploadFile(UploadResponseEntity responseEntity) {
        // A URL is added only on code 200, in the order of the tiles, and only while its tile is
        // still there. A failed upload leaves urls shorter than medias.
        if (responseEntity.getCode() == Constants.SUCCESS_CODE && medias.contains(uploadMedias.get(0))) {
            urls.add(responseEntity.getUrl());
            urlMedias.add(uploadMedias.get(0));
        }
        // uploadNext runs after a success and after a rejection alike, so a rejected photo does
        // not stall the queue.
        uploadNext();
    }

    @Override
    public void doShange(BaseEntity baseEntity) {

    }

    @Override
    public void finishShange(BaseEntity baseEntity) {

    }

    @Override
    public void ping(BaseEntity baseEntity) {

    }

    @Override
    public void getPingTags(PingTagsResponse response) {

    }

    @Override
    public void getInstrumentCate(InstrumentCateResponse response) {

    }

    @Override
    public void cancelShange(BaseEntity baseEntity) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns anything other than RESULT_OK changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:   //选择图片回调
                    List<LocalMedia> medias_pick= PictureSelector.obtainMultipleResult(data);
                    //添加到本地图片选择数组中
                    medias.addAll(medias_pick);
                    // Read before the new photos are queued. If an upload is already running, the
                    // new parts only join the queue, and that chain's uploadNext reaches them.
                    // Otherwise the head is sent below. Example: two photos pending and three
                    // picked gives no new request and a queue of five.
                    boolean uploading = !uploads.isEmpty();
                    for (LocalMedia media : medias_pick) {
                        // An uncompressed photo is shown and kept in medias but never uploaded, so
                        // it has no URL and is left out of submit.
                        if (media.isCompressed()) {
                            //得到压缩后的路径
                            String url = media.getCompressPath();
                            File file = new File(url);
                            // Each compressed file becomes a multipart part under the form field
                            // "file", with the file's own name.
                            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                            uploads.add(part);
                            uploadMedias.add(media);
                            //添加到图片列表用于显示预览
                            pics.add(url);
                        } else {
                            pics.add(media.getPath());
                        }
                    }
                    if (!uploading && !uploads.isEmpty()) {
                        mPresenter.uploadFile(uploads.get(0), CommonUtil.getToken(this));
                    }
                    // 刷新图片列表
                    addImgItemAdapter.setData(pics);
                    break;
            }
        }
    }

    @OnClick(R.id.btn_apply)
    public void submit(){
        if (urls == null || urls.size() == 0) {
            ToastUtil.toast(this, "请上传乐谱");
        } else if (Utils.isEmpty(et_content.getText().toString())) {
            ToastUtil.toast(this, "请输入乐谱名称");
        } else {
            // Joins the URLs with a comma after each one, then cuts the last character. urls is
            // non-empty here, so the cut always removes a comma. Example: [a, b] gives "a,b,",
            // which is sent as "a,b".
            String photos = "";
            for (String url : urls) {
                photos = photos +url+",";
            }
            // The result of this request arrives in onAddYuepu.
            mPresenter.addYuepu(orderId, 0L, 0L, photos.substring(0,photos.length()-1), et_content.getText().toString(), "2", CommonUtil.getToken(this));
        }
    }
}
