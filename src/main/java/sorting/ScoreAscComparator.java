package sorting;

import cool.welearn.xsz.model.rule.RuleScoreBean;

import java.util.Comparator;

/**
 * The reverse ranking order: the lowest final score first; members without a calculated score
 * still come last.
 */
public class ScoreAscComparator implements Comparator<RuleScoreBean> {
    public static final ScoreAscComparator INSTANCE = new ScoreAscComparator();

    @Override
    public int compare(RuleScoreBean a, RuleScoreBean b) {
        if (a.hasCalculatedScore() != b.hasCalculatedScore()) {
            return a.hasCalculatedScore() ? -1 : 1;
        }
        return Integer.compare(a.getScoreFinal(), b.getScoreFinal());
    }
}
