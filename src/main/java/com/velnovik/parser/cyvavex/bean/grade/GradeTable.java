/*
 * Collects the grade rows of one parse together with its status and notes, and renders them as
 * JSON. Rows are appended one at a time through addGrade or replaced as a whole through
 * setGradeList. toJsonObject writes the status fields at the top level and nests the rows under
 * gradeJson, whose map holds them under gradeList. instId and cyvavexType still take part in
 * equality and hashing.
 */
package com.velnovik.parser.cyvavex.bean.grade;

import json.JsonMap;
import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import app.normalize.ParseDescription;
import app.normalize.ParseResult;

/**
 * Parse result for a grade list. instId and cyvavexType are not written to the JSON.
 */
public class GradeTable {
    private long instId = 0L;
    private String cyvavexType = "";
    private ParseDescription parseDesc = null;
    private ParseResult parseResult = null;




    private List<GradeInfo> gradeList = null;




    public GradeTable() {
        this.instId = 0L;
        this.cyvavexType = "";
        this.parseDesc = new ParseDescription();
        this.parseResult = new ParseResult();



        // Starts with an empty mutable list so addGrade works without an earlier setGradeList;
        // with no rows the JSON carries an empty gradeList.
        this.gradeList = new ArrayList<>();
    }

    /**
     * Appends with no null or duplicate check, so the same row can appear twice; after
     * setGradeList(null) this call throws NullPointerException.
     */
    public void addGrade(GradeInfo gradeInfo) {
        this.gradeList.add(gradeInfo);
    }




    public boolean canEqual(final Object other) {
        return other instanceof GradeTable;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GradeTable)) return false;
        final GradeTable other = (GradeTable) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getInstId() != other.getInstId()) return false;
        final Object this$cyvavexType = this.getCyvavexType();
        final Object other$cyvavexType = other.getCyvavexType();
        if (this$cyvavexType == null ? other$cyvavexType != null : !this$cyvavexType.equals(other$cyvavexType)) return false;
        final Object this$parseDesc = this.getParseDesc();
        final Object other$parseDesc = other.getParseDesc();
        if (this$parseDesc == null ? other$parseDesc != null : !this$parseDesc.equals(other$parseDesc)) return false;
        final Object this$parseResult = this.getParseResult();
        final Object other$parseResult = other.getParseResult();
        if (this$parseResult == null ? other$parseResult != null : !this$parseResult.equals(other$parseResult))
            return false;
        // The row lists are compared with List.equals, so order matters and each pair of rows must
        // match under GradeInfo.equals.
        final Object this$gradeList = this.getGradeList();
        final Object other$gradeList = other.getGradeList();
        if (this$gradeList == null ? other$gradeList != null : !this$gradeList.equals(other$gradeList)) return false;
        return true;
    }

    public List<GradeInfo> getGradeList() {
        return this.gradeList;
    }

    public long getInstId() {
        return this.instId;
    }

    public String getCyvavexType() {
        return this.cyvavexType;
    }

    /**
     * Converts each row, in list order, to its own map and wraps the resulting list in a map with
     * the single key gradeList. This wrapping adds one level between gradeJson and the rows.
     */
    public JsonMap getJsonObjectForGradeList() {
        List<JsonMap> temp = new ArrayList<>();
        for (GradeInfo gradeInfo : gradeList) {
            temp.add(gradeInfo.toJsonObject());
        }

        JsonMap result = new JsonMap(true);
        result.map.put("gradeList", temp);
        return result;
    }

    public ParseDescription getParseDesc() {
        return this.parseDesc;
    }

    public ParseResult getParseResult() {
        return this.parseResult;
    }



    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $instId = this.getInstId();
        result = result * PRIME + (int) ($instId >>> 32 ^ $instId);
        final Object $cyvavexType = this.getCyvavexType();
        result = result * PRIME + ($cyvavexType == null ? 43 : $cyvavexType.hashCode());
        final Object $parseDesc = this.getParseDesc();
        result = result * PRIME + ($parseDesc == null ? 43 : $parseDesc.hashCode());
        final Object $parseResult = this.getParseResult();
        result = result * PRIME + ($parseResult == null ? 43 : $parseResult.hashCode());
        final Object $gradeList = this.getGradeList();
        // The list hash changes whenever a row is added or edited, so a table stored in a
        // hash-based collection must not be modified while it is there.
        result = result * PRIME + ($gradeList == null ? 43 : $gradeList.hashCode());
        return result;
    }

    /**
     * Stores the caller's list reference without copying, so later addGrade calls and outside
     * edits both act on the same list.
     */
    public void setGradeList(final List<GradeInfo> gradeList) {
        this.gradeList = gradeList;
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

    public JsonMap toJsonObject() {

        JsonMap topLevel = new JsonMap(true);

        // As in CtInfo, parseResult and parseDesc are dereferenced without null checks, so both
        // must be non-null when this runs.
        topLevel.map.put("code", this.parseResult.code);
        topLevel.map.put("msg", this.parseResult.msg);
        topLevel.map.put("parserTag", this.parseResult.parserTag);
        topLevel.map.put("parseDesc", this.parseDesc.joinDescriptions());

        {
            topLevel.map.put("gradeJson", this.getJsonObjectForGradeList());
        }

        return topLevel;
    }

    public String toJsonString() {
        String jsonString = JsonUtils.toJson(this.toJsonObject());
        return jsonString;
    }

    @Override
    public String toString() {
        return "GradeTable(instId=" + this.getInstId() + ", cyvavexType=" + this.getCyvavexType() + ", parseDesc=" + this.getParseDesc() + ", parseResult=" + this.getParseResult() + ", gradeList=" + this.getGradeList() + ")";
    }
}
