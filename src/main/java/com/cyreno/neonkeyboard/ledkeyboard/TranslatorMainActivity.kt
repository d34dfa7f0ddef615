/*
 * Hosts a menu screen with text and voice translation buttons, a proxy button and a
 * medium-rectangle banner ad. onCreate inflates the binding, sizes views through AdManager, wires
 * click handlers and shows a banner, and onResume shows one again whenever the screen returns. The
 * banner is AdManager's shared preloaded view when that is marked ready, otherwise a freshly built
 * AdView. The text, voice and back handlers share mLastClickTime, so a tap within 1500 ms of an
 * accepted tap on any of them is ignored.
 */
package com.cyreno.neonkeyboard.ledkeyboard

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ayoubfletcher.consentsdk.ConsentSDK
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.cyreno.neonkeyboard.ledkeyboard.binding.TranslatorMainBinding
import com.cyreno.neonkeyboard.ledkeyboard.utils.AdManager
import org.fenvevel.ConnectionActivity

class TranslatorMainActivity : AppCompatActivity() {
    private var adView: AdView? = null
    private var adContainer: FrameLayout? = null
    lateinit var bindingTrans: TranslatorMainBinding
    /**
     * Elapsed-realtime milliseconds of the last accepted tap on the text, voice or back button.
     */
    private var mLastClickTime = 0L
    val CLICK_TIME_INTERVAL:Int=1500

    /**
     * VpnService.prepare returns an Intent only while user consent is still needed; that consent
     * screen is started with request code 1 and false is returned so the caller stops here.
     */
    private fun checkVpnPermission(): Boolean {
        val intent: Intent? = VpnService.prepare(this)
        if (intent != null) {
            startActivityForResult(intent, 1)
            return false
        }
        return true
    }

    /**
     * The ad size is set after the view is added but before loadAd, and layADs is resized to the
     * 250 dp medium-rectangle height through AdManager.dpToPixels.
     */
    private fun createAdView() {
        adContainer = findViewById<FrameLayout>(R.id.ad_view_container)
        adContainer!!.removeAllViews()
        // The banner an earlier resume built is released before its replacement.
        adView?.destroy()
        adView = AdView(this)
        adView!!.adUnitId = SWRX_SplashActivity.bannerTransMain
        adContainer!!.addView(adView)
        adView!!.setAdSize(AdSize.MEDIUM_RECTANGLE)

        val layADs = findViewById<View>(R.id.layADs)
        layADs.layoutParams.height = AdManager.dpToPixels(AdSize.MEDIUM_RECTANGLE.height, this).toInt()

        adView!!.loadAd(ConsentSDK.getAdRequest(this))
    }
    /**
     * Returns true only when an active network exists and reports itself connected; no active
     * network gives false.
     */
    fun isNetworkConnected(): Boolean {
        val conMgr : ConnectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (conMgr.activeNetworkInfo != null && conMgr.activeNetworkInfo!!
                .isConnected()){
            return true
        }
        return false
    }

    /**
     * The banner shared through AdManager is destroyed and cleared, then a new one is preloaded
     * unless bannerPreload equals "11"; finish runs even when that block throws.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // With no held banner, the !! throws, and the empty catch skips the banner preload as
        // well.
        try {
            AdManager.preloadedBanner!!.destroy()
            AdManager.preloadedBanner = null
            if (SWRX_SplashActivity.bannerPreload != "11")
                AdManager.preloadBanner(this, SWRX_SplashActivity.bannerPreload)
        }catch (e:Exception){}
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindingTrans = TranslatorMainBinding.inflate(layoutInflater)
        setContentView(bindingTrans.root)
        setupViewSizes()

        setClickListeners()

        loadBannerAd()



        // setClickListeners has already run, so the proxy button keeps its listener while hidden.
        if(SWRX_SplashActivity.isSwrxIpAllowed) bindingTrans.imgProxy.visibility=View.VISIBLE else bindingTrans.imgProxy.visibility=View.GONE

    }
    fun setClickListeners() {
        bindingTrans.BtnTextTranslator.setOnClickListener { onTextTranslateClick(it) }
        bindingTrans.imgProxy.setOnClickListener { onVpnButtonClick(it) }
        bindingTrans.backImg.setOnClickListener { onBackButtonClick(it) }
        bindingTrans.BtnVoiceTranslator.setOnClickListener { onVoiceTranslateClick(it) }
    }

    private fun onTextTranslateClick(view: View) {
        // Example: last accepted tap at 10000 ms, a tap at 11200 gives 1200 < 1500 and returns;
        // one at 11600 gives 1600 and proceeds, storing the new time.
        if (SystemClock.elapsedRealtime() - mLastClickTime < CLICK_TIME_INTERVAL){
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        AdManager.adCounter=0
        AdManager.textAdCounter=0
        startActivity(Intent(this, Text_TranslatorActivity::class.java))
    }

    private fun onVpnButtonClick(view: View) {
        // Below API 23 this does nothing; otherwise AdManager.prepareVpn and ConnectionActivity
        // are reached only after consent is granted and a network is connected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkVpnPermission()) {
                if (isNetworkConnected()){
                   try {
                       AdManager.prepareVpn(applicationContext)
                       startActivity(Intent(this, ConnectionActivity::class.java))
                   }catch (e: Exception){
                       AdManager.prepareVpn(applicationContext)
                       startActivity(Intent(this, ConnectionActivity::class.java))
                   }
                }else {
                    Toast.makeText(this, "Check Your Internet Connection", Toast.LENGTH_SHORT).show()
                }
            }else {
                return
            }
        }
    }

    /**
     * Goes through onBackPressed, so the banner cleanup and finish run exactly as for the system
     * back key.
     */
    private fun onBackButtonClick(view: View) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < CLICK_TIME_INTERVAL){
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        onBackPressed()

    }

    private fun onVoiceTranslateClick(view: View) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < CLICK_TIME_INTERVAL){
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        AdManager.adCounter=0
        AdManager.voiceAdCounter=0
        startActivity(Intent(this, VoiceTranslateActivity::class.java))
    }


    /**
     * A reused preloaded banner is not stored in adView, so onDestroy never destroys it and it
     * stays with AdManager. It is first detached from any earlier parent, since addView fails on a
     * view that already has one. Any NullPointerException here falls back to building a new
     * banner.
     */
    private fun loadBannerAd(){
        try {
            val bannerView = AdManager.preloadedBanner
            // Reuse the preloaded banner when its tag marks it as ready, otherwise create a new one
            if (bannerView != null && bannerView.tag is Boolean && bannerView.tag as Boolean) {
                adContainer = findViewById<FrameLayout>(R.id.ad_view_container)
                adContainer!!.removeAllViews()
                if (bannerView.parent != null) {
                    (bannerView.parent as ViewGroup).removeView(bannerView)
                }
                adContainer!!.addView(bannerView)
                val layADs = findViewById<View>(R.id.layADs)
                layADs.layoutParams.height = AdManager.dpToPixels(AdSize.MEDIUM_RECTANGLE.height, this).toInt()
            } else {
                createAdView()
            }
        }catch (e: NullPointerException){
            createAdView()
        }

    }

    /**
     * Also runs right after onCreate, so on first launch the banner is set up twice; without a
     * ready preloaded banner the second call destroys the first AdView and builds another.
     */
    override fun onResume() {
        super.onResume()
        loadBannerAd()
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    /**
     * AdManager.initAdLayout is called before every setViewSize call, and both translator buttons
     * get the same 515 by 366 values.
     */
    fun setupViewSizes() {
        AdManager.initAdLayout(this)
        AdManager.setViewSize(bindingTrans.backImg, 90, 90)
        AdManager.setViewSize(bindingTrans.topTitleLayout, 1080, 152)
        AdManager.setViewSize(bindingTrans.BtnTextTranslator, 515, 366)
        AdManager.setViewSize(bindingTrans.BtnVoiceTranslator, 515, 366)
        AdManager.setViewSize(bindingTrans.imgProxy, 948, 343)
    }
}
