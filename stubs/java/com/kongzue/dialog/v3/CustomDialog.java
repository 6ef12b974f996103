/*
 * Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3.CustomDialog; not served): shows the given
 * layout in the middle of the screen and hands its view to the caller to bind.
 */
package com.kongzue.dialog.v3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final int layoutResId;
    private final OnBindView onBindView;

    private CustomDialog(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        super(context);
        this.layoutResId = layoutResId;
        this.onBindView = onBindView;
    }

    public static CustomDialog show(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        CustomDialog dialog = new CustomDialog(context, layoutResId, onBindView);
        dialog.showDialog();
        return dialog;
    }

    @Override
    protected boolean isFullWidth() {
        return false;
    }

    @Override
    protected View createView() {
        // Inflated into a holder so the layout keeps its own width and height.
        FrameLayout holder = new FrameLayout(context);
        View view = LayoutInflater.from(context).inflate(layoutResId, holder, false);
        holder.addView(view);
        if (onBindView != null) onBindView.onBind(this, view);
        return holder;
    }
}
