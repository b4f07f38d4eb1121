package com.quatenix.common;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.androidnetworking.internal.InternalNetworking;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

/**
 * Glide模块管理类，负责Glide相关的配置和初始化
 */
@Keep
@GlideModule
public class FishingGlideModule extends AppGlideModule {
    /**
     * 注册Glide组件
     * 用于替换Glide默认的网络请求类，使用AndroidNetworking的OkHttpClient处理网络请求
     *
     * @param context  应用上下文
     * @param glide    Glide实例
     * @param registry 组件注册表
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // 替换Glide的网络请求工厂，使用AndroidNetworking的复用网络处理类替换
        registry.replace(
                GlideUrl.class, // Glide网络地址模型
                InputStream.class, // 输入流类型
                new OkHttpUrlLoader.Factory(InternalNetworking.getClient()) // 使用OkHttp3网络框架的工厂类
        );
    }
}
