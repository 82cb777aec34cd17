/*
 * Builds three lookup tables that tie timetable pages to page-parser classes: one keyed by
 * platform name, one keyed by a numeric id, and a remap that lets one id borrow the entry of
 * another. The constructor fills the name table inline, calls initClassesById for the id table,
 * then fills the remap; the class only stores these tables and has no lookup method of its own. A
 * shared INSTANCE is built when the class is initialised, and because every field is public and
 * non-final, each holder of it reads and can change the same maps and arrays. Each value is a
 * Class array that keeps its written order.
 */
package app.platforms;

import app.timetable.LessonTableParser;
import app.timetable.TableGridScheduleParser;
import app.timetable.XqkbScheduleParser;

import java.util.HashMap;
import java.util.Map;

import app.timetable5.SpanTableParser;
import app.timetable5.CourseListParser;
import app.timetable5.ExportedTableParser;
import app.timetable5.TaskListParser;
import app.timetable5.TaskLessonParser;
import app.timetable5.TaskLessonTimetableParser;

import cyvavex.timetable.CourseTableParser;

import app.timetable.parse2.PersonalTimetableParser2;
import app.timetable.parse2.ScheduleFormParser;


/**
 * Each instance owns its own three maps; a second instance rebuilds all of them from scratch and
 * shares only the Class objects with INSTANCE.
 */
public class PlatformRegistry {

    /**
     * Built eagerly during class initialisation, so its tables are complete before any code can
     * read the field. The field is not final, so it can be reassigned; code that kept the old
     * reference keeps seeing the old maps.
     */
    public static PlatformRegistry INSTANCE = new PlatformRegistry();

    // id -> parser classes registered for it
    public Map<Long, Class[]> classesById = null;
    // id -> id whose parser classes it shares
    public Map<Long, Long> idRemap = null;
	// platform name -> parser classes registered for it
	public Map<String, Class[]> platformClasses = null;

    /**
     * The fields start as null from their declarations, and each gets its map here, classesById
     * through initClassesById. No map is read while another is built, so the order of the three
     * steps only decides when each field stops being null.
     */
    public PlatformRegistry() {
		// HashMap keeps no key order, so iterating platformClasses does not follow the order of
		// the puts below, and a repeated put under the same name would replace the earlier array
		// without warning.
		platformClasses = new HashMap<>();

		// CourseTableParser is written fully qualified here although it is imported. This
		// KbTableParser is the app.timetable.parse one, a different class from
		// app.parse.kbtable.KbTableParser and app.timetable7.KbTableParser, which are registered
		// under ids.
		platformClasses.put("QiangZhi", new Class[]{
				app.timetable.parse.KbContentTableParser.class,
				cyvavex.timetable.CourseTableParser.class,
				app.timetable.parse.TimetableFormChecker.class,
				app.timetable.parse.KbTableParser.class,
			}
		);
		// Same classes as "QiangZhi", in the same order, but held in a separate array.
		// Changing one list leaves the others untouched. The same holds for the 2017, 2013, 2010
		// and Old entries below.
		platformClasses.put("QiangZhi.2020", new Class[]{
						app.timetable.parse.KbContentTableParser.class,
						cyvavex.timetable.CourseTableParser.class,
						app.timetable.parse.TimetableFormChecker.class,
						app.timetable.parse.KbTableParser.class,
				}
		);
		// Keys are plain strings and HashMap gives the dotted suffix no meaning, so a lookup of
		// "QiangZhi.2017" never falls back to "QiangZhi" by itself.
		platformClasses.put("QiangZhi.2017", new Class[]{
						app.timetable.parse.KbContentTableParser.class,
						cyvavex.timetable.CourseTableParser.class,
						app.timetable.parse.TimetableFormChecker.class,
						app.timetable.parse.KbTableParser.class,
				}
		);
		platformClasses.put("QiangZhi.2013", new Class[]{
						app.timetable.parse.KbContentTableParser.class,
						cyvavex.timetable.CourseTableParser.class,
						app.timetable.parse.TimetableFormChecker.class,
						app.timetable.parse.KbTableParser.class,
				}
		);
		platformClasses.put("QiangZhi.2010", new Class[]{
						app.timetable.parse.KbContentTableParser.class,
						cyvavex.timetable.CourseTableParser.class,
						app.timetable.parse.TimetableFormChecker.class,
						app.timetable.parse.KbTableParser.class,
				}
		);
		platformClasses.put("QiangZhi.Old", new Class[]{
						app.timetable.parse.KbContentTableParser.class,
						cyvavex.timetable.CourseTableParser.class,
						app.timetable.parse.TimetableFormChecker.class,
						app.timetable.parse.KbTableParser.class,
				}
		);

		// PersonalTimetableParser2 and ScheduleFormParser are also imported at the top, so the
		// bare names used under ids 101863, 102737, 101179 and 102593 are these same classes.
		// StudentTimetableParser here is the parse2 one that id 101694 names in full.
		platformClasses.put("ZhengFang", new Class[]{
				app.timetable.parse2.KbGridTimetableParser.class,
				app.timetable.parse2.StudentTimetableParser.class,
				app.timetable.parse2.MajorTimetableParser.class,
				app.timetable.parse2.PersonalTimetableParser2.class,
				app.timetable.parse2.CourseSelectionParser.class,
				app.timetable.parse2.PersonalTimetableParser.class,
				app.timetable.parse2.RecommendedCourseParser.class,
				app.timetable.parse2.TeacherTimetableParser.class,
				app.timetable.parse2.StudentTimetableParser2.class,
				app.timetable.parse2.ScheduleFormParser.class,
		});

		// QingGuo's own parsers are not in this build, so its lists stay empty and no QingGuo
		// page is recognised; the names are kept so the platform is still known.
		platformClasses.put("QingGuo", new Class[]{
		});
		// Each sub-platform is its own key with its own zero-length array, so HashMap.get returns
		// an empty array for these names but null for a name that was never put.
		platformClasses.put("QingGuo.Image", new Class[]{
		});
		platformClasses.put("QingGuo.Image.Dashboard", new Class[]{
		});
		platformClasses.put("QingGuo.Image.SingleLogin", new Class[]{
		});
		platformClasses.put("QingGuo.Html", new Class[]{
		});
		platformClasses.put("QingGuo.Html.Dashboard", new Class[]{
		});
		platformClasses.put("QingGuo.Html.SingleLogin", new Class[]{
		});

		// These parser.schedule2 classes also back ids: CourseFormParser 100290, JqxGridParser
		// 100381, TimetableCourseParser 101097 and 101694, ZeroGridParser 101116. Only the Class
		// objects are shared, not the arrays, and TimetableArrangeParser appears only here.
		platformClasses.put("JinZhi", new Class[]{
				parser.schedule2.JqxGridParser.class,
				parser.schedule2.TimetableCourseParser.class,
				parser.schedule2.TimetableArrangeParser.class,
				parser.schedule2.ZeroGridParser.class,
				parser.schedule2.CourseFormParser.class,
		});

		// The app.timetable6 classes appear only under this name; no id entry refers to them.
		platformClasses.put("Umooc", new Class[]{
				app.timetable6.InfolistTimetableParser.class,
				app.timetable6.TimetableChecker.class,
				app.timetable6.DatalistTimetableParser.class,
		});

		// The app.parser.card classes also appear only here: one parser followed by two checkers.
		platformClasses.put("ShuWei", new Class[]{
				app.parser.card.CardTimetableParser.class,
				app.parser.card.ExportContentChecker.class,
				app.parser.card.LessonsPageChecker.class,
		});

		// This CourseScheduleParser is the app.parser.schedule one. It is separate from
		// app.timetable.CourseScheduleParser under id 101018 and from
		// app.schedule.CourseScheduleParser under BoYing.
		platformClasses.put("Urp", new Class[]{
				app.parser.schedule.CurrentSemesterParser.class,
				app.parser.schedule.ListTableParser.class,
				app.parser.schedule.CourseScheduleParser.class,
				app.parser.schedule.ClassScheduleParser.class,
				app.parser.schedule.HistoricalSemesterParser.class,
				app.parser.schedule.ClassTimetableParser.class,
				app.parser.schedule.TableFormatChecker.class,
		});

		// Holds the last two classes of the "Urp" list in the same order, but in an array of its
		// own, so editing either list leaves the other as it is.
		platformClasses.put("Urp.Teacher", new Class[]{
				app.parser.schedule.ClassTimetableParser.class,
				app.parser.schedule.TableFormatChecker.class,
		});

        // The same LegacyTimetableParser is the first class of id 101179.
        platformClasses.put("ChaoXing", new Class[]{
		timetable.legacy.LegacyTimetableParser.class,
        });

		// The same ClassicTimetableParser is the first class of id 102593.
		platformClasses.put("ChengFang", new Class[]{
			app.parser.jwc.ClassicTimetableParser.class,
		});

		// This GraduateTimetableParser is the one in the timetable package, not
		// app.parser.graduate.GraduateTimetableParser under id 100925.
		platformClasses.put("LingZhan", new Class[]{
				timetable.CyvavexTimetableParser.class,
				timetable.GraduateTimetableParser.class,
		});

		// The platform lists live in app.parser.* packages; app.parser.table holds this pair, the
		// class timetable and the elective-result list of one system.
		platformClasses.put("WeiTu", new Class[]{
				app.parser.table.TableScheduleParser.class,
				app.parser.table.ElectiveScheduleParser.class,
		});

		platformClasses.put("LianYi", new Class[]{
				app.parser.antdesign.AntScheduleParser.class,
				app.parser.antdesign.AntCurrentWeekParser.class,
		});

		platformClasses.put("JinChuang", new Class[]{
				parser.table.CenterTableParser.class,
		});

		platformClasses.put("Aic", new Class[]{
				parser.course.grid.ScheduleTableParser.class,
		});

		platformClasses.put("Crp", new Class[]{
				schedule.parser.CtScheduleParser.class,
				schedule.parser.FlatScheduleParser.class,
		});

		platformClasses.put("YuanDing", new Class[]{
				app.timetable.labelparse.LabelTableParser.class,
		});

        platformClasses.put("WanNan", new Class[]{
                app.parse.grid.KbGridParser.class,
        });

        platformClasses.put("BoYing", new Class[]{
                app.schedule.CourseScheduleParser.class,
        });

        platformClasses.put("XinHuaTongDa", new Class[]{
                app.schedule2.ScheduleParser.class,
        });

        platformClasses.put("JiShu", new Class[]{
                app.dom.TimetableParser.class,
        });

	// PersonalTimetableParser is a simple name also used by classes in app.timetable,
	// app.timetable5, app.timetable7, app.timetable.parse2, cyvavex.timetable, app.parser.cyvavex
	// and timetable.parsers.set6, so this parser.timetable.lesson one must stay fully qualified.
	// ClassTimetableParser likewise also exists in app.parser.schedule.
	platformClasses.put("YingKe", new Class[]{
			parser.timetable.lesson.PersonalTimetableParser.class,
			parser.timetable.lesson.ClassTimetableParser.class,
	});

	// Not the app.timetable.TabCtScheduleParser registered under id 100287; the two share only
	// their simple name.
	platformClasses.put("ZhiXinJia", new Class[]{
			app.parser.tabct.TabCtScheduleParser.class,
	});

	// The parser.timetable.kb class appears only under this name.
	platformClasses.put("NanRuan", new Class[]{
			parser.timetable.kb.KbTimetableParser.class,
	});

        // Declared final, so a subclass cannot override it and run its own code on a half-built
        // object. Calling it again later replaces classesById with a new map and drops anything
        // added to the old one.
        this.initClassesById();
        // No target id below is also a key of this map, so one idRemap lookup reaches the final id
        // and no chain needs following. For example, 102918 maps to 100705, whose classesById
        // entry is cyvavex.timetable.CourseTableIndexedParser.
        this.idRemap = new HashMap<>();

        this.idRemap.put(102982L, 100244L);
        this.idRemap.put(103085L, 100244L);
        // 100337 and 100670, targets of several keys below, have no parsers in this build (their
        // parsers are not in the tree), so those keys find none either.
        this.idRemap.put(102440L, 100337L);
        this.idRemap.put(102981L, 100337L);
        this.idRemap.put(103096L, 100337L);
        this.idRemap.put(101899L, 100337L);
        this.idRemap.put(102402L, 100670L);
        this.idRemap.put(102978L, 100670L);
        this.idRemap.put(102989L, 100670L);
        this.idRemap.put(103057L, 100670L);
        this.idRemap.put(103107L, 100670L);
        this.idRemap.put(103126L, 100670L);
        this.idRemap.put(103200L, 100670L);
        this.idRemap.put(103371L, 100670L);
        this.idRemap.put(103625L, 100670L);
        this.idRemap.put(103686L, 100670L);
        this.idRemap.put(103946L, 100670L);
        this.idRemap.put(103984L, 100670L);
        this.idRemap.put(102135L, 100670L);
        this.idRemap.put(101368L, 100670L);
        this.idRemap.put(102288L, 100670L);
        this.idRemap.put(103209L, 100670L);
        this.idRemap.put(100226L, 100670L);
        this.idRemap.put(100445L, 100670L);
        this.idRemap.put(101892L, 100670L);
        this.idRemap.put(101141L, 100670L);
        this.idRemap.put(102903L, 100670L);
        this.idRemap.put(100557L, 100670L);
        this.idRemap.put(104306L, 100670L);
        this.idRemap.put(100545L, 100670L);
        this.idRemap.put(102437L, 100692L);
        this.idRemap.put(102596L, 100692L);
        this.idRemap.put(102679L, 100692L);
        this.idRemap.put(102688L, 100692L);
        this.idRemap.put(102715L, 100692L);
        this.idRemap.put(102788L, 100692L);
        this.idRemap.put(102793L, 100692L);
        this.idRemap.put(102816L, 100692L);
        this.idRemap.put(102862L, 100692L);
        this.idRemap.put(102933L, 100692L);
        this.idRemap.put(103335L, 100692L);
        this.idRemap.put(103669L, 100692L);
        this.idRemap.put(100883L, 100692L);
        this.idRemap.put(103963L, 100692L);
        this.idRemap.put(103976L, 100692L);
        this.idRemap.put(103995L, 100692L);
        this.idRemap.put(104019L, 100692L);
        this.idRemap.put(104037L, 100692L);
        this.idRemap.put(100316L, 100692L);
        this.idRemap.put(101904L, 100692L);
        this.idRemap.put(102918L, 100705L);
        this.idRemap.put(103941L, 100705L);
        this.idRemap.put(103942L, 100705L);
        // These four keys share 100900's single class, cyvavex.timetable.CourseTableClassParser.
        this.idRemap.put(102621L, 100900L);
        this.idRemap.put(101917L, 100900L);
        this.idRemap.put(100443L, 100900L);
        this.idRemap.put(100740L, 100900L);
        // The eight keys from here down to 100340 all take 101061's
        // cyvavex.timetable.CourseTableRowParser.
        this.idRemap.put(102993L, 101061L);
        this.idRemap.put(103095L, 101061L);
        this.idRemap.put(101284L, 101061L);
        this.idRemap.put(102306L, 101061L);
        this.idRemap.put(103433L, 101061L);
        this.idRemap.put(101887L, 101061L);
        this.idRemap.put(101233L, 101061L);
        this.idRemap.put(100340L, 101061L);
        // 103060 takes 102196's TrainingTimetableParser; on the next line, 102529 takes 102527's
        // AdminTimetableParser.
        this.idRemap.put(103060L, 102196L);
        this.idRemap.put(102529L, 102527L);
        // 102966 has no parser in this build (its school-specific parser is not in the tree), so
        // 104039 finds none through this remap either.
        this.idRemap.put(104039L, 102966L);
        // The keys from here down to 103604 all map to 100412. That is twenty-five distinct ids,
        // more than any other target, and each of them gets
        // parser.timetable.ManualTimetableIndexParser.
        this.idRemap.put(101023L, 100412L);
        this.idRemap.put(102700L, 100412L);
        this.idRemap.put(103766L, 100412L);
        this.idRemap.put(102023L, 100412L);
        this.idRemap.put(100363L, 100412L);
        this.idRemap.put(100520L, 100412L);
        this.idRemap.put(100671L, 100412L);
        this.idRemap.put(100742L, 100412L);
        this.idRemap.put(101355L, 100412L);
        this.idRemap.put(101102L, 100412L);
        this.idRemap.put(101901L, 100412L);
        this.idRemap.put(101941L, 100412L);
        this.idRemap.put(101941L, 100412L);
        this.idRemap.put(104544L, 100412L);
        this.idRemap.put(101976L, 100412L);
        this.idRemap.put(102006L, 100412L);
        this.idRemap.put(102035L, 100412L);
        this.idRemap.put(102564L, 100412L);
        this.idRemap.put(103142L, 100412L);
        this.idRemap.put(103187L, 100412L);
        this.idRemap.put(104045L, 100412L);
        this.idRemap.put(103601L, 100412L);
        this.idRemap.put(102026L, 100412L);
        this.idRemap.put(102447L, 100412L);
        this.idRemap.put(102905L, 100412L);
        this.idRemap.put(103604L, 100412L);
        this.idRemap.put(102823L, 102711L);
        this.idRemap.put(104062L, 102711L);
        this.idRemap.put(101952L, 102711L);
        this.idRemap.put(102359L, 102711L);
        // 100704 and 102081 both take 102080's cyvavex.timetable.SectionTimetableParser.
        this.idRemap.put(100704L, 102080L);
        this.idRemap.put(102081L, 102080L);
        // 101863 also has its own classesById entry, PersonalTimetableParser2, which differs from
        // 101586's CourseTableRowIndexParser, so the two maps name different classes for this one
        // id.
        this.idRemap.put(101863L, 101586L);
        this.idRemap.put(100587L, 100582L);
        // Likewise, 104071 also has a direct classesById entry, ClassProgramParser, while its
        // target 100355 holds PersonalReportParser.
        this.idRemap.put(102522L, 100355L);
        this.idRemap.put(104071L, 100355L);
        this.idRemap.put(102553L, 102552L);
        // 101806 and 103222 end at 102360, whose entry is app.timetable.CourseSelectionTimetable.
        this.idRemap.put(101806L, 102360L);
        this.idRemap.put(103222L, 102360L);
    }

    /**
     * Builds a fresh HashMap and assigns it before filling it, so classesById is non-null but only
     * partly filled while the puts run. Each id gets its own array literal, and an id put twice
     * would keep only its last array. Imported classes appear by simple name and all others in
     * full, which matters wherever several packages define the same simple name. An id added here
     * is reachable from another id only if an idRemap line names it as a target.
     */
    public final void initClassesById () {
        this.classesById = new HashMap<>();

// The app.timetable5 GalraTra classes are split across ids: GalraTraParser 100003,
// GalraTraTableParser 100055, GalraTraParser2 100014, GalraTraParser3 100024, and more further
// down. parser.timetable.GalraTraTimetableParser under 102021 belongs to another package.
this.classesById.put(100003L, new Class[]{app.timetable5.GalraTraParser.class,});
this.classesById.put(100055L, new Class[]{app.timetable5.GalraTraTableParser.class,});
// ExportedTableParser, SpanTableParser and the other bare names in this method, apart from
// CourseTableParser, PersonalTimetableParser2 and ScheduleFormParser, are imported from
// app.timetable5 or app.timetable. Qualified siblings, such as app.timetable5.TaskLessonParser2
// under 103570, are separate classes.
this.classesById.put(101882L, new Class[]{ExportedTableParser.class,});
this.classesById.put(102011L, new Class[]{SpanTableParser.class,});
this.classesById.put(100014L, new Class[]{app.timetable5.GalraTraParser2.class,});
// Two classes from different packages share this id, kept in the written order.
this.classesById.put(100024L, new Class[]{app.timetable5.GalraTraParser3.class,app.timetable.GraduateCourseParser.class,});
this.classesById.put(100234L, new Class[]{app.parse.kbtable.KbTableParser.class,});

this.classesById.put(100256L, new Class[]{TableGridScheduleParser.class,});
this.classesById.put(100278L, new Class[]{XqkbScheduleParser.class,});
this.classesById.put(100477L, new Class[]{app.course.CourseTableParser.class,});
// Parser first, checker second; 100351, 100599 and 102176 keep the same order.
this.classesById.put(101074L, new Class[]{timetable.weekbox.WeekBoxTimetableParser.class, timetable.weekbox.CollapsedTimetableChecker.class, });
this.classesById.put(101075L, new Class[]{TaskListParser.class,});
this.classesById.put(103090L, new Class[]{CourseListParser.class, });
this.classesById.put(103190L, new Class[]{LessonTableParser.class,});
this.classesById.put(102176L, new Class[]{schedule.timetable.InfolistScheduleParser.class, schedule.timetable.TimetableFormatChecker.class, });
// timetable.parsers.set6 classes back four ids: 101925, 100981, 101313 and 100098.
this.classesById.put(101925L, new Class[]{timetable.parsers.set6.StudentScheduleParser.class, });
this.classesById.put(100421L, new Class[]{TaskLessonTimetableParser.class,});
this.classesById.put(102425L, new Class[]{TaskLessonParser.class,});
this.classesById.put(100111L, new Class[]{app.timetable7.SectionTimetableParser.class,});
this.classesById.put(100118L, new Class[]{app.timetable7.KbTableSectionParser.class,});
this.classesById.put(100141L, new Class[]{app.timetable7.PersonalTimetableParser.class,});
this.classesById.put(100210L, new Class[]{app.timetable7.KbTableTextParser.class,});
this.classesById.put(100351L, new Class[]{app.timetable7.KbTableAttributeParser.class, app.timetable7.FormPageChecker.class,});
this.classesById.put(100599L, new Class[]{app.timetable7.ScheduleTableParserC.class, app.timetable7.CourseTableFormChecker.class, });
// Here the checker comes before the parser, the reverse of the pairs under 100351 and 100599.
this.classesById.put(100018L, new Class[]{app.timetable7.DataListTimetableChecker.class,app.timetable7.WeekRangeTimetableParser.class,});
this.classesById.put(100677L, new Class[]{app.timetable7.CourseGridParser.class,});
// A bare CourseTableParser is the imported cyvavex.timetable class. The other classes of that name,
// in app.course, app.timetable, app.timetable5 and app.timetable8, must stay fully qualified or
// they would resolve to this one. This entry is also the target of twenty idRemap keys, so
// changing it changes all of them.
this.classesById.put(100692L, new Class[]{CourseTableParser.class, });
// The cyvavex.timetable classes from here to 103061 each back one id. Of these ids, 100705,
// 100900, 101061, 101586, 102080, 102196 and 102527 are also idRemap targets, so changing one of
// their classes changes every key mapped to it.
this.classesById.put(100705L, new Class[]{cyvavex.timetable.CourseTableIndexedParser.class, });
this.classesById.put(100725L, new Class[]{app.timetable7.KbTableParser.class,});
// The second class is the 我的课表 page check that ExportTimetableParser's own check leaves to it:
// both give the same 个人课表 hint, and this one accepts the page with an incomplete-data warning.
this.classesById.put(100861L, new Class[]{app.timetable7.ExportTimetableParser.class,app.timetable7.PersonalTimetableChecker.class,});
this.classesById.put(100886L, new Class[]{app.timetable7.KbTableTextRemarkParser.class,});
this.classesById.put(100900L, new Class[]{cyvavex.timetable.CourseTableClassParser.class, });
this.classesById.put(101061L, new Class[]{cyvavex.timetable.CourseTableRowParser.class, });

this.classesById.put(101586L, new Class[]{cyvavex.timetable.CourseTableRowIndexParser.class, });
this.classesById.put(102080L, new Class[]{cyvavex.timetable.SectionTimetableParser.class, });
this.classesById.put(102196L, new Class[]{cyvavex.timetable.TrainingTimetableParser.class, });

this.classesById.put(102527L, new Class[]{cyvavex.timetable.AdminTimetableParser.class, });
this.classesById.put(103061L, new Class[]{cyvavex.timetable.LoginTimetableParser.class, });
// The parser.schedule2 entries from here to 101116 reuse classes from the JinZhi list; 100381 adds
// a checker from app.parser.timetable after its parser.
this.classesById.put(100290L, new Class[]{parser.schedule2.CourseFormParser.class, });
this.classesById.put(100381L, new Class[]{parser.schedule2.JqxGridParser.class, app.parser.timetable.ListModeCheckParser.class, });
this.classesById.put(101097L, new Class[]{parser.schedule2.TimetableCourseParser.class, });

this.classesById.put(101116L, new Class[]{parser.schedule2.ZeroGridParser.class, });
this.classesById.put(101730L, new Class[]{app.parser.timetable.KcbContainerParser.class, });
// JsTblAltParser is a separate class from the JsTblParser under 100822.
this.classesById.put(102129L, new Class[]{app.parser.timetable.JsTblAltParser.class, });
this.classesById.put(100233L, new Class[]{app.timetable5.GridCourseTableParser.class,});
// This parser.timetable.ManualTimetableParser is not app.timetable5.ManualTimetableParser under
// 100312; its Index and Alt variants sit under 100412 and 100465.
this.classesById.put(100364L, new Class[]{parser.timetable.ManualTimetableParser.class,});
// Target of twenty-five idRemap keys, so replacing the class here changes what all of them resolve
// to.
this.classesById.put(100412L, new Class[]{parser.timetable.ManualTimetableIndexParser.class,});
this.classesById.put(102021L, new Class[]{parser.timetable.GalraTraTimetableParser.class,});
// Target of four idRemap keys.
this.classesById.put(102711L, new Class[]{app.parser.kb.KbScheduleParser.class,});
this.classesById.put(103265L, new Class[]{app.timetable.NoTimetableCheckParser.class,});
this.classesById.put(100017L, new Class[]{app.timetable5.LegacyGalraTraParser.class,});
this.classesById.put(100480L, new Class[]{app.timetable.ScheduleTableTimetableParser.class,});
this.classesById.put(100981L, new Class[]{timetable.parsers.set6.PersonalTimetableParser.class, });
// Two app.timetable2 classes share this id, in this order.
this.classesById.put(100056L, new Class[]{app.timetable2.StudentTimetableParser.class,app.timetable2.EnglishTimetableParser.class,});
this.classesById.put(103570L, new Class[]{app.timetable5.TaskLessonParser2.class,});
this.classesById.put(100108L, new Class[]{parser.course.list.MyCourseParser.class,parser.course.list.ElectiveCourseParser.class,});
this.classesById.put(100123L, new Class[]{app.timetable.TimetableGridParser.class, });
this.classesById.put(100213L, new Class[]{app.timetable.PersonalTableParser.class, });
this.classesById.put(100121L, new Class[]{app.timetable8.CourseTableParser.class, });
this.classesById.put(100216L, new Class[]{app.timetable5.PersonalTableParser.class, });
this.classesById.put(100221L, new Class[]{app.timetable.XTableScheduleParser.class, });
this.classesById.put(100231L, new Class[]{app.timetable.MyCourseTableParser2.class,});
this.classesById.put(100242L, new Class[]{app.timetable.Table1ScheduleParser.class, });
// The longest array in classesById: three parser.schedule classes under one id.
this.classesById.put(100246L, new Class[]{parser.schedule.DgGridScheduleParser.class, parser.schedule.DivTableScheduleParser.class, parser.schedule.ContentTableScheduleParser.class, });

this.classesById.put(100270L, new Class[]{app.timetable5.ContentDivTableParser.class, });
this.classesById.put(100292L, new Class[]{app.timetable.KtListTimetableParser.class, });
this.classesById.put(100296L, new Class[]{app.timetable.DataFormTimetableParser.class,});
this.classesById.put(100312L, new Class[]{app.timetable5.ManualTimetableParser.class,});
this.classesById.put(100355L, new Class[]{app.parser.timetable.PersonalReportParser.class,});
this.classesById.put(100357L, new Class[]{app.timetable5.PersonalTimetableParser.class,});
this.classesById.put(100398L, new Class[]{app.timetable5.GridTimetableParser2.class, });
// This is app.timetable5.LegacyTimetableParser, not the timetable.legacy class used by ChaoXing
// and id 101179.
this.classesById.put(100400L, new Class[]{app.timetable5.LegacyTimetableParser.class, });
this.classesById.put(100447L, new Class[]{app.timetable5.GalraTraTasklessonParser.class, });
this.classesById.put(100457L, new Class[]{app.timetable5.ContentDivCourseParser.class, });
this.classesById.put(100465L, new Class[]{parser.timetable.ManualTimetableAltParser.class, });
this.classesById.put(100574L, new Class[]{app.timetable.XixianTimetable.class, });
this.classesById.put(100576L, new Class[]{app.timetable5.GalraTraGridParser.class,});
// Also reached from 100587 through idRemap.
this.classesById.put(100582L, new Class[]{parser.timetable.GridTimetableParser.class, });
this.classesById.put(100596L, new Class[]{app.timetable5.GalraTraSplitParser.class,});
this.classesById.put(100600L, new Class[]{app.timetable.MyTimetable.class, });
this.classesById.put(100603L, new Class[]{app.timetable.CurrentUserTimetable.class,});
this.classesById.put(100649L, new Class[]{app.timetable.StudentCourseParser.class, });
this.classesById.put(100674L, new Class[]{app.timetable.MobileCourseParser.class, });
this.classesById.put(100816L, new Class[]{app.timetable.TimetableQueryParser.class,});
this.classesById.put(100887L, new Class[]{app.timetable5.ArrangeTableParser.class, });
this.classesById.put(100899L, new Class[]{app.timetable.DataTableScheduleParser.class, });
this.classesById.put(100977L, new Class[]{app.timetable.FullScheduleParser.class,});
this.classesById.put(101018L, new Class[]{app.timetable.CourseScheduleParser.class, });
this.classesById.put(101069L, new Class[]{app.timetable.StudentTimetableParser.class,});
this.classesById.put(101077L, new Class[]{app.timetable5.SimpleTableParser.class,});
// The same class is the second entry of 100344.
this.classesById.put(103875L, new Class[]{cyvavex.timetable.PersonalTimetableParser.class, });
this.classesById.put(101632L, new Class[]{app.timetable5.TaskLessonParser3.class,});
this.classesById.put(101819L, new Class[]{app.timetable.MySchedulePageParser.class,});
this.classesById.put(101916L, new Class[]{app.timetable5.ListTableParser.class, });
this.classesById.put(101918L, new Class[]{app.timetable5.GalraTraParser4.class, });
this.classesById.put(101947L, new Class[]{app.timetable.ClassGridViewParser.class, });
this.classesById.put(101974L, new Class[]{app.timetable5.TaskLessonParser4.class,});
this.classesById.put(102029L, new Class[]{app.timetable.ChosenCourseParser.class, });
this.classesById.put(102043L, new Class[]{app.timetable.MyCourseTableParser.class,});
this.classesById.put(102063L, new Class[]{app.timetable.DayListScheduleParser.class,});
this.classesById.put(102092L, new Class[]{app.timetable.NestedTableScheduleParser.class,});
this.classesById.put(102112L, new Class[]{app.timetable5.CourseTableParser.class, });
this.classesById.put(102113L, new Class[]{app.timetable.ScheduleTableParser.class, });
this.classesById.put(102118L, new Class[]{app.timetable.CoursePlanScheduleParser.class, });
this.classesById.put(102123L, new Class[]{app.timetable.PageBlockScheduleParser.class, });
this.classesById.put(102177L, new Class[]{app.timetable.CourseWrapperTimetableParser.class, });
this.classesById.put(102185L, new Class[]{app.timetable.NestedTableTimetableParser.class, });

// Two variants of one page; the one bound to body comes first, since the other's selectors also
// match its pages.
this.classesById.put(102268L, new Class[]{coursetable.YearRangeCourseTableParser.class,coursetable.SingleYearCourseTableParser.class,});
this.classesById.put(102336L, new Class[]{app.timetable.IviewTimetable.class, });
this.classesById.put(102338L, new Class[]{parser.schedule2.JqxGridScheduleParser.class, });
this.classesById.put(102360L, new Class[]{app.timetable.CourseSelectionTimetable.class, });
this.classesById.put(102422L, new Class[]{app.timetable.CourseListTimetable.class,});
this.classesById.put(102547L, new Class[]{app.timetable.CourseTableParser.class,});
this.classesById.put(102552L, new Class[]{app.timetable.ElectiveScoreParser.class, });
this.classesById.put(102727L, new Class[]{app.timetable5.TaskLessonFallbackParser.class, });
this.classesById.put(103589L, new Class[]{app.timetable5.TaskLessonTableParser.class,});
this.classesById.put(103881L, new Class[]{parser.timetable.PrintListTimetableParser.class, });
this.classesById.put(103943L, new Class[]{parser.timetable.CourseTextbookTimetableParser.class,});
this.classesById.put(101313L, new Class[]{timetable.parsers.set6.MyTabParser.class,});
// 101863 and 102737 each hold their own array containing the same imported
// PersonalTimetableParser2.
this.classesById.put(101863L, new Class[]{PersonalTimetableParser2.class, });
this.classesById.put(102737L, new Class[]{PersonalTimetableParser2.class, });
// app.parser.cyvavex is a separate package from cyvavex.timetable, and these two classes appear
// only under this id.
this.classesById.put(100117L, new Class[]{app.parser.cyvavex.PersonalTimetableParser.class,app.parser.cyvavex.ClassTableParser.class,});
this.classesById.put(100165L, new Class[]{app.timetable.StudentTimetableParser2.class,});
// Uses the same bare cyvavex.timetable.CourseTableParser as 100692, listed ahead of the personal
// parser.
this.classesById.put(100344L, new Class[]{CourseTableParser.class, cyvavex.timetable.PersonalTimetableParser.class, });
// Combines the ChaoXing LegacyTimetableParser with the ZhengFang PersonalTimetableParser2, in that
// order.
this.classesById.put(101179L, new Class[]{timetable.legacy.LegacyTimetableParser.class, PersonalTimetableParser2.class,});
this.classesById.put(100597L, new Class[]{app.timetable.StudentTimetable.class,});
this.classesById.put(102583L, new Class[]{app.timetable.ClassCourseParser.class,});
// This is dataform.DataFormTimetableParser, not the app.timetable class under 100296.
this.classesById.put(102420L, new Class[]{dataform.DataFormTimetableParser.class,});
this.classesById.put(102594L, new Class[]{app.timetable.WeekCourseParser.class,});
this.classesById.put(100454L, new Class[]{selection.PersonalCourseSelectParser.class,});
this.classesById.put(100007L, new Class[]{app.timetable.TutorScheduleParser.class,});

this.classesById.put(102174L, new Class[]{app.timetable.DataGridScheduleParser.class,});
// Pairs a JinZhi class with app.timetable.parse2.StudentTimetableParser from the ZhengFang list.
// 102175 and 101069 use the parser.timetable and app.timetable classes of the same simple name.
this.classesById.put(101694L, new Class[]{parser.schedule2.TimetableCourseParser.class, app.timetable.parse2.StudentTimetableParser.class, });
this.classesById.put(102175L, new Class[]{parser.timetable.StudentTimetableParser.class,});
this.classesById.put(102604L, new Class[]{app.timetable.MyScheduleParser.class,});
this.classesById.put(100822L, new Class[]{app.parser.timetable.JsTblParser.class,});

this.classesById.put(100287L, new Class[]{app.timetable.TabCtScheduleParser.class, });
// Pairs ChengFang's ClassicTimetableParser with the imported ScheduleFormParser, the last class of
// the ZhengFang list.
this.classesById.put(102593L, new Class[]{app.parser.jwc.ClassicTimetableParser.class, ScheduleFormParser.class,});
this.classesById.put(100098L, new Class[]{timetable.parsers.set6.KbgridParser.class,});
this.classesById.put(100925L, new Class[]{app.parser.graduate.GraduateTimetableParser.class,});
this.classesById.put(100625L, new Class[]{app.timetable7.CyvavexCourseTableParser.class,});
this.classesById.put(102277L, new Class[]{app.timetable.PersonalTimetableParser.class, });
this.classesById.put(100025L, new Class[]{app.timetable5.GridTimetableParser.class,});
this.classesById.put(104071L, new Class[]{app.parser.timetable.ClassProgramParser.class, });
this.classesById.put(100125L, new Class[]{app.parser.timetable.BodyTableCourseParser.class, });
// The last entry; since HashMap ignores put order, new ids can go anywhere in this method.
this.classesById.put(100855L, new Class[]{app.timetable7.TheoryTimetableParser.class,});
    }

}
