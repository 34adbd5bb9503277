package com.braroza.food.dataandtool;

import android.view.View;

/**
 * Callbacks a EllaTix list uses to reach its host.
 */
public interface EllaTixListener {
   void openEllaTixItem(int position);

   void closeConfigWindow(View view);

   void deleteEllaTixItem(int position);

   int getListType();
}
