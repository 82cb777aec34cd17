/*
 * Holds picker settings as public fields with defaults: two listener objects, a Calendar, a
 * ViewGroup and Context, ints c and d, six boolean flags of which the first three start true,
 * opaque ARGB colour ints, a float, a monospace typeface and a FILL divider type. The constructor
 * only chooses the layout resource j.
 */
package l3;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import cool.welearn.xsz.R;

import java.util.Calendar;

import listener.c;
import listener.d_2;

public class a_2 {
	public c a;
	public d_2 b;
	public int c;
	public int d;
	public Calendar i;
	public ViewGroup k;
	public Context l;
	public boolean s;
	public boolean e = false;
	public boolean f = false;
	public boolean g = false;
	public boolean[] h = new boolean[]{true, true, true, false, false, false};
	public int m = 0xFF057DFF;
	public int n = 0xFF057DFF;
	public int o = 0xFFFFFFFF;
	public int p = 0xFFF5F5F5;
	public int q = 0xFF2A2A2A;
	public float r = 1.6f;
	public Typeface t = Typeface.MONOSPACE;
	public WheelView.DividerType u = WheelView.DividerType.FILL;
	public int j; //布局资源

	//类型 1 使用选项选择器布局，其余使用时间选择器布局
	public a_2(int pickerType) {
		if (pickerType == 1) {
			j = R.layout.pickerview_options;
		} else {
			j = R.layout.pickerview_time;
		}
	}
}
