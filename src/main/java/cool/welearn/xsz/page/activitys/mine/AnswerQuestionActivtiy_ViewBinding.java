/*
 * Binds the answer page's layout to AnswerQuestionActivtiy. Each of eight views is looked up as
 * required and cast to its type, but only the question, answer, list and sample views are stored
 * on the activity. The title bar and the three heading texts stay in locals and no listeners are
 * attached, so unbind only has to null the four fields.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class AnswerQuestionActivtiy_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which uses it to reach the four fields it clears.
     */
    public AnswerQuestionActivtiy target;

    public AnswerQuestionActivtiy_ViewBinding(AnswerQuestionActivtiy target, View source) {
        this.target = target;

        // The title bar and headings are looked up only so that a layout without them fails at
        // bind time; nothing keeps them afterwards.
        TitleBar titleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        TextView titleQuestion = Utils.castView(Utils.findRequiredView(source, R.id.titleQuestion, "field 'mTitleQuestion'"), R.id.titleQuestion, "field 'mTitleQuestion'", TextView.class);
        target.mQuestionContent = Utils.castView(Utils.findRequiredView(source, R.id.questionContent, "field 'mQuestionContent'"), R.id.questionContent, "field 'mQuestionContent'", TextView.class);
        TextView titleAnswer = Utils.castView(Utils.findRequiredView(source, R.id.titleAnswer, "field 'mTitleAnswer'"), R.id.titleAnswer, "field 'mTitleAnswer'", TextView.class);
        target.mAnswerContent = Utils.castView(Utils.findRequiredView(source, R.id.answerContent, "field 'mAnswerContent'"), R.id.answerContent, "field 'mAnswerContent'", TextView.class);
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rvAnswer, "field 'mRecyclerView'"), R.id.rvAnswer, "field 'mRecyclerView'", RecyclerView.class);
        TextView titleExample = Utils.castView(Utils.findRequiredView(source, R.id.titleExample, "field 'mTitleExample'"), R.id.titleExample, "field 'mTitleExample'", TextView.class);
        target.mExampleContent = Utils.castView(Utils.findRequiredView(source, R.id.exampleContent, "field 'mExampleContent'"), R.id.exampleContent, "field 'mExampleContent'", TextView.class);
    }

    @Override
    public void unbind() {
        AnswerQuestionActivtiy target = this.target;
        // Unbinding twice throws, because target is already null after the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQuestionContent = null;
        target.mAnswerContent = null;
        target.mRecyclerView = null;
        target.mExampleContent = null;
    }
}
