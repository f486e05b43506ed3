/*
 * Fetches the module list over the network and reports to the presenter's view. A non-empty list
 * goes to onModulesLoaded; a network error, a null body, null data or an empty data list all go to
 * onLoading.
 */
package app.widget.core

import com.dl.niuniu.small.widget.bean.ModuleDataList

class ModuleListLoader(view: ModuleHostView?) : BasePresenter<ModuleHostView?>(view) {
    fun loadModuleList() {
        NetClient.getInstance().sendRequest(
            StringDecoder.decode(""),
            null as RequestParams?,
            object : NetworkCallback<Any?>() {
                override fun onError(e: NetworkError?) {
                    // The safe call skips the view callback when handler is null.
                    this@ModuleListLoader.handler?.onLoading()
                }

                override fun onSuccess(o: Any?) {
                    // The response is cast to ModuleDataList, the class passed to sendRequest.
                    val moduleDataList =
                        o as ModuleDataList?
                    if (moduleDataList == null || moduleDataList.data == null || moduleDataList.data.isEmpty()) {
                        this@ModuleListLoader.handler?.onLoading()
                        return
                    }
                    this@ModuleListLoader.handler?.onModulesLoaded(moduleDataList)
                }
            }, ModuleDataList::class.java, true
        )
    }
}
