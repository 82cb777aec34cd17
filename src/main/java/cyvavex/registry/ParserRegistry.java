package cyvavex.registry;

import java.util.HashMap;
import java.util.Map;

import app.platforms.PlatformRegistry;

/**
 * The grade-page parsers a client-side grade import may try. instParsers holds those written for
 * one school (by instId) and is tried first; cyvavexTypeParsers holds those for a kind of school
 * system, keyed by the same cyvavexType names the course-table parsers use (PlatformRegistry).
 * Every grade parser checks in validate() that the page carries its own table, so a system is
 * given all of them, the ones for the widest-spread layouts first.
 */
public class ParserRegistry {

    /**
     * In trial order: the first parser whose validate() accepts the page does the import.
     */
    public static final Class[] GRADE_PARSERS = new Class[]{
            parser.grade2.GradeParser.class,
            app.grade.GradeParser.class,
            grades.GradeParser.class,
            grades2.GradeParser.class,
            grades3.GradeListParser.class,
            parser.grade.GradeParser.class,
            app.grade2.GradeTableParser.class,
            app.grade3.GradeParser.class,
            app.parser.grade.GradeListParser.class,
            app.parser.grade2.GradeTableParser.class,
            app.parser.grade3.GradeParser.class,
            grade.GradeParser.class,
    };

    public static final ParserRegistry instance = new ParserRegistry();

    // instId -> parsers written for that school
    public final Map<Long, Class[]> instParsers = new HashMap<>();
    // cyvavexType -> parsers for that kind of school system
    public final Map<String, Class[]> cyvavexTypeParsers = new HashMap<>();

    public ParserRegistry() {
        for (String cyvavexType : PlatformRegistry.INSTANCE.platformClasses.keySet()) {
            cyvavexTypeParsers.put(cyvavexType, GRADE_PARSERS);
        }
    }
}
