package com.example.frame.interfaces;

/**
 * A screen that receives the replies of its requests: the bean of the request, or its error.
 * what is the caller's own request number, echoed unchanged.
 */
public interface IConmmonView {
    void onRespose(int what, int arg, Object data);

    void onError(int what, Throwable e);
}
