/*
 * Immutable pair of a scene path and its scene id.
 */
package cn.belreren.cm.bean.design

data class Scene(
        val path: String,
        val sceneId: String
)
