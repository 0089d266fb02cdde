/*
 * Lets the user pick an emotion for the check-in from a three-column grid in a centered dialog. In
 * init, the given list is loaded into an EmotionListAdapter, and each tap looks up the tapped item
 * and passes it to the consumer.
 */
package cn.com.peldaro.home.android.checkin.dialog

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.peldaro.home.android.checkin.adapter.EmotionListAdapter
import cn.com.peldaro.home.android.databinding.LayoutSignInEmotionListDialogBinding
import com.norvozo.ui_base_module.dialog.CenteredDialog
import com.tool.common.checkin.entity.CheckInEmotionInfo
import com.tool.common.util.optional.ValueConsumer

/** The emotions to check in with; a tap hands the emotion on and leaves the dialog open until the host closes it. */
class SignInEmotionListDialog(
    activity: Activity,
    emotionList: List<CheckInEmotionInfo>?,
    onClickEmotionAction: ValueConsumer<CheckInEmotionInfo?>?
) : CenteredDialog(activity) {

    private val binding = LayoutSignInEmotionListDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.titleText.text = "今天心情如何？"
        val adapter = EmotionListAdapter()
        adapter.setList(emotionList)
        // The item is looked up by position when the tap happens. A null consumer makes taps do
        // nothing, and nothing here dismisses the dialog.
        adapter.setOnItemClickListener { _, _, position -> onClickEmotionAction?.accept(adapter.getItem(position)) }
        // Three emotions per row.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
    }
}
