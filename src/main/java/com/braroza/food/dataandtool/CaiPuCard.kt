/*
 * Value holder; JvmOverloads lets Java callers omit the nullable summary.
 */
package com.braroza.food.dataandtool

data class CaiPuCard @JvmOverloads constructor(val id: Int, val name: String, val smallImage: String, val summary: String? = null)
