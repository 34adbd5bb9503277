package com.braroza.food.dataandtool;

/**
 * Single-method interface that passes one array position integer to payDraw.
 */
public interface WaitDrawListener {

    void payDraw(int positionOfArray);

}
