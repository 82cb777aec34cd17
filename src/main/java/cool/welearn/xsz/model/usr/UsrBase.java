/*
 * Defines the fixed set of student-type codes and their display hints as two parallel arrays,
 * where the code at index i pairs with the hint at index i. getStudentType and getStudentTypeHint
 * translate between the two by linear search, and each falls back to the last entry,
 * StudentType_Other or its hint, when nothing matches. isCollegeStudent classifies a code directly
 * without the arrays. Both arrays are filled in the static initializer, so adding or reordering an
 * entry in one array needs the same change in the other.
 */
package cool.welearn.xsz.model.usr;

import java.util.Arrays;
import java.util.List;

public class UsrBase {

    public static final String StudentType_Infant = "Infant";
    public static final String StudentType_Primary = "Primary";
    public static final String StudentType_Junior = "Junior";
    public static final String StudentType_Senior = "Senior";
    public static final String StudentType_JuniorCollege = "JuniorCollege";
    public static final String StudentType_Undergraduate = "Undergraduate";
    public static final String StudentType_Master = "Master";
    public static final String StudentType_Doctor = "Doctor";
    public static final String StudentType_Teacher = "Teacher";
    public static final String StudentType_Other = "Other";

    /**
     * A null studentType throws NullPointerException, because switch on a String dereferences it.
     * Every code outside the five listed, including Infant through Senior and Other, returns
     * false.
     */
    public static boolean isCollegeStudent(String studentType) {
        switch (studentType) {
            case StudentType_JuniorCollege:
            case StudentType_Undergraduate:
            case StudentType_Master:
            case StudentType_Doctor:
            case StudentType_Teacher:
                return true;
            default:
                return false;
        }
    }

    public static final String[] StudentTypeList;

    public static final String[] StudentTypeHintList;

    static {
        StudentTypeList = new String[] {
                StudentType_Infant, StudentType_Primary, StudentType_Junior,
                StudentType_Senior, StudentType_JuniorCollege,
                StudentType_Undergraduate, StudentType_Master,
                StudentType_Doctor, StudentType_Teacher, StudentType_Other
        };
        // The order must match StudentTypeList exactly: the sixth hint pairs with
        // StudentType_Undergraduate at index 5.
        StudentTypeHintList = new String[] {
                "学龄前儿童", "小学生", "初中生", "高中生", "专科生", "本科生", "硕士研究生", "博士研究生", "教师", "其他"
        };
    }

    /**
     * An unknown hint yields StudentType_Other rather than null, and a null hint throws at equals.
     */
    public static String getStudentType(String studentTypeHint) {
        for (int i = 0; i < StudentTypeHintList.length; i++) {
            if (studentTypeHint.equals(StudentTypeHintList[i])) {
                return StudentTypeList[i];
            }
        }
        return StudentTypeList[StudentTypeList.length - 1];
    }

    public static String getStudentTypeHint(String studentType) {
        for (int i = 0; i < StudentTypeList.length; i++) {
            if (studentType.equals(StudentTypeList[i])) {
                return StudentTypeHintList[i];
            }
        }
        return StudentTypeHintList[StudentTypeHintList.length - 1];
    }

    /**
     * Arrays.asList gives a fixed-size view over the shared static array. A set() on the result
     * changes StudentTypeHintList for every caller, and add or remove throws
     * UnsupportedOperationException.
     */
    public static List<String> getStudentTypeHintList() {
        return Arrays.asList(StudentTypeHintList);
    }

}
