/*
 * Contract for starting a server request that takes no arguments.
 */
package com.live.om_saravanabava.interfacePresenter;

public interface Presenter {
    void requestDataFromServer();
}
