/*
 * Extends SimpleListener with position-based openUpperLayer and openLowerLayer callbacks and a
 * getMore request.
 */
package com.braroza.food.dataandtool;

public interface ManagedUserListener extends SimpleListener {
   void openUpperLayer(int position);

   void openLowerLayer(int position);

   void getMore();
}
