/*
 * Constants naming the question types and paper element types, each paired by index with a display
 * hint in a parallel array. Both lookup methods scan the type list in order and return the hint at
 * the matching index. Each pair of arrays must therefore keep the same order and length.
 */
package cool.welearn.xsz.model.paper;

public class PaperBase {
    public static final String QuestionType_FillBlank = "FillBlank";
    public static final String QuestionType_Choice_Single = "Choice_Single";
    public static final String QuestionType_Choice_Multi = "Choice_Multi";
    public static final String QuestionType_QuestionAnswer = "QuestionAnswer";
    public static final String QuestionType_Reading = "Reading";
    public static final String QuestionType_Article = "Article";
    public static final String QuestionType_Program = "Program";

    public static final String[] QuestionTypeList = {QuestionType_FillBlank, QuestionType_Choice_Single, QuestionType_Choice_Multi,QuestionType_QuestionAnswer,QuestionType_Reading,QuestionType_Article,QuestionType_Program};
    /**
     * Index i here must describe the same type as index i in QuestionTypeList; for example, index
     * 2 pairs Choice_Multi with its hint.
     */
    public static final String[] QuestionTypeHintList = {"填空题", "单项选择题", "多项选择题", "问答题", "阅读理解题", "作文题", "编程题"};

    public static final String PaperElementType_Question = "Question";
    public static final String PaperElementType_ChapterIntroduction = "ChapterIntroduction";
    public static final String[] PaperElementTypeList = {PaperElementType_Question, PaperElementType_ChapterIntroduction};
    public static final String[] PaperElementTypeHintList = {"试题", "章节介绍"};

    /**
     * An unknown type gives an empty string, while a null argument throws NullPointerException
     * because equals is called on it. getQuestionTypeHint below behaves the same way.
     */
    public static String getPaperElementTypeHint(String elementType) {
        for (int i = 0; i < PaperElementTypeList.length; i++) {
            if (elementType.equals(PaperElementTypeList[i])) {
                return PaperElementTypeHintList[i];
            }
        }
        return "";
    }

    public static String getQuestionTypeHint(String questionType) {
        for (int i = 0; i < QuestionTypeList.length; i++) {
            if (questionType.equals(QuestionTypeList[i])) {
                return QuestionTypeHintList[i];
            }
        }
        return "";
    }
}
