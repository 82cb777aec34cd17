/*
 * Holds one parsed grade row and writes it out as a flat JSON map. courseId starts empty and every
 * other text field starts from a placeholder string. The text setters ignore null or empty input,
 * so the placeholder stays, while setCourseName and setGrade also record the missing value in
 * parseDesc. When no course id is given, it is derived from a Murmur3 hash of the current course
 * name, which makes the result depend on whether setCourseName or setCourseId is called first.
 * GradeTable collects these rows and nests their maps in its own JSON.
 */
package com.velnovik.parser.cyvavex.bean.grade;

import json.JsonMap;
import app.util.JsonUtils;

import java.nio.charset.StandardCharsets;

import com.google.common.hash.Hashing;

import app.normalize.CollegeYearSemester;
import app.normalize.ParseDescription;

public class GradeInfo {

    /**
     * Collects notes about missing input; setCourseName and setGrade append to its descriptions
     * list.
     */
    private ParseDescription parseDesc = null;

    private CollegeYearSemester yearSemester = null;
    private String courseId = "";
    private String courseName = "";
    private String courseAttribute = "";
    private String credit = "";
    private String grade = "";
    private String gradePoint = "";
    private String remark = "";


    public GradeInfo() {
        this.parseDesc = new ParseDescription();
        this.yearSemester = new CollegeYearSemester();


        // courseId starts empty so that the first valid setCourseName generates one. Every other
        // text field starts non-empty, and that placeholder is what the JSON shows if no real
        // value is ever set.
        this.courseId = "";
        this.courseName = "未知";
        this.courseAttribute = "暂无";
        this.credit = "未知";
        this.grade = "未知";
        this.gradePoint = "未知";
        this.remark = "暂无";


    }


    public boolean canEqual(final Object other) {
        return other instanceof GradeInfo;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GradeInfo)) return false;
        final GradeInfo other = (GradeInfo) o;
        if (!other.canEqual((Object) this)) return false;
        // All nine fields are compared, including parseDesc and yearSemester, with null equal only
        // to null.
        final Object this$parseDesc = this.getParseDesc();
        final Object other$parseDesc = other.getParseDesc();
        if (this$parseDesc == null ? other$parseDesc != null : !this$parseDesc.equals(other$parseDesc)) return false;
        final Object this$yearSemester = this.getYearSemester();
        final Object other$yearSemester = other.getYearSemester();
        if (this$yearSemester == null ? other$yearSemester != null : !this$yearSemester.equals(other$yearSemester))
            return false;
        final Object this$courseId = this.getCourseId();
        final Object other$courseId = other.getCourseId();
        if (this$courseId == null ? other$courseId != null : !this$courseId.equals(other$courseId)) return false;
        final Object this$courseName = this.getCourseName();
        final Object other$courseName = other.getCourseName();
        if (this$courseName == null ? other$courseName != null : !this$courseName.equals(other$courseName))
            return false;
        final Object this$courseAttribute = this.getCourseAttribute();
        final Object other$courseAttribute = other.getCourseAttribute();
        if (this$courseAttribute == null ? other$courseAttribute != null : !this$courseAttribute.equals(other$courseAttribute))
            return false;
        final Object this$credit = this.getCredit();
        final Object other$credit = other.getCredit();
        if (this$credit == null ? other$credit != null : !this$credit.equals(other$credit)) return false;
        final Object this$grade = this.getGrade();
        final Object other$grade = other.getGrade();
        if (this$grade == null ? other$grade != null : !this$grade.equals(other$grade)) return false;
        final Object this$gradePoint = this.getGradePoint();
        final Object other$gradePoint = other.getGradePoint();
        if (this$gradePoint == null ? other$gradePoint != null : !this$gradePoint.equals(other$gradePoint))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        return true;
    }

    public String getCourseAttribute() {
        return this.courseAttribute;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public String getCredit() {
        return this.credit;
    }

    public String getGrade() {
        return this.grade;
    }

    public String getGradePoint() {
        return this.gradePoint;
    }

    public ParseDescription getParseDesc() {
        return this.parseDesc;
    }

    public String getRemark() {
        return this.remark;
    }

 

    public CollegeYearSemester getYearSemester() {
        return this.yearSemester;
    }

    @Override
    public int hashCode() {
        // Same scheme as in CtInfo: start at 1, and for each field multiply by 59 and add its
        // hash, or 43 when it is null.
        final int PRIME = 59;
        int result = 1;
        final Object $parseDesc = this.getParseDesc();
        result = result * PRIME + ($parseDesc == null ? 43 : $parseDesc.hashCode());
        final Object $yearSemester = this.getYearSemester();
        result = result * PRIME + ($yearSemester == null ? 43 : $yearSemester.hashCode());
        final Object $courseId = this.getCourseId();
        result = result * PRIME + ($courseId == null ? 43 : $courseId.hashCode());
        final Object $courseName = this.getCourseName();
        result = result * PRIME + ($courseName == null ? 43 : $courseName.hashCode());
        final Object $courseAttribute = this.getCourseAttribute();
        result = result * PRIME + ($courseAttribute == null ? 43 : $courseAttribute.hashCode());
        final Object $credit = this.getCredit();
        result = result * PRIME + ($credit == null ? 43 : $credit.hashCode());
        final Object $grade = this.getGrade();
        result = result * PRIME + ($grade == null ? 43 : $grade.hashCode());
        final Object $gradePoint = this.getGradePoint();
        result = result * PRIME + ($gradePoint == null ? 43 : $gradePoint.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        return result;
    }

    public void setCourseAttribute(final String courseAttribute) {
        // Null or empty input is ignored, so the placeholder or an earlier value survives, and
        // unlike a missing name or grade no note is added to parseDesc.
        if (courseAttribute != null && courseAttribute.length() > 0) {
            this.courseAttribute = courseAttribute;
        }
    }

    // courseId 不能为空，缺省时由课程名的哈希生成
    public void setCourseId(String courseId) {
        // Null and empty are both treated as absent. The hash is taken of the current courseName.
        // If setCourseName has not run yet, the id therefore comes from the placeholder name, and
        // a later setCourseName keeps that id because it is no longer empty.
        if (courseId == null || courseId.length() <= 0) {
            Object hc = Hashing.murmur3_32().hashString(this.courseName, StandardCharsets.UTF_8);
            // The Guava HashCode prints as hexadecimal text, two characters per byte and eight in
            // all for 32 bits, so a generated id is never empty.
            courseId = hc.toString();
        }
        this.courseId = courseId;
    }

    public void setCourseName(final String courseName) {
        if (courseName != null && courseName.length() > 0) {
            this.courseName = courseName;

            // Only an empty id is replaced. An id already set directly or generated earlier is
            // kept, so renaming the course does not change it.
            if (this.courseId.length() <= 0) {
                this.setCourseId("");
            }
        } else {
            // A missing name leaves the placeholder name in place and records a note instead of
            // failing.
            this.getParseDesc().descriptions.add("缺少课程名");
        }
    }

    public void setCredit(final String credit) {
        // Same rule as setCourseAttribute: only non-empty input replaces the current value.
        if (credit != null && credit.length() > 0) {
            this.credit = credit;
        }
    }


    public void setGrade(final String grade) {
        if (grade != null && grade.length() > 0) {
            this.grade = grade;
        } else {
            // As with the name, a missing grade keeps the placeholder and adds a note to
            // parseDesc.
            this.getParseDesc().descriptions.add("缺少成绩");
        }
    }

    public void setGradePoint(final String gradePoint) {
        if (gradePoint != null && gradePoint.length() > 0) {
            this.gradePoint = gradePoint;
        }
    }

    public void setParseDesc(final ParseDescription parseDesc) {
        this.parseDesc = parseDesc;
    }

    public void setRemark(final String remark) {
        if (remark != null && remark.length() > 0) {
            this.remark = remark;
        }
    }

    public void setYearSemester(final CollegeYearSemester yearSemester) {
        this.yearSemester = yearSemester;
    }

    public JsonMap toJsonObject() {
        JsonMap basicInfo = new JsonMap(true);



        // Every field becomes a top-level key, with the year and semester flattened beside the
        // course data instead of nested.
        basicInfo.map.put("courseId", this.courseId);
        basicInfo.map.put("courseName", this.courseName);
        basicInfo.map.put("parseDesc", this.parseDesc.joinDescriptions());
        basicInfo.map.put("courseAttribute", this.courseAttribute);

        basicInfo.map.put("collegeYearBegin", yearSemester.collegeYearBegin);
        basicInfo.map.put("collegeYearEnd", yearSemester.collegeYearEnd);
        basicInfo.map.put("semester", yearSemester.semester);

        basicInfo.map.put("credit", this.credit);
        basicInfo.map.put("grade", this.grade);
        basicInfo.map.put("gradePoint", this.gradePoint);
        basicInfo.map.put("remark", this.remark);


        return basicInfo;
    }

    // 内部的json 化
    public String toJsonString() {
        String jsonString = JsonUtils.toJson(this.toJsonObject());
        return jsonString;
    }

    @Override
    public String toString() {
        return "GradeInfo(parseDesc=" + this.getParseDesc() + ", yearSemester=" + this.getYearSemester() + ", courseId=" + this.getCourseId() + ", courseName=" + this.getCourseName() + ", courseAttribute=" + this.getCourseAttribute() + ", credit=" + this.getCredit() + ", grade=" + this.getGrade() + ", gradePoint=" + this.getGradePoint() + ", remark=" + this.getRemark() + ")";
    }

}
