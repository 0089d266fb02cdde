/*
 * Loads the saved profile text into the edit field as soon as the screen opens. A counter under
 * the field tracks its length. Save posts the current text and closes the screen only when the
 * response passes handleResponse. Both requests turn errors into responses, so failures end up in
 * the same doOnNext path.
 */
package cn.com.peldaro.home.android.mine

import android.annotation.SuppressLint
import androidx.core.widget.doAfterTextChanged
import cn.com.peldaro.home.android.databinding.MineActivityPersonProfileEditBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.tool.common.base.BaseActivity
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import com.tool.common.util.ToastUtils
import community.api.CommunityApi
import com.tool.common.util.optional.ValueConsumer
import param.ProfileSettingParam

/**
 * Edits the profile text of my home page: loads it (op 7056), saves it (op 7055) and closes.
 */
@Route(path = "/PersonProfileEditActivity/service")
class PersonProfileEditActivity : BaseActivity() {

    /**
     * Lazy, so the view is inflated on first use, which is the setContentView call.
     */
    private val binding by lazy { MineActivityPersonProfileEditBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.commonTitleView.leftIconClickAction = ValueConsumer { finish() }
        // Runs after every change, including the setText from the load, so the counter matches the
        // loaded text.
        binding.etProfile.doAfterTextChanged { showCount() }
        binding.tvSave.setOnClickListener { save() }
        // If the load fails, the field stays as it was and the user can still type and save.
        CommunityApi.getPersonProfileUserDesc()
            .applySchedulers()
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext { if (it.handleResponse()) binding.etProfile.setText(it.body()?.data) }
            .subscribe()
    }

    @SuppressLint("SetTextI18n")
    private fun showCount() {
        // Shows the current length over MAX_LENGTH, for example 37/100. MAX_LENGTH is used only
        // for this label here.
        binding.tvCount.text = "${binding.etProfile.text?.length ?: 0}/$MAX_LENGTH"
    }

    private fun save() {
        showLoading()
        // Sends only userDesc; the other fields of ProfileSettingParam stay at their defaults.
        CommunityApi.postProfileSetting(ProfileSettingParam().apply { userDesc = binding.etProfile.text.toString() })
            .applySchedulers()
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext {
                // Hidden before the check, so a failed save also clears the loading state and
                // keeps the screen open.
                hideLoading()
                if (it.handleResponse()) {
                    ToastUtils.showToast("保存成功")
                    finish()
                }
            }
            .subscribe()
    }

    companion object {
        const val MAX_LENGTH = 100
    }
}
