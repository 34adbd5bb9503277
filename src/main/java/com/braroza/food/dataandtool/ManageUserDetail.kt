/*
 * Wraps a managed user with extra per-user state; locked, vip and isFriend can be changed after
 * construction.
 */
package com.braroza.food.dataandtool

data class ManageUserDetail(val managedUser: ManagedUser,
                            val userId: String,
                            var locked: Boolean,
                            var vip: Int,
                            var isFriend: Boolean, // if user is his friend
                            val detail: String
)
