/*
 * Lets the user speak in one of two chosen languages, translates the recognised text into the
 * other language with TranslateAPI, shows the result, and keeps each translation in a history
 * database listed newest first. The two language labels hold display names. readSourceLanguage and
 * readTargetLanguage turn those names into language codes just before a microphone tap starts the
 * platform speech activity with startActivityForResult. onActivityResult takes the best match and
 * requests a translation. On success, a worker thread steps a progress value to 100 and posts each
 * step to the main looper, and only the last post writes the history row and rebuilds the list.
 * Most taps share one lastClickTime debounce window, and a back press runs the banner and
 * interstitial ad flow before the screen finishes.
 */
package com.cyreno.neonkeyboard.ledkeyboard

import android.app.Dialog
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.ayoubfletcher.consentsdk.ConsentSDK
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.mannan.translateapi.TranslateAPI
import com.cyreno.neonkeyboard.ledkeyboard.binding.DeleteDialogBinding
import com.cyreno.neonkeyboard.ledkeyboard.binding.LanguageFirstDialogBinding
import com.cyreno.neonkeyboard.ledkeyboard.binding.LanguageSecondDialogBinding
import com.cyreno.neonkeyboard.ledkeyboard.binding.ProgressDialogBinding
import com.cyreno.neonkeyboard.ledkeyboard.binding.VoiceTranslateBinding
import com.cyreno.neonkeyboard.ledkeyboard.history.HistoryDatabase
import com.cyreno.neonkeyboard.ledkeyboard.model.HistoryItem
import com.cyreno.neonkeyboard.ledkeyboard.model.LanguageItem
import com.cyreno.neonkeyboard.ledkeyboard.utils.AdManager
import com.cyreno.neonkeyboard.ledkeyboard.voicehistory.VoiceHistoryAdapter
import es.dmoral.toasty.Toasty
import lang.picker.ui.adapter.FirstLanguageAdapter
import lang.picker.ui.adapter.SecondLanguageAdapter
import lang.picker.ui.listener.FirstLanguageClickListener
import lang.picker.ui.listener.SecondLanguageClickListener
import voice.translate.language.listener.ItemActionListener
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.Random

/**
 * Acts as its own listener for the speech recogniser, both language pickers and the history rows.
 * The RecognitionListener callbacks have empty bodies, so recognised speech reaches this screen
 * only through onActivityResult, and picker and row taps arrive as positions into the lists built
 * here.
 */
class VoiceTranslateActivity : AppCompatActivity(), RecognitionListener, SecondLanguageClickListener,
    FirstLanguageClickListener, ItemActionListener {
    /**
     * The translating dialog. showProgressDialog creates a new one on each call, and it is
     * dismissed by the last progress post or by onFailure. It is lateinit, so it must not be
     * dismissed before showProgressDialog has run once.
     */
    lateinit var progressDialog: Dialog
    // android-all still has Activity.setProgress(int), which the SDK no longer shows.
    @set:JvmName("setTranslationProgress")
    var progress = 0
    /**
     * Minimum gap in milliseconds between two accepted taps. All guarded controls share
     * lastClickTime, so one tap blocks every other guarded control as well. For example, after a
     * language tap at elapsedRealtime 10000, a microphone tap at 11000 is ignored because 1000 <
     * 1500, and a tap at 11600 is accepted.
     */
    val clickDelay = 1500
    /**
     * Starts at 0, so the first guarded tap passes as soon as elapsedRealtime is past clickDelay.
     * Each accepted tap stores the current elapsedRealtime here.
     */
    private var lastClickTime: Long = 0

    /**
     * Inflated again by every showDeleteDialog call. Only the most recent delete dialog is
     * reachable through it.
     */
    lateinit var deleteDialogBinding: DeleteDialogBinding
    /**
     * Assigned first thing in onCreate. Every handler, callback and posted runnable reaches the
     * screen's views through it.
     */
    lateinit var bindingVoice: VoiceTranslateBinding

    /**
     * Created in onCreate with this activity as its listener, and destroyed in onStop.
     */
    lateinit var speech: SpeechRecognizer
    /**
     * Passed to speech.startListening when the request made with permissionRequestCode is granted.
     */
    lateinit var recognizerIntent: Intent
    /**
     * Holds either a display name, written by onSourceLanguageClick, or a code, written by
     * readSourceLanguage. Both microphone handlers and onActivityResult call readSourceLanguage
     * first, so the recogniser and TranslateAPI receive the code form.
     */
    var sourceLanguage: String? = null
        private set
    /**
     * Same two forms as sourceLanguage: a display name from onClick, or a code from
     * readTargetLanguage, which runs before each use.
     */
    var targetLanguage: String? = null
        private set
    /**
     * Platform progress dialog created in onCreate. The last post of each translation calls
     * dismiss on it.
     */
    lateinit var progressBar: ProgressDialog
    /**
     * Created in onCreate. Rows are added by insertHistory, removed by deleteHistory, and read
     * back through allHistory.
     */
    lateinit var SpeechHistoryDB: HistoryDatabase
    /**
     * Replaced by refreshHistory with the database rows sorted newest first. Positions from the
     * adapter's share, copy and delete callbacks index into this list, so it must match what the
     * RecyclerView shows.
     */
    lateinit var speechHistoryList: ArrayList<HistoryItem>
    /**
     * Rebuilt on every refreshHistory call around the new list, with this activity as its
     * listener.
     */
    lateinit var HistoryVoiceListAdapter: VoiceHistoryAdapter

    /**
     * Reassigned by both load functions with the same names, so its contents do not depend on
     * which dialog opened last.
     */
    lateinit var languageList: Array<String>

    /**
     * Rebuilt on every opening of the first dialog. The positions passed to onSourceLanguageClick
     * index into it.
     */
    lateinit var newList: ArrayList<LanguageItem>
    /**
     * Rebuilt on every opening of the second dialog. The positions passed to onClick index into
     * it.
     */
    lateinit var newSecList: ArrayList<LanguageItem>
    lateinit var languageFirstDialogBinding: LanguageFirstDialogBinding
    /**
     * Shared by both language dialogs, so it always refers to the one shown last. The item click
     * handlers dismiss that dialog through this field.
     */
    lateinit var dialog: Dialog
    lateinit var languageSecondDialogBinding: LanguageSecondDialogBinding
    lateinit var firstAdapter: FirstLanguageAdapter
    lateinit var SecondAdapter: SecondLanguageAdapter
    /**
     * The progress posts update splashScreenProgressBar through this binding. It is reassigned on
     * each showProgressDialog call.
     */
    lateinit var progressDialogBinding: ProgressDialogBinding
    /**
     * Request code checked in onRequestPermissionsResult before recognition is started.
     */
    private val permissionRequestCode = 100

    /**
     * Distinguishes results in onActivityResult: 5 marks speech from the source microphone and 6
     * from the target microphone. Codes 1 and 2 are handled there as well, for the label extras.
     */
    val sourceRequestCode = 5
    val targetRequestCode = 6

    private val logTag = "VoiceActivity"
    /**
     * The translation worker thread posts its progress steps here when speech came from the source
     * microphone.
     */
    val uiHandler = Handler()
    /**
     * Built in the same way as uiHandler, during construction on the main thread. Its posts
     * therefore also run on the main looper, which is why the target-side progress runnable can
     * update views.
     */
    val backgroundHandler = Handler()

    // Adloader for native ads
    private var adLoader: AdLoader? = null

    // List of loaded native ads
    private val nativeAds: MutableList<UnifiedNativeAd> = ArrayList()

    // The view for showing native ad
    var nativeAdView: NativeAdView? = null
        /**
         * Outside code can read nativeAdView, but only this class assigns it, in
         * bindNativeAdViews.
         */
        private set

    // Check Network Method

    private fun hasNetworkConnection(): Boolean {
        // Scans every entry in allNetworkInfo and tracks two flags. Only a connected entry whose
        // typeName is WIFI or MOBILE sets a flag, so a connection of any other type name counts as
        // offline here.
        var hasConnectedWifi = false
        var hasConnectedMobile = false

        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networks = cm.allNetworkInfo
        // Checks every entry, so one match is enough. For example, a disconnected WIFI entry and a
        // connected MOBILE entry give false and true, and the method returns true.
        for (ni in networks) {
            if (ni.typeName == "WIFI") if (ni.isConnected) hasConnectedWifi =
                true
            if (ni.typeName == "MOBILE") if (ni.isConnected) hasConnectedMobile =
                true
        }
        return hasConnectedWifi || hasConnectedMobile
    }

    // Native Ads

    private fun bindNativeAdViews() {
        /*Bind the native ad view to the native ad assets*/
        nativeAdView = findViewById(R.id.ad_view)
        // Each asset view is registered on the NativeAdView before populateNativeAdView fills it
        // and calls setNativeAd, so the ad SDK knows which child views show which asset. The ids
        // must exist inside R.id.ad_view, or these double-bang calls throw.
        nativeAdView!!.mediaView = nativeAdView!!.findViewById(R.id.ad_media)
        nativeAdView!!.headlineView = nativeAdView!!.findViewById(R.id.ad_headline)
        nativeAdView!!.bodyView = nativeAdView!!.findViewById(R.id.ad_body)
        nativeAdView!!.callToActionView = nativeAdView!!.findViewById(R.id.ad_call_to_action)
        nativeAdView!!.iconView = nativeAdView!!.findViewById(R.id.ad_icon)
        nativeAdView!!.starRatingView = nativeAdView!!.findViewById(R.id.ad_stars)
        nativeAdView!!.advertiserView = nativeAdView!!.findViewById(R.id.ad_advertiser)
        // The load is requested here, before onCreate checks connectivity. A request is therefore
        // made even when onCreate goes on to hide the ad area.
        loadNativeAd()
    }

    private fun loadNativeAd() {
        // Video creatives start with sound on.
        val videoOptions =
            VideoOptions.Builder().setStartMuted(false).build()
        val adOptions =
            NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        // The loader is kept in adLoader so the forNativeAd callback can ask whether more ads are
        // still loading. The ad unit id is read from SWRX_SplashActivity.nativeIdVoiceTrans.
        adLoader =
            AdLoader.Builder(this, SWRX_SplashActivity.nativeIdVoiceTrans)
                .withAdListener(object : AdListener() {
                    // A failed load is only logged. The shimmer and the native layout are changed
                    // only when an ad arrives.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        Log.e("ADS_UTILS", "onAdFailedToLoad: " + loadAdError.message)
                    }
                })
                .forNativeAd { ad ->
                    if (!adLoader!!.isLoading) {
                        // Show the ad.
                        bindingVoice.nativeLayout.visibility = View.VISIBLE
                        // The layout is revealed and filled only once the loader reports no
                        // further loads pending. With the single loadAd call below, that is the
                        // case for the ad that arrives.
                        populateNativeAdView(ad, nativeAdView!!)
                    }
                    // The shimmer placeholder is stopped and removed for any ad that arrives,
                    // whether or not it was shown.
                    bindingVoice.shimmerEffect.stopShimmer()
                    bindingVoice.shimmerEffect.visibility = View.GONE
                }
                .withNativeAdOptions(adOptions)
                .build()
        // The request object comes from ConsentSDK.getAdRequest.
        adLoader!!.loadAd(ConsentSDK.getAdRequest(this))
    }

    /**
     * Copies the ad's text, icon, rating and advertiser into the views registered by
     * bindNativeAdViews and colours them from SWRX_SplashActivity strings. It ends with
     * setNativeAd, after every asset is in place.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Every native ad has a video controller, even with no video. The callback set here only
        // calls super on video end.
        val vc = nativeAd.mediaContent.videoController

        // The VideoController calls these methods when events occur in the video lifecycle.
        vc.videoLifecycleCallbacks =
            object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            }
        (adView.headlineView as TextView?)!!.text = nativeAd.headline
        (adView.bodyView as TextView?)!!.text = nativeAd.body
        (adView.callToActionView as Button?)!!.text = nativeAd.callToAction
        // Assets
        (adView.headlineView as TextView?)!!.setTextColor(Color.parseColor(SWRX_SplashActivity.nativeTextColor))
        (adView.headlineView as TextView?)!!.setTextColor(Color.parseColor(SWRX_SplashActivity.nativeTextColor))
        (adView.bodyView as TextView?)!!.setTextColor(Color.parseColor(SWRX_SplashActivity.nativeTextColor))
        // Color.parseColor throws IllegalArgumentException when a colour string cannot be parsed.
        // These colour strings must therefore be valid colours such as "#RRGGBB".
        adView.callToActionView.setBackgroundColor(Color.parseColor(SWRX_SplashActivity.nativeBtnColor))
        // The rating bar is looked up by id again so its progress drawable can be tinted with the
        // button colour in SRC_ATOP mode.
        val starRatingView = adView.findViewById<RatingBar>(R.id.ad_stars)
        starRatingView.progressDrawable.setColorFilter(
            Color.parseColor(SWRX_SplashActivity.nativeBtnColor),
            PorterDuff.Mode.SRC_ATOP
        )
        // Optional assets are hidden with INVISIBLE rather than GONE, so the layout keeps its
        // space whether or not an ad has an icon, a rating or an advertiser.
        val icon = nativeAd.icon
        if (icon == null) {
            adView.iconView.visibility = View.INVISIBLE
        } else {
            (adView.iconView as ImageView?)!!.setImageDrawable(icon.drawable)
            adView.iconView.visibility = View.VISIBLE
        }
        // starRating is a Double. It is converted to Float for the RatingBar only when it is
        // present.
        if (nativeAd.starRating == null) {
            adView.starRatingView.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar?)!!.rating = nativeAd.starRating
                .toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView?)!!.text = nativeAd.advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }
        // setNativeAd is called last, after all assets are bound to their views.
        adView.setNativeAd(nativeAd)
    }

    /**
     * Checks only the active network, unlike hasNetworkConnection, which looks at every WIFI or
     * MOBILE entry. onCreate uses this result to decide whether to show the ad placeholder.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo =
            connectivityManager.activeNetworkInfo //NetworkInfo object provides information about the type and state of the current network
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * Called once from onCreate after the binding exists. The language, microphone and back taps
     * all go through the shared lastClickTime debounce.
     */
    private fun setClickListeners() {
        // The on-screen back arrow goes through onBackPressed, so it gets the same debounce and ad
        // flow as the system back key.
        bindingVoice.backImgVoice.setOnClickListener { onBackPressed() }

        bindingVoice.languageLayout.firstLangRelative.setOnClickListener {
            // A tap within clickDelay of the last accepted tap on any guarded control is dropped
            // without doing anything.
            if (SystemClock.elapsedRealtime() - lastClickTime < clickDelay) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            showFirstLanguageDialog()
        }

        bindingVoice.languageLayout.secondLangRelative.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < clickDelay) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            showSecondLanguageDialog()
        }

        bindingVoice.sourceLangImg.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < clickDelay) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()

            // Both labels are mapped because the recogniser needs sourceLanguage as a code. For
            // example, "FRENCH" gives "fr", while an unlisted label such as "AUTO_DETECT" falls
            // back to "en-IN".
            readSourceLanguage();
            readTargetLanguage()

            val i = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, sourceLanguage)
            i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak to text")
            // If no activity handles ACTION_RECOGNIZE_SPEECH, startActivityForResult throws
            // ActivityNotFoundException. The empty catch then turns the tap into a no-op.
            try {
                // The recognised text comes back in onActivityResult with sourceRequestCode.
                startActivityForResult(i, sourceRequestCode)
            } catch (_: Exception) {

            }
        }

        // Mirrors the source microphone, but uses the target label's code, where an unlisted label
        // such as "AUTO_DETECT" maps to "hi". The result comes back under targetRequestCode.
        bindingVoice.targetLangImg.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < clickDelay) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()

            readSourceLanguage()
            readTargetLanguage()
            val k = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            k.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            k.putExtra(RecognizerIntent.EXTRA_LANGUAGE, targetLanguage)
            k.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak to text")
            try {
                startActivityForResult(k, targetRequestCode)
            } catch (_: Exception) {
            }
        }
    }


    // Delete Dialog
    fun showDeleteDialog(position: Int) {
        // Builds a new binding and a local, non-cached dialog on each call. The position is
        // captured and used only if the user confirms.
        deleteDialogBinding = DeleteDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(deleteDialogBinding.root)
        // Touches outside the dialog do not close it. A platform Dialog is still cancelable by
        // default, so the back key can close it.
        dialog.setCanceledOnTouchOutside(false)

        // setupScaling runs before the scaleView calls, in the same order as every sizing block in
        // this class.
        AdManager.setupScaling(this)
        AdManager.scaleView(deleteDialogBinding.upperImage, 258,258)
        AdManager.scaleViewForScreen(this, deleteDialogBinding.constraintLayoutDelete,750, 555)
        AdManager.scaleView(deleteDialogBinding.textViewDelete, 428,173)
        AdManager.scaleView(deleteDialogBinding.textViewYesDelete, 290,100)

        // The confirm button shares the screen-wide debounce, so a double tap cannot delete twice.
        deleteDialogBinding.textViewYesDelete.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < clickDelay) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            dialog.dismiss()
            // The row is found by its captured position in speechHistoryList as it stands at
            // confirm time. Its database id is then passed to deleteHistory.
            val id = speechHistoryList[position].getId()
            SpeechHistoryDB.deleteHistory(id)
            // The list and adapter are rebuilt from the database, so the deleted row disappears
            // and the positions after it shift down by one.
            refreshHistory()
        }
        dialog.show()
    }


    /**
     * Reloads every history row from the database and orders it newest first. It then installs a
     * new layout manager and adapter on each call, so adapter positions always match
     * speechHistoryList.
     */
    fun refreshHistory() {
        // Clears the current list object, which the previous adapter also holds, before the field
        // is pointed at a fresh allHistory result. onCreate sets up an empty list first so this
        // call works on the first refresh.
        speechHistoryList.clear()
        speechHistoryList = SpeechHistoryDB.allHistory
        // Collections.sort sorts ascending by time key, and the reverse puts the newest first. For
        // example, with keys A < B, row B is listed above row A. Rows with equal keys come out in
        // the reverse of their database order.
        Collections.sort(speechHistoryList) { obj1: HistoryItem, obj2: HistoryItem -> obj1.getTimeKey().compareTo(obj2.getTimeKey()) }
        Collections.reverse(speechHistoryList)
        bindingVoice.historyRecyclerView.setHasFixedSize(true)
        bindingVoice.historyRecyclerView.layoutManager = LinearLayoutManager(this)
        HistoryVoiceListAdapter = VoiceHistoryAdapter(speechHistoryList, this, this)
        bindingVoice.historyRecyclerView.adapter = HistoryVoiceListAdapter
        HistoryVoiceListAdapter.notifyDataSetChanged()
    }

    // Share click method

    override fun onShareClicked(position: Int) {
        // Share shares the debounce window with every other guarded tap.
        if (SystemClock.elapsedRealtime() - lastClickTime < clickDelay) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        // Joins the row's first and second text with a space, two newlines and another space. For
        // example, "hello" and "bonjour" become "hello \n\n bonjour".
        val someLongText =
            speechHistoryList[position].getFirstText() + " " + "\n" + "\n" + " " + speechHistoryList[position].getSecondText()
        // setting type to text/plain
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, someLongText)
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Translated Text")
        // Intent.createChooser is used to pop up the available sharing options
        startActivity(Intent.createChooser(sharingIntent, "Share..."))
    }

    // On Second Language Item Click

    override fun onClick(position: Int) {
        // Stores the display name and not a code. readTargetLanguage converts the label before the
        // next recognition or translation.
        targetLanguage = newSecList[position].name
        bindingVoice.languageLayout.secondLanguageText.text = newSecList[position].name
        // Dismisses whichever language dialog the shared dialog field refers to, which is the one
        // just tapped.
        dialog.dismiss()
        // The arrow shown while the picker was open is hidden again once a language is chosen.
        bindingVoice.languageLayout.secondLanguageArrow.visibility = View.INVISIBLE
    }

    // Maps the first selected language name to its language code
    fun readSourceLanguage() {
        sourceLanguage = bindingVoice.languageLayout.firstLanguageText.text.toString()
        // The fallback is "en-IN". Any label text not listed, including "AUTO_DETECT", becomes
        // English (India). CHINESE and CHINESE_SIMPLIFIED both give "zh-CN". BASQUE has a code
        // here but is not offered by either picker list.
        sourceLanguage =
            when (sourceLanguage) {
                "ENGLISH" -> "en-IN"
                "HINDI" -> "hi"
                "URDU" -> "ur"
                "CATALAN" -> "ca"
                "ARABIC" -> "ar"
                "FRENCH" -> "fr"
                "FILIPINO" -> "tl"
                "AFRIKAANS" -> "af"
                "GERMAN" -> "de"
                "ITALIAN" -> "it"
                "JAPANESE" -> "ja"
                "TURKISH" -> "tr"
                "KANNADA" -> "kn"
                "FINNISH" -> "fi"
                "THAI" -> "th"
                "AZERBAIJANI" -> "az"
                "LATVIAN" -> "lv"
                "BULGARIAN" -> "bg"

                "CROATIAN" -> "hr"
                "PORTUGUESE" -> "pt"
                "INDONESIAN" -> "id"
                "LITHUANIAN" -> "lt"

                "KOREAN" -> "ko"
                "DANISH" -> "da"
                "DUTCH" -> "nl"
                "GREEK" -> "el"
                "ARMENIAN" -> "hy"
                "GEORGIAN" -> "ka"
                "VIETNAMESE" -> "vi"
                "PERSIAN" -> "fa"
                "HEBREW" -> "iw"
                "ICELANDIC" -> "is"
                "ROMANIAN" -> "ro"
                "BELARUSIAN" -> "be"
                "CHINESE_TRADITIONAL" -> "zh-TW"
                "CHINESE_SIMPLIFIED" -> "zh-CN"
                "CHINESE" -> "zh-CN"
                "MACEDONIAN" -> "mk"
                "MALTESE" -> "mt"
                "GALICIAN" -> "gl"
                "LATIN" -> "la"
                "ESTONIAN" -> "et"
                "BENGALI" -> "bn"
                "SWAHILI" -> "sw"
                "SWEDISH" -> "sv"
                "TAMIL" -> "ta"
                "TELUGU" -> "te"
                "HUNGARIAN" -> "hu"
                "UKRAINIAN" -> "uk"
                "BASQUE" -> "eu"
                "HAITIAN_CREOLE" -> "ht"
                "IRISH" -> "ga"
                "ALBANIAN" -> "sq"
                "NORWEGIAN" -> "no"
                "POLISH" -> "pl"
                "RUSSIAN" -> "ru"
                "SERBIAN" -> "sr"
                "SPANISH" -> "es"
                "WELSH" -> "cy"
                "YIDDISH" -> "yi"
                "MALAY" -> "ms"
                "GUJARATI" -> "gu"
                "SLOVENIAN" -> "sl"
                "SLOVAK" -> "sk"
                "CZECH" -> "cs"
                else -> "en-IN"
            }
    }

    // Maps the second selected language name to its language code
    fun readTargetLanguage() {
        targetLanguage = bindingVoice.languageLayout.secondLanguageText.text.toString()
        // Same names and codes as readSourceLanguage, but the fallback here is "hi". An unlisted
        // label such as "AUTO_DETECT" therefore becomes Hindi on the target side, not English.
        targetLanguage =
            when (targetLanguage) {
                "ENGLISH" -> "en-IN"
                "HINDI" -> "hi"
                "URDU" -> "ur"

                "CATALAN" -> "ca"
                "ARABIC" -> "ar"
                "FRENCH" -> "fr"
                "CHINESE_SIMPLIFIED" -> "zh-CN"
                "CHINESE" -> "zh-CN"

                "FILIPINO" -> "tl"
                "AFRIKAANS" -> "af"
                "GERMAN" -> "de"
                "ITALIAN" -> "it"

                "JAPANESE" -> "ja"

                "TURKISH" -> "tr"
                "CHINESE_TRADITIONAL" -> "zh-TW"
                "LATVIAN" -> "lv"
                "BULGARIAN" -> "bg"
                "WELSH" -> "cy"
                "CZECH" -> "cs"
                "CROATIAN" -> "hr"
                "LATIN" -> "la"
                "KANNADA" -> "kn"
                "FINNISH" -> "fi"
                "THAI" -> "th"
                "AZERBAIJANI" -> "az"
                "ICELANDIC" -> "is"
                "LITHUANIAN" -> "lt"

                "KOREAN" -> "ko"
                "DUTCH" -> "nl"
                "DANISH" -> "da"
                "ARMENIAN" -> "hy"
                "GEORGIAN" -> "ka"
                "BELARUSIAN" -> "be"
                "HAITIAN_CREOLE" -> "ht"
                "VIETNAMESE" -> "vi"
                "PERSIAN" -> "fa"
                "HEBREW" -> "iw"
                "GREEK" -> "el"
                "ROMANIAN" -> "ro"
                "TELUGU" -> "te"
                "HUNGARIAN" -> "hu"

                "UKRAINIAN" -> "uk"
                "BASQUE" -> "eu"
                "IRISH" -> "ga"
                "TAMIL" -> "ta"
                "ALBANIAN" -> "sq"
                "GALICIAN" -> "gl"
                "NORWEGIAN" -> "no"
                "MACEDONIAN" -> "mk"
                "SWAHILI" -> "sw"
                "PORTUGUESE" -> "pt"
                "SPANISH" -> "es"
                "YIDDISH" -> "yi"
                "INDONESIAN" -> "id"
                "MALTESE" -> "mt"
                "GUJARATI" -> "gu"
                "BENGALI" -> "bn"
                "MALAY" -> "ms"
                "SWEDISH" -> "sv"
                "SLOVAK" -> "sk"
                "SLOVENIAN" -> "sl"
                "ESTONIAN" -> "et"
                "POLISH" -> "pl"
                "RUSSIAN" -> "ru"
                "SERBIAN" -> "sr"
                else -> "hi"
            }
    }

    // On First Language Item Click

    override fun onSourceLanguageClick(position: Int) {
        // Stores the display name. readSourceLanguage turns it into a code on the next microphone
        // tap or translation.
        sourceLanguage = newList[position].name
        bindingVoice.languageLayout.firstLanguageText.text = newList[position].name
        dialog.dismiss()
        bindingVoice.languageLayout.firstLanguageArrow.visibility = View.INVISIBLE
    }

    /**
     * Not debounced itself. The confirm button inside the dialog it opens is debounced.
     */
    override fun onDeleteClicked(position: Int) {
        showDeleteDialog(position)
    }

    // Copy Text
    override fun onCopyClicked(position: Int) {
        // Copy is guarded by the same shared debounce as share.
        if (SystemClock.elapsedRealtime() - lastClickTime < clickDelay) {
            return
        }

        lastClickTime = SystemClock.elapsedRealtime()
        // Only the row's second text goes to the clipboard, under the label "Text Copied". The
        // toast appears just before the clip is set.
        val copied = speechHistoryList[position].getSecondText()
        val copysource = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Text Copied", copied)
        Toasty.success(this, "text copied", Toast.LENGTH_SHORT).show()
        copysource.setPrimaryClip(clip)
    }

    // Language selection dialogs

    fun showFirstLanguageDialog() {
        // Assigns the shared dialog field, so a later item click dismisses this dialog. The dialog
        // is shown first, then sized, and its list is filled after that.
        languageFirstDialogBinding = LanguageFirstDialogBinding.inflate(layoutInflater)
        dialog = Dialog(this)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(languageFirstDialogBinding.root)
        dialog.show()

        AdManager.setupScaling(this)
        AdManager.scaleView(languageFirstDialogBinding.container, 650, 1100)

        // Must run before the adapter is built, because the adapter is constructed from the
        // newList this call creates.
        loadFirstLanguages()

        languageFirstDialogBinding.firstRecyclerView.setHasFixedSize(true)
        languageFirstDialogBinding.firstRecyclerView.layoutManager = LinearLayoutManager(this)
        // This activity is the click listener, so a tapped row calls onSourceLanguageClick with
        // its index into newList.
        firstAdapter = FirstLanguageAdapter(newList, this, this)
        languageFirstDialogBinding.firstRecyclerView.adapter = firstAdapter
        // The arrow stays visible while the picker is open and is hidden again by
        // onSourceLanguageClick.
        bindingVoice.languageLayout.firstLanguageArrow.visibility = View.VISIBLE
    }


    /**
     * Same steps as showFirstLanguageDialog, but it fills newSecList and sends row taps to
     * onClick.
     */
    fun showSecondLanguageDialog() {
        languageSecondDialogBinding = LanguageSecondDialogBinding.inflate(
            layoutInflater
        )
        dialog = Dialog(this)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(languageSecondDialogBinding.root)
        dialog.show()

        AdManager.setupScaling(this)
        AdManager.scaleView(languageSecondDialogBinding.container, 650, 1100)

        loadSecondLanguages()
        languageSecondDialogBinding.secondRecyclerView.setHasFixedSize(true)
        languageSecondDialogBinding.secondRecyclerView.layoutManager = LinearLayoutManager(this)
        SecondAdapter = SecondLanguageAdapter(newSecList, this, this)
        languageSecondDialogBinding.secondRecyclerView.adapter = SecondAdapter
        bindingVoice.languageLayout.secondLanguageArrow.visibility = View.VISIBLE
    }


    // Progress Dialog
    fun showProgressDialog() {
        // Builds a new binding and a new dialog on every call. The progress posts write to
        // progressDialogBinding, so they always target the dialog shown most recently.
        progressDialogBinding = ProgressDialogBinding.inflate(layoutInflater)
        progressDialog = Dialog(this)
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setContentView(progressDialogBinding.root)
        progressDialog.show()

        AdManager.setupScaling(this)
        AdManager.scaleView(progressDialogBinding.constraintLayoutProgress,  620, 351)
        AdManager.scaleView(progressDialogBinding.translatingImg,  294, 61)
        AdManager.scaleView(progressDialogBinding.imageViewProgress,  266, 266)
    }

    
    // Views Resize Method

    fun resizeViews() {
        // setupScaling must come first so that the scaleView calls that follow use the current
        // screen's scaling.
        AdManager.setupScaling(this)

        // Resize back button
        AdManager.scaleView(bindingVoice.backImgVoice, 90, 90)

        // Resize voice translator layout
        AdManager.scaleView(bindingVoice.voiceTranslatorLayout, 1080, 152)

        // Resize language layout components
        AdManager.scaleView(bindingVoice.languageLayout.firstLangRelative, 480, 160)
        AdManager.scaleView(bindingVoice.languageLayout.secondLangRelative, 480, 160)
        AdManager.scaleView(bindingVoice.languageLayout.firstRoundPressImg, 90,  90)
        AdManager.scaleView(bindingVoice.languageLayout.secondRoundPressImg, 90, 90)
        AdManager.scaleView(bindingVoice.languageLayout.firstLanguageArrow, 50,50)
        AdManager.scaleView(bindingVoice.languageLayout.secondLanguageArrow, 50, 50)

        // Resize microphone images
        AdManager.scaleView(bindingVoice.sourceLangImg,  220, 220)
        AdManager.scaleView(bindingVoice.targetLangImg, 220,220)
    }

    // First Language List load

    fun loadFirstLanguages() {
        // Gives the picker 65 names in a fixed order, and each row position is an index into this
        // order. Every name except AUTO_DETECT has an entry in both read*Language maps.
        newList = ArrayList()
        languageList = arrayOf(
            "AUTO_DETECT",
            "AFRIKAANS",
            "ALBANIAN",
            "ARABIC",
            "ARMENIAN",
            "AZERBAIJANI",
            "BELARUSIAN",
            "BENGALI",
            "BULGARIAN",
            "CATALAN",
            "CHINESE",
            "CROATIAN",
            "CZECH",
            "DANISH",
            "DUTCH",
            "ENGLISH",
            "ESTONIAN",
            "FILIPINO",
            "FINNISH",
            "FRENCH",
            "GALICIAN",
            "GEORGIAN",
            "GERMAN",
            "GREEK",
            "GUJARATI",
            "HAITIAN_CREOLE",
            "HEBREW",
            "HINDI",
            "HUNGARIAN",
            "ICELANDIC",
            "INDONESIAN",
            "IRISH",
            "ITALIAN",
            "JAPANESE",
            "KANNADA",
            "KOREAN",
            "LATIN",
            "LATVIAN",
            "LITHUANIAN",
            "MACEDONIAN",
            "MALAY",
            "MALTESE",
            "NORWEGIAN",
            "PERSIAN",
            "POLISH",
            "PORTUGUESE",
            "ROMANIAN",
            "RUSSIAN",
            "SERBIAN",
            "SLOVAK",
            "SLOVENIAN",
            "SPANISH",
            "SWAHILI",
            "SWEDISH",
            "TAMIL",
            "TELUGU",
            "THAI",
            "TURKISH",
            "UKRAINIAN",
            "URDU",
            "VIETNAMESE",
            "WELSH",
            "YIDDISH",
            "CHINESE_SIMPLIFIED",
            "CHINESE_TRADITIONAL"
        )
        // Each name is wrapped in a LanguageItem, and the item's name is what the click handler
        // copies into the label.
        for (s: String in languageList) {
            newList.add(
                LanguageItem(
                    s
                )
            )
        }
    }

    // Second Language List load

    fun loadSecondLanguages() {
        // Same 65 names as loadFirstLanguages, built into a separate list for the second picker.
        newSecList = ArrayList()
        languageList = arrayOf(
            "AUTO_DETECT",
            "AFRIKAANS",
            "ALBANIAN",
            "ARABIC",
            "ARMENIAN",
            "AZERBAIJANI",
            "BELARUSIAN",
            "BENGALI",
            "BULGARIAN",
            "CATALAN",
            "CHINESE",
            "CROATIAN",
            "CZECH",
            "DANISH",
            "DUTCH",
            "ENGLISH",
            "ESTONIAN",
            "FILIPINO",
            "FINNISH",
            "FRENCH",
            "GALICIAN",
            "GEORGIAN",
            "GERMAN",
            "GREEK",
            "GUJARATI",
            "HAITIAN_CREOLE",
            "HEBREW",
            "HINDI",
            "HUNGARIAN",
            "ICELANDIC",
            "INDONESIAN",
            "IRISH",
            "ITALIAN",
            "JAPANESE",
            "KANNADA",
            "KOREAN",
            "LATIN",
            "LATVIAN",
            "LITHUANIAN",
            "MACEDONIAN",
            "MALAY",
            "MALTESE",
            "NORWEGIAN",
            "PERSIAN",
            "POLISH",
            "PORTUGUESE",
            "ROMANIAN",
            "RUSSIAN",
            "SERBIAN",
            "SLOVAK",
            "SLOVENIAN",
            "SPANISH",
            "SWAHILI",
            "SWEDISH",
            "TAMIL",
            "TELUGU",
            "THAI",
            "TURKISH",
            "UKRAINIAN",
            "URDU",
            "VIETNAMESE",
            "WELSH",
            "YIDDISH",
            "CHINESE_SIMPLIFIED",
            "CHINESE_TRADITIONAL"
        )
        // Row positions in the second picker follow this order, as onClick expects.
        for (s: String in languageList) {
            newSecList.add(
                LanguageItem(
                    s
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super is called first so the result still reaches AppCompat's own result handling.
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes 1 and 2 set the labels from the "SelectItem" and "SelectItemSecond"
        // extras. Any other result code resets the label to "AUTO_DETECT", which both maps treat
        // as unlisted.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                bindingVoice.languageLayout.firstLanguageText.text = data!!.getStringExtra("SelectItem")
            } else {
                bindingVoice.languageLayout.firstLanguageText.text = "AUTO_DETECT"
            }
        }
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                bindingVoice.languageLayout.secondLanguageText.text = data!!.getStringExtra("SelectItemSecond")
            } else {
                bindingVoice.languageLayout.secondLanguageText.text = "AUTO_DETECT"
            }
        }
        /* Source Language Text */
        if (requestCode == sourceRequestCode && resultCode == RESULT_OK && data != null) {
            // Element 0 is the recognizer's best match.
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!!
            // The recognised text is shown at once in textView1 and in sourceLanguageText, before
            // any translation starts.
            bindingVoice.textView1.text = "" + result[0]
            val sourceText: String = "" + result[0]
            bindingVoice.sourceLanguageText.text = sourceText
            // Both labels are mapped again here because they may have changed since the microphone
            // was tapped. TranslateAPI then receives codes such as "en-IN" and "fr".
            readSourceLanguage()
            readTargetLanguage()
            val text = bindingVoice.textView1.text.toString()


            // With no WIFI or MOBILE connection, only a toast appears and no dialog is shown.
            if (hasNetworkConnection()) {
                // The translating dialog is opened before the request. Both success and failure
                // dismiss it.
                showProgressDialog()
                if (text != null) {
                    // Translates from the source code into the target code. The listener handles
                    // the translated string or an error text.
                    TranslateAPI(sourceLanguage, targetLanguage, text).setTranslateListener(object : TranslateAPI.TranslateListener {
                        override fun onSuccess(translatedText: String) {
                            // progress is a field shared with the worker thread and the posted
                            // runnables. It is reset so each translation counts from 0 again.
                            progress = 0
                            // Adds 5 and sleeps 30 ms per pass, so 20 passes reach 100 after about
                            // 600 ms. The posted runnables read the progress field when they run,
                            // so the bar may skip values.
                            Thread {
                                while (progress < 100) {
                                    progress += 5
                                    // The step this post stands for: only the post made at 100
                                    // writes the row, even when a busy main thread runs several
                                    // posts after progress has reached 100.
                                    val step = progress
                                    // uiHandler was created with Handler() while the activity was
                                    // being constructed on the main thread. It therefore posts to
                                    // the main looper, which is why this runnable may touch views.
                                    uiHandler.post {
                                        progressDialogBinding.splashScreenProgressBar.progress =
                                            progress
                                        if (step == 100) {
                                            // firstlan is read from the target label and secondlan
                                            // from the source label. The history row below is
                                            // therefore written as source name, spoken text,
                                            // target name, translation.
                                            val firstlan = bindingVoice.languageLayout.secondLanguageText.text.toString()
                                            val secondlan = bindingVoice.languageLayout.firstLanguageText.text.toString()
                                            val targetText = "" + translatedText
                                            bindingVoice.textView1.text = translatedText
                                            progressBar.dismiss()
                                            // The source label name goes into the source slot
                                            // above the texts, and the target label name into the
                                            // target slot.
                                            bindingVoice.sourceLanguage.text = secondlan
                                            bindingVoice.targetLanguage.text = firstlan

                                            // nextInt(10000000) returns 0 to 9999999, so the row
                                            // id passed to insertHistory is between 1 and
                                            // 10000000.
                                            val rand = Random().nextInt(10000000) + 1

                                            val currentTime = Calendar.getInstance().time


                                            // Only the time of day is stored. For example,
                                            // 14:05:09 is stored as "140509".
                                            val formatter = SimpleDateFormat("HHmmss", Locale.getDefault())
                                            val formattedTime = formatter.format(currentTime)
                                            SpeechHistoryDB.insertHistory(rand, secondlan, sourceText, firstlan, targetText, formattedTime)

                                            // The new row shows up before the dialog closes,
                                            // because refreshHistory reloads everything from the
                                            // database.
                                            refreshHistory()
                                            progressDialog.dismiss()
                                        }
                                    }
                                    try {
                                        Thread.sleep(30)
                                    } catch (e: InterruptedException) {
                                        e.printStackTrace()
                                    }
                                }
                            }.start()
                        }

                        // The error text is not shown. The dialog closes and a generic toast
                        // appears.
                        override fun onFailure(errorText: String) {
                            progressDialog.dismiss()
                            Toasty.error(applicationContext, "Some Error raised.", Toast.LENGTH_SHORT).show()
                        }
                    })
                } else {
                    Toasty.info(this, "Speak Again", Toast.LENGTH_SHORT).show()
                    progressDialog.dismiss()
                }
            } else {
                // No request is made and no dialog opens when offline.
                Toasty.info(this, "Check network", Toast.LENGTH_SHORT).show()
            }
        }

        // Target language text
        if (requestCode == targetRequestCode && resultCode == RESULT_OK && data != null) {
            // Speech from the target microphone. The best match is shown in the same views the
            // source path uses, and it is translated from the target code back into the source
            // code.
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!!
            bindingVoice.textView1.text = "" + result[0]
            val targetText = "" + result[0]
            bindingVoice.sourceLanguageText.text = targetText
            readSourceLanguage()
            readTargetLanguage()
            val text = bindingVoice.textView1.text.toString()

            if (hasNetworkConnection()) {
                if (text != null) {
                    showProgressDialog()
                    // The language arguments are swapped compared with the source path, so the
                    // translation goes from the target label's language into the source label's.
                    TranslateAPI(targetLanguage, sourceLanguage, text).setTranslateListener(object : TranslateAPI.TranslateListener {
                        override fun onSuccess(translatedText: String) {
                            progress = 0
                            Thread {
                                while (progress < 100) {
                                    progress += 5
                                    val step = progress
                                    // Posts to the main looper like the source path does, so the
                                    // view updates here run on the main thread.
                                    backgroundHandler.post {
                                        progressDialogBinding.splashScreenProgressBar.progress =
                                            progress
                                        if (step == 100) {
                                            val firstlan = bindingVoice.languageLayout.secondLanguageText.text.toString()
                                            val secondlan = bindingVoice.languageLayout.firstLanguageText.text.toString()
                                            bindingVoice.textView1.text =
                                                translatedText
                                            progressBar.dismiss()
                                            // The target label name is shown in the source slot
                                            // and the source label name in the target slot,
                                            // because the speaker used the target language.
                                            bindingVoice.sourceLanguage.text = firstlan
                                            bindingVoice.targetLanguage.text = secondlan

                                            val rand = Random().nextInt(10000000) + 1

                                            val currentTime = Calendar.getInstance().time

                                            val formatter = SimpleDateFormat("HHmmss",  Locale.getDefault())
                                            val formattedTime = formatter.format(currentTime)
                                            // The row is read from the views at this moment:
                                            // target label, spoken text from sourceLanguageText,
                                            // source label, and the translation set into textView1
                                            // just above. The textView1 assignment must therefore
                                            // come before this call.
                                            SpeechHistoryDB.insertHistory(rand, bindingVoice.languageLayout.secondLanguageText.text.toString(), bindingVoice.sourceLanguageText.text.toString(), bindingVoice.languageLayout.firstLanguageText.text.toString(), bindingVoice.textView1.text.toString(), formattedTime)

                                            refreshHistory()
                                            // The history list is rebuilt before the translating
                                            // dialog closes, the same order as the source path.
                                            progressDialog.dismiss()
                                        }
                                    }
                                    try {
                                        Thread.sleep(30)
                                    } catch (e: InterruptedException) {
                                        e.printStackTrace()
                                    }
                                }
                            }.start()
                        }


                        override fun onFailure(errorText: String) {
                            progressDialog.dismiss()
                            Toasty.error(applicationContext, "Some Error raised.", Toast.LENGTH_SHORT).show()
                        }
                    })
                } else {
                    Toasty.info(this, "Speak Again", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toasty.info(this, "Check network", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onBackPressed() {
        // Back presses share the tap debounce, so a second press within 1500 ms is ignored and
        // cannot start the ad flow twice.
        if (SystemClock.elapsedRealtime() - lastClickTime < clickDelay) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

        try {
            // Any failure here is swallowed, for example a null preloadedBanner. This keeps the back
            // flow going. The banner is reloaded unless bannerPreload is "11".
            AdManager.preloadedBanner!!.destroy()
            // The old banner reference is dropped after destroy, and a new preload is requested
            // with the bannerPreload value.
            AdManager.preloadedBanner  = null
            if (SWRX_SplashActivity.bannerPreload != "11"){
                AdManager.preloadBanner(this, SWRX_SplashActivity.bannerPreload)
            }
        } catch (e: Exception) {
        }
        // When vkVoiceTransAct is "0", the counter is zeroed on every back press. It is then always
        // even, so every back press goes through the interstitial branch.
        if (SWRX_SplashActivity.vkVoiceTransAct.equals("0", true)) {
            AdManager.adCounter = 0
        }
        // AdManager.adCounter persists across screens and is increased after every accepted back
        // press. Even values take the ad branch and odd values finish at once. For example, a
        // counter of 3 finishes directly and becomes 4, so the next back press tries an ad.
        if (AdManager.adCounter % 2 == 0) {
            try {
                // A preloaded interstitial is used only if one exists and the unit setting is not
                // "11".
                if (AdManager.interstitialAd != null && !SWRX_SplashActivity.fullscreenVoiceTranslatorBack.equals("11", ignoreCase = true)) {
                    // Show the preloaded interstitial
                    MyApplication.isAdShowing = true
                    // Dismissal counts the shown ad, ends the ad flow and finishes. A failure to
                    // show ends the flow without counting. Showing clears AdManager.interstitialAd
                    // so the same ad cannot be shown again.
                    AdManager.interstitialAd!!.setFullScreenContentCallback(object :
                        FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            MyApplication.isAdShowing = false
                            AdManager.adShownCount++
                            AdManager.onAdFlowFinished(this@VoiceTranslateActivity)
                            finish()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            MyApplication.isAdShowing = false
                            AdManager.onAdFlowFinished(this@VoiceTranslateActivity)
                            finish()
                        }

                        override fun onAdShowedFullScreenContent() {
                            AdManager.interstitialAd = null
                        }
                    })

                    val currentTime = SystemClock.elapsedRealtime()

                    // Rate limit: inside adIntervalMs of lastAdShownTime, at most maxAdsPerInterval ads are
                    // shown, and any further press just finishes. lastAdShownTime moves only when a
                    // window has expired, so windows are fixed, not sliding. For example, with a
                    // limit of 2, a third press inside the window finishes without an ad.
                    if (currentTime - AdManager.lastAdShownTime < AdManager.adIntervalMs) {
                        if (AdManager.adShownCount < AdManager.maxAdsPerInterval) {
                            AdManager.interstitialAd!!.show(this)
                        } else {
                            MyApplication.isAdShowing = false
                            AdManager.onAdFlowFinished(this@VoiceTranslateActivity)
                            finish()
                        }
                    } else {
                        // The window has expired, so a new one starts now with a count of 0, and
                        // this ad is the first shown in it.
                        AdManager.adShownCount = 0
                        AdManager.lastAdShownTime = currentTime
                        AdManager.interstitialAd!!.show(this)
                    }
                } else if (!SWRX_SplashActivity.fullscreenVoiceTranslatorBack.equals("11", ignoreCase = true) && SWRX_SplashActivity.adsLoadingFlgActivity.equals("1", ignoreCase = true)) {
                    // Load an interstitial on demand
                    val bmd = ProgressDialog(this)
                    bmd.setCancelable(false)
                    bmd.setMessage("Showing Ads...")

                    val currentTime = SystemClock.elapsedRealtime()

                    if (currentTime - AdManager.lastAdShownTime < AdManager.adIntervalMs) {
                        if (AdManager.adShownCount < AdManager.maxAdsPerInterval) {
                            bmd.show()
                        }
                    } else {
                        bmd.show()
                    }


                    // Loads an interstitial using the fullscreenVoiceTranslatorBack value as the
                    // ad unit id. The result is handled by one of the two callbacks below.
                    InterstitialAd.load(
                        this,
                        SWRX_SplashActivity.fullscreenVoiceTranslatorBack,
                        ConsentSDK.getAdRequest(this),
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(minterstitialAd: InterstitialAd) {
                                // The same callback rules as the preloaded ad: dismissal counts
                                // the ad and finishes, and a failure to show finishes without
                                // counting.
                                minterstitialAd.setFullScreenContentCallback(object :
                                    FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        MyApplication.isAdShowing = false
                                        AdManager.adShownCount++
                                        AdManager.onAdFlowFinished(this@VoiceTranslateActivity)
                                        finish()
                                    }

                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        MyApplication.isAdShowing = false
                                        AdManager.onAdFlowFinished(this@VoiceTranslateActivity)
                                        finish()
                                    }

                                    override fun onAdShowedFullScreenContent() {}
                                })

                                // isAdShowing is set before the rate-limit check. The over-limit
                                // branch clears it again before finishing.
                                MyApplication.isAdShowing = true

                                val currentTime = SystemClock.elapsedRealtime()

                                // Applies the same fixed-window limit as the preloaded branch,
                                // measured again at load time, since loading takes time.
                                if (currentTime - AdManager.lastAdShownTime < AdManager.adIntervalMs) {
                                    if (AdManager.adShownCount < AdManager.maxAdsPerInterval) {
                                        minterstitialAd.show(this@VoiceTranslateActivity)
                                    } else {
                                        MyApplication.isAdShowing = false
                                        AdManager.onAdFlowFinished(this@VoiceTranslateActivity)
                                        finish()
                                    }
                                } else {
                                    AdManager.adShownCount = 0
                                    AdManager.lastAdShownTime = currentTime
                                    minterstitialAd.show(this@VoiceTranslateActivity)
                                }

                                // The loading dialog closes only after show is called or the flow
                                // has ended, so it covers the whole loading delay.
                                if (bmd.isShowing) bmd.dismiss()
                            }

                            // A failed load ends the ad flow and closes the screen, so the back
                            // press still completes.
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                if (bmd.isShowing) bmd.dismiss()
                                AdManager.onAdFlowFinished(this@VoiceTranslateActivity)
                                finish()
                            }
                        })
                } else {
                    // No preloaded ad and no on-demand loading allowed: the flow ends and the
                    // screen closes without an ad.
                    AdManager.onAdFlowFinished(this@VoiceTranslateActivity)
                    finish()
                }
            } catch (e: Exception) {
                // Any exception in the ad branch is logged, and the screen still closes after the
                // flow ends.
                Log.e("TAG", "callAdsForAllActivity: " + e.message)
                AdManager.onAdFlowFinished(this@VoiceTranslateActivity)
                finish()
            }
        } else {
            // Odd counter: the screen closes directly, without calling onAdFlowFinished.
            finish()
        }
        // Runs after every branch, even after finish, so each accepted back press counts once.
        AdManager.adCounter++
    }

    /**
     * setContentView must come before bindNativeAdViews, because that method finds the ad views in
     * the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindingVoice = VoiceTranslateBinding.inflate(
            layoutInflater
        )
        setContentView(bindingVoice.root)

        // Native Ads Binding
        bindNativeAdViews()
        // Uses the active-network check, not hasNetworkConnection, to decide whether the shimmer
        // placeholder runs.
        val isNetworkConnected = isNetworkAvailable()
        // A nativeIdVoiceTrans of "11" hides the ad area just like having no network does. The load
        // from bindNativeAdViews has already been requested at this point.
        if (isNetworkConnected && SWRX_SplashActivity.nativeIdVoiceTrans != "11") {
            bindingVoice.shimmerEffect.startShimmer()
            bindingVoice.shimmerEffect.visibility = View.VISIBLE
        } else {
            bindingVoice.shimmerEffect.stopShimmer()
            bindingVoice.shimmerEffect.visibility = View.GONE
            // Offline, the whole native ad area is removed, not only the shimmer.
            findViewById<View>(R.id.native_layout).visibility = View.GONE
        }

        // Sizes are applied once, after the layout is set.
        resizeViews();

        // The recogniser reports to this activity's RecognitionListener methods, all of which have
        // empty bodies.
        speech = SpeechRecognizer.createSpeechRecognizer(this)
        speech.setRecognitionListener(this)
        progressBar = ProgressDialog(this)
        SpeechHistoryDB = HistoryDatabase(this)
        // An empty list is needed before refreshHistory, which calls clear on speechHistoryList
        // before reloading it.
        speechHistoryList = ArrayList()

        // Click Listeners
        setClickListeners()
        // Loads and shows the saved history as soon as the screen opens.
        refreshHistory()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // An empty grantResults array, as returned when the request is interrupted, is treated
            // the same as a denial.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                speech.startListening(recognizerIntent)
            } else {
                Toasty.info(this, "Permission Denied!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The recogniser callbacks below do nothing. Recognition on this screen goes through the
     * RecognizerIntent activity and onActivityResult.
     */
    override fun onPartialResults(bundle: Bundle?) {}

    override fun onEvent(i: Int, bundle: Bundle?) {}


    /**
     * The recogniser is destroyed every time the screen stops.
     */
    override fun onStop() {
        super.onStop()
        if (speech != null) {
            speech.destroy()
        }
    }

    override fun onReadyForSpeech(bundle: Bundle?) {}

    override fun onBeginningOfSpeech() {}

    override fun onRmsChanged(v: Float) {}

    override fun onBufferReceived(bytes: ByteArray?) {}

    override fun onEndOfSpeech() {}

    /**
     * Recogniser error codes are ignored, so no message appears for them.
     */
    override fun onError(i: Int) {}

    /**
     * Results from the in-process recogniser are ignored. Only results delivered through
     * onActivityResult are shown and translated.
     */
    override fun onResults(bundle: Bundle?) {}
}
