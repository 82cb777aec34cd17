package repository;

import manager.BaseManager;

/**
 * Server access for the grade screens (list, add, detail, edit). One shared instance, like the
 * other managers.
 */
public class GradeRepository extends BaseManager {

    public static volatile GradeRepository instance;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating one.
     */
    public static GradeRepository getInstance() {
        if (instance == null) {
            synchronized (GradeRepository.class) {
                if (instance == null) {
                    instance = new GradeRepository();
                }
            }
        }
        return instance;
    }
}
