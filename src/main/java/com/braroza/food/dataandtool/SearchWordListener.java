package com.braroza.food.dataandtool;

/**
 * Single-method interface through which implementers receive one search word string.
 */
public interface SearchWordListener {

    void search(String word);

}
