/*
 * Holds string constants for adaptation statuses, type labels, access methods, import modes and
 * guide types, plus three static helpers that classify an adaptation status string.
 * getAdaptStatusHint builds on couldImport: it handles the two verify statuses first, then lets
 * couldImport choose between the pending hint and the failure hint. isWaitAdapt does not use
 * couldImport and treats only those same two verify statuses as not waiting. Every helper calls
 * equals on its argument or switches on it, so a null status throws a NullPointerException.
 */
package cool.welearn.xsz.model.cyvavex;

public class CyvavexBase {

    /**
     * The helpers below compare status values by equals and switch, so the exact text is the
     * matching key, and changing a value changes which branch it takes.
     */
    public static final String AdaptStatus_WaitVerify="WaitVerify";
    public static final String AdaptStatus_VerifySuccess="VerifySuccess";
    public static final String AdaptStatus_WaitHtmlDownload="WaitHtmlDownload";
    public static final String AdaptStatus_WaitHtmlParse="WaitHtmlParse";
    public static final String AdaptStatus_NoAdapt_NoCt="NoAdapt_NoCt";
    public static final String AdaptStatus_NoAdapt_OldWebPage="NoAdapt_OldWebPage";
    public static final String AdaptStatus_NoAccess="NoAccess";
    public static final String AdaptStatus_NoAccount="NoAccount";
    public static final String AdaptStatus_NoAdapt_GradeImage="NoAdapt_GradeImage";
    public static final String AdaptStatus_NoAdapt_CtImage="NoAdapt_CtImage";
    public static final String AdaptStatus_NoAdapt_CantDownloadHtml="NoAdapt_CantDownloadHtml";
    public static final String AdaptStatus_NoAdapt_OnlyOneWeek="NoAdapt_OnlyOneWeek";
    public static final String AdaptStatus_NoAdapt_IFrameOrigin="NoAdapt_IFrameOrigin";
    public static final String AdaptStatus_NoAdapt_SslException="NoAdapt_SslException";
    public static final String AdaptStatus_NoAdapt_CalendarFormat="NoAdapt_CalendarFormat";
    public static final String AdaptStatus_NoAdapt_Complicate="NoAdapt_Complicate";
    public static final String AdaptStatus_NoAdapt_OutScope="NoAdapt_OutScope";

    /** others**/
    public static final String CyvavexType_Other="Other";
    /** code provider**/
    public static final String CyvavexType_ZhengFang = "ZhengFang";
    public static final String CyvavexType_QiangZhi = "QiangZhi";
    public static final String CyvavexType_JinZhi = "JinZhi";
    public static final String CyvavexType_KingoSoft = "KingoSoft";
    public static final String CyvavexType_QiDi = "QiDi";
    public static final String CyvavexType_BoYing = "BoYing";
    public static final String CyvavexType_WanNan = "WanNan";
    public static final String CyvavexType_Aic = "Aic";
    public static final String CyvavexType_WeiTu = "WeiTu";
    public static final String CyvavexType_XinHuaTongDa = "XinHuaTongDa";
    public static final String CyvavexType_YuanDing = "YuanDing";
    public static final String CyvavexType_SaiNaSi = "SaiNaSi";
    public static final String CyvavexType_ChaoXing = "ChaoXing";
    public static final String CyvavexType_ChengFang = "ChengFang";
    public static final String CyvavexType_YiZhuan = "YiZhuan";
    public static final String CyvavexType_Urp = "Urp";
    public static final String CyvavexType_LianYi = "LianYi";
    public static final String CyvavexType_JinChuang = "JinChuang";
    public static final String CyvavexType_ShuWei = "ShuWei";
    public static final String CyvavexType_Crp = "Crp";
    public static final String CyvavexType_Umooc = "Umooc";
    public static final String CyvavexType_LingZhan= "LingZhan";
    public static final String CyvavexType_Self= "Self";
    public static final String CyvavexType_Unknown = "Unknown";

    /** CyvavexType_Access**/
    public static final String CyvavexAccessMethod_Internet="Internet";
    public static final String CyvavexAccessMethod_Campus="Campus";

    /** ImportModeType**/
    public static final String ImportModeType_Client="ClientImport";
    public static final String ImportModeType_Server="ServerImport";

    /** GuideType**/
    public static final String GuideType_PC_ImportCt="PC_ImportCt";
    public static final String GuideType_PC_ImportGrade="PC_ImportGrade";
    public static final String GuideType_APP_ImportCt="APP_ImportCt";
    public static final String GuideType_APP_ImportCtOnPC="APP_ImportCtOnPC";
    public static final String GuideType_APP_ImportGrade="APP_ImportGrade";
    public static final String GuideType_APP_ImportGradeOnPC="APP_ImportGradeOnPC";

    /**
     * Returns one of four fixed Chinese hint texts. For example, "WaitVerify" returns the plain
     * success text and "VerifySuccess" the success text marked as personally tested. "NoAccess"
     * falls through to couldImport, which returns true, so it gets the pending text, while
     * "NoAdapt_SslException" or any unlisted string gets the last text.
     */
    public static String getAdaptStatusHint(String adaptStatus){
        if(adaptStatus.equals(AdaptStatus_WaitVerify)){
            return "适配成功";
        }else if(adaptStatus.equals(AdaptStatus_VerifySuccess)){
            return "适配成功（人工亲测）";
        }
        // Only statuses other than the two verify ones reach this line, so of couldImport's six
        // true cases only WaitHtmlParse, WaitHtmlDownload, NoAccess and NoAccount produce the
        // pending text.
        if(couldImport(adaptStatus)){
            return "待适配";
        }
        return "无法适配";
    }

    /**
     * Returns true for exactly six statuses; every NoAdapt_ value and any unrecognized string
     * returns false, and matching is case-sensitive.
     */
    public static boolean couldImport(String adaptStatus){
        switch (adaptStatus){
            case CyvavexBase.AdaptStatus_WaitHtmlParse:
            case CyvavexBase.AdaptStatus_VerifySuccess:
            case CyvavexBase.AdaptStatus_WaitHtmlDownload:
            case CyvavexBase.AdaptStatus_NoAccess:
            case CyvavexBase.AdaptStatus_NoAccount:
            case CyvavexBase.AdaptStatus_WaitVerify:
                return true;
            default:
                return false;
        }
    }
    /**
     * This is not the negation of couldImport: only WaitVerify and VerifySuccess return false, so
     * NoAdapt_ statuses and unknown strings also count as waiting.
     */
    public static boolean isWaitAdapt(String adaptStatus){
        if(adaptStatus.equals(CyvavexBase.AdaptStatus_WaitVerify)){
            return false;
        }
        if(adaptStatus.equals(CyvavexBase.AdaptStatus_VerifySuccess)){
            return false;
        }
        return true;
    }
}
