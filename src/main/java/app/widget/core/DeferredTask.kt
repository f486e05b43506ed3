/*
 * Starts an update check and, only on success, logs and sets isLoaded on the ThemeListLoader to
 * true. A failure is only logged, so isLoaded keeps whatever value it had.
 */
package app.widget.core

class DeferredTask(val target: ThemeListLoader) : Runnable {
    override fun run() {
        UpdateChecker.checkUpdate(StringDecoder.decode(""), object : UpdateCheckCallback {
            override fun onSuccess() {
                AppLog2.logErrorChunked(
                    StringDecoder.decode(""), StringDecoder.decode("")
                )
                target.isLoaded = true
            }

            override fun onFail(code: Int, message: String?) {
                AppLog2.logErrorChunked(
                    StringDecoder.decode(""), StringDecoder.decode("")
                )
            }
        }, true)
    }
}
