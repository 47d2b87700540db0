package cn.belreren.lm.bean.store

/**
 * Every field has a default, so a no-argument constructor is available.
 */
data class TeamUser(
    //擅长风格
    val beGoodAtStyle: String = "",
    //公司id
    val companyId: String = "",
    //设计费
    val designCost: String = "",
    //用户头像
    val icoPath: String = "",
    //用户id
    val id: String = "",
    //用户姓名
    val name: String = "",
    //用户职位
    val position: String = "",
    val status: Int = 0
)
