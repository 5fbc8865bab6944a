package com.IxroVio.mathOperations.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.IxroVio.mathOperations.R;

/**
 * A dialog on layout_promptdialog: a coloured top, a title, a content line and one positive button.
 * Each setter returns the dialog, so the calls chain before show().
 */
public class PromptDialog extends Dialog {

    private final View llTop;
    private final TextView tvTitle, tvContent;
    private final Button btnPositive;
    /**
     * False until setAnimationEnable(true), so a plain dialog shows without scaling.
     */
    private boolean animationEnable;

    public PromptDialog(Context context) {
        super(context);
        // A window feature must be requested before setContentView; requesting it later throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_promptdialog);
        llTop = findViewById(R.id.llTop);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        btnPositive = findViewById(R.id.btnPositive);
    }

    /**
     * When enabled, the dialog scales in as it shows.
     */
    public PromptDialog setAnimationEnable(boolean enable) {
        animationEnable = enable;
        return this;
    }

    /**
     * color is a colour resource id; it fills the top and the positive button.
     */
    public PromptDialog setDialogTheme(int color) {
        // The argument is a colour resource id, not an ARGB value. An id that is not a colour
        // resource makes getColor throw.
        int value = ContextCompat.getColor(getContext(), color);
        llTop.setBackgroundColor(value);
        btnPositive.setBackgroundColor(value);
        return this;
    }

    public PromptDialog setTitleText(CharSequence text) {
        tvTitle.setText(text);
        return this;
    }

    public PromptDialog setContentText(CharSequence text) {
        tvContent.setText(text);
        return this;
    }

    /**
     * Back does not close the dialog.
     */
    public PromptDialog setCancel() {
        setCancelable(false);
        return this;
    }

    /**
     * A touch outside does not close the dialog.
     */
    public PromptDialog setCancelTouch() {
        setCanceledOnTouchOutside(false);
        return this;
    }

    public PromptDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        btnPositive.setText(text);
        // The listener gets the dialog and must dismiss it itself, because the button never
        // dismisses. A null listener throws only when the button is tapped.
        btnPositive.setOnClickListener(view -> listener.onClick(this));
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every show, so an enabled animation plays each time the dialog
        // reappears. It runs on llTop's parent, so the views in that parent scale together.
        if (animationEnable) {
            ((View) llTop.getParent()).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale));
        }
    }

    public interface OnPositiveListener {
        void onClick(PromptDialog dialog);
    }
}
