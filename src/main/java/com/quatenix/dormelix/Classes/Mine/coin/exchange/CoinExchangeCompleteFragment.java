/*
 * Shows the final screen after a gift exchange succeeds. Once its data is ready it hides the back
 * button and sets the force-close flag. Both the system back action and the title bar's right
 * button call backClick, and the right button also posts an H5CloseEvent on the default EventBus.
 */
package com.quatenix.dormelix.Classes.Mine.coin.exchange;

import android.view.View;

import com.quatenix.dormelix.Classes.Html5.Html5Activity;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import de.greenrobot.event.EventBus;

public class CoinExchangeCompleteFragment extends ProjectBaseFragment {

    public static final String TAG = CoinExchangeCompleteFragment.class.getName();

    public static CoinExchangeCompleteFragment newInstance() {
        return new CoinExchangeCompleteFragment();
    }


    @Override
    protected int getContentLayout() {
        return R.layout.coin_exchange_complete;
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        setForceCloseActivity(true);
        displayBackBtn(View.GONE);

    }


    @Override
    public void onRight1Click(View v) {
        backClick();
        EventBus.getDefault().post(new Html5Activity.H5CloseEvent());
    }

    @Override
    public boolean onBackClick() {
        backClick();
        // Returning true reports the back press as handled after backClick has run.
        return true;
    }
}
