package com.braroza.food.dataandtool;

import android.widget.EditText;

/**
 * Item callbacks for the EllaTix2 list. position indexes the item being deleted or updated.
 */
public interface EllaTix2Listener {
	void editFocus(EditText e);  // 设置编辑焦点
	boolean clearRecyclerFocus();	 // 清除列表中编辑框的焦点
	void deleteEllaTixItem(int position);
	void updateEllaTixItem(int position ,float currency ,String remarks );
}
