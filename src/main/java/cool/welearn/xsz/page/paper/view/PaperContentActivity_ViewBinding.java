/*
 * Connects PaperContentActivity's nine view fields to their views in the source layout, and routes
 * taps on five of them to the activity's onClickView through ThrottledClickListener. It keeps its
 * own references to those five views so that unbind can detach their listeners after the
 * activity's fields have been cleared.
 */
package cool.welearn.xsz.page.paper.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

public class PaperContentActivity_ViewBinding implements Unbinder {
    public PaperContentActivity target;

    /**
     * These five references are held by the binding, not the activity, and are needed because
     * unbind nulls the activity fields before removing listeners.
     */
    public View chapterIntroductionView;
    public View answerSwitchView;
    public View answerHideView;
    public View explanationSwitchView;
    public View explanationHideView;

    public PaperContentActivity_ViewBinding(final PaperContentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the layout. The description string
        // names both the field and the click method it feeds.
        view = Utils.findRequiredView(source, R.id.chapterIntroduction, "field 'mTvChapterIntroduction' and method 'onClickView'");
        target.mTvChapterIntroduction = Utils.castView(view, R.id.chapterIntroduction, "field 'mTvChapterIntroduction'", TextView.class);
        chapterIntroductionView = view;
        // Taps go through ThrottledClickListener before reaching onClickView.
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickView(v);
            }
        });
        // These views are bound as fields only, with no click handling, so they just receive text
        // and visibility changes.
        target.mQuestionLayout = Utils.castView(Utils.findRequiredView(source, R.id.questionLayout, "field 'mQuestionLayout'"), R.id.questionLayout, "field 'mQuestionLayout'", LinearLayout.class);
        target.mTvQuestionDesc = Utils.castView(Utils.findRequiredView(source, R.id.questionDesc, "field 'mTvQuestionDesc'"), R.id.questionDesc, "field 'mTvQuestionDesc'", TextView.class);
        target.mTvQuestionAnswer = Utils.castView(Utils.findRequiredView(source, R.id.questionAnswer, "field 'mTvQuestionAnswer'"), R.id.questionAnswer, "field 'mTvQuestionAnswer'", TextView.class);
        // The answer switch, answer hide, explanation switch and explanation hide views each get
        // the same wiring: cast into the field, remember the view, and forward throttled taps to
        // onClickView.
        view = Utils.findRequiredView(source, R.id.questionAnswerSwitch, "field 'mTvQuestionAnswerSwitch' and method 'onClickView'");
        target.mTvQuestionAnswerSwitch = Utils.castView(view, R.id.questionAnswerSwitch, "field 'mTvQuestionAnswerSwitch'", TextView.class);
        answerSwitchView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.questionAnswerHide, "field 'mTvQuestionAnswerHide' and method 'onClickView'");
        target.mTvQuestionAnswerHide = Utils.castView(view, R.id.questionAnswerHide, "field 'mTvQuestionAnswerHide'", TextView.class);
        answerHideView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickView(v);
            }
        });
        target.mTvQuestionExplanation = Utils.castView(Utils.findRequiredView(source, R.id.questionExplanation, "field 'mTvQuestionExplanation'"), R.id.questionExplanation, "field 'mTvQuestionExplanation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.questionExplanationSwitch, "field 'mTvQuestionExplanationSwitch' and method 'onClickView'");
        target.mTvQuestionExplanationSwitch = Utils.castView(view, R.id.questionExplanationSwitch, "field 'mTvQuestionExplanationSwitch'", TextView.class);
        explanationSwitchView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.questionExplanationHide, "field 'mTvQuestionExplanationHide' and method 'onClickView'");
        target.mTvQuestionExplanationHide = Utils.castView(view, R.id.questionExplanationHide, "field 'mTvQuestionExplanationHide'", TextView.class);
        explanationHideView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        PaperContentActivity target = this.target;
        // The target is copied to a local before being nulled, so the fields can still be cleared.
        // A repeat call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.mTvChapterIntroduction = null;
        target.mQuestionLayout = null;
        target.mTvQuestionDesc = null;
        target.mTvQuestionAnswer = null;
        target.mTvQuestionAnswerSwitch = null;
        target.mTvQuestionAnswerHide = null;
        target.mTvQuestionExplanation = null;
        target.mTvQuestionExplanationSwitch = null;
        target.mTvQuestionExplanationHide = null;

        // Detaching each listener releases the anonymous listener, which holds the final target
        // parameter. The view reference is then dropped.
        chapterIntroductionView.setOnClickListener(null);
        chapterIntroductionView = null;
        answerSwitchView.setOnClickListener(null);
        answerSwitchView = null;
        answerHideView.setOnClickListener(null);
        answerHideView = null;
        explanationSwitchView.setOnClickListener(null);
        explanationSwitchView = null;
        explanationHideView.setOnClickListener(null);
        explanationHideView = null;
    }
}
