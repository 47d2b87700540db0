/*
 * Click handler for a map info-window button. It opens DecorationDetailActivityV2 for the case it
 * was built with, passing the case id under the key given by DecorationDetailActivity's companion.
 */
package cn.belreren.cm.activity;

import android.content.Intent;
import android.view.View;

import cn.belreren.cm.bean.store.Case;

final class CaseClickListener implements View.OnClickListener {
    final MapMarkerSubscriber subscriber;
    final Case item;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(ScreenProtectionActivity.getContext(subscriber.activity), DecorationDetailActivityV2.class);
        intent.putExtra(DecorationDetailActivity.Companion.getCASE_ID(), item.getId());
        subscriber.activity.startActivity(intent);
    }

    CaseClickListener(MapMarkerSubscriber subscriber, Case item) {
        this.subscriber = subscriber;
        this.item = item;
    }
}
