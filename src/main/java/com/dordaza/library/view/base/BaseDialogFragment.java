/*
 * Base for dialog fragments whose content comes from getLayoutRes(). onCreateView inflates the
 * layout and hands it to bindView. onStart then sets the bottom gravity, full width, outside-touch
 * cancelling and an optional animation on the dialog's window.
 */
package com.dordaza.library.view.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog at the bottom of the screen, full width, whose content is getLayoutRes().
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /** The tag the subclasses add this dialog under. */
    protected String tag = getClass().getSimpleName();

    protected abstract int getLayoutRes();

    protected abstract void bindView(View v);

    protected boolean isCancelableOutside() {
        return true;
    }

    /** A window animation style; 0 keeps the default. */
    protected int getDialogAnimationRes() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // getDialog() is null when the fragment is shown as a plain fragment rather than as a
        // dialog. The title feature must be removed before the dialog gets its content.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Not attached to container; DialogFragment places the returned view in the dialog itself.
        View v = inflater.inflate(getLayoutRes(), container, false);
        // bindView runs before the view is returned, so before onViewCreated.
        bindView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) return;
        dialog.setCanceledOnTouchOutside(isCancelableOutside());
        Window window = dialog.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // With 0, windowAnimations is left as the dialog's theme set it.
        if (getDialogAnimationRes() != 0) {
            params.windowAnimations = getDialogAnimationRes();
        }
        window.setAttributes(params);
    }
}
