/*
 * Opens a feedback web page by POSTing a URL-encoded form of user and device details instead of
 * loading a plain address. onCreate builds each value, masks the nickname, encodes every value
 * through enc and sends the body with webView.postUrl.
 */
package cool.welearn.xsz.page.common;

import app.account.AccountManager;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import app.util.AppInfoUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;

import webview.BaseWebViewActivity;

public class TeasingWebActivity extends BaseWebViewActivity {
    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String nickname = "";
        String avatar = "https://txc.qq.com/static/desktop/img/products/def-product-logo.png";
        try {
            nickname = AccountManager.getInstance().usrProfile.getNickName();
            // The nickname "Alice" becomes "A****"; a one-character name is sent as it is, and a
            // null name as an empty string.
            if (nickname == null) {
                nickname = "";
            } else if (nickname.length() > 1) {
                // only the first character of the nickname stays visible
                StringBuilder sb = new StringBuilder();
                for (int i = 1; i < nickname.length(); i++) {
                    sb.append("*");
                }
                nickname = nickname.substring(0, 1) + sb;
            }
        } catch (Exception ignored) {
            // Any exception while reading the profile, such as a null usrProfile, replaces the
            // nickname with a fixed default name.
            nickname = "小书桌用户";
        }
        String clientInfo = ParseUtils.newBuilderFrom("AndroidPhone, ").append(AppInfoUtils.getChannel()).toString();
        String clientVersion = AppInfoUtils.getVersionName();
        String os = TimetableHelper.appendTwoToString(new StringBuilder().append(Build.BRAND).append(", "), Build.MODEL, ", android");
        String osVersion = Build.VERSION.RELEASE;
        String netType = "";
        ConnectivityManager connect = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connect.getActiveNetworkInfo();
        // With no active network the netType field is sent empty.
        if (info != null) {
            netType = info.getTypeName();
        }
        String customInfo = AccountManager.getInstance().getInstId() + ", " + AccountManager.getInstance().getInstId();

        // The keys are literal and only the values go through enc, so the body holds only ASCII
        // and postData.getBytes gives the same bytes in any default charset.
        StringBuilder sb = TimetableHelper.newBuilderOfFive("nickname=", enc(nickname), "&avatar=", enc(avatar), "&openid=");
        sb.append(enc(AccountManager.getInstance().usrId));
        sb.append("&clientInfo=");
        sb.append(enc(clientInfo));
        TimetableHelper.appendFourStrings(sb,"&clientVersion=", enc(clientVersion), "&os=", enc(os));
        TimetableHelper.appendFourStrings(sb,"&osVersion=", enc(osVersion), "&netType=", enc(netType));
        TimetableHelper.appendTwoToString(sb,"&customInfo=", enc(customInfo));
        String postData = sb.toString();
        //传参
        webView.postUrl("https://support.qq.com/product/PRODUCT_ID", postData.getBytes());
    }

    /**
     * String.valueOf turns a null into the text "null", so a missing usrId is sent as that word;
     * an unsupported encoding yields an empty value instead of failing.
     */
    private static String enc(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
