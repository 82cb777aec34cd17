// Stand-in for Android-PickerView (com.bigkoo.pickerview.configure.PickerOptions), which the package registry
// does not serve. The settings a picker is built from; the builders fill them in.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {

    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public View.OnClickListener cancelListener;

    // options picker
    public String label1;
    public String label2;
    public String label3;
    public int option1;
    public int option2;
    public int option3;
    public boolean cyclic1 = false;
    public boolean cyclic2 = false;
    public boolean cyclic3 = false;
    /**
     * Not read anywhere in these stubs.
     */
    public boolean isRestoreItem = false;

    // time picker: year, month, day, hours, minutes, seconds
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int startYear;
    public int endYear;
    public boolean cyclic = false;
    public String label_year = "年";
    public String label_month = "月";
    public String label_day = "日";
    public String label_hours = "时";
    public String label_minutes = "分";
    public String label_seconds = "秒";

    // common
    public int layoutRes;
    public ViewGroup decorView;
    public Context context;
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorTitle = 0xFF000000;
    public int bgColorWheel = 0xFFFFFFFF;
    public int bgColorTitle = 0xFFF5F5F5;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6F;
    public boolean isDialog;
    public boolean cancelable = true;
    public boolean isCenterLabel = false;
    public Typeface font = Typeface.MONOSPACE;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int itemsVisibleCount = 9;

    /** buildType is TYPE_PICKER_OPTIONS or TYPE_PICKER_TIME. The stand-in builds its views in code, so layoutRes stays 0. */
    public PickerOptions(int buildType) {
        // buildType is ignored here, whereas the library's constructor chooses the options or the
        // time layout resource from it.
        this.layoutRes = 0;
    }
}
