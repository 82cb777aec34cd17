package codec;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.util.DialogUtils;
import app.util2.AppUtils;

/**
 * Small text, number, id-array and clipboard helpers used across the screens and widgets.
 */
public class ByteCodec {

    /** Side in pixels of the thumbnails the widgets decode pictures to. */
    public static final int THUMB_SIZE = 400;

    /** Whether the text is null or has no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** Whether the text is non-empty and made of the digits 0-9 only. */
    public static boolean isDigits(String text) {
        if (isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) < '0' || text.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }

    public static int argb(int alpha, int red, int green, int blue) {
        return Color.argb(alpha, red, green, blue);
    }

    /** A number without trailing zeros: 12.50 gives "12.5", 12.0 gives "12". */
    public static String formatNumber(float value) {
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }

    /** An amount in cents as yuan: 1250 gives "12.5". */
    public static String formatMoney(long cents) {
        return new BigDecimal(cents).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    /**
     * Copies text to the clipboard and tells the user so in a dialog with the given title and
     * message (what to do with the copied text).
     */
    public static void copyWithTip(Context context, String text, String title, String message) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
        DialogUtils.showAlertDialog(context, title, message);
    }

    /** The preferences key under which a home-screen widget keeps its chosen friend. */
    public static String toKey(int appWidgetId) {
        return String.format(Locale.CHINA, "SinglePostWidget_FriendId_%d", appWidgetId);
    }

    /** The ids of the first array that are not in the second, in their order. */
    public static int[] removeIds(int[] ids, int[] removed) {
        Set<Integer> drop = new LinkedHashSet<>();
        for (int id : removed) {
            drop.add(id);
        }
        List<Integer> kept = new ArrayList<>();
        for (int id : ids) {
            if (!drop.contains(id)) {
                kept.add(id);
            }
        }
        return toIntArray(kept);
    }

    /** The ids of both arrays, each once, the first array's first. */
    public static int[] addIds(int[] ids, int[] added) {
        Set<Integer> all = new LinkedHashSet<>();
        for (int id : ids) {
            all.add(id);
        }
        for (int id : added) {
            all.add(id);
        }
        return toIntArray(all);
    }

    public static int[] toIntArray(Collection<Integer> values) {
        int[] array = new int[values.size()];
        int i = 0;
        for (Integer value : values) {
            array[i++] = value;
        }
        return array;
    }

    /** A work request's tags as one comma-separated line for the log. */
    public static String joinTags(Collection<String> tags) {
        return String.join(",", tags);
    }

    /**
     * The name a local file is uploaded under: a hash of its path and the upload time, with the
     * given suffix, so two uploads never share a name.
     */
    public static String toFileName(String localPath, String suffix) {
        return AppUtils.sha1Hex(localPath + "@" + System.currentTimeMillis()) + "." + suffix;
    }

    public static int thumbSize() {
        return THUMB_SIZE;
    }
}
