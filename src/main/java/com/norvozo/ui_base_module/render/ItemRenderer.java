/*
 * Base for list item renderers, one per item type. Each subclass reports the view type it handles
 * and its layout resource, and fills a BaseViewHolder from an item of its ListItemBase subtype in
 * convert. The context given at construction is kept for subclasses to use.
 */
package com.norvozo.ui_base_module.render;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import model.ListItemBase;

public abstract class ItemRenderer<T extends ListItemBase> {

    protected Context context;

    public ItemRenderer(Context context) {
        this.context = context;
    }

    /**
     * 返回这个渲染器所处理的类型
     */
    public abstract int getViewType();

    /**
     * 返回layoutID
     * @return layout id
     */
    @LayoutRes
    public abstract int getLayoutRes();


    /**
     * 对item数据进行绑定
     * @param holder viewHolder
     * @param data   data
     */
    public abstract void convert(@NonNull BaseViewHolder holder, T data);

}
