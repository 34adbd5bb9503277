package com.braroza.food.dataandtool;

/**
 * Single-method interface that passes an integer index to an implementer's open.
 */
public interface SimpleListener {

    public void open(int index);

}
