package com.branelor.materials.documents.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.R

/** One "no documents" row after the documents list, shown while [showEmptyState] is on. */
class EmptyStateAdapter : RecyclerView.Adapter<EmptyStateAdapter.EmptyViewHolder>() {

    private var showing = false

    fun showEmptyState(show: Boolean) {
        if (show == showing) return
        showing = show
        if (show) notifyItemInserted(0) else notifyItemRemoved(0)
    }

    override fun getItemCount(): Int = if (showing) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.documents_list_item, parent, false)
        return EmptyViewHolder(view)
    }

    override fun onBindViewHolder(holder: EmptyViewHolder, position: Int) {
        holder.itemView.requireViewById<TextView>(R.id.tv_document_name).setText(R.string.documents_empty_results)
        holder.itemView.requireViewById<android.view.View>(R.id.iv_document_icon).visibility = android.view.View.GONE
        holder.itemView.requireViewById<android.view.View>(R.id.iv_document_options).visibility = android.view.View.GONE
    }

    class EmptyViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view)
}
