/*
 * Toggles the tapped tag's checked state, updates the host's selected-tag list and count badge,
 * then reloads playlets. While CommonHelpers.g() returns true or no tag is bound, nothing happens.
 */
package app.ui.list

import android.view.View

class TagToggleListener(private val holder: TagViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        if (com.bumptech.glide.CommonHelpers.g()) {
            return
        }
        holder.tag?.let { tag ->
            holder.listener.host.apply {
                tag.isChecked = !tag.isChecked
                // Every tag row is redrawn so that its checked appearance matches the new state.
                tagAdapter.notifyDataSetChanged()
                if (!tag.isChecked) {
                    // 删除
                    viewModel.selectedTags.find { it.item_id.equals(tag.item_id) }?.let { viewModel.selectedTags.remove(it) }
                } else {
                    // 添加
                    viewModel.addSelectedTag(tag)
                }
                // With at least one selection the count replaces the icon, for example 3 selected
                // shows "3"; with none, only the icon shows.
                if (viewModel.selectedTags.size > 0) {
                    binding.titleView.text = viewModel.selectedTags.size.toString()
                    binding.titleView.visibility = View.VISIBLE
                    binding.iconView.visibility = View.GONE
                } else {
                    binding.iconView.visibility = View.VISIBLE
                    binding.titleView.visibility = View.GONE
                }
                // The loader is shown and the playlets reloaded only after the selection has been
                // updated.
                showLoading()
                viewModel.reloadPlaylets()
            }
        }
    }
}
