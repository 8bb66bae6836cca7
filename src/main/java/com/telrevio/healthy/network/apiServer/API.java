/*
 * Declares the client side of the app's HTTP API as a Retrofit service interface, with one method
 * per remote operation. Retrofit generates the implementation, and each method returns a `Call`
 * that the caller runs with `execute()` or `enqueue()`. Relative paths resolve against the
 * Retrofit instance's base URL. Request objects passed as `@Body` are serialized, and responses
 * deserialized, by whatever converter that Retrofit instance registers. Several paths appear twice
 * with different body or response types (`answer/submit`, `user/account/detail`,
 * `user/family/list`, `social/company/update`, `social/employee/delete`), so callers choose the
 * typed view they need for the same endpoint.
 */
package com.telrevio.healthy.network.apiServer;

import com.telrevio.healthy.activity.account_relating.pojo.FamilyApplyResponseWrapper;
import com.telrevio.healthy.activity.myrecord.SepicalAnswerData;
import com.telrevio.healthy.activity.myrecord.SepicalPostData;
import com.telrevio.healthy.activity.weight.model.UploadWeight;
import com.telrevio.healthy.club.bean.AddDepartmentParams;
import com.telrevio.healthy.club.bean.AgreeAddapplyForParams;
import com.telrevio.healthy.club.bean.ApplyforAddParams;
import com.telrevio.healthy.club.bean.ClubQuitParams;
import com.telrevio.healthy.club.bean.DeleteDepartmentParams;
import com.telrevio.healthy.club.bean.DeleteMemberParams;
import com.telrevio.healthy.club.bean.EditClubInfoParams;
import com.telrevio.healthy.club.bean.EditClubInfoParams2;
import com.telrevio.healthy.club.bean.EditDepartmentNameParams;
import com.telrevio.healthy.club.bean.MoveMemberDepartmentParams;
import com.telrevio.healthy.club.bean.RefuseAddapplyForParams;
import com.telrevio.healthy.homepage_4.entity.transfor.T_Weight;
import com.telrevio.healthy.moldel.F1SleepData;
import com.telrevio.healthy.moldel.UpSDFileCode;
import com.telrevio.healthy.moldel.version_3.FindPassword;
import com.telrevio.healthy.moldel.version_3.WxBindDeviceRequest;
import com.telrevio.healthy.moldel.version_3.uploadModel.Upgrade;
import com.telrevio.healthy.moldel.version_3.uploadModel.UploadSprotSteps;
import com.telrevio.healthy.moldel.version_3.uploadModel.WxBindRequest;
import com.telrevio.healthy.network.reqpojo.AccountProfile;
import com.telrevio.healthy.network.reqpojo.BaiduChannelId;
import com.telrevio.healthy.network.reqpojo.EdtProfile;
import com.telrevio.healthy.network.reqpojo.RelationApplyPojo;
import com.telrevio.healthy.network.reqpojo.RelationRemark;
import com.telrevio.healthy.network.reqpojo.ScaleObsoleteReq;
import com.telrevio.healthy.network.reqpojo.WifiScaleReq;
import com.telrevio.healthy.network.reqpojo.appversion.AppInfo;
import com.telrevio.healthy.network.reqpojo.appversion.AppUser;
import com.telrevio.healthy.network.reqpojo.device.BindDevice;
import com.telrevio.healthy.network.reqpojo.device.DownloadDeviceSetting;
import com.telrevio.healthy.network.reqpojo.device.FwUpdate;
import com.telrevio.healthy.network.reqpojo.scale.ScaleCleanWifi;
import com.telrevio.healthy.network.reqpojo.user.FoundPassword;
import com.telrevio.healthy.network.reqpojo.user.LoginReqPojo;
import com.telrevio.healthy.network.reqpojo.user.RegisterReqPojo;
import com.telrevio.healthy.network.respPojo.pojo.appversion.AppResp;
import com.telrevio.healthy.network.respPojo.pojo.bbs.BBSAccount;
import com.telrevio.healthy.network.respPojo.pojo.bbs.BBsResponse;
import com.telrevio.healthy.network.respPojo.pojo.bbs.DiscuzUser;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyAccountPojo;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyAddRequest;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyAuthorityRequest;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyDataResp;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyDeleteRequest;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyListPojo;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyListStatus;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyNoAccountAddRequest;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyNoAccountDelRequest;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyNoAccountList;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyShowDataRequest;
import com.telrevio.healthy.network.respPojo.returnmessage.AllUserInfoRetCode;
import com.telrevio.healthy.network.respPojo.returnmessage.NewEditProfileMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.WeightMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.WifiScale.ScaleDataResp;
import com.telrevio.healthy.network.respPojo.returnmessage.WifiScale.WifiScaleResp;
import com.telrevio.healthy.network.respPojo.returnmessage.WxBindReturnMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.ad.ADClickMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.ad.AdReturnMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.ad.DiscountsReturnMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.device.BraceletNameList;
import com.telrevio.healthy.network.respPojo.returnmessage.device.DeviceListReturnMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.device.FwUpdateReturnMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.device.SearchDetailMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.device.SearchListMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.relation.RelationListReturnMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.relation.SearchReturnMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.user.AccountProfileMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.user.FamilyReturnMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.user.LoginRespMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.user.RegisterReturnMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.user.WeChatIdReturnMessage;
import com.telrevio.healthy.p1.model.SportData;
import com.telrevio.healthy.p1.model.SportDownCode;
import com.telrevio.healthy.voice.moldel.AdvertiseRetCode;
import com.telrevio.healthy.voice.moldel.GetGoalTar;
import com.telrevio.healthy.voice.moldel.HealthAnswerWhere;
import com.telrevio.healthy.voice.moldel.HealthListdd;
import com.telrevio.healthy.voice.moldel.HealthyTarget;
import com.telrevio.healthy.voice.moldel.LotteryRetCode;
import com.telrevio.healthy.voice.moldel.PushMsg2Data;
import com.telrevio.healthy.voice.moldel.PushMsgData;
import com.telrevio.healthy.voice.moldel.PushSend;
import com.telrevio.healthy.voice.moldel.RelationingRetCode;
import com.telrevio.healthy.voice.moldel.StockRetCode;
import com.telrevio.healthy.voice.moldel.SubmitAnswer;
import com.telrevio.healthy.voice.moldel.SubmitArrayAnswer;
import com.telrevio.healthy.voice.moldel.SubscribeSend;
import com.telrevio.healthy.voice.moldel.TopicMessage;
import com.telrevio.healthy.voice.moldel.TopicMsgRetCode;
import com.telrevio.healthy.voice.moldel.TopicRetCode;

import java.util.List;

import net.oschina.app.bean.CategoryList;
import net.oschina.app.bean.TopicRead;
import net.oschina.app.bean.TopicsList;
import net.oschina.app.bean.TweetCount;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface API {

	// 获取广告列表
	@GET("additionalservice/health/activity/image")
	public Call<AdReturnMessage> adsList();
	
	//获取广告开关
	@GET("customer/startpage")
	public Call<ADClickMessage> getADMessage( );
	

	// 注册
	@POST("auth/register")
	public Call<RegisterReturnMessage> postRegister(
			@Body RegisterReqPojo registerReqPojo);
	

	// 登录
	@POST("auth/login")
	public Call<LoginRespMessage> postLogin(@Body LoginReqPojo loginReqPojo);

	// 登录
	@POST("auth/login/{qq}")
	public Call<LoginRespMessage> postLoginAouth(@Path("qq") String qq,
			@Body LoginReqPojo loginReqPojo);

	// 下载主账号信息
	@GET("user/detail")
	public Call<NewEditProfileMessage> getProfile( 
			@Query("uid") long uid);

	// 修改主账号信息
	@POST("user/detail/update")
	public Call<RetcodeMessage> postEditProfile(@Body EdtProfile edtProfile);
	
	// 获取用户全部信息
	@GET("user/temporary/full")
	public Call<AllUserInfoRetCode> getAllUserInfo(@Query("uid") long uid);
	
	// 家庭获取邮箱昵称
	@GET("user/account/detail")
	public Call<AccountProfileMessage> getNickNameProfile( @Query("uid") long uid);
	
	// 家庭获取账号详情
	@GET("user/account/detail")
	public Call<FamilyAccountPojo> getAccountDetail(@Query("uid") long uid);
		
	// 家庭修改邮箱昵称
	@POST("user/account/detail/update")
	public Call<RetcodeMessage> postNickNameProfile(@Body AccountProfile acountProfile);
		

	// 从云端获取我的目标
	@GET("goal/info")
	public Call<GetGoalTar> getMyTarget(@Query("uid") long uid);

	
	// 修改我的目标
	@POST("goal/update")
	public Call<RetcodeMessage> postHealthTarget(@Body HealthyTarget goalTar);
		
	
	
	//答题模块
	// 获取问卷列表
	@GET("health/question/all")
	public Call<HealthListdd> getHealthPaper();
	
	//  获取问卷列表
	@GET("question/list")
	public Call<HealthListdd> getHealthPaper(@Query("type") int type);
	
	//  获取问卷列表
	@GET("question/all")
	public Call<HealthListdd> getHealthPaperAll();
	
	// 查看是否有填写过答案
	@GET("answer/done")
	public Call<HealthAnswerWhere> getAnswerList(@Query("uid") long uid);
	
	//提交答题记录
	@POST("answer/submit")
	public Call<RetcodeMessage> postHealthAnswer(@Body SubmitAnswer healthAnswer);
	
	//提交多份问卷答案
	@POST("answer/submit")
	public Call<RetcodeMessage> postMustAnswers(@Body SubmitArrayAnswer healthAnswer);
	
	//获取答题结果
	@POST("answer/detail")
	public Call<SepicalAnswerData> postSpecial(@Body SepicalPostData speciality);
	
	// 家庭关系 获取家庭列表	
	@GET("user/family/list/profile")
	public Call<FamilyListPojo> getFamilyListPojo(@Query("uid") long uid);
	
	// 家庭关系 获取家庭列表	
	@GET("user/family/list")
	public Call<FamilyListStatus> getFamilyListStatus(@Query("uid") long uid);
	
	// 家庭关系 家庭成员 删除 修改 词条
	@POST("user/family/authority")
	public Call<FamilyReturnMessage> postFamilyauthority(@Body FamilyAuthorityRequest familyAuthorityRequest); 

	// 家庭关系 家庭添加成员
	@POST("user/family/add")
	public Call<FamilyReturnMessage> postFamilyAdd(@Body FamilyAddRequest familyAddRequest);
	
	// 家庭关系 申请添加成员
	@POST("user/family/apply")
	public Call<FamilyApplyResponseWrapper> postRelationAdd(@Body RelationApplyPojo relationApplyPojo);
	
	
	// 家庭关系 删除成员
	@POST("user/family/delete")
	public Call<FamilyReturnMessage> postFamilyDelete(@Body FamilyDeleteRequest familyDeleteRequest); 

	
	// 家庭关系 上传体重
	@POST("sport/weight/related/upload")
	public Call<RetcodeMessage> postFamilyWeightData(
			@Body List<UploadWeight> uploadWeight);
	
	// 家庭关系 查看成员数据
	@POST("user/family/showData")
	public Call<FamilyDataResp> postFamilyShowData(@Body FamilyShowDataRequest showRequest);
	
	
	/**	家庭关系：无账号家庭成员****************************	*/
	// 家庭关系 无账号 获取列表	
	@GET("user/family/noAccount/list")
	public Call<FamilyNoAccountList > getFamilyNoAccountList(@Query("uid") long uid);
	

	// 家庭关系 无账号 家庭添加成员
	@POST("user/family/noAccount/add")
	public Call<FamilyReturnMessage> postFamilyNoAccountAdd(@Body FamilyNoAccountAddRequest familyAddRequest);

	// 家庭关系 无账号 删除成员
	@POST("user/family/noAccount/delete")
	public Call<FamilyReturnMessage> postFamilyNoAccountDelete(@Body FamilyNoAccountDelRequest familyAuthorityRequest); 
	
	// 家庭关系 无账号 修改成员
	@POST("user/family/noAccount/edit")
	public Call<FamilyReturnMessage> postFamilyNoAccountEdit(@Body FamilyNoAccountAddRequest familyDelRequest); 

	// 家庭关系 家庭无账号成员添加体重
	@POST("sport/weight/virtual/upload")
	public Call<RetcodeMessage> postNoAccountFamilyWeightData(
			@Body List<UploadWeight> uploadWeight);	
	
	
	// 体重************************************ 
	// 上传体重 复用插座体重
	@POST("weight/archive")
	public Call<RetCode> postArchiveData(@Body WifiScaleReq wifReq);
	// 上传已过时的体重 复用插座体重
	@POST("weight/obsolete")
	public Call<RetCode> postObsoleteData(@Body ScaleObsoleteReq firstConnect);	
	// 下载体重 复用插座体重
	@GET("sport/weight/download")
	public Call<ScaleDataResp> getScaleWeight(@Query("uid") long uid, @Query("ds") int batch_number, @Query("st") String st);
	
	// 体感历史体重数据 上传
	@POST("sport/weight/upload")
	public Call<RetCode> postWeightProfile(@Query("uid") long uid, @Body List<T_Weight> weight);
	// 体感历史体重数据 下载
	@GET("sport/weight/data/download")
	public Call<WeightMessage> getMyWeightDataByDate(@Query("uid") long uid, @Query("st") long st, @Query("et") long et);
    //体重数据 上传
    @POST("sport/weight/data/upload")
    public Call<RetcodeMessage> postMyWeightData(@Query("uid") long uid, @Body List<UploadWeight> weight);
	
	
	// Android push************************************
	@POST("user/register/baidupush")
	public Call<FamilyReturnMessage> postChanelId(@Body BaiduChannelId baiduChannelId);
	
	// AD  
	@GET("additionalservice/health/activity/discount")
	public Call<DiscountsReturnMessage> discounts(@Query("register_date") String start);	
	
	// 应用次数统计接口
	@POST("appusage/{enter}")
	public Call<RetCode> appStatistics(@Path("enter") String enter,@Body AppUser appUser);
	
	//更新应用
	@POST("app/info")
	public Call<AppResp> postAppVersionAndPhone(@Body AppInfo appInfo);
	
	// 设备----------------------------------------------------------------

	// 下载设备 id
	@GET("device/downloadAlias")
	public Call<BraceletNameList> downloadAlias(@Query("batch_number") int batch_number);

	// 下载设备 setting
	@GET("device/downloadSetting")
	public Call<DownloadDeviceSetting> getDeviceSetting(@Query("app") int app, @Query("app_platform") int app_platform, @Query("model") String model, @Query("version") String version);
 
	
	// 绑定设备 解绑设备
	@POST("device/{bind}")
	public Call<RetcodeMessage> postBindOrUnBindDevice(
			@Path("bind") String bind, @Body BindDevice bindDevice);

	// 获取设备数据
	@GET("device/list")
	public Call<DeviceListReturnMessage> getDeviceList(@Query("uid") long uid);

	// 固件更新
	@POST("device/fwupdate")
	public Call<FwUpdateReturnMessage> postFwUpdate(@Body FwUpdate fwUpdate);
	
	/**
	 * Sends the `Upgrade` model as the JSON body to `device/uploadUpgrade` and gets back only a
	 * `RetCode`. It is a separate endpoint from `device/fwupdate` above, which returns a
	 * `FwUpdateReturnMessage`, so the two calls are not interchangeable.
	 */
	@POST("device/uploadUpgrade")
	public Call<RetCode> postUpgradeInfo(@Body Upgrade upgradeModel);
	
	//----------------------------------------------------------------	
	//上传第61组数据
    @Multipart
    @POST("sportrawupload") 
    public Call<UpSDFileCode> uploadSDFile_61_data(@Query("uid") long uid,@Query("recordDate") String serial,  @Query("source") String source,
                                                   @Part MultipartBody.Part file);
    @Multipart
    @POST("sportrawupload_gnss") 
    public Call<UpSDFileCode> uploadSDFile_62_data(@Query("uid") long uid,@Query("recordDate") String serial,  @Query("source") String source,
                                                   @Part MultipartBody.Part file);
	
	
	// 微信绑定 ----------------------------------------------------------------	
	// 绑定微信
	@POST("device/authorize")
	public Call<WxBindReturnMessage> postBindWxDevice(@Body WxBindDeviceRequest wxBindDeviceRequest); 
	
	// 绑定微信
	@POST("device/registerwechat")
	public Call<RetcodeMessage> postBindWx(@Body WxBindRequest wxBindRequest);
	// 绑定微信
	@POST("device/uploadstep")
	public Call<RetcodeMessage> postBindWxStep(@Body UploadSprotSteps uploadSprotSteps);
	
	
	// openid
	@GET("auth/wechat/openid")
	public Call<WeChatIdReturnMessage> getWechatOpenid(@Query("uid") long uid);
	
	// 邮箱用户是否存在
	@GET("auth/exist/email")
	public Call<RetcodeMessage> emailExists(@Query("email") String email);
	
	// 手机用户是否存在
	@GET("auth/exist/phone")
	public Call<RetcodeMessage> phoneExists(@Query("phone") long phone);
	
	// 找回密码
	@POST("auth/getbackpwd")
	public Call<RetcodeMessage> postPhoneFoundPasswordRetrievepassword(@Body FindPassword findPassword);
	
	// 获取临时密码
	@GET("auth/temporarypwd/{email}")
	@Headers("Content-Type: application/json")
	public Call<RetcodeMessage> postRetrievepassword(@Path("email") String email);
				

	// 修改密码
	@POST("auth/changepwd")
	public Call<RetcodeMessage> postRestPassword(@Body FoundPassword findPassword);
	
	// 无账号家庭成员查询
	@GET("user/query")
	public Call<SearchReturnMessage> searchRelationUser(@Query("word") String userNamer,@Query("type") int i);
	
	
	// 获取家庭成员列表
	@GET("user/relative/{guest}/list")
	public Call<RelationListReturnMessage> guestList(@Path("guest") String guestType, @Query("uid") long uid);
	
	// 修改家庭成员信息
	@POST("user/relative/{info}/update")
	public Call<RetcodeMessage> postUpdataRelativeInfo(@Path("info") String info, @Body RelationRemark relationRemark);
	
	// 客服 问题详情
	@GET("customer/faq/answer")
	public Call<SearchDetailMessage> getSearchDetail(@Query("code") String code);
	
	// 客服 问题搜索
	@GET("customer/faq/search")
	public Call<SearchListMessage> getSearchList(@Query("word") String word);
    
    //----------------------------------------------------------------	
    // 语音家相关--------------------------------------------------------
    //----------------------------------------------------------------    
    // 获取广告弹框
    @GET("wawaservice/customer/advertisement")
    public Call<AdvertiseRetCode> getVoiceAd( );
    // 获取彩票列表
    @GET("health/notification/lottery/list")
    public Call<LotteryRetCode> getLotteryList( );
    //获取彩票描述
    @POST("health/notification/receive/lotteryinformation")
    public Call<PushMsg2Data> getLotteryMsg(@Body PushSend pushData);
    //获取星座描述
    @POST("health/notification/receive/horoscopeinformation")
    public Call<PushMsg2Data> getHoroscopeMsg(@Body PushSend pushData);
    
    // 获取全部新闻
    @GET("health/notification/receive/news")
    public Call<PushMsgData> getNewsMsg( );
    
    // 获取股票列表
    @GET("health/notification/stock/list")
    public Call<StockRetCode> getStockList( );
    //获取股票描述
    @POST("health/notification/receive/stockinformation")
    public Call<PushMsg2Data> getStockMsg(@Body PushSend pushData);

    // 获取闹钟详细信息
    @GET("health/notification/receive/traditioncalendar")
    public Call<PushMsgData> getAlmanacMsg( );
    
    // 获取天气闹钟信息
    @GET("health/notification/receive/weatheralarm")
    public Call<PushMsgData> getWeatheralarmMsg(@Query("district") String siteName);
    
    // 获取健康全部订阅@订阅信息
    @GET("health/notification/subscribe/info")
    public Call<TopicRetCode> getTopicData(@Query("uid") long uid,@Query("topic") int topicId);
    //健康 订阅
    @POST("health/notification/subscribe")
    public Call<RetCode> postSubscribe( @Body SubscribeSend pushSendMessage);
    // 获取家庭关系信息
    @GET("user/family/list")
    public Call<RelationingRetCode> getRelationingData(@Query("uid") long uid);
  
	
	@Streaming
	@GET
	public Call<ResponseBody> downloadFile(@Url String fileUrl,
			@Header("Accept-Encoding") String acceptEncoding);
	

	/*************************************
	 * 获取我的礼圈下的所有的分类
	 **********************************/
	@GET("social/category/list")
	public Call<CategoryList> getCategoryList();

	/*************************************
	 * 获取我的礼圈话题列表
	 **********************************/
	@GET("social/topic/list")
	public Call<TopicsList> getTopicList(@Query("categoryid") int catalog);

	/*************************************
	 * 获取我的礼圈信息未读数
	 **********************************/
	@GET("social/tweet/count")
	public Call<TweetCount> getTweetCount(@Query("category") int catalog,
			@Query("topic") int topic);

	/*************************************
	 * 获取我的礼圈话题信息
	 **********************************/
	@Headers("Content-Type: application/json;charset=utf-8")
	@POST("social/topic/inc")
	public Call<RetCode> postTopicRead(@Body TopicRead topicRead);

	/*************************************
	 * 发送主题信息
	 **********************************/
	@POST("health/notification/send")
	public Call<RetCode> postTopicMsg(@Body TopicMessage topicMessage);

	/*************************************
	 * 获取我的礼圈未读信息
	 **********************************/
	@GET("health/notification/receive")
	public Call<TopicMsgRetCode> getTopicMsg(@Query("uid") long uid,
			@Query("topic") int topic);
 
 
	/**
	 *    插座相关  **************************************************************************************************************************
	 */
	// 获取当前的当前的数据
	@GET("weight/rawdata")
	public Call<WifiScaleResp> getWifiScaleData(@Query("uid") long uid, @Query("weightDate") long weightDate, @Query("scaleid") String scaleid);
	// 清除 wifi
	@POST("cloudevice/cleanwifi")
	public Call<RetCode> postCleanWifi(@Query("uid") long uid, @Query("scaleid") String scaleid, @Body ScaleCleanWifi scaleCleanWifi);

	// 解除绑定 插座
	@POST("cloudevice/unbind/weightscale")
	public Call<RetCode> unBindScale(@Body ScaleCleanWifi scaleCleanWifi);
	
	// 单位修改
	@POST("cloudevice/setunit")
	public Call<RetCode> scaleSetUnit(@Query("unit") int unit, @Query("scaleid") String scaleid, @Body ScaleCleanWifi scaleCleanWifi);
	
	// 获取历史总 step
	@GET("sport/sports/download")
	public Call<SportDownCode> sportDownRepo(@Query("uid") long uid, @Query("ds") int ds, @Query("st") String st);

	// upload the sport records
	@POST("sport/sports/upload")
	public Call<RetCode> sportUpRepo(@Body List<SportData> records);
	
	// 获取睡眠数据
	@GET("sportservice/calculation/sleeping")
	public Call<F1SleepData> down61SleepData(@Query("uid") long uid, @Query("recordDate") String serial, @Query("source") String source, @Query("heartSwitch") int timeType);
 
	// 获取历史数据的 文件url
	@GET("data61_download_url")
	public Call<UpSDFileCode> get61FileUrl(@Query("uid") long uid, @Query("recordDate") String serial,  @Query("source") String source);
	
	// 获取历史数据的 文件url
	@GET("gnss_download_url")
	public Call<UpSDFileCode> get62FileUrl(@Query("uid") long uid,@Query("recordDate") String serial,  @Query("source") String source );
	
	// 同步数据
	@GET("http://beta.example:9000/venus/migrationservice/data/synclive")
	public Call<RetcodeMessage> syncMarketData(@Query("myuid") String myUid, @Query("srcuid") String srcUid);
	
	
	//	============================ BBS ================ 
	
	// 绑定discuz
	@POST("discuz/bbs/account")
	public Call<RetCode> postBBsAccount(@Body BBSAccount bbSAccount);
	// discuz 注册
	@POST("discuz/register")
	public Call<RetCode> postBBsRegister(@Body DiscuzUser discuzUser);
	// 获取 bbs 
	@GET("discuz/bbs/bind")
	public Call<BBsResponse> getBBsBind(@Query("uid") long uid);
	
	//======= discuz 端 club
	// 申请加入公司 通用
    @POST("social/company/apply")
    public Call<RetcodeMessage> postClubApplyforAdd(@Body ApplyforAddParams info);
	 
    // 申请加入公司  新的
    @POST("social/company/newapply")
    public Call<RetcodeMessage> postClubApplyforNewAdd(@Body ApplyforAddParams info);
    
   // 同意申请
    @POST("social/company/approve")
    public Call<RetcodeMessage> postClubAddApplyForAgree(@Body AgreeAddapplyForParams info);
    // 拒绝申请
    @POST("social/company/reject")
    public Call<RetcodeMessage> postClubAddApplyForRefusee(@Body RefuseAddapplyForParams info);
    
    // 公司信息编辑  拥有公司处
    @POST("social/company/update")
    public Call<RetcodeMessage> postClubEditClubInfo(@Body EditClubInfoParams info);
    // 公司信息编辑 
    @POST("social/company/update")
    public Call<RetcodeMessage> postClubEditClubInfo2(@Body EditClubInfoParams2 info);
    
    // 公司创建部门
    @POST("social/department/create")
    public Call<RetcodeMessage> postClubAddDepartment(@Body AddDepartmentParams info);
    
    // 公司编辑部门
    @POST("social/department/update")
    public Call<RetcodeMessage> postClubEditDepartmentName(@Body EditDepartmentNameParams info);
    
    // 公司删除部门
    @POST("social/department/delete")
    public Call<RetcodeMessage> postClubDeleteDepartment(@Body DeleteDepartmentParams info);
    // 公司移动成员到部门
    @POST("social/employee/changedepartment")
    public Call<RetcodeMessage> postClubMoveMemberToDepartment(@Body MoveMemberDepartmentParams info);
    
    // 在公司删除成员
    @POST("social/employee/delete")
    public Call<RetcodeMessage> postClubDeleteMember(@Body DeleteMemberParams info);
    
    // 退出
    @POST("social/employee/delete")
    public Call<RetcodeMessage> postClubQuit(@Body ClubQuitParams info);
		

}
