/*
 * A one-argument Kotlin function that configures the request object passed to invoke, using the
 * two stored strings; kind selects one of four setups. Kinds 0 and 2 and the default delegate to
 * helper methods, while kind 1 configures the request inline. Unlike SwitchFunction0, the
 * constructor takes the strings first and the kind last.
 */
package com.quatenix.common;

import com.quatenix.dormelix.module.ad.app_ad.AdImageDownloader;
import com.quatenix.dormelix.videoplayer.VideoUrlParserServiceKt$ParseRequest$Config;

import kotlin.Unit;

import download.RequestTag;

import http.BaseUrlRequestConfig;
import http.RequestConfig;

import kotlin.jvm.functions.Function1;

public final class SwitchFunction1 implements Function1 {
    public final int kind;
    public final String first;
    public final String second;

    public SwitchFunction1(String str, String str2, int i) {
        this.kind = i;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        // For every kind, obj must be a BaseUrlRequestConfig or the cast throws.
        switch (this.kind) {
            case 0:
                String str = this.second;
                BaseUrlRequestConfig initWithBaseUrl2 = (BaseUrlRequestConfig) obj;
                return HtmlTemplateUpdater.configureRequest(this.first, str, initWithBaseUrl2);
            case 1:
                RequestConfig withUrl2 = (BaseUrlRequestConfig) obj;
                String tag = this.first;
                // Kind 1 tags the request with a RequestTag built from first and sets the URL to
                // second, and only then calls apply.
                withUrl2.requestBuilder.tag(RequestTag.class, new RequestTag(tag));
                withUrl2.setUrl(this.second);
                withUrl2.apply();
                return Unit.INSTANCE;
            case 2:
                String str2 = this.second;
                BaseUrlRequestConfig initWithBaseUrl3 = (BaseUrlRequestConfig) obj;
                return AdImageDownloader.createTagBlock(this.first, str2, initWithBaseUrl3);
            default:
                String str3 = this.second;
                BaseUrlRequestConfig initWithBaseUrl4 = (BaseUrlRequestConfig) obj;
                return VideoUrlParserServiceKt$ParseRequest$Config.configure(this.first, str3, initWithBaseUrl4);
        }
    }
}
