/*
 * Immutable spec group: a name, a product id and its list of DataX entries.
 */
package cn.belreren.cm.bean.design

data class SpecJsonArray(
        val `data`: List<DataX>,
        val name: String,
        val proid: String
)
