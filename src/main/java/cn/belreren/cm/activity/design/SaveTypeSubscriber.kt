/*
 * Receives the saved-design type lists and builds the filter popups for
 * DesignSaveProjectListActivity. Each result replaces both adapters through the activity's static
 * accessors, then opens the popup for whichever filter view was tapped.
 */
package cn.belreren.cm.activity.design

import android.content.Context
import android.util.Log
import android.view.View
import app.dialog.DialogErrorObserver
import app.dialog.LoadingDialogConsumer
import cn.belreren.cm.R
import cn.belreren.cm.adapter.design.DesignSaveTypeAdapter
import cn.belreren.cm.bean.design.DesignSaveTypeListBean

class SaveTypeSubscriber internal constructor(
    private val activity: DesignSaveProjectListActivity,
    private val view: View?,
    context: Context,
    consumer: LoadingDialogConsumer
) : DialogErrorObserver<List<DesignSaveTypeListBean>>(context, consumer) {

    override fun onNext(spaceTypeList: List<DesignSaveTypeListBean>) {
        // The list needs at least two entries: index 1 feeds the space adapter and index 0 the
        // style adapter, and a shorter list throws here.
        Log.i("params_", "params=" + spaceTypeList!![1].params)
        DesignSaveProjectListActivity.setSpaceAdapter(activity,
            DesignSaveTypeAdapter(spaceTypeList[1].params!!)
        )
        // The cast requires the activity's getContext() to return the activity itself.
        DesignSaveProjectListActivity.getSpaceAdapter(activity)!!.bindLoadMore((activity.getContext() as DesignSaveProjectListActivity))

        DesignSaveProjectListActivity.setStyleAdapter(activity,
            DesignSaveTypeAdapter(spaceTypeList[0].params!!)
        )
        DesignSaveProjectListActivity.getStyleAdapter(activity)!!.bindLoadMore((activity.getContext() as DesignSaveProjectListActivity))

        // Any other view id still gets both adapters rebuilt but no popup shown.
        if (view!!.id == R.id.ll_space) {
            DesignSaveProjectListActivity.showPopupWindow(activity,0.9, DesignSaveProjectListActivity.getSpaceAdapter(activity)!!)

        } else if (view.id == R.id.ll_style) {
            DesignSaveProjectListActivity.showPopupWindow(activity,0.9, DesignSaveProjectListActivity.getStyleAdapter(activity)!!)

        }
    }

}
