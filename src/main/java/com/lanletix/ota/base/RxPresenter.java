/*
 * Declares the single teardown call that presenters expose to their views.
 */
package com.lanletix.ota.base;

/**
 * Detaches the view: requests still running are cancelled, so no result reaches a destroyed view.
 */
public interface RxPresenter {
    void dropView();
}
