/*
 * Retrofit service interface for the app's server endpoints. Retrofit generates the
 * implementation, and each method returns an RxJava Observable that performs its HTTP request when
 * subscribed. The annotation path, not the Java method name, picks the endpoint:
 * getCustomerServiceInfo calls help/getKfInfo, and setUsrInUseCt calls courseTable/setUserUseCt.
 * The paths have no leading slash, so they resolve against the base URL's own path. @Query
 * arguments go into the URL and @Body sends the caller's RequestBody unchanged; a few POSTs, such
 * as collectPaper or cancelMembershipBuyOrder, carry their id only in the query string.
 * ErrorObserver casts every emitted value to BaseResponse, so a response type used with it must
 * extend that class.
 */
package net;

import io.reactivex.Observable;

import cool.welearn.xsz.model.punch.PunchLogListResponse;
import cool.welearn.xsz.model.punch.PunchLogResponse;
import cool.welearn.xsz.model.punch.PunchPlanListResponse;
import cool.welearn.xsz.model.punch.PunchPlanSegmentListResponse;
import cool.welearn.xsz.model.punch.PunchSegmentListResponse;
import cool.welearn.xsz.model.account.CheckSessionResponse;
import cool.welearn.xsz.model.account.LoginResponse;
import cool.welearn.xsz.model.account.WeChatMapResponse;
import cool.welearn.xsz.model.biz.BizSummaryResponse;
import cool.welearn.xsz.model.config.NotifyConfigResponse;
import cool.welearn.xsz.model.ct.base.CtInfoResponse;
import cool.welearn.xsz.model.ct.base.CtListResponse;
import cool.welearn.xsz.model.ct.imports.QualeVikGuideResponse;
import cool.welearn.xsz.model.ct.imports.ImportCtByServerResponse;
import cool.welearn.xsz.model.ct.cyvavex.CtJwResponse;
import cool.welearn.xsz.model.ct.ocr.OcrCtImgResponse;
import cool.welearn.xsz.model.friend.UsrFriendListResponse;
import cool.welearn.xsz.model.friend.UsrFriendResponse;
import cool.welearn.xsz.model.friend.UsrPostResponse;
import cool.welearn.xsz.model.grade.common.GradeInfoResponse;
import cool.welearn.xsz.model.grade.common.GradeListResponse;
import cool.welearn.xsz.model.grade.imports.PrinoMexGuideResponse;
import cool.welearn.xsz.model.grade.imports.ImportGradeByServerResponse;
import cool.welearn.xsz.model.grade.cyvavex.GradeJwResponse;
import cool.welearn.xsz.model.help.CustomerServiceResponse;
import cool.welearn.xsz.model.help.FaqListResponse;
import cool.welearn.xsz.model.help.PraiseAppInfoResponse;
import cool.welearn.xsz.model.inst.InstInfoResponse;
import cool.welearn.xsz.model.inst.InstListResponse;
import cool.welearn.xsz.model.inst.InstSectionTimeListResponse;
import cool.welearn.xsz.model.inst.SemesterResponse;
import cool.welearn.xsz.model.membership.MemberBuyOrderListResponse;
import cool.welearn.xsz.model.membership.MemberBuyOrderResponse;
import cool.welearn.xsz.model.membership.MemberFeeResponse;
import cool.welearn.xsz.model.membership.MemberRecordsResponse;
import cool.welearn.xsz.model.membership.MembershipResponse;
import cool.welearn.xsz.model.membership.ShipRightsResponse;
import cool.welearn.xsz.model.net.BaseResponse;
import cool.welearn.xsz.model.paper.ChapterIntroductionResponse;
import cool.welearn.xsz.model.paper.PaperBuyOrderResponse;
import cool.welearn.xsz.model.paper.PaperElementListResponse;
import cool.welearn.xsz.model.paper.PaperInfoResponse;
import cool.welearn.xsz.model.paper.PaperListResponse;
import cool.welearn.xsz.model.paper.QuestionResponse;
import cool.welearn.xsz.model.paper.UsrCollectionResponse;
import cool.welearn.xsz.model.pay.BuyResultResponse;
import cool.welearn.xsz.model.pay.PayInfoResponse;
import cool.welearn.xsz.model.promote.AwardPlanResponse;
import cool.welearn.xsz.model.promote.InviteKeyResponse;
import cool.welearn.xsz.model.remind.RemindInfoListResponse;
import cool.welearn.xsz.model.remind.RemindInfoResponse;
import cool.welearn.xsz.model.remind.RemindRepeatInfoResponse;
import cool.welearn.xsz.model.res.ResSecretResponse;
import cool.welearn.xsz.model.rule.PhoneUsageRuleListResponse;
import cool.welearn.xsz.model.rule.PhoneUsageRuleResponse;
import cool.welearn.xsz.model.rule.RuleScoreListResponse;
import cool.welearn.xsz.model.rule.RuleScoreResponse;
import cool.welearn.xsz.model.team.TeamInfoResponse;
import cool.welearn.xsz.model.team.TeamListResponse;
import cool.welearn.xsz.model.team.TeamMemberListResponse;
import cool.welearn.xsz.model.usr.UsrProfileResponse;
import cool.welearn.xsz.model.usr.UsrPublicResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import okhttp3.RequestBody;

/**
 * 服务端请求接口
 */
public interface XszApi {


    /**
     * 检查会话是否有效
     *
     * @return 会话检查结果
     */
    @POST("usr/checkSession")
    Observable<CheckSessionResponse> checkSession();


    /**
     * 上报客户端异常
     *
     * @param request 客户端异常条目
     * @return 上报结果
     */
    @POST("monitor/reportClientException")
    Observable<BaseResponse> reportClientException(
            @Body RequestBody request);

    /**
     * The user id travels as a query parameter in its string form, so usrId 42 yields GET
     * usr/getUsrPublic?usrId=42. The reply is parsed into UsrPublicResponse, not the profile type
     * used by getUsrProfile below.
     */
    @GET("usr/getUsrPublic")
    Observable<UsrPublicResponse> getUsrPublic(
            @Query("usrId") long usrId);

    /**
     * Same single usrId query as getUsrPublic, but it calls usr/getUsrProfile and parses into
     * UsrProfileResponse. initUsrProfile and updateUsrProfile send their data as POST bodies
     * instead of query parameters.
     */
    @GET("usr/getUsrProfile")
    Observable<UsrProfileResponse> getUsrProfile(
            @Query("usrId") long usrId);

    /**
     * 初始化用户信息
     *
     * @return 基础响应
     */
    @POST("usr/initUsrProfile")
    Observable<BaseResponse> initUsrProfile(
            @Body RequestBody request);

    /**
     * 获取用户课程表列表
     *
     * @return 课程表列表响应
     */
    @GET("courseTable/getUsrCtList")
    Observable<CtListResponse> getUsrCtList();

    /**
     * 获取课程表信息
     *
     * @return 课程表信息
     */
    @GET("courseTable/getCtInfo")
    Observable<CtInfoResponse> getCtInfo(
            @Query("ctId") long ctId);

    /**
     * 获取使用中的课程表信息
     *
     * @return 使用中的课程表信息
     */
    @GET("courseTable/getUsrInUseCt")
    Observable<CtInfoResponse> getUsrInUseCt();

    /**
     * 设置正在使用的课程表
     *
     * @return 设置结果
     */
    @POST("courseTable/setUserUseCt")
    Observable<CtInfoResponse> setUsrInUseCt(
            @Body RequestBody request);

    /**
     * 获取教务课程表导入引导信息
     *
     * @return 引导信息
     */
    @GET("cyvavex/getQualeVikGuide")
    Observable<QualeVikGuideResponse> getQualeVikGuide(
            @Query("guideType") String guideType);

    /**
     * 获取用户参与的小组列表
     *
     * @return 小组列表
     */
    @GET("team/getUsrTeamList")
    Observable<TeamListResponse> getUsrTeamList();

    /**
     * 获取小组信息
     *
     * @return 小组信息
     */
    @GET("team/getTeamInfo")
    Observable<TeamInfoResponse> getTeamInfo(
            @Query("teamId") long teamId);

    /**
     * 获取热门FAQ列表
     *
     * @return FAQ列表
     */
    @GET("help/getInstHotFaqList")
    Observable<FaqListResponse> getInstHotFaqList();

    /**
     * 获取客服信息
     *
     * @return 客服信息
     */
    @GET("help/getKfInfo")
    Observable<CustomerServiceResponse> getCustomerServiceInfo();

    /**
     * 获取FAQ列表
     *
     * @return FAQ列表
     */
    @GET("help/getInstCatFaqList")
    Observable<FaqListResponse> getInstCatFaqList(
            @Query("cat") String cat);

    /**
     * 获取试卷列表
     *
     * @return 试卷列表
     */
    @GET("paper/getSelectPaperList")
    Observable<PaperListResponse> getSelectPaperList();

    /**
     * 获取更多试卷
     *
     * @return 试卷列表
     */
    @GET("paper/getSelectPaperListMore")
    Observable<PaperListResponse> getSelectPaperListMore();

    /**
     * 获取试卷详情
     *
     * @param paperId 试卷ID
     * @return 试卷详情
     */
    @GET("paper/getPaper")
    Observable<PaperInfoResponse> getPaper(
            @Query("paperId") long paperId);

    /**
     * 获取用户试卷收藏列表
     *
     * @return 试卷收藏列表
     */
    @GET("paper/getUsrCollectionList")
    Observable<PaperListResponse> getUsrCollectionList();

    /**
     * 获取试卷内容
     *
     * @return 试卷内容列表
     */
    @GET("paper/getPaperElementList")
    Observable<PaperElementListResponse> getPaperElementList(
            @Query("paperId") long paperId);

    /**
     * 获取用户试卷收藏信息
     *
     * @return 试卷收藏信息
     */
    @GET("paper/getUsrCollection")
    Observable<UsrCollectionResponse> getUsrCollection(
            @Query("paperId") long paperId);

    /**
     * 收藏试卷
     *
     * @return 基础响应
     */
    @POST("paper/collectPaper")
    Observable<BaseResponse> collectPaper(
            @Query("paperId") long paperId);

    /**
     * 取消收藏试卷
     *
     * @return 基础响应
     */
    @POST("paper/decollectPaper")
    Observable<BaseResponse> decollectPaper(
            @Query("paperId") long paperId);


    /**
     * 获取试卷题目
     *
     * @return 题目内容
     */
    @GET("paper/getQuestion")
    Observable<QuestionResponse> getQuestion(
            @Query("questionId") long questionId);

    /**
     * 获取用户试卷订单
     *
     * @return 试卷订单
     */
    @GET("paper/getUsrPaperBuyOrder")
    Observable<PaperBuyOrderResponse> getUsrPaperBuyOrder(
            @Query("paperId") long paperId);

    /**
     * 创建试卷订单
     *
     * @return 试卷订单
     */
    @POST("paper/createPaperBuyOrder")
    Observable<PaperBuyOrderResponse> createPaperBuyOrder(
            @Query("paperId") long paperId);

    /**
     * 获取试卷章节介绍
     *
     * @return 章节介绍内容
     */
    @GET("paper/getChapterIntroduction")
    Observable<ChapterIntroductionResponse> getChapterIntroduction(
            @Query("chapterId") long chapterId);

    /**
     * 获取课表导入的教务信息
     *
     * @return 教务信息
     */
    @GET("cyvavex/getCyvavexForImportCt")
    Observable<CtJwResponse> getCyvavexForImportCt();

    /**
     * 由客户端解析网页内容导入课表
     *
     * @return 导入结果
     */
    @POST("cyvavex/importCtByClientParseHtml")
    Observable<ImportCtByServerResponse> importCtByClient(
            @Body RequestBody request);

    /**
     * 由服务端解析网页内容导入课表
     *
     * @return 导入结果
     */
    @POST("cyvavex/importCtByServerParseHtml")
    Observable<ImportCtByServerResponse> importCtByServer(
            @Body RequestBody request);

    /**
     * 获取教务成绩导入引导信息
     *
     * @return 引导信息
     */
    @GET("cyvavex/getPrinoMexGuide")
    Observable<PrinoMexGuideResponse> getPrinoMexGuide(
            @Query("guideType") String guideType);

    /**
     * 获取成绩导入的教务信息
     *
     * @return 教务信息
     */
    @GET("cyvavex/getCyvavexForImportGrade")
    Observable<GradeJwResponse> getCyvavexForImportGrade();

    /**
     * 由客户端解析网页内容导入成绩
     *
     * @return 导入结果
     */
    @POST("cyvavex/importGradeByClientParseHtml")
    Observable<ImportGradeByServerResponse> importGradeByClient(
            @Body RequestBody request);

    /**
     * 由服务端解析网页内容导入成绩
     *
     * @return 导入结果
     */
    @POST("cyvavex/importGradeByServerParseHtml")
    Observable<ImportGradeByServerResponse> importGradeByServer(
            @Body RequestBody request);

    /**
     * 通过OCR解析课程表图片
     *
     * @return 课程表解析结果
     */
    @POST("cyvavex/parseCtImgByOcr")
    Observable<OcrCtImgResponse> parseCtImgByOcr(
            @Body RequestBody request);

    /**
     * 修改OCR结果
     *
     * @return 修改结果
     */
    @POST("cyvavex/modifyCtImgOcrResult")
    Observable<OcrCtImgResponse> modifyOcrCtImgResult(
            @Body RequestBody request);

    /**
     * 为教务导入创建课程表
     *
     * @return 创建结果
     */
    @POST("courseTable/createCtForJwImport")
    Observable<CtInfoResponse> createCtForJwImport();

    /**
     * 创建课程表
     *
     * @return 创建结果
     */
    @POST("courseTable/createCt")
    Observable<CtInfoResponse> createCt(
            @Body RequestBody request);

    /**
     * 修改课程表信息
     *
     * @return 修改结果
     */
    @POST("courseTable/modifyCtInfo")
    Observable<CtInfoResponse> modifyCtInfo(
            @Body RequestBody request);

    /**
     * 修改节次信息
     *
     * @return 修改结果
     */
    @POST("courseTable/modifyCtSectionInfo")
    Observable<CtInfoResponse> modifyCtSectionInfo(
            @Body RequestBody request);

    /**
     * 修改课程表设置
     *
     * @return 修改结果
     */
    @POST("courseTable/modifyCtSet")
    Observable<CtInfoResponse> modifyCtSet(
            @Body RequestBody request);

    /**
     * 删除课程表
     *
     * @return 删除结果
     */
    @POST("courseTable/deleteCt")
    Observable<BaseResponse> deleteCt(
            @Body RequestBody request);

    /**
     * 添加课程表照片
     *
     * @return 添加结果
     */
    @POST("courseTable/addCtImg")
    Observable<CtInfoResponse> addCtImg(
            @Body RequestBody request);

    /**
     * 删除课程表照片
     *
     * @return 删除结果
     */
    @POST("courseTable/deleteCtImg")
    Observable<CtInfoResponse> deleteCtImg(
            @Body RequestBody request);

    /**
     * 创建课程条目
     *
     * @return 创建结果
     */
    @POST("courseTable/addCiToCt")
    Observable<CtInfoResponse> addCiToCt(
            @Body RequestBody request);

    /**
     * 修改课程条目
     *
     * @return 修改结果
     */
    @POST("courseTable/modifyCiOnCt")
    Observable<CtInfoResponse> modifyCiOnCt(
            @Body RequestBody request);

    /**
     * 删除课程条目
     *
     * @return 删除结果
     */
    @POST("courseTable/deleteCiFromCt")
    Observable<CtInfoResponse> deleteCiFromCt(
            @Body RequestBody request);

    /**
     * 获取成绩列表
     *
     * @return 成绩列表
     */
    @GET("grade/getUsrGradeList")
    Observable<GradeListResponse> getUsrGradeList();

    /**
     * 获取成绩详情
     *
     * @return 成绩详情
     */
    @GET("grade/getGradeInfo")
    Observable<GradeInfoResponse> getGradeInfo(
            @Query("gradeId") long gradeId);

    /**
     * 创建成绩
     *
     * @return 创建结果
     */
    @POST("grade/createGrade")
    Observable<GradeInfoResponse> createGrade(
            @Body RequestBody request);

    /**
     * 修改成绩信息
     *
     * @return 修改结果
     */
    @POST("grade/modifyGradeInfo")
    Observable<GradeInfoResponse> modifyGradeInfo(
            @Body RequestBody request);

    /**
     * 删除成绩
     *
     * @return 删除结果
     */
    @POST("grade/deleteGrade")
    Observable<BaseResponse> deleteGrade(
            @Body RequestBody request);

    /**
     * 获取学期列表
     *
     * @return 学期列表
     */
    @GET("inst/getInstSemesterList")
    Observable<SemesterResponse> getSemesterList();

    /**
     * 获取节次表
     *
     * @return 节次表
     */
    @GET("inst/getInstSectionTimeList")
    Observable<InstSectionTimeListResponse> getInstSectionTimeList(
            @Query("instId") long instId);

    /**
     * 获取COS临时凭证
     *
     * @return 临时凭证
     */
    @GET("res/getCosTmpCredential")
    Observable<ResSecretResponse> getCosCredential(
            @Query("bizType") String bizType);

    /**
     * 搜索学校
     *
     * @return 学校列表
     */
    @GET("inst/getInstListBySearch")
    Observable<InstListResponse> searchInstList(
            @Query("instType") String instType,
            @Query("keywordType") String keywordType,
            @Query("keyword") String keyword,
            @Query("offset") int offset,
            @Query("limit") int limit);

    /**
     * 获取附近学校列表
     *
     * @return 学校列表
     */
    @GET("inst/getNearbyInstList")
    Observable<InstListResponse> getNearbyInstList(
            @Query("instType") String instType,
            @Query("lng") double lng,
            @Query("lat") double lat,
            @Query("offset") int offset,
            @Query("limit") int limit);

    /**
     * 创建学校
     *
     * @return 学校信息
     */
    @POST("inst/createInst")
    Observable<InstInfoResponse> createInst(
            @Body RequestBody request);

    /**
     * 绑定用户手机号码
     *
     * @return 请求结果
     */
    @POST("usr/bindMobilePhone")
    Observable<BaseResponse> bindMobilePhone(
            @Body RequestBody request);

    /**
     * 通过手机号登录
     *
     * @return 请求结果
     */
    @POST("usr/loginByPhone")
    Observable<LoginResponse> loginByPhone(
            @Body RequestBody request);

    /**
     * 通过微信登录
     *
     * @return 请求结果
     */
    @POST("usr/loginByWechatOAuth")
    Observable<LoginResponse> loginByWechat(
            @Body RequestBody request);

    /**
     * 发送手机验证码
     *
     * @return 请求结果
     */
    @POST("usr/sendVerifyCode")
    Observable<BaseResponse> sendVerifyCode(
            @Body RequestBody request);

    /**
     * 保存用户微信绑定信息
     *
     * @return 请求结果
     */
    @POST("usr/bindWechatOAuth")
    Observable<BaseResponse> bindWechat(
            @Body RequestBody request);

    /**
     * 获取用户微信绑定信息
     *
     * @return 微信绑定信息
     */
    @GET("usr/getUsrWechatMap")
    Observable<WeChatMapResponse> getUsrWechatMap();

    /**
     * 获取通知配置
     *
     * @return 请求结果
     */
    @GET("notify/getNotifyConfig")
    Observable<NotifyConfigResponse> getNotifyConfig(
            @Query("bizType") String bizType);

    /**
     * 修改通知配置
     *
     * @return 请求结果
     */
    @POST("notify/updateNotifyConfig")
    Observable<BaseResponse> updateNotifyConfig(
            @Body RequestBody request);

    /**
     * 上报UsrDevice
     *
     * @return 请求结果
     */
    @POST("usr/reportUsrDevice")
    Observable<BaseResponse> reportUsrDevice(
            @Body RequestBody request);

    /**
     * 移除用户
     *
     * @return 请求结果
     */
    @POST("usr/removeUsr")
    Observable<BaseResponse> removeUsr();

    /**
     * 更新用户Profile
     *
     * @return 请求结果
     */
    @POST("usr/updateUsrProfile")
    Observable<BaseResponse> updateUsrProfile(
            @Body RequestBody request);

    /**
     * 获取用户的手机使用计分列表
     *
     * @return 请求结果
     */
    @GET("rule/getScoreListForUsr")
    Observable<RuleScoreListResponse> getUsrScoreList(
            @Query("usrId") long usrId,
            @Query("scoreDateBegin") String dateBegin,
            @Query("scoreDateEnd") String dateEnd);

    /**
     * 获取小组的手机使用计分列表
     *
     * @return 请求结果
     */
    @GET("rule/getScoreListForTeam")
    Observable<RuleScoreListResponse> getTeamScoreList(
            @Query("teamId") long teamId,
            @Query("scoreDateBegin") String dateBegin,
            @Query("scoreDateEnd") String dateEnd);

    /**
     * 通过ruleId获取手机使用规则
     *
     * @return 请求结果
     */
    @GET("rule/getRule")
    Observable<PhoneUsageRuleResponse> getRule(
            @Query("ruleId") long ruleId);

    /**
     * 通过小组teamId获取手机使用规则
     *
     * @return 请求结果
     */
    @GET("rule/getRuleForTeam")
    Observable<PhoneUsageRuleResponse> getTeamRule(
            @Query("teamId") long teamId);

    /**
     * 获取手机使用标准规则列表
     *
     * @return 请求结果
     */
    @GET("rule/getStandardRuleList")
    Observable<PhoneUsageRuleListResponse> getStandardRuleList();

    /**
     * 获取用户的手机使用规则
     *
     * @return 请求结果
     */
    @GET("rule/getRuleForUsr")
    Observable<PhoneUsageRuleResponse> getUsrRule();

    /**
     * 更新用户的手机使用规则
     *
     * @return 请求结果
     */
    @POST("rule/updateRuleForUsr")
    Observable<PhoneUsageRuleResponse> updateUsrRule(
            @Body RequestBody request);

    /**
     * 更新小组的手机使用规则
     *
     * @return 请求结果
     */
    @POST("rule/updateRuleForTeam")
    Observable<PhoneUsageRuleResponse> updateTeamRule(
            @Body RequestBody request);

    /**
     * 增加手机使用计分
     *
     * @return 计分结果
     */
    @POST("rule/addScore")
    Observable<RuleScoreResponse> addScore(
            @Body RequestBody request);

    /**
     * 获取小组成员列表
     *
     * @return 成员列表
     */
    @GET("teamMember/getTeamMemberList")
    Observable<TeamMemberListResponse> getTeamMemberList(
            @Query("teamId") long teamId);

    /**
     * 获取最近的用户动态
     *
     * @return 用户动态列表
     */
    @GET("friend/getUsrPostRecvRecent")
    Observable<UsrPostResponse> getRecentUsrPosts();

    /**
     * 获取置顶好友列表
     *
     * @return 用户好友列表
     */
    @GET("friend/getUsrFriendList_Top")
    Observable<UsrFriendListResponse> getTopFriendList();

    /**
     * 获取用户好友列表
     *
     * @return 用户好友列表
     */
    @GET("friend/getUsrFriendList")
    Observable<UsrFriendListResponse> getFriendList();

    /**
     * 获取指定作者最近的用户动态
     *
     * @return 用户动态列表
     */
    @GET("friend/getUsrPostRecvRecent_Author")
    Observable<UsrPostResponse> getUsrPostsByAuthor(
            @Query("authorId") long authorId);

    /**
     * 获取好友信息
     *
     * @return 好友信息
     */
    @GET("friend/getFriendInfo")
    Observable<UsrFriendResponse> getFriendInfo(
            @Query("friendId") long friendId);

    /**
     * 获取会员费用
     *
     * @return 会员费用
     */
    @GET("membership/getMembershipFee")
    Observable<MemberFeeResponse> getMembershipFee();

    /**
     * 获取会员奖励计划
     *
     * @return 奖励计划
     */
    @GET("membership/getMembershipAwardPlan")
    Observable<AwardPlanResponse> getAwardPlan();

    /**
     * 获取会员订单列表
     *
     * @return 订单列表
     */
    @GET("membership/getUsrMembershipBuyOrderList")
    Observable<MemberBuyOrderListResponse> getBuyOrders();

    /**
     * 获取未付款订单列表
     *
     * @return 订单列表
     */
    @GET("membership/getUsrMembershipBuyOrderList_WaitPay")
    Observable<MemberBuyOrderListResponse> getWaitPayBuyOrders();

    /**
     * 获取会员订单
     *
     * @return 会员订单
     */
    @GET("membership/getMembershipBuyOrder")
    Observable<MemberBuyOrderResponse> getBuyOrder(
            @Query("orderId") long orderId);

    /**
     * 获取会员信息
     *
     * @return 会员资格信息
     */
    @GET("membership/getMembership")
    Observable<MembershipResponse> getMembership();

    /**
     * 创建会员订单
     *
     * @return 会员订单
     */
    @POST("membership/createMembershipBuyOrder")
    Observable<MemberBuyOrderResponse> createMembershipBuyOrder(
            @Body RequestBody request);

    /**
     * 删除会员订单
     *
     * @return 操作结果
     */
    @POST("membership/deleteMembershipBuyOrder")
    Observable<BaseResponse> deleteMembershipBuyOrder(
            @Query("orderId") long orderId);

    /**
     * 取消会员订单
     *
     * @return 操作结果
     */
    @POST("membership/cancelMembershipBuyOrder")
    Observable<BaseResponse> cancelMembershipBuyOrder(
            @Query("orderId") long orderId);

    /**
     * 获取会员记录
     *
     * @return 会员记录
     */
    @GET("membership/getMembershipLog")
    Observable<MemberRecordsResponse> getMembershipLog();

    /**
     * 获取会员权益
     *
     * @return 会员权益
     */
    @GET("membership/getMembershipRights")
    Observable<ShipRightsResponse> getMembershipRights();

    /**
     * 创建邀请Key
     *
     * @return 邀请KEY
     */
    @POST("promotion/createInviteFriend")
    Observable<InviteKeyResponse> createInviteFriend();

    /**
     * 获取好评引导信息
     *
     * @return 好评引导信息
     */
    @GET("promotion/getPraiseAppInfo")
    Observable<PraiseAppInfoResponse> getPraiseAppInfo();

    /**
     * 上报好评信息
     *
     * @return 上报结果
     */
    @POST("promotion/reportPraiseAppInfo")
    Observable<BaseResponse> reportPraiseAppInfo(
            @Body RequestBody request);

    /**
     * 创建提醒
     *
     * @return 创建结果
     */
    @POST("remind/createRemind")
    Observable<RemindInfoResponse> createRemind(
            @Body RequestBody request);

    /**
     * 删除提醒
     *
     * @return 删除结果
     */
    @POST("remind/deleteRemind")
    Observable<BaseResponse> deleteRemind(
            @Body RequestBody request);

    /**
     * 修改提醒
     *
     * @return 修改结果
     */
    @POST("remind/modifyRemindInfo")
    Observable<RemindInfoResponse> modifyRemindInfo(
            @Body RequestBody request);

    /**
     * 获取提醒
     *
     * @return 提醒信息
     */
    @GET("remind/getRemindInfo")
    Observable<RemindInfoResponse> getRemindInfo(
            @Query("remindId") long remindId);

    /**
     * 获取用户待办提醒
     *
     * @return 待办列表
     */
    @GET("remind/getUsrTodoRemind")
    Observable<RemindInfoListResponse> getTodoReminds();

    /**
     * 获取首页展示时段内的用户待办提醒
     *
     * @return 待办列表
     */
    @GET("remind/getUsrTodoRemindPeriodForHomeShow")
    Observable<RemindInfoListResponse> getHomeTodoReminds(
            @Query("beginTs") long beginTs,
            @Query("endTs") long endTs);

    /**
     * 获取用户考试待办提醒
     *
     * @return 提醒列表
     */
    @GET("remind/getUsrTodoRemindForExam")
    Observable<RemindInfoListResponse> getTodoExamReminds();

    /**
     * 获取用户已完成提醒
     *
     * @return 已完成提醒列表
     */
    @GET("remind/getUsrDoneRemind")
    Observable<RemindInfoListResponse> getDoneReminds();

    /**
     * 更新提醒状态
     *
     * @return 提醒信息
     */
    @POST("remind/updateRemindStatus")
    Observable<RemindInfoResponse> updateRemindStatus(
            @Body RequestBody request);

    /**
     * 获取循环提醒
     *
     * @return 提醒信息
     */
    @GET("remindRepeat/getRemindInfo")
    Observable<RemindRepeatInfoResponse> getRepeatRemindInfo(
            @Query("remindId") long remindId);

    /**
     * 创建循环提醒
     *
     * @return 创建结果
     */
    @POST("remindRepeat/createRemind")
    Observable<RemindRepeatInfoResponse> createRepeatRemind(
            @Body RequestBody request);

    /**
     * 删除循环提醒
     *
     * @return 删除结果
     */
    @POST("remindRepeat/deleteRemind")
    Observable<BaseResponse> deleteRepeatRemind(
            @Body RequestBody request);

    /**
     * Posts the caller's RequestBody to remindRepeat/modifyRemindInfo and returns
     * RemindRepeatInfoResponse, the same type as createRepeatRemind and getRepeatRemindInfo;
     * deleteRepeatRemind returns only a BaseResponse. The one-off modifyRemindInfo above uses the
     * remind/ path with the same final segment, so the two methods reach different endpoints and
     * are not interchangeable.
     */
    @POST("remindRepeat/modifyRemindInfo")
    Observable<RemindRepeatInfoResponse> modifyRepeatRemind(
            @Body RequestBody request);

    /**
     * 获取用户的全部循环提醒
     *
     * @return 循环提醒列表
     */
    @GET("remindRepeat/getUsrRepeatRemind")
    Observable<RemindInfoListResponse> getRepeatReminds();

    /**
     * 统计当前业务数量
     *
     * @return 业务数量
     */
    @GET("biz/getBizSummary")
    Observable<BizSummaryResponse> getBizSummary();

    /**
     * 获取支付参数
     *
     * @return 支付参数
     */
    @POST("cashier/payBizOrder")
    Observable<PayInfoResponse> payBizOrder(
            @Body RequestBody request);

    /**
     * 查询订单支付结果
     *
     * @return 订单支付结果
     */
    @GET("cashier/queryBuyResult")
    Observable<BuyResultResponse> queryBuyResult(
            @Query("bizType") String bizType,
            @Query("bizOrderId") long orderId);

    /**
     * 获取团队的打卡计划
     *
     * @return 打卡计划列表
     */
    @GET("punch/getPunchPlanList")
    Observable<PunchPlanListResponse> getPunchPlanList(
            @Query("teamId") long teamId);

    /**
     * 获取团队的打卡段
     *
     * @return 打卡段列表
     */
    @GET("punch/getPunchSegmentList")
    Observable<PunchSegmentListResponse> getPunchSegmentList(
            @Query("teamId") long teamId);

    /**
     * 获取用户在团队某天的打卡记录
     *
     * @return 打卡记录列表
     */
    @GET("punch/getUsrPunchLogList")
    Observable<PunchLogListResponse> getPunchLogList(
            @Query("teamId") long teamId,
            @Query("punchDate") String punchDate);

    /**
     * 提交一次打卡
     *
     * @return 打卡记录
     */
    @POST("punch/addPunchLog")
    Observable<PunchLogResponse> addPunchLog(
            @Body RequestBody request);

    /**
     * 获取用户所在团队的打卡计划与打卡时段
     *
     * @return 打卡计划及时段列表
     */
    @GET("punch/getUsrPunchInfo")
    Observable<PunchPlanSegmentListResponse> queryPunchInfo(
            @Query("usrId") long usrId);

    /**
     * 获取团队当前使用的课表
     *
     * @return 课表信息
     */
    @GET("courseTable/getTeamCtInfo")
    Observable<CtInfoResponse> getTeamCtInfo(
            @Query("teamId") long teamId);

}
