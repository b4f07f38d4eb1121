package message

import com.quatenix.dormelix.ui.main.bean.AppNumTipsBean
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import utils.LogUtils

/**
 * Hands fetched unread counts to [MessageNumRepository]; a failed fetch keeps the last counts.
 */
class MessageNumObserver : Observer<AppNumTipsBean> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(tips: AppNumTipsBean) {
        MessageNumRepository.numTips.value = tips
    }

    override fun onError(e: Throwable) {
        LogUtils.warn(e)
    }

    override fun onComplete() {}
}
