/*
 * A bottom sheet that lists label and code pairs. setActions replaces the pairs and the optional
 * title, then refreshes the list. Tapping a row dismisses the sheet and hands that row's code to
 * the listener. DynamicActionDialog builds its menu on this class.
 */
package com.norvozo.module_community.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvozo.module_community.databinding.DialogDynamicCommentMoreActionBinding
import com.norvozo.module_community.databinding.DynamicCommentMoreActionItemBinding

/** A bottom list of actions; tapping one closes the list and hands its code to the listener. */
open class DynamicMoreActionDialog(context: Context) : Dialog(context) {

    private val binding = DialogDynamicCommentMoreActionBinding.inflate(LayoutInflater.from(context))
    /**
     * Stays empty until setActions is called, so the list shows no rows before then.
     */
    private var actions: List<Pair<String, Int>> = emptyList()
    private var listener: ((Int?) -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = actions.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                DynamicCommentMoreActionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                DynamicCommentMoreActionItemBinding.bind(holder.itemView).tvContent.text = actions[position].first
                // The click reads bindingAdapterPosition when the tap happens, not the position
                // from binding, so a row that has moved still reports its current pair.
                holder.itemView.setOnClickListener {
                    // The sheet is dismissed before the listener runs, so the listener is free to
                    // open another dialog.
                    dismiss()
                    listener?.invoke(actions[holder.bindingAdapterPosition].second)
                }
            }
        }
    }

    /** The actions shown, each a label and its code, under an optional title. */
    fun setActions(title: CharSequence?, list: List<Pair<String, Int>>) {
        binding.tvContent.text = title
        // The title row is hidden when the title is null or empty.
        binding.tvContent.visibility = if (title.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        actions = list
        // The whole list was replaced, so every row is rebound.
        binding.recycler.adapter?.notifyDataSetChanged()
    }

    fun setOnItemSelectedListener(l: (Int?) -> Unit) {
        listener = l
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This window placement is applied in onCreate, which runs on the first show.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
