/*
 * A load-more footer for SwipeRecyclerView. The list calls the LoadMoreView state methods, and
 * each one sets the footer's visibility, the spinner and the message text. A tap anywhere on the
 * footer calls the listener stored by setmLoadMoreListener, which is separate from the one passed
 * to onWaitToLoadMore.
 */
package com.dl.niuniu.small.widget.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.dl.niuniu.small.R
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * The footer of a list that loads more: a spinner while loading, a message when the list ends or
 * fails, and a tap on it asks its listener for the next page.
 */
class DefineLoadMoreView(context: Context) : LinearLayout(context), SwipeRecyclerView.LoadMoreView,
    View.OnClickListener {

    private val progressBar: ProgressBar
    private val messageView: TextView
    private var mLoadMoreListener: SwipeRecyclerView.LoadMoreListener? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        // The footer stays hidden until one of the state callbacks shows it.
        visibility = GONE
        // 14 dp converted to pixels: at density 3 this is 42 px above and below.
        val padding = (resources.displayMetrics.density * 14).toInt()
        setPadding(0, padding, 0, padding)
        // Inflates the layout into this LinearLayout itself, so the two lookups below find the
        // layout's children. The lookups throw if either id is missing.
        inflate(context, R.layout.x_recycler_view_load_more, this)
        progressBar = findViewById<ProgressBar>(R.id.progress_bar)!!
        messageView = findViewById<TextView>(R.id.tv_load_more_message)!!
        setOnClickListener(this)
    }

    fun setLoadViewColor(colorStateList: ColorStateList) {
        progressBar.indeterminateTintList = colorStateList
    }

    fun setmLoadMoreListener(listener: SwipeRecyclerView.LoadMoreListener) {
        // This listener is used only by taps on the footer.
        mLoadMoreListener = listener
    }

    override fun onLoading() {
        visibility = VISIBLE
        progressBar.visibility = VISIBLE
        messageView.visibility = VISIBLE
        messageView.setText(R.string.x_recycler_load_more_message)
    }

    override fun onLoadFinish(dataEmpty: Boolean, hasMore: Boolean) {
        // With no more pages, the message tells an empty list apart from a finished one. With more
        // pages, the footer goes INVISIBLE, keeping its height but hiding it.
        if (!hasMore) {
            visibility = VISIBLE
            progressBar.visibility = GONE
            messageView.visibility = VISIBLE
            messageView.setText(if (dataEmpty) R.string.x_recycler_data_empty else R.string.x_recycler_more_not)
        } else {
            visibility = INVISIBLE
        }
    }

    /**
     * The listener passed in is not kept; a tap uses only the one given to setmLoadMoreListener.
     */
    override fun onWaitToLoadMore(loadMoreListener: SwipeRecyclerView.LoadMoreListener?) {
        visibility = VISIBLE
        progressBar.visibility = GONE
        messageView.visibility = VISIBLE
        messageView.setText(R.string.x_recycler_click_load_more)
    }

    override fun onLoadError(errorCode: Int, errorMessage: String?) {
        visibility = VISIBLE
        progressBar.visibility = GONE
        messageView.visibility = VISIBLE
        // A null errorMessage leaves the message blank while the footer stays visible.
        messageView.text = errorMessage
    }

    override fun onClick(v: View?) {
        // The footer is clickable in every state, including while loading or after the end, so
        // each tap asks for a page when a listener is set.
        mLoadMoreListener?.onLoadMore()
    }
}
