// Stand-in for DialogV2's OnMenuItemClickListener: the tapped bottom-menu item and its 0-based index.
package com.kongzue.dialog.listener;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
