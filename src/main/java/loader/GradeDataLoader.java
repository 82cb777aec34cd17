package loader;

import app.net.callback.ResultView;

import cool.welearn.xsz.model.inst.SemesterResponse;

import manager.BaseManager;

import net.ErrorObserver;

/**
 * Server data the table, grade and institution forms are filled from: the institutions, their
 * section times and the semester names.
 */
public class GradeDataLoader extends BaseManager {

    public static volatile GradeDataLoader instance;

    public static GradeDataLoader getInstance() {
        if (instance == null) {
            synchronized (GradeDataLoader.class) {
                if (instance == null) {
                    instance = new GradeDataLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the semester names a table or grade can belong to; they reach view.showSemester, a
     * failure view.onError.
     */
    public void loadSemesters(ResultView view) {
        schedule(getApi().getSemesterList()).subscribe(new ErrorObserver<SemesterResponse>() {
            @Override
            public void handleSuccess(SemesterResponse response) {
                view.showSemester(response);
            }

            @Override
            public void showError(String msg) {
                view.onError(msg);
            }
        });
    }
}
