/*
 * Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3.BottomMenu; not served): a working menu at
 * the bottom of the screen, its entries and a cancel button built in code.
 */
package com.kongzue.dialog.v3;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class BottomMenu extends BaseDialog {

    private String[] menuTextList = new String[0];
    private CharSequence cancelButtonText;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnDialogButtonClickListener onCancelButtonClickListener;

    private BottomMenu(AppCompatActivity context) {
        super(context);
        cancelButtonText = context.getString(android.R.string.cancel);
    }

    public static BottomMenu build(AppCompatActivity context) {
        return new BottomMenu(context);
    }

    public static BottomMenu show(AppCompatActivity context, String[] menuTextList,
                                  OnMenuItemClickListener onMenuItemClickListener) {
        BottomMenu menu = build(context);
        menu.menuTextList = menuTextList;
        menu.onMenuItemClickListener = onMenuItemClickListener;
        menu.show();
        return menu;
    }

    public BottomMenu setMenuTextList(String[] menuTextList) {
        this.menuTextList = menuTextList;
        refreshView();
        return this;
    }

    public BottomMenu setCancelButtonText(int resId) {
        this.cancelButtonText = context.getString(resId);
        refreshView();
        return this;
    }

    public BottomMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
        return this;
    }

    public BottomMenu setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        this.onCancelButtonClickListener = listener;
        return this;
    }

    public void show() {
        showDialog();
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected View createView() {
        LinearLayout items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < menuTextList.length; i++) {
            final int index = i;
            final String text = menuTextList[i];
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(0xFFE5E5E5);
                items.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
            TextView item = label(text, 16, 0xFF007AFF);
            item.setOnClickListener(v -> {
                if (onMenuItemClickListener != null) onMenuItemClickListener.onClick(text, index);
                doDismiss();
            });
            items.addView(item);
        }
        return sheet(items, cancelButtonText, v -> {
            if (onCancelButtonClickListener == null || !onCancelButtonClickListener.onClick(this, v)) doDismiss();
        });
    }
}
