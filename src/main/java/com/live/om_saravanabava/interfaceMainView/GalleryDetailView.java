/*
 * A single callback that receives a data string for a view pager.
 */
package com.live.om_saravanabava.interfaceMainView;

public interface GalleryDetailView {
    void setViewPager(String data);
}
