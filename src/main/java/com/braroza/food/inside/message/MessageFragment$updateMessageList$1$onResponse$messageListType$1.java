/*
 * Captures the generic type List<InsideMessage> in a Gson TypeToken subclass, so the type is kept
 * past erasure.
 */
package com.braroza.food.inside.message;

import com.braroza.food.dataandtool.InsideMessage;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MessageFragment$updateMessageList$1$onResponse$messageListType$1 extends TypeToken<List<InsideMessage>> {
}
