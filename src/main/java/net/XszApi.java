package net;

import ai.l_2;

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

import rj.b0_2;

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
    l_2<CheckSessionResponse> checkSession();


    /**
     * 上报客户端异常
     *
     * @param request 客户端异常条目
     * @return 上报结果
     */
    @POST("monitor/reportClientException")
    l_2<BaseResponse> reportClientException(
            @Body b0_2 request);

    /**
     * Sent as a GET with usrId as a query parameter and no body. The path has no leading slash, so
     * Retrofit resolves it against the path of the configured base URL.
     */
    @GET("usr/getUsrPublic")
    l_2<UsrPublicResponse> getUsrPublic(
            @Query("usrId") long usrId);

    /**
     * Takes the same usrId query parameter as getUsrPublic but calls a different endpoint and
     * returns UsrProfileResponse.
     */
    @GET("usr/getUsrProfile")
    l_2<UsrProfileResponse> getUsrProfile(
            @Query("usrId") long usrId);

    /**
     * 初始化用户信息
     *
     * @return 基础响应
     */
    @POST("usr/initUsrProfile")
    l_2<BaseResponse> initUsrProfile(
            @Body b0_2 request);

    /**
     * 获取用户课程表列表
     *
     * @return 课程表列表响应
     */
    @GET("courseTable/getUsrCtList")
    l_2<CtListResponse> getUsrCtList();

    /**
     * 获取课程表信息
     *
     * @return 课程表信息
     */
    @GET("courseTable/getCtInfo")
    l_2<CtInfoResponse> getCtInfo(
            @Query("ctId") long ctId);

    /**
     * 获取使用中的课程表信息
     *
     * @return 使用中的课程表信息
     */
    @GET("courseTable/getUsrInUseCt")
    l_2<CtInfoResponse> getUsrInUseCt();

    /**
     * 设置正在使用的课程表
     *
     * @return 设置结果
     */
    @POST("courseTable/setUserUseCt")
    l_2<CtInfoResponse> setUsrInUseCt(
            @Body b0_2 request);

    /**
     * 获取教务课程表导入引导信息
     *
     * @return 引导信息
     */
    @GET("cyvavex/getQualeVikGuide")
    l_2<QualeVikGuideResponse> getQualeVikGuide(
            @Query("guideType") String guideType);

    /**
     * 获取用户参与的小组列表
     *
     * @return 小组列表
     */
    @GET("team/getUsrTeamList")
    l_2<TeamListResponse> getUsrTeamList();

    /**
     * 获取小组信息
     *
     * @return 小组信息
     */
    @GET("team/getTeamInfo")
    l_2<TeamInfoResponse> getTeamInfo(
            @Query("teamId") long teamId);

    /**
     * 获取热门FAQ列表
     *
     * @return FAQ列表
     */
    @GET("help/getInstHotFaqList")
    l_2<FaqListResponse> getInstHotFaqList();

    /**
     * 获取客服信息
     *
     * @return 客服信息
     */
    @GET("help/getKfInfo")
    l_2<CustomerServiceResponse> getCustomerServiceInfo();

    /**
     * 获取FAQ列表
     *
     * @return FAQ列表
     */
    @GET("help/getInstCatFaqList")
    l_2<FaqListResponse> getInstCatFaqList(
            @Query("cat") String cat);

    /**
     * 获取试卷列表
     *
     * @return 试卷列表
     */
    @GET("paper/getSelectPaperList")
    l_2<PaperListResponse> getSelectPaperList();

    /**
     * 获取更多试卷
     *
     * @return 试卷列表
     */
    @GET("paper/getSelectPaperListMore")
    l_2<PaperListResponse> getSelectPaperListMore();

    /**
     * 获取试卷详情
     *
     * @param paperId 试卷ID
     * @return 试卷详情
     */
    @GET("paper/getPaper")
    l_2<PaperInfoResponse> getPaper(
            @Query("paperId") long paperId);

    /**
     * 获取用户试卷收藏列表
     *
     * @return 试卷收藏列表
     */
    @GET("paper/getUsrCollectionList")
    l_2<PaperListResponse> getUsrCollectionList();

    /**
     * 获取试卷内容
     *
     * @return 试卷内容列表
     */
    @GET("paper/getPaperElementList")
    l_2<PaperElementListResponse> getPaperElementList(
            @Query("paperId") long paperId);

    /**
     * 获取用户试卷收藏信息
     *
     * @return 试卷收藏信息
     */
    @GET("paper/getUsrCollection")
    l_2<UsrCollectionResponse> getUsrCollection(
            @Query("paperId") long paperId);

    /**
     * 收藏试卷
     *
     * @return 基础响应
     */
    @POST("paper/collectPaper")
    l_2<BaseResponse> collectPaper(
            @Query("paperId") long paperId);

    /**
     * 取消收藏试卷
     *
     * @return 基础响应
     */
    @POST("paper/decollectPaper")
    l_2<BaseResponse> decollectPaper(
            @Query("paperId") long paperId);


    /**
     * 获取试卷题目
     *
     * @return 题目内容
     */
    @GET("paper/getQuestion")
    l_2<QuestionResponse> getQuestion(
            @Query("questionId") long questionId);

    /**
     * 获取用户试卷订单
     *
     * @return 试卷订单
     */
    @GET("paper/getUsrPaperBuyOrder")
    l_2<PaperBuyOrderResponse> getUsrPaperBuyOrder(
            @Query("paperId") long paperId);

    /**
     * 创建试卷订单
     *
     * @return 试卷订单
     */
    @POST("paper/createPaperBuyOrder")
    l_2<PaperBuyOrderResponse> createPaperBuyOrder(
            @Query("paperId") long paperId);

    /**
     * 获取试卷章节介绍
     *
     * @return 章节介绍内容
     */
    @GET("paper/getChapterIntroduction")
    l_2<ChapterIntroductionResponse> getChapterIntroduction(
            @Query("chapterId") long chapterId);

    /**
     * 获取课表导入的教务信息
     *
     * @return 教务信息
     */
    @GET("cyvavex/getCyvavexForImportCt")
    l_2<CtJwResponse> getCyvavexForImportCt();

    /**
     * 由客户端解析网页内容导入课表
     *
     * @return 导入结果
     */
    @POST("cyvavex/importCtByClientParseHtml")
    l_2<ImportCtByServerResponse> importCtByClient(
            @Body b0_2 request);

    /**
     * 由服务端解析网页内容导入课表
     *
     * @return 导入结果
     */
    @POST("cyvavex/importCtByServerParseHtml")
    l_2<ImportCtByServerResponse> importCtByServer(
            @Body b0_2 request);

    /**
     * 获取教务成绩导入引导信息
     *
     * @return 引导信息
     */
    @GET("cyvavex/getPrinoMexGuide")
    l_2<PrinoMexGuideResponse> getPrinoMexGuide(
            @Query("guideType") String guideType);

    /**
     * 获取成绩导入的教务信息
     *
     * @return 教务信息
     */
    @GET("cyvavex/getCyvavexForImportGrade")
    l_2<GradeJwResponse> getCyvavexForImportGrade();

    /**
     * 由客户端解析网页内容导入成绩
     *
     * @return 导入结果
     */
    @POST("cyvavex/importGradeByClientParseHtml")
    l_2<ImportGradeByServerResponse> importGradeByClient(
            @Body b0_2 request);

    /**
     * 由服务端解析网页内容导入成绩
     *
     * @return 导入结果
     */
    @POST("cyvavex/importGradeByServerParseHtml")
    l_2<ImportGradeByServerResponse> importGradeByServer(
            @Body b0_2 request);

    /**
     * 通过OCR解析课程表图片
     *
     * @return 课程表解析结果
     */
    @POST("cyvavex/parseCtImgByOcr")
    l_2<OcrCtImgResponse> parseCtImgByOcr(
            @Body b0_2 request);

    /**
     * 修改OCR结果
     *
     * @return 修改结果
     */
    @POST("cyvavex/modifyCtImgOcrResult")
    l_2<OcrCtImgResponse> modifyOcrCtImgResult(
            @Body b0_2 request);

    /**
     * 为教务导入创建课程表
     *
     * @return 创建结果
     */
    @POST("courseTable/createCtForJwImport")
    l_2<CtInfoResponse> createCtForJwImport();

    /**
     * 创建课程表
     *
     * @return 创建结果
     */
    @POST("courseTable/createCt")
    l_2<CtInfoResponse> createCt(
            @Body b0_2 request);

    /**
     * 修改课程表信息
     *
     * @return 修改结果
     */
    @POST("courseTable/modifyCtInfo")
    l_2<CtInfoResponse> modifyCtInfo(
            @Body b0_2 request);

    /**
     * 修改节次信息
     *
     * @return 修改结果
     */
    @POST("courseTable/modifyCtSectionInfo")
    l_2<CtInfoResponse> modifyCtSectionInfo(
            @Body b0_2 request);

    /**
     * 修改课程表设置
     *
     * @return 修改结果
     */
    @POST("courseTable/modifyCtSet")
    l_2<CtInfoResponse> modifyCtSet(
            @Body b0_2 request);

    /**
     * 删除课程表
     *
     * @return 删除结果
     */
    @POST("courseTable/deleteCt")
    l_2<BaseResponse> deleteCt(
            @Body b0_2 request);

    /**
     * 添加课程表照片
     *
     * @return 添加结果
     */
    @POST("courseTable/addCtImg")
    l_2<CtInfoResponse> addCtImg(
            @Body b0_2 request);

    /**
     * 删除课程表照片
     *
     * @return 删除结果
     */
    @POST("courseTable/deleteCtImg")
    l_2<CtInfoResponse> deleteCtImg(
            @Body b0_2 request);

    /**
     * 创建课程条目
     *
     * @return 创建结果
     */
    @POST("courseTable/addCiToCt")
    l_2<CtInfoResponse> addCiToCt(
            @Body b0_2 request);

    /**
     * 修改课程条目
     *
     * @return 修改结果
     */
    @POST("courseTable/modifyCiOnCt")
    l_2<CtInfoResponse> modifyCiOnCt(
            @Body b0_2 request);

    /**
     * 删除课程条目
     *
     * @return 删除结果
     */
    @POST("courseTable/deleteCiFromCt")
    l_2<CtInfoResponse> deleteCiFromCt(
            @Body b0_2 request);

    /**
     * 获取成绩列表
     *
     * @return 成绩列表
     */
    @GET("grade/getUsrGradeList")
    l_2<GradeListResponse> getUsrGradeList();

    /**
     * 获取成绩详情
     *
     * @return 成绩详情
     */
    @GET("grade/getGradeInfo")
    l_2<GradeInfoResponse> getGradeInfo(
            @Query("gradeId") long gradeId);

    /**
     * 创建成绩
     *
     * @return 创建结果
     */
    @POST("grade/createGrade")
    l_2<GradeInfoResponse> createGrade(
            @Body b0_2 request);

    /**
     * 修改成绩信息
     *
     * @return 修改结果
     */
    @POST("grade/modifyGradeInfo")
    l_2<GradeInfoResponse> modifyGradeInfo(
            @Body b0_2 request);

    /**
     * 删除成绩
     *
     * @return 删除结果
     */
    @POST("grade/deleteGrade")
    l_2<BaseResponse> deleteGrade(
            @Body b0_2 request);

    /**
     * 获取学期列表
     *
     * @return 学期列表
     */
    @GET("inst/getInstSemesterList")
    l_2<SemesterResponse> getSemesterList();

    /**
     * 获取节次表
     *
     * @return 节次表
     */
    @GET("inst/getInstSectionTimeList")
    l_2<InstSectionTimeListResponse> getInstSectionTimeList(
            @Query("instId") long instId);

    /**
     * 获取COS临时凭证
     *
     * @return 临时凭证
     */
    @GET("res/getCosTmpCredential")
    l_2<ResSecretResponse> getCosCredential(
            @Query("bizType") String bizType);

    /**
     * 搜索学校
     *
     * @return 学校列表
     */
    @GET("inst/getInstListBySearch")
    l_2<InstListResponse> searchInstList(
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
    l_2<InstListResponse> getNearbyInstList(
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
    l_2<InstInfoResponse> createInst(
            @Body b0_2 request);

    /**
     * 绑定用户手机号码
     *
     * @return 请求结果
     */
    @POST("usr/bindMobilePhone")
    l_2<BaseResponse> bindMobilePhone(
            @Body b0_2 request);

    /**
     * 通过手机号登录
     *
     * @return 请求结果
     */
    @POST("usr/loginByPhone")
    l_2<LoginResponse> loginByPhone(
            @Body b0_2 request);

    /**
     * 通过微信登录
     *
     * @return 请求结果
     */
    @POST("usr/loginByWechatOAuth")
    l_2<LoginResponse> loginByWechat(
            @Body b0_2 request);

    /**
     * 发送手机验证码
     *
     * @return 请求结果
     */
    @POST("usr/sendVerifyCode")
    l_2<BaseResponse> sendVerifyCode(
            @Body b0_2 request);

    /**
     * 保存用户微信绑定信息
     *
     * @return 请求结果
     */
    @POST("usr/bindWechatOAuth")
    l_2<BaseResponse> bindWechat(
            @Body b0_2 request);

    /**
     * 获取用户微信绑定信息
     *
     * @return 微信绑定信息
     */
    @GET("usr/getUsrWechatMap")
    l_2<WeChatMapResponse> getUsrWechatMap();

    /**
     * 获取通知配置
     *
     * @return 请求结果
     */
    @GET("notify/getNotifyConfig")
    l_2<NotifyConfigResponse> getNotifyConfig(
            @Query("bizType") String bizType);

    /**
     * 修改通知配置
     *
     * @return 请求结果
     */
    @POST("notify/updateNotifyConfig")
    l_2<BaseResponse> updateNotifyConfig(
            @Body b0_2 request);

    /**
     * 上报UsrDevice
     *
     * @return 请求结果
     */
    @POST("usr/reportUsrDevice")
    l_2<BaseResponse> reportUsrDevice(
            @Body b0_2 request);

    /**
     * 移除用户
     *
     * @return 请求结果
     */
    @POST("usr/removeUsr")
    l_2<BaseResponse> removeUsr();

    /**
     * 更新用户Profile
     *
     * @return 请求结果
     */
    @POST("usr/updateUsrProfile")
    l_2<BaseResponse> updateUsrProfile(
            @Body b0_2 request);

    /**
     * 获取用户的手机使用计分列表
     *
     * @return 请求结果
     */
    @GET("rule/getScoreListForUsr")
    l_2<RuleScoreListResponse> getUsrScoreList(
            @Query("usrId") long usrId,
            @Query("scoreDateBegin") String dateBegin,
            @Query("scoreDateEnd") String dateEnd);

    /**
     * 获取小组的手机使用计分列表
     *
     * @return 请求结果
     */
    @GET("rule/getScoreListForTeam")
    l_2<RuleScoreListResponse> getTeamScoreList(
            @Query("teamId") long teamId,
            @Query("scoreDateBegin") String dateBegin,
            @Query("scoreDateEnd") String dateEnd);

    /**
     * 通过ruleId获取手机使用规则
     *
     * @return 请求结果
     */
    @GET("rule/getRule")
    l_2<PhoneUsageRuleResponse> getRule(
            @Query("ruleId") long ruleId);

    /**
     * 通过小组teamId获取手机使用规则
     *
     * @return 请求结果
     */
    @GET("rule/getRuleForTeam")
    l_2<PhoneUsageRuleResponse> getTeamRule(
            @Query("teamId") long teamId);

    /**
     * 获取手机使用标准规则列表
     *
     * @return 请求结果
     */
    @GET("rule/getStandardRuleList")
    l_2<PhoneUsageRuleListResponse> getStandardRuleList();

    /**
     * 获取用户的手机使用规则
     *
     * @return 请求结果
     */
    @GET("rule/getRuleForUsr")
    l_2<PhoneUsageRuleResponse> getUsrRule();

    /**
     * 更新用户的手机使用规则
     *
     * @return 请求结果
     */
    @POST("rule/updateRuleForUsr")
    l_2<PhoneUsageRuleResponse> updateUsrRule(
            @Body b0_2 request);

    /**
     * 更新小组的手机使用规则
     *
     * @return 请求结果
     */
    @POST("rule/updateRuleForTeam")
    l_2<PhoneUsageRuleResponse> updateTeamRule(
            @Body b0_2 request);

    /**
     * 增加手机使用计分
     *
     * @return 计分结果
     */
    @POST("rule/addScore")
    l_2<RuleScoreResponse> addScore(
            @Body b0_2 request);

    /**
     * 获取小组成员列表
     *
     * @return 成员列表
     */
    @GET("teamMember/getTeamMemberList")
    l_2<TeamMemberListResponse> getTeamMemberList(
            @Query("teamId") long teamId);

    /**
     * 获取最近的用户动态
     *
     * @return 用户动态列表
     */
    @GET("friend/getUsrPostRecvRecent")
    l_2<UsrPostResponse> getRecentUsrPosts();

    /**
     * 获取置顶好友列表
     *
     * @return 用户好友列表
     */
    @GET("friend/getUsrFriendList_Top")
    l_2<UsrFriendListResponse> getTopFriendList();

    /**
     * 获取用户好友列表
     *
     * @return 用户好友列表
     */
    @GET("friend/getUsrFriendList")
    l_2<UsrFriendListResponse> getFriendList();

    /**
     * 获取指定作者最近的用户动态
     *
     * @return 用户动态列表
     */
    @GET("friend/getUsrPostRecvRecent_Author")
    l_2<UsrPostResponse> getUsrPostsByAuthor(
            @Query("authorId") long authorId);

    /**
     * 获取好友信息
     *
     * @return 好友信息
     */
    @GET("friend/getFriendInfo")
    l_2<UsrFriendResponse> getFriendInfo(
            @Query("friendId") long friendId);

    /**
     * 获取会员费用
     *
     * @return 会员费用
     */
    @GET("membership/getMembershipFee")
    l_2<MemberFeeResponse> getMembershipFee();

    /**
     * 获取会员奖励计划
     *
     * @return 奖励计划
     */
    @GET("membership/getMembershipAwardPlan")
    l_2<AwardPlanResponse> getAwardPlan();

    /**
     * 获取会员订单列表
     *
     * @return 订单列表
     */
    @GET("membership/getUsrMembershipBuyOrderList")
    l_2<MemberBuyOrderListResponse> getBuyOrders();

    /**
     * 获取未付款订单列表
     *
     * @return 订单列表
     */
    @GET("membership/getUsrMembershipBuyOrderList_WaitPay")
    l_2<MemberBuyOrderListResponse> getWaitPayBuyOrders();

    /**
     * 获取会员订单
     *
     * @return 会员订单
     */
    @GET("membership/getMembershipBuyOrder")
    l_2<MemberBuyOrderResponse> getBuyOrder(
            @Query("orderId") long orderId);

    /**
     * 获取会员信息
     *
     * @return 会员资格信息
     */
    @GET("membership/getMembership")
    l_2<MembershipResponse> getMembership();

    /**
     * 创建会员订单
     *
     * @return 会员订单
     */
    @POST("membership/createMembershipBuyOrder")
    l_2<MemberBuyOrderResponse> createMembershipBuyOrder(
            @Body b0_2 request);

    /**
     * 删除会员订单
     *
     * @return 操作结果
     */
    @POST("membership/deleteMembershipBuyOrder")
    l_2<BaseResponse> deleteMembershipBuyOrder(
            @Query("orderId") long orderId);

    /**
     * 取消会员订单
     *
     * @return 操作结果
     */
    @POST("membership/cancelMembershipBuyOrder")
    l_2<BaseResponse> cancelMembershipBuyOrder(
            @Query("orderId") long orderId);

    /**
     * 获取会员记录
     *
     * @return 会员记录
     */
    @GET("membership/getMembershipLog")
    l_2<MemberRecordsResponse> getMembershipLog();

    /**
     * 获取会员权益
     *
     * @return 会员权益
     */
    @GET("membership/getMembershipRights")
    l_2<ShipRightsResponse> getMembershipRights();

    /**
     * 创建邀请Key
     *
     * @return 邀请KEY
     */
    @POST("promotion/createInviteFriend")
    l_2<InviteKeyResponse> createInviteFriend();

    /**
     * 获取好评引导信息
     *
     * @return 好评引导信息
     */
    @GET("promotion/getPraiseAppInfo")
    l_2<PraiseAppInfoResponse> getPraiseAppInfo();

    /**
     * 上报好评信息
     *
     * @return 上报结果
     */
    @POST("promotion/reportPraiseAppInfo")
    l_2<BaseResponse> reportPraiseAppInfo(
            @Body b0_2 request);

    /**
     * 创建提醒
     *
     * @return 创建结果
     */
    @POST("remind/createRemind")
    l_2<RemindInfoResponse> createRemind(
            @Body b0_2 request);

    /**
     * 删除提醒
     *
     * @return 删除结果
     */
    @POST("remind/deleteRemind")
    l_2<BaseResponse> deleteRemind(
            @Body b0_2 request);

    /**
     * 修改提醒
     *
     * @return 修改结果
     */
    @POST("remind/modifyRemindInfo")
    l_2<RemindInfoResponse> modifyRemindInfo(
            @Body b0_2 request);

    /**
     * 获取提醒
     *
     * @return 提醒信息
     */
    @GET("remind/getRemindInfo")
    l_2<RemindInfoResponse> getRemindInfo(
            @Query("remindId") long remindId);

    /**
     * 获取用户待办提醒
     *
     * @return 待办列表
     */
    @GET("remind/getUsrTodoRemind")
    l_2<RemindInfoListResponse> getTodoReminds();

    /**
     * 获取首页展示时段内的用户待办提醒
     *
     * @return 待办列表
     */
    @GET("remind/getUsrTodoRemindPeriodForHomeShow")
    l_2<RemindInfoListResponse> getHomeTodoReminds(
            @Query("beginTs") long beginTs,
            @Query("endTs") long endTs);

    /**
     * 获取用户考试待办提醒
     *
     * @return 提醒列表
     */
    @GET("remind/getUsrTodoRemindForExam")
    l_2<RemindInfoListResponse> getTodoExamReminds();

    /**
     * 获取用户已完成提醒
     *
     * @return 已完成提醒列表
     */
    @GET("remind/getUsrDoneRemind")
    l_2<RemindInfoListResponse> getDoneReminds();

    /**
     * 更新提醒状态
     *
     * @return 提醒信息
     */
    @POST("remind/updateRemindStatus")
    l_2<RemindInfoResponse> updateRemindStatus(
            @Body b0_2 request);

    /**
     * 获取循环提醒
     *
     * @return 提醒信息
     */
    @GET("remindRepeat/getRemindInfo")
    l_2<RemindRepeatInfoResponse> getRepeatRemindInfo(
            @Query("remindId") long remindId);

    /**
     * 创建循环提醒
     *
     * @return 创建结果
     */
    @POST("remindRepeat/createRemind")
    l_2<RemindRepeatInfoResponse> createRepeatRemind(
            @Body b0_2 request);

    /**
     * 删除循环提醒
     *
     * @return 删除结果
     */
    @POST("remindRepeat/deleteRemind")
    l_2<BaseResponse> deleteRepeatRemind(
            @Body b0_2 request);

    /**
     * Goes to the remindRepeat path, not remind/modifyRemindInfo, and returns
     * RemindRepeatInfoResponse, so a repeat reminder must be modified here.
     */
    @POST("remindRepeat/modifyRemindInfo")
    l_2<RemindRepeatInfoResponse> modifyRepeatRemind(
            @Body b0_2 request);

    /**
     * 获取用户的全部循环提醒
     *
     * @return 循环提醒列表
     */
    @GET("remindRepeat/getUsrRepeatRemind")
    l_2<RemindInfoListResponse> getRepeatReminds();

    /**
     * 统计当前业务数量
     *
     * @return 业务数量
     */
    @GET("biz/getBizSummary")
    l_2<BizSummaryResponse> getBizSummary();

    /**
     * 获取支付参数
     *
     * @return 支付参数
     */
    @POST("cashier/payBizOrder")
    l_2<PayInfoResponse> payBizOrder(
            @Body b0_2 request);

    /**
     * 查询订单支付结果
     *
     * @return 订单支付结果
     */
    @GET("cashier/queryBuyResult")
    l_2<BuyResultResponse> queryBuyResult(
            @Query("bizType") String bizType,
            @Query("bizOrderId") long orderId);

}
