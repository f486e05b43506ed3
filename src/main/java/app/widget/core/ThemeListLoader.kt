/*
 * Requests the theme list and reports to the handler: onThemesLoaded for a non-empty list,
 * onLoadFinished for errors, null results or empty data.
 */
package app.widget.core

import com.dl.niuniu.small.widget.bean.ThemeDataList

class ThemeListLoader(themeCallback: ThemeCallback?) : BasePresenter<ThemeCallback>(themeCallback) {
    var isLoaded = false

    fun loadThemes() {
        NetClient.getInstance().sendRequest(
            StringDecoder.decode(""), null, object : NetworkCallback<Any?>() {
            override fun onError(error: NetworkError?) {
                handler?.onLoadFinished()
            }

            override fun onSuccess(result: Any?) {
                if (result != null) {
                    (result as ThemeDataList).data?.let {
                        if (it.isNotEmpty()){
                            handler?.onThemesLoaded(result)
                            // Returning skips onLoadFinished, so a response reaches the handler
                            // once at most.
                            return
                        }
                    }
                }
                handler?.onLoadFinished()
            }
        }, ThemeDataList::class.java, true
        )
        // While isLoaded is false, a DeferredTask is also posted on the main handler one second
        // later, whatever the request returns.
        if (!isLoaded) {
            AppInitializer.Holder.INSTANCE.mainHandler.postDelayed(DeferredTask(this), 1000)
        }
    }
}
