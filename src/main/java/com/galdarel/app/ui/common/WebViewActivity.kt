/*
 * Shows the URL passed in the intent in a WebView with JavaScript, DOM storage and cookies on, and
 * loads that target once more after the user has passed through other pages. onCreate reads the
 * extras, sets up the toolbar and view, and starts the load. Each finished page goes to
 * handlePageFinished, which uses awaitingLoginReturn, hasAutoReloadedTarget and lastUrl to decide
 * on the reload. The menu item and the back handling let the user jump to the target or step back
 * through history.
 */
package com.galdarel.app.ui.common

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.galdarel.app.databinding.ActivityWebViewBinding

class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebViewBinding
    /**
     * Stays empty when the intent has no URL extra; then nothing loads and handlePageFinished
     * returns at once.
     */
    private var targetUrl: String = ""
    private var awaitingLoginReturn = false
    /**
     * Once true, no automatic reload happens again for this activity instance.
     */
    private var hasAutoReloadedTarget = false
    /**
     * URL of the previously finished page, compared with the current one.
     */
    private var lastUrl: String? = null

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        targetUrl = intent.getStringExtra(EXTRA_URL) ?: ""
        val title = intent.getStringExtra(EXTRA_TITLE)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = title ?: "Website"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Steps back through WebView history first and closes the activity only when there is
        // none.
        binding.toolbar.setNavigationOnClickListener {
            if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
        }

        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = android.view.View.GONE
                handlePageFinished(view, url)
            }
        }

        // Hidden again in onPageFinished.
        binding.progressBar.visibility = android.view.View.VISIBLE
        if (targetUrl.isNotBlank()) {
            binding.webView.loadUrl(targetUrl)
        }
    }

    private fun handlePageFinished(view: WebView?, url: String?) {
        if (url == null || targetUrl.isBlank()) return

        // Trimming trailing slashes makes "x/" and "x" both match the target.
        val normalized = url.trimEnd('/')
        val targetNormalized = targetUrl.trimEnd('/')

        if (normalized == targetNormalized) {
            lastUrl = url
            return
        }

        val wasLogin = lastUrl
        // Example: target T redirects to page A, so A only sets awaitingLoginReturn; landing next
        // on a different page B reloads T once.
        if (awaitingLoginReturn && !hasAutoReloadedTarget && wasLogin != null && wasLogin != url) {
            // Landed on another page after a previous navigation; load the target once.
            hasAutoReloadedTarget = true
            Toast.makeText(this, "লগইন সফল, আসল পেজে নিয়ে যাচ্ছি...", Toast.LENGTH_SHORT).show()
            view?.loadUrl(targetUrl)
        } else {
            awaitingLoginReturn = true
        }
        lastUrl = url
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Item id 1 is the one matched in onOptionsItemSelected.
        menu?.add(0, 1, 0, "Go to page")
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 1) {
            // Marks the reload as done so a later page change won't trigger the automatic one.
            hasAutoReloadedTarget = true
            binding.webView.loadUrl(targetUrl)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }
}
