package com.norvozo.module_community.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvozo.module_community.activity.DynamicReportActivity
import com.norvozo.module_community.databinding.FragmentDynamicReportBinding
import com.norvozo.module_community.databinding.FragmentDynamicReportClassifyBinding
import com.norvozo.module_community.databinding.FragmentDynamicReportSuccessBinding
import com.norvozo.module_community.entity.param.ReqDynamicReportParam
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import com.tool.common.util.ToastUtils
import community.api.CommunityApi

/** The reasons a dynamic can be reported for; a tap opens the form. */
class DynamicReportClassifyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDynamicReportClassifyBinding.inflate(inflater, container, false)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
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

/** The report form of one reason: a description (at most 200 characters) and contacts; submit sends op 7010. */
class DynamicReportFragment : Fragment() {
    private var binding: FragmentDynamicReportBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentDynamicReportBinding.inflate(inflater, container, false)
        binding = b
        val classify = requireArguments().getString(KEY_CLASSIFY)
        b.tvClassify.text = classify
        b.tvStrNum.text = "0/$MAX_DES"
        b.etDetailDes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                b.tvStrNum.text = "${s?.length ?: 0}/$MAX_DES"
            }
        })
        b.tvSubmit.setOnClickListener { submit(b, classify) }
        return b.root
    }

    private fun submit(b: FragmentDynamicReportBinding, classify: String?) {
        val description = b.etDetailDes.text.toString().trim()
        if (description.length > MAX_DES) {
            ToastUtils.showToast("描述不能超过${MAX_DES}字")
            return
        }
        val host = activity as? DynamicReportActivity ?: return
        val extra = listOf(b.etContactReplenish.text, b.etInfoReplenish.text).filter { !it.isNullOrBlank() }
        b.tvSubmit.isEnabled = false
        CommunityApi.reportDynamic(ReqDynamicReportParam().apply {
            dynamic_id = host.dynamicId
            this.classify = classify
            this.description = (listOf(description) + extra).filter { it.isNotEmpty() }.joinToString("\n")
            email = b.etEmail.text.toString().trim().ifEmpty { null }
            phone = b.tvPhone.text.toString().trim().ifEmpty { null }
        }).applySchedulers()
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext {
                b.tvSubmit.isEnabled = true
                if (it.handleResponse(failHintStr = "举报失败")) host.show(DynamicReportSuccessFragment(), false)
            }
            .subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val MAX_DES = 200
        private const val KEY_CLASSIFY = "classify"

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
