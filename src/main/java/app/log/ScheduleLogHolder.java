/*
 * Holds one shared SLF4J logger, named after this class, for static use.
 */
package app.log;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

public class ScheduleLogHolder {
    public static final Logger logger = LoggerFactory.getLogger(ScheduleLogHolder.class);
}
