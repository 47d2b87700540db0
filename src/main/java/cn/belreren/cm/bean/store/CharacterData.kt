/*
 * Immutable id and name paired with an image Int that stays reassignable.
 */
package cn.belreren.cm.bean.store

data class CharacterData(
        val id: Int = 0,
        val name: String = "",
        var image: Int = 0
)
