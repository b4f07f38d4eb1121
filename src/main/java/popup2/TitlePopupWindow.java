/*
 * Shows a full-screen, translucent popup that lists titles through a mode 0 TitleAdapter. titles
 * must be set before show. itemClickListener is optional. selectedIndex starts at 0 and sets both
 * the initial scroll and the adapter's highlight.
 */
package popup2;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.click2.ClickListener;

import com.quatenix.dormelix.R;
import com.quatenix.modulebase.pagev2.BaseV3Activity;

import java.util.ArrayList;

import app.util2.ImageLoader;

public final class TitlePopupWindow extends PopupWindow {

	public ListView listView;
	
	public ArrayList titles;
	
	public AdapterView.OnItemClickListener itemClickListener;
	
	public int selectedIndex;
	
	public TitlePopupWindow(BaseV3Activity context) {
		super(context);
		selectedIndex = 0;
	}

	public void show(RelativeLayout popAnchorView) {
		View pop = LayoutInflater.from(popAnchorView.getContext()).inflate(R.layout.list_page_content, null);
		pop.setOnClickListener(new ClickListener(this, 1));
		
		listView = (ListView) pop.findViewById(R.id.title_list);	
		TitleAdapter titleAdapter = new TitleAdapter(this, popAnchorView.getContext(), titles);
		
		if (listView != null) {
			listView.setAdapter(titleAdapter);
			if (itemClickListener != null) {
				listView.setOnItemClickListener(itemClickListener);
			}
		}
		
		setContentView(pop);
		listView.setSelection(selectedIndex);

		// 计算合适的高度
		View view = titleAdapter.getView(0, null, listView);
		// Both specs of 0 mean UNSPECIFIED, so the row reports its natural height.
		view.measure(0, 0);
		int singleHeight = view.getMeasuredHeight();

		int maxHeight = (int)(ImageLoader.screenHeight*0.618);
		int allItemHeight = titleAdapter.getCount() * singleHeight;
		
		// For example, 20 rows of 100px need 2000px. On a 1920px screen the cap is 1186px, so the
		// list is held at that height and scrolls.
		if (allItemHeight > maxHeight) {
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params.height = maxHeight;
			listView.setLayoutParams(params);
		}
		
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		setFocusable(true);
		setOutsideTouchable(true);
		// 0x40000000 is black at about 25% opacity, which dims the screen behind the list.
		setBackgroundDrawable(new ColorDrawable(0x40000000));
		showAtLocation(popAnchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}
