/*
 * Callback that receives a LottieComposition result.
 */
package app.widget.core;

import com.airbnb.lottie.LottieComposition;

public interface ResultCallback4 {
    void onResult(LottieComposition parseContext);
}
