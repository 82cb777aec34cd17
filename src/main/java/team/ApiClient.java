package team;

import manager.BaseManager;

/**
 * Shared client for team member requests. TeamCache creates the single instance lazily.
 */
public class ApiClient extends BaseManager {
    public static ApiClient instance;
}
