package com.example.frame;

import android.os.Handler;
import android.os.Looper;

import com.example.frame.interfaces.IConmmonModel;
import com.example.frame.interfaces.IConmmonView;

/**
 * Joins a screen to its model: requests go to the model, replies come back to the screen on the
 * main thread, and are dropped once the screen is detached (destroyed).
 */
public class ConmmonPresenter {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private volatile IConmmonView view;
    private IConmmonModel model;

    public ConmmonPresenter() {
    }

    public void attach(IConmmonView view, IConmmonModel model) {
        this.view = view;
        this.model = model;
    }

    public void detach() {
        view = null;
    }

    public void getData(int what, int api, Object... args) {
        if (model == null || view == null) {
            return;
        }
        model.getData(new IConmmonView() {
            @Override
            public void onRespose(int w, int arg, Object data) {
                MAIN.post(() -> {
                    IConmmonView v = view;
                    if (v != null) v.onRespose(w, arg, data);
                });
            }

            @Override
            public void onError(int w, Throwable e) {
                MAIN.post(() -> {
                    IConmmonView v = view;
                    if (v != null) v.onError(w, e);
                });
            }
        }, what, api, args);
    }
}
