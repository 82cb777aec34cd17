/*
 * Holds one course arrangement as text fields (course, teacher, room, week range, section range)
 * plus a weekday number that defaults to 1, with Lombok-generated accessors and equality.
 */
package com.velnovik.parser.cyvavex.bean.ct;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 课程安排项的基本信息
 */
@Data
@EqualsAndHashCode
public class CourseInfo
   {
	private String	courseName		= "";
	private String	teacherName		= "";
	private String	classRoomName	= "";
	private String	weekNoRange		= "";
	private String	sectionNoRange	= "";
	private int		weekdayNo		= 1;

	public boolean canEqual(Object other)
	   {
		return other instanceof CourseInfo;
	  }

   }
