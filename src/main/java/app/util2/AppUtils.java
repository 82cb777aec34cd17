/*
 * Static helpers for argument and state checks, iteration, string and number formatting, database
 * mapping and encoding, plus a push-client callback. The check methods return normally or throw
 * IllegalArgumentException, IllegalStateException, NullPointerException or
 * IndexOutOfBoundsException. toChineseNumber builds its text from the digit and unit arrays
 * through unitSuffix. readPhoneUsageRule and savePhoneUsageRule map a PhoneUsageRuleBean to and
 * from the columns of t_phone_usage_rule. sha1Hex and gzipBase64 return null or an empty string
 * when they fail, and an instance serves as an IPushActionListener that stores the push
 * registration id in AccountManager.
 */
package app.util2;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.zip.GZIPOutputStream;

import app.account.AccountManager;
import app.db.DbHelper;
import picker.PickerDialogs;
import push.AppProcessHelper;

/**
 * Implements IPushActionListener so an instance can be handed to the push client as a state
 * callback; the static helpers keep no state of their own besides the lookup arrays.
 */
public class AppUtils implements IPushActionListener {

    //检查某个参数，该参数为“是否为true”的时候必须满足
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
    /**
     * The message goes through String.valueOf, so a null message becomes the text "null" instead
     * of failing.
     */
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
    public static void checkArgumentCondition(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
    public static void requireArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    //只重新抛出致命错误，其他异常忽略
    public static void throwIfFatal(Throwable e) {
        // VirtualMachineError covers OutOfMemoryError and StackOverflowError; only these three
        // kinds are rethrown, and any other Throwable returns normally so the caller's catch can
        // swallow it.
        if (e instanceof VirtualMachineError) {
            throw (VirtualMachineError) e;
        }
        if (e instanceof ThreadDeath) {
            throw (ThreadDeath) e;
        }
        if (e instanceof LinkageError) {
            throw (LinkageError) e;
        }
    }

    //确保某段代码，只能在指定的Handler的线程中运行。不在HandlerThread指定的线程，抛异常
    public static void checkOnHandlerThread(Handler handler) {
        // Looper.myLooper() is null on a thread that has no looper, so such a thread also fails
        // this check.
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Must be called on the handler thread");
        }
    }

    //确保idx位于[start , end)之间。不是就抛异常【比如，确保数组下标不越界】
    //return index结果等于idx。
    public static int checkElementIndex(int idx, int start, int end) {
        // End is exclusive: with start 0 and end 3, indexes 0 to 2 pass and 3 throws.
        if (idx < start || idx >= end) {
            throw new IndexOutOfBoundsException();
        }
        return idx;
    }

    /**
     * Returns the reference so the check fits inline in an assignment; the message is turned into
     * text only when the reference is null.
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
    //确保对象不为null。
    //在构造函数中断言该对象时，可以这样写
    //  obj = AppUtils.requireNonNullState(obj);
    public static <T> T requireNonNullState(T obj) {
        if (obj == null) {
            throw new IllegalStateException();
        }
        return obj;
    }
    public static <T> T requireNonNullState(T obj, Object errorMessage) {
        if (obj == null) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
        return obj;
    }

    public static final String getSimpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    /**
     * Uses the identity hash, so the text stays the same even if the class overrides hashCode.
     */
    public static final String identityHexString(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }
    /**
     * Maps numeric token codes 1 to 23 to display names; code 19 shares the default branch, so it
     * and any unlisted code yield "Unknown".
     */
    public static String tokenName(int type) {
        switch(type) {
            case 1:
                return "error";
            case 2:
                return "int";
            case 3:
                return "float";
            case 4:
                return "string";
            case 5:
                return "iso8601";
            case 6:
                return "true";
            case 7:
                return "false";
            case 8:
                return "null";
            case 9:
                return "new";
            case 10:
                return "(";
            case 11:
                return ")";
            case 12:
                return "{";
            case 13:
                return "}";
            case 14:
                return "[";
            case 15:
                return "]";
            case 16:
                return ",";
            case 17:
                return ":";
            case 18:
                return "ident";
            case 19:
            default:
                return "Unknown";
            case 20:
                return "EOF";
            case 21:
                return "Set";
            case 22:
                return "TreeSet";
            case 23:
                return "undefined";
        }
    }


    /**
     * Reads only the first element from a fresh iterator; an empty iterable yields defaultValue,
     * while a null first element is returned as null.
     */
    public static Object firstOrDefault(Iterable iterable, Object defaultValue) {
        Iterator iterator = iterable.iterator();
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }

    /**
     * Lists are read by index in one step, and other iterables are walked to the end. Either way,
     * empty input throws NoSuchElementException, from the explicit check or from the first
     * iterator.next().
     */
    public static Object lastElement(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List)iterable;
            if (!list.isEmpty()) {
                return list.get(list.size() - 1);
            } else {
                throw new NoSuchElementException();
            }
        } else {
            Iterator iterator = iterable.iterator();

            Object last;
            do {
                last = iterator.next();
            } while(iterator.hasNext());

            return last;
        }
    }

    /**
     * 转换规则
     */
    public static final String[] bigUnits = new String[]{"", "万", "亿","兆"};
    public static final String[] smallUnits = new String[]{"", "十", "百", "千"};//四个小单位
    public static final char[] chineseDigits = new char[]{
            '零', '一', '二', '三', '四', '五', '六', '七', '八', '九'
    };//小写数字
    public static final char[] financialDigits = new char[]{
            '零', '壹', '贰', '叁', '肆','伍', '陆', '柒', '捌', '玖'
    };//大写金额

    /** 转换成中文单位 */
    public static String unitSuffix(int pos) {
        // pos is the digit's power of ten. Positions 4 to 7 get 万 from bigUnits[1]. Position 8
        // gets "" from bigUnits[0] plus bigUnits[2] 亿, because pos % 8 == 0, and position 0 gets
        // nothing. From toChineseNumber, an int has at most ten digits, so pos stays at or below
        // 9.
        String unit = bigUnits[pos / 4 % 2];
        if(pos % 8 ==0 && pos > 0){
            unit = new StringBuilder(unit).append(bigUnits[pos / 8 + 1]).toString();
        }
        return unit;
    }
    /** 转换成中文数字 */
    public static String toChineseNumber(int num) {
        // Zero is handled first because the loop below skips zero digits and would append nothing
        // for it.
        if (num == 0) {
            return String.valueOf(chineseDigits[0]);
        }
        // The value must be non-negative: for a negative number the '-' character reaches
        // Integer.parseInt, which throws NumberFormatException.
        String numStr = String.valueOf(num);
        char[] val = numStr.toCharArray();
        int len = numStr.length();
        StringBuffer sb = new StringBuffer();

        // zeroSize counts consecutive zero digits since the last written digit or unit, so a run
        // of zeros collapses into one 零 before the next non-zero digit.
        int zeroSize = 0;
        for (int i = 0; i < len; i++) {
            int digit = Integer.parseInt(String.valueOf(val[i]));
            int pos = len - i - 1;
            int place = pos % 4;
            if (digit == 0) {
                zeroSize += 1;
                //注意这里的if条件
                if (  (place == 0 && zeroSize < 4) ||  (pos % 8 == 0 && zeroSize <8)  ) {
                    sb.append(unitSuffix(pos));  //万位和亿位
                    zeroSize = 0;
                }
                //既每4个零以后就不写了
                continue;
            }

            // Example 105: the zero at position 1 only raises zeroSize, then digit 5 writes 零
            // first, giving 一百零五.
            if (zeroSize > 0) sb.append(chineseDigits[0]);
            zeroSize = 0;

            if (place == 0) {
                sb.append(chineseDigits[digit] + smallUnits[place] +  unitSuffix(pos) );
            } else {
                // A leading 1 in the tens place is written as just 十, so 10 gives 十 and 15 gives
                // 十五, while 115 still gives 一百一十五.
                if (place == 1 && i == 0 && digit == 1) {
                    sb.append(smallUnits[place]);
                } else {
                    sb.append(chineseDigits[digit] + smallUnits[place]);  //十百千
                }
            }
        }
        String result = sb.toString();

        // The single result 七, which is num 7, is returned as 日 instead; no other value is
        // remapped.
        if(result.equals("七")){
            result = "日";
        }
        return result;
    }



    /**
     * Reads the row the cursor currently points at, so the caller must position it first and close
     * it afterwards. getColumnIndexOrThrow throws IllegalArgumentException if the query lacks a
     * column.
     */
    public static PhoneUsageRuleBean readPhoneUsageRule(Cursor cursor) {
        PhoneUsageRuleBean rule = new PhoneUsageRuleBean();

        rule.setRuleId(cursor.getLong(cursor.getColumnIndexOrThrow("rule_id")));
        rule.setRuleIdTpl(cursor.getLong(cursor.getColumnIndexOrThrow("rule_id_tpl")));
        rule.setRuleName(cursor.getString(cursor.getColumnIndexOrThrow("rule_name")));
        rule.setRuleDesc(cursor.getString(cursor.getColumnIndexOrThrow("rule_desc")));
        rule.setUsrId(cursor.getLong(cursor.getColumnIndexOrThrow("usr_id")));
        rule.setTeamId(cursor.getLong(cursor.getColumnIndexOrThrow("team_id")));

        rule.setUnlockCount(cursor.getInt(cursor.getColumnIndexOrThrow("unlock_count")));
        rule.setUsageSeconds(cursor.getInt(cursor.getColumnIndexOrThrow("usage_seconds")));
        rule.setBeginTimeSeconds(cursor.getInt(cursor.getColumnIndexOrThrow("begin_time_seconds")));
        rule.setEndTimeSeconds(cursor.getInt(cursor.getColumnIndexOrThrow("end_time_seconds")));

        rule.setCreateTime(cursor.getString(cursor.getColumnIndexOrThrow("create_time")));
        rule.setLastModifyTime(cursor.getString(cursor.getColumnIndexOrThrow("last_modify_time")));
        rule.setClientDbCreateTime(cursor.getString(cursor.getColumnIndexOrThrow("client_db_create_time")));

        return rule;
    }
    public static void savePhoneUsageRule(PhoneUsageRuleBean rule) {
        // A null rule writes nothing.
        if(rule == null){
            return;
        }

        ContentValues values = new ContentValues();

        values.put("rule_id" ,  rule.getRuleId());
        values.put("rule_id_tpl" ,  rule.getRuleIdTpl());
        values.put("rule_name" ,  rule.getRuleName());
        values.put("rule_desc" ,  rule.getRuleDesc());
        values.put("usr_id" ,  rule.getUsrId());
        values.put("team_id" ,  rule.getTeamId());

        values.put("unlock_count" ,  rule.getUnlockCount());
        values.put("usage_seconds" ,  rule.getUsageSeconds());
        values.put("begin_time_seconds" ,  rule.getBeginTimeSeconds());
        values.put("end_time_seconds" ,  rule.getEndTimeSeconds());

        values.put("create_time" ,  rule.getCreateTime());
        values.put("last_modify_time" ,  rule.getLastModifyTime());
        // This column takes PickerDialogs.nowDateTime() rather than the bean's own
        // client_db_create_time.
        values.put("client_db_create_time" ,  PickerDialogs.nowDateTime());
        // SQLiteDatabase.replace inserts the row, or replaces the existing row when a unique
        // constraint conflicts. It returns -1 on failure instead of throwing, and that result is
        // not checked here.
        DbHelper.getInstance().getWritableDatabase().replace("t_phone_usage_rule", null, values);
    }

    /**
     * Opens this app's page in an app market, where the user can rate it. Returns false when no
     * market app is installed.
     */
    public static boolean openAppMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w("AppUtils", "no app market installed", e);
            return false;
        }
    }

    /**
     * 方法名称:dpToPx
     * 功能描述: dp转换为px
     * 参数 value, dp数值
     */
    public static int dpToPx(Context context,float value) {
        // Example at density 2.0: 0.2dp is 0.4px, which rounds to 0 and is lifted to 1, and 1.5dp
        // gives 3. The cast truncates toward zero, so -1.2px gives (int)(-0.7) = 0.
        final float result = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        // A positive value never rounds down to 0px.
        final int roundedResult = (int) (result + 0.5);
        return (roundedResult == 0 && result > 0) ? 1 : roundedResult;
    }


    /**
     * True for null, for empty, or for a string made only of Character.isWhitespace characters
     * such as " \t\n".
     */
    public static boolean isBlank(String s) {
        if (s == null || s.length() == 0) {
            return true;
        }

        int size = s.length();
        for (int i = 0; i < size; i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Two nulls are equal; a null and a non-null are not.
     */
    public static boolean equalsNullSafe(String a, String b) {
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }
    /**
     * A null map, a missing key and a key mapped to null all yield defaultItem.
     */
    public static String getStringOrDefault(Map<String, String> map, String key, String defaultItem) {
        if (map == null) {
            return defaultItem;
        }
        String value = map.get(key);
        if (value == null) {
            return defaultItem;
        }
        return value;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
    public static final int ZERO = '0' - '0';
    /**
     * Returns 40 lowercase hex characters. Blank input, as judged by isBlank, and any digest or
     * encoding exception yield null.
     */
    public static String sha1Hex(String input) {
        try {
            // 过滤空字符串
            if (isBlank(input)) {
                return null;
            }

            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(input.getBytes("UTF-8"));
            byte[] digest = md.digest();
            StringBuilder hexString = new StringBuilder();
            for(int i=0;i<digest.length;i++){
                // %02x prints a Byte as unsigned, so a negative byte such as -1 becomes ff and
                // every byte takes exactly two characters.
                hexString.append( String.format("%02x", digest[i]) );
            }
            return hexString.toString();
        } catch (Exception e) {
            // 忽略错误字符串
            return null;
        }
    }
    /**
     * Output is Base64 of a 4-byte little-endian length prefix followed by the gzip stream of the
     * UTF-8 bytes; any exception, including a null data, returns an empty string.
     */
    public static String gzipBase64(String data) {
        try {
            // 分配4 byte存储data的长度
            byte[] lenBytes = ByteBuffer.allocate(4)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .putInt(data.length())
                    .array();

            // 压缩数据
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length());
            GZIPOutputStream gzipOS = new GZIPOutputStream(outputStream);
            // The prefix holds data.length(), a count of UTF-16 chars, which differs from the
            // number of bytes compressed here when the text is not ASCII.
            gzipOS.write(data.getBytes("UTF-8"));
            // Closing the gzip stream writes its trailer, so toByteArray must come after this step
            // to get the whole stream.
            gzipOS.close();
            outputStream.close();

            // 拼接最终的结果 4 byte长度 + 剩余为压缩数据
            byte[] result = new byte[4 + outputStream.toByteArray().length];
            System.arraycopy(lenBytes, 0, result, 0, 4);
            System.arraycopy(outputStream.toByteArray(), 0, result, 4, outputStream.toByteArray().length);
            // URL_SAFE only swaps the alphabet to - and _; without NO_WRAP the text keeps its
            // padding, and Android adds a line break every 76 characters plus a trailing newline.
            return Base64.encodeToString(result, Base64.URL_SAFE);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The weights 38, 75 and 15 sum to 128, so >> 7 gives a weighted average in 0..255, and alpha
     * is ignored. White gives 255 and counts as light; grey 0x808080 gives 128 and does not.
     */
    public static boolean isLightColor(int color){
        int r = (color & 0xff0000) >> 16;
        int g = (color & 0xff00) >> 8;
        int b = (color & 0xff);
        int value = r*38 + g*75 + b*15 >> 7;
        return value>200;
    }


    public void unreachable() {
        // throw null raises a NullPointerException here.
        throw null;
    }


    public AppUtils(){
    }
    public AppUtils(int flags, float x, float y){
    }
    public AppUtils(   AppProcessHelper app   ){
    }
    /**
     * Only state 0 is acted on: the registration id is read from the push client bound to
     * AppProcessHelper.application and stored as the account's deviceToken. Every other state is
     * ignored.
     */
    @Override
    public void onStateChanged(int state) {
        if (state == 0) {
            PushClient pushClient =  PushClient.getInstance(AppProcessHelper.application);
            String regId  = pushClient.getRegId();

            AccountManager.getInstance().deviceToken = regId;
            Log.d("PushRomManager", " vivoRegId= " + regId);
        }
    }

}
