package com.weldeno.jimustock.adapter;

import android.view.View;
import android.widget.CheckBox;

/**
 * A tap on an index row ticks or unticks it, and adds or removes its name in the checked list.
 */
class GroupCheckClickListener implements View.OnClickListener {
    final GroupListAdapter adapter;
    final CheckBox checkbox;

    GroupCheckClickListener(GroupListAdapter adapter, CheckBox checkbox) {
        this.adapter = adapter;
        this.checkbox = checkbox;
    }

    @Override
    public void onClick(View v) {
        String name = adapter.getItem((Integer) checkbox.getTag());
        if (checkbox.isChecked()) {
            checkbox.setChecked(false);
            adapter.checkedList.remove(name);
            adapter.checkedCount--;
        } else {
            checkbox.setChecked(true);
            adapter.checkedList.add(name);
            adapter.checkedCount++;
        }
    }
}
