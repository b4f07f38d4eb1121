/*
 * Base fragment that manages a shared title bar and navigation between fragments inside one
 * activity. onCreate caches the parent activity and its support FragmentManager. onCreateView then
 * hides the inline header when the host is a TitleBarFragmentActivity and applies a title stored
 * earlier by setTitle or setTitleResId. The header setters update both the inline views, when
 * bound, and titleClickInterface, when set, so both header styles stay in step. Navigation adds
 * fragments into common_fragment_content on the back stack. goBack pops that stack or, when it is
 * empty and finishOnBack is set, finishes the activity.
 */
package com.quatenix.common;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.Skinable;
import com.quatenix.dormelix.Classes.Common.upload.Type;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.activity.TitleBarFragmentActivity;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPostPlugin;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPrePlugin;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

/**
 * 项目Fragment基类
 *
 */
public abstract class ProjectBaseFragment extends BaseFragment implements View.OnClickListener, Skinable.SkinableListener, HAHttpTaskPostPlugin, HAHttpTaskPrePlugin {

	/**
	 * Bound by the view injector from refresh_indicator; it stays null when the layout lacks that
	 * id.
	 */
	public HARefreshIndicator refreshIndicator;

	/**
	 * Header views bound by the view injector. Each stays null when its id is absent, which is why
	 * every setter checks for null.
	 */
	ImageView backButton;
	ImageView backCloseButton;
	TextView titleLeftButtonText;
	ImageView rightButtonOne;
	ImageView rightButtonTwo;
	TextView rightButtonText;
	TextView titleText;
	RelativeLayout normalHeader;
	protected FragmentManager fragmentManager;
    private String title;
    private int titleResId;
    /**
     * 是否已经把标题设置到 TitleBarFragmentActivity
     */
    private boolean titleApplied = false;

    /**
     * Set by commitFragmentTransaction on the fragment being added. It holds the fragment that was
     * hidden to show this one, and may be null.
     */
    private Fragment previousFragment = null;
    public void setPreviousFragment(Fragment f) {
        this.previousFragment = f;
    }

    protected Handler handler = new Handler();

	/**
	 * Skips the state change when there is no multiStateView, so layouts without one never reach
	 * the superclass.
	 */
	@Override
	public void setViewState(MultiStateView.ViewState state) {
		if (multiStateView != null) {
			super.setViewState(state);
		}
	}

    private ParentActivity activity;


	public void setParentActivity(ParentActivity activity) {
		this.activity = activity;
	}

    /**
     * スタックに追加します。（左右遷移の種類）
     */
    public void addFragment(String tag, Fragment f) {
        // addFragment hides this fragment, while pushFragment hides the current fragment the
        // caller passes in. Both use the horizontal animations.
        commitFragmentTransaction(false, tag, this, f);
    }

    /**
     * 押し入れます。（左右遷移の種類）
     */
    public void pushFragment(String tag, Fragment current, Fragment f) {
        commitFragmentTransaction(false, tag, current, f);
    }

    public void addFragmentAnimated(boolean isBack, String tag, Fragment f) {
        // isBack is passed as the up/down flag, so true selects the vertical animations.
        commitFragmentTransaction(isBack, tag, this, f);
    }

    /**
     * Adds f to common_fragment_content under the given tag, records it on the back stack, hides
     * current if it is non-null and shows f. isUpDown true selects the vertical push animations
     * and false the horizontal ones; the last two animation ids play when the entry is popped.
     * commitAllowingStateLoss commits even after the activity has saved its state, but that
     * transaction is lost if the state is later restored.
     */
    public void commitFragmentTransaction(boolean isUpDown, String tag, Fragment current, Fragment f) {
		FragmentTransaction t = fragmentManager.beginTransaction();
        if( isUpDown ) {
            t.setCustomAnimations(R.anim.push_up_in, R.anim.push_up_out, R.anim.push_down_in, R.anim.push_down_out);  // 上下遷移
        } else {
            t.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out, R.anim.pop_left_in, R.anim.pop_right_out); // 左右遷移
        }

        // Only ProjectBaseFragment targets can record the previous fragment; other fragments are
        // added without it.
        if (f instanceof ProjectBaseFragment) {
            ((ProjectBaseFragment) f).setPreviousFragment(current);
        }

		// The add and the hide are in the same back-stack entry, so popping that entry removes f
		// and shows current again.
		t.add(R.id.common_fragment_content, f, tag).addToBackStack(null);
        if( current != null ) {
            t.hide(current);
        }
        t.show(f).commitAllowingStateLoss();
    }

    /**
     * 设置标题栏资源ID
     */
    @Deprecated
    public void setTitleResId(int resId) {
        // This setter and setTitle only store the value. onCreateView applies it, so a call made
        // after the view exists does not change the header.
        this.titleResId = resId;
    }

	/**
	 * Click targets for the view injector. They delegate to the overridable action hooks below, so
	 * subclasses only override those hooks and never deal with the listeners.
	 */
	void onRightButtonOneClick(View v) {
		onRightButtonOneAction(v);
	}

	void onRightButtonTwoClick(View v) {
		onRightButtonTwoAction(v);
	}

	public void onRightTextClick(View v) {
		onRightTextAction(v);
	}

    @Deprecated
    public void setTitle(String title) {
        this.title = title;
    }

	/**
	 * 是否点击创退按钮时finish activity。
	 * 在goBack方法中，如果fragment的backstack还有fragment，
	 * 会pop出一个fragment，如果backstack没有fragment了且设置了该值，会finish activity。
	 */
	public void setFinishOnBack(boolean finishOnBack) {
		this.finishOnBack = finishOnBack;
	}

	@Override
	protected void onDataLoaded(){}

	/**
	 * Searches rootView once it exists and otherwise falls back to the superclass lookup.
	 */
	@Override public <T extends View> T findViewById(int idRes) {
		if (rootView != null) {
			return rootView.findViewById(idRes);
		} else {
			return super.findViewById(idRes);
		}
	}

    /**
     * 画面上にボタンを押下すると呼び出され、当ボタンに処理を実装する場合、オーバライドしてください。
     */
    public void onRightButtonOneAction(View v) {
	}
	public void onRightButtonTwoAction(View v) {
	}
	public void onRightTextAction(View v) {
	}

	public Type initCallback() { return null; }

	public void setBackButtonVisibility(int visibility) {
		// Applies the visibility to the inline button and to titleClickInterface, checking each
		// for null, because a fragment may have either one, both or neither. The other visibility,
		// image and text setters below follow the same pattern.
		if(backButton !=  null) {
			backButton.setVisibility(visibility);
		}
		if(titleClickInterface != null) {
			titleClickInterface.setBackVisibility(visibility);
		}
	}

    /**
     * 右コントロールのボタンの表示制御を設定する。
     */
    public void setRightButtonOneVisibility(int visibility) {
        if (rightButtonOne != null) {
            rightButtonOne.setVisibility(visibility);
        }
        if (titleClickInterface != null) {
            titleClickInterface.setRight1Visibility(visibility);
        }
    }

	/**
	 * 右コントロールの画像を設定。
	 */
    public void setRightButtonOneImage(int resId) {
		if(rightButtonOne != null){
			rightButtonOne.setImageResource(resId);
		}
		if (titleClickInterface != null) {
            titleClickInterface.setRight1Image(resId);
        }
	}
    /**
     * 右コントロールのボタンの表示制御を設定する。
     */
    public void setRightButtonTwoVisibility(int visibility) {
        if (rightButtonTwo != null) {
            rightButtonTwo.setVisibility(visibility);
        }
        if (titleClickInterface != null) {
            titleClickInterface.setRight2Visibility(visibility);
        }
    }

    /**
     * 右コントロールのTEXTの表示制御を設定する。
     */
	public void setRightTextVisibility(int visibility) {
		if (rightButtonText != null) {
			rightButtonText.setVisibility(visibility);
		}
        if (titleClickInterface != null) {
            titleClickInterface.setRightTextVisibility(visibility);
        }
	}

	public ImageView getRightButtonOne() {
		return rightButtonOne;
	}

    public ImageView getRightButtonTwo() {
        return rightButtonTwo;
    }

	public TextView getRightText() {
		return rightButtonText;
	}

	public void setTitleText(String title) {
		// The inline title is set only for a non-null string. The activity title is pushed at most
		// once per fragment, because titleApplied then stays true, so later calls change only the
		// inline text.
		if (title!=null && titleText != null) {
			titleText.setText(title);
		}
		if (this.activity instanceof TitleBarFragmentActivity && !titleApplied) {
			((TitleBarFragmentActivity) this.activity).restoreTitle(title);
            titleApplied = true;
		}
	}

	public void setRightButtonText(String rightText) {
		if (rightButtonText != null) {
			rightButtonText.setText(rightText);
		}
        if (titleClickInterface != null) {
            titleClickInterface.setRightText(rightText);
        }
    }

	public void setRightTextResId(int resId) {
		if (rightButtonText != null) {
			rightButtonText.setText(resId);
		}
        if (titleClickInterface != null) {
            titleClickInterface.setRightTextResource(resId);
        }
    }

	public void setExitToHomeOnBack(boolean exitToHomeOnBack) {
		this.exitToHomeOnBack = exitToHomeOnBack;
	}

	/**
	 * フラグメント戻るイベント
	 */
	public void goBack() {
        // Hides the keyboard for the parent activity first. If the back stack has entries, the top
        // one is popped synchronously; otherwise the activity is finished only when finishOnBack
        // is set and an activity is known. Example: after two fragments are pushed the count is 2,
        // so the first two back presses pop and the third finishes the activity.
        CommTool.hideKeyboard(registerConnectReceiver());
		if (fragmentManager.getBackStackEntryCount() > 0) {
			fragmentManager.popBackStackImmediate();
		} else if( unregisterConnectReceiver() && registerConnectReceiver() != null ) {
			registerConnectReceiver().finish();
			// After finish, exitToHomeOnBack picks the upward exit animation, else the activity's own direction.
			if(this.exitToHomeOnBack){
				registerConnectReceiver().exitAnimation(true);
			}
			else {
				registerConnectReceiver().exitAnimation(registerConnectReceiver().isExitUp());
			}
		}
	}

	/**
	 * Returns the activity cached in onCreate or given to setParentActivity; it is null before
	 * either runs.
	 */
	public ParentActivity registerConnectReceiver() {
		return activity;
	}
	public boolean unregisterConnectReceiver() {
		return finishOnBack;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast throws if the host is not a ParentActivity. The cached manager belongs to the
		// activity, so every fragment pushed through it shares one back stack, and fragmentManager
		// must be set before addFragment or goBack is called.
		setParentActivity((ParentActivity) getActivity());
		fragmentManager = getActivityFragmentManager();
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // A TitleBarFragmentActivity provides its own title bar, so the inline header is hidden
        // there.
        if (this.activity instanceof TitleBarFragmentActivity && normalHeader != null) {
            normalHeader.setVisibility(View.GONE);
        }

        // A string title takes priority over titleResId, and a titleResId of 0 means no title was
        // set. The activity receives either one only if setTitleText has not already pushed a
        // title.
        if (title != null) {
            if (titleText != null) {
                titleText.setText(title);
            }
            if (this.activity instanceof TitleBarFragmentActivity && !titleApplied) {
                ((TitleBarFragmentActivity) this.activity).restoreTitle(title);
                titleApplied = true;
            }
        } else if (titleResId != 0) {
            if (titleText != null) {
                titleText.setText(titleResId);
            }
            if (this.activity instanceof TitleBarFragmentActivity && !titleApplied) {
                ((TitleBarFragmentActivity) this.activity).restoreTitle(getResources().getString(titleResId));
                titleApplied = true;
            }
        }
        return v;
    }

	public void setNormalHeaderVisibility(int visibility) {
        if (normalHeader != null) {
			normalHeader.setVisibility(visibility);
		}
	}

	public RelativeLayout getNormalHeader() {
		return normalHeader;
	}

	public FragmentManager getActivityFragmentManager() {
		// Needs the fragment to be attached, since getActivity is used directly.
		return getActivity().getSupportFragmentManager();
	}

	public FragmentTransaction newTransaction() {
		// Begins a transaction on the cached manager; the caller is responsible for committing it.
		return fragmentManager.beginTransaction();
	}
    /**
     * goBack reads these flags only when the back stack is empty. Both default to false.
     */
    private boolean finishOnBack = false;
    private boolean exitToHomeOnBack = false;

    /**
     * Empty hooks for skin changes, the HTTP task plugins and clicks; subclasses override the ones
     * they need.
     */
    @Override
    public void onChangeSkin(int skinType){

    }

    @Override
    public void onHttpTaskPostPluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskResponse response) {

    }

    @Override
    public void onHttpTaskPrePluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskRequest request) {

    }

    /**
     * 画面上にボタンを押下すると呼び出され、当ボタンに処理を実装する場合、オーバライドしてください。
     */
    @Override
    public void onClick(View view) {

    }

    public void showLeftTextButton() {
        // Replaces the back arrow with the left text button in the inline header, and asks
        // titleClickInterface, if present, to reset its left text.
        if(backButton != null) {
            backButton.setVisibility(View.GONE);
        }
        if(titleLeftButtonText != null) {
            titleLeftButtonText.setVisibility(View.VISIBLE);
        }
        if(titleClickInterface != null) {
            titleClickInterface.resetLeftText();
        }
    }
}
