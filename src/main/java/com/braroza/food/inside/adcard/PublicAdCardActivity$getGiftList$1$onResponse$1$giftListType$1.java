package com.braroza.food.inside.adcard;

import com.braroza.food.dataandtool.GiftAdCard;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<GiftAdCard> as a generic type token so Gson can build a typed list.
 */
public final class PublicAdCardActivity$getGiftList$1$onResponse$1$giftListType$1 extends TypeToken<List<GiftAdCard>> {}
