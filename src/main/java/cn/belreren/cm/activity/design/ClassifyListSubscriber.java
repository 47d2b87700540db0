/*
 * Turns the classify list delivered to this observer into the filter data DesignProductActivity
 * shows. Every top-level classify records its type and name in the activity's params map and
 * stamps that name and type onto each third-level entry. A classify whose type is "brand" has its
 * second-level entries regrouped by initial letter into the activity's letters and subsets lists,
 * and it is replaced in the list by a new grouped classify. The finished list is then stored on
 * the activity and the recyclers are set up, in that order.
 */
package cn.belreren.cm.activity.design;

import android.content.Context;

import app.dialog.ProgressErrorObserver;
import cn.belreren.cm.bean.design.ClassifyBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class ClassifyListSubscriber extends ProgressErrorObserver<List<ClassifyBean>> {
    /**
     * The screen whose params, letters, subsets, classifies and current or selected classify this
     * observer fills in.
     */
    final DesignProductActivity activity;

    ClassifyListSubscriber(DesignProductActivity designProductActivity, Context context) {
        super(context);
        this.activity = designProductActivity;
    }

    /**
     * Runs once for each list the observer receives and works by side effects on the activity
     * only; any null type, name or subset list met along the way ends the call through throwNpe
     * with a NullPointerException.
     */
    @Override
    public void onNext(List<ClassifyBean> list) {
        new Gson().toJson(list);
        // A null list changes nothing, and the classifies are neither stored nor the recyclers set
        // up.
        if (list != null) {
            // The map is created on first use so that the put below always has a target.
            if (this.activity.getParams() == null) {
                this.activity.setParams(new HashMap());
            }
            for (ClassifyBean classifyBean : list) {
                Map<String, Object> params = this.activity.getParams();
                if (params != null) {
                    String type = classifyBean.getType();
                    if (type == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    String name = classifyBean.getName();
                    if (name != null) {
                        // The type is the key, so a later classify with the same type overwrites
                        // the earlier name.
                        params.put(type, name);
                        String name2 = classifyBean.getName();
                        String type2 = classifyBean.getType();
                        List<ClassifyBean.SubsetBean> subset = classifyBean.getSubset();
                        if (subset != null) {
                            // Each third-level entry is given the name and type of its top-level
                            // classify, so a selected leaf can report the classify it belongs to;
                            // a null list at either level throws.
                            for (ClassifyBean.SubsetBean subsetBean : subset) {
                                List<ClassifyBean.SubsetBean> subset2 = subsetBean.getSubset();
                                if (subset2 != null) {
                                    for (ClassifyBean.SubsetBean iterator : subset2) {
                                        if (name2 != null) {
                                            iterator.setClassifyName(name2);
                                            if (type2 != null) {
                                                iterator.setClassifyType(type2);
                                            } else {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }
                            String type3 = classifyBean.getType();
                            // The comparison is case-sensitive, so only a type of exactly "brand"
                            // is regrouped.
                            if (kotlin.text.StringsKt.equals(type3, "brand", false)) {
                                int i = 0;
                                // letters A..Z, then '[' (i == 26) collects names that start with no letter
                                while (i <= 26) {
                                    ArrayList arrayList = new ArrayList();
                                    ArrayList arrayList2 = new ArrayList();
                                    // Adding 65 maps i = 0 to 'A' and i = 25 to 'Z'.
                                    char c = (char) (i + 65);
                                    String valueOf = String.valueOf(c);
                                    // The '[' produced on the last pass is shown as a fixed label
                                    // rather than as the bracket itself.
                                    if (valueOf.equals("[")) {
                                        valueOf = "其他";
                                    }
                                    // A fresh group bean is made for each pass, but it is kept
                                    // only when one of the two checks below finds entries for it.
                                    ClassifyBean.SubsetBean subsetBean2 = new ClassifyBean.SubsetBean();
                                    subsetBean2.setName(valueOf);
                                    List<ClassifyBean.SubsetBean> subset3 = classifyBean.getSubset();
                                    if (subset3 != null) {
                                        for (ClassifyBean.SubsetBean item : subset3) {
                                            // Every second-level entry whose name is exactly this
                                            // letter adds its children to the group, so two
                                            // entries both named "A" merge into a single "A"
                                            // group. A lower-case "a" does not match, because the
                                            // character built above is upper-case.
                                            if (Intrinsics.areEqual((Object) item.getName(), (Object) String.valueOf(c))) {
                                                List<ClassifyBean.SubsetBean> subset4 = item.getSubset();
                                                if (subset4 != null) {
                                                    for (ClassifyBean.SubsetBean subsetBean3 : subset4) {
                                                        arrayList.add(subsetBean3);
                                                    }
                                                } else {
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                            } else if (!Pattern.compile("(?i)[A-Z]").matcher(item.getName()).find()) {
                                                List<ClassifyBean.SubsetBean> subset5 = item.getSubset();
                                                if (subset5 != null) {
                                                    for (ClassifyBean.SubsetBean subsetBean4 : subset5) {
                                                        arrayList2.add(subsetBean4);
                                                    }
                                                } else {
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                            }
                                        }
                                        // The letter label and its group are appended together, so
                                        // letters.get(k) names subsets.get(k). For example, if the
                                        // entries are named "A", "B" and "9", letters ends as A, B
                                        // and then the catch-all label.
                                        if (!arrayList.isEmpty()) {
                                            List letters = DesignProductActivity.getLetters(this.activity);
                                            if (letters != null) {
                                                letters.add(valueOf);
                                                subsetBean2.setSubset(arrayList);
                                                List subsets = DesignProductActivity.getSubsets(this.activity);
                                                if (subsets == null) {
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                                subsets.add(subsetBean2);
                                            } else {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                        }
                                        // The catch-all group is added only on the final pass,
                                        // after all 26 letters have been tried.
                                        if (i == 26 && (!arrayList2.isEmpty())) {
                                            List letters2 = DesignProductActivity.getLetters(this.activity);
                                            if (letters2 != null) {
                                                letters2.add(valueOf);
                                                subsetBean2.setSubset(arrayList2);
                                                List subsets2 = DesignProductActivity.getSubsets(this.activity);
                                                if (subsets2 == null) {
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                                subsets2.add(subsetBean2);
                                            } else {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                        }
                                        i++;
                                    } else {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                }
                                // Builds the grouped brand classify, with type "productBrand" and
                                // a fixed name, that later takes the raw brand entry's place in
                                // the list.
                                this.activity.setCurrentClassify(new ClassifyBean());
                                ClassifyBean currentClassify = this.activity.getCurrentClassify();
                                if (currentClassify != null) {
                                    currentClassify.setName("品牌");
                                    ClassifyBean currentClassify2 = this.activity.getCurrentClassify();
                                    if (currentClassify2 != null) {
                                        currentClassify2.setType("productBrand");
                                        ClassifyBean currentClassify3 = this.activity.getCurrentClassify();
                                        if (currentClassify3 != null) {
                                            currentClassify3.setSubset(DesignProductActivity.getSubsets(this.activity));
                                            // The raw brand classify is recorded so that the block
                                            // after the loop can remove it from the list.
                                            DesignProductActivity.setSelectedClassify(this.activity, classifyBean);
                                        } else {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            // When a brand classify was recorded, the grouped one is appended and the raw one
            // removed, so the list keeps its size and the brand entry moves to the end.
            if (DesignProductActivity.getSelectedClassify(this.activity) != null) {
                ClassifyBean currentClassify4 = this.activity.getCurrentClassify();
                if (currentClassify4 != null) {
                    list.add(currentClassify4);
                    ClassifyBean selectedClassify = DesignProductActivity.getSelectedClassify(this.activity);
                    if (selectedClassify != null) {
                        list.remove(selectedClassify);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            // The classifies are stored before callSetupRecyclers, so the recyclers are built from
            // the finished list.
            DesignProductActivity.setClassifies(this.activity, list);
            DesignProductActivity.callSetupRecyclers(this.activity);
        }
    }
}
