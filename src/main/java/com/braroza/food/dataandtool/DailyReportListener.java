/*
 * Listener that adds a loadMore callback to SimpleListener.
 */
package com.braroza.food.dataandtool;

public interface DailyReportListener extends SimpleListener {
    
    void loadMore();
}
