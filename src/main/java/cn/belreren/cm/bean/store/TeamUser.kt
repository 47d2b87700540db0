/*
 * Holds one team member's profile as an immutable data class; every property defaults to an empty
 * string or zero.
 */
package cn.belreren.cm.bean.store

data class TeamUser(
        val beGoodAtStyle: String = "",
        val companyId: String = "",
        val designCost: String = "",
        val icoPath: String = "",
        val id: String = "",
        val name: String = "",
        val position: String = "",
        val status: Int = 0
)
