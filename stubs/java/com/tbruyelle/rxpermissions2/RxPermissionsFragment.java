// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissionsFragment), which the package registry does
// not serve. The headless fragment that makes the permission request and receives Android's answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {

    private static final int FIRST_REQUEST_CODE = 42;

    private final SparseArray<PublishSubject<Boolean>> pending = new SparseArray<>();
    private int nextRequestCode = FIRST_REQUEST_CODE;

    public RxPermissionsFragment() {
    }

    @SuppressWarnings("deprecation")
    Observable<Boolean> request(String[] permissions) {
        int requestCode = nextRequestCode++;
        PublishSubject<Boolean> subject = PublishSubject.create();
        pending.put(requestCode, subject);
        requestPermissions(permissions, requestCode);
        return subject;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PublishSubject<Boolean> subject = pending.get(requestCode);
        if (subject == null) {
            return;
        }
        pending.remove(requestCode);
        // An empty result means the request was interrupted, which counts as not granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        subject.onNext(granted);
        subject.onComplete();
    }
}
