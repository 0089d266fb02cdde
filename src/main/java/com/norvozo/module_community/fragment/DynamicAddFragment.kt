/*
 * Edits a picture or video post. It shares an activity-scoped DynamicAddViewModel whose LiveData
 * brings picked media, covers, channel, location and the publish result back into the form. The
 * media grid holds item type 0 for the add cell, 1 for a picture and 2 for a video. Publishing
 * first requires agreement to the privacy terms, then uploads the media picked on this device (and
 * any new video cover) through MediaUploadManager. It then hands everything to
 * DynamicPublishHelper, either to publish or to save a draft. When the result arrives, a toast is
 * shown and the activity finishes.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import bolts.Task
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.norvozo.module_community.databinding.FragmentDynamicAddBinding
import com.norvozo.module_community.helper.DynamicPublishHelper
import com.norvozo.module_community.manager.MediaUploadManager
import com.norvozo.module_community.manager.TrendsManager
import com.norvozo.module_community.viewmodel.DynamicAddViewModel
import com.tool.common.ui.videopreview.GPVideoPlayActivity
import com.tool.common.util.PermissionUtils
import com.tool.common.util.ToastUtils
import entity.DynamicAddItemBean
import entity.UploadMediaFile
import model.DynamicAddListItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.PreviewEvent

/** The picture / video post editor: text, media grid, channel, public switch and the agreement; publish or save a draft. */
class DynamicAddFragment : Fragment() {
    private lateinit var binding: FragmentDynamicAddBinding
    private lateinit var vm: DynamicAddViewModel
    private lateinit var publishHelper: DynamicPublishHelper
    private var isPublic = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDynamicAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so the state it holds outlives this view and is shared with
        // anything else in the activity that asks for the same class.
        vm = ViewModelProvider(requireActivity())[DynamicAddViewModel::class.java]
        publishHelper = DynamicPublishHelper(requireActivity(), vm)
        val content = binding.contentBinding
        vm.editingItem?.let {
            content.etTitle.setText(it.title)
            content.etContent.setText(it.content)
            // The post is private only when status is 2, or when status is null and privacySetting
            // is 2; any other value keeps it public.
            isPublic = (it.status ?: it.privacySetting) != 2
        }
        binding.mediaListView.setNewInstance(initialItems())
        content.ivIsPublic.isSelected = isPublic
        content.clIsPublic.setOnClickListener {
            isPublic = !isPublic
            content.ivIsPublic.isSelected = isPublic
        }
        val countWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The counter only displays the length; for example, 120 characters show as
                // "120/5000".
                binding.tvContentCount.text = "${s?.length ?: 0}/5000"
            }
        }
        content.etContent.addTextChangedListener(countWatcher)
        // Run once by hand so the counter already matches the pre-filled text of an edited post.
        countWatcher.afterTextChanged(content.etContent.text)
        // The bar's add control does what the grid's add cell does, while the grid has one (not when editing or full).
        binding.tvAdd.visibility = if (vm.isEditMode()) View.GONE else View.VISIBLE
        binding.tvAdd.setOnClickListener {
            // Does nothing unless the grid still holds an add cell.
            if (vm.hasAddItem(binding.mediaListView.listData)) binding.mediaListView.selectMoreMedia()
        }
        content.clSelectChannel.setOnClickListener {
            // The current channel goes to the dialog so it can start from it.
            SelectChannelDialogFragment.newInstance(Bundle().apply {
                putSerializable("SELECT_CHANNEL_BEAN", vm.selectedChannelLiveData.value)
            }).show(parentFragmentManager, "select_channel")
        }
        vm.selectedChannelLiveData.observe(viewLifecycleOwner) { content.tvSelectChannel.text = it?.name }
        content.clSelectLocation.setOnClickListener {
            // The location picker opens only from the permission check's callback.
            PermissionUtils.checkLocationPermissions(requireActivity()) {
                LocationPickerDialogFragment.newInstance(false).show(parentFragmentManager, LocationPickerDialogFragment.TAG)
            }
        }
        vm.selectedLocationLiveData.observe(viewLifecycleOwner) { content.tvSelectLocation.text = it?.title }
        showTopics()
        // showTopics is passed as the callback so the label updates after topics are picked.
        content.clAddTopic.setOnClickListener { vm.pickTopic(requireActivity(), ::showTopics) }
        vm.selectedMediaLiveData.observe(viewLifecycleOwner) { addPicked(it) }
        // A video's new cover is pushed into its grid cell.
        vm.coverMediaLiveData.observe(viewLifecycleOwner) { binding.mediaListView.updateItemMedia(it) }
        // A published edit posts a TrendsEvent with the post's trendsId; publishing and draft
        // saving both then toast and close the activity.
        vm.publishResultLiveData.observe(viewLifecycleOwner) { (published, post) ->
            if (published && vm.isEditMode()) EventBus.getDefault().post(TrendsManager.TrendsEvent(post?.trendsId))
            ToastUtils.showToast(if (published) "发布成功" else "已保存到草稿箱")
            requireActivity().finish()
        }
        binding.tvFinish.setOnClickListener { upload(true) }
        binding.tvSaveDraft.setOnClickListener { upload(false) }
    }

    override fun onStart() {
        super.onStart()
        // Preview events are only handled between onStart and onStop, while the editor is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** A tapped video of the media grid plays in the video screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreviewEvent(event: PreviewEvent) {
        GPVideoPlayActivity.start(requireContext(), event)
    }

    private fun showTopics() {
        // Each topic gets a leading "#", joined by spaces: ["a", "b"] becomes "#a #b".
        binding.contentBinding.tvAddTopic.text = vm.chosenTopics().joinToString(" ") { "#$it" }
    }

    /** The edited post's media (no add cell: a post keeps what it has), or the add cell alone. */
    private fun initialItems(): MutableList<DynamicAddListItem<*>> {
        val media = vm.editingItem?.mediaList.orEmpty()
        val items = media.map<media.MediaInfo, DynamicAddListItem<*>> {
            // A media type of "video" gives a video cell (2); any other type gives a picture cell
            // (1). Both wrap the server-side media.
            DynamicAddListItem(if (it.type == "video") 2 else 1, DynamicAddItemBean(remoteMedia = it))
        }.toMutableList()
        if (!vm.isEditMode()) items.add(DynamicAddListItem(0, ""))
        return items
    }

    private fun addPicked(picked: List<LocalMedia>) {
        val list = binding.mediaListView.listData
        val cells = picked.map { DynamicAddListItem(if (PictureMimeType.isHasVideo(it.mimeType)) 2 else 1, DynamicAddItemBean(it)) }
        // vm.filterItems decides which of the current cells are kept, and the newly picked cells
        // are appended after them.
        val items = vm.filterItems(list).apply { addAll(cells) }
        // The grid counts as full as soon as it holds any video, or once it reaches MAX_IMAGES
        // cells. For example, a single video leaves no add cell.
        val full = items.any { it.itemType == 2 } || items.size >= DynamicAddViewModel.MAX_IMAGES
        val next = items.toMutableList<DynamicAddListItem<*>>().apply { if (!full) add(DynamicAddListItem(0, "")) }
        binding.mediaListView.setNewInstance(next)
    }

    /** Uploads the media picked on this device (and a video's new cover), then publishes or saves the draft. */
    private fun upload(publish: Boolean) {
        if (publish && !binding.communityPrivacyAgreeView.isAgreed()) {
            // The dialog's callback runs upload(true) again once the user agrees.
            binding.communityPrivacyAgreeView.showPrivacyDialog(requireActivity()) { upload(true) }
            return
        }
        val beans = vm.getSelectedMedia(binding.mediaListView.listData)
        // Only cells picked on this device are uploaded; media already on the server stays in the
        // grid as it is.
        val files = beans.mapNotNull { it.localMedia }.map { UploadMediaFile(it) }.toMutableList()
        // Only the first cell with a coverPath gives a cover; it is wrapped as JPEG local media
        // and uploaded last, after the other files.
        val cover = beans.firstOrNull { it.coverPath != null }?.coverPath?.let { path ->
            UploadMediaFile(LocalMedia.generateLocalMedia(path, PictureMimeType.ofJPEG()))
        }
        cover?.let { files.add(it) }
        // With nothing to upload, for example a text-only post or an edit with only server media,
        // the post is submitted right away.
        if (files.isEmpty()) {
            submit(publish, emptyList(), null)
            return
        }
        publishHelper.showUploadProgress(0f)
        // The helper's progress display receives upload progress, and the continuation runs on the
        // UI thread so it can touch views.
        MediaUploadManager.ins.uploadMedias(files, publishHelper::showUploadProgress).continueWith({ task ->
            publishHelper.dismissUploadProgress()
            // A single failed file stops the submit; the user can simply tap again.
            if (task.isFaulted || task.result.any { !it.uploaded }) {
                ToastUtils.showToast("上传失败，请重试")
            } else {
                // The filter compares by identity, so the cover is only removed here when the
                // result list holds the same object that was passed in.
                submit(publish, task.result.filter { it !== cover }, cover)
            }
        }, Task.UI_THREAD_EXECUTOR)
    }

    private fun submit(publish: Boolean, files: List<UploadMediaFile>, cover: UploadMediaFile?) {
        val content = binding.contentBinding
        val topics = vm.chosenTopics()
        val channel = vm.selectedChannelLiveData.value
        val title = content.etTitle.text?.toString()
        val text = content.etContent.text?.toString()
        if (publish) {
            // A missing editTrendsId is sent as an empty string.
            publishHelper.submitDynamic(vm.isEditMode(), vm.editTrendsId ?: "", cover, binding.mediaListView.listData, files,
                vm.addType, title, text, isPublic, topics, vm.selectedLocationLiveData.value, null, channel)
        } else {
            publishHelper.saveDraft(vm.draftId, cover, binding.mediaListView.listData, files, vm.addType, title, text,
                isPublic, topics, vm.selectedLocationLiveData.value, null, channel)
        }
    }
}
