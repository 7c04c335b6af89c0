/*
 * Holds one member's account record as an immutable value: profile and contact fields, enable
 * flags, level and type labels, promotion data and first-deposit figures, all set once through the
 * constructor.
 */
package com.kotlin.sbapp.repository.result

/**
 * As a data class, it gets equals, hashCode, toString, copy and component1 through component39
 * generated from all 39 parameters in declaration order. Only first_deposit_amount accepts null;
 * every other parameter must be non-null. agent_note and prompt_member_id are typed Any, so
 * reading them as a specific type needs a cast. The enable and flag fields are plain Int values
 * with no range enforced here.
 */
data class MemberInfo(val auto_to_game: Int, //自动转游戏
                      val address: String, //地址
                      val agent_note: Any, //代理商标注
                      val agent_tag: Int, //代理标记
                      val birthday: String, //生日
                      val brand_id: Int,  //品牌ID
                      val created_at: Int,  //建立时间
                      val email: String, //邮件
                      val enable_deposit: Int,  //启用充值
                      val enable_game: Int,  //启用游戏
                      val enable_login: Int,  //启用登录
                      val enable_withdrawal: Int,  //启用提现
                      val id: Int,
                      val image: String, //头像
                      val member_level_id: Int,  //会员层级ID
                      val member_level_label: String,  //会员层级
                      val member_type: Int,  //会员类型
                      val member_type_label: String, //当前会员身份
                      val member_type_updated_at: Int, //会员类型更新时间
                      val name: String,
                      val name_postfix: Int,
                      val nickname: String, //昵称
                      val password: String, //密码
                      val password_valid: Int,
                      val phone: String, //手机
                      val phone_validate: Int,  //手机验证
                      val promotion_code: String, //推广码
                      val promotion_image: String, //推广图片
                      val prompt_member_id: Any, //推广会员ID
                      val qq: String, //QQ
                      val social_type: String,
                      val transfer_enable: Int,  //转账启用
                      val updated_at: Int,  //更新时间
                      val username: String, //用户名
                      val wechat: String, //微信
                      val withdrawal_pass: String,  //取款密码
                      val first_deposit_amount: Double?,  //首存充值金额
                      val first_deposit_at: Double,  //首存时间
                      val main_points: String)
