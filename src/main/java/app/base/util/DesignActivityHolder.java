/*
 * Keeps one shared DesignActivity and one DesignSaveProjectListActivity in static fields behind
 * the single INSTANCE, so every caller reads and replaces the same two slots. Only the
 * DesignActivity can be read back here.
 */
package app.base.util;

import cn.belreren.cm.activity.design.DesignActivity;
import cn.belreren.cm.activity.design.DesignSaveProjectListActivity;

public final class DesignActivityHolder {

    /**
     * Stays null until setDesignActivity stores a value; each later call overwrites it.
     */
    private static DesignActivity designActivity;

    private static DesignSaveProjectListActivity designSaveProjectListActivity;

    public static final DesignActivityHolder INSTANCE = new DesignActivityHolder();

    private DesignActivityHolder() {
    }

    public final DesignActivity getDesignActivity() {
        return designActivity;
    }


    public final void setDesignActivity(DesignActivity activity) {
        DesignActivityHolder.designActivity = activity;
    }

    public final void setDesignSaveProjectListActivity(DesignSaveProjectListActivity activity) {
        DesignActivityHolder.designSaveProjectListActivity = activity;
    }
}
