/*
 * Hosts a two-tab square screen where the nationwide and local radio buttons swap one container
 * between two lazily created SquareListFragment instances. Choosing local also shows the city and
 * weather buttons. The city button pushes a SwitchCityFragment through addFragment, and the
 * weather button starts WeatherHomeActivity. onCreateView wires the click listeners and then
 * simulates a nationwide click, so the nationwide list is the first content shown. All four
 * clickable views go through the single onClick switch.
 */
package com.quatenix.dormelix.Classes.Square;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.quatenix.common.ProjectBaseFragment;
import com.quatenix.common.customview.ImageViewButton;
import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.SwitchCityFragment;
import com.quatenix.dormelix.ui.weather.ui.WeatherHomeActivity;
import com.quatenix.dormelix.Classes.Square.SquareList.SquareListFragment;
import com.quatenix.dormelix.R;

public class SquareFragment extends ProjectBaseFragment implements View.OnClickListener{
    public static String TAG = SquareFragment.class.getName();

    private RadioButton nationwideButton;
    private RadioButton localButton;
    /**
     * Cached list fragments are created on first selection and reused on later switches, so each
     * tab keeps one instance for the life of this fragment.
     */
    private SquareListFragment nationwideFragment;
    private SquareListFragment localFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square;
    }

    // Bound by SquareFragment$$ViewInjector
    ImageViewButton cityId;

    ImageView weatherIv;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.nationwide:
                // Nationwide mode hides the city and weather buttons with INVISIBLE rather than
                // GONE, which keeps their layout space so the header does not shift.
                cityId.setVisibility(View.INVISIBLE);
                weatherIv.setVisibility(View.INVISIBLE);
                nationwideButton.setSelected(true);
                localButton.setSelected(false);
                FragmentManager manager1 = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction1 = manager1.beginTransaction();
                if (nationwideFragment == null){
                    nationwideFragment = SquareListFragment.newInstance(1);
                }
                transaction1.replace(R.id.square_fragment, nationwideFragment);
                // commitAllowingStateLoss lets the swap run even after the activity has saved its
                // state, but the change is then lost if that saved state is restored.
                transaction1.commitAllowingStateLoss();
                break;
            case R.id.local:
                cityId.setVisibility(View.VISIBLE);
                weatherIv.setVisibility(View.VISIBLE);
                nationwideButton.setSelected(false);
                localButton.setSelected(true);
                FragmentManager manager2 = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction2 = manager2.beginTransaction();
                if (localFragment == null){
                    localFragment = SquareListFragment.newInstance(2);
                }
                transaction2.replace(R.id.square_fragment, localFragment);
                transaction2.commitAllowingStateLoss();
                break;
            case R.id.city_id:
                // Passes this fragment and the argument 2 to SwitchCityFragment, then shows it
                // through the base class addFragment under the fragment's own tag.
                SwitchCityFragment cityFragment = SwitchCityFragment.newInstance(this, 2);
                addFragment(cityFragment.getTAG(), cityFragment);
                break;
            case R.id.weather_iv:
                Intent weather_intent = new Intent(getActivity(),WeatherHomeActivity.class);
                startActivity(weather_intent);
                this.registerConnectReceiver().enterAnimation(false);
                break;
            default:
                break;
        }
    }


    /**
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // cityId and weatherIv must already be bound when super.onCreateView returns, because the
        // simulated click and the listener setup below dereference them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        nationwideButton = (RadioButton)view.findViewById(R.id.nationwide);
        localButton = (RadioButton)view.findViewById(R.id.local);
        nationwideButton.setOnClickListener(this);
        localButton.setOnClickListener(this);
        // Calling onClick directly selects the nationwide tab and installs its list before any
        // user input.
        onClick(nationwideButton);
        cityId.setOnClickListener(this);
        weatherIv.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
