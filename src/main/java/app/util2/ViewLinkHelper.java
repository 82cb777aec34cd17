/*
 * A ConstraintHelper whose XML attributes can make the views it references follow its own
 * visibility and elevation. init records two flags from the styled attributes. When the helper is
 * attached inside a ConstraintLayout, it copies its visibility to each referenced view and adds
 * its elevation to their translationZ. Later visibility or elevation changes on the helper call f
 * with the parent layout, and g forwards its container to f.
 */
package app.util2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import listeners.ErrorListener;

public abstract class ViewLinkHelper extends ConstraintHelper {
    /**
     * Both flags are set in init and read only in onAttachedToWindow; they stay false when the
     * view is built without XML attributes.
     */
    public boolean applyVisibility ;
    public boolean applyElevation;

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            // Attribute indexes 6 and 22 within ErrorListener.constraintLayoutAttrs set the two
            // flags; the TypedArray is recycled once they are read.
            TypedArray a = getContext().obtainStyledAttributes(attrs, ErrorListener.constraintLayoutAttrs);
            int count = a.getIndexCount();

            // 记录attach时是否要同步可见性和高度
            for(int i = 0; i < count; ++i) {
                int attr = a.getIndex(i);
                if (attr == 6) {
                    this.applyVisibility = true;
                } else if (attr == 22) {
                    this.applyElevation = true;
                }
            }

            a.recycle();
        }

    }

    @Override
    public void g(ConstraintLayout container) {
        this.f(container);
    }



    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = this.getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout)parent;
                int visibility = this.getVisibility();
                float elevation = this.getElevation();

                // mIds and mCount come from ConstraintHelper; an id with no matching child view is
                // skipped.
                for( int i = 0; i < mCount; ++i) {

                    View referredView = layout.getViewById(this.mIds[i]);
                    if (referredView != null) {
                        if (this.applyVisibility) {
                            referredView.setVisibility(visibility);
                        }

                        // The elevation is added to the view's current translationZ, so each
                        // attach adds it again, and zero or negative elevation changes nothing.
                        if (this.applyElevation && elevation > 0.0F) {
                            referredView.setTranslationZ(referredView.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        ViewParent parent = this.getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            ConstraintLayout layout = (ConstraintLayout)parent;
            this.f(layout);
        }

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        ViewParent parent = this.getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            ConstraintLayout layout = (ConstraintLayout)parent;
            this.f(layout);
        }

    }

    protected ViewLinkHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
