/*
 * Contract that the base activity and fragment implement, so presenters can report errors and
 * loading.
 */
package com.lanletix.ota.base;

/**
 * What every presenter may ask of its view: an error message, and a loading indicator.
 */
public interface BaseView {
    void onError(int code, String message);

    void showLoadDialog(String text);

    void hideLoadDialog();
}
