/*
 * Holds a result code and message that subclasses assign directly.
 */
package com.velnovik.parser.html.bean;

import lombok.Data;

@Data
public class BaseRes {
    public int code;
    public String msg;
}
