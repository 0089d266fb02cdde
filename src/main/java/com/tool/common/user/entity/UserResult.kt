/*
 * A response whose data carries the user model, or null.
 */
package com.tool.common.user.entity

import com.tool.common.entity.response.BaseModel

class UserResult : BaseModel() {
    var data: UserModel? = null
}
