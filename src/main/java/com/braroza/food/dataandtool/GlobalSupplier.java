/*
 * Builds a new SettingDao from Global.INSTANCE's context on every invoke.
 */
package com.braroza.food.dataandtool;

import kotlin.jvm.functions.Function0;

public final class GlobalSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new SettingDao(Global.INSTANCE.getContext());
    }
}
