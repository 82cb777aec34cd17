/*
 * Wraps the course instance list, which starts empty rather than null.
 */
package com.velnovik.parser.html.bean;

import lombok.Data;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

@Data
@ToString
public class CourseInstanceJson {
    private List<CourseInstance> courseInstanceList = new ArrayList<>();
}
