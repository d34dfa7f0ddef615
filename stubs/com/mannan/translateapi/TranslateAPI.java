// Stand-in for TranslateAPI (a client of an online translation service). No translation server
// is reached here. The answer is worked out on a background thread and delivered on the main
// thread, as the real library's AsyncTask does:
//   - text that is null, empty or blank: onFailure("No text to translate.");
//   - source and target language the same: onSuccess(text) unchanged;
//   - otherwise: onSuccess("[" + langTo + "] " + text), e.g. "hello" from "en-IN" to "hi"
//     answers "[hi] hello".
package com.mannan.translateapi;

import android.os.Handler;
import android.os.Looper;

public class TranslateAPI {

    private final String langFrom;
    private final String langTo;
    private final String text;

    public TranslateAPI(String langFrom, String langTo, String text) {
        this.langFrom = langFrom;
        this.langTo = langTo;
        this.text = text;
    }

    public void setTranslateListener(TranslateListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            if (text == null || text.trim().isEmpty()) {
                mainHandler.post(() -> listener.onFailure("No text to translate."));
                return;
            }
            String result = langTo == null || langTo.equalsIgnoreCase(langFrom)
                    ? text
                    : "[" + langTo + "] " + text;
            mainHandler.post(() -> listener.onSuccess(result));
        }, "TranslateAPI").start();
    }

    public interface TranslateListener {

        void onSuccess(String translatedText);

        void onFailure(String errorText);
    }
}
