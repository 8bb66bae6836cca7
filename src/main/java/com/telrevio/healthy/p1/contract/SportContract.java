/*
 * Pairs the sport day view, which receives a day's data with an int result, with a presenter that
 * loads one day's data and uploads it for a user.
 */
package com.telrevio.healthy.p1.contract;

import com.telrevio.healthy.p1.model.SportAllData;

/**
 * The sport day screen and its presenter.
 */
public interface SportContract {

    interface SportView {
        void refreshView(int result, SportAllData allData);
    }

    interface SportPresenter {
        void getSportData(long uid, int year, int month, int day, String dateTime);

        void uploadSport(long uid);
    }
}
