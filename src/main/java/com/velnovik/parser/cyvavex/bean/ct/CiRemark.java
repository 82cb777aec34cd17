/*
 * Holds a course's free-text remarks (course time, question info and other info) and lets a second
 * remark fill them in. The setters ignore null and empty strings, and for question and other info
 * also the placeholder "暂无", so merging only overwrites a field with real text. toJsonObject
 * exposes the three fields under their own names, and toJsonString serializes that map.
 */
package com.velnovik.parser.cyvavex.bean.ct;

import json.JsonMap;
import app.util.JsonUtils;
import lombok.Data;

import java.util.Map;

@Data
public class CiRemark
{
	private String courseTime="";               //上课时间
	private String questionInfo = "";     //题目信息
	private String otherInfo = "";        //其他说明
	
	/**
	 * Question and other info start as "暂无" and course time starts empty. Because the setters skip
	 * these values, merging a freshly built remark into another changes nothing.
	 */
	public CiRemark()
	{
		courseTime="";
		questionInfo = "暂无";
		otherInfo = "暂无";
	}
	
	public void mergeRemark(CiRemark other)
	{
		setCourseTime(other.courseTime);
		setQuestionInfo(other.questionInfo);
		setOtherInfo(other.otherInfo);
	}

	public void setCourseTime(String courseTime)
	{
		/* 检查课程时间 */
		if(courseTime != null && courseTime.length() > 0)
		{
			this.courseTime = courseTime;
		}
	}

	public void setOtherInfo(String otherInfo)
	{
		/* 检查其他说明 */
		if(otherInfo != null && otherInfo.length() > 0 && !otherInfo.equals("暂无"))
		{
			this.otherInfo = otherInfo;
		}
	}

	public void setQuestionInfo(String questionInfo)
	{
		/* 检查题目说明 */
		if(questionInfo != null && questionInfo.length() > 0 && !questionInfo.equals("暂无"))
		{
			this.questionInfo = questionInfo;
		}
	}

	//尝试转为Json
	public Map<String, Object> toJsonObject() {
		JsonMap json = new JsonMap(true);
		json.map.put("courseTime",courseTime);
		json.map.put("questionInfo",questionInfo);
		json.map.put("otherInfo",otherInfo);
		return json;
	}

	//尝试转为Json字符串
	public String toJsonString() {
		return JsonUtils.toJson(toJsonObject());
	}

}
