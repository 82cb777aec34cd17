/*
 * Defines the string tags that the settings beans store in place of enums. Each size-style group
 * uses small, standard and big. The compaction group uses hide, standard and compact, so the
 * standard value is shared by every group.
 */
package cool.welearn.xsz.model.ct.set;

public class SetBase {

    public final static String Height_Small = "small";
    public final static String Height_Standard = "standard";
    public final static String Height_Big = "big";

    public final static String Opaque_Small = "small";
    public final static String Opaque_Standard = "standard";
    public final static String Opaque_Big = "big";

    public final static String TextSize_Small = "small";
    public final static String TextSize_Standard = "standard";
    public final static String TextSize_Big = "big";

    /**
     * These three tags are shared by both CompactBean fields, the weekend column and the empty
     * rows.
     */
    public final static String Compact_Hide = "hide";
    public final static String Compact_Standard = "standard";
    public final static String Compact_Compact = "compact";


}
