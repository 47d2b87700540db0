/*
 * Builds popup options for ToDecorateActivity from a successful Decorate response. Each apartment
 * entry becomes a PopupBane added to the house options, and each construction type entry becomes
 * one added to the construction options; each is named by String.valueOf of its value. A non-200
 * code or null data changes nothing and shows no message.
 */
package cn.belreren.cm.activity;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.PopupBane;
import cn.belreren.cm.bean.todecorate.Decorate;

import java.util.Collection;
import java.util.Iterator;

public final class ToDecorateObserver2 extends ErrorHandlingObserver<RespMsg<Decorate>> {


	@Override
	public void onNext(RespMsg<Decorate> t) {
		super.onNext(t);
		if (t.getCode() == 200 && t.getData() != null) {
			if (t.getData().getApartment() != null) {
				Collection apartments = t.getData().getApartment();
				if (apartments == null) {
					throw new NullPointerException();
				}

				// An empty apartment list adds nothing and leaves the house options as they were.
				if (!apartments.isEmpty()) {
					Iterable apartmentItems = t.getData().getApartment();
					if (apartmentItems == null) {
						throw new NullPointerException();
					}
					Iterator iterator = apartmentItems.iterator();
					while (iterator.hasNext()) {
						Decorate.ApartmentBean apartmentBean = (Decorate.ApartmentBean) iterator.next();
						// Each item gets a new PopupBane stored in the activity's popupBane field,
						// which is named, read back and appended. After the loop, that field holds
						// the last option added.
						ToDecorateActivity.setPopupBane(activity,
								new PopupBane());
						ToDecorateActivity.getPopupBane(activity).setName(String.valueOf(
								apartmentBean.getValue()));
						// Options are appended without clearing, so each response adds to whatever
						// the lists already hold.
						ToDecorateActivity.getHouseOptions(activity).add(
								ToDecorateActivity.getPopupBane(activity));
					}
				}
			}

			// Construction types are handled the same way, whether or not apartments were present.
			if (t.getData().getConstructionType() != null) {
				Collection constructionTypes = t.getData().getConstructionType();
				if (constructionTypes == null) {
					throw new NullPointerException();
				}

				if (!constructionTypes.isEmpty()) {
					Iterable constructionTypeItems = (Iterable) t.getData().getConstructionType();
					if (constructionTypeItems == null) {
						throw new NullPointerException();
					}
					Iterator typeIterator = constructionTypeItems.iterator();

					while (typeIterator.hasNext()) {
						Decorate.WayBean wayBean = (Decorate.WayBean) typeIterator.next();
						ToDecorateActivity.setPopupBane(activity, new PopupBane());
						PopupBane popupBane = ToDecorateActivity.getPopupBane(activity);
						String name = String.valueOf(wayBean.getValue());
						popupBane.setName(name);
						ToDecorateActivity.getConstructOptions(activity).add(
								ToDecorateActivity.getPopupBane(activity));
					}

				}
			}
		}
	}

	ToDecorateObserver2(ToDecorateActivity activity, BaseActivity baseActivity,
			LoadingDialogHelper loadingDialog) {
		super(baseActivity, loadingDialog);
		this.activity = activity;
	}


	/**
	 * Activity whose option lists and popupBane field are filled.
	 */
	final ToDecorateActivity activity;
}
