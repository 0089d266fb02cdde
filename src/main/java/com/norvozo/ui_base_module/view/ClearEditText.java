/*
 * An EditText that shows a clear icon as its right compound drawable while it has focus and holds
 * text, and empties the text when a touch is released over that icon. The view registers itself as
 * its own touch, focus and text listener. The public setters for touch and focus listeners are
 * overridden to store the caller's listener, which runs after the internal handling. Both init
 * paths load the icon (from the clearIcon attribute or a default), size it, hide it and tint the
 * background.
 */
package com.norvozo.ui_base_module.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.norvozo.ui_base_module.R;

/**
 * 能够清空文本和带删除按钮
 */

public class ClearEditText extends EditText implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {

    /**
     * Resource id read from the clearIcon attribute. It is 0 when the attribute is unset, which
     * selects the default drawable.
     */
    private @DrawableRes
    int clearIconResId;
    private Drawable clearIcon;
    /**
     * The caller's touch listener, kept here because the view's real touch listener slot is taken
     * by this view itself.
     */
    private OnTouchListener touchListener;
    private OnFocusChangeListener focusChangeListener;

    public ClearEditText(final Context context) {
        super(context);
        initClearIcon(context);
    }

    public ClearEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Unlike the one-argument constructor, these read the styled attribute before setting up
        // the icon.
        initFromAttributes(context, attrs);
    }

    public ClearEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
        clearIconResId = attributes.getResourceId(R.styleable.ClearEditText_clearIcon, 0);
        // The TypedArray is recycled once the id is read and must not be used afterwards.
        attributes.recycle();
        if (clearIconResId != 0) {
            clearIcon = DrawableCompat.wrap(ContextCompat.getDrawable(context, clearIconResId));
        } else {
            clearIcon = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.input_clear));
        }
        // setCompoundDrawables uses the drawable's existing bounds, so they must be set here from
        // its intrinsic size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        // The super setters are called because the overridden ones only store a listener and would
        // not register this view.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        super.addTextChangedListener(this);
        ViewCompat.setBackgroundTintList(this, ContextCompat.getColorStateList(context,
                R.color.color_99000000));
    }

    private void initClearIcon(final Context context) {
        clearIcon = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.input_clear));
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        super.addTextChangedListener(this);
        ViewCompat.setBackgroundTintList(this, ContextCompat.getColorStateList(context,
                R.color.color_99000000));
    }

    private void setClearIconVisible(final boolean visible) {
        // The drawable's own visible flag serves as the icon state, so a repeat call with the same
        // value does nothing. A new drawable starts visible, so the first call with false does run
        // and clears the right slot.
        if (clearIcon.isVisible() == visible) {
            return;
        }
        clearIcon.setVisible(visible, false);
        final Drawable[] compoundDrawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept; only the right slot changes.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], visible ? clearIcon : null, compoundDrawables[3]);
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        // The icon shows only while focused with text; losing focus always hides it.
        if (hasFocus && getText() != null) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

        final OnFocusChangeListener onFocusChangedListener = focusChangeListener;
        if (onFocusChangedListener != null) {
            onFocusChangedListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Only while focused, so text set on an unfocused field does not show the icon.
        if (isFocused()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        if (clearIcon.isVisible()) {
            final int x = (int) event.getX();
            // The hit zone is the strip left of the right padding that is as wide as the icon. For
            // example, with a width of 400, right padding 16 and an icon width of 48, any x above
            // 336 hits it. Every event in that zone is consumed, but the text is cleared only on
            // ACTION_UP.
            if (x > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                }
                return true;
            }
        }
        // Outside the icon, the touch goes to the caller's listener. Returning false lets the
        // EditText's normal touch handling run.
        return touchListener != null && touchListener.onTouch(v, event);
    }

    @Override
    public void setOnFocusChangeListener(final OnFocusChangeListener onFocusChangedListener) {
        focusChangeListener = onFocusChangedListener;
    }

    @Override
    public void setOnTouchListener(final OnTouchListener onTouchListener) {
        touchListener = onTouchListener;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        //called after text have changed...
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int i, final int i1, final int i2) {
        //called before text have changed...
    }



}
