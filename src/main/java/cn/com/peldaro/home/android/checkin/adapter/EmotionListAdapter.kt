/*
 * Binds each CheckInEmotionInfo to a fixed item layout, showing its emotion name as text and its
 * icon URL in a SimpleDraweeView.
 */
package cn.com.peldaro.home.android.checkin.adapter

import android.widget.TextView
import cn.com.peldaro.home.android.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.tool.common.checkin.entity.CheckInEmotionInfo

class EmotionListAdapter : BaseQuickAdapter<CheckInEmotionInfo, BaseViewHolder>(R.layout.home_layout_item_check_in_emotion) {
    override fun convert(holder: BaseViewHolder, item: CheckInEmotionInfo) {
        val sdEmothion = holder.getView<SimpleDraweeView>(R.id.sdv_check_in_emotion)
        holder.getView<TextView>(R.id.tv_check_in_emotion).text = item.emotionTypeName
        // setImageURI takes the URL string directly and loads it into the drawee.
        sdEmothion.setImageURI(item.emotionIconUrl)
    }


}
