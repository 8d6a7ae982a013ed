/*
 * Declares the app's HTTP client contract as a Retrofit interface: each method maps a server path
 * to a POST request and returns an RxJava 1 Observable of ResponseEntity, whose type argument is
 * the bean the response body is parsed into. Most calls carry a token field and many also a uid.
 * Callers pass values either as separate named fields or as one FieldMap. Several methods share a
 * path but parse different beans: personal/get_user_attention is used four times and
 * homes/user_wish_order three times. The caller picks the bean by picking the method. The only
 * method without form encoding is getAliLoginParam, which sends no fields.
 */
package com.example.lenovo.weart.net.api;

import com.example.lenovo.weart.bean.AcActivityBean;
import com.example.lenovo.weart.bean.AcArtistBean;
import com.example.lenovo.weart.bean.AcArtworkBean;
import com.example.lenovo.weart.bean.AcProjectBean;
import com.example.lenovo.weart.bean.AddressBean;
import com.example.lenovo.weart.bean.ArtTypeBean;
import com.example.lenovo.weart.bean.ArtWishListBean;
import com.example.lenovo.weart.bean.ArtWishProBean;
import com.example.lenovo.weart.bean.ArtWishWorkBean;
import com.example.lenovo.weart.bean.ArtWorkBean;
import com.example.lenovo.weart.bean.ArtWorkDetailBean;
import com.example.lenovo.weart.bean.ArtistAptitudeBean;
import com.example.lenovo.weart.bean.ArtistBean;
import com.example.lenovo.weart.bean.ArtistDetailBean;
import com.example.lenovo.weart.bean.BusinessCardBean;
import com.example.lenovo.weart.bean.CertFailBean;
import com.example.lenovo.weart.bean.CityListBean;
import com.example.lenovo.weart.bean.CustomerProjectBean;
import com.example.lenovo.weart.bean.EditArtworkBean;
import com.example.lenovo.weart.bean.EditProjectBean;
import com.example.lenovo.weart.bean.ExhibitionTicketPlanBean;
import com.example.lenovo.weart.bean.HomeBean;
import com.example.lenovo.weart.bean.HomeProjectBean;
import com.example.lenovo.weart.bean.HomeSearchBean;
import com.example.lenovo.weart.bean.HomeShowBean;
import com.example.lenovo.weart.bean.HonorbBean;
import com.example.lenovo.weart.bean.MyOrderListBean;
import com.example.lenovo.weart.bean.MyTradeTicketBean;
import com.example.lenovo.weart.bean.OrderDetailBean;
import com.example.lenovo.weart.bean.PMBean;
import com.example.lenovo.weart.bean.PreviewMsgBean;
import com.example.lenovo.weart.bean.ProjectDetailBean;
import com.example.lenovo.weart.bean.SuperWxBean;
import com.example.lenovo.weart.bean.ThirdBindBean;
import com.example.lenovo.weart.bean.TicketBean;
import com.example.lenovo.weart.bean.UnReadMsgBean;
import com.example.lenovo.weart.bean.UpdateUserInfoBean;
import com.example.lenovo.weart.bean.UserBean;
import com.example.lenovo.weart.bean.UserProtocalBean;
import com.example.lenovo.weart.bean.WMBean;
import com.example.lenovo.weart.bean.WechatPayBean;
import com.example.lenovo.weart.bean.WorkZanBean;
import com.example.lenovo.weart.net.ResponseEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UserApi {
    //注册验证码验证
    @FormUrlEncoded
    @POST("user/register_verify")
    Observable<ResponseEntity<Object>> getRegisterCode(@Field("mobile") String mobile);
    //注册
    @FormUrlEncoded
    @POST("user/register")
    Observable<ResponseEntity<UserBean>> register(@Field("mobile") String mobile,@Field("verify") String verify,@Field("password") String pwd);
    //验证码登录验证
    @FormUrlEncoded
    @POST("user/login_verify")
    Observable<ResponseEntity<Object>> getLoginCode(@Field("mobile") String mobile);
    //pwd验证码登录验证
    @FormUrlEncoded
    @POST("user/forget_password_verify")
    Observable<ResponseEntity<Object>> getPwdCode(@Field("mobile") String mobile);
    //验证码登录
    @FormUrlEncoded
    @POST("user/verify_login")
    Observable<ResponseEntity<UserBean>> loginWithParams(@Field("mobile") String mobile,@Field("verify") String verify);
    //自动登录
    @FormUrlEncoded
    @POST("user/auto_login")
    Observable<ResponseEntity<UserBean>> loginAuto(@Field("token") String token);
    //修改登录密码
    @FormUrlEncoded
    @POST("user/modification_password")
    Observable<ResponseEntity<Object>> modifyOrResetPwd(@Field("mobile") String mobile,@Field("password") String pwd,@Field("verify") String verify);

    //获取启动页
    @FormUrlEncoded
    @POST("setting/launch_img")
    Observable<ResponseEntity<String>> getLaunchImg(@Field("token") String token);
    //加入八宝阁
    @FormUrlEncoded
    @POST("homes/add_wish_order")
    Observable<ResponseEntity<Object>> addWishOrder(@Field("token") String token, @Field("uid") int uid, @Field("id[]") List<Integer> list);
    //首页内容
    @FormUrlEncoded
    @POST("homes/index")
    Observable<ResponseEntity<HomeBean>> getHomeData(@Field("token") String token);
    //生成展览订单
    @FormUrlEncoded
    @POST("homes/activity_order")
    Observable<ResponseEntity<String>> generateOrderId(@FieldMap Map<String,Object> map);
    //微信支付
    @FormUrlEncoded
    @POST("homes/wechat_pay")
    Observable<ResponseEntity<WechatPayBean>> getWXPay(@Field("token") String token,@Field("id") int id,@Field("uid") int uid);
    //支付宝支付
    @FormUrlEncoded
    @POST("homes/ali_pay")
    Observable<ResponseEntity<Object>> getAliPay(@Field("token") String token,@Field("id") int id,@Field("uid") int uid);
    //第三方是否补全信息
    @FormUrlEncoded
    @POST("user/check_escrow_is_update")
    Observable<ResponseEntity<Object>> thirdShouldComplete(@Field("wx_openid") String wx_openid, @Field("ali_openid") String ali_openid, @Field("tencent_openid") String tencent_openid);
    //第三方补全信息发送验证码
    @FormUrlEncoded
    @POST("user/other_update_user_msg_verify")
    Observable<ResponseEntity<Object>> thirdSms(@Field("mobile") String mobile);
    //第三方,绑定手机/补全信息
    @FormUrlEncoded
    @POST("user/other_update_user_msg")
    Observable<ResponseEntity<ThirdBindBean>> thirdUpdateUserInfo(@FieldMap Map<String,Object> map);
    //退出登录
    @FormUrlEncoded
    @POST("user/logout")
    Observable<ResponseEntity<Object>> logout(@Field("token") String token,@Field("uid") int uid);
    //首页展览列表
    @FormUrlEncoded
    @POST("homes/exhibitions_list")
    Observable<ResponseEntity<List<HomeShowBean>>> getHomeShowList(@Field("token") String token, @Field("uid") int uid, @Field("city[]") List<String> cities, @Field("page") int page, @Field("count") int count);
    //展览详情
    @FormUrlEncoded
    @POST("homes/get_exhibitions_detail")
    Observable<ResponseEntity<HomeShowBean>> getShowDetail(@Field("token") String token, @Field("id") int id, @Field("uid") int uid);
    //展览场次票务信息
    @FormUrlEncoded
    @POST("homes/get_ticket_info")
    Observable<ResponseEntity<ExhibitionTicketPlanBean>> getShowChangciInfo(@Field("token") String token, @Field("id") int id);
    //验证剩余票数
    @FormUrlEncoded
    @POST("homes/check_ticket_number")
    Observable<ResponseEntity<Object>> checkTicketNumber(@Field("token") String token, @Field("id") int id, @Field("count") int count);
    //订单流水
    @FormUrlEncoded
    @POST("homes/order_form")
    Observable<ResponseEntity<List<MyOrderListBean>>> getOrderFlow(@Field("token") String token, @Field("uid") int uid, @Field("page") int page, @Field("count") int count);
    //我的票务
    @FormUrlEncoded
    @POST("homes/user_ticket")
    Observable<ResponseEntity<List<MyTradeTicketBean>>> getMyTickets(@Field("token") String token, @Field("uid") int uid, @Field("page") int page, @Field("count") int count);
    //我的票务详情
    @FormUrlEncoded
    @POST("homes/ticket_detail")
    Observable<ResponseEntity<TicketBean>> getTicketInfo(@Field("token") String token, @Field("uid") int uid, @Field("id") int id);
    //订单详情
    @FormUrlEncoded
    @POST("homes/order_detail")
    Observable<ResponseEntity<OrderDetailBean>> getOrderDetail(@Field("token") String token, @Field("uid") int uid, @Field("id") int id);
    //退票
    @FormUrlEncoded
    @POST("homes/refund_of_ticket")
    Observable<ResponseEntity<Object>> quitTicket(@Field("token") String token, @Field("uid") int uid, @Field("id") int id);
    //分享链接
    @FormUrlEncoded
    @POST("homes/get_share_address")
    Observable<ResponseEntity<String>> getShareAddr(@Field("token") String token, @Field("id") int id,@Field("type") int type);
    //城市列表
    @FormUrlEncoded
    @POST("artists/city_list")
    Observable<ResponseEntity<CityListBean>> getCityList(@Field("token") String token);
    //热门城市列表
    @FormUrlEncoded
    @POST("artists/get_hot_city")
    Observable<ResponseEntity<List<String>>> getHotCity(@Field("token") String token);
    //首页的搜索列表
    @FormUrlEncoded
    @POST("vertu/search")
    Observable<ResponseEntity<List<HomeSearchBean>>> homeSearch(@Field("token") String token, @Field("type") int type, @Field("name") String name);
    //防伪古玩列表和搜索
    @FormUrlEncoded
    @POST("vertu/index")
    Observable<ResponseEntity<List<ArtWorkBean>>> artworkListandSearch(@Field("token") String token, @Field("name") String name, @Field("page") int page, @Field("count") int count, @Field("pid[]") List<Integer> pid);
    //艺术家列表和搜索
    @FormUrlEncoded
    @POST("vertu/artist_index")
    Observable<ResponseEntity<List<ArtistBean>>> getArtistandSearch(@Field("token") String token, @Field("name") String name, @Field("page") int page, @Field("count") int count, @Field("domain[]") List<Integer> domain);
    //作品详情
    @FormUrlEncoded
    @POST("vertu/vertu_detail")
    Observable<ResponseEntity<ArtWorkDetailBean>> getArtWorkDetail(@Field("token") String token, @Field("uid") int uid, @Field("id") int id);
    //作品种类
    @FormUrlEncoded
    @POST("vertu/get_art_menu")
    Observable<ResponseEntity<List<ArtTypeBean>>> getArtType(@Field("token") String token);
    //草稿箱作品列表
    @FormUrlEncoded
    @POST("personal/user_vertu_manage")
    Observable<ResponseEntity<List<WMBean>>> getUserWorks(@Field("token") String token, @Field("uid") int uid, @Field("name") String name, @Field("page") int page, @Field("count") int count, @Field("item") int item, @Field("status") int status, @Field("pid[]") List<Integer> pid, @Field("id") int id);
    //发布、编辑作品
    @FormUrlEncoded
    @POST("artists/add_vertu")
    Observable<ResponseEntity<Object>> publishWork(@Field("token") String token, @Field("title") String title, @Field("style") int style,
                                                   @Field("length") double length, @Field("width") double width, @Field("height") double height,
                                                   @Field("unit") int unit, @Field("units") int units, @Field("radius") double radius,
                                                   @Field("heights") double heights, @Field("work_style") String work_style,
                                                   @Field("master_pic") String master_pic, @Field("img[]") List<String> img,
                                                   @Field("video") String video, @Field("detail") String detail, @Field("uid") int uid,
                                                   @Field("pid") int pid, @Field("create_time") int create_time, @Field("id") int id,
                                                   @Field("item_id") int item_id);
    //立即删除
    @FormUrlEncoded
    @POST("personal/vertu_delete")
    Observable<ResponseEntity<String>> deleteArtWork(@Field("token") String token, @Field("id[]") List<Integer> id);
    //导入项目
    @FormUrlEncoded
    @POST("artists/to_lead")
    Observable<ResponseEntity<Object>> importToProject(@Field("token") String token, @Field("id") int id, @Field("vid[]") List<Integer> vid);

    //复制作品
    @FormUrlEncoded
    @POST("vertu/copy_vertu_set")
    Observable<ResponseEntity<List<EditArtworkBean>>> copyArtwork(@Field("token") String token, @Field("id[]")List<Integer> id);
    //设置是否展示
    @FormUrlEncoded
    @POST("personal/set_show")
    Observable<ResponseEntity<Object>> setIsShow(@Field("token") String token,@Field("id") int id,@Field("status") int status);

    //艺术家是否认证
    @FormUrlEncoded
    @POST("personal/artist_is_attestation")
    Observable<ResponseEntity<String>> getIsCert(@Field("token") String token,@Field("uid") int uid);
    //艺术家最后一次认证信息获取
    @FormUrlEncoded
    @POST("personal/get_attestation_info")
    Observable<ResponseEntity<CertFailBean>> getLastCertInfo(@Field("token") String token,@Field("uid") int uid);
    //艺术家数据，通过uid获取艺术家数据
    @FormUrlEncoded
    @POST("vertu/artist_detail")
    Observable<ResponseEntity<ArtistDetailBean>> getArtistDetail(@Field("token") String token,@Field("id") int id,@Field("uid") int uid);
    //获取艺术家作品,id为艺术家ID
    @FormUrlEncoded
    @POST("vertu/artist_work")
    Observable<ResponseEntity<List<ArtWorkBean>>> getArtistWork(@Field("token") String token,@Field("id") int id,@Field("page") int page,@Field("count") int count);
    //获取艺术家荣誉
    @FormUrlEncoded
    @POST("vertu/get_honor")
    Observable<ResponseEntity<ArtistAptitudeBean>> getArtistAptitude(@Field("token") String token,@Field("id") int id);
    //更新艺术家荣誉
    @FormUrlEncoded
    @POST("vertu/update_user_honor")
    Observable<ResponseEntity<Object>> updateAptitude(@Field("token") String token, @Field("uid") int uid, @Field("honor[]") List<Integer> honor_id, @Field("honor_img[]") List<String> honor_img);
    //更新艺术家领域
    @FormUrlEncoded
    @POST("vertu/update_user_domain")
    Observable<ResponseEntity<Object>> updateUserDomain(@Field("token") String token, @Field("uid") int uid, @Field("domain[]") List<Integer> domain_id);
    //艺术家入驻智能设备
    @FormUrlEncoded
    @POST("vertu/update_user_intelligence")
    Observable<ResponseEntity<Object>> updateUserIntelli(@Field("token") String token, @Field("uid") int uid, @Field("intelligence[]") List<Integer> is_id);
    //更新艺术家所在城市
    @FormUrlEncoded
    @POST("vertu/update_user_city")
    Observable<ResponseEntity<Object>> updateArtistcity(@Field("token") String token, @Field("uid") int uid, @Field("city") String city);

    //艺术家创建名片
    @FormUrlEncoded
    @POST("personal/add_business_card")
    Observable<ResponseEntity<Object>> addBusinessCard(@FieldMap Map<String,Object> map);
    //删除名片
    @FormUrlEncoded
    @POST("personal/delete_business_card")
    Observable<ResponseEntity<Object>> deleteBusinessCard(@Field("token") String token, @Field("uid") int uid, @Field("id") int id);
    //名片列表
    @FormUrlEncoded
    @POST("personal/get_card_list")
    Observable<ResponseEntity<List<BusinessCardBean>>> getBusinessCardList(@FieldMap Map<String,Object> map);
    //艺术号编辑平台账号
    @FormUrlEncoded
    @POST("personal/add_vertu_set")
    Observable<ResponseEntity<Object>> addVertuSet(@Field("token") String token, @Field("vertu_set[]") List<String> vertu_set);
    //艺术号提交认证
    @FormUrlEncoded
    @POST("personal/artist_attestation")
    Observable<ResponseEntity<Object>> artistCert(@FieldMap Map<String,Object> map, @Field("domain[]") List<Integer> domain, @Field("intelligence[]") List<Integer> intelligence, @Field("work_img[]") List<String> work_img, @Field("award_img[]") List<String> award_img);
    //艺术号已发布、草稿的展览、活动作品
    @FormUrlEncoded
    @POST("personal/get_item_list")
    Observable<ResponseEntity<List<PMBean>>> getPersonProList(@Field("token") String token, @Field("uid") int uid, @Field("name") String name, @Field("page") int page, @Field("count") int count, @Field("status") int status, @Field("item_type[]") List<Integer> type, @Field("type[]") List<Integer> stype);
    //项目重新编辑获取id数据
    @FormUrlEncoded
    @POST("personal/get_item_by_id")
    Observable<ResponseEntity<List<EditProjectBean>>> getProDetail(@Field("token") String token, @Field("id[]") List<Integer> id);
    //项目详情
    @FormUrlEncoded
    @POST("personal/get_item_detail")
    Observable<ResponseEntity<ProjectDetailBean>> getProjectDetail(@Field("token") String token, @Field("id") int id, @Field("uid") int uid);
    //删除项目
    @FormUrlEncoded
    @POST("personal/delete_item")
    Observable<ResponseEntity<Object>> deleteProjects(@Field("token") String token, @Field("id[]") List<Integer> id);
    //创建项目列表,项目管理列表
    @FormUrlEncoded
    @POST("project/project_manage_list")
    Observable<ResponseEntity<List<HomeProjectBean>>> getHomeProList(@Field("token") String token);
    //社区预览
    @FormUrlEncoded
    @POST("setting/get_newest_notice")
    Observable<ResponseEntity<PreviewMsgBean>> getPreviewMsg(@Field("token") String token,@Field("uid") int uid);
    //系统通知
    @FormUrlEncoded
    @POST("setting/system_notice")
    Observable<ResponseEntity<List<PreviewMsgBean.SystemNoticeBean>>> getSysMsg(@Field("token") String token, @Field("uid") int uid, @Field("page") int page, @Field("count") int count);
    //管理员通知
    @FormUrlEncoded
    @POST("setting/manager_notice")
    Observable<ResponseEntity<List<PreviewMsgBean.SystemNoticeBean>>> getANMsg(@Field("token") String token, @Field("uid") int uid, @Field("page") int page, @Field("count") int count);
    //未读消息数量
    @FormUrlEncoded
    @POST("setting/get_unread_number")
    Observable<ResponseEntity<UnReadMsgBean>> getUnreadMsg(@Field("token") String token,@Field("uid") int uid);
    //设置用户背景图
    @FormUrlEncoded
    @POST("vertu/update_artist_master_pic")
    Observable<ResponseEntity<String>> modifyUserBg(@Field("token") String token,@Field("uid") int uid,@Field("master_pic") String pic);
    //已添加项目
    @FormUrlEncoded
    @POST("artists/item_list")
    Observable<ResponseEntity<List<CustomerProjectBean>>> artistGetProjectList(@Field("page") int page, @Field("count") int count, @Field("pid[]") List<Integer> pid,@Field("item_type") int item_type,@Field("item_style") int item_style, @Field("token") String token, @Field("uid") int uid);
    //作品点赞
    @FormUrlEncoded
    @POST("vertu/set_like")
    Observable<ResponseEntity<WorkZanBean>> artworkLike(@Field("token") String token, @Field("uid") int uid, @Field("id") int id);
    //作品取消点赞
    @FormUrlEncoded
    @POST("vertu/cancel_like")
    Observable<ResponseEntity<WorkZanBean>> artworkCancleLike(@Field("token") String token, @Field("uid") int uid, @Field("id") int id);
    //获取简介,荣誉等
    @FormUrlEncoded
    @POST("vertu/get_user_honor_info")
    Observable<ResponseEntity<HonorbBean>> getUserHonorInfo(@Field("token") String token, @Field("uid") int uid);
    //关注用户、关注古玩
    @FormUrlEncoded
    @POST("vertu/set_attention")
    Observable<ResponseEntity<Object>> follow(@Field("token") String token, @Field("uid") int uid, @Field("aid") int id, @Field("type") int type);
    //取消关注用户、取消关注古玩
    @FormUrlEncoded
    @POST("vertu/cancel_attention")
    Observable<ResponseEntity<Object>> cancleFollow(@Field("token") String token, @Field("uid") int uid, @Field("aid") int id, @Field("type") int type);
    //创建八宝箱
    @FormUrlEncoded
    @POST("vertu/add_wish")
    Observable<ResponseEntity<Object>> addWish(@Field("token") String token, @Field("uid") int uid, @Field("aid") int id);
    //添加项目
    @FormUrlEncoded
    @POST("seek/add_item")
    Observable<ResponseEntity<Object>> addProject(@FieldMap Map<String,Object> map, @Field("business_card[]") List<Integer> business_card, @Field("item_service[]") List<Integer> item_service, @Field("site_img[]") List<String> site_img, @Field("design_img[]") List<String> design_img, @Field("vertu_type[]") List<Integer> vertu_type, @Field("artist_qualification[]") List<Integer> artist_qualification);
    //获取关注的用户
    @FormUrlEncoded
    @POST("personal/get_user_attention")
    Observable<ResponseEntity<List<AcArtistBean>>> getUserAttention(@Field("token") String token, @Field("uid") int uid, @Field("name") String name, @Field("type") int type, @Field("start") int start, @Field("count") int count, @Field("vertu_pid[]") List<Integer> pid, @Field("artist_pid[]") List<Integer> apid, @Field("item_pid[]") List<Integer> ipid, @Field("item_type[]") List<Integer> itype, @Field("item_style[]") List<Integer> istyle, @Field("city[]") List<String> cities);
    //获取关注的项目
    @FormUrlEncoded
    @POST("personal/get_user_attention")
    Observable<ResponseEntity<List<AcProjectBean>>> getUserProAttention(@Field("token") String token, @Field("uid") int uid, @Field("name") String name, @Field("type") int type, @Field("start") int start, @Field("count") int count, @Field("vertu_pid[]") List<Integer> pid, @Field("artist_pid[]") List<Integer> apid, @Field("item_pid[]") List<Integer> ipid, @Field("item_type[]") List<Integer> itype, @Field("item_style[]") List<Integer> istyle, @Field("city[]") List<String> cities);
    //获取关注的作品
    @FormUrlEncoded
    @POST("personal/get_user_attention")
    Observable<ResponseEntity<List<AcArtworkBean>>> getUserWorkAttention(@Field("token") String token, @Field("uid") int uid, @Field("name") String name, @Field("type") int type, @Field("start") int start, @Field("count") int count, @Field("vertu_pid[]") List<Integer> pid, @Field("artist_pid[]") List<Integer> apid, @Field("item_pid[]") List<Integer> ipid, @Field("item_type[]") List<Integer> itype, @Field("item_style[]") List<Integer> istyle, @Field("city[]") List<String> cities);
    //获取关注的活动
    @FormUrlEncoded
    @POST("personal/get_user_attention")
    Observable<ResponseEntity<List<AcActivityBean>>> getUserAtyAttention(@Field("token") String token, @Field("uid") int uid, @Field("name") String name, @Field("type") int type, @Field("start") int start, @Field("count") int count, @Field("vertu_pid[]") List<Integer> pid, @Field("artist_pid[]") List<Integer> apid, @Field("item_pid[]") List<Integer> ipid, @Field("item_type[]") List<Integer> itype, @Field("item_style[]") List<Integer> istyle, @Field("city[]") List<String> cities);
    //八宝阁列表
    @FormUrlEncoded
    @POST("homes/user_wish_order")
    Observable<ResponseEntity<List<ArtWishListBean>>> getWishwishList(@FieldMap Map<String,Object> map);
    //八宝阁项目列表
    @FormUrlEncoded
    @POST("homes/user_wish_order")
    Observable<ResponseEntity<List<ArtWishProBean>>> getWishProjectList(@FieldMap Map<String,Object> map);
    //八宝阁作品
    @FormUrlEncoded
    @POST("homes/user_wish_order")
    Observable<ResponseEntity<List<ArtWishWorkBean>>> getWishList(@FieldMap Map<String,Object> map);
    //删除八宝阁
    @FormUrlEncoded
    @POST("homes/delete_wish_order")
    Observable<ResponseEntity<Object>> deleteWish(@Field("token") String token, @Field("uid") int uid, @Field("id") int id);
    //删除八宝阁作品
    @FormUrlEncoded
    @POST("homes/delete_wish")
    Observable<ResponseEntity<Object>> deleteWishWork(@Field("token") String token, @Field("uid") int uid, @Field("id[]") List<Integer> id);

    //获取用户协议
    @FormUrlEncoded
    @POST("setting/user_agreement")
    Observable<ResponseEntity<UserProtocalBean>> getUserProtocal(@Field("token") String token);
    //保存反馈
    @FormUrlEncoded
    @POST("setting/add_feedback")
    Observable<ResponseEntity<String>> feedback(@Field("token") String token, @Field("uid") int uid, @Field("content") String content, @Field("img[]") List<String> img);
    //获取关于我们地址
    @FormUrlEncoded
    @POST("setting/get_about_us_url")
    Observable<ResponseEntity<String>> getAboutUsUrl(@Field("token") String token);
    //上传token
    @FormUrlEncoded
    @POST("setting/get_upload_token")
    Observable<ResponseEntity<String>> getUploadToken(@Field("token") String token);
    //.地址删除
    @FormUrlEncoded
    @POST("personal/delete_user_address")
    Observable<ResponseEntity<Object>> deleteAddress(@Field("token") String token, @Field("id") int id);
    //获取地址列表
    @FormUrlEncoded
    @POST("personal/get_user_address")
    Observable<ResponseEntity<List<AddressBean>>> getAllAddress(@Field("token") String token, @Field("uid") int uid);
    //.添加修改地址
    @FormUrlEncoded
    @POST("personal/edit_user_address")
    Observable<ResponseEntity<Object>> addEditAddress(@FieldMap Map<String,Object> map);
    //QQ登录
    @FormUrlEncoded
    @POST("user/tencent_login")
    Observable<ResponseEntity<SuperWxBean>> qqLogin(@Field("openid") String openid);
    //阿里登录
    @FormUrlEncoded
    @POST("user/ali_login")
    Observable<ResponseEntity<SuperWxBean>> aliLogin(@Field("user_id") String uid, @Field("code") String code);
    //微信登录
    @FormUrlEncoded
    @POST("user/wechat_login")
    Observable<ResponseEntity<SuperWxBean>> wxLogin(@Field("code") String code, @Field("token") String token);
    //获取阿里登录参数
    @POST("user/get_ali_auto_params")
    Observable<ResponseEntity<String>> getAliLoginParam();
    //绑定第三方账号
    @FormUrlEncoded
    @POST("user/bind_other")
    Observable<ResponseEntity<Object>> bindThird(@Field("token") String token, @Field("uid") int uid, @Field("type") int type, @Field("openid") String openid);
    //解绑
    @FormUrlEncoded
    @POST("user/unbind_other")
    Observable<ResponseEntity<Object>> unbindThird(@Field("uid") int uid, @Field("token") String token, @Field("type") int type);
    //筛选检查昵称
    @FormUrlEncoded
    @POST("user/check_user_nickname")
    Observable<ResponseEntity<Object>> checkNick(@FieldMap Map<String,Object> map);
    //补全用户信息
    @FormUrlEncoded
    @POST("user/update_user_msg")
    Observable<ResponseEntity<UpdateUserInfoBean>> completeUserInfo(@Field("token") String token, @Field("head") String head, @Field("sex") int sex, @Field("nickname") String nickname, @Field("uid") int uid);


}
