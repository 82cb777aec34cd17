/*
 * Response that adds a single chapter introduction to the inherited code and msg fields; the
 * getter returns null until one is set.
 */
package cool.welearn.xsz.model.paper;

import cool.welearn.xsz.model.net.BaseResponse;

public class ChapterIntroductionResponse extends BaseResponse {
    private ChapterIntroductionBean chapterIntroduction;


    public ChapterIntroductionBean getChapterIntroduction() {
        return chapterIntroduction;
    }

    public void setChapterIntroduction(ChapterIntroductionBean chapterIntroduction) {
        this.chapterIntroduction = chapterIntroduction;
    }
}
