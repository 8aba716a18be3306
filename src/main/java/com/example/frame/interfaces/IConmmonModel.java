package com.example.frame.interfaces;

/**
 * Sends request api with its arguments and answers callback (on any thread) under what.
 */
public interface IConmmonModel {
    void getData(IConmmonView callback, int what, int api, Object... args);
}
