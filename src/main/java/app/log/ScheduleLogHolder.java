package app.log;

import logging.ClassRegistry;

import logging.Logger;

/**
 * Holds one shared logger, fetched from the registry once when the class is initialised.
 */
public class ScheduleLogHolder {
    public static final Logger logger = ClassRegistry.getLogger(ScheduleLogHolder.class);
}
