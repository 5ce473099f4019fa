/*
 * Shows an HTML description passed in through an intent extra inside a WebView, under a toolbar
 * whose left icon closes the page. start stores the string under the "desc_mte" key. onCreate
 * inflates the binding, then loadDescription reads that extra into description before initView
 * wraps it in a fixed HTML page and loads it. The order matters: initView builds the page from
 * description, so running it first would render an empty body.
 */
package com.mibetra.crm.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.databinding.ActivityFormWidgetBinding

class FormWidgetActivity : BaseActivity() {

    companion object {
        /**
         * 跳转到当前页面
         */
        fun start(ctx: Context, descMte: String) {
            val intent = Intent(ctx, FormWidgetActivity::class.java)
            intent.putExtra("desc_mte", descMte)
            ctx.startActivity(intent)
        }
    }

    lateinit var bind: ActivityFormWidgetBinding
    var description = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
        bind = ActivityFormWidgetBinding.inflate(layoutInflater)
        setContentView(bind.root)

        loadDescription()
        initView()

    }

    fun loadDescription() {
        // A missing extra gives an empty string, so the page shows an empty div instead of
        // failing.
        description = intent.getStringExtra("desc_mte") ?: ""
    }

    fun initView() {
        bind.toolbar.leftIv.setOnClickListener { finish() }
        bind.toolbar.tvTitle.text = "描述信息"
        bind.webview.settings.setDisplayZoomControls(false)//隐藏缩放按钮
        bind.webview.settings.javaScriptEnabled = true  //支持Js
        bind.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val type: WebView.HitTestResult = view.hitTestResult
                // Links are opened outside, everything else stays in the WebView
                if (WebView.HitTestResult.SRC_ANCHOR_TYPE == type.type || WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE == type.type) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                } else {
                    view.loadUrl(url)
                }
                // Both branches handle the URL here, so true stops the WebView's own navigation,
                // and non-link loads are reissued through loadUrl in this same view.
                return true
            }
        }

        // description goes into the div without escaping, so its markup renders as HTML; for
        // example "<b>x</b>" shows a bold x. The viewport locks the scale at 1 and turns off user
        // zoom.
        val content = "<!DOCTYPE html> <html> <head> <meta charset=\"utf-8\"> <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\"> <meta name=\"renderer\" content=\"webkit\"> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no\"> </head> <body style=\"word-wrap:break-word;\"> <div> $description </div> </body> </html>"
        // With a null base URL, relative links inside the description do not resolve against any
        // site.
        bind.webview.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
    }

}
