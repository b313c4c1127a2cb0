/*
 * Contract for handing one string, such as an image URL, to a presenter.
 */
package com.live.om_saravanabava.interfacePresenter;

public interface GalleryPresenterView {
    void requestDataFromIntent(String data);
}
