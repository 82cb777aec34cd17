/*
 * Connects ConfigThemeFragment to its inflated layout. The constructor looks up the list and the
 * seven swatch views by id, casts each into the fragment's matching field, and gives each swatch a
 * click listener that forwards to the fragment's onClick. The swatch views are also kept here, so
 * unbind can still detach their listeners after it has cleared the fragment fields. The
 * constructor must run before the fragment uses its view fields, and unbind may run only once.
 */
package cool.welearn.xsz.widget.config.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfigThemeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public ConfigThemeFragment target;

  /**
   * Kept apart from the fragment fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  public View viewBgColorTotal;

  public View viewBgColorDataUnit;

  public View viewBgColorActionUnit;

  public View viewBgColorControl;

  public View viewFgColorPrimary;

  public View viewFgColorSecondary;

  public View viewFgColorFill;

  public ConfigThemeFragment_ViewBinding(final ConfigThemeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and castView fails when the found
    // view is not a RecyclerView; the description strings name the field in those error messages.
    target.mRvThemeList = Utils.castView(Utils.findRequiredView(source, R.id.rvThemeList, "field 'mRvThemeList'"), R.id.rvThemeList, "field 'mRvThemeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bgColorTotal_Preview, "field 'mBgColorTotal_Preview' and method 'onClick'");
    target.mBgColorTotal_Preview = Utils.castView(view, R.id.bgColorTotal_Preview, "field 'mBgColorTotal_Preview'", ImageView.class);
    // Stored so that unbind can later remove the listener attached next.
    viewBgColorTotal = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap does not open two color pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining swatches repeat the same find, cast, store and forward steps, each with its
    // own id, field and view reference.
    view = Utils.findRequiredView(source, R.id.bgColorDataUnit_Preview, "field 'mBgColorDataUnit_Preview' and method 'onClick'");
    target.mBgColorDataUnit_Preview = Utils.castView(view, R.id.bgColorDataUnit_Preview, "field 'mBgColorDataUnit_Preview'", ImageView.class);
    viewBgColorDataUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bgColorActionUnit_Preview, "field 'mBgColorActionUnit_Preview' and method 'onClick'");
    target.mBgColorActionUnit_Preview = Utils.castView(view, R.id.bgColorActionUnit_Preview, "field 'mBgColorActionUnit_Preview'", ImageView.class);
    viewBgColorActionUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bgColorControl_Preview, "field 'mBgColorControl_Preview' and method 'onClick'");
    target.mBgColorControl_Preview = Utils.castView(view, R.id.bgColorControl_Preview, "field 'mBgColorControl_Preview'", ImageView.class);
    viewBgColorControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgColorPrimary_Preview, "field 'mFgColorPrimary_Preview' and method 'onClick'");
    target.mFgColorPrimary_Preview = Utils.castView(view, R.id.fgColorPrimary_Preview, "field 'mFgColorPrimary_Preview'", ImageView.class);
    viewFgColorPrimary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgColorSecondary_Preview, "field 'mFgColorSecondary_Preview' and method 'onClick'");
    target.mFgColorSecondary_Preview = Utils.castView(view, R.id.fgColorSecondary_Preview, "field 'mFgColorSecondary_Preview'", ImageView.class);
    viewFgColorSecondary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fgColorFill_Preview, "field 'mFgColorFill_Preview' and method 'onClick'");
    target.mFgColorFill_Preview = Utils.castView(view, R.id.fgColorFill_Preview, "field 'mFgColorFill_Preview'", ImageView.class);
    viewFgColorFill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * target is cleared before anything else, so a second call hits the IllegalStateException
   * instead of working on fields that are already null.
   */
  @Override
  public void unbind() {
    ConfigThemeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvThemeList = null;
    target.mBgColorTotal_Preview = null;
    target.mBgColorDataUnit_Preview = null;
    target.mBgColorActionUnit_Preview = null;
    target.mBgColorControl_Preview = null;
    target.mFgColorPrimary_Preview = null;
    target.mFgColorSecondary_Preview = null;
    target.mFgColorFill_Preview = null;

    // Removing the listeners drops the references they hold to the fragment.
    viewBgColorTotal.setOnClickListener(null);
    viewBgColorTotal = null;
    viewBgColorDataUnit.setOnClickListener(null);
    viewBgColorDataUnit = null;
    viewBgColorActionUnit.setOnClickListener(null);
    viewBgColorActionUnit = null;
    viewBgColorControl.setOnClickListener(null);
    viewBgColorControl = null;
    viewFgColorPrimary.setOnClickListener(null);
    viewFgColorPrimary = null;
    viewFgColorSecondary.setOnClickListener(null);
    viewFgColorSecondary = null;
    viewFgColorFill.setOnClickListener(null);
    viewFgColorFill = null;
  }
}
