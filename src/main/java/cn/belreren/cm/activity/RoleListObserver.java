/*
 * Handles the role list reply. On code 200 with a non-empty list, it stores the list on the
 * activity, gives each of the first four roles an icon by position, adjusts the list for the
 * device, and passes it to showRoles. A null or empty list shows nothing, and a non-200 code shows
 * the server message. On a device not reported as low-end, the entry at index 1 is removed. On a
 * screen not reported as large, the icons are assigned again by the new positions.
 */
package cn.belreren.cm.activity;

import app.ui.holder.DeviceUtils;
import app.dialog.ErrorHandlingObserver;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.store.CharacterData;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RoleListObserver extends ErrorHandlingObserver<RespMsg<List<CharacterData>>> {
    final SelectRoleActivity activity;

    RoleListObserver(SelectRoleActivity activity, BaseActivity baseActivity, LoadingDialogHelper dialogHelper) {
        super(baseActivity, dialogHelper);
        this.activity = activity;
    }

    @Override
    public void onNext(RespMsg<List<CharacterData>> t) {
        super.onNext(t);
        if (t.getCode() == 200) {
            Collection data = t.getData();
            int index = 0;
            if (data != null && !data.isEmpty()) {
                // Every later step reads the list back through getDataList, so all edits act on
                // the list the activity holds.
                SelectRoleActivity.setDataList(activity, t.getData());
                boolean lowEnd = DeviceUtils.isLowEndDevice(SelectRoleActivity.getContext(activity));
                boolean largeScreen = DeviceUtils.isLargeScreen(SelectRoleActivity.getContext(activity));
                // Example on a low-end device with roles A, B, C, D: A gets ic_decoration, B
                // ic_designer, C ic_self and D select_channelmachine. Entries from index 4 on keep
                // their image.
                if (lowEnd) {
                    Iterator iterator = SelectRoleActivity.getDataList(activity).iterator();
                    int position = 0;
                    while (iterator.hasNext()) {
                        iterator.next();
                        int next = position + 1;
                        // position starts at 0 and only grows, so this guard throws only if the
                        // count passes Integer.MAX_VALUE.
                        if (position < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        if (position == 0) {
                            ((CharacterData) SelectRoleActivity.getDataList(activity).get(position)).setImage(R.drawable.ic_decoration);
                        } else if (position == 1) {
                            ((CharacterData) SelectRoleActivity.getDataList(activity).get(position)).setImage(R.drawable.ic_designer);
                        } else if (position == 2) {
                            ((CharacterData) SelectRoleActivity.getDataList(activity).get(position)).setImage(R.drawable.ic_self);
                        } else if (position == 3) {
                            ((CharacterData) SelectRoleActivity.getDataList(activity).get(position))
                                    .setImage(R.drawable.select_channelmachine);
                        }
                        position = next;
                    }
                }
                // Exactly one of this block and the one above runs. Both give the same icon per
                // position, but this one then also removes index 1.
                if (!lowEnd) {
                    Iterator iterator = SelectRoleActivity.getDataList(activity).iterator();
                    int position = 0;
                    while (iterator.hasNext()) {
                        iterator.next();
                        int next = position + 1;
                        if (position < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        if (position == 0) {
                            ((CharacterData) SelectRoleActivity.getDataList(activity).get(position)).setImage(R.drawable.ic_decoration);
                        } else if (position == 1) {
                            ((CharacterData) SelectRoleActivity.getDataList(activity).get(position)).setImage(R.drawable.ic_designer);
                        } else if (position == 2) {
                            ((CharacterData) SelectRoleActivity.getDataList(activity).get(position)).setImage(R.drawable.ic_self);
                        } else if (position == 3) {
                            ((CharacterData) SelectRoleActivity.getDataList(activity).get(position))
                                    .setImage(R.drawable.select_channelmachine);
                        }
                        position = next;
                    }
                    // remove(1) needs at least two entries. With A, B, C, D the list becomes A, C,
                    // D, and C and D keep the icons of their old positions.
                    SelectRoleActivity.getDataList(activity).remove(1);
                }
                // Reassigns icons by current index. After the removal above, A, C and D get
                // ic_decoration, ic_designer and ic_self, so C now shows the designer icon.
                if (!largeScreen) {
                    for (Object item : SelectRoleActivity.getDataList(activity)) {
                        int next = index + 1;
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        if (index == 0) {
                            ((CharacterData) SelectRoleActivity.getDataList(activity).get(index)).setImage(R.drawable.ic_decoration);
                        } else if (index == 1) {
                            ((CharacterData) SelectRoleActivity.getDataList(activity).get(index)).setImage(R.drawable.ic_designer);
                        } else if (index == 2) {
                            ((CharacterData) SelectRoleActivity.getDataList(activity).get(index)).setImage(R.drawable.ic_self);
                        } else if (index == 3) {
                            ((CharacterData) SelectRoleActivity.getDataList(activity).get(index))
                                    .setImage(R.drawable.select_channelmachine);
                        }
                        index = next;
                    }
                }
                // Both device checks were read before any edit, and the list passed here is the
                // same one the steps above changed.
                SelectRoleActivity.showRoles(activity, SelectRoleActivity.getDataList(activity));
            }
        } else {
            activity.showToast(t.getMessage());
        }
    }
}
