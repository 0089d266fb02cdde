/*
 * Shows the media items of a post editor in a RecyclerView, lets the user reorder them by
 * horizontal drag, and routes taps on their cells to the picker, the image and video previews,
 * deletion, or the camera for a cover. Both constructors require a FragmentActivity context, which
 * supplies the DynamicAddViewModel scoped to that activity. The view model decides the media type,
 * edit mode, which rows may be dragged and whether an add cell exists. The adapter's list is the
 * one state that every callback reads and changes. The host fills it through setNewInstance and
 * sets a cover path through updateItemMedia.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicAddAdapter
import com.norvozo.module_community.viewmodel.DynamicAddViewModel
import com.norvozo.ui_base_module.helper.ItemListUtils
import com.norvozo.util_base_module.utils.ListUtils
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.tool.common.manager.EventManager
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import com.tool.common.ui.KeyboardUtils
import com.tool.common.ui.imagepreview.PreviewImage
import com.tool.common.util.FileUtils2
import com.tool.common.util.PermissionUtils
import com.tool.common.util.ToastUtils
import app.util.toPx
import video.PreviewEvent
import entity.DynamicAddItemBean
import model.DynamicAddListItem
import callback.Action
import java.util.Collections

class DynamicAddMediaListView : ConstraintLayout {
    /**
     * Stays null only until initViewModel runs; after that it holds the activity-scoped instance,
     * which other views of the same activity share.
     */
    private var mViewModel: DynamicAddViewModel? = null
    private lateinit var rvList: RecyclerView
    private lateinit var dynamicAddAdapter: DynamicAddAdapter
    private lateinit var mActivity: FragmentActivity

    /**
     * Reads the adapter's data on every access rather than keeping a list of its own.
     */
    val listData: MutableList<DynamicAddListItem<*>>
        get() = dynamicAddAdapter.data

    /**
     * Called at the end of every deletion that gets past the guards, so the host can refresh its
     * own controls.
     */
    var refreshButtonUIAction: Action? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr,
    ) {
        // The cast throws ClassCastException when the view is created with a context that is not a
        // FragmentActivity. The activity is needed for the view model and for the picker, camera,
        // keyboard and permission calls.
        mActivity = context as FragmentActivity
        // Kotlin runs the property initializers for itemTouchHelper and eventListener before a
        // secondary constructor body. That is why eventListener already exists when
        // initRecyclerView hands it to the adapter.
        initViewModel()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mActivity = context as FragmentActivity
        initViewModel()
    }


    /**
     * The order matters: rvList is a lateinit assigned in initRecyclerView, so attaching the touch
     * helper before it would throw.
     */
    private fun initViewModel() {
        mViewModel = ViewModelProvider(mActivity)[DynamicAddViewModel::class.java]
        initRecyclerView()
        attachItemTouchHelper()
    }

    /** What the add cell does; the editor's bottom bar calls it too. */
    fun selectMoreMedia() {
        // Asks the view model how many media are already chosen in the adapter's list, so the
        // picker can be told that count.
        val existingList =
            mViewModel?.getSelectedMedia(dynamicAddAdapter.data)
        // A media type of 3 opens the picker for videos; any other value opens it for images.
        mViewModel?.selectMedia(
            mActivity,
            if (mViewModel!!.getMediaType() == 3)
                SelectMimeType.ofVideo()
            else SelectMimeType.ofImage(),
            ListUtils.size(existingList),
        )
    }

    /**
     * Drag runs only left and right. Swipe is off because ItemTouchHelperCallback passes zero
     * swipe directions.
     */
    private val itemTouchHelper = ItemTouchHelperWrapper(ItemTouchHelperCallback(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT))
    private fun attachItemTouchHelper() {
        itemTouchHelper.attachToRecyclerView(rvList)
    }

    private fun initRecyclerView() {
        val inflate =
            inflate(mActivity,R.layout.dynamic_add_media_list_view,  this)
        rvList = inflate.findViewById(R.id.rv_list)
        val decoration =
            UltraSpaceItemDecoration
                .Builder()
                .space(10.toPx(), 6.toPx())
                .build()
        rvList.addItemDecoration(decoration)
        dynamicAddAdapter = DynamicAddAdapter(mActivity, eventListener)
        rvList.adapter = dynamicAddAdapter
    }

    private val eventListener: DynamicAddAdapter.DynamicAddListener =
        object : DynamicAddAdapter.DynamicAddListener {
            override fun onDeleteClick(position: Int, option: Int) {
                // Ignores a position that is past the end of the list.
                if (ListUtils.size(dynamicAddAdapter.data) <= position) {
                    return
                }
                // In edit mode the last remaining item cannot be removed; a toast is shown and the
                // list stays unchanged.
                if (dynamicAddAdapter.itemCount == 1 && mViewModel?.isEditMode() == true) {
                    ToastUtils.showToast("至少保留一张图片")
                    return
                }

                dynamicAddAdapter.removeAt(position)
                // Example for option 1: with 18 items, removing one leaves 17, so needAddItem is
                // true. For option 2 it is true only once the list is empty. Any other option
                // never re-adds a cell.
                val needAddItem = when (option) {
                    1 -> {
                        //添加按钮不在列表中，需要将满了重新加一个
                        ListUtils.size(dynamicAddAdapter.data) == 17
                    }
                    2 -> {
                        ListUtils.size(dynamicAddAdapter.data) == 0
                    }
                    else -> false
                }
                if (needAddItem) {
                    val hasFirstSrt =
                        mViewModel?.hasAddItem(dynamicAddAdapter.data) == true
                    // The placeholder DynamicAddListItem(0, "") is appended only when the view
                    // model finds no add item in the list and edit mode is off, which keeps the
                    // list from getting two of them.
                    if (!hasFirstSrt && mViewModel?.isEditMode() != true) {
                        dynamicAddAdapter.addData(
                            DynamicAddListItem(0, ""),
                        )
                    }
                }
                refreshButtonUIAction?.call()
            }

            override fun onAddClick() = selectMoreMedia()

            override fun onCoverClick(position: Int) {
                // Cover taps do nothing in edit mode; otherwise the keyboard is hidden before the
                // position checks.
                if (mViewModel?.isEditMode() == true) {
                    return
                }
                KeyboardUtils.hideKeyboard(mActivity)
                if (ListUtils.size(dynamicAddAdapter.data) <= position) {
                    return
                }
                val itemData =
                    ListUtils.getOrNull(dynamicAddAdapter.data, position)
                if (itemData != null) {
                    // Only an itemType of 2 leads to the camera, and the cast assumes such items
                    // hold a DynamicAddItemBean. The camera opens inside the permission callback,
                    // after the permission check.
                    if (itemData.itemType == 2) {
                        val bean = itemData.data as DynamicAddItemBean
                        PermissionUtils.checkCameraAndMediaPermissions(
                            mActivity,
                        ) { updateItemSize(bean) }
                    }
                }
            }

            // Takes the size from the remote copy once uploaded, else from the local one. Example:
            // 1920×1080 gives 146f, 110f; 1080×1920, or any missing dimension, gives 110f, 146f.
            private fun updateItemSize(bean: DynamicAddItemBean) {
                val isUploaded = bean.isUploaded
                val width = if (isUploaded) bean.remoteMedia?.width else bean.localMedia?.width
                val height =
                    if (isUploaded) bean.remoteMedia?.height else bean.localMedia?.height
                mViewModel?.openCamera(
                    mActivity,
                    if (width != null && height != null && width >= height) 146f else 110f,
                    if (width != null && height != null && width >= height) 110f else 146f,
                )
            }

            override fun onImageClick(position: Int) {
                if (ListUtils.size(dynamicAddAdapter.data) <= position) {
                    return
                }
                val imgUrls = arrayListOf<PreviewImage>()
                // Collects previews only from items whose itemType is 1. Items not yet uploaded
                // use their local path; uploaded ones use the remote cover and URL.
                dynamicAddAdapter.data
                    .filter { it.itemType == 1 }
                    .forEach {
                        when (val data = it.data) {
                            is DynamicAddItemBean -> {
                                imgUrls.add(
                                    if (!data.isUploaded) PreviewImage(
                                        true,
                                        data.localMedia?.availablePath,
                                    ) else
                                        PreviewImage(data.remoteMedia?.coverUrl,
                                            data.remoteMedia?.url),
                                )
                            }
                            else -> {
                            }
                        }
                    }
                // No preview opens when no item qualified.
                if (ListUtils.size(imgUrls) == 0) {
                    return
                }
                mViewModel?.previewImages(context, imgUrls, position)
            }

            override fun onVideoClick(position: Int) {
                //预览视频 item
                if (ListUtils.size(dynamicAddAdapter.data) <= position) {
                    return
                }
                val itemData =
                    ListUtils.getOrNull(dynamicAddAdapter.data, position)
                if (itemData != null) {
                    if (itemData.itemType == 2) {
                        val it = itemData.data as DynamicAddItemBean
                        // An uploaded item posts its remote URL with the flag false. A local item
                        // posts its path with the flag true, and only when that path is non-empty.
                        // Either way the event goes out on the bus rather than through a direct
                        // call.
                        if (it.isUploaded) {
                            it.remoteMedia?.url?.let {
                                EventManager.Bus.instance
                                    .post(PreviewEvent(it, false))
                            }
                        } else {
                            if (!TextUtils.isEmpty(it.localMedia?.availablePath)) {
                                EventManager.Bus.instance
                                    .post(PreviewEvent(it.localMedia?.availablePath!!, true))
                            }
                        }
                    }
                }
            }
        }

    /**
     * Replaces the adapter's list; all click and drag callbacks then act on the new list.
     */
    fun setNewInstance(list: MutableList<DynamicAddListItem<*>>?) {
        dynamicAddAdapter.setNewInstance(list)
    }

    /**
     * Adds nothing to ItemTouchHelper beyond taking the callback.
     */
    private class ItemTouchHelperWrapper(callback: ItemTouchHelper.Callback) : ItemTouchHelper(callback)

    private inner class ItemTouchHelperCallback(dragDirs: Int) :
        ItemTouchHelper.SimpleCallback(dragDirs, 0) {


        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
        ): Int {
            val bindingAdapterPosition = viewHolder.bindingAdapterPosition
            // Rows outside the adapter's data keep the default drag flags.
            if (ListUtils.getOrNull(dynamicAddAdapter.data, bindingAdapterPosition) == null) {
                return super.getMovementFlags(recyclerView, viewHolder)
            }
            // Rows inside the data are draggable only when canDrag allows it; otherwise flags of
            // zero lock them in place.
            val hasFirstSrt =
                mViewModel?.canDrag(dynamicAddAdapter.data, bindingAdapterPosition) == true
            if (hasFirstSrt) {
                return super.getMovementFlags(recyclerView, viewHolder)
            }
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0)
        }


        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder,
        ): Boolean {
            val bindingAdapterPosition = target.bindingAdapterPosition
            // A target outside the data refuses the move.
            if (ListUtils.getOrNull(dynamicAddAdapter.data, bindingAdapterPosition) == null) {
                return false
            }

            //得到当拖拽的viewHolder的Position
            val fromPosition = viewHolder.bindingAdapterPosition
            //拿到当前对应的viewHolder的Position
            val toPosition = target.bindingAdapterPosition
            // Both the dragged row and the target must pass canDrag, so no row moves onto or
            // across a locked row in one step.
            val isCanLongDrag =
                if (mViewModel?.canDrag(dynamicAddAdapter.data, fromPosition) == false
                    || mViewModel?.canDrag(dynamicAddAdapter.data, toPosition) == false
                ) {
                    false
                } else {
                    true
                }
            if (isCanLongDrag) {
                // The data is reordered before notifyItemMoved, so the list and the displayed
                // order agree when the adapter rebinds.
                moveItem(fromPosition, toPosition)
                dynamicAddAdapter.notifyItemMoved(viewHolder.bindingAdapterPosition, bindingAdapterPosition)
                return true
            }
            return false
        }

        /**
         * Adjacent swaps shift every row in between by one place. Example: moving 1 to 3 swaps
         * (1,2) then (2,3); the item ends at 3 and the old rows 2 and 3 move to 1 and 2.
         */
        private fun moveItem(fromPosition: Int, toPosition: Int) {
            if (fromPosition < toPosition) {
                for (j in fromPosition until toPosition) {
                    Collections.swap(
                        dynamicAddAdapter.data,
                        j,
                        j + 1,
                    )
                }
            } else {
                for (j in fromPosition downTo toPosition + 1) {
                    Collections.swap(
                        dynamicAddAdapter.data,
                        j,
                        j - 1,
                    )
                }
            }
        }

        /**
         * Never reached, because the callback enables no swipe direction.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    }

    fun updateItemMedia(coverImgMedia: LocalMedia?) {
        // A null media, an empty path or a file that does not exist leaves the list untouched.
        if (coverImgMedia == null) return
        if (!TextUtils.isEmpty(coverImgMedia.availablePath) && FileUtils2
                .isFileExists(coverImgMedia.availablePath)
        ) {
            // Uses the position ItemListUtils.indexOfType gives for type 2. getOrNull turns a
            // position outside the list into a no-op.
            val camearItemPosition =
                ItemListUtils.indexOfType(2, listData)
            ListUtils.getOrNull(
                dynamicAddAdapter.data,
                camearItemPosition,
            )?.let {
                if (it.data is DynamicAddItemBean) {
                    val itemBean = (it.data as DynamicAddItemBean)
                    itemBean.coverPath = coverImgMedia.availablePath
                    // Only that one row is rebound, so it shows the new cover path.
                    dynamicAddAdapter.notifyItemChanged(camearItemPosition)
                }
            }

        }
    }


}
