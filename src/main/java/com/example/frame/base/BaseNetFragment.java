/*
 * Mirrors the activity base for fragments. onAttach keeps the host as a phone-number listener when
 * the host implements ToActivityListener. onCreateView inflates without adding to the container,
 * binds, and attaches the presenter with this fragment as receiver only if it implements
 * IConmmonView, then runs initView() and initData() before returning the view. onDestroyView
 * detaches the presenter, so replies arriving after the view is gone are dropped even while the
 * fragment itself lives on.
 */
package com.example.frame.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.example.frame.ConmmonPresenter;
import com.example.frame.interfaces.IConmmonModel;
import com.example.frame.interfaces.IConmmonView;

import butterknife.ButterKnife;

/**
 * Base of the fragments that send requests: inflates getLayoutId(), binds the views, joins the
 * presenter and model, then runs initView() and initData().
 */
public abstract class BaseNetFragment<P extends ConmmonPresenter, M extends IConmmonModel> extends Fragment {
    /** Lets a fragment hand a phone number to its host activity. */
    public interface ToActivityListener {
        void onTypeClick(String phone);
    }

    public P mPresenter;
    protected M mModel;
    public ToActivityListener toActivityListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stays null when the host does not implement the listener, so callers must check it
        // before calling onTypeClick.
        if (context instanceof ToActivityListener) {
            toActivityListener = (ToActivityListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        mPresenter = getPresenter();
        mModel = getModel();
        if (mPresenter != null) {
            mPresenter.attach(this instanceof IConmmonView ? (IConmmonView) this : null, mModel);
        }
        initView();
        initData();
        return view;
    }

    /**
     * Does nothing unless the host is a BaseNetActivity, whose loading dialog it closes.
     */
    public void dismissLoading() {
        if (getActivity() instanceof BaseNetActivity) {
            ((BaseNetActivity<?, ?>) getActivity()).dismissLoading();
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) mPresenter.detach();
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract P getPresenter();

    public abstract M getModel();
}
