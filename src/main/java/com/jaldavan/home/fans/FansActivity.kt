/*
 * Shows the fans list in a pull-to-refresh RecyclerView. onCreate sets up the status bar, list,
 * empty view and refresh header and footer. It then shows the loading callback and asks the
 * ProfileMsgPresenter to load, and the presenter answers through the FavoriteListView callbacks. A
 * refresh replaces the adapter data, a load-more appends to it, and each result ends the matching
 * refresh-layout animation.
 */
package com.jaldavan.home.fans

import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import app.databinding4.RecyclerRefreshBinding
import app.loading.LoadingActivity
import app.user.presenter.FavoriteListView
import app.user.presenter.ProfileMsgPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.jaldavan.base.loadsir.LoadingCallback
import com.jaldavan.base.viewmodel.BaseViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

import I5.StatusBarSettings as ImmersionBar

import adapter.NoticeAdapter

import refresh.FansRefreshListener

/**
 * 粉丝列表
 */
@Route(path = "/home/fans")
open class FansActivity : LoadingActivity<RecyclerRefreshBinding, BaseViewModel<*>>(), FavoriteListView {
    /**
     * Assigned in onCreate; the list callbacks all use it, so none may run before onCreate.
     */
    lateinit var adapter: NoticeAdapter

    final override fun showList(
        list: ArrayList<Any>, isRefresh: Boolean
    ) {
        // isRefresh chooses between replacing and appending; finishLoadMore(true) reports the page
        // as loaded successfully.
        if (isRefresh) {
            adapter.setList(list)
            showSuccess()
            (binding as RecyclerRefreshBinding).refreshLayout.finishRefresh()
        } else {
            adapter.addData(list)
            showSuccess()
            (binding as RecyclerRefreshBinding).refreshLayout.finishLoadMore(true)
        }
    }

    /**
     * Refresh and load-more are both finished, since either may be running when the empty result
     * arrives.
     */
    final override fun showEmpty() {
        showSuccess()
        (binding as RecyclerRefreshBinding).refreshLayout.finishRefresh()
        (binding as RecyclerRefreshBinding).refreshLayout.finishLoadMore(true)
        adapter.setList(null)
        adapter.notifyDataSetChanged()
    }

    /**
     * Only ends the load-more animation; the adapter data stays as it was.
     */
    final override fun retry() {
        (binding as RecyclerRefreshBinding).refreshLayout.finishLoadMore()
    }

    final override fun onRetry() {

    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val NoCompat = ImmersionBar.p(this)
        NoCompat.d()
        NoCompat.n(true)
        NoCompat.i(2131100596)
        NoCompat.j(0.2f, true)
        NoCompat.g()
        (binding as RecyclerRefreshBinding).recyclerView.setHasFixedSize(true)
        (binding as RecyclerRefreshBinding).recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = NoticeAdapter(3)
        (binding as RecyclerRefreshBinding).recyclerView.adapter = adapter

        // The empty view is inflated only when the adapter has a RecyclerView, read after the adapter is
        // attached to the RecyclerView.
        val recyclerView = adapter.recyclerViewOrNull
        if (recyclerView != null) {
            // Inflated against the RecyclerView with attach false, so it gets that parent's layout
            // params without being added to it.
            val emptyView = LayoutInflater.from(recyclerView.context)
                .inflate(2131558848, recyclerView, false)
            adapter.setEmptyView(emptyView)
        }

        (binding as RecyclerRefreshBinding).refreshLayout.setRefreshHeader((ClassicsHeader(this, null)))
        (binding as RecyclerRefreshBinding).refreshLayout.setRefreshFooter((ClassicsFooter(this, null)))

        val layout = (binding as RecyclerRefreshBinding).refreshLayout
        // The same listener type is set as refresh listener and load-more listener, two separate
        // instances.
        val refreshListener = FansRefreshListener(this)
        layout.setOnRefreshListener { refreshListener.onRefresh() }
        layout.setOnLoadMoreListener(FansRefreshListener(this))
        // The load state is attached to the refresh layout before the loading callback is shown,
        // and both come before initModel starts the load.
        setLoadSir(layout)
        loadService?.showCallback(LoadingCallback::class.java)

        (viewModel as ProfileMsgPresenter).initModel()
    }

    final override fun getLayoutId(): Int = 2131558465

    companion object {
        @JvmField
        val INITIAL_PAGE = 0
    }

    /**
     * The ProfileMsgPresenter cast in onCreate relies on this returning that type;
     * ViewModelProviders keeps one instance per activity across configuration changes.
     */
    final override fun createViewModel(): BaseViewModel<*> {
        return ViewModelProviders.of(this).get(ProfileMsgPresenter::class.java)
    }
}
