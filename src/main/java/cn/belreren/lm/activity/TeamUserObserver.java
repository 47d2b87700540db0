/*
 * On a 200 response, appends the returned team users to CompanyActivity's team list and then asks
 * the activity to refresh it. Earlier users are kept, so successive responses add up. No loading
 * dialog is passed to the base subscriber.
 */
package cn.belreren.lm.activity;

import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.lm.bean.store.TeamUser;

import java.util.Collection;
import java.util.List;

public final class TeamUserObserver extends RequestSubscriber<RespMsg<List<TeamUser>>> {
   final CompanyActivity activity;

   TeamUserObserver(CompanyActivity activity, BaseActivity context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public void onNext(RespMsg<List<TeamUser>> resp) {
      super.onNext(resp);
      if (resp.getCode() == 200) {
         List teamUsers = CompanyActivity.getTeamUsers(this.activity);
         // A 200 response must carry a non-null list, since addAll reads it.
         teamUsers.addAll((Collection)resp.getData());
         CompanyActivity.refreshTeamUsers(this.activity);
      }

   }
}
