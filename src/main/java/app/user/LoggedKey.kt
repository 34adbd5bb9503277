package app.user

import app.callback.ImageLoader
import com.braroza.food.dataandtool.SimpleUser

/** The session key as the server's form fields carry it. */
fun SimpleUser.loggedKey(): String = ImageLoader.loggedKeyOf(this)
