/*
 * Configures an Android WebView with JavaScript, DOM storage, wide viewport and pinch zoom, and
 * sends certain link clicks out to other apps instead of loading them. Both constructors run the
 * same setup, so the settings and the link handler are in place before any page loads. Phone and
 * mail links open a dialer or mail composer. Links on a fixed list of social hosts become
 * browsable intents, and one host's share link is rewritten into a plain-text send. Every other
 * URL falls through to default WebView handling. Cookie setup is a separate protected step that
 * the constructors do not call.
 */
package com.lorderel.CustomLib.view.CustomWebView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;

public class CustomWebView extends WebView
{
    /**
     * Null until setupCookie runs; only that method assigns it.
     */
    protected CookieManager mCookieManager;

    public CustomWebView(Context context)
    {
        super(context);
        initView(context);
    }

    private void initView(Context context)
    {
        setupWebview();
    }

    public CustomWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebview()
    {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
        // Built-in zoom turns on pinch gestures, and turning display controls off keeps the
        // on-screen zoom buttons hidden.
        getSettings().setDisplayZoomControls(false);
        // Compatibility mode lets an HTTPS page load some insecure subresources, such as images,
        // that the strict mode would block.
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Every handled branch ends at the return true below, which stops the WebView from
                // loading the URL itself; this holds even when an exception is caught.
                if (url.startsWith("tel:"))
                {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    getContext().startActivity(intent);
                } else if (url.startsWith("mailto:"))
                {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    getContext().startActivity(intent);
                } else if (url.contains("social-plugins.line.me")
                        || url.contains("jp.naver.line.android")
                        || url.contains("line.naver.jp")
                        || url.contains("plus.google.com")
                        || url.contains("twitter.com")
                        || url.contains("facebook.com"))
                {
                    try
                    {
                        String decodedUrl = URLDecoder.decode(url, "UTF-8");
                        // After parseUri, clearing the component and selector means the intent
                        // resolves only by action, data and the browsable category, not by any
                        // explicit target named in the URI.
                        Intent intent = new Intent(Intent.parseUri(url, 0));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        if(url.contains("facebook.com"))
                        {
                            // For a share link whose u parameter holds P followed by &t=T, the two
                            // replacements strip the share prefix and the substring cuts at &t,
                            // leaving P as both the data and EXTRA_TEXT. Only the http form of the
                            // prefix is matched.
                            decodedUrl = decodedUrl.replaceAll("http://www\\.facebook\\.com/share\\.php\\?u=", "");
                            decodedUrl = decodedUrl.replaceAll("http://www\\.facebook\\.com/sharer\\.php\\?u=", "");
                            if(decodedUrl.contains("&t"))
                            {
                                decodedUrl = decodedUrl.substring(0, decodedUrl.indexOf("&t"));
                            }
                            intent = new Intent(Intent.ACTION_SEND, Uri.parse(decodedUrl));
                            intent.setType("text/plain");
                            intent.setPackage("com.facebook.katana");
                            intent.putExtra(Intent.EXTRA_TEXT, decodedUrl);
                        }
                        getContext().startActivity(intent);
                    } catch (URISyntaxException e)
                    {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e)
                    {
                        e.printStackTrace();
                    }
                } else
                {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return true;
            }
        });
    }

    protected void setupCookie()
    {
        mCookieManager = CookieManager.getInstance();
        mCookieManager.setAcceptThirdPartyCookies(this, true);
        mCookieManager.setAcceptCookie(true);
        // Clears every stored cookie before seeding one, so earlier sessions do not carry over;
        // the Domain attribute makes the seeded cookie apply across that domain's subdomains.
        mCookieManager.removeAllCookies(null);
        mCookieManager.setCookie("https://api.jobboard.example", "enabled_cookie=1; Domain=.jobboard.example;");
    }


}
