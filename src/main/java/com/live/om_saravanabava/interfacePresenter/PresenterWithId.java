/*
 * Contract for starting a server request with a URL and integer id.
 */
package com.live.om_saravanabava.interfacePresenter;

public interface PresenterWithId {
    void requestDataFromServer(String url, int id);
}
