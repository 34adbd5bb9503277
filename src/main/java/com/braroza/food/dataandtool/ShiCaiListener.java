package com.braroza.food.dataandtool;

/**
 * Single-method interface that passes one ShiCai instance to its implementer.
 */
public interface ShiCaiListener {

    void updateShiCaiById(ShiCai tmpShiCai);

}
