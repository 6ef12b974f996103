/*
 * Shows a web page in a WebView set up from a WebInfo that arrives in the arguments bundle.
 * WebInfo flags decide the title bar's back and refresh buttons, its starting title and whether
 * page titles replace it. An SSL error lets the page go on only when the server certificate
 * matches one parsed from raw resources. Failed main-frame loads switch to a local error page.
 * WebFrag wraps a WebInfo so GeneralActivity can build this fragment by tag.
 */
package com.dordaza.library.view

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import com.dordaza.lib.utils.LogUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.R
import com.dordaza.library.databinding.FragWebBinding
import com.dordaza.library.entity.WebInfo
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import java.io.BufferedInputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Arrays

class WebFragment : AbBindFragment<LViewModel, FragWebBinding>(), TitleBarLayout.TitleBarListener {
    /**
     * Stays an empty WebInfo until initView reads the arguments; the title bar setup, the first
     * load and refresh all read it.
     */
    private var webInfo = WebInfo()
    /**
     * Raw resource ids that loadSSLCertificates parses; adding an id adds a certificate that
     * onReceivedSslError can accept.
     */
    val CERTIFICATES: Array<Int> = arrayOf(R.raw.gddate)
    /**
     * Filled by loadSSLCertificates during initUI and read only in onReceivedSslError.
     */
    val certificates = ArrayList<SslCertificate>()

    /**
     * 获取当前Fragment绑定的layout文件
     */
    override fun getLayoutResId(): Int {
        return R.layout.frag_web
    }

    /**
     * 在这个函数中写业务代码
     */
    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        val args = arguments
        if (args != null) {
            // With arguments present, a missing WEB_PARAMS_INFO entry throws here; with no
            // arguments at all the empty WebInfo stays.
            webInfo = args.getParcelable<WebInfo>(WEB_PARAMS_INFO)!!
        }

        // initUI loads the certificates before initWebView installs the client that reads them;
        // the URL itself loads later, in onActivityCreated.
        initUI()
        initWebView()
    }

    /** 初始化界面 */
    private fun initUI() {
        if (!webInfo.showBack) {
            binding.titleBar.hideTitleBarHomeIcon()
        }
        if (!webInfo.showRefresh) {
            binding.titleBar.showActionImageButton(false)
        }
        if (!TextUtils.isEmpty(webInfo.defaultTitle)) {
            binding.titleBar.setTitleText(webInfo.defaultTitle ?: "")
        }
        binding.titleBar.setTitleBarListener(this)
        // A certificate that fails to parse is only logged, so the page still loads, but errors
        // from that certificate's servers are then cancelled.
        loadSSLCertificates()
    }

    /** 初始化webView */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initWebView() {
        binding.webview.webViewClient = object : WebViewClient() {
            // Both overloads load the URL in this same WebView, so links do not open another app.
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                webView.loadUrl(url)
                return false
            }

            override fun shouldOverrideUrlLoading(webView: WebView, webResourceRequest: WebResourceRequest): Boolean {
                val url: String
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    url = webResourceRequest.url.toString()
                } else {
                    url = webResourceRequest.toString()
                }
                webView.loadUrl(url)
                return false
            }

            // Each bundled certificate is checked in turn. A cheap toString match comes first,
            // then a comparison of every value in its saved-state bundle. The first full match
            // calls proceed and ends the method. If none matches, the load is cancelled and the
            // primary error code is logged.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                val systemSslCertificate = error.certificate
                val systemCertBundle = SslCertificate.saveState(systemSslCertificate)
                val iterator = certificates.iterator()
                while (iterator.hasNext()) {
                    val currSslCertificate = iterator.next()
                    val isEqual = TextUtils.equals(systemSslCertificate.toString(), currSslCertificate.toString())
                    if (isEqual) {
                        // at least get this very certificate to compare all its values:
                        val currCertBundle = SslCertificate.saveState(currSslCertificate)
                        var allEqual = true
                        // going through the keys of bundle
                        for (key in currCertBundle.keySet()) {
                            val obj1 = systemCertBundle.get(key)
                            val obj2 = currCertBundle.get(key)
                            if (obj1 is ByteArray && obj2 is ByteArray) {
                                allEqual = allEqual && Arrays.equals(obj1, obj2)
                            } else if (obj1 != null) { // just comparing simple values
                                allEqual = allEqual && obj1 == obj2
                            }
                        }
                        if (allEqual) return handler.proceed()
                    }
                }
                // the certificates failed to validate
                handler.cancel()

                LogUtil.e("SSL Error: " + error.primaryError)
            }

            // This older overload sends any reported error to the local error page.
            override fun onReceivedError(webView: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(webView, errorCode, description, failingUrl)
                webView.loadUrl(ERROR_PAGE_URL)
            }

            override fun onReceivedError(webView: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(webView, request, error)
                // Only the page's own request counts here, so a failed image or script leaves the
                // page in place.
                if (request.isForMainFrame) {
                    webView.loadUrl(ERROR_PAGE_URL)
                }
            }

            override fun onReceivedHttpError(webView: WebView, request: WebResourceRequest,
                                             errorResponse: WebResourceResponse) {
                super.onReceivedHttpError(webView, request, errorResponse)
                // Same main-frame rule for HTTP error responses, such as a 404 on the page itself.
                if (request.isForMainFrame) {
                    webView.loadUrl(ERROR_PAGE_URL)
                }
            }

            override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                // A null WebView falls back to 0, which shows the bar; 100 in onPageFinished hides
                // it.
                val progress = if (webView != null) webView.getProgress() else 0
                setProgressBarProgress(progress)
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                val progress = if (webView != null) webView.getProgress() else 100
                setProgressBarProgress(progress)
            }
        }
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(webView: WebView, title: String) {
                super.onReceivedTitle(webView, title)
                // Page titles replace the title bar text only when autoTitle is set; otherwise
                // defaultTitle from initUI stays.
                if (webInfo.autoTitle) {
                    this@WebFragment.onReceivedTitle(title)
                }
            }
        }
        val webSettings = binding.webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        // A suffix is appended to the WebView's own user agent so the server can tell requests
        // from this app.
        webSettings.userAgentString = binding.webview.settings.userAgentString.toString() + " Browser_Type/Android_APP"
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.setSupportMultipleWindows(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure content instead of blocking
            // all of it.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        WebView.setWebContentsDebuggingEnabled(false)

    }

    /**
     * Each resource is parsed on its own, so a bad one is logged and skipped while the rest still
     * load. Streams close in finally even when parsing fails. An error outside the inner try, such
     * as a missing resource or no X.509 factory, reaches the outer catch and stops the loop.
     * Certificates already added stay in the list.
     */
    private fun loadSSLCertificates() {
        try {
            val cf = CertificateFactory.getInstance("X.509")

            for (cert_id in CERTIFICATES) {
                // I am using resources here, but certificate can be in assets etc
                val caInput = resources.openRawResource(cert_id)
                val bis = BufferedInputStream(caInput)
                try {
                    val cert = cf.generateCertificate(bis)
                    if (cert is X509Certificate) {
                        val sslCert = SslCertificate(cert)
                        certificates.add(sslCert)
                    } else {
                        LogUtil.w("Wrong Certificate format: $cert_id")
                    }
                } catch (e: CertificateException) {
                    LogUtil.w("Cannot read certificate: $cert_id")
                } finally {
                    bis.close()
                    caInput.close()
                }
            }
        } catch (e: CertificateException) {
            LogUtil.w("Cannot read certificate: ")
        } catch (e: Exception) {
            LogUtil.w("Cannot read certificate: ")
        }
    }

    /**
     * 设置进度更新
     */
    private fun setProgressBarProgress(progress: Int) {
        // 100 means the load is done: the bar is reset and hidden. Any other value shows it, e.g.
        // 10 at page start.
        if (progress == 100) {
            binding.loading.progress = 0
            binding.loading.visibility = View.GONE
        } else {
            binding.loading.visibility = View.VISIBLE
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                // API 24 and up animates the change; older versions set the value directly.
                binding.loading.setProgress(progress, true)
            } else {
                binding.loading.progress = progress
            }
        }
    }

    protected fun onReceivedTitle(title: String?) {
        // A null title clears the title text.
        binding.titleBar.setTitleText(title ?: "")
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // An empty webUrl loads nothing, so the view stays blank.
        if (!TextUtils.isEmpty(webInfo.webUrl)) {
            binding.webview.loadUrl(webInfo.webUrl)
        }
    }

    /**
     * 监听标题左边返回按钮的点击事件
     */
    override fun onBackClick() {
        // The back button walks the page history first and hands over to the activity only when
        // there is none left.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            activity?.onBackPressed()
        }
    }

    /**
     * 监听标题右边图片按钮的点击事件
     */
    override fun onActionImageClick() {
        // Refresh reloads the starting webUrl, not the page currently shown, and stops any load in
        // progress first.
        if (!TextUtils.isEmpty(webInfo.webUrl)) {
            binding.webview.stopLoading()
            binding.webview.loadUrl(webInfo.webUrl)
        }
    }

    /**
     * 监听标题右边文字按钮的点击事件
     */
    override fun onActionClick() {}

    override fun onResume() {
        super.onResume()
        binding.webview.onResume()
        // pauseTimers and resumeTimers act on every WebView in the process, not just this one.
        binding.webview.resumeTimers()
    }

    override fun onPause() {
        super.onPause()
        binding.webview.onPause()
        binding.webview.pauseTimers()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Page history goes into the fragment's saved state; onViewStateRestored hands it back to
        // the WebView.
        binding.webview.saveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding.webview.restoreState(savedInstanceState)
    }

    companion object {
        const val WEB_PARAMS_INFO = "web_params_info"
        const val ERROR_PAGE_URL = "file:///android_asset/web/error.html"

        /**
         * Builds the same arguments bundle as WebFrag.newFragment, under the same key.
         */
        fun newInstance(webInfo: WebInfo): WebFragment {
            val args = Bundle()
            args.putParcelable(WEB_PARAMS_INFO, webInfo)
            val fragment = WebFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Parcelable screen descriptor for GeneralActivity. Its parcel holds only the WebInfo's
     * fields, written by writeToParcel and read back in the same order by CREATOR.
     */
    class WebFrag(private val webInfo: WebInfo):Frag {

        @Suppress("UNCHECKED_CAST")
        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
            return WebFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(WEB_PARAMS_INFO, this@WebFrag.webInfo)
                }
            } as AbBindFragment<LViewModel, ViewDataBinding>
        }

        /**
         * Every WebFrag shares this tag. A second WebFrag therefore makes GeneralActivity show the
         * existing WebFragment, which keeps its first WebInfo.
         */
        override fun getTag(): String {
            return "WebFragment"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            webInfo.writeToParcel(dest, 0)
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
         * lookup expects.
         */
        companion object CREATOR : Parcelable.Creator<WebFrag> {
            override fun createFromParcel(source: Parcel): WebFrag {
                return WebFrag(WebInfo.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<WebFrag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
