/*
 * Lets the user reorder the items of a BaseQuickAdapter-backed RecyclerView by dragging, with
 * swiping turned off. bindItemDragHelper saves the no-drag condition and the callback in fields,
 * then builds an ItemTouchHelper whose callback reads those fields and enableDrag on every
 * gesture. Because of that, setEnableDrag and setSwapedAction still take effect after binding.
 * getMovementFlags decides whether a drag may start. onMove shifts the item inside the adapter
 * data, notifies the adapter and calls the callback.
 */
package com.norvozo.ui_base_module.helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.util_base_module.utils.ListUtils
import callback.Action
import java.util.Collections

/**
 * 拖拽管理
 */
class GPItemDragHelper<T, VH : BaseViewHolder> {

    private var direction: DragDirection = DragDirection.VERTICAL
    /**
     * Gets the whole adapter list plus one position; returning true blocks dragging that item and
     * dropping onto it.
     */
    private var noDragCondition: DragCondition<MutableList<T>>? = null

    interface DragCondition<T> {
        /**
         * 指定不可拖动的 Item
         */
        fun isNoDrag(t: T, targetAdapterPosition: Int): Boolean
    }

    enum class DragDirection {
        //前后互换
        HORIZONTAL,

        //上下互换
        VERTICAL,

        //前后上下互换
        HORIZONTAL_AND_VERTICAL,
    }

    // 拖动成功回调
    private var swapedAction : Action? = null

    /**
     * When false, getMovementFlags grants no flags and onMove refuses every move.
     */
    private var enableDrag : Boolean= true

    fun setEnableDrag(isEnable: Boolean) {
        this.enableDrag = isEnable
    }

    fun setSwapedAction(swappedAction: Action?) {
        this.swapedAction = swappedAction
    }

    /**
     * Any value other than the two listed, meaning VERTICAL, falls through to up/down only.
     */
    private fun getDragFlags(direction: DragDirection): Int {
        return when (direction) {
            DragDirection.HORIZONTAL_AND_VERTICAL -> {
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN
            }

            DragDirection.HORIZONTAL -> {
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            }

            else -> {
                ItemTouchHelper.UP or ItemTouchHelper.DOWN
            }
        }
    }

    /**
     * 初始化拖动管理器
     *
     * @param rvList 拖动的列表
     * @param onSwapedAction 拖动成功回调
     */
    fun bindItemDragHelper(
        direction: DragDirection,
        rvList: RecyclerView,
        mAdapter: BaseQuickAdapter<T, VH>,
        mNoDragCondition: DragCondition<MutableList<T>>? = null,
        onSwapedAction: Action? = null
    ){
        this.direction = direction
        this.noDragCondition = mNoDragCondition
        this.swapedAction = onSwapedAction

        // The drag flags are fixed once here; the swipe flags are 0, so items can never be swiped
        // away.
        val dragFlags = getDragFlags(direction)
        val mItemTouchHelper = object : ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(dragFlags, 0) {
                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    if (!enableDrag) {
                        return makeMovementFlags(0,0);
                    }
                    val posotion = viewHolder.bindingAdapterPosition
                    // With empty data, or a position where ListUtils.getOrNull finds no item, the
                    // default flags apply and the condition is never consulted.
                    if (ListUtils.size(mAdapter.data) == 0 || ListUtils.getOrNull(mAdapter.data,posotion) == null) {
                        return super.getMovementFlags(recyclerView, viewHolder)
                    }
                    if (noDragCondition?.isNoDrag(mAdapter.data,posotion) == true) {
                        return makeMovementFlags(0,0);
                    }
                    return super.getMovementFlags(recyclerView, viewHolder)
                }

                // SimpleCallback declares this abstract; it is never triggered because the swipe
                // flags are 0.
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // 不做任何处理，但是必须要重写这个方法
                }


                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    if (!enableDrag) {
                        return false
                    }
                    // If the target position holds no item, the move is rejected before any data
                    // changes.
                    val fromPosition1 = target.bindingAdapterPosition
                    if (ListUtils.getOrNull(mAdapter.data, fromPosition1) == null) {
                        return false
                    }
                    //交换两个item的位置
                    //得到当拖拽的viewHolder的Position
                    val fromPosition = viewHolder.bindingAdapterPosition
                    val toPosition = target.bindingAdapterPosition

                    // Both ends must be draggable, so an item can't cross over a fixed item next
                    // to it.
                    if (noDragCondition?.isNoDrag(mAdapter.data,fromPosition) != true &&
                            noDragCondition?.isNoDrag(mAdapter.data,toPosition) != true ) {
                        // Adjacent swaps rotate the range instead of swapping the two ends. For
                        // example, moving from 1 to 3 on [A,B,C,D] swaps (1,2) then (2,3), giving
                        // [A,C,D,B].
                        if (fromPosition < toPosition) {
                            for (i in fromPosition until toPosition) {
                                Collections.swap(mAdapter.data, i, i + 1)
                            }
                        } else {
                            for (i in fromPosition downTo toPosition + 1) {
                                Collections.swap(mAdapter.data, i, i - 1)
                            }
                        }
                        // viewHolder still reports its old position here and fromPosition1 is the
                        // target, so this matches the data shift.
                        mAdapter.notifyItemMoved(
                            viewHolder.bindingAdapterPosition,
                            fromPosition1
                        )

                        // Runs on every accepted step, so one drag gesture can call it several
                        // times.
                        swapedAction?.call()
                        return true
                    }
                    return false
                }
            }) {}
        mItemTouchHelper.attachToRecyclerView(rvList)
    }
}
