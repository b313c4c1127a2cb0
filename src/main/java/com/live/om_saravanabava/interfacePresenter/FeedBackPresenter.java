/*
 * Contract for sending a feedback form's four text fields onward.
 */
package com.live.om_saravanabava.interfacePresenter;

public interface FeedBackPresenter {
    void requestDataFromServer(String name,String email,String mobile,String message);
}
