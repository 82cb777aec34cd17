/*
 * Maps institution type codes to display hints and default student types through three parallel
 * arrays that share an index. Both lookup methods scan InstTypeList for an exact, case-sensitive
 * match and read the other array at the same position. When nothing matches, they return an empty
 * string.
 */
package cool.welearn.xsz.model.inst;

public class InstBase {
    ///class type
    public static final String InstType_College="COLLEGE";
    public static final String InstType_School_Senior="SCHOOL_SENIOR";
    public static final String InstType_School_Junior="SCHOOL_JUNIOR";
    public static final String InstType_School_Primary="SCHOOL_PRIMARY";
    public static final String InstType_School_Infant="SCHOOL_INFANT";
    public static final String InstType_Train="TRAIN";
    public static final String InstType_Social="SOCIAL";
    public static final String InstType_Other="OTHER";
    ///hint
    public static final String[] InstTypeList=new String[]{
            InstType_College,
            InstType_School_Senior,
            InstType_School_Junior,
            InstType_School_Primary,
            InstType_School_Infant,
            InstType_Train,
            InstType_Social,
            InstType_Other
    };
    /**
     * The three arrays must keep the same length and order; inserting or moving an entry in one
     * without the others shifts every later lookup.
     */
    public static final String[] InstTypeHintList=new String[]{
            "大中专院校",
            "高级中学",
            "初级中学",
            "小学",
            "幼儿园",
            "培训机构",
            "社会职场",
            "其他"
    };

    ///defaultStudentType
    public static final String[] InstType_DefaultStudentType=new String[]{
            "Undergraduate",
            "Senior",
            "Junior",
            "Primary",
            "Infant",
            "Other",
            "Other",
            "Other"
    };

    /**
     * For example, "SCHOOL_JUNIOR" matches at index 2 and returns "Junior", while "TRAIN",
     * "SOCIAL" and "OTHER" all return "Other". A null instType throws, because equals is called on
     * it.
     */
    public static String getDefaultStudentTypeFromInstType(String instType){
        for(int i=0;i<InstTypeList.length;i++){
            String type= InstTypeList[i];
            if(instType.equals(type)){
                return InstType_DefaultStudentType[i];
            }
        }
        return "";
    }
    /**
     * For example, "COLLEGE" matches at index 0 and returns the first hint, whereas lowercase
     * "college" matches nothing and returns an empty string.
     */
    public static String getInstTypeHint(String instType){
        for(int i=0;i<InstTypeList.length;i++){
            String type= InstTypeList[i];
            if(instType.equals(type)){
                return InstTypeHintList[i];
            }
        }
        return "";
    }
}
