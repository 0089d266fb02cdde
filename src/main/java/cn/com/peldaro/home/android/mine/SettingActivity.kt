/*
 * Builds the privacy switch list from the user's own tab data. That load fills saved and only then
 * adds the two rows, so nothing shows when it fails. Each row's switch reads its state from saved.
 * Each toggle posts one setting through saveSwitch. A success records the new value in saved; a
 * refusal flips the switch back without posting again.
 */
package cn.com.peldaro.home.android.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldaro.home.android.databinding.ActivitySettingBinding
import cn.com.peldaro.home.android.databinding.PrivacySwitchItemViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tool.common.base.BaseActivity
import com.tool.common.net.NetApi
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import community.api.CommunityApi
import param.ProfileSettingParam
import session.UserSession

/**
 * Settings: privacy switches (may others see my follows / my fans, op 7055) and log out.
 */
@Route(path = "/SettingActivity/service")
class SettingActivity : BaseActivity() {

    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivitySettingBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvTitle.text = "设置"
        binding.ivBack.setOnClickListener { finish() }
        // Logging out is left entirely to UserSession.
        binding.tvQuit.setOnClickListener { UserSession.logout(this) }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        // Starts empty; rows appear only once the saved choices are known.
        val adapter = SwitchAdapter(mutableListOf())
        binding.recycler.adapter = adapter
        // The saved choices come with my own page (op 8006): the lists' canShowList.
        NetApi.getMyTab()
            .applySchedulers()
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext {
                // A failed load leaves the list empty, so no switch can show a wrong state.
                if (!it.handleResponse()) return@doOnNext
                // Only cells whose dataId is follow or fans are used. A missing canShowList counts
                // as public (true).
                it.body()?.data?.communityData?.forEach { cell ->
                    when (cell.dataId) {
                        "follow" -> saved["showFollow"] = cell.canShowList ?: true
                        "fans" -> saved["showFans"] = cell.canShowList ?: true
                    }
                }
                // Row order is follows, then fans; each pair holds the setting key and the label.
                adapter.setList(mutableListOf("showFollow" to "公开我的关注列表", "showFans" to "公开我的粉丝列表"))
            }
            .subscribe()
    }

    /** The saved choice of each switch, by its setting key. */
    private val saved = HashMap<String, Boolean>()

    /**
     * Maps on to 1 and off to 0. saved changes only after a successful response; on failure onFail
     * runs and saved keeps the old value.
     */
    private fun saveSwitch(key: String, on: Boolean, onFail: () -> Unit) {
        val value = if (on) "1" else "0"
        // Only one field is set per request. Any key other than showFollow goes to showFans.
        val param = ProfileSettingParam().apply { if (key == "showFollow") showFollow = value else showFans = value }
        CommunityApi.postProfileSetting(param)
            .applySchedulers()
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext { if (it.handleResponse()) saved[key] = on else onFail() }
            .subscribe()
    }

    /**
     * Inner, so rows can read saved and call saveSwitch on the activity.
     */
    private inner class SwitchAdapter(data: MutableList<Pair<String, String>>) :
        BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(-1, data) {

        /**
         * The layout id -1 is never inflated by the adapter; the row comes from the binding, which
         * is kept in the tag for convert.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val item = PrivacySwitchItemViewBinding.inflate(LayoutInflater.from(context), parent, false)
            return BaseViewHolder(item.root).apply { itemView.tag = item }
        }

        override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
            val itemBinding = holder.itemView.tag as PrivacySwitchItemViewBinding
            itemBinding.tvContent.text = item.second
            // The listener is removed before setting isChecked, so binding a recycled row does not
            // post a setting.
            itemBinding.switchBtn.setOnCheckedChangeListener(null)
            // A key with no saved value shows as on.
            itemBinding.switchBtn.isChecked = saved[item.first] ?: true
            itemBinding.switchBtn.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
                    // A refused change flips the switch back.
                    saveSwitch(item.first, checked) {
                        // The listener is detached around the revert so flipping back does not
                        // post again. It is an object rather than a lambda so it can put itself
                        // back with this.
                        button.setOnCheckedChangeListener(null)
                        button.isChecked = !checked
                        button.setOnCheckedChangeListener(this)
                    }
                }
            })
        }
    }
}
