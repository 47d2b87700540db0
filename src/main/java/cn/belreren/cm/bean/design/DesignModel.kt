/*
 * Keeps two lists of Model entries, one for products and one for scenes, and every method picks
 * the list by an Int type. Only a type equal to PRODUCT selects productList; any other value falls
 * to sceneList. Entries come in as whole lists, as an id and path pair, or copied from the stored
 * productId/productPath or bgId/bgPath fields. Removal drops the first entry whose id contains the
 * given text.
 */
package cn.belreren.cm.bean.design

/**
 * 方案(就只保存抠图list)
 */

class DesignModel {

    /**
     * The setters are private, so other code can read PRODUCT and SCENE but never change them.
     */
    companion object {
        var PRODUCT:Int = 1
            private set
        var SCENE:Int = 2
            private set
    }
    var productId:String? = null               //商品defaultId
    var bgId: String? = null                //背景defaultId
    var productPath: String? = null       //抠图Url
    var bgPath: String? = null            //背景抠图Url
    var productList: MutableList<Model>? = ArrayList()
    var sceneList: MutableList<Model>? = ArrayList()

    fun addList(type:Int,modelList:List<Model>){
        if (type == PRODUCT){
            // Both lists must be non-null here, because !! throws NullPointerException if one was
            // set to null.
            productList!!.addAll(modelList)
        }else{
            sceneList!!.addAll(modelList)
        }
    }
    fun removeListData(type:Int,removeId:String){
        if (type == PRODUCT){
            productList?:return
            for (model in productList!!) {
                // Matching is by substring, so removeId "12" also removes id "a123". Returning
                // right after the removal stops the loop from going on over a changed list, which
                // would throw ConcurrentModificationException.
                if (model.id?.contains(removeId) == true) {
                    productList!!.remove(model)
                    return
                }
            }
        }else{
            sceneList?:return
            for (model in sceneList!!) {
                if (model.id?.contains(removeId) == true) {
                    sceneList!!.remove(model)
                    return
                }
            }
        }
    }

    /**
     * Any type other than PRODUCT lands in sceneList.
     */
    fun setListData(type:Int,id:String?,path:String?){
        val model = Model()
        model.id = id
        model.path = path
        if (type == PRODUCT){
            productList!!.add(model)
        }else{
            sceneList!!.add(model)
        }
    }

    /**
     * Copies the current stored pair into a new entry: productId and productPath for PRODUCT, and
     * bgId and bgPath for any other type.
     */
    fun setListData(type:Int){
        var model = Model()
        if (type == PRODUCT){
            model.id = productId
            model.path = productPath
            productList!!.add(model)
        }else{
            model.id = bgId
            model.path = bgPath
            sceneList!!.add(model)
        }
    }
    /**
     * As an inner class, each Model keeps a reference to its DesignModel, so outside code must
     * create it as designModel.Model().
     */
    inner class Model{
        constructor()
        constructor(path: String, id: String) {
            this.path = path
            this.id = id
            this.isSelect = false
        }

        var path:String? = null
        var id:String? = null
        //表示选中状态
        var isSelect:Boolean = false
    }
}
