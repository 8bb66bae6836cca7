/*
 * Groups MVP interfaces for adding family members: the presenter loads members or guests and
 * deletes relations, results return through Callback, and the view shows members, loading state or
 * a string-resource message.
 */
package com.telrevio.healthy.activity.account_relating.contract;

import com.telrevio.healthy.activity.account_relating.pojo.Member;

import java.util.List;

public interface addFamilyMemberContract {
    public interface AddFamilyView{
        void showLoading();
        void hideLoading();
        void showData(List<Member> members);
        void showMsg(int resId);

    }
    public interface AddFamilyMemberPresenter{
        void deleteRelation(long nDevMemberId, long familyId, int relVisitor, String szRelation);
        void loadData();
        void loadGuestList();
    }
    public interface Callback{
        void loadDataCallback(List<Member> list);
        void applyCallback();

        void fail(int errStrId);
    }
}
