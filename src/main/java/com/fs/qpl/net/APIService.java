/*
 * Declares the HTTP endpoints of the app's backend as Retrofit methods, each returning an RxJava
 * stream that delivers the parsed response bean. Retrofit builds the implementation from the
 * annotations, and a request is only sent once the returned Flowable or Observable is subscribed
 * to. Form-encoded POST methods mostly return Flowable, while GET lookups return Observable. No
 * session state is kept here: every call that needs a signed-in user takes the token as an
 * AppToken header argument, so callers must pass the current token on each request.
 */
package com.fs.qpl.net;

import com.fs.qpl.bean.AdResponse;
import com.fs.qpl.bean.AlipayResponseEntity;
import com.fs.qpl.bean.ArticleListResponse;
import com.fs.qpl.bean.ArticleResponse;
import com.fs.qpl.bean.BaseConfigResponseEntity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.CourseTimeResponseEntity;
import com.fs.qpl.bean.CreatePackageResponse;
import com.fs.qpl.bean.DictResponse;
import com.fs.qpl.bean.InstrumentCateResponse;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.LoginResponse;
import com.fs.qpl.bean.MemberResponse;
import com.fs.qpl.bean.MsgListResponse;
import com.fs.qpl.bean.MsgListsResponse;
import com.fs.qpl.bean.MsgResponse;
import com.fs.qpl.bean.MyCourseRecordResponseEntity;
import com.fs.qpl.bean.MyFollowResponseEntity;
import com.fs.qpl.bean.NoticeResponseEntity;
import com.fs.qpl.bean.OrderDetailsResponse;
import com.fs.qpl.bean.OrderListResponse;
import com.fs.qpl.bean.OrderYuepuResponse;
import com.fs.qpl.bean.PackagesListResponse;
import com.fs.qpl.bean.PackagesOrderListResponse;
import com.fs.qpl.bean.PackagesOrderResponse;
import com.fs.qpl.bean.PackagesResponse;
import com.fs.qpl.bean.PaymentPacketageResponse;
import com.fs.qpl.bean.PingTagsResponse;
import com.fs.qpl.bean.TeacherCertsResponse;
import com.fs.qpl.bean.TeacherCourseResponse;
import com.fs.qpl.bean.TeacherListResponse;
import com.fs.qpl.bean.TeacherPingsResponse;
import com.fs.qpl.bean.TeacherResponse;
import com.fs.qpl.bean.TopTeacherListResponse;
import com.fs.qpl.bean.UploadResponseEntity;
import com.fs.qpl.bean.VersionResponseEntity;
import com.fs.qpl.bean.WxPayResponseEntity;
import com.fs.qpl.bean.YuepuItemResponse;
import com.fs.qpl.bean.YuepuResponse;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Paths carry no leading slash, so Retrofit resolves each one against the base URL's path rather
 * than the host root. Each GET or POST method here takes its inputs as query, form-field,
 * multipart-part or header parameters, and Retrofit reads all of these from the annotations. A
 * method that breaks Retrofit's rules, such as a form-encoded one with no field, fails when
 * Retrofit parses that method, not at compile time.
 */
public interface APIService {

    /**
     * 会员登录（会员注册）
     * @param mobile  手机号
     * @param code 验证码
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/login")
    Flowable<LoginResponse> loginByMobile(@Field("regId")String regId, @Field("mobile") String mobile, @Field("code") String code);
    /**
     * 获取当前登陆用户信息
     *
     * @return
     */
    @GET("app/user/getUserInfo")
    Observable<MemberResponse> getUserInfo(@Header("AppToken") String token);

    /**
     * Needs no token and no parameters, so it can run before login. Each subscription to the
     * returned Observable sends a new request, so a screen that subscribes twice fetches the
     * config twice unless the result is cached or shared upstream. The body is parsed into
     * BaseConfigResponseEntity by whatever converter the Retrofit instance was built with, and a
     * parse or network failure arrives as onError rather than as a thrown exception.
     */
    @GET("app/config/getBaseConfig")
    Observable<BaseConfigResponseEntity> getBaseConfig();

    /**
     * 上课时间列表
     * @return
     */
    @GET("app/index/getCourseTimes")
    Observable<CourseTimeResponseEntity> getCourseTimes();

    /**
     * 设置用户信息
     *
     * @param headImg
     * @param nickName
     * @param sex
     * @param birthday
     * @param location
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/setUserInfo")
    Flowable<BaseEntity> setUserInfo(@Field("headImg") String headImg,
                                     @Field("nickName") String nickName,
                                     @Field("sex") Integer sex,
                                     @Field("birthday") String birthday,
                                     @Field("location") String location,
                                     @Field("instrumentId") Long instrumentId,
                                     @Header("AppToken") String token);

    /**
     * 会员登录-密码登录
     *
     * @param mobile
     * @param pwd
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/loginByPwd")
    Flowable<LoginResponse> loginByPwd(@Field("regId")String regId,@Field("mobile") String mobile, @Field("password") String pwd);

    /**
     * 设置密码
     *
     * @param code 验证码
     * @param pwd  新的密码
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/setPwd")
    Flowable<BaseEntity> setPwd(@Field("code") String code, @Field("password") String pwd, @Header("AppToken") String token);

    /**
     * 忘记密码
     *
     * @param mobile
     * @param code
     * @param pwd
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/forgetPwd")
    Flowable<BaseEntity> forgetPwd(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String pwd);

    /**
     * 广告获取
     *
     * @return
     */
    @GET("app/ad/getAdList")
    Observable<AdResponse> getAdList(@Query("positionId") Long positionId);

    /**
     * 上传文件
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("app/uploadOSS")
    Observable<UploadResponseEntity> uploadFile(@Part MultipartBody.Part file, @Header("AppToken") String token);

    /**
     * 获取首页字典表
     *
     * @return
     */
    @GET("app/config/getHomeDict")
    Observable<DictResponse> getHomeDict();

    /**
     * 发送验证码
     *
     * @param mobile
     * @return
     */
    @POST("app/sendCodebByMobile")
    Observable<BaseEntity> sendCodebByMobil(@Query("mobile") String mobile);

    /**
     * 查询乐器分类
     *
     * @return
     */
    @GET("app/instrument/getInstrumentCate")
    Observable<InstrumentCateResponse> getInstrumentCate();

    /**
     * 获得乐器列表
     *
     * @return
     */
    @GET("app/instrument/getInstrument")
    Observable<InstrumentResponse> getInstrument();

    /**
     * 优秀老师列表
     *
     * @return
     */
    @GET("app/index/getTopTeacher")
    Observable<TopTeacherListResponse> getTopTeacher();

    /**
     * 获取老师数据
     *
     * @param tid
     * @return
     */
    @GET("app/yueke/getTeacherDetails")
    Observable<TeacherResponse> getTeacherDetails(@Query("tid") Long tid, @Header("AppToken") String token);

    /**
     * 获取老师证书列表
     *
     * @param tid
     * @return
     */
    @GET("app/yueke/getTeacherCert")
    Observable<TeacherCertsResponse> getTeacherCert(@Query("tid") Long tid);

    /**
     * 获取老师课程
     *
     * @param tid          老师id
     * @param instrumentId 乐器id
     * @param courseDate   课程时间
     * @return
     */
    @GET("app/yueke/getTeacherCourse")
    Observable<TeacherCourseResponse> getTeacherCourse(@Query("tid") Long tid,
                                                       @Query("instrumentId") Long instrumentId,
                                                       @Query("courseDate") String courseDate);

    /**
     * 获取老师评论
     *
     * @param tid      老师id
     * @param page     分页页码
     * @param appToken
     * @return
     */
    @GET("app/yueke/getTeacherPings")
    Observable<TeacherPingsResponse> getTeacherPings(@Query("tid") Long tid, @Query("page") int page, @Header("AppToken") String appToken);

    /**
     * 获取老师列表
     *
     * @param courseDate    上课日期
     * @param courseTimeArea 上课时间段
     * @param instrumentId  乐器id
     * @param teacherName   老师名称
     * @return
     */
    @GET("app/yueke/getTeacherList")
    Observable<TeacherListResponse> getTeacherList(@Query("page") int page,
                                                   @Query("courseDate") String courseDate,
                                                   @Query("courseTimeArea") String courseTimeArea,
                                                   @Query("instrumentId") Long instrumentId,
                                                   @Query("teacherName") String teacherName);

    /**
     * 获取关注列表
     *
     * @param page
     * @return
     */
    @GET("app/user/getMyFollows")
    Observable<MyFollowResponseEntity> getMyFollows(@Query("page") int page, @Header("AppToken") String token);

    /**
     * 获取上课记录
     *
     * @param page
     * @return
     */
    @GET("app/user/getMyCourseRecord")
    Observable<MyCourseRecordResponseEntity> getMyCourseRecord(@Query("page") int page, @Header("AppToken") String token);

    /**
     * 获取当前版本号
     *
     * @return
     */
    @GET("app/version/getVersion")
    Observable<VersionResponseEntity> getVersion();

    /**
     * 获取新闻列表
     *
     * @param page
     * @return
     */
    @GET("app/article/getArticleList")
    Observable<ArticleListResponse> getArticleList(@Query("page") int page);

    /**
     * 获取新闻信息
     *
     * @param articleId
     * @return
     */
    @GET("app/article/getArticle")
    Observable<ArticleResponse> getArticle(@Query("articleId") Long articleId);

    /**
     * 获取获取置顶平台公告
     *
     * @return
     */
    @GET("app/msg/getTopNotice")
    Observable<NoticeResponseEntity> getTopNotice();

    /**
     * 获取置顶消息列表
     *
     * @param token
     * @return
     */
    @GET("app/msg/getTopMsgList")
    Observable<MsgListsResponse> getTopMsgList(@Header("AppToken") String token);

    /**
     * @param type  消息类型
     * @param page
     * @param token
     * @return
     */
    @GET("app/msg/getMsgList")
    Observable<MsgListResponse> getMsgList(@Query("msgType") int type, @Query("page") int page, @Header("AppToken") String token);

    /**
     * 获取消息详情
     *
     * @param msgId
     * @return
     */
    @GET("app/msg/getMsg")
    Observable<MsgResponse> getMsg(@Query("msgId") Long msgId);


    /**
     * 急速约课
     *
     * @param orderId 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("app/yueke/yueke")
    Flowable<BaseEntity> yueke(@Field("orderId") String orderId, @Header("AppToken") String token);

    /**
     * Sends mobile and content as form fields in the request body, with the user's token in the
     * AppToken header. Retrofit leaves out any form field whose value is null, so a null mobile
     * sends only the content field. The stream emits one BaseEntity and then completes, or signals
     * onError on an HTTP or network failure. A caller that never subscribes never submits the
     * feedback.
     */
    @FormUrlEncoded
    @POST("app/user/feedback")
    Flowable<BaseEntity> feedback(@Field("mobile") String mobile, @Field("content") String content, @Header("AppToken") String token);

    /**
     * 关注or取消关注老师
     *
     * @param tid 老师id
     * @return
     */
    @FormUrlEncoded
    @POST("app/yueke/follow")
    Flowable<BaseEntity> follow(@Field("tid") Long tid, @Header("AppToken") String token);

    /**
     * 获取老师历史
     *
     * @return
     */
    @GET("app/yueke/getHistoryTeacherList")
    Observable<TeacherListResponse> getHistoryTeacherList(@Query("page") int page, @Header("AppToken") String token);


    /**
     * 获取标签
     *
     * @return
     */
    @GET("app/shangke/getPingTags")
    Observable<PingTagsResponse> getPingTags(@Header("AppToken") String token);

    /**
     * 评论
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/shangke/ping")
    Flowable<BaseEntity> ping(@Field("orderId") Long orderId, @Field("content") String content, @Field("tags") String tags, @Field("star") Integer star, @Header("AppToken") String token);


    /**
     * 商课取消
     *
     * @param orderId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("app/shangke/cancelShange")
    Flowable<BaseEntity> cancelShange(@Field("orderId") String orderId, @Header("AppToken") String token);

    /**
     * 上课
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/shangke/doShange")
    Flowable<BaseEntity> doShange(@Field("orderId") Long orderId, @Header("AppToken") String token);

    /**
     * 添加修改过后的乐谱
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/shangke/addYusepus")
    Flowable<BaseEntity> addYusepus(@Field("orderId") Long orderId, @Field("yuepuId") Long yuepuId, @Field("yuepuItemIds") String yuepuItemIds, @Header("AppToken") String token);

    /**
     * 结束商课
     *
     * @param orderId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("app/shangke/finishShange")
    Flowable<BaseEntity> finishShange(@Field("orderId") Long orderId, @Header("AppToken") String token);

    /**
     * 列表乐谱
     *
     * @param name         乐谱名称
     * @param instrumentId 乐器id
     * @param page         页码
     * @return
     */
    @GET("app/shangke/getYuepuList")
    Observable<YuepuResponse> getYuepuList(@Query("yuepuName") String name, @Query("instrumentId") Long instrumentId, @Query("page") Integer page);

    /**
     * 乐谱条目列表
     *
     * @param name   条目名称
     * @param yuepuId 乐谱id
     * @return
     */
    @GET("app/shangke/getYuepuItemList")
    Observable<YuepuItemResponse> getYuepuItemList(@Query("yuepuItemName") String name, @Query("yuepuId") Long yuepuId);

    /**
     * 乐谱详情
     *
     * @param orderId 订单id
     * @return
     */
    @GET("app/shangke/getOrderYuepu")
    Observable<OrderYuepuResponse> getOrderYuepu(@Query("orderId") Long orderId);

    /**
     * 添加乐谱条目
     *
     * @param yuepuId     乐谱id
     * @param yuepuItemId 乐谱条目id
     * @param photo       图片
     * @param title          标题
     * @return
     */
    @FormUrlEncoded
    @POST("app/shangke/addYuepu")
    Flowable<BaseEntity> addYuepu(@Field("orderId") Long orderId, @Field("yuepuId") Long yuepuId, @Field("yuepuItemId") Long yuepuItemId, @Field("photos") String photo, @Field("title") String title, @Field("type") String type, @Header("AppToken") String token);

    /**
     * 删除乐谱
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("app/shangke/delYuepu")
    Flowable<BaseEntity> delYuepu(@Field("orderId") Long orderId, @Field("orderYuepuId") Long orderYuepuId, @Header("AppToken") String token);

    /**
     * 素质体验课预约
     *
     * @param userAge    年龄
     * @param studyTime  学习时间
     * @param yuyueTime  预约时间
     * @param instrument 乐器名称
     * @return
     */
    @FormUrlEncoded
    @POST("app/index/doTiyan")
    Flowable<BaseEntity> doTiyan(@Field("age") String userAge, @Field("study") String studyTime, @Field("yuyueTime") String yuyueTime, @Field("instrumentName") String instrument, @Header("AppToken") String token);

    /**
     * 获取订单列表
     *
     * @param type 订单类型
     * @param page     页码
     * @return
     */
    @GET("app/shangke/getOrderList")
    Observable<OrderListResponse> getOrderList(@Query("type") int type, @Query("page") int page, @Header("AppToken") String token);

    /**
     * 获取订单详情
     *
     * @param orderId 订单id
     * @return
     */
    @GET("app/shangke/getOrderDetails")
    Observable<OrderDetailsResponse> getOrderDetails(@Query("orderId") Long orderId);

    /**
     * 套餐列表
     *
     * @param page
     * @return
     */
    @GET("app/packages/getPackagesList")
    Observable<PackagesListResponse> getPackagesList(@Query("page") int page);

    /**
     * 套餐
     *
     * @return
     */
    @GET("app/packages/getPackages")
    Observable<PackagesResponse> getPackages(@Query("packageId") int packageId);

    /**
     * 创建订单    * @return
     */
    @FormUrlEncoded
    @POST("app/packages/createPackagesOrder")
    Flowable<CreatePackageResponse> createPackagesOrder(@Field("packageId") Long packageId, @Field("packageItemId") Long packageItemId, @Header("AppToken") String token);

    /**
     * Takes the order id as a String, whereas getPackagesOrder and createPaymentPackageOrder take
     * a Long for what is also named orderId. A caller holding a Long must convert it first, for
     * example passing "15" for 15L. Form encoding writes a Long with its string value anyway, so
     * the body would read orderId=15 either way. The token goes in the header and the reply is the
     * shared BaseEntity, so the outcome has to be read from that object's fields.
     */
    @FormUrlEncoded
    @POST("app/packages/cancelPackagesOrder")
    Flowable<BaseEntity> cancelPackagesOrder(@Field("orderId") String orderId, @Header("AppToken") String token);

    /**
     * 退款
     *
     * @param orderId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("app/packages/refundPackagesOrder")
    Flowable<BaseEntity> refundPackagesOrder(@Field("orderId") String orderId, @Header("AppToken") String token);


    /**
     * The status parameter is a boxed Integer, so passing null makes Retrofit drop status from the
     * URL entirely. Page is a primitive int and is always sent. With status 2 and page 1 the
     * request path becomes app/packages/getPackagesOrderList?status=2&page=1, the query parameters
     * appearing in declaration order. The response is parsed into PackagesOrderListResponse, and
     * the AppToken header identifies whose orders are listed.
     */
    @GET("app/packages/getPackagesOrderList")
    Observable<PackagesOrderListResponse> getPackagesOrderList(@Query("status") Integer status, @Query("page") int page, @Header("AppToken") String token);

    /**
     * 套餐订单详情信息
     *
     * @param orderId
     * @param token
     * @return
     */
    @GET("app/packages/getPackagesOrder")
    Observable<PackagesOrderResponse> getPackagesOrder(@Query("orderId") Long orderId, @Header("AppToken") String token);

    /**
     * Posts to the payment path, not the packages path used by createPackagesOrder. It takes an
     * existing order id plus a payType, both as form fields, and returns a
     * PaymentPacketageResponse instead of BaseEntity. Because orderId is a Long and payType an
     * Integer, either can be null, and Retrofit then leaves that field out of the body. What
     * payType values the backend accepts is not stated here, so callers must use the values the
     * server expects.
     */
    @FormUrlEncoded
    @POST("app/payment/createPackageOrder")
    Flowable<PaymentPacketageResponse> createPaymentPackageOrder(@Field("orderId") Long orderId, @Field("payType") Integer payType, @Header("AppToken") String token);


    /****************************        支付接口          ****************************/
    @GET("app/aliPay/appPay")
    Observable<AlipayResponseEntity> aliAppPay(@Query("orderId") String orderId, @Header("AppToken") String token);

    /**
     * The two app-pay calls send the same order id in different ways. The Alipay call above is a
     * GET carrying orderId in the query string and returns an Observable. This WeChat Pay call is
     * a form-encoded POST carrying orderId in the body and returns a Flowable of
     * WxPayResponseEntity. Both attach the AppToken header and take the id as a String. A caller
     * switching between the two must handle the different response beans and stream types.
     */
    @FormUrlEncoded
    @POST("app/wxPay/appPay")
    Flowable<WxPayResponseEntity> wxAppPay(@Field("orderId") String orderId, @Header("AppToken") String token);


}
