/*
 * String constants that name resource business types, such as images for help, OA applications and
 * punch logs, QR codes, head icons, exported punch data, and CT or grade HTML files. Each
 * constant's value is its name with the ResBizType_ prefix removed.
 */
package cool.welearn.xsz.model.res;

public class ResBase {

    public static final String ResBizType_HelpSupportImage = "HelpSupportImage";

    public static final String ResBizType_OaApplyImage = "OaApplyImage";

    public static final String ResBizType_PunchLogImage = "PunchLogImage";

    public static final String ResBizType_PunchPlanImage = "PunchPlanImage";

    public static final String ResBizType_Common = "Common";

    public static final String ResBizType_Qrcode_XSZ = "Qrcode_XSZ";

    public static final String ResBizType_Qrcode_WX = "Qrcode_WX";

    public static final String ResBizType_HeadIcon = "HeadIcon";

    public static final String ResBizType_BizExportPunch = "BizExportPunch";

    public static final String ResBizType_CtImageFile = "CtImageFile";

    public static final String ResBizType_CtBgImageFile = "CtBgImageFile";

    public static final String ResBizType_CtHtmlFile = "CtHtmlFile";

    public static final String ResBizType_GradeHtmlFile = "GradeHtmlFile";
}
