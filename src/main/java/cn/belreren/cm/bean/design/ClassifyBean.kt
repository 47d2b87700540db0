/*
 * Mutable holder for one category, read and written through plain properties; its subset list
 * holds SubsetBean items, and each SubsetBean can hold its own subset list, so categories form a
 * tree of any depth.
 */
package cn.belreren.cm.bean.design

/**
 * 分类
 */

open class ClassifyBean{
    var name: String? = null
    var type: String? = null
    var scene: String? = null
    var params: ParamsBean? = null
    var bannerUri: String? = null
    //用来记录当前这个分类下选态
    var isSelect:Boolean = false
    /**
     * Null when the category has no children, so callers need a null check before walking it.
     */
    var subset: List<SubsetBean>? = null

    class ParamsBean {
        var type: String? = null

    }

    class SubsetBean {
        var id: String? = null

        //用来记录当前的选择状态
        var isSelect:Boolean = false
        //标签即名字，比如瓷砖
        var name: String? = null
        var picUri: String? = null
        /**
         * Values are typed Any, so readers must cast each entry to the type they expect.
         */
        var params: Map<String,Any>? = null
        var paramsOb:Map<String,Any>? = null
        var isCheck: Boolean = false
        /**
         * Same type as the parent list, which lets a sub-item carry further nested items.
         */
        var subset: List<SubsetBean>? = null
        var type: String? = null
        var rank: String? = null
        var rankParams: Map<String,Any>? = null
        //一级和二级上如果涉及到商品，就保存一级的名字
        var classifyName:String = ""
        //同上，保存一级的type
        var classifyType:String = ""

        class ParamsBeanX {
            var type: String? = null
        }

        class RankParamsBeanX {
            var id: String? = null
            var rank: String? = null
        }

        class RankParamsBean {
            var rank: String? = null
        }
    }
}
