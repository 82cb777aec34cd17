/*
 * Holds the outcome of parsing one course table and turns it into a JSON map. That map carries the
 * parse status and notes, the college year and semester, the section count and the nested course
 * JSON. A new instance starts with fresh helper objects and a section count of 8. Its
 * CourseInstanceJson is built around the same CtOption that the constructor creates. Callers fill
 * it through the setters, may call checkForSubmit, and then read toJsonObject or toJsonString.
 * equals, hashCode and toString cover all eight fields, including those the JSON leaves out.
 */
package com.velnovik.parser.cyvavex.bean.ct;

import json.JsonMap;
import app.util.JsonUtils;

import app.normalize.CollegeYearSemester;
import app.normalize.ParseDescription;
import app.normalize.ParseResult;

/**
 * Parse result for one course table. Only the parse status, year and semester, section count and
 * course JSON are serialized; instId, cyvavexType and ctOption are left out of the JSON.
 */
public class CtInfo {
    /**
     * instId and cyvavexType take part in equals and hashCode, so two tables that produce
     * identical JSON can still be unequal.
     */
    private long instId = 0L;
    private String cyvavexType = "";
    private CtOption ctOption = null;
    private ParseDescription parseDesc = null;
    private ParseResult parseResult = null;

    private CollegeYearSemester yearSemester = null;

    private int sectionCount = 0;

    private CourseInstanceJson courseInstanceJson = null;

    public CtInfo() {
        this.instId = 0L;
        this.cyvavexType = "";
        // The CtOption must exist before the next steps, because the same instance is handed to
        // the CourseInstanceJson constructor at the end.
        this.ctOption = new CtOption();
        this.parseDesc = new ParseDescription();
        this.parseResult = new ParseResult();
        this.yearSemester = new CollegeYearSemester();
        this.sectionCount = 8; // 提供一个默认值为 8
        this.courseInstanceJson = new CourseInstanceJson(this.ctOption);

    }


    /**
     * Builds an instance with only constructor defaults and prints its JSON, which shows the
     * output shape of an empty table.
     */
    public static void main(String[] args) {
        CtInfo tt = new CtInfo();
        String ttJson = tt.toJsonString();
        System.out.println(ttJson);
    }


    /**
     * The whole check is delegated to the course JSON; no other field of this object is inspected.
     */
    public void checkForSubmit() {
        this.courseInstanceJson.checkForSubmit();


    }



    /**
     * A subclass can refuse equality by overriding this; equals calls it on the other object so
     * the comparison stays symmetric.
     */
    public boolean canEqual(final Object other) {
        return other instanceof CtInfo;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CtInfo)) return false;
        final CtInfo other = (CtInfo) o;
        if (!other.canEqual((Object) this)) return false;
        // The two primitives are compared by value first. Each object field then counts as equal
        // only if both are null or its own equals returns true.
        if (this.getInstId() != other.getInstId()) return false;
        if (this.getSectionCount() != other.getSectionCount()) return false;
        final Object this$cyvavexType = this.getCyvavexType();
        final Object other$cyvavexType = other.getCyvavexType();
        if (this$cyvavexType == null ? other$cyvavexType != null : !this$cyvavexType.equals(other$cyvavexType)) return false;
        final Object this$ctOption = this.getCtOption();
        final Object other$ctOption = other.getCtOption();
        if (this$ctOption == null ? other$ctOption != null : !this$ctOption.equals(other$ctOption)) return false;
        final Object this$parseDesc = this.getParseDesc();
        final Object other$parseDesc = other.getParseDesc();
        if (this$parseDesc == null ? other$parseDesc != null : !this$parseDesc.equals(other$parseDesc)) return false;
        final Object this$parseResult = this.getParseResult();
        final Object other$parseResult = other.getParseResult();
        if (this$parseResult == null ? other$parseResult != null : !this$parseResult.equals(other$parseResult))
            return false;
        final Object this$yearSemester = this.getYearSemester();
        final Object other$yearSemester = other.getYearSemester();
        if (this$yearSemester == null ? other$yearSemester != null : !this$yearSemester.equals(other$yearSemester))
            return false;
        final Object this$courseInstanceJson = this.getCourseInstanceJson();
        final Object other$courseInstanceJson = other.getCourseInstanceJson();
        if (this$courseInstanceJson == null ? other$courseInstanceJson != null : !this$courseInstanceJson.equals(other$courseInstanceJson))
            return false;
        return true;
    }

    public CourseInstanceJson getCourseInstanceJson() {
        return this.courseInstanceJson;
    }


    public CtOption getCtOption() {
        return this.ctOption;
    }

    public long getInstId() {
        return this.instId;
    }

    public String getCyvavexType() {
        return this.cyvavexType;
    }


    public ParseDescription getParseDesc() {
        return this.parseDesc;
    }

    public ParseResult getParseResult() {
        return this.parseResult;
    }

    public int getSectionCount() {
        return this.sectionCount;
    }

    public CollegeYearSemester getYearSemester() {
        return this.yearSemester;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals, multiplying by 59 at each step and adding 43 for a
        // null field. The long instId is folded to an int by XOR of its high and low 32 bits. For
        // example, instId 1 folds to 0 ^ 1 = 1, so the first step gives 1 * 59 + 1 = 60. The
        // default sectionCount 8 then gives 60 * 59 + 8 = 3548.
        final int PRIME = 59;
        int result = 1;
        final long $instId = this.getInstId();
        result = result * PRIME + (int) ($instId >>> 32 ^ $instId);
        result = result * PRIME + this.getSectionCount();
        final Object $cyvavexType = this.getCyvavexType();
        result = result * PRIME + ($cyvavexType == null ? 43 : $cyvavexType.hashCode());
        final Object $ctOption = this.getCtOption();
        result = result * PRIME + ($ctOption == null ? 43 : $ctOption.hashCode());
        final Object $parseDesc = this.getParseDesc();
        result = result * PRIME + ($parseDesc == null ? 43 : $parseDesc.hashCode());
        final Object $parseResult = this.getParseResult();
        result = result * PRIME + ($parseResult == null ? 43 : $parseResult.hashCode());
        final Object $yearSemester = this.getYearSemester();
        result = result * PRIME + ($yearSemester == null ? 43 : $yearSemester.hashCode());
        final Object $courseInstanceJson = this.getCourseInstanceJson();
        result = result * PRIME + ($courseInstanceJson == null ? 43 : $courseInstanceJson.hashCode());
        return result;
    }

    /**
     * Setters store the given reference as is, with no null check; a null only surfaces later,
     * when toJsonObject dereferences it.
     */
    public void setCourseInstanceJson(final CourseInstanceJson courseInstanceJson) {
        this.courseInstanceJson = courseInstanceJson;
    }

    public void setCtOption(final CtOption ctOption) {
        this.ctOption = ctOption;
    }



    public void setInstId(final long instId) {
        this.instId = instId;
    }

    public void setCyvavexType(final String cyvavexType) {
        this.cyvavexType = cyvavexType;
    }

    public void setParseDesc(final ParseDescription parseDesc) {
        this.parseDesc = parseDesc;
    }

    public void setParseResult(final ParseResult parseResult) {
        this.parseResult = parseResult;
    }

    /**
     * Any int is accepted, including zero or negative values, and it is written to the JSON
     * unchanged.
     */
    public void setSectionCount(final int sectionCount) {
        this.sectionCount = sectionCount;
    }

    public void setYearSemester(final CollegeYearSemester yearSemester) {
        this.yearSemester = yearSemester;
    }
    public JsonMap toJsonObject() {

        JsonMap topLevel = new JsonMap(true);

        // parseResult, parseDesc, yearSemester and courseInstanceJson are dereferenced without
        // checks, so if any of them was set to null this method throws NullPointerException.
        topLevel.map.put("code", this.parseResult.code);
        topLevel.map.put("msg", this.parseResult.msg);
        topLevel.map.put("parserTag", this.parseResult.parserTag);
        topLevel.map.put("parseDesc", this.parseDesc.joinDescriptions());

        // The year and semester are written as three flat top-level keys rather than as a nested
        // object.
        topLevel.map.put("collegeYearBegin", yearSemester.collegeYearBegin);
        topLevel.map.put("collegeYearEnd", yearSemester.collegeYearEnd);
        topLevel.map.put("semester", yearSemester.semester);
        topLevel.map.put("sectionCount", this.sectionCount);

        // The course JSON is nested as its own map under a single key and is rebuilt on every
        // call.
        topLevel.map.put("courseInstanceJson", this.courseInstanceJson.toJsonObject());


        return topLevel;
    }

    public String toJsonString() {
        // Serializes whatever toJsonObject builds, so a key added there appears in this string
        // with no further change.
        String jsonString = JsonUtils.toJson(this.toJsonObject());
        return jsonString;
    }

    @Override
    public String toString() {
        return "CtInfo(instId=" + this.getInstId() + ", cyvavexType=" + this.getCyvavexType() + ", ctOption=" + this.getCtOption() + ", parseDesc=" + this.getParseDesc() + ", parseResult=" + this.getParseResult() + ", yearSemester=" + this.getYearSemester() + ", sectionCount=" + this.getSectionCount() + ", courseInstanceJson=" + this.getCourseInstanceJson() + ")";
    }

}
