/*
 * Declares one no-argument callback, closeRelateAccountFragment, for implementers.
 */
package com.braroza.food.dataandtool;

public interface RelateAccountListener {
   void closeRelateAccountFragment();
}
