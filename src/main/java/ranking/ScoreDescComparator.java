package ranking;

import cool.welearn.xsz.model.rule.RuleScoreBean;

import java.util.Comparator;

/**
 * Ranking order of members' rule scores: the highest final score first; members without a
 * calculated score come last.
 */
public class ScoreDescComparator implements Comparator<RuleScoreBean> {
    public static final ScoreDescComparator INSTANCE = new ScoreDescComparator();

    @Override
    public int compare(RuleScoreBean a, RuleScoreBean b) {
        if (a.hasCalculatedScore() != b.hasCalculatedScore()) {
            return a.hasCalculatedScore() ? -1 : 1;
        }
        return Integer.compare(b.getScoreFinal(), a.getScoreFinal());
    }
}
