/*
 * Shows a read-only preview of an article held in the host activity's shared view model. The view
 * model is fetched in initViewModel, and once the view exists the back arrow is wired and the
 * article LiveData is observed. Each non-null value fills the header, title, time, topics and web
 * body.
 */
package com.norvozo.module_community.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.util.setVisible
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentDynamicArticlePreviewBinding
import com.norvozo.module_community.viewmodel.DynamicArticlePreviewViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.fresco.util.FrescoUtils
import com.tool.common.user.UserManager
import com.tool.common.util.AsyncUtil
import com.tool.common.util.TextJoinUtils
import entity.ArticleDetail
import java.text.SimpleDateFormat
import java.util.Calendar

class DynamicArticlePreviewFragment:BaseMVVMFragment<DynamicArticlePreviewViewModel>(R.layout.fragment_dynamic_article_preview) {

    companion object {
        fun newInstance(bundle: Bundle): DynamicArticlePreviewFragment {
            val fragment = DynamicArticlePreviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val _binding by FragmentBindingDelegate(FragmentDynamicArticlePreviewBinding::class.java, false)

    /**
     * Uses the activity-scoped instance, so this fragment only reads an article that another
     * screen of the same activity has set.
     */
    override fun initViewModel(provider: ViewModelProvider?) {
        mViewModel = getActivityViewModel(DynamicArticlePreviewViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        observeData()
    }

    private fun bindClickListeners() {
        _binding.ivLeft.setOnClickListener {
            requireActivity().finish()
        }
    }

    private fun observeData() {
        // Bound to the view lifecycle, so updates stop with the view; a null value leaves the
        // current content as it is.
        mViewModel?.articleData?.observe(viewLifecycleOwner, Observer { article: ArticleDetail? ->
            if (article == null) {
                return@Observer
            }
            showArticle(article)
        })
    }

    private fun showArticle(article: ArticleDetail) {
        // The header shows the signed-in user rather than a field of the article, with a 35 by 35
        // avatar.
        val currentUser = UserManager.getInstance().getUserInfo()
        FrescoUtils.loadImage(
            _binding.sdvHead,
            currentUser?.show_avatars,
            35.0f, 35.0f
        )

        _binding.tvNickname.text = currentUser?.name

        _binding.ivIdentifyBiaoshi.setImageResource(
            R.drawable.icon_bozhu_biaoshi_small_1
        )
        // The badge drawable is set, but the view is hidden right after, so it does not show here.
        _binding.ivIdentifyBiaoshi.visibility = View.GONE

        _binding.tvTitle.text = article.title

        _binding.tvTime.text = getPublishTimeText()

        // This line is only ever made visible, never hidden again; topics named A and B render as
        // "#A #B".
        if (!article.topics.isNullOrEmpty()){
            _binding.tvTopics.setVisible()
            _binding.tvTopics.text =
                TextJoinUtils.join(
                    article.topics!!.map {
                        "#${it.name}"
                    },
                    " "
                )
        }

        // The body is loaded 10 ms later through AsyncUtil rather than in this pass.
        AsyncUtil.postDelayed({
            _binding.articleWebView.loadContent(article.content)
        },10)
    }

    @SuppressLint("SimpleDateFormat")
    private fun getPublishTimeText(): String {
        try {
            val dateFormat = SimpleDateFormat("MM-dd HH:mm")
            val date = dateFormat.format(Calendar.getInstance().time)
            return "发布于 $date"
        } catch (e: Exception) {
        }
        return ""
    }
}
