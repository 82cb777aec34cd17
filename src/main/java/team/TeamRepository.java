/*
 * Provides a lazily created shared BaseManager, built once under a class lock through a volatile
 * field. TeamCache.loadTeamList uses its schedule and getApi methods to request the user's team
 * list.
 */
package team;

import manager.BaseManager;

public class TeamRepository extends BaseManager {
    public static volatile TeamRepository instance;

    public static TeamRepository getInstance() {
        if (null == TeamRepository.instance) {
            synchronized (TeamRepository.class) {
                if (null == TeamRepository.instance) {
                    TeamRepository.instance = new TeamRepository();
                }
            }
        }
        return TeamRepository.instance;
    }
}
