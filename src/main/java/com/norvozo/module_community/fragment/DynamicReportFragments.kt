/*
 * Runs the report flow inside DynamicReportActivity: the reason list opens a form for the tapped
 * reason through the activity's show, and a successful submit shows the thanks page. The form
 * keeps the picked pictures in one list that its grid adapter reads directly, so each change
 * updates that list and then refreshes the whole grid. Submitting first uploads the pictures with
 * MediaUploadManager when any are picked, then calls CommunityApi.reportDynamic with the uploaded
 * paths, the text and any contacts. The submit button stays disabled from the tap until the upload
 * fails or the request answers.
 */
package com.norvozo.module_community.fragment

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bolts.Task
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.norvozo.module_community.activity.DynamicReportActivity
import com.norvozo.module_community.databinding.DynamicReportPicItemAddBinding
import com.norvozo.module_community.databinding.DynamicReportPicItemBinding
import com.norvozo.module_community.databinding.FragmentDynamicReportBinding
import com.norvozo.module_community.databinding.FragmentDynamicReportClassifyBinding
import com.norvozo.module_community.databinding.FragmentDynamicReportSuccessBinding
import com.norvozo.module_community.entity.param.ReqDynamicReportParam
import com.norvozo.module_community.manager.MediaUploadManager
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import com.tool.common.pictureselect.AppSandboxFileEngine
import com.tool.common.pictureselect.ImageCompressEngine
import com.tool.common.pictureselect.ImageLoaderEngine
import com.tool.common.util.ToastUtils
import community.api.CommunityApi
import entity.UploadMediaFile
import java.io.File

/** The reasons a dynamic can be reported for; a tap opens the form. */
class DynamicReportClassifyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDynamicReportClassifyBinding.inflate(inflater, container, false)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // A fixed list, so the count never changes.
            override fun getItemCount() = CLASSIFIES.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(40, 36, 40, 36) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = CLASSIFIES[position]
                holder.itemView.setOnClickListener {
                    (activity as? DynamicReportActivity)?.show(DynamicReportFragment.newInstance(CLASSIFIES[holder.bindingAdapterPosition]))
                }
            }
        }
        return binding.root
    }

    companion object {
        val CLASSIFIES = listOf("垃圾广告", "色情低俗", "违法违规", "人身攻击", "虚假信息", "侵犯权益", "其他")
    }
}

/**
 * The report form of one reason: a description (at most 200 characters), up to three pictures and contacts; submit
 * uploads the pictures (op 7001 and their signed URLs), then sends op 7010 with them.
 */
class DynamicReportFragment : Fragment() {
    private var binding: FragmentDynamicReportBinding? = null
    /**
     * The order here is the order of the grid and of the upload.
     */
    val picked = mutableListOf<LocalMedia>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentDynamicReportBinding.inflate(inflater, container, false)
        binding = b
        val classify = requireArguments().getString(KEY_CLASSIFY)
        b.tvClassify.text = classify
        // The counter counts every character typed, while submit checks the trimmed length.
        b.tvStrNum.text = "0/$MAX_DES"
        b.etDetailDes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                b.tvStrNum.text = "${s?.length ?: 0}/$MAX_DES"
            }
        })
        b.tvSubmit.setOnClickListener { submit(b, classify) }
        b.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        b.recyclerView.adapter = PictureAdapter()
        return b.root
    }

    /** The picked pictures join the form, up to MAX_PICS. */
    fun addPictures(more: List<LocalMedia>) {
        // take caps the total: with 2 picked and 3 more offered, only the first is added.
        picked.addAll(more.take(MAX_PICS - picked.size))
        // After the view is destroyed the binding is null and only the list changes.
        binding?.recyclerView?.adapter?.notifyDataSetChanged()
    }

    private fun pickPictures() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageLoaderEngine.create())
            .setCompressEngine(ImageCompressEngine())
            .setSandboxFileEngine(AppSandboxFileEngine())
            .setMaxSelectNum(MAX_PICS - picked.size)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) = addPictures(result.orEmpty())
                override fun onCancel() {}
            })
    }

    /** The pictures with a delete mark each, then the add cell while fewer than MAX_PICS are picked. */
    private inner class PictureAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * With 2 picked there are 3 cells (2 pictures and the add cell); with 3 picked there are 3
         * cells and no add cell.
         */
        override fun getItemCount() = picked.size + if (picked.size < MAX_PICS) 1 else 0

        /**
         * Type 0 is a picture and type 1 the add cell, which always comes last.
         */
        override fun getItemViewType(position: Int) = if (position < picked.size) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val root = if (viewType == 0) DynamicReportPicItemBinding.inflate(inflater, parent, false).root
            else DynamicReportPicItemAddBinding.inflate(inflater, parent, false).root
            return object : RecyclerView.ViewHolder(root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (getItemViewType(position) == 1) {
                // The add cell hides its own delete mark and opens the selector.
                DynamicReportPicItemAddBinding.bind(holder.itemView).deleteIcon.visibility = View.GONE
                holder.itemView.setOnClickListener { pickPictures() }
                return
            }
            DynamicReportPicItemBinding.bind(holder.itemView).run {
                picView.setImageURI(Uri.fromFile(File(picked[position].availablePath)))
                deleteIcon.setOnClickListener {
                    // The position is read at click time; NO_POSITION means the cell is already
                    // leaving the list.
                    val pos = holder.bindingAdapterPosition
                    if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                    picked.removeAt(pos)
                    // A full refresh, because removing a picture can bring the add cell back.
                    notifyDataSetChanged()
                }
            }
        }
    }

    private fun submit(b: FragmentDynamicReportBinding, classify: String?) {
        val description = b.etDetailDes.text.toString().trim()
        // Only the length is limited; an empty description is allowed.
        if (description.length > MAX_DES) {
            ToastUtils.showToast("描述不能超过${MAX_DES}字")
            return
        }
        // Without the report activity as host, submit returns before the button is disabled.
        val host = activity as? DynamicReportActivity ?: return
        b.tvSubmit.isEnabled = false
        if (picked.isEmpty()) {
            send(b, host, classify, description, null)
            return
        }
        MediaUploadManager.ins.uploadMedias(picked.map { UploadMediaFile(it) }).continueWith({ task ->
            if (task.isFaulted || task.result.any { !it.uploaded }) {
                b.tvSubmit.isEnabled = true
                ToastUtils.showToast("图片上传失败，请重试")
            } else {
                // The uploaded paths are sent in the order of picked.
                send(b, host, classify, description, task.result.map { it.filePath })
            }
        }, Task.UI_THREAD_EXECUTOR)
    }

    private fun send(b: FragmentDynamicReportBinding, host: DynamicReportActivity, classify: String?, description: String,
                     uploaded: List<String>?) {
        // The extra field joins the description only when it isn't blank.
        val extra = listOf(b.etInfoReplenish.text).filter { !it.isNullOrBlank() }
        CommunityApi.reportDynamic(ReqDynamicReportParam().apply {
            pictures = uploaded
            dynamic_id = host.dynamicId
            this.classify = classify
            // Description "spam" with extra "see link" becomes "spam\nsee link"; an empty
            // description leaves just the extra.
            this.description = (listOf(description) + extra).filter { it.isNotEmpty() }.joinToString("\n")
            // Blank contacts are sent as null rather than as empty strings.
            email = b.etEmail.text.toString().trim().ifEmpty { null }
            phone = b.etContactReplenish.text.toString().trim().ifEmpty { null }
        }).applySchedulers()
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext {
                b.tvSubmit.isEnabled = true
                // The success page is shown only when handleResponse returns true; "举报失败" is
                // passed as its failure hint.
                if (it.handleResponse(failHintStr = "举报失败")) host.show(DynamicReportSuccessFragment(), false)
            }
            .subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment doesn't hold the destroyed view hierarchy.
        binding = null
    }

    companion object {
        const val MAX_DES = 200
        const val MAX_PICS = 3
        private const val KEY_CLASSIFY = "classify"

        /**
         * The reason travels in the arguments; the requireArguments call in onCreateView throws
         * for an instance built without them.
         */
        fun newInstance(classify: String) = DynamicReportFragment().apply {
            arguments = Bundle().apply { putString(KEY_CLASSIFY, classify) }
        }
    }
}

/** Thanks for the report; back closes the report screen. */
class DynamicReportSuccessFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDynamicReportSuccessBinding.inflate(inflater, container, false)
        binding.tvBack.setOnClickListener { activity?.finish() }
        return binding.root
    }
}
