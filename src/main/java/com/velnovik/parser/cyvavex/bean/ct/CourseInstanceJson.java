/*
 * Keeps the list of all course instances and merges each newly parsed instance into an existing
 * one with the same name, or adds it. It also finds the largest week index across courses, runs
 * the pre-output checks on every course, and serialises the list under "courseInstanceList".
 */
package com.velnovik.parser.cyvavex.bean.ct;

import json.JsonMap;
import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

//所有课程安排项的集合
@Data
@EqualsAndHashCode
@ToString
@Slf4j
public class CourseInstanceJson
   {
	private CtOption				ctOption		= null;
	private List<CourseInstance>	courseInstanceList	= null;

	public CourseInstanceJson(CtOption ctOption)
	   {
		this.ctOption = ctOption;
		this.courseInstanceList = new ArrayList<>();
	  }

	public boolean canEqual(Object other)
	   {
		return other instanceof CourseInstanceJson;
	  }

	/**
	 * Linear search returning the first instance whose id equals ciId exactly, or null when none
	 * matches.
	 */
	public CourseInstance getCourseInstanceById(String ciId)
	   {
		for(CourseInstance ci : courseInstanceList)
		  {
			if(ci.getCourseId().equals(ciId))
			  {
				return ci;
			  }
		  }
		return null;
	  }
	
	/**
	 * Same linear first-match search, keyed on the exact course name.
	 */
	public CourseInstance getCourseInstance(String ciName)
	   {
		for(CourseInstance ci : courseInstanceList)
		  {
			if(ci.getCourseName().equals(ciName))
			  {
				return ci;
			  }
		  }
		return null;
	  }

	//新合并或已存在的课程实例
	public CourseInstance mergeCourseInstance(CourseInstance ci)
	   {
		// Matching is by name, not id; a new name stores the given object itself, while an
		// existing name folds the incoming data into the stored instance and drops the incoming
		// object.
		CourseInstance curCi = getCourseInstance(ci.getCourseName());
		if(curCi == null)
		  {
			this.courseInstanceList.add(ci);
			return ci;
		  }
		else
		  {
			curCi.mergeCi(ci);
			return curCi;
		  }
	  }
	

	public int getMaxWeekIndex()
	   {
		// Returns 0 when the list is empty or every course's maximum is 0.
		int maxWeekIdx = 0;
		for(CourseInstance ci : this.courseInstanceList)
		  {
			int t = ci.getMaxWeekIndex();
			if(maxWeekIdx < t)
			  {
				maxWeekIdx = t;
			  }
		  }
		return maxWeekIdx;
	  }

	public void checkForSubmit()
	   {
		for(CourseInstance ci : this.courseInstanceList)
		  {
			ci.checkForSubmit();
		  }
	  }

	//////////////////以下方法用于序列化
	public List<JsonMap> getJsonObjectForCiList()
	   {
		List<JsonMap> courseInstanceMapList = new ArrayList<>();
		for(CourseInstance ci : this.courseInstanceList)
		  {
			courseInstanceMapList.add(ci.toJsonObject());
		  }
		return courseInstanceMapList;
	  }

	public JsonMap toJsonObject()
	   {
		JsonMap courseInstanceJson = new JsonMap(true);
		// 课程列表
		List<JsonMap> courseInstanceMapList = getJsonObjectForCiList();
		courseInstanceJson.map.put("courseInstanceList", courseInstanceMapList);
		return courseInstanceJson;
	  }
	public String toJsonString()
	   {
		String jsonString = JsonUtils.toJson(toJsonObject());
		return jsonString;
	  }
   }
