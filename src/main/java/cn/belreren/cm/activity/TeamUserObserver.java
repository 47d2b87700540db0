/*
 * Handles the team member list for CompanyActivity. After the base observer's onNext, code 200
 * replaces the activity's team users with the returned list and then shows the team list.
 */
package cn.belreren.cm.activity;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.cm.bean.store.TeamUser;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TeamUserObserver extends ErrorHandlingObserver<RespMsg<List<TeamUser>>> {
    final CompanyActivity activity4;

    TeamUserObserver(CompanyActivity activity, BaseActivity act) {
        super(act);
        this.activity4 = activity;
    }

    @Override
    public void onNext(RespMsg<List<TeamUser>> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        // On code 200 the users replace any already listed, so overlapping requests leave one
        // copy of each team member.
        if (t.getCode() == 200) {
            List teamUsers = this.activity4.getTeamUsers();
            List data = (List) t.getData();
            // A null data list throws here, before the old users are cleared, so the list keeps
            // its previous contents.
            Intrinsics.checkExpressionValueIsNotNull(data, "t.data");
            teamUsers.clear();
            teamUsers.addAll(data);
            this.activity4.showTeamList();
        }

    }
}
