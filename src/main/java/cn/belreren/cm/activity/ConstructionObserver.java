/*
 * Handles a list of Construction records for ConstructionActivity. On code 200 it appends them to
 * the activity's list. If the list is non-empty afterwards, it marks the first entry selected and
 * sets up the activity's recycler views.
 */
package cn.belreren.cm.activity;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.store.Construction;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConstructionObserver extends ErrorHandlingObserver<RespMsg<List<Construction>>> {
    final ConstructionActivity activity7;

    ConstructionObserver(ConstructionActivity activity,  BaseActivity act, LoadingDialogHelper consumer) {
        super(act, consumer);
        this.activity7 = activity;
    }

    @Override
    public void onNext(RespMsg<List<Construction>> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        if (t.getCode() == 200) {
            List constructions = ConstructionActivity.getConstructions(this.activity7);
            List data = (List) t.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "t.data");
            // Items are appended to whatever the list already holds. A null data list throws at
            // the check above, before anything is added.
            constructions.addAll(data);
            Collection loaded = ConstructionActivity.getConstructions(this.activity7);
            boolean empty;
            if (loaded != null && !loaded.isEmpty()) {
                empty = false;
            } else {
                empty = true;
            }

            // Index 0 is the first item of the whole list, which can be an earlier entry rather
            // than the first new one. An empty list skips both selection and recycler setup.
            if (!empty) {
                ((Construction)ConstructionActivity.getConstructions(this.activity7)
                        .get(0)).setSelect(true);
                ConstructionActivity.bridgeSetupRecyclers(this.activity7);
            }
        }

    }
}
