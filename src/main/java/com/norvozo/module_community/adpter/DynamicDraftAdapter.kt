/*
 * Binds draft items to list rows through a view-binding item holder, showing text, a cover image,
 * an optional GP number block, a type tag and a save-time line. The adapter passes -1 as its
 * layout id because onCreateDefViewHolder inflates the binding itself, and convert hands each item
 * to BaseItemHolder.bind. All per-row decisions happen in bind, driven by dynamicType, the
 * attachment's url and size, isGpNumber and jobCount. The withDelIcon flag is shared by every row
 * and only takes effect when a row is bound.
 */
package com.norvozo.module_community.adpter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.setGone
import app.util.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.CommunityLayoutItemDynamicDraftBinding
import com.norvozo.module_community.utils.DateUtils
import com.norvozo.util_base_module.utils.ScreenUtils
import com.tool.common.fresco.util.FrescoUtils
import com.tool.common.util.MediaBitmapUtils
import model.DraftItem

class DynamicDraftAdapter(data: MutableList<DraftItem>?) :
    BaseQuickAdapter<DraftItem, BaseViewHolder>(-1, data) {

    /**
     * Read only inside bind, so a change shows on rows already on screen only after they are bound
     * again, for example through notifyDataSetChanged.
     */
    var withDelIcon = true

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding =
            CommunityLayoutItemDynamicDraftBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseItemHolder(binding)
    }

    override fun convert(holder: BaseViewHolder, item: DraftItem) {
        // The cast holds because onCreateDefViewHolder returns a BaseItemHolder for every view
        // type.
        val itemHolder=holder as BaseItemHolder
        itemHolder.bind(item)
    }

    inner class BaseItemHolder(private val binding: CommunityLayoutItemDynamicDraftBinding) :
        BaseViewHolder(binding.root) {

        /**
         * Computed once per holder, so each cover is requested at a third of the screen width;
         * with a 1080 px screen that is 360 px.
         */
        private val itemCoverWidth = ScreenUtils.getScreenWidth() / 3
        @SuppressLint("SetTextI18n")
        fun bind(item: DraftItem) {
            var showContent = item.content ?: ""
            if (showContent.isEmpty()) {
                // 无文字内容时去掉HTML标签显示正文
                val htmlRegex = "<[/x20]{0,2}[a-zA-Z/][^>]*>".toRegex()
                // Any run from '<' up to the next '>' that the regex matches is dropped, so "<p>Hi
                // <b>there</b></p>" becomes "Hi there"; a null htmlContent leaves the text empty,
                // which hides the view.
                showContent = item.htmlContent?.replace(htmlRegex, "") ?: ""
            }
            binding.tvContent.text=showContent
            binding.tvContent.visibility = if(showContent.isNotEmpty()) View.VISIBLE else View.GONE
            //文章类型使用默认文章封面占位图
            val dynamicType = item.dynamicType
            if(dynamicType!=4){
                FrescoUtils.setPlaceholderImage(binding.root.context, binding.sdvPic, R.color.color_FFF0F0F0)
            }else{
                FrescoUtils.setPlaceholderImage(binding.root.context, binding.sdvPic, R.mipmap.dynamic_default_article_cover_img)
            }
            //文章无封面时按默认4:3比例显示默认封面，否则按封面实际宽高比显示
            val dynamicResourceAttachment = item.resourceAttachment
            // An article with no attachment or an empty url gets a fixed 4:3 box, and an empty url
            // is loaded so only the article placeholder shows; at 360 px wide the request is 360 ×
            // 270.
            if(dynamicType==4&&(dynamicResourceAttachment==null||TextUtils.isEmpty(dynamicResourceAttachment.url))){
                val layoutParams = (binding.sdvPic.layoutParams as ConstraintLayout.LayoutParams)
                layoutParams.dimensionRatio="H,4:3"
                FrescoUtils.loadImage(binding.sdvPic,"",itemCoverWidth,itemCoverWidth*3/4)
            }else{
                // When the layout params are not ConstraintLayout params, no ratio is set and no
                // image is loaded on this path.
                if (binding.sdvPic.layoutParams is ConstraintLayout.LayoutParams) {
                    val layoutParams: ViewGroup.LayoutParams = binding.sdvPic.layoutParams
                    // Missing width or height is passed as 0; the two returned entries become the
                    // width:height of dimensionRatio and scale the requested height, so a result
                    // of [3, 4] at 360 px wide requests 480 px.
                    val realPercentArray = MediaBitmapUtils.computeScalePercent(
                        (item.resourceAttachment?.width ?: 0), item.resourceAttachment?.height ?: 0, 0.75f, 1.34f,
                        intArrayOf(4, 3)
                    )
                    (layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                        "H," + realPercentArray[0] + ":" + realPercentArray[1]
                    FrescoUtils.loadImage(
                        binding.sdvPic,
                        item.resourceAttachment?.url, itemCoverWidth, itemCoverWidth * realPercentArray[1] / realPercentArray[0]
                    )
                }
            }
            //是否显示GP号信息
            if(item.isGpNumber) {
                binding.layoutGpNumber.setVisible()
                FrescoUtils.loadAvatar(binding.sdvHeadGpNumber, item.gpNumberAvatar,17f,17f)
                binding.tvGpNumberName.text=item.gpNumberName
                binding.ivGpNumberTag.setImageResource(R.drawable.icon_blue_v_biaoshi)
                binding.ivGpNumberTag.setVisible()
            }else{
                binding.layoutGpNumber.setGone()
            }
            //是否显示类型标识（视频/文章/关联职位）
           if(dynamicType==3||dynamicType==4||(item.jobCount?:0)>0){
               binding.ivTypeTag.setVisible()
               //设置类型
               if(dynamicType==3){
                   binding.ivTypeTag.setImageResource(R.mipmap.dynamic_icon_video_2)
               }else if(dynamicType==4){
                   binding.ivTypeTag.setImageResource(R.mipmap.dynamic_icon_article)
               }else{
                   //关联职位
                   binding.ivTypeTag.setImageResource(R.mipmap.dynamic_icon_association_job_biaoshi)
               }
           }else{
               binding.ivTypeTag.setGone()
           }

            binding.ivDelete.visibility = if(withDelIcon)View.VISIBLE else View.GONE
            val dateDesc = DateUtils.formatRelativeTime(item.saveTime) + "保存"
            val userName = if (item.isGpNumber)
                // For GP entries the save text becomes the nickname, a middle dot, then the
                // relative time followed by the save suffix.
                item.gpNumberNickname+"·"+ dateDesc
            else
                dateDesc
            binding.tvSaveInfo.text = userName
        }

    }

}
