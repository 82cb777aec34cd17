/*
 * Represents one course, with its descriptive fields and a list of CiSchedule entries, and
 * combines data for that course parsed from several places. Another instance with the same name is
 * folded in through mergeCi, which fills empty fields and offers each incoming schedule to the
 * existing ones. Before output, checkForSubmit fills placeholders, gathers parse descriptions,
 * repeatedly merges schedules and sorts them, and toJsonObject then turns the result into a
 * JsonMap. Every string field starts as "" rather than null, which the length checks throughout
 * rely on.
 */
package com.velnovik.parser.cyvavex.bean.ct;

import app.normalize.ParseDescription;
import com.google.common.hash.Hashing;
import json.JsonMap;
import app.util.JsonUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

//课程安排项
@Data
@EqualsAndHashCode
@ToString
@Slf4j
public class CourseInstance
   {
	private CtOption		ctOption;
	/**
	 * Collects messages about missing or odd data found while checking; they are joined into the
	 * "parseDesc" JSON field.
	 */
	private ParseDescription	parseDesc;

	private String courseId;
	private String courseName;
	private String teacherName;
	private String weekNoRangeHint;
	private String courseAttribute;
	private String credit;
	
	private List<CiSchedule> scheduleList;
	private CiRemark remark;

	
	/**
	 * Each instance gets its own remark and schedule list, so merging into one never touches
	 * another's collections.
	 */
	public CourseInstance(CtOption ctOption)
	   {
		this.ctOption = ctOption;
		parseDesc = new ParseDescription();
		courseId = "";
		courseName = "";
		teacherName = "";
		weekNoRangeHint = "";
		courseAttribute = "";
		credit = "";
		scheduleList = new ArrayList<>();
		remark = new CiRemark();
	  }

	/**
	 * Lombok's generated equals calls canEqual; instanceof lets subclasses compare equal too.
	 */
	public boolean canEqual(Object other)
	   {
		return other instanceof CourseInstance;
	  }
	
	// 合并两个课程项
	public void mergeCi(CourseInstance otherCi)
	   {
		// Only instances with exactly the same name are merged; otherwise the other instance is
		// ignored entirely.
		if(!courseName.equals(otherCi.courseName))
		  {
			/* !!!不应该归属同一科目的课程项。 */
			return;
		  }

		// The id is replaced by any non-empty incoming id, while teacher, attribute and credit are
		// only filled when this instance's value is still empty.
		mergeCourseId(otherCi.courseId);
		mergeTeacherName(otherCi.teacherName);
		mergeCourseAttribute(otherCi.courseAttribute);
		mergeCredit(otherCi.credit);
		remark.mergeRemark(otherCi.remark);

		mergeCourseScheduleList(otherCi.scheduleList);

	  }

	public void mergeCourseScheduleList(List<CiSchedule> otherScheduleList)
	   {
		for(CiSchedule cs : otherScheduleList)
		  {
			mergeCourseSchedule(cs);
		  }
	  }

	/**
	 * Offers cs to each existing schedule in list order; the first tryMergeCs that returns true
	 * has absorbed it and the search stops, otherwise cs itself is appended, e.g. two existing
	 * schedules that both refuse leave three in the list.
	 */
	public void mergeCourseSchedule(CiSchedule cs)
	   {
		for(CiSchedule curCs : this.scheduleList)
		  {
			boolean abandonInputCs = curCs.tryMergeCs(cs);
			if(abandonInputCs)
			  {
				return;
			  }
		  }
		this.scheduleList.add(cs);
	  }

	public String getCourseIdFromCourseName()
	{
		// 使用 courseName 生成 hash 数字 作为课程id
		// The id depends only on courseName, so two courses with the same name get the same id.
		return Hashing.murmur3_32().hashString(courseName, StandardCharsets.UTF_8).toString();
	}
	
	
	public void setCourseId(String courseId){
		// Null or empty input falls back to the name hash, so the name should be set first; a
		// non-empty id such as "abc" is kept as given.
		this.courseId = courseId != null? (courseId.length() > 0 ? courseId : getCourseIdFromCourseName() ) : getCourseIdFromCourseName();
	}
	
	
	// 合并课程id
	public void mergeCourseId(String ciId)
	   {
		if(ciId == null)
		  {
			return;
		  }
		if(ciId.length() > 0)
		  {
			courseId = ciId;
		  }
	  }

	// 合并老师的名字， 如果此时主课程项的老师名字是空的，则合并
	public void mergeTeacherName(String t)
	   {
		// Keeps the first non-empty teacher name seen; later names never overwrite it.
		if(!hasTeacherName() && t.length() > 0)
		  {
			teacherName = t;
		  }
	  }

	// 合并课程属性
	public void mergeCourseAttribute(String ca)
	   {
		if(!hasCourseAttribute() && ca.length() > 0)
		  {
			courseAttribute = ca;
		  }
	  }

	// 合并课程分数
	public void mergeCredit(String c)
	   {
		if(!hasCredit() && c.length() > 0)
		  {
			credit = c;
		  }
	  }
	
	// 课程名称
	public void setCourseName(String cn)
		   {
			// Null and empty names are ignored, so these setters can fill or change a value but
			// never clear it.
			if(cn != null)
			  {
				if(cn.length() > 0)
				  {
					courseName = cn;
				  }
			  }
		  }
	
	// 老师名字
	public void setTeacherName(String tn)
	   {
		if(tn != null)
		  {
			if(tn.length() > 0)
			  {
				teacherName = tn;
			  }
		  }
	  }
	
	// 课程属性
	public void setCourseAttribute(String ca)
	   {
		if(ca != null)
		  {
			if(ca.length() > 0)
			  {
				courseAttribute = ca;
			  }
		  }
	  }
	
	// 课程分数
	public void setCredit(String c)
	   {
		if(c != null)
		  {
			if(c.length() > 0)
			  {
				credit = c;
			  }
		  }
	  }
	
	// 判断是否已经设置老师名字
	public boolean hasTeacherName()
	   {
		return teacherName.length() > 0;
	  }

	// 判断是否已经设置课程属性
	public boolean hasCourseAttribute()
	   {
		return courseAttribute.length() > 0;
	  }

	// 判断是否已经设置课程分数
	public boolean hasCredit()
	   {
		return credit.length() > 0;
	  }

	public void sortScheduleListByWeekday()
	   {
		// 按星期、起始周、起始节依次排序(从小到大)
		Collections.sort(this.scheduleList, new Comparator<CiSchedule>()
			{
				@Override
				public int compare(CiSchedule o1, CiSchedule o2)
				   {
					if(o1.getWeekdayIndex() != o2.getWeekdayIndex())
					  {
						return o1.getWeekdayIndex() - o2.getWeekdayIndex();
					  }
					else
					   {
						if(o1.getFirstWeekIndex() != o2.getFirstWeekIndex())
						  {
							return o1.getFirstWeekIndex() - o2.getFirstWeekIndex();
						  }
						else
						   {
							return o1.getBeginSectionIndex() - o2.getBeginSectionIndex();
						  }
					  }
				  }
			});
	  }

	public void mergeAllCs()
	   {
		/* 多次合并，最多100轮 */
		int t = 100;
		while(t-- > 0)
		  {
			boolean isMerge = mergeAllCs_Once();
			if(!isMerge)
			  {
				break;
			  }
		  }
	  }

	/**
	 * 合并一轮排课
	 * @return 有排课被合并时返回true
	 */
	public boolean mergeAllCs_Once()
	   {
		// Each schedule tries to merge into the first later schedule that accepts it, so merged
		// data moves toward the end of the list.
		for(int si = 0; si < this.scheduleList.size(); si++)
		  {
			CiSchedule curCs = this.scheduleList.get(si);
			// The flag is reset here so a mark left by an earlier pass cannot drop a schedule in
			// this one.
			curCs.setMergedToOtherCs(false);
			for(int mi = si + 1; mi < this.scheduleList.size(); mi++)
			  {
				CiSchedule mCs = this.scheduleList.get(mi);
				boolean isSuccessMerge = mCs.tryMergeCs(curCs);
				if(isSuccessMerge)
				  {
					curCs.setMergedToOtherCs(true);
					break;
				  }
			  }
		  }
		// Rebuilds the list from unflagged schedules in their original order; flagged ones have
		// already been absorbed.
		List<CiSchedule> mergedCsList = new ArrayList<>();

		for(CiSchedule cs : this.scheduleList)
		  {
			if(!cs.isMergedToOtherCs())
			  {
				mergedCsList.add(cs);
			  }
		  }

		// A shorter list means at least one merge happened, which tells mergeAllCs to run another
		// pass.
		if(mergedCsList.size() != this.scheduleList.size())
		  {
			this.scheduleList = mergedCsList;
			return true;
		  }
		else
		  {
			return false;
		  }
	  }

	// 获取最大周索引
	public int getMaxWeekIndex()
	   {
		// Starts at 0, so an empty schedule list yields 0.
		int maxWeekIdx = 0;
		for(CiSchedule cs : this.scheduleList)
		  {
			int t = cs.getLastWeekIndex();
			if(maxWeekIdx < t)
			  {
				maxWeekIdx = t;
			  }
		  }
		return maxWeekIdx;
	  }

	/**
	 * 检验和处理本课程安排项数据：
	 * 补全缺失的课程名称、课程id、课程属性、学分和排课，
	 * 把各排课的解析描述汇总到parseDesc.descriptions，再合并并排序排课。
	 */
	public void checkForSubmit()
	   {
		// The placeholder name is set before the id is derived, so a missing id is hashed from the
		// placeholder name.
		if(this.courseName.length() <= 0)
		  {
			this.courseName = "未知";
			this.parseDesc.descriptions.add("缺少课程名称");
		  }
		if(this.courseId.length() <= 0)
		  {
			this.courseId = getCourseIdFromCourseName();
		  }
		if(this.courseAttribute.length() <= 0)
		  {
			this.courseAttribute = "暂无";
		  }
		if(this.credit.length() <= 0)
		  {
			this.credit = "未知";
		  }
		// The default schedule is added before the loop so it is checked like any other.
		if(this.scheduleList.size() <= 0)
		  {
			this.parseDesc.descriptions.add("缺少排课");
			CiSchedule defaultForNoScheduleCi = CiSchedule.getDefaultForNoScheduleCi(this);
			this.scheduleList.add(defaultForNoScheduleCi);
		  }
		// Descriptions are gathered before mergeAllCs, so messages from schedules later merged
		// away are still kept.
		for(CiSchedule cs : this.scheduleList)
		  {
			cs.checkForSubmit(this);
			this.parseDesc.descriptions.addAll(cs.getParseDesc().descriptions);
		  }
		// Merging runs before sorting so the order is computed on the final list.
		mergeAllCs();
		sortScheduleListByWeekday();
	  }

	// 以下方法用于序列化

	public List<JsonMap> getJsonObjectForScheduleList()
	   {
		List<JsonMap> scheduleMapList = new ArrayList<>();
		for(CiSchedule cs : this.scheduleList)
		  {
			scheduleMapList.add(cs.toJsonObject());
		  }
		return scheduleMapList;
	  }

	// 返回json对象形式
	public JsonMap toJsonObject()
	   {
		// Emits id, name, joined descriptions, credit, attribute, remark and schedules; teacher
		// name and week hint are not written.
		JsonMap courseInstanceJson = new JsonMap(true);

		courseInstanceJson.map.put("courseId", this.courseId);
		courseInstanceJson.map.put("courseName", this.courseName);
		String descriptions = this.parseDesc.joinDescriptions();
		courseInstanceJson.map.put("parseDesc", descriptions);
		courseInstanceJson.map.put("credit", this.credit);
		courseInstanceJson.map.put("courseAttribute", this.courseAttribute);
		Map<String, Object> remarkMap = this.remark.toJsonObject();
		courseInstanceJson.map.put("remark", remarkMap);
		// 课时Array
		List<JsonMap> scheduleMapList = getJsonObjectForScheduleList();
		courseInstanceJson.map.put("scheduleList", scheduleMapList);

		return courseInstanceJson;
	  }
	public String toJsonString()
	   {
		String jsonString = JsonUtils.toJson(toJsonObject());
		return jsonString;
	  }



   }
