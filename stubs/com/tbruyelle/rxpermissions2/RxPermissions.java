/*
 * Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), which no registry serves:
 * runtime permission requests as RxJava observables.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks the platform for permissions on behalf of an activity or fragment. Permissions already
 * granted are answered at once; the others are requested from the user through a hidden fragment
 * and answered when the user has replied.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;

    /** The activity must be a FragmentActivity (the hidden fragment lives in it). */
    public RxPermissions(@NonNull Activity activity) {
        this.activity = (FragmentActivity) activity;
        this.fragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** Emits true once if every permission is granted, else false. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    /** Emits one {@link Permission} for each permission, in the order given. */
    public Observable<Permission> requestEach(String... permissions) {
        FragmentActivity host = activity != null ? activity : fragment.requireActivity();
        List<Observable<Permission>> answers = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        PermissionsFragment requester = null;
        for (String permission : permissions) {
            // A permission revoked by policy is requested here like any other; RxPermissions
            // instead answers such a permission as not granted without asking.
            if (ContextCompat.checkSelfPermission(host, permission) == PackageManager.PERMISSION_GRANTED) {
                answers.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            if (requester == null) {
                requester = getRequester();
            }
            PublishSubject<Permission> answer = requester.answers.get(permission);
            if (answer == null) {
                answer = PublishSubject.create();
                requester.answers.put(permission, answer);
                missing.add(permission);
            }
            answers.add(answer);
        }
        if (!missing.isEmpty()) {
            requester.requestPermissions(missing.toArray(new String[0]), 42);
        }
        return Observable.concat(answers);
    }

    private PermissionsFragment getRequester() {
        FragmentManager manager = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        PermissionsFragment requester = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (requester == null) {
            requester = new PermissionsFragment();
            manager.beginTransaction().add(requester, TAG).commitNow();
        }
        return requester;
    }

    /** The hidden fragment that asks the user and passes the answers on. */
    public static class PermissionsFragment extends Fragment {

        final Map<String, PublishSubject<Permission>> answers = new HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> answer = answers.remove(permissions[i]);
                if (answer != null) {
                    answer.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED,
                            shouldShowRequestPermissionRationale(permissions[i])));
                    answer.onComplete();
                }
            }
        }
    }
}
