/*
 * Edits an article: a title, a rich-text body with its style toolbar, and an optional cover. It
 * shares an activity-scoped DynamicAddViewModel whose LiveData brings back picked pictures, the
 * channel and the publish result. A picked picture either becomes the cover or, after the style
 * bar's picture control, is uploaded at once and put into the text. Publishing first requires
 * agreement to the privacy terms, then uploads a cover picked on this device. DynamicReleaseHelper
 * then saves a draft, updates the edited article, or releases a new one.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import bolts.Task
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.norvozo.module_community.activity.DynamicArticlePreviewActivity
import com.norvozo.module_community.databinding.FragmentDynamicArticleAddBinding
import com.norvozo.module_community.helper.ArticleRichTextStyleHelper
import com.norvozo.module_community.helper.DynamicReleaseHelper
import com.norvozo.module_community.manager.MediaUploadManager
import com.norvozo.module_community.manager.TrendsManager
import com.norvozo.module_community.viewmodel.DynamicAddViewModel
import com.tool.common.net.NetApi
import com.tool.common.net.ServerUrls
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import com.tool.common.util.ImageLoader
import com.tool.common.util.ToastUtils
import entity.ArticleDetail
import entity.UploadMediaFile
import media.MediaInfo
import model.DraftItem
import org.greenrobot.eventbus.EventBus

/** The article editor: title, rich text with its style toolbar, cover, channel, public switch; preview, publish or save a draft. */
class DynamicArticleAddFragment : Fragment() {
    private lateinit var binding: FragmentDynamicArticleAddBinding
    private lateinit var vm: DynamicAddViewModel
    private lateinit var releaseHelper: DynamicReleaseHelper
    private var isPublic = true
    /** A cover picked on this device, or the edited article's cover already on the server. */
    private var localCover: LocalMedia? = null
    private var remoteCover: MediaInfo? = null
    /** The next picked picture goes into the text (the style bar's picture control) instead of the cover. */
    private var insertingImage = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDynamicArticleAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        vm = ViewModelProvider(requireActivity())[DynamicAddViewModel::class.java]
        releaseHelper = DynamicReleaseHelper(requireActivity(), vm)
        ArticleRichTextStyleHelper(requireContext(), binding).setupEditor()
        vm.editingItem?.let {
            binding.etTitle.setText(it.title)
            // HTML content is preferred; plain content is the fallback when there is none.
            binding.editorContent.setHtml(it.htmlContent ?: it.content)
            // The counter counts the plain text of the HTML, trimmed. For example, "<p> Hi </p>"
            // counts as "Hi", so it shows "2/5000".
            binding.tvContentCount.text = "${HtmlCompat.fromHtml(it.htmlContent ?: it.content.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).trim().length}/5000"
            // The article is private only when status is 2, or when status is null and
            // privacySetting is 2.
            isPublic = (it.status ?: it.privacySetting) != 2
            // The server cover is rebuilt as an image MediaInfo that carries only its url.
            remoteCover = it.cover?.url?.let { url -> MediaInfo().apply { this.url = url; type = "image" } }
        }
        binding.ivIsPublic.isSelected = isPublic
        binding.clIsPublic.setOnClickListener {
            isPublic = !isPublic
            binding.ivIsPublic.isSelected = isPublic
        }
        binding.ivFontStyleSet.setOnClickListener {
            val toolbar = binding.articleRichTextStyleContainer
            toolbar.visibility = if (toolbar.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.clSetCover.setOnClickListener {
            insertingImage = false
            // The insertingImage flag set above decides where the picked picture ends up when
            // selectedMediaLiveData delivers it.
            vm.selectMedia(requireActivity(), SelectMimeType.ofImage(), DynamicAddViewModel.MAX_IMAGES - 1)
        }
        binding.ivInsertImg.setOnClickListener {
            insertingImage = true
            vm.selectMedia(requireActivity(), SelectMimeType.ofImage(), DynamicAddViewModel.MAX_IMAGES - 1)
        }
        binding.ivCoverDel.setOnClickListener {
            // Clears both the local and the server cover, so neither one is sent on submit.
            localCover = null
            remoteCover = null
            showCover()
        }
        binding.clSelectChannel.setOnClickListener {
            SelectChannelDialogFragment.newInstance(Bundle().apply {
                putSerializable("SELECT_CHANNEL_BEAN", vm.selectedChannelLiveData.value)
            }).show(parentFragmentManager, "select_channel")
        }
        vm.selectedChannelLiveData.observe(viewLifecycleOwner) { binding.tvSelectChannel.text = it?.name }
        showTopics()
        binding.clAddTopic.setOnClickListener { vm.pickTopic(requireActivity(), ::showTopics) }
        vm.selectedMediaLiveData.observe(viewLifecycleOwner) {
            if (insertingImage) {
                // Only the first picked picture is inserted. The flag is not cleared here, so
                // later picks also go into the text until the cover control resets it.
                it.firstOrNull()?.availablePath?.let(::insertImage)
                return@observe
            }
            localCover = it.firstOrNull()
            showCover()
        }
        vm.publishResultLiveData.observe(viewLifecycleOwner) { (published, post) ->
            if (published && vm.isEditMode()) EventBus.getDefault().post(TrendsManager.TrendsEvent(post?.trendsId))
            ToastUtils.showToast(if (published) "发布成功" else "已保存到草稿箱")
            requireActivity().finish()
        }
        binding.tvPreview.setOnClickListener {
            // The preview gets the current title, the chosen topic names wrapped as Topic objects,
            // and the editor's current HTML; nothing is uploaded first.
            DynamicArticlePreviewActivity.start(requireContext(),
                ArticleDetail(binding.etTitle.text?.toString(), vm.chosenTopics().map { DraftItem.Topic().apply { name = it } },
                    binding.editorContent.html))
        }
        binding.tvFinish.setOnClickListener { upload(true) }
        binding.tvSaveDraft.setOnClickListener { upload(false) }
        // Runs once at the end so a server cover from the edited article, if any, shows straight
        // away.
        showCover()
    }

    private fun showTopics() {
        binding.tvAddTopic.text = vm.chosenTopics().joinToString(" ") { "#$it" }
    }

    private fun showCover() {
        val path = localCover?.availablePath
        binding.ivCoverDel.visibility = if (path != null || remoteCover != null) View.VISIBLE else View.GONE
        // A cover picked on this device takes precedence over the server cover.
        ImageLoader.loadImage(requireContext(), path ?: remoteCover?.url.orEmpty(), binding.ivSetCover)
    }

    /** Uploads a picture picked for the text and puts it in at the caret. */
    private fun insertImage(path: String) {
        // The upload goes to the common image upload URL; a failed upload or a missing url inserts
        // nothing and shows the retry hint.
        NetApi.uploadImageResult(path, ServerUrls.getUploadUrl()).applySchedulers().onErrorReturn { it.toErrorResponse() }
            .subscribe {
                val url = it.body()?.data?.url
                if (it.handleResponse(failHintStr = "上传失败，请重试") && url != null) binding.editorContent.insertImage(url, "")
            }
    }

    /** Uploads a cover picked on this device, then publishes (or updates) the article or saves the draft. */
    private fun upload(publish: Boolean) {
        if (publish && !binding.communityPrivacyAgreeView.isAgreed()) {
            // The dialog's callback runs upload(true) again once the user agrees.
            binding.communityPrivacyAgreeView.showPrivacyDialog(requireActivity()) { upload(true) }
            return
        }
        // Only a locally picked cover needs uploading; a server cover goes to the helper as
        // remoteCover instead.
        val cover = localCover
        if (cover == null) {
            submit(publish, emptyList())
            return
        }
        releaseHelper.updateProgress(0f)
        // The continuation runs on the UI thread; any failed file shows a toast and skips the
        // submit.
        MediaUploadManager.ins.uploadMedias(listOf(UploadMediaFile(cover)), releaseHelper::updateProgress).continueWith({ task ->
            releaseHelper.dismissProgress()
            if (task.isFaulted || task.result.any { !it.uploaded }) {
                ToastUtils.showToast("上传失败，请重试")
            } else {
                submit(publish, task.result)
            }
        }, Task.UI_THREAD_EXECUTOR)
    }

    private fun submit(publish: Boolean, files: List<UploadMediaFile>) {
        val title = binding.etTitle.text?.toString()
        val html = binding.editorContent.html
        val topics = vm.chosenTopics()
        val channel = vm.selectedChannelLiveData.value
        // Not publishing always saves a draft. Publishing an edit updates the existing trends id,
        // which must then be set. Any other publish releases a new article tied to draftId.
        when {
            !publish -> releaseHelper.saveDraft(vm.draftId, remoteCover, files, title, html, isPublic, topics, null, channel)
            vm.isEditMode() -> releaseHelper.updateTrends(vm.editTrendsId!!, remoteCover, files, title, html, isPublic,
                topics, null, channel)
            else -> releaseHelper.releaseDynamic(vm.draftId, remoteCover, files, title, html, isPublic, topics, null, channel)
        }
    }
}
