package app.widget.core;

import androidx.annotation.NonNull;

public class NoOpCallback implements AdCallback {

    public NoOpCallback(@NonNull PayController request) {
    }

    @Override
    public void onResponse(AdRequest adRequest, AdResult2 adResult) {

    }

    @Override
    public void onResponse(AdRequest adRequest, AdError3 error, AdListener exception) {

    }
}
