/*
 * Binds the school chooser layout to ChooseSchoolActivity through the c_2 and b_2 helpers: c_2.b
 * is called with the root view, an id and a description, and c_2.a with that result, the id, the
 * description and the expected class. Four results go into the activity's fields, and the edit
 * text, delete icon and search button each get a b_2 whose a passes the view to onViewClicked.
 * Those three views are kept here so unbind can remove their listeners.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class ChooseSchoolActivity_ViewBinding implements Unbinder {
    public ChooseSchoolActivity target;

    /**
     * Kept only so unbind can remove the listener set on this view.
     */
    public View editTextView;

    public View deleteView;

    public View searchView;

    public ChooseSchoolActivity_ViewBinding(final ChooseSchoolActivity target, View source) {
        this.target = target;

        View view;
        TitleBar titleBar = c_2.a(c_2.b(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        view = c_2.b(source, R.id.editText, "field 'mEditText' and method 'onViewClicked'");
        target.mEditText = c_2.a(view, R.id.editText, "field 'mEditText'", EditText.class);
        editTextView = view;
        // Each b_2 passes the clicked view on unchanged, so onViewClicked chooses its action by
        // the view's id.
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        view = c_2.b(source, R.id.imgDelete, "field 'mImgDelete' and method 'onViewClicked'");
        target.mImgDelete = c_2.a(view, R.id.imgDelete, "field 'mImgDelete'", ImageView.class);
        deleteView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        // The search bar and the title bar are looked up but only held in locals, so the activity
        // keeps no field for them.
        LinearLayout llSerch = c_2.a(c_2.b(source, R.id.llSerch, "field 'mLlSerch'"), R.id.llSerch, "field 'mLlSerch'", LinearLayout.class);
        target.mRvAllSchool = c_2.a(c_2.b(source, R.id.rvAllSchool, "field 'mRvAllSchool'"), R.id.rvAllSchool, "field 'mRvAllSchool'", RecyclerView.class);
        target.mRvSearchData = c_2.a(c_2.b(source, R.id.rvSearchData, "field 'mRvSearchData'"), R.id.rvSearchData, "field 'mRvSearchData'", RecyclerView.class);
        view = c_2.b(source, R.id.btSearch, "field 'mBtSearch' and method 'onViewClicked'");
        TextView btSearch = c_2.a(view, R.id.btSearch, "field 'mBtSearch'", TextView.class);
        searchView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseSchoolActivity target = this.target;
        // Calling unbind again throws, since the first call nulls target before it clears the
        // fields and listeners.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;
        target.mImgDelete = null;
        target.mRvAllSchool = null;
        target.mRvSearchData = null;

        editTextView.setOnClickListener(null);
        editTextView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
